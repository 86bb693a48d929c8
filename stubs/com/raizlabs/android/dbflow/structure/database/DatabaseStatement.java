/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure.database;

/**
 * A compiled statement whose placeholders are bound by position, starting at 1.
 */
public interface DatabaseStatement {
    void bindLong(int index, long value);

    void bindStringOrNull(int index, String value);
}
