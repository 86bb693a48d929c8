/*
 * A single test walks through the launch. It builds Splash from the package's launch intent and
 * then acts as Android, creating each service Splash requests and the Home activity it starts.
 * Time is driven with advance. The steps of 2900 ms and 100 ms bracket the 3 s point at which
 * Splash moves on.
 */
package com.priroto.batteryrepair_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;

import com.priroto.batteryrepair_java.service.BatteryInforService;
import com.priroto.batteryrepair_java.service.PowerIndicatorService;
import com.priroto.batteryrepair_java.view.SplashActivity;
import com.priroto.batteryrepair_java.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start as a user sees it: the launcher opens Splash, which asks for the battery service,
 * then after 3 s for the power indicator and Home. Prints what Home shows.
 */
public class StartTest extends AppTest {
    @Test
    public void splashStartsBothServicesAndHandsOverToHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowApplication shadowApp = shadowOf(app);

        Intent service = shadowApp.getNextStartedService();
        assertEquals(BatteryInforService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records startService, so the test creates and starts the service itself
        // before sending the battery state.
        Robolectric.buildService(BatteryInforService.class, service).create().startCommand(0, 1);
        battery(80, BatteryManager.BATTERY_PLUGGED_AC);
        advance(2900);
        // Nothing more is requested before the 3 s mark.
        assertNull(shadowApp.getNextStartedService());

        advance(100);
        Intent indicator = shadowApp.getNextStartedService();
        assertEquals(PowerIndicatorService.class.getName(), indicator.getComponent().getClassName());
        Robolectric.buildService(PowerIndicatorService.class, indicator).create().startCommand(0, 1);
        // The activity start is recorded on the Splash shadow, the activity that issued it.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Runs Home's scheduled Rx work and posted main-thread work for 3 s of virtual time before
        // its text is read.
        advance(3000);
        String shown = String.format("Home: %s, %s, %s h %s min left, %s, %s",
                text(main, R.id.tv_percent_home), text(main, R.id.tv_temperature_home),
                text(main, R.id.tv_hours_home), text(main, R.id.tv_minutes_home),
                text(main, R.id.tv_status), text(main, R.id.tv_cooler_content));
        // Only the percent is asserted; the rest is printed for a reader to look over.
        System.out.println(shown);
        assertEquals("80%", text(main, R.id.tv_percent_home));
    }
}
