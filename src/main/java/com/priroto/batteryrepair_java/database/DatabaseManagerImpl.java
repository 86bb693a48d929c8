/*
 * Implements the storage operations with DBFlow queries wrapped in RxJava Observables. No work
 * happens at creation: each query runs when the Observable is subscribed, on the subscribing
 * thread, and runs again for every new subscription, so subscribing twice to saveApp inserts
 * twice. Each method emits at most one value then completes, and an exception thrown by a query
 * reaches the subscriber as onError.
 */
package com.priroto.batteryrepair_java.database;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Insert;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.model.BatterySaver_Table;
import com.priroto.batteryrepair_java.model.FastCharge;
import com.priroto.batteryrepair_java.model.FastCharge_Table;

import io.reactivex.Observable;

import java.util.List;

public class DatabaseManagerImpl implements DatabaseManager {

    @Override
    public Observable<Boolean> removeAllData() {
        // Clears only the BatterySaver table; the FastCharge row is left in place.
        return Observable.create(e -> {
            Delete.table(BatterySaver.class);
            e.onNext(true);
            e.onComplete();
        });
    }

    @Override
    public Observable<BatterySaver> saveApp(BatterySaver appModel) {
        return Observable.create(e -> {
            // Inserts the listed columns only; the id column is not set here, and the emitted
            // object is the argument itself rather than a reloaded row.
            Insert<BatterySaver> queryApp = SQLite.insert(BatterySaver.class)
                    .columnValues(BatterySaver_Table.wifi.eq(appModel.wifi),
                            BatterySaver_Table.brightness.eq(appModel.brightness),
                            BatterySaver_Table.screenTimeOut.eq(appModel.screenTimeOut),
                            BatterySaver_Table.bluetooth.eq(appModel.bluetooth),
                            BatterySaver_Table.mobileData.eq(appModel.mobileData),
                            BatterySaver_Table.autoSync.eq(appModel.autoSync),
                            BatterySaver_Table.title.eq(appModel.title),
                            BatterySaver_Table.sub.eq(appModel.sub),
                            BatterySaver_Table.select.eq(appModel.select),
                            BatterySaver_Table.sound.eq(appModel.sound));
            queryApp.execute();
            e.onNext(appModel);
            e.onComplete();
        });
    }

    @Override
    public Observable<List<BatterySaver>> saveApps(List<BatterySaver> list) {
        return Observable.create(e -> {
            // Each row is inserted by its own statement with no surrounding transaction, so if one
            // insert throws, rows already written stay and the error goes to onError without an
            // emission.
            for (int i = 0; i < list.size(); i++) {
                BatterySaver model = list.get(i);
                Insert<BatterySaver> queryApp = SQLite.insert(BatterySaver.class)
                        .columnValues(BatterySaver_Table.wifi.eq(model.wifi),
                                BatterySaver_Table.brightness.eq(model.brightness),
                                BatterySaver_Table.screenTimeOut.eq(model.screenTimeOut),
                                BatterySaver_Table.bluetooth.eq(model.bluetooth),
                                BatterySaver_Table.mobileData.eq(model.mobileData),
                                BatterySaver_Table.autoSync.eq(model.autoSync),
                                BatterySaver_Table.title.eq(model.title),
                                BatterySaver_Table.sub.eq(model.sub),
                                BatterySaver_Table.select.eq(model.select),
                                BatterySaver_Table.sound.eq(model.sound));
                queryApp.execute();
            }
            // An empty list performs no inserts and is still emitted.
            e.onNext(list);
            e.onComplete();
        });
    }

    @Override
    public Observable<List<BatterySaver>> getApps() {
        return Observable.create(e -> {
            // No ORDER BY is applied, so the list order is whatever SQLite returns;
            // updateBatterySaver uses the same query to map positions to rows.
            List<BatterySaver> appModelList = SQLite.select().from(BatterySaver.class).queryList();

            e.onNext(appModelList);
            e.onComplete();
        });
    }

    @Override
    public Observable<BatterySaver> updateBatterySaver(int pos) {
        return Observable.fromCallable(() -> {
            List<BatterySaver> appModelList = SQLite.select().from(BatterySaver.class).queryList();
            // Every row is rewritten, copying its stored values and setting select to whether its
            // index equals pos; with three rows and pos 1 the flags become false, true, false.
            for (int i = 0; i < appModelList.size(); i++) {
                BatterySaver model = appModelList.get(i);
                // only the entry at pos stays selected
                SQLite.update(BatterySaver.class)
                        .orReplace()
                        .set(BatterySaver_Table.wifi.eq(model.wifi),
                                BatterySaver_Table.brightness.eq(model.brightness),
                                BatterySaver_Table.screenTimeOut.eq(model.screenTimeOut),
                                BatterySaver_Table.bluetooth.eq(model.bluetooth),
                                BatterySaver_Table.mobileData.eq(model.mobileData),
                                BatterySaver_Table.autoSync.eq(model.autoSync),
                                BatterySaver_Table.title.eq(model.title),
                                BatterySaver_Table.sub.eq(model.sub),
                                BatterySaver_Table.select.eq(i == pos),
                                BatterySaver_Table.sound.eq(model.sound))
                        .where(BatterySaver_Table.id.eq(model.id))
                        .execute();
            }
            // Returns the object loaded before the updates, so its select field holds the earlier
            // value; a pos outside the list throws here after every row has already been set
            // unselected, and the exception reaches onError.
            return appModelList.get(pos);
        });

    }

    @Override
    public Observable<FastCharge> getFastCharge() {
        return Observable.create(e -> {
            // querySingle yields null on an empty table, and RxJava 2 turns onNext(null) into an
            // onError with NullPointerException rather than emitting it.
            FastCharge model = SQLite.select().from(FastCharge.class).querySingle();
            e.onNext(model);
            e.onComplete();
        });

    }

    @Override
    public Observable<FastCharge> saveFastCharge(FastCharge model) {
        return Observable.fromCallable(() -> {
            // Deleting first keeps at most one FastCharge row; if the insert then fails, the table
            // is left empty.
            Delete.table(FastCharge.class);
            Insert<FastCharge> queryApp = SQLite.insert(FastCharge.class)
                    .columnValues(FastCharge_Table.auto.eq(model.auto),
                            FastCharge_Table.wifi.eq(model.wifi),
                            FastCharge_Table.brightness.eq(model.brightness),
                            FastCharge_Table.bluetooth.eq(model.bluetooth),
                            FastCharge_Table.mobileData.eq(model.mobileData),
                            FastCharge_Table.autoSync.eq(model.autoSync));
            queryApp.execute();
            return model;
        });
    }
}
