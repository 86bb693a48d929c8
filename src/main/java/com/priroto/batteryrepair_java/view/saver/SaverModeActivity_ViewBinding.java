/*
 * Finds the saver-mode list in the activity's view tree and stores it in the activity's field.
 * unbind clears that field. A second unbind throws, because the first one nulled the target.
 */
package com.priroto.batteryrepair_java.view.saver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class SaverModeActivity_ViewBinding implements Unbinder {
  private SaverModeActivity target;

  @UiThread
  public SaverModeActivity_ViewBinding(SaverModeActivity target) {
    // With no root given, the search covers the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaverModeActivity_ViewBinding(SaverModeActivity target, View source) {
    this.target = target;

    target.mLvSaverMode = Utils.findRequiredViewAsType(source, R.id.lv_saver_mode, "field 'mLvSaverMode'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaverModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSaverMode = null;
  }
}
