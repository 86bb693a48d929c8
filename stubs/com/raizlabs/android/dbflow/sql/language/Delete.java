/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Delete {
    /**
     * Removes every row of the table.
     */
    public static void table(Class<?> table) {
        FlowManager.getWritableDatabaseForTable(table).execSQL("DELETE FROM "
                + FlowManager.getModelAdapter(table).getTableName(), new Object[0]);
    }
}
