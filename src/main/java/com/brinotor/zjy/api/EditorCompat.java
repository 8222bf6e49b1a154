/*
 * Saves a SharedPreferences.Editor with apply when the runtime offers that method, and with commit
 * otherwise.
 */
package com.brinotor.zjy.api;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 兼容不同版本的提交方式
 */
class EditorCompat {

    /**
     * Looked up once when the class loads, so each save only pays for the reflective invoke.
     */
    private static final Method applyMethod = findApplyMethod();

    /**
     * 查找一个特定的名为“应用”的方法{@link SharedPreferences.Editor}在运行时是可用的。
     * <p/>
     *
     * @return null 如果方法是无法使用的情况下，则可用的方法。
     */
    private static Method findApplyMethod() {
        try {
            Class cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            // 方法不存在且尚未找到
        }
        // Null signals that apply is unavailable and makes applyEditor fall back to commit.
        return null;
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        // Reached when apply is missing or the reflective call throws one of the caught
        // exceptions; commit writes synchronously instead of in the background.
        editor.commit();
    }
}
