/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {
    private static FlowConfig sConfig;
    private static DatabaseHolder sDatabaseHolder;

    private FlowManager() {
    }

    /**
     * Loads the app's generated GeneratedDatabaseHolder, which registers every table with its
     * database. Each database file opens on first use.
     */
    public static void init(FlowConfig flowConfig) {
        sConfig = flowConfig;
        try {
            sDatabaseHolder = (DatabaseHolder) Class.forName(
                    "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The generated database holder is missing", e);
        }
    }

    public static Context getContext() {
        return sConfig.getContext();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = sDatabaseHolder.getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException(table + " is not registered with a database");
        }
        return databaseDefinition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }
}
