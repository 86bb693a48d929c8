/*
 * Each test starts from the three modes saved in setUp and checks DatabaseManager through its Rx
 * results. test() subscribes and asserts completion, a value or an error; blockingFirst waits for
 * the first list. The tests expect several things: modes read back in insertion order with
 * distinct ids, updateBatterySaver selecting exactly one position, and a single FastCharge row
 * that the last save replaces. They also expect removeAllData to leave that row in place.
 */
package com.priroto.batteryrepair_java.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.model.BatterySaver;
import com.priroto.batteryrepair_java.model.FastCharge;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * DatabaseManagerImpl as the app's Dagger graph builds it, on the real battery_repair file.
 */
public class DatabaseManagerTest extends AppTest {
    private DatabaseManager db;

    @Before
    public void setUp() {
        // Taken from the app's own component, so the test works on the same database file the app
        // uses.
        db = app.getAppComponent().databaseManager();
        // assertComplete passes at once, so these saves have finished before any test reads; the
        // modes sit at positions 0 to 2.
        db.saveApps(Arrays.asList(
                new BatterySaver(true, 30, 30000, false, true, false, true, true, "One", "first"),
                new BatterySaver(false, 0, 15000, true, false, true, false, false, "Two", "second"),
                new BatterySaver(false, 10, 60000, false, false, false, false, false, "Three", "third")))
                .test().assertComplete();
    }

    @Test
    public void savedModesReadBackWithTheirFieldsInAFile() {
        db.saveApp(new BatterySaver(false, 80, 120000, false, false, true, true, false, "Four", "Customize"))
                .test().assertComplete();
        List<BatterySaver> modes = db.getApps().blockingFirst();
        assertEquals(4, modes.size());
        BatterySaver one = modes.get(0);
        assertEquals("One first", one.title + " " + one.sub);
        assertTrue(one.wifi && one.mobileData && one.sound && one.select);
        assertFalse(one.bluetooth || one.autoSync);
        assertEquals(30, one.brightness);
        assertEquals(30000, one.screenTimeOut);
        BatterySaver four = modes.get(3);
        assertEquals(80, four.brightness);
        assertTrue(four.autoSync && four.sound && !four.wifi);
        // Different ids show that each saved row got its own key.
        assertTrue(modes.get(1).id != one.id);
        // The database is a real file under the app's database path, not an in-memory store.
        assertTrue(app.getDatabasePath(BatteryRepairDatabase.DATABASE_NAME).exists());
    }

    @Test
    public void updateSelectsOnlyThePositionAndFailsOutsideTheList() {
        // The value emitted is the mode now selected, here the second one.
        assertEquals("Two", db.updateBatterySaver(1).blockingFirst().title);
        List<BatterySaver> modes = db.getApps().blockingFirst();
        // "One" started selected; after the update only position 1 is selected, and the other
        // fields are unchanged.
        assertEquals(Arrays.asList(false, true, false),
                Arrays.asList(modes.get(0).select, modes.get(1).select, modes.get(2).select));
        assertEquals(30000, modes.get(0).screenTimeOut);
        assertEquals("third", modes.get(2).sub);

        // Position 3 is past the three modes, so the stream errors instead of selecting nothing.
        db.updateBatterySaver(3).test().assertError(IndexOutOfBoundsException.class);
    }

    @Test
    public void fastChargeKeepsOneRowAndAnEmptyTableSignalsAnError() {
        // With no row stored yet, the read fails with NullPointerException rather than emitting a
        // default.
        db.getFastCharge().test().assertError(NullPointerException.class);
        db.saveFastCharge(new FastCharge(true, true, true, true, true, true)).test().assertComplete();
        db.saveFastCharge(new FastCharge(false, true, false, true, false, true)).test().assertComplete();
        // The second save's values replace the first, and the raw SQL count below confirms there
        // is still one row.
        FastCharge stored = db.getFastCharge().blockingFirst();
        assertFalse(stored.auto || stored.brightness || stored.mobileData);
        assertTrue(stored.wifi && stored.bluetooth && stored.autoSync);
        assertEquals(1, app.openOrCreateDatabase(BatteryRepairDatabase.DATABASE_NAME, 0, null)
                .rawQuery("SELECT * FROM FastCharge", null).getCount());
    }

    @Test
    public void removeAllDataEmptiesModesOnly() {
        db.saveFastCharge(new FastCharge(true, false, false, false, false, false)).test().assertComplete();
        // removeAllData emits true once it is done.
        db.removeAllData().test().assertValue(true);
        assertTrue(db.getApps().blockingFirst().isEmpty());
        // The FastCharge row saved above survives, and its auto flag is still true.
        assertTrue(db.getFastCharge().blockingFirst().auto);
    }
}
