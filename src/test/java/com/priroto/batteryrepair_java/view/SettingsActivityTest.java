/*
 * Tests SettingsActivity under Robolectric: the power indicator switch stopping and starting its
 * service, low-power choices stored in SharedVariables and applied once the battery falls to the
 * chosen level, and a pinned shortcut that opens ShortCutActivity. Home is started before Settings
 * in each test, and the helpers click a view or pick a list item by its text.
 */
package com.priroto.batteryrepair_java.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.service.PowerIndicatorService;
import com.priroto.batteryrepair_java.view.main.MainActivity;
import com.priroto.batteryrepair_java.view.setting.SettingsActivity;
import com.priroto.batteryrepair_java.view.setting.ShortCutActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsActivityTest extends AppTest {
    private SharedVariables settings;
    private SettingsActivity activity;

    @Before
    public void openSettings() {
        settings = app.getAppComponent().sharedVariables();
        batteryService(80, 0);
        // Home runs before Settings, as in the saver tests; the mode names picked below are the
        // defaults a first start stores.
        Robolectric.buildActivity(MainActivity.class).setup();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        advance(0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        advance(0);
    }

    private void pick(int row, String item) {
        click(row);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.getRecyclerView();
        // The dialog's RecyclerView is measured and laid out at 500 by 2000 so it creates view
        // holders; without a layout findViewHolderForAdapterPosition finds none.
        items.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 500, 2000);
        // The item's position comes from its text in the dialog's item list, so a text not in the
        // list gives -1 and no holder.
        items.findViewHolderForAdapterPosition(dialog.getItems().indexOf(item)).itemView.performClick();
        advance(0);
    }

    @Test
    public void powerIndicatorSwitchStopsAndStartsTheService() {
        // The switch starts on, so the first click turns it off and stops PowerIndicatorService,
        // and the second click restarts it.
        click(R.id.sc_power_indicator);
        assertFalse(settings.getPowerIndicator());
        assertEquals(PowerIndicatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        click(R.id.sc_power_indicator);
        assertTrue(settings.getPowerIndicator());
        assertEquals(PowerIndicatorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lowPowerChoicesAreStoredAndAppliedByTheService() {
        assertEquals("Low power level: 20%", text(activity, R.id.tv_when_power));
        assertEquals("Mode to apply: Classic Mode", text(activity, R.id.tv_low_mode));
        click(R.id.sc_low_power);
        // Picks 30% and the mode at position 1; the summary lines change from 20% and Classic Mode
        // to match.
        pick(R.id.tv_when_power, "30%");
        pick(R.id.tv_low_mode, "Prolong Mode");
        assertTrue(settings.getLowPower());
        assertEquals(30, settings.getWhenPower());
        assertEquals(1, settings.getLowModePos());
        assertEquals("Low power level: 30%", text(activity, R.id.tv_when_power));
        assertEquals("Mode to apply: Prolong Mode", text(activity, R.id.tv_low_mode));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // A broadcast at exactly the chosen 30 % applies Prolong Mode and posts one notification.
        battery(30, 0);
        // Prolong Mode: Wi-Fi off, 15 s timeout.
        assertFalse(wifi.isWifiEnabled());
        // The third argument, 0, is returned if the timeout was never written, so the check fails
        // rather than throws.
        assertEquals(15000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertEquals(1, ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications().length);
    }

    @Test
    public void createShortcutPinsOneThatStartsShortcutBoost() {
        assertEquals("Create shortcut", text(activity, R.id.tv_shortcut));
        click(R.id.tv_shortcut);
        // Clicking the row pins a shortcut; the first pinned one must target ShortCutActivity, and
        // the stored flag and the label record it.
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(ShortCutActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        assertTrue(settings.getShortcut());
        assertEquals("Shortcut created", text(activity, R.id.tv_shortcut));
    }
}
