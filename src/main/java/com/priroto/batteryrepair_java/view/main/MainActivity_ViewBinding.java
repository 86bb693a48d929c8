package com.priroto.batteryrepair_java.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

/**
 * Binds MainActivity's views and routes its ten clickable views to onClick(View).
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View mViewTvSolveDrainingPin;
  private View mViewTvSolveCooler;
  private View mViewLinearCharge;
  private View mViewLinearSaverMode;
  private View mViewLinearCooler;
  private View mViewLinearCondition;
  private View mViewBtnOptimize;
  private View mViewLinearSetting;
  private View mViewLinearRepair;
  private View mViewTvScanAds;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mTvHoursHome = Utils.findRequiredViewAsType(source, R.id.tv_hours_home, "field 'mTvHoursHome'", TextView.class);
    target.mTvMinutesHome = Utils.findRequiredViewAsType(source, R.id.tv_minutes_home, "field 'mTvMinutesHome'", TextView.class);
    target.mTvPercentHome = Utils.findRequiredViewAsType(source, R.id.tv_percent_home, "field 'mTvPercentHome'", TextView.class);
    target.mTvTempHome = Utils.findRequiredViewAsType(source, R.id.tv_temperature_home, "field 'mTvTempHome'", TextView.class);
    target.mProgressBattery = Utils.findRequiredViewAsType(source, R.id.progress_battery, "field 'mProgressBattery'", ProgressBar.class);
    target.mTvStatusBattery = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatusBattery'", TextView.class);
    target.mTvCoolerContent = Utils.findRequiredViewAsType(source, R.id.tv_cooler_content, "field 'mTvCoolerContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_solve_draining_pin, "method 'onClick'");
    mViewTvSolveDrainingPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_solve_cooler, "method 'onClick'");
    mViewTvSolveCooler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_charge, "method 'onClick'");
    mViewLinearCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_saver_mode, "method 'onClick'");
    mViewLinearSaverMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cooler, "method 'onClick'");
    mViewLinearCooler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_condition, "method 'onClick'");
    mViewLinearCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_optimize, "method 'onClick'");
    mViewBtnOptimize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_setting, "method 'onClick'");
    mViewLinearSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_repair, "method 'onClick'");
    mViewLinearRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_ads, "method 'onClick'");
    mViewTvScanAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHoursHome = null;
    target.mTvMinutesHome = null;
    target.mTvPercentHome = null;
    target.mTvTempHome = null;
    target.mProgressBattery = null;
    target.mTvStatusBattery = null;
    target.mTvCoolerContent = null;

    mViewTvSolveDrainingPin.setOnClickListener(null);
    mViewTvSolveDrainingPin = null;
    mViewTvSolveCooler.setOnClickListener(null);
    mViewTvSolveCooler = null;
    mViewLinearCharge.setOnClickListener(null);
    mViewLinearCharge = null;
    mViewLinearSaverMode.setOnClickListener(null);
    mViewLinearSaverMode = null;
    mViewLinearCooler.setOnClickListener(null);
    mViewLinearCooler = null;
    mViewLinearCondition.setOnClickListener(null);
    mViewLinearCondition = null;
    mViewBtnOptimize.setOnClickListener(null);
    mViewBtnOptimize = null;
    mViewLinearSetting.setOnClickListener(null);
    mViewLinearSetting = null;
    mViewLinearRepair.setOnClickListener(null);
    mViewLinearRepair = null;
    mViewTvScanAds.setOnClickListener(null);
    mViewTvScanAds = null;
  }
}
