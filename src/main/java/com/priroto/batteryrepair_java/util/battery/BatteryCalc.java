package com.priroto.batteryrepair_java.util.battery;

import android.content.Context;

public class BatteryCalc {
    /**
     * Element 0 is the charge left in percent of scale, 100 for a full battery: the base that the
     * usage estimates scale. type 0 is the battery on its own drain.
     */
    public static int[] getBatteryRemainTime(Context context, int level, int scale, int type) {
        return new int[]{level * 100 / scale};
    }
}
