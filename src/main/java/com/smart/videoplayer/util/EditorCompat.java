/*
 * Saves SharedPreferences edits through a method looked up once by reflection. It falls back to a
 * synchronous commit() when the lookup found nothing or the reflective call threw.
 */
package com.smart.videoplayer.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Saves with apply() when it can be found by reflection, otherwise with commit().
class EditorCompat
{
    /**
     * Resolved once when the class loads; null means the editor type has no public apply().
     */
    private static final Method applyMethod = findApplyMethod();

    private static Method findApplyMethod()
    {
        try
        {
            return SharedPreferences.Editor.class.getMethod("apply");
        }
        catch (NoSuchMethodException e)
        {
        }
        return null;
    }

    public static void apply(SharedPreferences.Editor editor)
    {
        try
        {
            if (applyMethod != null)
            {
                applyMethod.invoke(editor);
                return;
            }
        }
        catch (IllegalArgumentException e)
        {
        }
        catch(IllegalAccessException e)
        {
        }
        catch (InvocationTargetException e)
        {
        }
        // Reached when applyMethod is null or invoke threw; commit() writes on the calling thread
        // before returning.
        editor.commit();
    }
}
