package com.raizlabs.android.dbflow.config;

import com.priroto.batteryrepair_java.database.BatteryRepairDatabase_Database;

/**
 * Registers every database of the app. FlowManager.init loads this class by its name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new BatteryRepairDatabase_Database(this);
  }
}
