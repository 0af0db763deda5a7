package com.edu.centralcontrol.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads one SharedPreferences file by name.
 */
public class SharedPrefUtil {

    private SharedPreferences mSp;

    public SharedPrefUtil(Context context, String name) {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }
}
