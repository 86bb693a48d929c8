/*
 * Stand-in for the DBFlow 4 library, which no registry here serves: a small working replacement
 * written from this app's calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup {
    final List<Operator<?>> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator<?> operator) {
        operators.add(operator);
        return this;
    }

    /**
     * Each column followed by suffix, e.g. "`a`=?,`b`=?" for the suffix "=?" and separator ",".
     */
    String getQuery(String suffix, String separator) {
        StringBuilder query = new StringBuilder();
        for (Operator<?> operator : operators) {
            if (query.length() > 0) query.append(separator);
            query.append(operator.columnName).append(suffix);
        }
        return query.toString();
    }

    String getWhere() {
        return operators.isEmpty() ? "" : " WHERE " + getQuery("=?", " AND ");
    }

    List<Object> getValues() {
        List<Object> values = new ArrayList<>();
        for (Operator<?> operator : operators) values.add(operator.value);
        return values;
    }
}
