/*
 * Plain settings record for a fast-charge profile: an auto flag plus flags for wifi, brightness,
 * bluetooth, mobile data and sync.
 */
package com.priroto.batteryrepair_java.model;

public class FastCharge {
    public int id;

    public boolean auto;
    public boolean wifi;
    public boolean brightness;
    public boolean bluetooth;
    public boolean mobileData;
    public boolean autoSync;

    public FastCharge() {
    }

    /**
     * Leaves id at its default 0.
     */
    public FastCharge(boolean auto, boolean wifi, boolean brightness, boolean bluetooth, boolean mobileData, boolean autoSync) {
        this.auto = auto;
        this.wifi = wifi;
        this.brightness = brightness;
        this.bluetooth = bluetooth;
        this.mobileData = mobileData;
        this.autoSync = autoSync;
    }
}
