/*
 * Runs a two-stage check-then-fix flow over the cells built by OptimizerManager and shows the
 * results in dialogs. initData lays out one CellView per cell in rows of 20. The first tap on the
 * button runs each cell's test in order. When they finish, the low, inactive and healthy counts
 * from the manager's CellRepair drive a summary dialog. Fixing then runs each cell's fix in order
 * and ends in a dialog that closes the screen. mState decides what a button tap does: STATE_START
 * runs the tests, STATE_STARTING starts fixing, and STATE_OPTIMIZING ignores taps.
 */
package com.priroto.batteryrepair_java.view.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.model.Cell;
import com.priroto.batteryrepair_java.model.CellRepair;
import com.priroto.batteryrepair_java.model.CellView;
import com.priroto.batteryrepair_java.view.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RepairActivity extends BaseActivity {
    @BindView(R.id.rows)
    LinearLayout rows;
    @BindView(R.id.btn_optimize)
    Button mBtnOptimize;
    /**
     * Replaced by the manager's CellRepair once all tests complete, so showDialogResult always
     * reads the counts of the run that just finished.
     */
    private CellRepair mCellRepair = new CellRepair();
    private TextView mTvLow;
    private TextView mTvInActive;
    private TextView mTvHealthy;
    private TextView mTvPerLow;
    private TextView mTvPerInActive;
    private TextView mTvPerHealthy;
    private int mRandom = -1;
    private State mState = State.STATE_START;
    /**
     * Holds the same index as the manager's cell array: mCells[i] is the view of cells[i].
     */
    private CellView[] mCells;
    OptimizerManager mOptimizerManager;
    @Inject
    SharedVariables mSharedVariables;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected String title() {
        return "Repair";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = registInterstitialAd();
        // Injection must come before the manager is built, because the OptimizerManager
        // constructor reads mSharedVariables at once.
        BatteryApplication.getInstance().getAppComponent().plus(new ActivityModule(this)).inject(this);
        mOptimizerManager = new OptimizerManager(mSharedVariables);
        // initData needs the manager's cells, so it runs only after the manager exists.
        initData();
    }

    private void initData() {
        LinearLayout linearLayout = null;
        Cell[] cells = mOptimizerManager.getCells();
        mCells = new CellView[cells.length];
        for (int i = 0; i < cells.length; i++) {
            Cell cell = cells[i];
            // Start a new row every 20 cells
            if (i % 20 == 0) {
                mRandom = -1;

                linearLayout = new LinearLayout(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = 10;
                params.bottomMargin = 10;
                linearLayout.setLayoutParams(params);
                rows.addView(linearLayout);
            }


            mCells[i] = new CellView(linearLayout.getContext(), cell);

            linearLayout.addView(mCells[i]);
        }
    }

    @OnClick(R.id.btn_optimize)
    public void onClick() {
        if (mState == State.STATE_START) {
            // The button stays disabled until every test has completed, which stops a second run
            // from starting while one is still in progress.
            mBtnOptimize.setEnabled(false);
            mBtnOptimize.setText("CHECKING");
            List<Observable<Integer>> lists = new ArrayList<>();
            for (CellView test : mCells) {
                lists.add(test.test());
            }
            // Observable.concat subscribes to each test only after the previous one completes, so
            // cells are checked one at a time in layout order. The completion block runs once,
            // after the last cell.
            addDisposable(Observable.concat(Observable.fromIterable(lists))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(__ -> {
                    }, throwable -> {

                    }, () -> {
                        mCellRepair = mOptimizerManager.mCellRepair;
                        mBtnOptimize.setText("Optimize");
                        mBtnOptimize.setEnabled(true);
                        // After this, a tap on the button (now labelled Optimize) calls
                        // fixProblems instead of testing again.
                        mState = State.STATE_STARTING;
                        showDialogResult();
                    }));
        } else if (mState == State.STATE_STARTING) {
            fixProblems();
        }
    }

    private void fixProblems() {
        // The state is set first, so taps made while the fixes run do nothing in onClick.
        mState = State.STATE_OPTIMIZING;
        List<Observable<Integer>> lists = new ArrayList<>();
        for (CellView fix : mCells) {
            lists.add(fix.fix());
        }

        // The fixes run one after another, in cell order, for the same reason as the tests. The
        // final dialog appears only after the last fix completes.
        addDisposable(Observable.concat(Observable.fromIterable(lists))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, throwable -> {

                }, () -> {
                    showDialogFixed();
                }));
    }

    private void showDialogFixed() {
        new MaterialDialog.Builder(this)
                .title("Information")
                .content("All problems were fixed")
                .positiveText("Ok")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // Closes the activity after the user confirms, so each visit handles only one
                    // repair.
                    finish();
                }).show();
    }

    private void showDialogResult() {
        onInterstitialAdLoaded();
        // Only the low and inactive counts decide this branch, and the healthy count plays no
        // part. When both are zero, the Ok button closes the screen without offering a fix.
        if (mCellRepair.inactive == 0 && mCellRepair.low == 0) {
            new MaterialDialog.Builder(this)
                    .title("Information")
                    .content("No problems were found")
                    .positiveText("Ok")
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        } else {
            // Inflated without a parent because the dialog hosts it as its custom view.
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_repair_result, null, false);
            mTvLow = view.findViewById(R.id.tv_low);
            mTvInActive = view.findViewById(R.id.tv_inactive);
            mTvHealthy = view.findViewById(R.id.tv_healthy);
            mTvPerLow = view.findViewById(R.id.tv_percent_low);
            mTvPerInActive = view.findViewById(R.id.tv_percent_inactive);
            mTvPerHealthy = view.findViewById(R.id.tv_percent_healthy);

            // The format receives the count first and the total of 200 second, and the string
            // resource must take its arguments in that order.
            mTvLow.setText(String.format(getString(R.string.result_repair_low), mCellRepair.low, OptimizerManager.CELLS_AMOUNT));
            mTvInActive.setText(String.format(getString(R.string.result_repair_inactive), mCellRepair.inactive, OptimizerManager.CELLS_AMOUNT));
            mTvHealthy.setText(String.format(getString(R.string.result_repair_healthy), mCellRepair.healthy, OptimizerManager.CELLS_AMOUNT));

            // Rounded to the nearest percent. For example, 37 low cells give 3700 / 200 = 18.5,
            // shown as 19%.
            mTvPerLow.setText(Math.round((mCellRepair.low * 100) / (float) OptimizerManager.CELLS_AMOUNT) + "%");
            // Each percentage is rounded on its own, so the three may not add up to 100. For
            // example, 37 low, 37 inactive and 126 healthy show as 19%, 19% and 63%, which add up
            // to 101.
            mTvPerInActive.setText(Math.round((mCellRepair.inactive * 100) / (float) OptimizerManager.CELLS_AMOUNT) + "%");
            mTvPerHealthy.setText(Math.round((mCellRepair.healthy * 100) / (float) OptimizerManager.CELLS_AMOUNT) + "%");

            new MaterialDialog.Builder(this)
                    .customView(view, false)
                    .title("TEST SUMMARY")
                    .positiveText("FIX PROBLEMS")
                    .negativeText("CANCEL")
                    .positiveColor(getResources().getColor(R.color.blue))
                    .negativeColor(getResources().getColor(R.color.red))
                    .onPositive((dialog, which) -> {
                        fixProblems();
                        // Stored when fixing starts. A relaunch within 15 minutes then builds its
                        // cells with new Cell(Cell.STATE_GOOD).
                        mSharedVariables.putLastTimeRepair(System.currentTimeMillis());
                    })
                    .onNegative((dialog, which) -> {
                        // Cancelling leaves mState at STATE_STARTING, so the Optimize button can
                        // still start the fixes later.
                        dialog.dismiss();
                    }).show();
        }
    }

    /**
     * The states only move forward: START, then STARTING after the tests, then OPTIMIZING once
     * fixing begins.
     */
    enum State {
        STATE_START,
        STATE_STARTING,
        STATE_OPTIMIZING
    }
}
