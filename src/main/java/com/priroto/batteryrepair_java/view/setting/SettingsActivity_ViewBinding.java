/*
 * The constructor finds each of the five rows by id, casts it into the activity's field and
 * attaches a debouncing click listener. unbind undoes both steps: it nulls the activity's fields
 * and then detaches the listeners. All five listeners forward to the same onClick.
 */
package com.priroto.batteryrepair_java.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

/**
 * Binds SettingsActivity's rows; each is both a field and a click routed to onClick(View).
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;
  /**
   * Kept here apart from the activity's fields, because unbind still needs these views to detach
   * listeners after it has nulled those fields.
   */
  private View mViewScPowerIndicator;
  private View mViewScLowPower;
  private View mViewTvWhenPower;
  private View mViewTvLowMode;
  private View mViewTvShortcut;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view has another type. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sc_power_indicator, "field 'mScPowerIndicator' and method 'onClick'");
    target.mScPowerIndicator = Utils.castView(view, R.id.sc_power_indicator, "field 'mScPowerIndicator'", SwitchCompat.class);
    mViewScPowerIndicator = view;
    // DebouncingOnClickListener ignores clicks on any bound view until a post to the main thread
    // re-enables them, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onClick, which tells the rows apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_low_power, "field 'mScLowPower' and method 'onClick'");
    target.mScLowPower = Utils.castView(view, R.id.sc_low_power, "field 'mScLowPower'", SwitchCompat.class);
    mViewScLowPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_when_power, "field 'mTvWhenPower' and method 'onClick'");
    target.mTvWhenPower = Utils.castView(view, R.id.tv_when_power, "field 'mTvWhenPower'", TextView.class);
    mViewTvWhenPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low_mode, "field 'mTvLowMode' and method 'onClick'");
    target.mTvLowMode = Utils.castView(view, R.id.tv_low_mode, "field 'mTvLowMode'", TextView.class);
    mViewTvLowMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shortcut, "field 'mTvShortcut' and method 'onClick'");
    target.mTvShortcut = Utils.castView(view, R.id.tv_shortcut, "field 'mTvShortcut'", TextView.class);
    mViewTvShortcut = view;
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
    SettingsActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScPowerIndicator = null;
    target.mScLowPower = null;
    target.mTvWhenPower = null;
    target.mTvLowMode = null;
    target.mTvShortcut = null;

    // Removing each listener drops the anonymous class, and with it that class's captured
    // reference to the final target activity.
    mViewScPowerIndicator.setOnClickListener(null);
    mViewScPowerIndicator = null;
    mViewScLowPower.setOnClickListener(null);
    mViewScLowPower = null;
    mViewTvWhenPower.setOnClickListener(null);
    mViewTvWhenPower = null;
    mViewTvLowMode.setOnClickListener(null);
    mViewTvLowMode = null;
    mViewTvShortcut.setOnClickListener(null);
    mViewTvShortcut = null;
  }
}
