/*
 * Connects ConditionActivity's label fields to views in its layout and disconnects them again. A
 * constructor looks up each required view by id under a root view and writes it straight into the
 * activity's package-visible fields. unbind later clears them all to null. Each binder instance is
 * single-use: after unbind its target is null, and a second unbind throws.
 */
package com.priroto.batteryrepair_java.view.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class ConditionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign of a repeated
   * call.
   */
  private ConditionActivity target;

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from its description string, when the id is absent
    // under source or the view found is not a TextView; fields assigned before the failing one
    // stay set.
    target.mTvCurrentCapacity = Utils.findRequiredViewAsType(source, R.id.tv_current_capacity, "field 'mTvCurrentCapacity'", TextView.class);
    target.mTvMaxCapacity = Utils.findRequiredViewAsType(source, R.id.tv_max_capacity, "field 'mTvMaxCapacity'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mTvHealthyStatus = Utils.findRequiredViewAsType(source, R.id.tv_healthy_status, "field 'mTvHealthyStatus'", TextView.class);
    target.mTvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'mTvVoltage'", TextView.class);
    target.mTvTechnology = Utils.findRequiredViewAsType(source, R.id.tv_technology, "field 'mTvTechnology'", TextView.class);
    target.mTvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'mTvSleep'", TextView.class);
    target.mTvPhoneCall = Utils.findRequiredViewAsType(source, R.id.tv_phone_call, "field 'mTvPhoneCall'", TextView.class);
    target.mTvBrowsing = Utils.findRequiredViewAsType(source, R.id.tv_browsing, "field 'mTvBrowsing'", TextView.class);
    target.mTvMovie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'mTvMovie'", TextView.class);
    target.mTvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'mTvMusic'", TextView.class);
    target.mTv2dGame = Utils.findRequiredViewAsType(source, R.id.tv_2d_game, "field 'mTv2dGame'", TextView.class);
    target.mTv3dGame = Utils.findRequiredViewAsType(source, R.id.tv_3d_game, "field 'mTv3dGame'", TextView.class);
    target.mTvReadBook = Utils.findRequiredViewAsType(source, R.id.tv_read_book, "field 'mTvReadBook'", TextView.class);
    target.mTvGPS = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mTvGPS'", TextView.class);
    target.mTvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'mTvTakePhoto'", TextView.class);
    target.mTvRecordVideo = Utils.findRequiredViewAsType(source, R.id.tv_record_video, "field 'mTvRecordVideo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing the views makes any later
    // unbind reach the IllegalStateException check.
    ConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to any of the seventeen bound
    // views.
    target.mTvCurrentCapacity = null;
    target.mTvMaxCapacity = null;
    target.mTvTemperature = null;
    target.mTvHealthyStatus = null;
    target.mTvVoltage = null;
    target.mTvTechnology = null;
    target.mTvSleep = null;
    target.mTvPhoneCall = null;
    target.mTvBrowsing = null;
    target.mTvMovie = null;
    target.mTvMusic = null;
    target.mTv2dGame = null;
    target.mTv3dGame = null;
    target.mTvReadBook = null;
    target.mTvGPS = null;
    target.mTvTakePhoto = null;
    target.mTvRecordVideo = null;
  }
}
