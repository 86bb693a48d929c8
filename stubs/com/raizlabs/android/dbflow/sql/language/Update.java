/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class Update<T> {
    private final Class<T> table;
    private String conflictAction = "";
    private final OperatorGroup values = OperatorGroup.clause();
    private final OperatorGroup where = OperatorGroup.clause();

    Update(Class<T> table) {
        this.table = table;
    }

    public Update<T> orReplace() {
        conflictAction = "OR REPLACE ";
        return this;
    }

    public Update<T> set(Operator<?>... operators) {
        for (Operator<?> operator : operators) values.and(operator);
        return this;
    }

    /**
     * Takes one condition per call, ANDed with earlier ones, unlike DBFlow, whose set() returns a
     * Set taking several in where().
     */
    public Update<T> where(Operator<?> condition) {
        where.and(condition);
        return this;
    }

    public void execute() {
        List<Object> arguments = values.getValues();
        arguments.addAll(where.getValues());
        FlowManager.getWritableDatabaseForTable(table).execSQL("UPDATE " + conflictAction
                + FlowManager.getModelAdapter(table).getTableName() + " SET "
                + values.getQuery("=?", ",") + where.getWhere(), arguments.toArray());
    }
}
