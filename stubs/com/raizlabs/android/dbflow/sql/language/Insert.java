/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Insert<T> {
    private final Class<T> table;
    private final OperatorGroup columnValues = OperatorGroup.clause();

    Insert(Class<T> table) {
        this.table = table;
    }

    public Insert<T> columnValues(Operator<?>... operators) {
        for (Operator<?> operator : operators) columnValues.and(operator);
        return this;
    }

    public void execute() {
        StringBuilder columns = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        for (Operator<?> operator : columnValues.operators) {
            if (columns.length() > 0) {
                columns.append(',');
                placeholders.append(',');
            }
            columns.append(operator.columnName);
            placeholders.append('?');
        }
        FlowManager.getWritableDatabaseForTable(table).execSQL("INSERT INTO "
                + FlowManager.getModelAdapter(table).getTableName() + "(" + columns + ") VALUES ("
                + placeholders + ")", columnValues.getValues().toArray());
    }
}
