/*
 * Unlike LitePal, which takes its database name and table list from assets/litepal.xml, this stub
 * always opens one fixed file, litepal.db, and issues CREATE TABLE IF NOT EXISTS for a model's
 * table, built from that model's own fields, each time the table is looked up.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for LitePal's DataSupport (org.litepal.android:core), which no registry serves: the local
 * database of the model classes that extend it, on android.database.sqlite with LitePalApplication's
 * Context. Each model class has a table named after it (created when missing) with an id column
 * (INTEGER PRIMARY KEY AUTOINCREMENT) and one column per field declared on the class itself that is
 * neither static nor transient and of a simple type: String (TEXT), int/long/boolean and boxes (INTEGER),
 * double/float and boxes (REAL). Conditions are an SQL where clause ("column = ?") then its arguments.
 * Rows come back in the order they were saved, made with the model's no-arg constructor.
 */
public class DataSupport {

    private static Context databaseContext;
    private static SQLiteDatabase database;

    public static <T extends DataSupport> void saveAll(Collection<T> models) {
        for (T model : models) {
            ContentValues values = new ContentValues();
            try {
                for (Field field : fields(model.getClass())) {
                    Object value = field.get(model);
                    if (value == null) {
                        values.putNull(field.getName());
                    } else if (value instanceof String) {
                        values.put(field.getName(), (String) value);
                    } else if (value instanceof Boolean) {
                        values.put(field.getName(), (Boolean) value ? 1 : 0);
                    } else if (value instanceof Double || value instanceof Float) {
                        values.put(field.getName(), ((Number) value).doubleValue());
                    } else {
                        values.put(field.getName(), ((Number) value).longValue());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            // The row id that insert returns is dropped, so models keep no id, unlike LitePal,
            // whose saveAll records each saved row's id on its model.
            database().insert(table(model.getClass()), null, values);
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = table(modelClass);
        if (conditions.length == 0) {
            return database().delete(table, null, null);
        }
        return database().delete(table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    static <T> List<T> query(Class<T> modelClass, String... conditions) {
        String table = table(modelClass);
        String selection = conditions.length == 0 ? null : conditions[0];
        String[] args = conditions.length == 0 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> result = new ArrayList<>();
        Cursor cursor = database().query(table, null, selection, args, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(index)) {
                        if (!type.isPrimitive()) {
                            field.set(model, null);
                        }
                    } else if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(model, cursor.getLong(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(model, cursor.getInt(index) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(model, cursor.getDouble(index));
                    } else {
                        field.set(model, cursor.getFloat(index));
                    }
                }
                result.add(model);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static synchronized SQLiteDatabase database() {
        Context context = LitePalApplication.getContext();
        if (database == null || databaseContext != context || !database.isOpen()) {
            databaseContext = context;
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    // The model class's columns: its own non-static, non-transient fields of a simple type
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && columnType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    // The table of the model class, created when missing
    private static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        database().execSQL(sql.append(')').toString());
        return table;
    }
}
