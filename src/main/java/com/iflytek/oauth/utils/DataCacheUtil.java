package com.iflytek.oauth.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.oauth.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small string cache for DeviceUtil's device id, in two places: the app's preferences, and a file
 * per key on shared storage so the value outlives a reinstall. Reads give "" when nothing is
 * stored or the storage can't be reached.
 */
public class DataCacheUtil {
    private static final String PREFS = "eduoauth_cache";
    private static final String SDCARD_DIR = ".eduoauth";

    public static String getCacheString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void putCacheString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static String getSdcardString(Context context, String key) {
        File file = sdcardFile(key);
        if (file == null || !file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            Logger.printExcep(e);
            return "";
        }
    }

    public static void putSdcardString(Context context, String key, String value) {
        File file = sdcardFile(key);
        if (file == null || TextUtils.isEmpty(value)) {
            return;
        }
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Without storage access (scoped storage, no permission) only the preferences copy
            // is kept.
            Logger.printExcep(e);
        }
    }

    private static File sdcardFile(String key) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return new File(new File(Environment.getExternalStorageDirectory(), SDCARD_DIR), key);
    }
}
