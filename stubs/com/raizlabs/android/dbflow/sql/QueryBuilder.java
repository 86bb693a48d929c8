/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /**
     * Backticks a name that has none yet: "id" and "`id`" both give "`id`".
     */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
