/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Collections;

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
        String placeholders = TextUtils.join(",", Collections.nCopies(columnValues.operators.size(), "?"));
        FlowManager.getWritableDatabaseForTable(table).execSQL("INSERT INTO "
                + FlowManager.getModelAdapter(table).getTableName() + "(" + columnValues.getQuery("", ",")
                + ") VALUES (" + placeholders + ")", columnValues.getValues().toArray());
    }
}
