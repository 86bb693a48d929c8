/*
 * Checks BatteryInforService against battery broadcasts sent through AppTest. Its level stream
 * ticks every 5 s of virtual time. When the level falls to the set low-power level, it applies the
 * saved mode and posts a notification, and it does so once. Settings and modes are written through
 * the app's own SharedVariables and DatabaseManager, so the service reads them just as it does in
 * the app.
 */
package com.priroto.batteryrepair_java.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.model.BatterySaver;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;

import org.junit.Test;

public class BatteryInforServiceTest extends AppTest {
    @Test
    public void ticksEveryFiveSeconds() {
        BatteryInforService service = batteryService(80, 0);
        // The first tick lands at 5000 ms: nothing at 4950 ms, then the value 1 after 50 ms more.
        TestObserver<Integer> ticks = service.observableLevel().test();
        advance(4950);
        ticks.assertNoValues();
        advance(50);
        ticks.assertValue(1);
        // mLevel holds the level from the last broadcast.
        assertEquals(80, service.mLevel);
    }

    @Test
    public void appliesTheLowPowerModeOnceAtTheSetLevel() throws Exception {
        SharedVariables settings = app.getAppComponent().sharedVariables();
        settings.putLowPower(true);
        settings.putWhenPower(30);
        // Position 1 picks the second mode, whose 40 and 60000 show up below as brightness and
        // screen timeout.
        settings.putLowModePos(1);
        app.getAppComponent().databaseManager().saveApps(Arrays.asList(
                new BatterySaver(false, 10, 15000, false, false, false, true, false, "Zero", ""),
                new BatterySaver(true, 40, 60000, false, false, false, false, false, "One", ""))).test();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wifi starts off, so finding it on later can only be the mode's doing.
        wifi.setWifiEnabled(false);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // At 31 %, above the level of 30, nothing is applied and nothing is posted.
        batteryService(31, 0);
        assertFalse(wifi.isWifiEnabled());
        assertEquals(0, shadowOf(notifications).size());

        // Exactly 30 counts as low, so the comparison includes the set level itself.
        battery(30, 0);
        assertTrue(wifi.isWifiEnabled());
        // 40 % of 255, in manual mode.
        assertEquals(102, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(AudioManager.RINGER_MODE_SILENT, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
        assertEquals("Low Power Notification", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentTitle());
        assertEquals("Use when lower than 30%", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());

        // State is reset by hand and the same level is sent again; the mode is not reapplied and
        // no notification returns.
        wifi.setWifiEnabled(false);
        notifications.cancelAll();
        battery(30, 0);
        assertFalse(wifi.isWifiEnabled());
        assertEquals(0, shadowOf(notifications).size());
    }
}
