/*
 * Binds FastChargeActivity's view fields to views found in a source hierarchy and wires the save
 * button to onClick. The constructor fills every field at once. unbind may be called only once;
 * afterwards the activity's view fields and the button's listener are null.
 */
package com.priroto.batteryrepair_java.view.charger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class FastChargeActivity_ViewBinding implements Unbinder {
  private FastChargeActivity target;

  private View mViewSave;

  @UiThread
  public FastChargeActivity_ViewBinding(FastChargeActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastChargeActivity_ViewBinding(final FastChargeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // string names the field in that error.
    target.mTvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast_charge, "field 'mTvFast'", TextView.class);
    target.mTvFull = Utils.findRequiredViewAsType(source, R.id.tv_full_charge, "field 'mTvFull'", TextView.class);
    target.mTvTrickle = Utils.findRequiredViewAsType(source, R.id.tv_trickle_charge, "field 'mTvTrickle'", TextView.class);
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'mTvMinutes'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'mTvChargeType'", TextView.class);
    target.mWaveFast = Utils.findRequiredViewAsType(source, R.id.wave_fast_charge, "field 'mWaveFast'", WaveLoadingView.class);
    target.mWaveFull = Utils.findRequiredViewAsType(source, R.id.wave_full_charge, "field 'mWaveFull'", WaveLoadingView.class);
    target.mWaveTrickle = Utils.findRequiredViewAsType(source, R.id.wave_trickle_charge, "field 'mWaveTrickle'", WaveLoadingView.class);
    target.mViewFullCharge = Utils.findRequiredView(source, R.id.view_full_charge, "field 'mViewFullCharge'");
    target.mViewFastCharge = Utils.findRequiredView(source, R.id.view_fast_charge, "field 'mViewFastCharge'");
    target.mScWifi = Utils.findRequiredViewAsType(source, R.id.sc_wifi, "field 'mScWifi'", SwitchCompat.class);
    target.mScMobileData = Utils.findRequiredViewAsType(source, R.id.sc_mobile_data, "field 'mScMobileData'", SwitchCompat.class);
    target.mScBluetooth = Utils.findRequiredViewAsType(source, R.id.sc_bluetooth, "field 'mScBluetooth'", SwitchCompat.class);
    target.mScSync = Utils.findRequiredViewAsType(source, R.id.sc_sync, "field 'mScSync'", SwitchCompat.class);
    target.mScBrightness = Utils.findRequiredViewAsType(source, R.id.sc_brightness, "field 'mScBrightness'", SwitchCompat.class);
    target.mScSetting = Utils.findRequiredViewAsType(source, R.id.sc_setting, "field 'mScSetting'", SwitchCompat.class);
    target.mProgressBattery = Utils.findRequiredViewAsType(source, R.id.progress_battery, "field 'mProgressBattery'", ProgressBar.class);
    View view;
    // The string names the onClick method so that a missing button is reported against it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    mViewSave = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap
    // triggers only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastChargeActivity target = this.target;
    // A second call throws here instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mTvFast = null;
    target.mTvFull = null;
    target.mTvTrickle = null;
    target.mTvHours = null;
    target.mTvMinutes = null;
    target.mTvLevel = null;
    target.mTvChargeType = null;
    target.mWaveFast = null;
    target.mWaveFull = null;
    target.mWaveTrickle = null;
    target.mViewFullCharge = null;
    target.mViewFastCharge = null;
    target.mScWifi = null;
    target.mScMobileData = null;
    target.mScBluetooth = null;
    target.mScSync = null;
    target.mScBrightness = null;
    target.mScSetting = null;
    target.mProgressBattery = null;

    // Removing the listener drops the button's reference back to target through the anonymous
    // class.
    mViewSave.setOnClickListener(null);
    mViewSave = null;
  }
}
