/*
 * Reads and writes single values in one private SharedPreferences file. The typed getter or setter
 * is chosen from the runtime type of the default or value passed in. Writes are saved through
 * EditorCompat, which calls the editor's apply method found by reflection. It falls back to a
 * synchronous commit when that method is missing or its call fails.
 */
package com.lanretec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsUtils {

	private static final String PREFS_NAME = "com.lanretec.parent";

	public static Object getPref(Context context, String key, Object def) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		// The default decides the type, so a null or unsupported default returns null even when
		// the key is stored. A stored value of a different type makes the typed getter throw
		// ClassCastException.
		if (def instanceof String) {
			return preferences.getString(key, (String) def);
		} else if (def instanceof Integer) {
			return preferences.getInt(key, (Integer) def);
		} else if (def instanceof Boolean) {
			return preferences.getBoolean(key, (Boolean) def);
		} else if (def instanceof Float) {
			return preferences.getFloat(key, (Float) def);
		} else if (def instanceof Long) {
			return preferences.getLong(key, (Long) def);
		} else {
			return null;
		}
	}

	public static void putPref(Context context, String key, Object value) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		if (value instanceof String) {
			edit.putString(key, (String) value);
		} else if (value instanceof Integer) {
			edit.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			edit.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			edit.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			edit.putLong(key, (Long) value);
		} else {
			// Other types are stored as their toString text, so they can only be read back with a
			// String default. A null value throws NullPointerException here.
			edit.putString(key, value.toString());
		}
		EditorCompat.applyOrCommit(edit);
	}

	private static class EditorCompat {
		/**
		 * Looked up once when the class loads, and null if Editor has no public apply method.
		 */
		private final static Method applyMethod = findApplyMethod();

		// 优先通过反射调用 apply()，失败时退回 commit()
		public static void applyOrCommit(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}

			// Reached when apply is unavailable or its reflective call threw.
			editor.commit();
		}

		private static Method findApplyMethod() {
			try {
				Class cls = SharedPreferences.Editor.class;
				return cls.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}

			return null;
		}
	}
}
