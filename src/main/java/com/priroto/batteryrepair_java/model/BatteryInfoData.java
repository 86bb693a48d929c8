/*
 * Plain holder for one battery status reading, with public fields read and written directly.
 */
package com.priroto.batteryrepair_java.model;

public class BatteryInfoData {
    public int level;
    public int plugged;
    public int scale;
    public int voltage;
    public int temperature;
    public int health;
    public int status;
    public String technology;
    public int currentBattery;
}
