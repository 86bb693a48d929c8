/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query, Object[] arguments) {
        database.execSQL(query, arguments);
    }

    public FlowCursor rawQuery(String query, String[] arguments) {
        return new FlowCursor(database.rawQuery(query, arguments));
    }
}
