/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one table, all of them or those matching where(); each is read back through the
 * table's adapter.
 */
public class From<T> {
    private final Class<T> table;
    private final ModelAdapter<T> modelAdapter;
    private OperatorGroup where = OperatorGroup.clause();

    From(Class<T> table) {
        this.table = table;
        modelAdapter = FlowManager.getModelAdapter(table);
    }

    public From<T> where(OperatorGroup conditions) {
        where = conditions;
        return this;
    }

    public List<T> queryList() {
        return query("");
    }

    /**
     * The first row, or null when none matches.
     */
    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = wrapper.rawQuery("SELECT COUNT(*) FROM "
                + modelAdapter.getTableName() + where.getWhere(), arguments())) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    private List<T> query(String limit) {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = FlowManager.getWritableDatabaseForTable(table).rawQuery(
                "SELECT * FROM " + modelAdapter.getTableName() + where.getWhere() + limit,
                arguments())) {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    private String[] arguments() {
        List<Object> values = where.getValues();
        String[] arguments = new String[values.size()];
        for (int i = 0; i < arguments.length; i++) arguments[i] = String.valueOf(values.get(i));
        return arguments;
    }
}
