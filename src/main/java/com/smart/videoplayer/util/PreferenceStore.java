/*
 * Reads and writes single values in a private SharedPreferences file named by the caller. The
 * typed accessor is picked from the runtime class of the value or the default. Each write is saved
 * at once through EditorCompat.apply.
 */
package com.smart.videoplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore
{
    public static void putValue(Context context, String name, String key, Object value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        // Any other non-null object is stored as its toString() text, so it must be read back with
        // a String default. A null value throws NullPointerException at toString().
        if ((value instanceof String))
            editor.putString(key, (String)value);
        else if ((value instanceof Integer))
            editor.putInt(key, (Integer) value);
        else if ((value instanceof Boolean))
            editor.putBoolean(key, (Boolean) value);
        else if ((value instanceof Float))
            editor.putFloat(key, (Float) value);
        else if ((value instanceof Long))
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());
        EditorCompat.apply(editor);
    }

    public static Object getValue(Context context, String name, String key, Object defaultValue)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The default's type picks the getter, so it must match how the key was stored;
        // SharedPreferences throws ClassCastException on a mismatch. A null default, or one of any
        // unlisted type, returns null.
        if ((defaultValue instanceof String))
            return sharedPreferences.getString(key, String.valueOf(defaultValue));
        if ((defaultValue instanceof Integer))
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        if ((defaultValue instanceof Boolean))
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        if ((defaultValue instanceof Float))
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        if ((defaultValue instanceof Long))
            return sharedPreferences.getLong(key, (Long) defaultValue);
        return null;
    }
}
