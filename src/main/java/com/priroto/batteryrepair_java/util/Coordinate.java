package com.priroto.batteryrepair_java.util;

import android.util.Log;

/**
 * A point of the spiral animation with its distance to the target, rotation and scale. The scale
 * starts at 1, so an icon starts opaque and fades as it shrinks.
 */
public class Coordinate {
    public double x;
    public double y;
    public double distance;
    public double degree;
    public float scale = 1f;

    public void info() {
        Log.d("Coordinate", "x=" + x + ",y=" + y + ",distance=" + distance + ",degree=" + degree + ",scale=" + scale);
    }

    public static double distanceXY(Coordinate a, Coordinate b) {
        return Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    }
}
