/*
 * A form for defining a custom battery saver mode. It collects switch states, a brightness level,
 * a screen timeout and a name. Brightness and timeout are chosen in dialogs whose views are
 * inflated once in initView and reused each time the dialog opens. The remembered radio id is
 * re-checked on every opening, so a cancelled change does not stay selected. The add menu item
 * checks that the name is not blank, then builds a BatterySaver and saves it through
 * DatabaseManager off the main thread. On success it sets RESULT_OK and closes the screen.
 */
package com.priroto.batteryrepair_java.view.saver;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.view.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddNewModeActivity extends BaseActivity {
    @BindView(R.id.sc_wifi)
    SwitchCompat mScWifi;
    @BindView(R.id.sc_mobile_data)
    SwitchCompat mScMobileData;
    @BindView(R.id.sc_bluetooth)
    SwitchCompat mScBluetooth;
    @BindView(R.id.sc_sync)
    SwitchCompat mScSync;
    @BindView(R.id.sc_sound)
    SwitchCompat mScSound;
    @BindView(R.id.tv_brightness)
    TextView mTvBrightness;
    @BindView(R.id.tv_screen_timeout)
    TextView mTvScreenTimeout;
    @BindView(R.id.ed_mode_name)
    EditText mEdName;
    /**
     * Radio button ids of the last confirmed choices, shown again each time a dialog opens. They
     * are set in initView to rb_50 and rb_15_secs to match the defaults below.
     */
    private int mIdBrightness, mIdScreenTimeOut;
    /**
     * Brightness is a percentage, and the auto option stores 0. The screen timeout is in
     * milliseconds, so 15000 is 15 seconds.
     */
    private int mBrightness = 50, mScreenTimeOut = 15000;
    @BindView(R.id.rl_brightness)
    RelativeLayout rlBrightness;
    @BindView(R.id.rl_screen_timeout)
    RelativeLayout rlScreenTimeOut;
    @Inject
    DatabaseManager mDatabaseManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_mode;
    }

    @Override
    protected String title() {
        return "Add New Mode";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatteryApplication.getInstance().getAppComponent().plus(new ActivityModule(this)).inject(this);
        initView();
    }

    private void initView() {
        // Inflated once, outside the click listener, so the same RadioGroup and its selection are
        // used by every brightness dialog.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_brightness, null);
        RadioGroup rgBrightness = customView.findViewById(R.id.rg_brightness);
        RadioButton rb50 = customView.findViewById(R.id.rb_50);
        mIdBrightness = rb50.getId();
        View customViewScreenTimeOut = LayoutInflater.from(this).inflate(R.layout.dialog_screent_timeout, null);
        RadioGroup rgScreenTimeOut = customViewScreenTimeOut.findViewById(R.id.rg_screen_timeout);
        RadioButton rb15Secs = customViewScreenTimeOut.findViewById(R.id.rb_15_secs);
        mIdScreenTimeOut = rb15Secs.getId();
        rlBrightness.setOnClickListener(view -> {
            // Resets the group to the last confirmed id. Without this, a choice made and then
            // cancelled would still be selected the next time the dialog opens.
            rgBrightness.check(mIdBrightness);
            new MaterialDialog.Builder(this)
                    .customView(customView, false)
                    .title("Brightness")
                    .positiveText("Ok")
                    .negativeText("Cancel")
                    .positiveColor(getResources().getColor(R.color.blue))
                    .negativeColor(getResources().getColor(R.color.red))
                    .onPositive((dialog, which) -> {
                        // The id is stored before the switch. An id that matches no case, such as
                        // -1 when nothing is checked, leaves mBrightness at its previous value but
                        // is still re-checked next time.
                        mIdBrightness = rgBrightness.getCheckedRadioButtonId();
                        switch (mIdBrightness) {
                            case R.id.rb_auto:
                                mBrightness = 0;
                                break;
                            case R.id.rb_10:
                                mBrightness = 10;
                                break;
                            case R.id.rb_20:
                                mBrightness = 20;
                                break;
                            case R.id.rb_30:
                                mBrightness = 30;
                                break;
                            case R.id.rb_50:
                                mBrightness = 50;
                                break;
                            case R.id.rb_80:
                                mBrightness = 80;
                                break;
                            case R.id.rb_100:
                                mBrightness = 100;
                                break;
                        }
                        // The label is refreshed only on Ok, so it always shows the value that
                        // will be saved.
                        mTvBrightness.setText(mBrightness + "%");
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        });

        rlScreenTimeOut.setOnClickListener(view -> {
            // Same reset as for brightness: the group shows the last confirmed timeout rather than
            // an earlier cancelled pick.
            rgScreenTimeOut.check(mIdScreenTimeOut);
            new MaterialDialog.Builder(this)
                    .customView(customViewScreenTimeOut, false)
                    .title("Screen TimeOut")
                    .positiveText("Ok")
                    .negativeText("Cancel")
                    .positiveColor(getResources().getColor(R.color.blue))
                    .negativeColor(getResources().getColor(R.color.red))
                    .onPositive((dialog, which) -> {
                        mIdScreenTimeOut = rgScreenTimeOut.getCheckedRadioButtonId();
                        // Each case sets both the millisecond value and its label. An unmatched id
                        // changes neither, so the two stay consistent.
                        switch (mIdScreenTimeOut) {
                            case R.id.rb_15_secs:
                                mScreenTimeOut = 15000;
                                mTvScreenTimeout.setText("15 secs");
                                break;
                            case R.id.rb_30_secs:
                                mScreenTimeOut = 30000;
                                mTvScreenTimeout.setText("30 secs");
                                break;
                            case R.id.rb_1_min:
                                mScreenTimeOut = 60000;
                                mTvScreenTimeout.setText("1 min");
                                break;
                            case R.id.rb_2_mins:
                                mScreenTimeOut = 120000;
                                mTvScreenTimeout.setText("2 mins");
                                break;
                            case R.id.rb_5_mins:
                                mScreenTimeOut = 300000;
                                mTvScreenTimeout.setText("5 mins");
                                break;
                            case R.id.rb_10_mins:
                                mScreenTimeOut = 600000;
                                mTvScreenTimeout.setText("10 mins");
                                break;
                            case R.id.rb_30_mins:
                                mScreenTimeOut = 1800000;
                                mTvScreenTimeout.setText("30 mins");
                                break;
                        }

                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    }).show();

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_new_mode, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            boolean isValid = true;
            // The name is trimmed before the check, so a name made only of spaces is rejected as
            // well. The toast is the only feedback, and nothing is saved.
            if (mEdName.getText() == null || TextUtils.isEmpty(mEdName.getText().toString().trim())) {
                isValid = false;
                Toast.makeText(this, "Mode name is required", Toast.LENGTH_SHORT).show();
            }

            if (isValid) {
                // The arguments follow the constructor's parameter order, which is not the order
                // the switch fields are declared in. Any change to one must be matched in the
                // other. The name is trimmed again so the stored name has no outer spaces.
                BatterySaver appItem = new BatterySaver(mScWifi.isChecked(), mBrightness, mScreenTimeOut, mScBluetooth.isChecked(),
                        mScMobileData.isChecked(), mScSync.isChecked(), mScSound.isChecked(), false, mEdName.getText().toString().trim(), "Customize");

                // The save runs on the io scheduler, and the result is handled on the main thread.
                // An error shows a toast and becomes an empty stream, so there is no result and
                // the screen stays open.
                mDatabaseManager.saveApp(appItem)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Toast.makeText(this, "The new mode could not be added", Toast.LENGTH_SHORT).show())
                        .onErrorResumeNext(throwable -> {
                            // Swallowing the error here means the subscriber below never gets an
                            // onError call. The screen then simply stays open for another try.
                            return Observable.empty();
                        })
                        .subscribe(appDetailsModel -> {
                            Toast.makeText(this, "Added the new mode was successfully", Toast.LENGTH_SHORT).show();
                            // The result is set before finish so the calling screen can tell that
                            // a mode was added.
                            setResult(RESULT_OK);
                            finish();
                        });
            }

        } else if (item.getItemId() == android.R.id.home) {
            // Closing through the home button sets no result, so the caller gets the default
            // cancelled result.
            finish();
        }
        // True is returned for every item, so the activity consumes every menu event, including
        // ones it does not handle.
        return true;
    }
}
