/*
 * Holds the database name and schema version as shared constants.
 */
package com.priroto.batteryrepair_java.database;

public class BatteryRepairDatabase {

    public static final String DATABASE_NAME = "battery_repair";

    public static final int VERSION = 1;
}
