/*
 * Maps the FastCharge model to the `FastCharge` SQLite table for DBFlow. The Property constants
 * name its seven columns. The bind methods copy model fields into insert, update and delete
 * statements, and loadFromCursor copies a row back. Booleans are stored as INTEGER 1 or 0. Rows
 * are keyed by id alone, which getPrimaryConditionClause, exists, the delete query and the
 * update's WHERE all rely on. Statements are filled by position, so the column order in
 * ALL_COLUMN_PROPERTIES, the SQL strings and the bind indices must stay the same.
 */
package com.priroto.batteryrepair_java.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FastCharge_Table extends ModelAdapter<FastCharge> {

    /**
     * Typed column handles used to build queries, as id.eq(model.id) does in the primary-key
     * clause.
     */
    public static final Property<Integer> id = new Property<>(FastCharge.class, "id");

    public static final Property<Boolean> auto = new Property<>(FastCharge.class, "auto");

    public static final Property<Boolean> wifi = new Property<>(FastCharge.class, "wifi");

    public static final Property<Boolean> brightness = new Property<>(FastCharge.class, "brightness");

    public static final Property<Boolean> bluetooth = new Property<>(FastCharge.class, "bluetooth");

    public static final Property<Boolean> mobileData = new Property<>(FastCharge.class, "mobileData");

    public static final Property<Boolean> autoSync = new Property<>(FastCharge.class, "autoSync");

    /**
     * Same order as the columns in the creation and insert queries; getAllColumnProperties returns
     * this shared array itself.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, auto, wifi, brightness, bluetooth, mobileData, autoSync};

    public FastCharge_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<FastCharge> getModelClass() {
        return FastCharge.class;
    }

    @Override
    public final String getTableName() {
        return "`FastCharge`";
    }

    @Override
    public final FastCharge newInstance() {
        return new FastCharge();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Adds backticks when they are absent, so "wifi" and "`wifi`" both match the `wifi` case;
        // any other name, including a differently cased one, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`auto`": {
                return auto;
            }
            case "`wifi`": {
                return wifi;
            }
            case "`brightness`": {
                return brightness;
            }
            case "`bluetooth`": {
                return bluetooth;
            }
            case "`mobileData`": {
                return mobileData;
            }
            case "`autoSync`": {
                return autoSync;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, FastCharge model) {
        // Keys carry the same backticks as the SQL, and each boolean goes in as 1 or 0, so a true
        // flag stores 1.
        values.put("`id`", model.id);
        values.put("`auto`", model.auto ? 1 : 0);
        values.put("`wifi`", model.wifi ? 1 : 0);
        values.put("`brightness`", model.brightness ? 1 : 0);
        values.put("`bluetooth`", model.bluetooth ? 1 : 0);
        values.put("`mobileData`", model.mobileData ? 1 : 0);
        values.put("`autoSync`", model.autoSync ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, FastCharge model, int start) {
        // Positions are offset by start so these seven values can follow earlier parameters; with
        // start 0, id fills placeholder 1 and autoSync fills placeholder 7 of the insert query.
        statement.bindLong(1 + start, model.id);
        statement.bindLong(2 + start, model.auto ? 1 : 0);
        statement.bindLong(3 + start, model.wifi ? 1 : 0);
        statement.bindLong(4 + start, model.brightness ? 1 : 0);
        statement.bindLong(5 + start, model.bluetooth ? 1 : 0);
        statement.bindLong(6 + start, model.mobileData ? 1 : 0);
        statement.bindLong(7 + start, model.autoSync ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, FastCharge model) {
        // Placeholders 1 to 7 fill the SET list in column order and placeholder 8 fills the WHERE,
        // so the matched id and the written id are both model.id and a row cannot be re-keyed this
        // way.
        statement.bindLong(1, model.id);
        statement.bindLong(2, model.auto ? 1 : 0);
        statement.bindLong(3, model.wifi ? 1 : 0);
        statement.bindLong(4, model.brightness ? 1 : 0);
        statement.bindLong(5, model.bluetooth ? 1 : 0);
        statement.bindLong(6, model.mobileData ? 1 : 0);
        statement.bindLong(7, model.autoSync ? 1 : 0);
        statement.bindLong(8, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, FastCharge model) {
        // Only id is bound, matching the single placeholder in the delete query.
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FastCharge`(`id`,`auto`,`wifi`,`brightness`,`bluetooth`,`mobileData`,`autoSync`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `FastCharge` SET `id`=?,`auto`=?,`wifi`=?,`brightness`=?,`bluetooth`=?,`mobileData`=?,`autoSync`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FastCharge` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The flag columns are INTEGER because SQLite has no boolean type; id is the primary key,
        // and IF NOT EXISTS keeps the call from failing when the table is already there.
        return "CREATE TABLE IF NOT EXISTS `FastCharge`(`id` INTEGER, `auto` INTEGER, `wifi` INTEGER, `brightness` INTEGER, `bluetooth` INTEGER, `mobileData` INTEGER, `autoSync` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, FastCharge model) {
        // id falls back to the cursor's default when the column is missing or null.
        model.id = cursor.getIntOrDefault("id");
        // Each flag reads false when its column is absent from the cursor (index -1) or holds
        // NULL, so a partial projection still yields a full model.
        int index_auto = cursor.getColumnIndex("auto");
        if (index_auto != -1 && !cursor.isNull(index_auto)) {
            model.auto = cursor.getBoolean(index_auto);
        } else {
            model.auto = false;
        }
        int index_wifi = cursor.getColumnIndex("wifi");
        if (index_wifi != -1 && !cursor.isNull(index_wifi)) {
            model.wifi = cursor.getBoolean(index_wifi);
        } else {
            model.wifi = false;
        }
        int index_brightness = cursor.getColumnIndex("brightness");
        if (index_brightness != -1 && !cursor.isNull(index_brightness)) {
            model.brightness = cursor.getBoolean(index_brightness);
        } else {
            model.brightness = false;
        }
        int index_bluetooth = cursor.getColumnIndex("bluetooth");
        if (index_bluetooth != -1 && !cursor.isNull(index_bluetooth)) {
            model.bluetooth = cursor.getBoolean(index_bluetooth);
        } else {
            model.bluetooth = false;
        }
        int index_mobileData = cursor.getColumnIndex("mobileData");
        if (index_mobileData != -1 && !cursor.isNull(index_mobileData)) {
            model.mobileData = cursor.getBoolean(index_mobileData);
        } else {
            model.mobileData = false;
        }
        int index_autoSync = cursor.getColumnIndex("autoSync");
        if (index_autoSync != -1 && !cursor.isNull(index_autoSync)) {
            model.autoSync = cursor.getBoolean(index_autoSync);
        } else {
            model.autoSync = false;
        }
    }

    @Override
    public final boolean exists(FastCharge model, DatabaseWrapper wrapper) {
        // Runs a count over the rows that match the primary-key clause, using the given wrapper.
        return SQLite.selectCountOf()
                .from(FastCharge.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FastCharge model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause is only id = model.id, e.g. `id`=3 for a model whose id is 3.
        clause.and(id.eq(model.id));
        return clause;
    }
}
