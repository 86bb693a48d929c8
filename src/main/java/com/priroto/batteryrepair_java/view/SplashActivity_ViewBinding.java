package com.priroto.batteryrepair_java.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_app, "field 'mIvIcon'", ImageView.class);
    target.mTvSub1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_1, "field 'mTvSub1'", TextView.class);
    target.mTvSub2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_2, "field 'mTvSub2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvSub1 = null;
    target.mTvSub2 = null;
  }
}
