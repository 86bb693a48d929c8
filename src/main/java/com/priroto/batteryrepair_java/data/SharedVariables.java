/*
 * Wraps one private SharedPreferences file with typed getters and setters, one pair per key
 * constant. Each setter writes a single value through apply(), which updates the in-memory copy at
 * once and persists to disk asynchronously, so a read right after a write sees the new value. Each
 * getter supplies its own default for a key never written.
 */
package com.priroto.batteryrepair_java.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.priroto.batteryrepair_java.di.scope.ApplicationScope;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The scope annotation lets a component with the same scope share one instance; the factory itself
 * creates a new one per call.
 */
@Singleton
public class SharedVariables {
    private final SharedPreferences mSharedPreferences;
    /**
     * Name of the preferences file, not a key; every other constant is a key inside that file.
     */
    public static final String PREF_KEY_CONFIG = "battery_cfg";
    public static final String PREF_KEY_LAST_TIME_REPAIR = "key_last_time_repair";
    public static final String PREF_KEY_FIRST_TIME_REPAIR = "key_first_time_repair";
    public static final String PREF_KEY_AUTO_FAST_CHARGE = "key_auto_fast_charge";
    public static final String PREF_KEY_FIRST_TIME_START = "key_first_time_start";
    public static final String PREF_KEY_SELECT_SAVER_MODE = "key_select_saver_mode";
    public static final String PREF_KEY_TIME_CHECK_DRAINING = "key_time_check_draining";
    public static final String PREF_KEY_POWER_INDICATOR = "key_power_indicator";
    public static final String PREF_KEY_LOW_POWER = "key_low_power";
    public static final String PREF_KEY_LOW_MODE_POS = "key_low_mode_pos";
    public static final String PREF_KEY_WHEN_POWER = "key_when_power";
    public static final String PREF_KEY_DONT_RATE = "key_dont_rate";
    public static final String PREF_KEY_SHORT_CUT = "key_short_cut";

    @Inject
    public SharedVariables(@ApplicationScope Context context) {

        // MODE_PRIVATE limits the file to this app, and repeated calls with the same name return
        // the same underlying preferences object.
        mSharedPreferences = context.getSharedPreferences(PREF_KEY_CONFIG,
                Context.MODE_PRIVATE);
    }

    public void putLastTimeRepair(long time) {
        mSharedPreferences.edit().putLong(PREF_KEY_LAST_TIME_REPAIR, time).apply();
    }

    /**
     * Returns 0 when no repair time has been stored.
     */
    public long getLastTimeRepair() {
        return mSharedPreferences.getLong(PREF_KEY_LAST_TIME_REPAIR, 0);
    }

    public void putFirstTimeRepair(boolean time) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_FIRST_TIME_REPAIR, time).apply();
    }

    /**
     * Defaults to true, so the flag reads as set until putFirstTimeRepair(false) is called.
     */
    public boolean getFirstTimeRepair() {
        return mSharedPreferences.getBoolean(PREF_KEY_FIRST_TIME_REPAIR, true);
    }

    public void putAutoFastCharge(boolean auto) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_AUTO_FAST_CHARGE, auto).apply();
    }

    public boolean getAutoFastCharge() {
        return mSharedPreferences.getBoolean(PREF_KEY_AUTO_FAST_CHARGE, false);
    }

    public void putFirstTimeStart(boolean auto) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_FIRST_TIME_START, auto).apply();
    }

    /**
     * Defaults to true until something stores false.
     */
    public boolean getFirstTimeStart() {
        return mSharedPreferences.getBoolean(PREF_KEY_FIRST_TIME_START, true);
    }

    public void putSelectSaverMode(int id) {
        mSharedPreferences.edit().putInt(PREF_KEY_SELECT_SAVER_MODE, id).apply();
    }

    /**
     * Defaults to 0 when no mode id was stored.
     */
    public int getSelectSaverMode() {
        return mSharedPreferences.getInt(PREF_KEY_SELECT_SAVER_MODE, 0);
    }

    public void putTimeCheckDraining(long time) {
        mSharedPreferences.edit().putLong(PREF_KEY_TIME_CHECK_DRAINING, time).apply();
    }


    /**
     * Returns 0 when never stored, the same as the last repair time.
     */
    public long getTimeCheckDraining() {
        return mSharedPreferences.getLong(PREF_KEY_TIME_CHECK_DRAINING, 0);
    }

    public void putPowerIndicator(boolean checked) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_POWER_INDICATOR, checked).apply();
    }

    public boolean getPowerIndicator() {
        // Defaults to true when unset.
        return mSharedPreferences.getBoolean(PREF_KEY_POWER_INDICATOR, true);
    }

    public void putLowPower(boolean checked) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_LOW_POWER, checked).apply();
    }

    public boolean getLowPower() {
        return mSharedPreferences.getBoolean(PREF_KEY_LOW_POWER, false);
    }

    public void putWhenPower(int level) {
        mSharedPreferences.edit().putInt(PREF_KEY_WHEN_POWER, level).apply();
    }

    public int getWhenPower() {
        // Defaults to 20 when no level has been stored; the value is returned as written, with no
        // range check.
        return mSharedPreferences.getInt(PREF_KEY_WHEN_POWER, 20);
    }

    public void putLowModePos(int pos) {
        mSharedPreferences.edit().putInt(PREF_KEY_LOW_MODE_POS, pos).apply();
    }

    public int getLowModePos() {
        // Defaults to position 0.
        return mSharedPreferences.getInt(PREF_KEY_LOW_MODE_POS, 0);
    }

    public void putDontRate(boolean rate) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_DONT_RATE, rate).apply();
    }

    public boolean getDontRate() {
        // Defaults to false when unset.
        return mSharedPreferences.getBoolean(PREF_KEY_DONT_RATE, false);
    }

    public void putShortcut(boolean create) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_SHORT_CUT, create).apply();
    }

    public boolean getShortcut() {
        return mSharedPreferences.getBoolean(PREF_KEY_SHORT_CUT, false);
    }

}
