/*
 * Uploads one picture file to the frame-push endpoint as a multipart POST, with the given sn value
 * sent as a form parameter. The result is not reported back, since every callback method here is
 * empty.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadPicture {

    public static void pushFrame(Context context, String path, String tenantId, String sn) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("sn", sn);
        List<File> fileList = new ArrayList<File>();
        // The list holds just this one file, sent under the form field name "file".
        fileList.add(new File(path));

        // The literal "tenant-id" and the tenantId value are passed as a name and value pair.
        EnHttpUtil.postFilesRequest(Constants.PUSH_FRAME, "tenant-id", tenantId, param, "file", fileList, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Response<String> response) {

            }
        }));
    }
}
