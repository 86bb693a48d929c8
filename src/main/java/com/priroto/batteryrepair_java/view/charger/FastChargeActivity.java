/*
 * Displays the charge screen: battery level, plug type, an estimated time to full, three charge
 * stages and switches for a quick-settings profile. Battery values come from the static
 * BatteryInforService instance; showInfor reads them once in onCreate and again on every emission
 * of the service's level observable. initView loads the stored FastCharge profile into the
 * switches. The save button writes the switch states back through DatabaseManager and, when the
 * auto switch is on, applies them to Wi-Fi, brightness, Bluetooth, mobile data and sync. All
 * database and level subscriptions are handed to addDisposable.
 */
package com.priroto.batteryrepair_java.view.charger;

import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.DataConfig;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.model.FastCharge;
import com.priroto.batteryrepair_java.service.BatteryInforService;
import com.priroto.batteryrepair_java.util.ActionQuickSettings;
import com.priroto.batteryrepair_java.util.ProgressBarAnimation;
import com.priroto.batteryrepair_java.view.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.itangqi.waveloadingview.WaveLoadingView;

public class FastChargeActivity extends BaseActivity {

    /**
     * Plug source as a BatteryManager BATTERY_PLUGGED_* value copied from the service; 0 means
     * running on battery.
     */
    private int mPlugged;
    /**
     * Battery level as a percentage copied from the service; showChargeOption picks the charge
     * stage from it, so it must be set before that call.
     */
    private int mCurrentPercent;

    @BindView(R.id.tv_fast_charge)
    TextView mTvFast;

    @BindView(R.id.tv_full_charge)
    TextView mTvFull;

    @BindView(R.id.tv_trickle_charge)
    TextView mTvTrickle;

    @BindView(R.id.tv_hours)
    TextView mTvHours;

    @BindView(R.id.tv_minutes)
    TextView mTvMinutes;

    @BindView(R.id.tv_level)
    TextView mTvLevel;

    @BindView(R.id.tv_charge_type)
    TextView mTvChargeType;

    @BindView(R.id.wave_fast_charge)
    WaveLoadingView mWaveFast;

    @BindView(R.id.wave_full_charge)
    WaveLoadingView mWaveFull;

    @BindView(R.id.wave_trickle_charge)
    WaveLoadingView mWaveTrickle;

    @BindView(R.id.view_full_charge)
    View mViewFullCharge;

    @BindView(R.id.view_fast_charge)
    View mViewFastCharge;

    @BindView(R.id.sc_wifi)
    SwitchCompat mScWifi;

    @BindView(R.id.sc_mobile_data)
    SwitchCompat mScMobileData;

    @BindView(R.id.sc_bluetooth)
    SwitchCompat mScBluetooth;

    @BindView(R.id.sc_sync)
    SwitchCompat mScSync;

    @BindView(R.id.sc_brightness)
    SwitchCompat mScBrightness;

    @BindView(R.id.sc_setting)
    SwitchCompat mScSetting;

    @BindView(R.id.progress_battery)
    ProgressBar mProgressBattery;
    /**
     * Animates the battery bar; its range is reset to 0..level on every showInfor call.
     */
    private ProgressBarAnimation mProgressAnimation;
    /**
     * Current profile; replaced by the stored one when it loads and by a new one on each save.
     */
    private FastCharge mFastCharge = new FastCharge();

    @Inject
    DatabaseManager mDatabaseManager;
    private ActionQuickSettings mActionQuickSettings;

    private BatteryInforService mBatteryInforService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charger;
    }

    @Override
    protected String title() {
        return "Charge";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initView, which reads mDatabaseManager immediately.
        BatteryApplication.getInstance()
                .getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);

        mInterstitialAd = registInterstitialAd();
        // Must exist before showInfor first runs below; each fill takes 2500 ms.
        mProgressAnimation = new ProgressBarAnimation(mProgressBattery, 0, 100);
        mProgressAnimation.setDuration(2500);

        initView();
        // Only applyMode uses this, and that runs after a save, so creating it after initView is
        // early enough.
        mActionQuickSettings = new ActionQuickSettings(this);

        // Battery data comes only from the static service instance. showInfor and the subscription
        // below both read it. Without it (the process was restored here) the splash starts the
        // service and opens Home.
        if (BatteryInforService.sBatteryInforService != null) {
            mBatteryInforService = BatteryInforService.sBatteryInforService;
        } else {
            handOverToSplash();
            return;
        }

        showInfor();
        // Each emission redraws everything from the service's current fields; the emitted value
        // itself is ignored.
        addDisposable(
                mBatteryInforService.observableLevel()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> showInfor()));
    }

    //show battery level and plug state
    private void showInfor() {
        // The bar animates from 0 every time, so each level update replays the whole fill rather
        // than continuing from the last value.
        mProgressAnimation.setFromTo(0, mBatteryInforService.mLevel);
        mProgressBattery.startAnimation(mProgressAnimation);
        mPlugged = mBatteryInforService.mPlugged;
        mCurrentPercent = mBatteryInforService.mLevel;
        mTvLevel.setText(mCurrentPercent + "%");
        //estimate 3.5 minutes per missing percent
        showChargeTimeLeft((float) ((100 - mBatteryInforService.mLevel) * DataConfig.TIME_CHARGE));

        // Any value other than AC or USB, including 0, takes the unplugged branch; the two checks
        // after it then overwrite the label with USB or AC.
        if (mPlugged == BatteryManager.BATTERY_PLUGGED_AC || mPlugged == BatteryManager.BATTERY_PLUGGED_USB) {
            showChargeOption(true);
        } else {
            showChargeOption(false);
            mTvChargeType.setText("Un-Plugged");
        }
        if (mPlugged == BatteryManager.BATTERY_PLUGGED_USB)
            mTvChargeType.setText("USB");
        if (mPlugged == BatteryManager.BATTERY_PLUGGED_AC)
            mTvChargeType.setText("AC");
    }

    //show charge time left
    private void showChargeTimeLeft(float minutes) {
        // Truncates to whole hours and minutes: 210 minutes gives hours 3 and min 30, and 125.5
        // gives 2 and 5.
        int hours = (int) (minutes / 60);
        int min = (int) (minutes - (60 * hours));
        mTvHours.setText(String.valueOf(hours));
        mTvMinutes.setText(String.valueOf(min));
    }

    //save quick option
    @OnClick({R.id.btn_save})
    public void onClick() {
        // The argument order must match FastCharge's constructor; initView maps the fields auto,
        // wifi, brightness, bluetooth, mobileData and autoSync back to these same switches.
        mFastCharge = new FastCharge(mScSetting.isChecked(), mScWifi.isChecked(),
                mScBrightness.isChecked(), mScBluetooth.isChecked(),
                mScMobileData.isChecked(), mScSync.isChecked());
        addDisposable(
                mDatabaseManager.saveFastCharge(mFastCharge)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fastCharge -> {
                            // Settings are applied only when the saved profile has auto set;
                            // otherwise the profile is just stored.
                            if (fastCharge.auto)
                                applyMode(fastCharge);
                        }));
    }

    //apply charge mode
    private void applyMode(FastCharge item) {
        // Each flag is passed through as on or off, so an unchecked Wi-Fi, Bluetooth, data or sync
        // switch turns that setting off.
        mActionQuickSettings.turnWifi(item.wifi);
        // Brightness is only ever switched to automatic; an unchecked switch leaves the current
        // mode as it is.
        if (item.brightness)
            mActionQuickSettings
                    .putBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        mActionQuickSettings.turnBluetooth(item.bluetooth);
        mActionQuickSettings.turnDataConnection(item.mobileData);
        mActionQuickSettings.enableSync(item.autoSync);
    }

    //initiate view
    private void initView() {
        mWaveFast.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveFast.setAmplitudeRatio(60);
        mWaveFull.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveFull.setAmplitudeRatio(60);
        mWaveTrickle.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveTrickle.setAmplitudeRatio(60);
        // Loads the stored profile off the main thread and copies it into the switches; until it
        // arrives they keep whatever state they started with.
        addDisposable(
                mDatabaseManager
                        .getFastCharge()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fastCharge -> {
                            mFastCharge = fastCharge;
                            mScSetting.setChecked(mFastCharge.auto);
                            mScBluetooth.setChecked(mFastCharge.bluetooth);
                            mScWifi.setChecked(mFastCharge.wifi);
                            mScSync.setChecked(mFastCharge.autoSync);
                            mScMobileData.setChecked(mFastCharge.mobileData);
                            mScBrightness.setChecked(mFastCharge.brightness);
                        }));
    }

    //show charge option use
    private void showChargeOption(boolean isPlugged) {
        if (isPlugged) {
            // Stages by level while plugged: at 80 or below fast charge runs and its wave shows
            // level + 10 (75 gives 85); from 81 to 99 fast is finished and full charge runs; at
            // 100 or more trickle charge runs with its wave at 99.
            if (mCurrentPercent <= 80) {
                mWaveFull.setProgressValue(0);
                mWaveTrickle.setProgressValue(0);
                mWaveFast.setProgressValue(mCurrentPercent + 10);
                mViewFastCharge
                        .setBackgroundColor(getResources().getColor(R.color.view_charge));
                mViewFullCharge
                        .setBackgroundColor(getResources().getColor(R.color.view_charge));
                mTvFast.setText("Fast Charge \n on going");
                mTvFull.setText("Full Charge \n waiting");
                mTvTrickle.setText("Trickle Charge \n waiting");
            } else if (mCurrentPercent < 100) {
                mWaveFull.setProgressValue(100);
                mWaveTrickle.setProgressValue(0);
                mWaveFast.setProgressValue(mCurrentPercent);
                mViewFastCharge
                        .setBackgroundColor(getResources().getColor(R.color.textPreference));
                mViewFullCharge
                        .setBackgroundColor(getResources().getColor(R.color.view_charge));
                mTvFast.setText("Fast Charge \n finished");
                mTvFull.setText("Full Charge \n on going");
                mTvTrickle.setText("Trickle Charge \n waiting");
            } else {
                mWaveFull.setProgressValue(100);
                mWaveFast.setProgressValue(100);
                mWaveTrickle.setProgressValue(99);
                mViewFastCharge
                        .setBackgroundColor(getResources().getColor(R.color.textPreference));
                mViewFullCharge
                        .setBackgroundColor(getResources().getColor(R.color.textPreference));
                mTvFast.setText("Fast Charge \n finished");
                mTvFull.setText("Full Charge \n finished");
                mTvTrickle.setText("Trickle Charge \n on going");
            }
        } else {
            // Unplugged clears all three waves and marks every stage as waiting.
            mWaveFull.setProgressValue(0);
            mWaveTrickle.setProgressValue(0);
            mWaveFast.setProgressValue(0);
            mTvFast.setText("Fast Charge \n waiting");
            mTvFull.setText("Full Charge \n waiting");
            mTvTrickle.setText("Trickle Charge \n waiting");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs the base activity's onInterstitialAdLoaded before the default menu handling.
        onInterstitialAdLoaded();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same hook as for menu items, run before the default Back handling.
        onInterstitialAdLoaded();
        super.onBackPressed();
    }
}
