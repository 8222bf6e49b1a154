/*
 * Stores and reads single values in a named private SharedPreferences file, choosing the typed
 * putter or getter from the runtime type of the value passed in. Writes go through EditorCompat,
 * so they use apply where it exists.
 */
package com.brinotor.zjy.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的存储和读取的工具类
 */
public class PreferenceUtil {

    public static void putPreference(Context context,
                                     String name, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name,
                Context.MODE_PRIVATE).edit();
        // String, Integer, Boolean, Float and Long keep their type; anything else is stored as its
        // toString, so a Double 1.5 is saved as the string "1.5".
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        EditorCompat.applyEditor(editor);
    }

    /**
     * The value argument is both the default and the type selector: getPreference(ctx, "user",
     * "age", 0) calls getInt and returns an Integer, or 0 when the key is absent.
     */
    public static Object getPreference(Context context,
                                       String name, String key, Object value) {
        SharedPreferences preference = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        // The default's type must match the stored type, since SharedPreferences throws
        // ClassCastException when a key holds another type.
        if (value instanceof String) {
            value = preference.getString(key, String.valueOf(value));
        } else if (value instanceof Integer) {
            value = preference.getInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            value = preference.getBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            value = preference.getFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            value = preference.getLong(key, ((Long) value).longValue());
        } else {
            // Other default types give null even when a value exists, so a Double stored above as
            // a string cannot be read back here with a Double default.
            value = null;
        }
        return value;
    }
}
