/*
 * Drives MainActivity, the Home screen, under Robolectric: its battery readout and how a later
 * broadcast updates it, the default rows a first start stores, the screen each clickable view
 * opens, and the rating dialog on back. Each test sets the battery with AppTest's batteryService
 * before building Home through home(), then asserts on views, dialogs and started intents.
 */
package com.priroto.batteryrepair_java.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.view.charger.FastChargeActivity;
import com.priroto.batteryrepair_java.view.condition.ConditionActivity;
import com.priroto.batteryrepair_java.view.cooler.CoolerActivity;
import com.priroto.batteryrepair_java.view.main.MainActivity;
import com.priroto.batteryrepair_java.view.main.OptimizeActivity;
import com.priroto.batteryrepair_java.view.repair.RepairActivity;
import com.priroto.batteryrepair_java.view.saver.SaverModeActivity;
import com.priroto.batteryrepair_java.view.setting.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(0);
        return main;
    }

    @Test
    public void showsTheBatteryAndRefreshesOnEachBroadcast() {
        // Without the write-settings grant Home asks for it first.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        batteryService(80, 0);
        MainActivity main = home();
        assertEquals("Important", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText());
        // With the battery set up by batteryService(80, 0), a fresh start shows 80 %, 31.5°C and
        // Draining Fast in red; the Optimize test shows the same status turning to Good after an
        // optimize run.
        assertEquals("80%", text(main, R.id.tv_percent_home));
        assertEquals("31.5°C", text(main, R.id.tv_temperature_home));
        assertEquals("Draining Fast", text(main, R.id.tv_status));
        assertEquals(ContextCompat.getColor(app, R.color.red), ((TextView) main.findViewById(R.id.tv_status)).getCurrentTextColor());
        // No running processes are set in this test, so the cooler line counts 0.
        assertEquals("0 running apps are heating your phone", text(main, R.id.tv_cooler_content));

        // A later broadcast updates the same activity without rebuilding it; the 367.5 min left
        // show as 6 hours and 7 minutes, the half minute dropped.
        battery(49, 0);
        assertEquals("49%", text(main, R.id.tv_percent_home));
        // 49 % at 7.5 min per % is 367.5 min.
        assertEquals("6 7", text(main, R.id.tv_hours_home) + " " + text(main, R.id.tv_minutes_home));
    }

    /**
     * Both starts share one database: the first writes three saver modes, with Prolong Mode
     * second, and a fast-charge row with Wi-Fi on; a count of 3 after the second start shows the
     * defaults are not added twice.
     */
    @Test
    public void firstStartStoresTheDefaultsOnce() {
        batteryService(80, 0);
        DatabaseManager db = app.getAppComponent().databaseManager();
        home();
        assertEquals(3, db.getApps().blockingFirst().size());
        assertEquals("Prolong Mode", db.getApps().blockingFirst().get(1).title);
        assertTrue(db.getFastCharge().blockingFirst().wifi);
        home();
        assertEquals(3, db.getApps().blockingFirst().size());
    }

    @Test
    public void eachClickOpensItsScreen() {
        batteryService(80, 0);
        MainActivity main = home();
        // Each pair is a view id and the activity class its click should start.
        Object[][] targets = {{R.id.tv_solve_draining_pin, OptimizeActivity.class}, {R.id.btn_optimize, OptimizeActivity.class},
                {R.id.linear_charge, FastChargeActivity.class}, {R.id.linear_saver_mode, SaverModeActivity.class},
                {R.id.linear_cooler, CoolerActivity.class}, {R.id.tv_solve_cooler, CoolerActivity.class},
                {R.id.linear_condition, ConditionActivity.class}, {R.id.linear_setting, SettingsActivity.class},
                {R.id.linear_repair, RepairActivity.class}};
        for (Object[] target : targets) {
            main.findViewById((int) target[0]).performClick();
            advance(0);
            // getNextStartedActivity removes the intent it returns, so each click must start
            // exactly one activity or the later pairs compare against the wrong intent.
            assertEquals(((Class<?>) target[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The scan view opens a store page by ACTION_VIEW instead of one of these activities, so
        // only its action and the end of its data are checked.
        main.findViewById(R.id.tv_scan_ads).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=antivirus.threatscannner.security"));
    }

    @Test
    public void backAsksForARatingUntilDontRateIsStored() {
        batteryService(80, 0);
        MainActivity main = home();
        // The negative button on the rating dialog finishes Home without storing dontRate, so the
        // next Home asks again.
        main.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(main.isFinishing());

        main = home();
        main.onBackPressed();
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate this app", rate.getTitleView().getText());
        assertFalse(main.isFinishing());
        // The positive button stores dontRate and opens the store page of this app's own package;
        // from then on back finishes Home at once.
        rate.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(app.getAppComponent().sharedVariables().getDontRate());
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("id=" + app.getPackageName()));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
