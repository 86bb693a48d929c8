package com.priroto.batteryrepair_java.util;

import android.content.Context;

public class DeviceUtils {
    /**
     * Density-independent pixels to whole pixels, rounded: 38 dp at density 2 gives 76.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
