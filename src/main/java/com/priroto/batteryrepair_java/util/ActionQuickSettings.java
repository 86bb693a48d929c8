package com.priroto.batteryrepair_java.util;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import timber.log.Timber;

/**
 * Changes device settings through the system's own services. Brightness, timeout and the ringer
 * need the write-settings permission that MainActivity asks for.
 */
public class ActionQuickSettings {
    private final Context mContext;

    public ActionQuickSettings(Context context) {
        mContext = context.getApplicationContext();
    }

    public void turnWifi(boolean on) {
        ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    public void putBrightnessMode(int mode) {
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    /**
     * value is 0 to 255. It takes effect only in manual mode, so that mode is set first.
     */
    public void putBrightnessValue(double value) {
        putBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, (int) value);
    }

    public void setTimeOutScreen(int millis) {
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millis);
    }

    /**
     * A device without Bluetooth has no adapter, and is left alone.
     */
    public void turnBluetooth(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        if (on) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }

    /**
     * Only a system or carrier app may switch mobile data; for others the system refuses.
     */
    public void turnDataConnection(boolean on) {
        try {
            ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(on);
        } catch (SecurityException e) {
            Timber.w(e, "Mobile data can't be switched");
        }
    }

    public void enableSync(boolean on) {
        ContentResolver.setMasterSyncAutomatically(on);
    }

    public void putRingMode(int mode) {
        ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
    }
}
