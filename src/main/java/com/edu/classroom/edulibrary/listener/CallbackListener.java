/*
 * Callback interface that receives a list of ApkModel entries in one call.
 */
package com.edu.classroom.edulibrary.listener;

import com.edu.classroom.edulibrary.entity.ApkModel;

import java.util.List;

public interface CallbackListener {
    void callback(List<ApkModel> apkModels);
}
