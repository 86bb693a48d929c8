/*
 * Drives FastChargeActivity and ConditionActivity on top of a running battery service. It also
 * checks that these two screens, Home and SaverModeActivity each hand over to SplashActivity when
 * no service exists. Broadcasts from AppTest set the level and the plug, and advance(0) runs the
 * queued Rx and main-thread work before each read. The charge screen is expected to move three
 * stages along with the level and the plug. It should also load its switches from the stored
 * FastCharge row and push them to the system only when the auto switch is on.
 */
package com.priroto.batteryrepair_java.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.model.FastCharge;
import com.priroto.batteryrepair_java.view.charger.FastChargeActivity;
import com.priroto.batteryrepair_java.view.condition.ConditionActivity;
import com.priroto.batteryrepair_java.view.main.MainActivity;
import com.priroto.batteryrepair_java.view.saver.SaverModeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FastChargeConditionTest extends AppTest {
    /**
     * The generic findViewById casts to SwitchCompat at the call site.
     */
    private static SwitchCompat sw(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void chargeStagesFollowTheLevelAndThePlug() {
        // Home's first start stores this record before the screen can open.
        app.getAppComponent().databaseManager().saveFastCharge(new FastCharge()).test();
        batteryService(70, BatteryManager.BATTERY_PLUGGED_AC);
        FastChargeActivity charge = Robolectric.buildActivity(FastChargeActivity.class).setup().get();
        // Runs work the screen queued during setup before its text is read.
        advance(0);
        assertEquals("AC", text(charge, R.id.tv_charge_type));
        assertEquals("70%", text(charge, R.id.tv_level));
        // 30 missing % at 3.5 min each.
        assertEquals("1 45", text(charge, R.id.tv_hours) + " " + text(charge, R.id.tv_minutes));
        assertEquals("Fast Charge \n on going", text(charge, R.id.tv_fast_charge));
        assertEquals("Full Charge \n waiting", text(charge, R.id.tv_full_charge));

        // At 90 % the fast stage is finished and the full stage runs; the charge type follows the
        // plug in the broadcast, USB here.
        battery(90, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals("USB", text(charge, R.id.tv_charge_type));
        assertEquals("Fast Charge \n finished", text(charge, R.id.tv_fast_charge));
        assertEquals("Full Charge \n on going", text(charge, R.id.tv_full_charge));

        // At 100 % while plugged in, the trickle stage runs.
        battery(100, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("Full Charge \n finished", text(charge, R.id.tv_full_charge));
        assertEquals("Trickle Charge \n on going", text(charge, R.id.tv_trickle_charge));

        // Unplugging at 100 % shows "Un-Plugged" and puts the trickle stage back to waiting.
        battery(100, 0);
        assertEquals("Un-Plugged", text(charge, R.id.tv_charge_type));
        assertEquals("Trickle Charge \n waiting", text(charge, R.id.tv_trickle_charge));
    }

    @Test
    public void storedSwitchesLoadAndSaveAppliesThemOnlyWithAuto() {
        DatabaseManager db = app.getAppComponent().databaseManager();
        // The stored row has auto, brightness and mobile data off and wifi, bluetooth and sync on,
        // as the switches below are expected to read.
        db.saveFastCharge(new FastCharge(false, true, false, true, false, true)).test();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wifi, bluetooth and sync all start off, so any change can only come from the save.
        wifi.setWifiEnabled(false);
        BluetoothAdapter.getDefaultAdapter().disable();
        ContentResolver.setMasterSyncAutomatically(false);
        batteryService(50, 0);
        FastChargeActivity charge = Robolectric.buildActivity(FastChargeActivity.class).setup().get();
        advance(0);
        assertFalse(sw(charge, R.id.sc_setting).isChecked() || sw(charge, R.id.sc_brightness).isChecked() || sw(charge, R.id.sc_mobile_data).isChecked());
        assertTrue(sw(charge, R.id.sc_wifi).isChecked() && sw(charge, R.id.sc_bluetooth).isChecked() && sw(charge, R.id.sc_sync).isChecked());

        sw(charge, R.id.sc_bluetooth).setChecked(false);
        // With auto off, saving stores the switches but leaves the system's wifi as it was.
        charge.findViewById(R.id.btn_save).performClick();
        advance(0);
        assertFalse(db.getFastCharge().blockingFirst().bluetooth);
        assertFalse(wifi.isWifiEnabled());

        // With auto on, the save both stores the switches and turns on wifi, bluetooth and sync.
        sw(charge, R.id.sc_setting).setChecked(true);
        sw(charge, R.id.sc_bluetooth).setChecked(true);
        charge.findViewById(R.id.btn_save).performClick();
        advance(0);
        assertTrue(db.getFastCharge().blockingFirst().auto);
        assertTrue(wifi.isWifiEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void conditionShowsTheReadingsAndEstimatesFromTheLevel() {
        batteryService(80, 0);
        ConditionActivity condition = Robolectric.buildActivity(ConditionActivity.class).setup().get();
        // The broadcast's 315 reads as 31.5°C and its 4200 as 4.2 V.
        assertEquals("31.5°C", text(condition, R.id.tv_temperature));
        assertEquals("4.2 V", text(condition, R.id.tv_voltage));
        assertEquals("Li-ion", text(condition, R.id.tv_technology));
        assertEquals("Good", text(condition, R.id.tv_healthy_status));
        // 80 % gives 80 * 0.995 * 62.8 = 4998 for sleep's base; sleep is 0.6 of it, 2998 min.
        assertEquals("49 h 58 m", text(condition, R.id.tv_sleep));
        assertEquals("25 h 31 m", text(condition, R.id.tv_3d_game));
    }

    @Test
    public void screensOpenedWithoutTheServiceHandOverToTheSplash() {
        // As after the process was restored on one of these screens: no battery service yet.
        for (Class<? extends Activity> screen : Arrays.asList(FastChargeActivity.class, ConditionActivity.class, MainActivity.class, SaverModeActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Each screen finishes at once and starts Splash; the check runs per screen because
            // getNextStartedActivity consumes the recorded start.
            assertTrue(activity.isFinishing());
            assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
