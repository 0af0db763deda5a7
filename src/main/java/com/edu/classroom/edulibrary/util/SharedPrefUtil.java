package com.edu.classroom.edulibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装：put*写入编辑器，commit()提交；clear()立即提交
 */
public class SharedPrefUtil {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SharedPrefUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public boolean commit() {
        return editor.commit();
    }

    public void clear() {
        editor.clear().commit();
    }
}
