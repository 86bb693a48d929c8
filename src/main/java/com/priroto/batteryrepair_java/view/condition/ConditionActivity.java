/*
 * Shows battery readings from the running BatteryInforService and estimated durations for everyday
 * activities. onCreate takes the service's static instance and turns one BatteryCalc
 * remaining-time figure into a base value. It passes that value to initTimeRemaining, which fills
 * every label and formats each scaled duration through convertMinutes. Back presses and menu-item
 * presses call onInterstitialAdLoaded before the default handling runs.
 */
package com.priroto.batteryrepair_java.view.condition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.service.BatteryInforService;
import com.priroto.batteryrepair_java.util.battery.BatteryCalc;
import com.priroto.batteryrepair_java.view.base.BaseActivity;

public class ConditionActivity extends BaseActivity {

    /**
     * Every TextView below is assigned by ConditionActivity_ViewBinding from these layout ids and
     * set back to null by its unbind, so each is usable only while bound.
     */
    @BindView(R.id.tv_current_capacity)
    TextView mTvCurrentCapacity;
    @BindView(R.id.tv_max_capacity)
    TextView mTvMaxCapacity;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_healthy_status)
    TextView mTvHealthyStatus;
    @BindView(R.id.tv_voltage)
    TextView mTvVoltage;
    @BindView(R.id.tv_technology)
    TextView mTvTechnology;
    @BindView(R.id.tv_sleep)
    TextView mTvSleep;
    @BindView(R.id.tv_phone_call)
    TextView mTvPhoneCall;
    @BindView(R.id.tv_browsing)
    TextView mTvBrowsing;
    @BindView(R.id.tv_movie)
    TextView mTvMovie;
    @BindView(R.id.tv_music)
    TextView mTvMusic;
    @BindView(R.id.tv_2d_game)
    TextView mTv2dGame;
    @BindView(R.id.tv_3d_game)
    TextView mTv3dGame;
    @BindView(R.id.tv_read_book)
    TextView mTvReadBook;
    @BindView(R.id.tv_gps)
    TextView mTvGPS;
    @BindView(R.id.tv_take_photo)
    TextView mTvTakePhoto;
    @BindView(R.id.tv_record_video)
    TextView mTvRecordVideo;

    /**
     * Points at the shared service object; this activity reads its fields and methods but neither
     * creates nor stops it.
     */
    private BatteryInforService mInforService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition;
    }

    @Override
    protected String title() {
        return "Battery Details";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mInforService is taken from the service's static instance. Without it (the process was
        // restored here) the splash starts the service and opens Home.
        if (BatteryInforService.sBatteryInforService != null) {
            mInforService = BatteryInforService.sBatteryInforService;
        } else {
            handOverToSplash();
            return;
        }
        // Only element 0 of the array from getBatteryRemainTime is used, computed from the
        // service's level and scale with a final argument of 0.
        int timeSleepRemaining = BatteryCalc.getBatteryRemainTime(this, mInforService.mLevel, mInforService.mScale, 0)[0];
        // The cast to int drops the fraction: a base of 100 with mIncreaPercent 1.0 gives 100 ×
        // 62.8 = 6280.
        initTimeRemaining((int) (timeSleepRemaining * mInforService.mIncreaPercent * 62.8f));
    }

    // Each usage estimate is the remaining time scaled by a fixed factor.
    private void initTimeRemaining(int sleep) {
        mTvCurrentCapacity.setText(mInforService.getBatteryCapacity());
        mTvMaxCapacity.setText(mInforService.getBatteryCapacity());
        // Dividing by 10 and by 1000 means a stored 325 shows as 32.5°C and a stored 4200 as 4.2
        // V; both capacity labels get the same getBatteryCapacity string.
        mTvTemperature.setText(mInforService.mTemperature / 10.0f + "°C");
        mTvHealthyStatus.setText(mInforService.getHealthString());
        mTvVoltage.setText(mInforService.mVoltage / 1000.0 + " V");
        mTvTechnology.setText(mInforService.mTechnology);
        // With sleep = 6280, 6280 × 0.6 = 3768 minutes, which convertMinutes prints as "62 h 48
        // m"; each line truncates its own product to int, whether the factor is a float or a
        // double literal.
        mTvSleep.setText(convertMinutes((int) (sleep * 0.6f)));
        mTvPhoneCall.setText(convertMinutes((int) (sleep * 0.435f)));
        mTvBrowsing.setText(convertMinutes((int) (sleep * 0.295f)));
        mTvMovie.setText(convertMinutes((int) (sleep * 0.4302f)));
        mTvMusic.setText(convertMinutes((int) (sleep * 0.4597f)));
        mTv2dGame.setText(convertMinutes((int) (sleep * 0.42512f)));
        mTv3dGame.setText(convertMinutes((int) (sleep * 0.3065)));
        mTvReadBook.setText(convertMinutes((int) (sleep * 0.4775)));
        mTvGPS.setText(convertMinutes((int) (sleep * 0.56596)));
        mTvTakePhoto.setText(convertMinutes((int) (sleep * 0.5335)));
        mTvRecordVideo.setText(convertMinutes((int) (sleep * 0.5081f)));
    }

    /**
     * Splits a minute count by integer division and remainder, padding the minutes to two digits:
     * 125 gives "2 h 05 m" and 0 gives "0 h 00 m".
     */
    public String convertMinutes(int t) {
        int minutes = t % 60;
        return t / 60 + " h " + String.format("%02d", minutes) + " m";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ad hook runs first, then the inherited handler decides the returned result.
        onInterstitialAdLoaded();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same order as the menu path: ad hook first, then the normal back navigation.
        onInterstitialAdLoaded();
        super.onBackPressed();
    }
}
