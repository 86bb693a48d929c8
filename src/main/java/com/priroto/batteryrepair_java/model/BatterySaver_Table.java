/*
 * Maps BatterySaver objects to and from the SQLite table `BatterySaver` for the DBFlow ORM. Static
 * Property columns name each field for query building. The bind methods copy fields into insert,
 * update and delete statements in the same column order as the SQL strings returned by the query
 * getters, and loadFromCursor reads a row back into a model. Booleans are stored as 0/1 integers.
 * The primary key id is what update, delete, exists and getPrimaryConditionClause all match on.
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

public final class BatterySaver_Table extends ModelAdapter<BatterySaver> {
  public static final Property<Integer> id = new Property<Integer>(BatterySaver.class, "id");

  public static final Property<Boolean> wifi = new Property<Boolean>(BatterySaver.class, "wifi");

  public static final Property<Integer> brightness = new Property<Integer>(BatterySaver.class, "brightness");

  public static final Property<Integer> screenTimeOut = new Property<Integer>(BatterySaver.class, "screenTimeOut");

  public static final Property<Boolean> bluetooth = new Property<Boolean>(BatterySaver.class, "bluetooth");

  public static final Property<Boolean> mobileData = new Property<Boolean>(BatterySaver.class, "mobileData");

  public static final Property<Boolean> autoSync = new Property<Boolean>(BatterySaver.class, "autoSync");

  public static final Property<Boolean> sound = new Property<Boolean>(BatterySaver.class, "sound");

  public static final Property<Boolean> select = new Property<Boolean>(BatterySaver.class, "select");

  public static final Property<String> title = new Property<String>(BatterySaver.class, "title");

  public static final Property<String> sub = new Property<String>(BatterySaver.class, "sub");

  /**
   * This order matches the column lists in the insert and update SQL and the bind indices below,
   * so adding or moving a column means editing all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,wifi,brightness,screenTimeOut,bluetooth,mobileData,autoSync,sound,select,title,sub};

  public BatterySaver_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BatterySaver> getModelClass() {
    return BatterySaver.class;
  }

  @Override
  public final String getTableName() {
    return "`BatterySaver`";
  }

  @Override
  public final BatterySaver newInstance() {
    return new BatterySaver();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting bare names first lets both "wifi" and "`wifi`" reach the backtick-quoted cases
    // below; the string switch is case-sensitive, so "WiFi" still fails.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`wifi`": {
        return wifi;
      }
      case "`brightness`": {
        return brightness;
      }
      case "`screenTimeOut`": {
        return screenTimeOut;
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
      case "`sound`": {
        return sound;
      }
      case "`select`": {
        return select;
      }
      case "`title`": {
        return title;
      }
      case "`sub`": {
        return sub;
      }
      // Any name not in this table, including a column of another table, ends here.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BatterySaver model) {
    // Keys are backtick-quoted column names, and each boolean becomes 1 or 0 to fit its INTEGER
    // column.
    values.put("`id`", model.id);
    values.put("`wifi`", model.wifi ? 1 : 0);
    values.put("`brightness`", model.brightness);
    values.put("`screenTimeOut`", model.screenTimeOut);
    values.put("`bluetooth`", model.bluetooth ? 1 : 0);
    values.put("`mobileData`", model.mobileData ? 1 : 0);
    values.put("`autoSync`", model.autoSync ? 1 : 0);
    values.put("`sound`", model.sound ? 1 : 0);
    values.put("`select`", model.select ? 1 : 0);
    values.put("`title`", model.title);
    values.put("`sub`", model.sub);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BatterySaver model,
      int start) {
    // start shifts every index so these eleven values can follow other parameters in a larger
    // statement; with start 0 they fill placeholders 1 to 11 of the insert query.
    statement.bindLong(1 + start, model.id);
    statement.bindLong(2 + start, model.wifi ? 1 : 0);
    statement.bindLong(3 + start, model.brightness);
    statement.bindLong(4 + start, model.screenTimeOut);
    statement.bindLong(5 + start, model.bluetooth ? 1 : 0);
    statement.bindLong(6 + start, model.mobileData ? 1 : 0);
    statement.bindLong(7 + start, model.autoSync ? 1 : 0);
    statement.bindLong(8 + start, model.sound ? 1 : 0);
    statement.bindLong(9 + start, model.select ? 1 : 0);
    statement.bindStringOrNull(10 + start, model.title);
    statement.bindStringOrNull(11 + start, model.sub);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BatterySaver model) {
    // Indices 1 to 11 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.wifi ? 1 : 0);
    statement.bindLong(3, model.brightness);
    statement.bindLong(4, model.screenTimeOut);
    statement.bindLong(5, model.bluetooth ? 1 : 0);
    statement.bindLong(6, model.mobileData ? 1 : 0);
    statement.bindLong(7, model.autoSync ? 1 : 0);
    statement.bindLong(8, model.sound ? 1 : 0);
    statement.bindLong(9, model.select ? 1 : 0);
    statement.bindStringOrNull(10, model.title);
    statement.bindStringOrNull(11, model.sub);
    // The twelfth placeholder is the WHERE id and gets the same id, so the row is found by the
    // model's current key. For example, id 7 gives SET `id`=7 … WHERE `id`=7.
    statement.bindLong(12, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BatterySaver model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BatterySaver`(`id`,`wifi`,`brightness`,`screenTimeOut`,`bluetooth`,`mobileData`,`autoSync`,`sound`,`select`,`title`,`sub`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BatterySaver` SET `id`=?,`wifi`=?,`brightness`=?,`screenTimeOut`=?,`bluetooth`=?,`mobileData`=?,`autoSync`=?,`sound`=?,`select`=?,`title`=?,`sub`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BatterySaver` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Every column is an INTEGER or TEXT with no NOT NULL, and booleans use INTEGER 0/1. IF NOT
    // EXISTS lets this run against an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `BatterySaver`(`id` INTEGER, `wifi` INTEGER, `brightness` INTEGER, `screenTimeOut` INTEGER, `bluetooth` INTEGER, `mobileData` INTEGER, `autoSync` INTEGER, `sound` INTEGER, `select` INTEGER, `title` TEXT, `sub` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BatterySaver model) {
    // getIntOrDefault gives 0 when the column is absent or NULL.
    model.id = cursor.getIntOrDefault("id");
    // Booleans are read by hand. A missing column (index -1) or SQL NULL gives false; otherwise
    // getBoolean turns the stored integer back into the flag.
    int index_wifi = cursor.getColumnIndex("wifi");
    if (index_wifi != -1 && !cursor.isNull(index_wifi)) {
      model.wifi = cursor.getBoolean(index_wifi);
    } else {
      model.wifi = false;
    }
    model.brightness = cursor.getIntOrDefault("brightness");
    model.screenTimeOut = cursor.getIntOrDefault("screenTimeOut");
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
    int index_sound = cursor.getColumnIndex("sound");
    if (index_sound != -1 && !cursor.isNull(index_sound)) {
      model.sound = cursor.getBoolean(index_sound);
    } else {
      model.sound = false;
    }
    int index_select = cursor.getColumnIndex("select");
    if (index_select != -1 && !cursor.isNull(index_select)) {
      model.select = cursor.getBoolean(index_select);
    } else {
      model.select = false;
    }
    // Strings fall back to null when the column is absent or NULL.
    model.title = cursor.getStringOrDefault("title");
    model.sub = cursor.getStringOrDefault("sub");
  }

  @Override
  public final boolean exists(BatterySaver model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id, so exists is true when at least one row has that key.
    return SQLite.selectCountOf()
    .from(BatterySaver.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BatterySaver model) {
    // Builds the single `id` = model.id condition used for key lookups; for example, a model with
    // id 3 gives WHERE `id`=3.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
