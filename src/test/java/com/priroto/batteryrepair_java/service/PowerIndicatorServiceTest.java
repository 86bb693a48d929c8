/*
 * Starts the battery service at 80 % unplugged and creates PowerIndicatorService. It then inflates
 * the big layout of the service's foreground notification to read the percent, temperature and
 * time left. It also checks three things: the boost button opens OptimizeActivity, a broadcast at
 * 49 % shows up in the same notification object, and destroying the service ends foreground mode.
 */
package com.priroto.batteryrepair_java.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.view.main.OptimizeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class PowerIndicatorServiceTest extends AppTest {
    @Test
    public void showsTheBatteryInAForegroundNotificationUntilStopped() {
        batteryService(80, 0);
        ServiceController<PowerIndicatorService> controller = Robolectric.buildService(PowerIndicatorService.class).create();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // Applying the RemoteViews to a throwaway parent gives real views whose text can be read.
        View view = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("80%", ((TextView) view.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals("31.5 °C", ((TextView) view.findViewById(R.id.tv_temperature)).getText().toString());
        // 80 % at 7.5 min per % is 10 h 0 min.
        assertEquals("10 0", ((TextView) view.findViewById(R.id.tv_hours)).getText() + " " + ((TextView) view.findViewById(R.id.tv_minutes)).getText());
        view.findViewById(R.id.iv_boost).performClick();
        assertEquals(OptimizeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        battery(49, 0);
        // Re-inflated from the notification object taken earlier, which must now show 49%.
        view = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("49%", ((TextView) view.findViewById(R.id.tv_percent)).getText().toString());

        controller.destroy();
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
    }
}
