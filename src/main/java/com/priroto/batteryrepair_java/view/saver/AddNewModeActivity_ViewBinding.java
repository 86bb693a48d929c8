/*
 * Connects AddNewModeActivity's annotated view fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the whole window by using its decor view as
 * the root. unbind nulls every bound field, and it can succeed only once per binding.
 */
package com.priroto.batteryrepair_java.view.saver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class AddNewModeActivity_ViewBinding implements Unbinder {
  private AddNewModeActivity target;

  @UiThread
  public AddNewModeActivity_ViewBinding(AddNewModeActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewModeActivity_ViewBinding(AddNewModeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name goes into that error message.
    target.mScWifi = Utils.findRequiredViewAsType(source, R.id.sc_wifi, "field 'mScWifi'", SwitchCompat.class);
    target.mScMobileData = Utils.findRequiredViewAsType(source, R.id.sc_mobile_data, "field 'mScMobileData'", SwitchCompat.class);
    target.mScBluetooth = Utils.findRequiredViewAsType(source, R.id.sc_bluetooth, "field 'mScBluetooth'", SwitchCompat.class);
    target.mScSync = Utils.findRequiredViewAsType(source, R.id.sc_sync, "field 'mScSync'", SwitchCompat.class);
    target.mScSound = Utils.findRequiredViewAsType(source, R.id.sc_sound, "field 'mScSound'", SwitchCompat.class);
    target.mTvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'mTvBrightness'", TextView.class);
    target.mTvScreenTimeout = Utils.findRequiredViewAsType(source, R.id.tv_screen_timeout, "field 'mTvScreenTimeout'", TextView.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_mode_name, "field 'mEdName'", EditText.class);
    target.rlBrightness = Utils.findRequiredViewAsType(source, R.id.rl_brightness, "field 'rlBrightness'", RelativeLayout.class);
    target.rlScreenTimeOut = Utils.findRequiredViewAsType(source, R.id.rl_screen_timeout, "field 'rlScreenTimeOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewModeActivity target = this.target;
    // A second unbind call hits this check, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the fields are cleared, so this binding
    // keeps no hold on it afterwards.
    this.target = null;

    target.mScWifi = null;
    target.mScMobileData = null;
    target.mScBluetooth = null;
    target.mScSync = null;
    target.mScSound = null;
    target.mTvBrightness = null;
    target.mTvScreenTimeout = null;
    target.mEdName = null;
    target.rlBrightness = null;
    target.rlScreenTimeOut = null;
  }
}
