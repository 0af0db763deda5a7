package com.edu.centralcontrol.library.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 用系统中能打开该类型的应用打开文件（目录或未知类型按 * / * 交给系统选择）
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            Log.e(TAG, "openFile not exists: " + path);
            return;
        }
        String type = null;
        if (file.isFile()) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        if (type == null) {
            type = "*/*";
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "openFile outside the shared folders: " + path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openFile no app for " + type + ": " + path);
        }
    }
}
