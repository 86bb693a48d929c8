package com.priroto.batteryrepair_java.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Colours the status bar of an activity once tinting is enabled. Only API 21 and up let an app
 * colour it; below that the bar is left as it is.
 */
public class SystemBarTintManager {
    private final Activity mActivity;
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        if (mStatusBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, colorRes));
        }
    }
}
