package com.priroto.batteryrepair_java.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.model.AppProcessInfo;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    /**
     * Opens the store listing of the given package.
     */
    public static void openStore(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BatteryApplication.getInstance().startActivity(intent);
    }

    /**
     * The app processes that the system reports as running.
     */
    public static List<AppProcessInfo> getRunningAppProcesses() {
        List<AppProcessInfo> processes = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> running = getActivityManager(
                BatteryApplication.getInstance()).getRunningAppProcesses();
        // The system returns null rather than an empty list when nothing runs.
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                processes.add(new AppProcessInfo(info.processName, info.pid));
            }
        }
        return processes;
    }

    public static void killBackgroundProcesses(String packageName, Context context) {
        getActivityManager(context).killBackgroundProcesses(packageName);
    }

    private static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
