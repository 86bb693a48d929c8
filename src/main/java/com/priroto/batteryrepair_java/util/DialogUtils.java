package com.priroto.batteryrepair_java.util;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.data.SharedVariables;

public class DialogUtils {
    /**
     * Rate opens this app's store listing and stores that it should not ask again. Later closes
     * the activity.
     */
    public static void showRateDialog(Activity activity, SharedVariables sharedVariables) {
        new MaterialDialog.Builder(activity)
                .title("Rate this app")
                .content("If it helps your battery, please rate it in the store.")
                .positiveText("Rate")
                .negativeText("Later")
                .onPositive((dialog, which) -> {
                    sharedVariables.putDontRate(true);
                    Utils.openStore(activity.getPackageName());
                })
                .onNegative((dialog, which) -> activity.finish())
                .show();
    }
}
