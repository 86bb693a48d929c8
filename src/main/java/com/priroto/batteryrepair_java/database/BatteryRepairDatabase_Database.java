package com.priroto.batteryrepair_java.database;

import com.priroto.batteryrepair_java.model.BatterySaver_Table;
import com.priroto.batteryrepair_java.model.FastCharge_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The battery_repair database and its two tables, registered with the holder as they are added.
 */
public final class BatteryRepairDatabase_Database extends DatabaseDefinition {
  public BatteryRepairDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new BatterySaver_Table(this), holder);
    addModelAdapter(new FastCharge_Table(this), holder);
  }

  @Override
  public final String getDatabaseName() {
    return BatteryRepairDatabase.DATABASE_NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return BatteryRepairDatabase.VERSION;
  }
}
