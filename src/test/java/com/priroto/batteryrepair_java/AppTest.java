package com.priroto.batteryrepair_java;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.priroto.batteryrepair_java.service.BatteryInforService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app's own Application and Dagger graph under Robolectric. RxJava's background
 * schedulers run on the test thread in virtual time, which advance() moves on together with the
 * main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final TestScheduler scheduler = new TestScheduler();
    protected BatteryApplication app;

    @Before
    public void setUpApp() {
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        app = (BatteryApplication) RuntimeEnvironment.getApplication();
        // The service keeps its instance in a static field, which outlives a test.
        BatteryInforService.sBatteryInforService = null;
    }

    @After
    public void resetRx() {
        // ButterKnife re-enables clicks app-wide from a post; let it run before the looper resets.
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The battery broadcast that Android keeps sticky: scale 100, 31.5 °C, 4.2 V. */
    protected void battery(int level, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra("plugged", plugged)
                .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra("present", true)
                .putExtra("technology", "Li-ion"));
        advance(0);
    }

    /**
     * Creates and starts the battery service, as Android does on startService, then broadcasts
     * the battery state. Android hands a sticky broadcast to a new receiver only after onCreate
     * returns; Robolectric would hand it over inside registerReceiver, so it is sent after.
     */
    protected BatteryInforService batteryService(int level, int plugged) {
        BatteryInforService service = Robolectric.buildService(BatteryInforService.class).create().startCommand(0, 1).get();
        battery(level, plugged);
        return service;
    }

    /**
     * Moves Rx time and the main looper on together, in steps of 50 ms. Work that hops between
     * the two at one instant is run to the end of a few hops.
     */
    protected void advance(long millis) {
        for (long t = 0; t <= millis; t += 50) {
            for (int hop = 0; hop < 5; hop++) {
                scheduler.triggerActions();
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (t < millis) {
                scheduler.advanceTimeBy(50, TimeUnit.MILLISECONDS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }
    }
}
