/*
 * Connects the four ButterKnife-annotated fields of ShortCutActivity to views found by id, and
 * later clears them. The one-argument constructor searches the activity's decor view. unbind
 * releases the target and nulls the fields, and a second unbind throws IllegalStateException.
 */
package com.priroto.batteryrepair_java.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.batteryrepair_java.R;

public class ShortCutActivity_ViewBinding implements Unbinder {
    private ShortCutActivity target;

    @UiThread
    public ShortCutActivity_ViewBinding(ShortCutActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortCutActivity_ViewBinding(ShortCutActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type; the quoted text names the field in
        // the error when the view is missing.
        target.cleanLightImg = Utils.findRequiredViewAsType(source, R.id.clean_light_img, "field 'cleanLightImg'", ImageView.class);
        target.imgFan = Utils.findRequiredViewAsType(source, R.id.imgFan, "field 'imgFan'", ImageView.class);
        target.layoutAnim = Utils.findRequiredViewAsType(source, R.id.layout_anim, "field 'layoutAnim'", RelativeLayout.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortCutActivity target = this.target;
        // Clearing target before the fields makes unbind usable only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cleanLightImg = null;
        target.imgFan = null;
        target.layoutAnim = null;
        target.mRelativeLayout = null;
    }
}
