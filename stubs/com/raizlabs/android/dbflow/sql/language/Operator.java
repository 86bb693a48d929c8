/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * A column and its value, always bound as a parameter. Booleans are bound as 1 or 0.
 */
public class Operator<T> {
    final String columnName;
    final Object value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
    }
}
