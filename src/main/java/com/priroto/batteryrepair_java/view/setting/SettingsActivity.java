/*
 * Shows and edits the settings kept in SharedVariables: the power-indicator switch, the low-power
 * switch, the low-power level, the mode to apply and the shortcut flag. The power-indicator switch
 * also starts or stops PowerIndicatorService. onCreate injects the fields before reading any
 * setting and fills each row. It then loads the saved modes off the main thread and redraws the
 * mode row when they arrive. Every click goes through one handler, which switches on the view id
 * and writes the new value straight to SharedVariables.
 */
package com.priroto.batteryrepair_java.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.service.PowerIndicatorService;
import com.priroto.batteryrepair_java.util.SupportAction;
import com.priroto.batteryrepair_java.view.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The power indicator, the low-power mode that BatteryInforService applies (on/off, the level
 * and the saved mode) and the home-screen shortcut to ShortCutActivity.
 */
public class SettingsActivity extends BaseActivity {
    /**
     * The level dialog lists these in order and its item position indexes this array, so labels
     * and stored values must keep the same order.
     */
    private static final int[] LOW_POWER_LEVELS = {5, 10, 15, 20, 30, 50};

    @BindView(R.id.sc_power_indicator)
    SwitchCompat mScPowerIndicator;
    @BindView(R.id.sc_low_power)
    SwitchCompat mScLowPower;
    @BindView(R.id.tv_when_power)
    TextView mTvWhenPower;
    @BindView(R.id.tv_low_mode)
    TextView mTvLowMode;
    @BindView(R.id.tv_shortcut)
    TextView mTvShortcut;
    @Inject
    SharedVariables mSharedVariables;
    @Inject
    DatabaseManager mDatabaseManager;
    @Inject
    SupportAction mSupportAction;
    /**
     * Starts empty so that showLowMode can run before the database answers; until then the row
     * reads "none".
     */
    private List<BatterySaver> mBatterySavers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected String title() {
        return "Settings";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the reads below, because the @Inject fields stay null until
        // injectMembers sets them.
        BatteryApplication.getInstance().getAppComponent().plus(new ActivityModule(this)).inject(this);
        mScPowerIndicator.setChecked(mSharedVariables.getPowerIndicator());
        mScLowPower.setChecked(mSharedVariables.getLowPower());
        mTvWhenPower.setText("Low power level: " + mSharedVariables.getWhenPower() + "%");
        showLowMode();
        showShortcut();
        // The modes are read on a new thread but delivered on the main thread, because the
        // callback writes to a TextView.
        addDisposable(mDatabaseManager.getApps()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(batterySavers -> {
                    mBatterySavers = batterySavers;
                    showLowMode();
                }));
    }

    @OnClick({R.id.sc_power_indicator, R.id.sc_low_power, R.id.tv_when_power, R.id.tv_low_mode, R.id.tv_shortcut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_power_indicator:
                // The click arrives after the switch has toggled, so isChecked already gives the
                // new value that is stored and acted on.
                mSharedVariables.putPowerIndicator(mScPowerIndicator.isChecked());
                Intent intent = new Intent(this, PowerIndicatorService.class);
                if (mScPowerIndicator.isChecked()) {
                    startService(intent);
                } else {
                    stopService(intent);
                }
                break;
            case R.id.sc_low_power:
                mSharedVariables.putLowPower(mScLowPower.isChecked());
                break;
            case R.id.tv_when_power:
                List<String> levels = new ArrayList<>();
                for (int level : LOW_POWER_LEVELS) {
                    levels.add(level + "%");
                }
                new MaterialDialog.Builder(this)
                        .title("Low power level")
                        .items(levels)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            // Position maps straight into LOW_POWER_LEVELS: tapping the third
                            // item, "15%", stores 15 and shows "Low power level: 15%".
                            mSharedVariables.putWhenPower(LOW_POWER_LEVELS[position]);
                            mTvWhenPower.setText("Low power level: " + text);
                        })
                        .show();
                break;
            case R.id.tv_low_mode:
                List<String> titles = new ArrayList<>();
                for (BatterySaver batterySaver : mBatterySavers) {
                    titles.add(batterySaver.title);
                }
                new MaterialDialog.Builder(this)
                        .title("Mode to apply")
                        .items(titles)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            // Only the list position is stored; showLowMode maps it back to a
                            // title through the current list.
                            mSharedVariables.putLowModePos(position);
                            showLowMode();
                        })
                        .show();
                break;
            case R.id.tv_shortcut:
                // The flag stored is whatever createShortcut returns, and showShortcut reads it
                // back from SharedVariables.
                mSharedVariables.putShortcut(mSupportAction.createShortcut());
                showShortcut();
                break;
        }
    }

    /**
     * A stored position at or past the list's end shows "none". For example, position 2 with two
     * modes loaded, or any position before the load finishes.
     */
    private void showLowMode() {
        int position = mSharedVariables.getLowModePos();
        mTvLowMode.setText("Mode to apply: "
                + (position < mBatterySavers.size() ? mBatterySavers.get(position).title : "none"));
    }

    private void showShortcut() {
        mTvShortcut.setText(mSharedVariables.getShortcut() ? "Shortcut created" : "Create shortcut");
    }
}
