/*
 * ButterKnife binding that assigns OptimizeActivity's seven view fields by id from a root view and
 * clears them again in unbind. findRequiredViewAsType fails when an id is missing or its view has
 * another type. Binding must happen before onCreate touches these views.
 */
package com.priroto.batteryrepair_java.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class OptimizeActivity_ViewBinding implements Unbinder {
    private OptimizeActivity target;

    @UiThread
    public OptimizeActivity_ViewBinding(OptimizeActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptimizeActivity_ViewBinding(OptimizeActivity target, View source) {
        this.target = target;

        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mIvRocket = Utils.findRequiredViewAsType(source, R.id.iv_rocket, "field 'mIvRocket'", ImageView.class);
        target.mIvRamIndeterminate = Utils.findRequiredViewAsType(source, R.id.iv_ram_indeterminate, "field 'mIvRamIndeterminate'", ImageView.class);
        target.mIvRamIndeterminate2 = Utils.findRequiredViewAsType(source, R.id.iv_ram_indeterminate_2, "field 'mIvRamIndeterminate2'", ImageView.class);
        target.mIvStarBlink = Utils.findRequiredViewAsType(source, R.id.iv_star_blink, "field 'mIvStarBlink'", ImageView.class);
        target.mBefore = Utils.findRequiredViewAsType(source, R.id.before, "field 'mBefore'", LinearLayout.class);
        target.mLast = Utils.findRequiredViewAsType(source, R.id.last, "field 'mLast'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptimizeActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws
        // IllegalStateException instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree after unbinding.
        target.mTvMessage = null;
        target.mIvRocket = null;
        target.mIvRamIndeterminate = null;
        target.mIvRamIndeterminate2 = null;
        target.mIvStarBlink = null;
        target.mBefore = null;
        target.mLast = null;
    }
}
