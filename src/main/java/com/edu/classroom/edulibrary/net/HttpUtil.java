/*
 * Smaller OkGo wrapper with a fixed API_URL base, 10-second timeouts and no common headers.
 * initOkGo must run first: it sets up the shared OkGo client and keeps the builder for
 * cancelRequest. Parameters arrive as String-array maps and pass through SecuritySettings.setting.
 * They then become a query string (getParams), separate post fields (putPostParams) or a flat map
 * (getPostParams). downloadFile reports only success or failure.
 */
package com.edu.classroom.edulibrary.net;

import android.app.Application;
import android.content.Context;

import com.edu.classroom.edulibrary.net.listener.DownLoadCallBack;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * 网络请求封装
 *
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";
    public final static String API_URL = "https://192.168.1.146";
    public final static String HTTP_HEAD_DEVICE_TYPE = "app";
    private static Context mContext;
    private static OkHttpClient.Builder builder;

    /**
     * Sets 10-second read, write and connect timeouts and three retries, and adds body-level
     * logging only when enableLog is true.
     */
    public static void initOkGo(Application application, boolean enableLog) {
        mContext = application;
        builder = new OkHttpClient.Builder();
        if (enableLog) {
            //调试模式打开日志
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
        }
        //全局的读取超时时间
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setRetryCount(3);
    }

    /**
     * 解析传入的参数
     * @return
     */
    private static String getParams(Map<String, String[]> params) {
        // Same query building as EnHttpUtil.getParams: "?" before the first pair, "&" before the
        // rest, and an empty string when there are no pairs.
        String parpmeter = "";
        int i = 1;
        for (SecuritySettings.Params pa : SecuritySettings.setting(params)) {
            if (i == 1) {
                parpmeter += "?" + pa.getKey() + "=" + pa.getValue();
            } else {
                parpmeter += "&" + pa.getKey() + "=" + pa.getValue();
            }
            i++;
        }
        return parpmeter;
    }

    private static void putPostParams(PostRequest request, Map<String, String[]> params) {
        for (SecuritySettings.Params pa : SecuritySettings.setting(params)) {
            // The false flag adds another value when a key repeats instead of replacing the
            // earlier one, so every duplicate key from SecuritySettings reaches the body.
            request.params(pa.getKey(), pa.getValue(), false);
            PublicUtils.print("接口返回参数", pa.getKey() + "::" + pa.getValue());
        }
    }

    public static Map<String, String> getPostParams(Map<String, String[]> params) {
        List<SecuritySettings.Params> listData = SecuritySettings.setting(params);
        // Flattens the processed pairs into a map; a repeated key keeps only its last value, so
        // a=1 followed by a=2 leaves a=2.
        Map<String, String> subMap = new HashMap<String, String>();
        for (SecuritySettings.Params pa : listData) {
            subMap.put(pa.getKey(), pa.getValue());
            PublicUtils.print("接口返回参数", pa.getKey() + "::" + pa.getValue());
        }
        return subMap;
    }

    /**
     * get异步请求
     * @param path
     */
    public static <T> void getRequest(String path, Map<String,String[]> param,Callback<T> cb) {
        // param is always passed to getParams, with no null check.
        String finalUrl = API_URL + path + getParams(param);
        OkGo.<T>get(finalUrl).tag(path).execute(cb);
    }

    /**
     * Requires initOkGo to have set builder first.
     */
    public static void cancelRequest() {
        OkGo.cancelAll(builder.build());
    }

    /**
     * post异步请求
     * @param path
     */
    public static <T> void postRequest(String path, Map<String,String[]> param,Callback<T> cb) {
        // Adds each processed pair as a form field before sending.
        PostRequest<T> request = OkGo.post(API_URL + path);
        putPostParams(request, param);
        request.tag(path).execute(cb);
    }

    /**
     * post文件异步请求
     * @param path
     * @param file
     */
    public static <T> void postFileRequest(String path,Map<String,String[]> param,String fileKey ,File file,Callback<T> cb) {
        // Builds a multipart form: the processed fields come first, then the file under fileKey
        // with a MIME type guessed from its name; file must be non-null.
        PostRequest<T> request = OkGo.<T>post(API_URL + path)
                .isMultipart(true);
        putPostParams(request, param);
        request
                .params(fileKey,file,file.getName(), HttpUtils.guessMimeType(file.getName()))
                .tag(path).execute(cb);
        PublicUtils.print("文件名称",file.getName()+"\n"+HttpUtils.guessMimeType(file.getName()));
    }

    /**
     * 下载文件
     * @param url
     * @param fileDir
     * @param fileName
     * @param callBack 回调
     */
    public static void downloadFile(String url, String fileDir, String fileName,final DownLoadCallBack callBack){
        // Saves the download to fileName inside fileDir. There is no progress callback, and a
        // failure is reported as the status code in text form.
        OkGo.<File>get(url).tag(url)
                .execute(new FileCallback(fileDir, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        //下载成功回调
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        //下载异常回调
                        callBack.onFailed(response.code()+"");
                    }
                });
    }
}
