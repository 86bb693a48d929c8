/*
 * Home screen that shows battery level, temperature and estimated time left, all read from the
 * running BatteryInforService's static instance. onCreate first injects its dependencies and may
 * ask for the write-settings permission. It then binds the service or hands over to the splash
 * screen, and finally subscribes to the service's level stream. Each emission re-runs
 * showInforHome, which recomputes mMinutes, and then showTimeLeft, which reads it, so that order
 * must hold. On first launch it saves three default saver modes and a fast-charge record through
 * DatabaseManager. The status line compares the time OptimizeActivity last stored against a
 * one-hour limit.
 */
package com.priroto.batteryrepair_java.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.DataConfig;
import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.model.FastCharge;
import com.priroto.batteryrepair_java.service.BatteryInforService;
import com.priroto.batteryrepair_java.util.DialogUtils;
import com.priroto.batteryrepair_java.util.ProgressBarAnimation;
import com.priroto.batteryrepair_java.util.Utils;
import com.priroto.batteryrepair_java.view.base.BaseActivity;
import com.priroto.batteryrepair_java.view.charger.FastChargeActivity;
import com.priroto.batteryrepair_java.view.condition.ConditionActivity;
import com.priroto.batteryrepair_java.view.cooler.CoolerActivity;
import com.priroto.batteryrepair_java.view.repair.RepairActivity;
import com.priroto.batteryrepair_java.view.saver.SaverModeActivity;
import com.priroto.batteryrepair_java.view.setting.SettingsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_hours_home)
    TextView mTvHoursHome;
    @BindView(R.id.tv_minutes_home)
    TextView mTvMinutesHome;
    @BindView(R.id.tv_percent_home)
    TextView mTvPercentHome;
    @BindView(R.id.tv_temperature_home)
    TextView mTvTempHome;
    @BindView(R.id.progress_battery)
    ProgressBar mProgressBattery;
    @BindView(R.id.tv_status)
    TextView mTvStatusBattery;
    @BindView(R.id.tv_cooler_content)
    TextView mTvCoolerContent;
    @Inject
    SharedVariables mSharedVariables;
    @Inject
    DatabaseManager mDatabaseManager;
    /**
     * One animation object is reused for every refresh; only its endpoints change in
     * showInforHome.
     */
    private ProgressBarAnimation mProgressAnimation;
    /**
     * Estimated minutes left, written by showInforHome and read by showTimeLeft.
     */
    private float mMinutes;
    /**
     * Set from the service's static instance; every method that reads battery fields relies on it
     * being non-null.
     */
    private BatteryInforService mBatteryInforService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected String title() {
        return "Home";
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything below, since showDrain and the first-start check
        // read mSharedVariables.
        BatteryApplication.getInstance().getAppComponent().plus(new ActivityModule(this)).inject(this);
        // Shows a non-cancelable permission dialog when needed; the rest of onCreate continues
        // behind it.
        showDialogSetting();
        mProgressAnimation = new ProgressBarAnimation(mProgressBattery, 0, 100);
        // The 0 to 100 range here is replaced by setFromTo on every refresh; only the 2500 ms
        // duration lasts.
        mProgressAnimation.setDuration(2500);
        // Later lines read mBatteryInforService with no null check. Without the service's static
        // instance (the process was restored here) the splash starts the service and reopens Home.
        if (BatteryInforService.sBatteryInforService != null) {
            mBatteryInforService = BatteryInforService.sBatteryInforService;
        } else {
            handOverToSplash();
            return;
        }
        showDrain();
        // The number of processes returned by AndroidProcesses fills the placeholder in the
        // message_cooler format string.
        mTvCoolerContent.setText(String.format(getString(R.string.message_cooler), AndroidProcesses.getRunningAppProcesses().size()));
        if (mSharedVariables.getFirstTimeStart()) {
            // The flag is cleared before the asynchronous save, so a later launch never inserts
            // the defaults again, even if this save does not finish.
            mSharedVariables.putFirstTimeStart(false);
            List<BatterySaver> batterySaverList = new ArrayList<>();
            // The three defaults differ only in their texts, in the second and third numbers
            // (classic uses 30 and 30000, the others 10 and 15000) and in the seventh flag, which
            // is true only for sleep mode.
            BatterySaver classicMode = new BatterySaver(false, 30, 30000, false, false, false, false, false, "Classic Mode", "Clear process running in the background when locking screen");
            BatterySaver prolongMode = new BatterySaver(false, 10, 15000, false, false, false, false, false, "Prolong Mode", "Disable WLAN and data services");
            BatterySaver sleepMode = new BatterySaver(false, 10, 15000, false, false, false, true, false, "Sleep Mode", "Disable all network functions(calls, SMS,WLAN and data services,keep alarm clock active)");
            batterySaverList.add(classicMode);
            batterySaverList.add(prolongMode);
            batterySaverList.add(sleepMode);
            FastCharge fastCharge = new FastCharge(false, true, true, true, true, true);
            // saveFastCharge runs only after saveApps emits, so the fast-charge record is written
            // after the saver list; the disposable is handed to addDisposable.
            addDisposable(mDatabaseManager.saveApps(batterySaverList).flatMap(__ -> mDatabaseManager.saveFastCharge(fastCharge)).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe());
        }
        // Draws the current values at once instead of waiting for the first emission from the
        // service.
        showInforHome();
        Timber.tag("obervable-service").d(String.valueOf(mBatteryInforService.mPlugged));
        Log.d("obervable-s", String.valueOf(mBatteryInforService.mPlugged));
        // doOnNext only logs. The subscriber ignores the emitted level and re-reads the service
        // fields on the main thread.
        addDisposable(mBatteryInforService.observableLevel().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(__ -> {
            Log.d("obervable-s", mBatteryInforService.mPlugged + " Main");
            Timber.tag("obervable-service").d(mBatteryInforService.mPlugged + " Main");
        }).subscribe(level -> {
            Timber.tag("obervable-service").d(String.valueOf(mBatteryInforService.mPlugged));
            showInforHome();
            // This is the only call to showTimeLeft, so the hour and minute texts stay unset until
            // the service emits its first level.
            showTimeLeft(mMinutes);
        }));
    }

    private void showDrain() {
        // The limit is 3,600,000 ms, one hour. If OptimizeActivity stored its time 90 minutes ago,
        // 5,400,000 exceeds it and the status shows red "Draining Fast"; 30 minutes ago gives blue
        // "Good".
        if (System.currentTimeMillis() - mSharedVariables.getTimeCheckDraining() > 3600000) {
            mTvStatusBattery.setText("Draining Fast");
            mTvStatusBattery.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            mTvStatusBattery.setText("Good");
            mTvStatusBattery.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }

    private void showInforHome() {
        // The bar animates from empty up to the level. A level of 73 fills 73 of 100 and the
        // percent text reads "73%".
        mProgressAnimation.setFromTo(0f, mBatteryInforService.mLevel);
        mProgressBattery.startAnimation(mProgressAnimation);
        mTvPercentHome.setText(mBatteryInforService.mLevel + "%");
        // The raw value is divided by 10: 315 displays as "31.5°C".
        mTvTempHome.setText(mBatteryInforService.mTemperature / 10.0f + "°C");
        // Estimated minutes grow linearly with the level, using the DataConfig.TIME_REMAIN factor.
        mMinutes = (float) (mBatteryInforService.mLevel * DataConfig.TIME_REMAIN);
    }

    /**
     * Fractions are truncated, not rounded: 367.5 minutes becomes 6 h 7 min.
     */
    private void showTimeLeft(float minutes) {
        int hours = (int) (minutes / 60);
        int min = (int) (minutes - hours * 60);
        mTvHoursHome.setText(String.valueOf(hours));
        mTvMinutesHome.setText(String.valueOf(min));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSharedVariables != null) {
            showDrain();
        }
    }

    @OnClick({R.id.tv_solve_draining_pin, R.id.tv_solve_cooler, R.id.linear_charge, R.id.linear_saver_mode, R.id.linear_cooler, R.id.linear_condition, R.id.btn_optimize, R.id.linear_setting, R.id.linear_repair, R.id.tv_scan_ads})
    public void onClick(View view) {
        Class target = null;
        switch (view.getId()) {
            case R.id.tv_solve_draining_pin:
            case R.id.btn_optimize:
                target = OptimizeActivity.class;
                break;
            case R.id.linear_charge:
                target = FastChargeActivity.class;
                break;
            case R.id.linear_saver_mode:
                target = SaverModeActivity.class;
                break;
            case R.id.linear_cooler:
            case R.id.tv_solve_cooler:
                target = CoolerActivity.class;
                break;
            case R.id.linear_condition:
                target = ConditionActivity.class;
                break;
            case R.id.linear_setting:
                target = SettingsActivity.class;
                break;
            case R.id.linear_repair:
                target = RepairActivity.class;
                break;
            case R.id.tv_scan_ads:
                Utils.openStore("antivirus.threatscannner.security");
                break;
        }
        if (target != null) {
            startActivity(new Intent(this, target));
        }
    }

    @Override
    public void onBackPressed() {
        if (!mSharedVariables.getDontRate()) {
            DialogUtils.showRateDialog(this, mSharedVariables);
        } else {
            super.onBackPressed();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showDialogSetting() {
        // The runtime SDK check is what actually protects older devices; @RequiresApi is only an
        // annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            new MaterialDialog.Builder(this)
                    .title("Important")
                    .content("Need write setting permission to set screen brightness, screen timeout, screen rotation, sound profile")
                    .cancelable(false)
                    .positiveText("OK")
                    .negativeText("Cancel")
                    .onPositive((dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    })
                    .onNegative((dialog, which) -> {
                        // Cancel finishes the activity and then ends the whole process, so the app
                        // cannot run without the permission.
                        finish();
                        System.exit(0);
                    })
                    .show();
        }
    }
}
