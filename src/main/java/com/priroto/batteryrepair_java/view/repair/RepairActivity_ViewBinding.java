package com.priroto.batteryrepair_java.view.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  private View mViewOptimize;

  @UiThread
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    target.rows = Utils.findRequiredViewAsType(source, R.id.rows, "field 'rows'", LinearLayout.class);
    // The button is both a field and the click target, so it is looked up once for both.
    view = Utils.findRequiredView(source, R.id.btn_optimize, "field 'mBtnOptimize' and method 'onClick'");
    target.mBtnOptimize = Utils.castView(view, R.id.btn_optimize, "field 'mBtnOptimize'", Button.class);
    mViewOptimize = view;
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
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rows = null;
    target.mBtnOptimize = null;

    mViewOptimize.setOnClickListener(null);
    mViewOptimize = null;
  }
}
