/*
 * Connects CoolerActivity's image, page and icon fields to views in its layout by id, and clears
 * them later. Construction looks up every required view under a root and assigns it to the
 * matching activity field. unbind nulls those fields and drops the target, so a second call on the
 * same binder throws.
 */
package com.priroto.batteryrepair_java.view.cooler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class CoolerActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null here marks a binder that has already been cleared.
   */
  private CoolerActivity target;

  @UiThread
  public CoolerActivity_ViewBinding(CoolerActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoolerActivity_ViewBinding(CoolerActivity target, View source) {
    this.target = target;

    // Each field gets the view cast to its declared ImageView, LinearLayout or RelativeLayout
    // type; a missing id or a view of another type makes the lookup throw with the given field
    // description.
    target.mIvScanIn = Utils.findRequiredViewAsType(source, R.id.iv_scan_in, "field 'mIvScanIn'", ImageView.class);
    target.mIvScanOut = Utils.findRequiredViewAsType(source, R.id.iv_scan_out, "field 'mIvScanOut'", ImageView.class);
    target.mIvCool = Utils.findRequiredViewAsType(source, R.id.iv_cool_cpu, "field 'mIvCool'", ImageView.class);
    target.mPage1 = Utils.findRequiredViewAsType(source, R.id.page_1, "field 'mPage1'", LinearLayout.class);
    target.mPage2 = Utils.findRequiredViewAsType(source, R.id.page_2, "field 'mPage2'", RelativeLayout.class);
    target.mPage3 = Utils.findRequiredViewAsType(source, R.id.page_3, "field 'mPage3'", LinearLayout.class);
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'mIvIcon1'", ImageView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'mIvIcon2'", ImageView.class);
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'mIvIcon3'", ImageView.class);
    target.mIvIcon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'mIvIcon4'", ImageView.class);
    target.mIvIcon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'mIvIcon5'", ImageView.class);
    target.mIvIcon6 = Utils.findRequiredViewAsType(source, R.id.icon6, "field 'mIvIcon6'", ImageView.class);
    target.mIvVacuumCleaner = Utils.findRequiredViewAsType(source, R.id.img_vacuum_cleaner, "field 'mIvVacuumCleaner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolerActivity target = this.target;
    // The guard lets each binder clear the activity's fields only once; the target is dropped
    // before the thirteen fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScanIn = null;
    target.mIvScanOut = null;
    target.mIvCool = null;
    target.mPage1 = null;
    target.mPage2 = null;
    target.mPage3 = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mIvIcon4 = null;
    target.mIvIcon5 = null;
    target.mIvIcon6 = null;
    target.mIvVacuumCleaner = null;
  }
}
