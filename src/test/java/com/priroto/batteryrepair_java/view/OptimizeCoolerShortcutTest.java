/*
 * Runs three boost screens under Robolectric, moving time with AppTest's advance: the optimize run
 * through to its result page and its effect on Home's status, the cooler killing the running
 * packages and closing, and the shortcut boost launched from an icon's bounds until it finishes
 * itself.
 */
package com.priroto.batteryrepair_java.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.view.cooler.CoolerActivity;
import com.priroto.batteryrepair_java.view.main.MainActivity;
import com.priroto.batteryrepair_java.view.main.OptimizeActivity;
import com.priroto.batteryrepair_java.view.setting.ShortCutActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OptimizeCoolerShortcutTest extends AppTest {
    @Test
    public void optimizeEndsOnTheResultAndHomeThenReadsGood() {
        batteryService(80, 0);
        OptimizeActivity optimize = Robolectric.buildActivity(OptimizeActivity.class).setup().get();
        TextView message = optimize.findViewById(R.id.tv_message);
        assertEquals("Scanning CPU status", message.getText().toString());
        // By 2000 the message moves from the scanning step to the fixing step; 2000 plus 4300
        // gives 6300 in all, by which the before page is gone and the last page shows.
        advance(2000);
        assertEquals("Fixing the power-consuming apps", message.getText().toString());
        advance(4300);
        assertEquals(View.GONE, optimize.findViewById(R.id.before).getVisibility());
        assertEquals(View.VISIBLE, optimize.findViewById(R.id.last).getVisibility());
        // The run stores the current time as the drain-check time, so it must lie within the last
        // minute.
        assertTrue(System.currentTimeMillis() - app.getAppComponent().sharedVariables().getTimeCheckDraining() < 60000);
        optimize.findViewById(R.id.btn_done).performClick();
        assertTrue(optimize.isFinishing());

        // A Home built after the run reads Good, where a fresh start reads Draining Fast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Good", ((TextView) main.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void coolerKillsTheRunningPackagesAndClosesItself() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The process name carries a :remote suffix; the package the cooler kills is the part
        // before the colon, com.example.game.
        ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo("com.example.game:remote", 7, null);
        shadowOf(manager).setProcesses(Arrays.asList(game));
        CoolerActivity cooler = Robolectric.buildActivity(CoolerActivity.class).setup().get();
        advance(100);
        assertEquals("com.example.game", shadowOf(manager).getBackgroundPackage());
        // After 8100 in all both pages are hidden and the activity has finished itself.
        advance(8000);
        assertEquals(View.GONE, cooler.findViewById(R.id.page_1).getVisibility());
        assertEquals(View.GONE, cooler.findViewById(R.id.page_2).getVisibility());
        assertTrue(cooler.isFinishing());
    }

    @Test
    public void shortcutBoostRunsFromItsIconToTheEnd() throws InterruptedException {
        Intent intent = new Intent(app, ShortCutActivity.class);
        intent.setSourceBounds(new Rect(100, 300, 200, 400));
        Activity boost = Robolectric.buildActivity(ShortCutActivity.class, intent).setup().get();
        advance(1800);
        assertEquals(View.VISIBLE, boost.findViewById(R.id.imgFan).getVisibility());
        // The processes are read on an AsyncTask thread of its own.
        for (int i = 0; i < 1000 && !boost.isFinishing(); i++) {
            // Each round sleeps 5 ms of real time for that thread and advances 50; 1000 rounds cap
            // the wait at about 5 s real and 50 s advanced.
            Thread.sleep(5);
            advance(50);
        }
        assertTrue(boost.isFinishing());
        // A launch whose intent has no source bounds is already finishing right after setup.
        assertTrue(Robolectric.buildActivity(ShortCutActivity.class).setup().get().isFinishing());
    }
}
