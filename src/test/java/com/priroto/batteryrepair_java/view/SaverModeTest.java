/*
 * Exercises the saver modes under Robolectric: picking a listed mode stores the selection and
 * applies its Wi-Fi, brightness and timeout, AddNewModeActivity stores a named mode that then
 * shows in the list, and an empty or blank name is refused. Each test first starts Home, whose
 * first start stores the three default modes that the list and database counts build on.
 */
package com.priroto.batteryrepair_java.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.view.main.MainActivity;
import com.priroto.batteryrepair_java.view.saver.AddNewModeActivity;
import com.priroto.batteryrepair_java.view.saver.SaverModeActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SaverModeTest extends AppTest {
    private DatabaseManager db;

    @Before
    public void startHome() {
        db = app.getAppComponent().databaseManager();
        batteryService(80, 0);
        // Home is started only for its first-start work; the activity itself is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        advance(0);
    }

    private SaverModeActivity saverModes() {
        SaverModeActivity saver = Robolectric.buildActivity(SaverModeActivity.class).setup().get();
        advance(0);
        return saver;
    }

    private static ListView list(SaverModeActivity saver) {
        return saver.findViewById(R.id.lv_saver_mode);
    }

    @Test
    public void choosingAModeSelectsItAndAppliesIt() throws Exception {
        SaverModeActivity saver = saverModes();
        ListView modes = list(saver);
        assertEquals(3, modes.getCount());
        assertEquals("Classic Mode\nClear process running in the background when locking screen", modes.getItemAtPosition(0));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on first so that applying the mode has something to turn off.
        wifi.setWifiEnabled(true);

        shadowOf(modes).performItemClick(1);
        advance(0);
        List<BatterySaver> stored = db.getApps().blockingFirst();
        // Only row 1 is marked selected in the database, and the same index goes to shared
        // settings and the list's checked row.
        assertFalse(stored.get(0).select || stored.get(2).select);
        assertTrue(stored.get(1).select);
        assertEquals(1, app.getAppComponent().sharedVariables().getSelectSaverMode());
        assertEquals(1, modes.getCheckedItemPosition());
        // Prolong Mode: Wi-Fi off, 10 % brightness, 15 s timeout.
        assertFalse(wifi.isWifiEnabled());
        // 25 matches 10 % of the 0 to 255 brightness range with the half dropped.
        assertEquals(25, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(15000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        // A newly opened list still checks row 1, so the choice outlives the activity that made
        // it.
        assertEquals(1, list(saverModes()).getCheckedItemPosition());
    }

    /**
     * Opens a row's dialog, checks one radio button in its custom view, confirms, and asserts the
     * label the row then shows.
     */
    private static void choose(Activity activity, int row, int radio, String shown, int label) {
        activity.findViewById(row).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.getCustomView()).check(radio);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(shown, ((TextView) activity.findViewById(label)).getText().toString());
    }

    @Test
    public void anAddedModeIsStoredAndListed() {
        SaverModeActivity saver = saverModes();
        shadowOf(saver).clickMenuItem(R.id.menu_add);
        // The add menu item starts AddNewModeActivity for a result; its intent is reused both to
        // build that activity and to hand the result back.
        Intent add = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(AddNewModeActivity.class.getName(), add.getComponent().getClassName());

        AddNewModeActivity addMode = Robolectric.buildActivity(AddNewModeActivity.class, add).setup().get();
        ((EditText) addMode.findViewById(R.id.ed_mode_name)).setText("  Night  ");
        choose(addMode, R.id.rl_brightness, R.id.rb_80, "80%", R.id.tv_brightness);
        choose(addMode, R.id.rl_screen_timeout, R.id.rb_2_mins, "2 mins", R.id.tv_screen_timeout);
        shadowOf(addMode).clickMenuItem(R.id.menu_add);
        advance(0);
        assertEquals(Activity.RESULT_OK, shadowOf(addMode).getResultCode());
        assertTrue(addMode.isFinishing());
        // The new mode is the fourth row after the three defaults; its name is stored trimmed, its
        // brightness as the chosen 80, and 2 mins as 120000 ms.
        BatterySaver night = db.getApps().blockingFirst().get(3);
        assertEquals("Night", night.title);
        assertEquals(80, night.brightness);
        assertEquals(120000, night.screenTimeOut);

        // After the RESULT_OK result reaches SaverModeActivity, its list shows 4 rows.
        shadowOf(saver).receiveResult(add, Activity.RESULT_OK, null);
        advance(0);
        assertEquals(4, list(saver).getCount());
    }

    @Test
    public void anEmptyOrBlankNameIsRefused() {
        AddNewModeActivity addMode = Robolectric.buildActivity(AddNewModeActivity.class).setup().get();
        for (String name : new String[]{"", "   "}) {
            ((EditText) addMode.findViewById(R.id.ed_mode_name)).setText(name);
            shadowOf(addMode).clickMenuItem(R.id.menu_add);
            advance(0);
            assertEquals("Mode name is required", ShadowToast.getTextOfLatestToast());
            // Resetting clears the toast so the blank name must raise its own.
            ShadowToast.reset();
        }
        assertFalse(addMode.isFinishing());
        // Neither name finishes the activity or adds a row.
        assertEquals(3, db.getApps().blockingFirst().size());
    }
}
