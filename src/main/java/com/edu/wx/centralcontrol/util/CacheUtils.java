/*
 * Wipes the app's local data. clearAppData empties the internal and external files and cache
 * directories through deleteFiles, then clears the default SharedPreferences. Any exception along
 * the way is printed, and the steps after it are skipped.
 */
package com.edu.wx.centralcontrol.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 *此类用来处理app缓存文件的删除
 */
public class CacheUtils {

    private static final String TAG = "CacheUtils";


    /**
     * 删除app缓存数据
     * @param context 上下文
     */
    public static void clearAppData(Context context){
        File cacheDir;
        File externalCacheDir;
        File filesDir;
        File externalFilesDir;
        try{
            //获取app缓存目录
            cacheDir = context.getCacheDir();
            externalCacheDir = context.getExternalCacheDir();
            //获取app文件目录
            filesDir = context.getFilesDir();
            externalFilesDir = context.getExternalFilesDir(null);

            // getExternalFilesDir returns null when external storage is unavailable; deleteFiles
            // also returns early on null.
            if(null!=externalFilesDir) deleteFiles(externalFilesDir);
            deleteFiles(filesDir);
            deleteFiles(cacheDir);
            deleteFiles(externalCacheDir);

            /**
             * 清除SharedPreferences数据，立即提交
             */
            SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit=sharedPreferences.edit();
            edit.clear();
            // commit writes synchronously, so the preferences are empty once this returns.
            edit.commit();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 递归删除目录下的所有文件
     * @param dir 要删的目录
     */
    public static void deleteFiles(File dir) {
        if (dir == null || !dir.exists())
            return;

        // Only plain files are deleted; subdirectories are emptied by recursion, but the
        // directories themselves remain.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteFiles(file); // 递规的方式删除文件夹
        }
    }

}
