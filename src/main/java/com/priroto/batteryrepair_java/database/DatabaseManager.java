/*
 * Declares the storage operations for battery saver profiles and the fast-charge setting, each
 * returning an RxJava Observable so callers decide when and on which thread the work runs.
 */
package com.priroto.batteryrepair_java.database;

import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.model.FastCharge;

import io.reactivex.Observable;

import java.util.List;

public interface DatabaseManager {
    Observable<List<BatterySaver>> saveApps(List<BatterySaver> apps);

    Observable<List<BatterySaver>> getApps();

    Observable<BatterySaver> updateBatterySaver(int position);

    Observable<BatterySaver> saveApp(BatterySaver app);

    Observable<FastCharge> getFastCharge();

    Observable<FastCharge> saveFastCharge(FastCharge charge);

    Observable<Boolean> removeAllData();
}
