/*
 * Mutable record of one battery-saver profile: connectivity, sync and sound toggles, brightness
 * and screen timeout values, and display text, stored in a table by BatterySaver_Table.
 */
package com.priroto.batteryrepair_java.model;

public class BatterySaver {

    public int id;
    public boolean wifi;
    public int brightness;
    public int screenTimeOut;
    public boolean bluetooth;
    public boolean mobileData;
    public boolean autoSync;
    public boolean sound;
    public boolean select;

    public String title;
    public String sub;

    /**
     * The table adapter's newInstance uses this no-argument constructor, and loadFromCursor then
     * fills every field.
     */
    public BatterySaver() {
    }

    /**
     * Leaves id at its default 0, and id is the table's primary key, so profiles built this way
     * all share key 0 unless id is assigned.
     */
    public BatterySaver(boolean wifi, int brightness, int screenTimeOut, boolean bluetooth, boolean mobileData, boolean autoSync, boolean sound, boolean select, String title, String sub) {
        this.wifi = wifi;
        this.brightness = brightness;
        this.screenTimeOut = screenTimeOut;
        this.bluetooth = bluetooth;
        this.mobileData = mobileData;
        this.autoSync = autoSync;
        this.sound = sound;
        this.select = select;
        this.title = title;
        this.sub = sub;
    }
}
