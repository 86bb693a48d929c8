/*
 * Keeps the latest battery readings in public fields, refreshed by an ACTION_BATTERY_CHANGED
 * receiver registered in onCreate. It publishes ticks through mSubLevel so that other code can
 * re-read those fields. Ticks come from each broadcast, carrying the level, and, once
 * onStartCommand has run, from a five-second timer carrying 1. Subscribers should therefore read
 * the fields rather than the emitted value. Other code, such as PowerIndicatorService, reaches
 * this instance through the static sBatteryInforService set in onCreate, so this service must be
 * created first. When low-power mode is on and the level reaches the configured threshold, the
 * receiver applies a stored BatterySaver profile and posts a notification.
 */
package com.priroto.batteryrepair_java.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.util.ActionQuickSettings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BatteryInforService extends Service {
    private DatabaseManager mDatabaseManager;
    public int mStatus;
    public boolean mPresent;
    public int mScale;
    public int mPlugged;
    public int mLevel = 0;
    public int mIconSmall;
    public int mHealth;
    public int mVoltage;
    public int mTemperature;
    public String mTechnology;
    public float mIncreaPercent;
    public int mCurrentPercent;
    /**
     * Together with mPreLevel, keeps the low-power notification from repeating while the level
     * stays the same.
     */
    private boolean mIsShowed = false;
    private int mPreLevel = 0;
    private Disposable mDisposable;
    // Serialized: the broadcast (main thread) and the timer (a worker thread) both push into it.
    private Subject<Integer> mSubLevel = PublishSubject.<Integer>create().toSerialized();
    private SharedVariables mSharedVariables;
    public static BatteryInforService sBatteryInforService;
    private ActionQuickSettings mActionQuickSettings;
    private Context mContext;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(mBatteryInforReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        sBatteryInforService = this;
        mSharedVariables = BatteryApplication.getInstance().getAppComponent().sharedVariables();
        mDatabaseManager = BatteryApplication.getInstance().getAppComponent().databaseManager();
        mActionQuickSettings = new ActionQuickSettings(this);
        mContext = this;
    }


    private BroadcastReceiver mBatteryInforReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            mIconSmall = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
            mPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            mPresent = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
            mTechnology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            mTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            mVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            mLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            mStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            mScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            // A custom extra, not a BatteryManager one; 0.995 is used whenever the intent lacks
            // it.
            mIncreaPercent = intent.getFloatExtra("increaPercent", 0.995f);
            // Level as a percentage of scale in integer arithmetic, e.g. level 90 with scale 200
            // gives 45; with scale 100 it equals the level.
            mCurrentPercent = mLevel * 100 / mScale;
            // Emits on every broadcast, before the low-power check, so observers refresh even when
            // no notification follows.
            mSubLevel.onNext(mLevel);
            // A level change re-arms the notification flag.
            if (mPreLevel != mLevel) {
                mIsShowed = false;
            }
            // Passes only when low-power mode is on, the level equals the threshold exactly, and
            // it differs from the level last notified. With threshold 15, the first broadcast at
            // 15 notifies and records mPreLevel 15, and later broadcasts at 15 are skipped.
            // Because mPreLevel changes only here, coming back to 15 after moving away does not
            // notify again while the service lives.
            if (mSharedVariables.getLowPower() && mLevel == mSharedVariables.getWhenPower()
                    && mLevel != mPreLevel && !mIsShowed) {
                // Loads the saved profiles, then applies the one at the stored low-mode position
                // on a new thread once the list arrives.
                mDatabaseManager.getApps()
                        .observeOn(Schedulers.newThread())
                        .subscribe(batterySavers -> {
                            applyMode(batterySavers.get(mSharedVariables.getLowModePos()));
                        });
                String content = "Use when lower than " + mSharedVariables.getWhenPower() + "%";
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(mContext)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle("Low Power Notification")
                                .setContentText(content);
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                builder.setSound(notification);
                // Fixed id 21, so a later notice replaces this one instead of stacking.
                manager.notify(21, builder.build());
                mIsShowed = true;
                mPreLevel = mLevel;
            }

        }
    };

    // Reads the rated capacity through the hidden PowerProfile class and scales it by the current level
    public String getBatteryCapacity() {
        double batteryCapacity = 0;
        // The rated capacity is scaled by level / 100, not by mScale: 3000 mAh at level 50 gives
        // Math.round(1500.0), shown as "1500 mAh".
        float percentage = mLevel / 100f;
        Object powerProfile = null;
        try {
            powerProfile = Class.forName(POWER_PROFILE_CLASS)
                    .getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = "unknown";
        // A failure in either step is printed; a failure in this second step returns the empty
        // string set just before it.
        try {
            result = "";
            batteryCapacity = (Double) Class
                    .forName(POWER_PROFILE_CLASS)
                    .getMethod("getAveragePower", String.class)
                    .invoke(powerProfile, "battery.capacity");
            result = Math.round(batteryCapacity * percentage) + " mAh";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getHealthString() {
        String string;
        // Only five health codes get their own label; every other value reads "Unknown".
        switch (mHealth) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                string = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                string = "Over Heat";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                string = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                string = "Over Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                string = "Failure";
                break;
            default:
                string = "Unknown";
        }
        return string;
    }

    private static final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts the timer only when none is running, so repeated start commands do not stack
        // extra five-second streams.
        if (mDisposable == null || mDisposable.isDisposed()) {
            Log.d("obervable-s", "onStartCommand");
            Timber.tag("obervable-service").d("onStartCommand");
            mDisposable = Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread())
                    .doOnNext(aLong -> {
                        Log.d("obervable-s", "doOnNext");
                        Timber.tag("obervable-service").d("doOnNext");
                    })
                    .subscribe(aLong -> mSubLevel.onNext(1));
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    public void applyMode(BatterySaver item) {
        mActionQuickSettings.turnWifi(item.wifi);
        // A stored brightness of 0 means automatic mode; otherwise the percentage is scaled to the
        // 0–255 range, e.g. 50 gives 0.01 * 50 * 255 = 127.5.
        if (item.brightness == 0) {
            mActionQuickSettings.putBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            mActionQuickSettings.putBrightnessValue(0.01 * item.brightness * 255);
        }
        mActionQuickSettings.setTimeOutScreen(item.screenTimeOut);
        mActionQuickSettings.turnBluetooth(item.bluetooth);
        mActionQuickSettings.turnDataConnection(item.mobileData);
        mActionQuickSettings.enableSync(item.autoSync);
        // Sound on gives normal ring mode, off gives silent.
        mActionQuickSettings.putRingMode(item.sound ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
    }

    public Subject<Integer> observableLevel() {
        return mSubLevel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Failures from disposing or unregistering are caught and logged, not rethrown.
            mDisposable.dispose();
            unregisterReceiver(mBatteryInforReceiver);
        } catch (Exception e) {
            Timber.e("Can't unregister battery receiver");
        }
    }

}
