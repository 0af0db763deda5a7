/*
 * Static helper around OkGo that sends HTTP GET, POST, DELETE and multipart requests and manages
 * resumable downloads through OkDownload. initOkGo must run first, because it builds the shared
 * client with the timeouts, retry count and optional logging that later requests use. Most request
 * methods prefix the caller's path with API_URL, the Class variants use CLASS_API_URL and
 * getRequestForUpdate uses WEB_API_URL, and setApiUrl rewrites all of these together. Each request
 * method tags its call with the url argument. The download methods share the isPauseAll flag and
 * the OkDownload task database, where extra1 on each task holds the id used for filtering and
 * removal.
 */
package com.edu.classroom.edulibrary.net;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.edu.classroom.edulibrary.net.listener.DownLoadCallBack;
import com.edu.classroom.edulibrary.net.listener.LogDownloadListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Every member is static, so the URL fields, the client builder and isPauseAll are process-wide
 * state shared by all callers.
 */
@SuppressWarnings("unused")
public class EduHttpUtil {

    //线上正式地址
    public static String BASE_SERVERIP = "203.0.113.10";
    /**
     * Root address from which FINAL_API_URL, WEB_TEACHER_API_URL and CLASS_API_URL are derived
     * once at class load. Assigning it directly does not update them, but setApiUrl recomputes all
     * of them.
     */
    public static String WEB_API_URL = "https://api.edu-platform.example"/*online url*/;
    public static final String FINAL_MQTT_HOST = "mqtt.edu-platform.example"/*mqtt,online url*/;
    /**
     * Default root that setApiUrl falls back to when it is given a null or empty address.
     */
    public static final String FINAL_WEB_API_URL = "https://api.edu-platform.example"/*online url*/;
    public static final String FINAL_WEB_API_URL_CHI = "http://203.0.113.20:81"/*online url*/;

    public static final int TOKEN_WRONG_CODE = 403;

    /**
     * Computed during static initialisation from WEB_API_URL, which is declared above it; for root
     * R the value is R + "/gateway".
     */
    public static String FINAL_API_URL = WEB_API_URL + "/gateway";
    public static String WEB_TEACHER_API_URL = WEB_API_URL + "/wxteacher";
    public static String CLASS_API_URL = WEB_API_URL;

    /**
     * Base that is prefixed to the url argument of most request methods; setApiUrl keeps it equal
     * to FINAL_API_URL.
     */
    public static String API_URL = FINAL_API_URL/*online url*/;

    /**
     * Default value of the device_type header on requests that set it; the five-argument
     * postRequest can replace it.
     */
    private static String HTTP_HEAD_DEVICE_TYPE = "app";

    /**
     * When true, okDownloadFile queues new downloads and pauses them at once; pauseAllDownloadTask
     * sets it, and startAllDownloadTask and removeAllDownloadingTask clear it.
     */
    public static boolean isPauseAll = false;

    private static final String TAG = "HttpUtil";

    private static Context mContext;
    /**
     * Builder kept so that cancelRequest can build a client from the same configuration; it stays
     * null until initOkGo runs.
     */
    private static OkHttpClient.Builder builder;


    /**
     * Stores the context and builds the OkHttp client with 60-second read, write and connect
     * timeouts. Body-level logging is added only when debug is true. It then registers a common
     * device_type header and sets OkGo's retry count to three.
     */
    public static void initOkGo(Application application, boolean debug) {
        mContext = application;
        builder = new OkHttpClient.Builder();
        //log 配置信息
        if (debug) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            //log颜色级别，决定了log在控制台显示的颜色
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
        }
        //全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        HttpHeaders headers = new HttpHeaders();
        headers.put("device_type", "");
        OkGo.getInstance().init(application).
                setOkHttpClient(builder.build())
                .addCommonHeaders(headers)
                .setRetryCount(3);
    }

    /**
     * Joins the pairs returned by SecuritySettings.setting in their returned order, putting '?'
     * before the first pair and '&' before each later one. For example, pairs (a,1) and (b,2) give
     * "?a=1&b=2", and no pairs give no suffix.
     */
    private static String getParams(Map<String, String[]> listMap) {
        String parameter = "";
        List<SecuritySettings.Params> keyValueSets = SecuritySettings.setting(listMap);
        int i = 1;
        for (SecuritySettings.Params keyValue : keyValueSets) {
            if (i == 1)
                parameter = parameter + "?" + keyValue.getKey() + "=" + keyValue.getValue();
            else
                parameter = parameter + "&" + keyValue.getKey() + "=" + keyValue.getValue();
            i++;
        }

        PublicUtils.print(TAG, "parpmeter = " + parameter);
        return parameter;
    }

    /**
     * Form-encoded POST to API_URL + url. params replaces any earlier request params, and
     * isSpliceUrl(false) keeps them in the body rather than the URL; no headers are added beyond
     * the common ones.
     */
    public static <T> void postRequest(String url, Map<String, String> params, Callback<T> callback) {
        PostRequest<T> request = OkGo.<T>post(API_URL + url).params(params, true);
        request.isSpliceUrl(false)
                .tag(url)
                .execute(callback);
    }

    /**
     * GET to API_URL + url. A query string is appended only when params is non-null and non-empty,
     * and the full URL is logged at error level before sending.
     */
    public static <T> void getRequest(String url, Map<String, String[]> params, Callback<T> callback) {
        String tmpUrl;
        if (params != null && params.size() > 0)
            tmpUrl = API_URL + url + getParams(params);
        else
            tmpUrl = API_URL + url;
        Log.e(TAG, "URL = " + tmpUrl);
        GetRequest<T> request = OkGo.get(tmpUrl);
        request.headers("device_type", HTTP_HEAD_DEVICE_TYPE)
                .tag(url)
                .execute(callback);
    }

    /**
     * Like the GET above but also sends the access_token header; the query string is always built
     * from params.
     */
    public static <T> void getRequest(String url, String access_token, Map<String, String[]> params, Callback<T> callback) {
        GetRequest<T> request = OkGo.get(API_URL + url + getParams(params));
        request.headers("device_type", HTTP_HEAD_DEVICE_TYPE)
                .headers("access_token", access_token)
                .tag(url)
                .execute(callback);
    }

    /**
     * Form-encoded POST that adds the device_type and access_token headers and keeps params in the
     * body.
     */
    public static <T> void postRequest(String url, String access_token, Map<String, String> params, Callback<T> callback) {

        PostRequest<T> request = OkGo.<T>post(API_URL + url).params(params, true);
        request.isSpliceUrl(false)
                .headers("device_type", HTTP_HEAD_DEVICE_TYPE)
                .headers("access_token", access_token)
                .tag(url)
                .execute(callback);
    }

    /**
     * Sends jsonBody as a raw application/json body; String.valueOf turns a null jsonBody into the
     * text "null".
     */
    public static <T> void postRequest(String url, String jsonBody, Callback<T> callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, String.valueOf(jsonBody));


        PostRequest<T> request = OkGo.post(API_URL + url);
        request.tag(url)
                .upRequestBody(body)
                .headers("device_type", HTTP_HEAD_DEVICE_TYPE)
                .execute(callback);

    }

    /**
     * Posts plain text to the url exactly as given, without API_URL and without the device_type or
     * access_token headers.
     */
    public static <T> void postSdpRequest(String url, String json, Callback<T> callback) {
        MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        OkGo.<T>post(url)
                .tag(url)
                .upRequestBody(body)
                .execute(callback);
    }

    /**
     * JSON POST to API_URL + url with access_token and the default device_type header.
     */
    public static <T> void postRequest(String url, String access_token, String jsonBody, Callback<T> callback) {

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, String.valueOf(jsonBody));

        PostRequest<T> request = OkGo.post(API_URL + url);
        request.tag(url)
                .upRequestBody(body)
                .headers("access_token", access_token)
                .headers("device_type", HTTP_HEAD_DEVICE_TYPE).execute(callback);

    }

    /**
     * Same JSON POST, but device_type comes from headDeviceType and falls back to
     * HTTP_HEAD_DEVICE_TYPE when that argument is null or empty.
     */
    public static <T> void postRequest(String url, String access_token, String jsonBody, String headDeviceType, Callback<T> callback) {

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, String.valueOf(jsonBody));

        PostRequest<T> request = OkGo.post(API_URL + url);
        request.tag(url)
                .upRequestBody(body)
                .headers("access_token", access_token)
                .headers("device_type", TextUtils.isEmpty(headDeviceType) ? HTTP_HEAD_DEVICE_TYPE : headDeviceType).execute(callback);

    }


    /**
     * DELETE to API_URL + url that carries a JSON body plus the access_token and device_type
     * headers.
     */
    public static <T> void deleteRequest(String url, String access_token, String jsonBody, Callback<T> callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, String.valueOf(jsonBody));

        DeleteRequest<T> request = OkGo.delete(API_URL + url);
        request.tag(url)
                .upRequestBody(body)
                .headers("access_token", access_token)
                .headers("device_type", HTTP_HEAD_DEVICE_TYPE).execute(callback);

    }


    /**
     * Multipart upload of one file under form field key, using the file's own name and a MIME type
     * guessed from that name. file must be non-null, since its name is read while the request is
     * built.
     */
    public static <T> void postFileRequest(String url, String access_token, String key, File file, Callback<T> callback) {
        PostRequest<T> request = OkGo.post(API_URL + url);
        request.isMultipart(true).headers("access_token", access_token)
                .headers("device_type", HTTP_HEAD_DEVICE_TYPE)
                .params(key, file, file.getName(), HttpUtils.guessMimeType(file.getName()))
                .tag(url)
                .execute(callback);
        PublicUtils.print("文件名称", file.getName() + "\n" + HttpUtils.guessMimeType(file.getName()));
    }

    /**
     * Same single-file upload, but without the access_token header.
     */
    public static <T> void postFileRequest(String url, String key, File file, Callback<T> callback) {
        PostRequest<T> request = OkGo.post(API_URL + url);
        request.isMultipart(true)
                .headers("device_type", HTTP_HEAD_DEVICE_TYPE)
                .params(key, file, file.getName(), HttpUtils.guessMimeType(file.getName()))
                .tag(url)
                .execute(callback);
        PublicUtils.print("文件名称", file.getName() + "\n" + HttpUtils.guessMimeType(file.getName()));
    }


    /**
     * Multipart upload that attaches every file in files under the same field key, along with text
     * params and the access_token and device_type headers.
     */
    public static <T> void postFilesRequest(String url, String access_token, Map<String, String> params, String key, List<File> files, Callback<T> callback) {

        PostRequest<T> request = OkGo.post(API_URL + url);
        request.headers("access_token", access_token)
                .headers("device_type", HTTP_HEAD_DEVICE_TYPE)
                .addFileParams(key, files)
                .params(params)
                .isMultipart(true)
                .tag(url)
                .execute(callback);
    }
    /**
     * Same multi-file upload, but the only header added is the one named headbody, with value
     * headvalue.
     */
    public static <T> void postFilesRequest(String url, String headbody, String headvalue, Map<String, String> params, String key, List<File> files, Callback<T> callback) {

        PostRequest<T> request = OkGo.post(API_URL + url);
        request.headers(headbody, headvalue)
                .addFileParams(key, files)
                .params(params)
                .isMultipart(true)
                .tag(url)
                .execute(callback);
    }


    /**
     * Downloads url into folder path under name and forwards progress to callBack. On success,
     * PublicUtils.updateScanFile is given the folder, not the file, before callBack.onSuccess
     * runs. On error, callBack.onFailed receives the HTTP status code as text.
     */
    public static void downloadFile(final Context context, String url, final String path, String name, final DownLoadCallBack callBack) {
        GetRequest<File> request = OkGo.get(url);
        request
                .tag(url)
                .execute(new FileCallback(path, name) {

                    @Override
                    public void onSuccess(Response<File> response) {

                        PublicUtils.updateScanFile(context, new File(path));
                        callBack.onSuccess();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        callBack.onProgress(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        callBack.onFailed(response.code() + "");
                    }
                });
    }


    /**
     * GET against CLASS_API_URL instead of API_URL, with no added headers; params always goes
     * through getParams.
     */
    public static <T> void getRequestClass(String url, Map<String, String[]> params, Callback<T> callback) {
        GetRequest<T> request = OkGo.get(CLASS_API_URL + url + getParams(params));
        request
                .tag(url)
                .execute(callback);
    }

    /**
     * GET against WEB_API_URL, the root without the gateway suffix.
     */
    public static <T> void getRequestForUpdate(String url, Map<String, String[]> params, Callback<T> callback) {
        GetRequest<T> request = OkGo.get(WEB_API_URL + url + getParams(params));
        request
                .tag(url)
                .execute(callback);
    }


    /**
     * Form POST to CLASS_API_URL + url that adds one header whose name is accessTokenParam and
     * whose value is jsonBody.
     */
    public static <T> void postRequestClass(String url, String accessTokenParam, String jsonBody, Map<String, String> params, Callback<T> callback) {
        PostRequest<T> request = OkGo.<T>post(CLASS_API_URL + url).params(params, true);
        request.isSpliceUrl(false)
                .headers(accessTokenParam, jsonBody)
                .tag(url)
                .execute(callback);
    }

    /**
     * Form POST to CLASS_API_URL + url with no added headers; isSpliceUrl is left at OkGo's
     * default.
     */
    public static <T> void postRequestClass(String url, Map<String, String> params, Callback<T> callback) {
        PostRequest<T> request = OkGo.<T>post(CLASS_API_URL + url).params(params, true);
        request
                .tag(url)
                .execute(callback);
    }


    /**
     * JSON POST to CLASS_API_URL + url with no headers beyond the common ones.
     */
    public static <T> void postRequestClass(String url, String jsonBody, Callback<T> callback) {

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, String.valueOf(jsonBody));

        PostRequest<T> request = OkGo.post(CLASS_API_URL + url);
        request.tag(url)
                .upRequestBody(body).execute(callback);
    }

    /**
     * Passes a client built from the stored builder to OkGo.cancelAll; builder is null until
     * initOkGo has run.
     */
    public static void cancelRequest() {
        OkGo.cancelAll(builder.build());
    }


    /**
     * 重置API 地址
     *
     * @param ip ip 地址
     */
    public static void setApiUrl(String ip) {
        // Both branches rebuild the whole URL family from one root R: API_URL becomes R/gateway,
        // WEB_TEACHER_API_URL becomes R/wxteacher and CLASS_API_URL becomes R. A null or empty ip
        // restores FINAL_WEB_API_URL as the root.
        if (TextUtils.isEmpty(ip)) {
            WEB_API_URL = EduHttpUtil.FINAL_WEB_API_URL;
            FINAL_API_URL = WEB_API_URL + "/gateway";
            WEB_TEACHER_API_URL = WEB_API_URL + "/wxteacher";
            CLASS_API_URL = WEB_API_URL;
            API_URL = FINAL_API_URL;
        } else {
            WEB_API_URL = ip;
            FINAL_API_URL = WEB_API_URL + "/gateway";
            WEB_TEACHER_API_URL = WEB_API_URL + "/wxteacher";
            CLASS_API_URL = WEB_API_URL;
            API_URL = FINAL_API_URL;
        }
    }


    /**
     * 重置rtsp地址
     *
     * @param ip ip 地址
     */
    public static void setRtspAddr(String ip) {
        // Null or empty input is ignored, and the current BASE_SERVERIP stays unchanged.
        if (!TextUtils.isEmpty(ip)) {
            BASE_SERVERIP = ip;
        }
    }

    ///////////////////////////////////////////////////
    //文件下载
    ///////////////////////////////////////////////////

    private static OkDownload okDownload;

    /**
     * Sets the folder and core pool size on the OkDownload singleton on the first call or whenever
     * the folder changes. A repeat call with the same folder keeps the earlier pool size.
     * pauseAllDownloadTask can pause existing tasks only after this has run.
     */
    public static void initFileDownload(String folder, int threadPoolSize) {
        if (okDownload == null ||
                (okDownload != null && !folder.equals(okDownload.getFolder()))) {
            okDownload = OkDownload.getInstance();
            //设置文件保存的文件夹
            okDownload.setFolder(folder);
            okDownload.getThreadPool().setCorePoolSize(threadPoolSize);
        }
    }

    /**
     * 设置下载的文件
     *
     * @param url            下载地址
     * @param downloadListener 回调函数
     * @param fileName       下载文件名
     */
    public static void okDownloadFile(String url, String extra2, String tag, String inId, int priority, DownloadListener downloadListener, String fileName
            , String teacherId, String teacherName, String teacherHeadUrl) {
        GetRequest<File> request = OkGo.get(url);
        // The tag identifies the task inside OkDownload. extra1 stores inId, which the filter and
        // remove methods later match as moduleId. extra3 joins the teacher fields as
        // name:id:headUrl, for example "N:7:H". save() stores the task record, and both
        // LogDownloadListener and the caller's listener receive events.
        if (!isPauseAll) {
            OkDownload.request(tag, request)
                    .register(new LogDownloadListener())
                    .register(downloadListener)
                    .extra1(inId)
                    .extra2(extra2)
                    .extra3(teacherName + ":" + teacherId + ":" + teacherHeadUrl)
                    .fileName(fileName)
                    .priority(priority)
                    .save()
                    .start();
        } else {
            // 全部暂停时，任务加入队列后立即暂停
            DownloadTask downloadTask = OkDownload.request(tag, request)
                    .register(new LogDownloadListener())
                    .register(downloadListener)
                    .extra1(inId)
                    .extra2(extra2)
                    .extra3(teacherName + ":" + teacherId + ":" + teacherHeadUrl)
                    .fileName(fileName)
                    .priority(priority)
                    .save();
            // The task is started so that it enters the queue, then paused at once, so it stays
            // saved but idle until it is started again.
            downloadTask.start();
            downloadTask.pause();
        }
    }

    /**
     * 设置下载的文件
     *
     * @param url            下载地址
     * @param downloadListener 回调函数
     * @param fileName       下载文件名
     */
    public static void okDownloadFile(String url, String extra2, String tag, String inId, DownloadListener downloadListener, String fileName
            , String teacherId, String teacherName, String teacherHeadUrl) {
        // Priority defaults to 0.
        okDownloadFile(url, extra2, tag, inId, 0, downloadListener, fileName, teacherId, teacherName, teacherHeadUrl);
    }

    public static void okDownloadFile(String url, String extra2, String tag, String inId, String fileName
            , String teacherId, String teacherName, String teacherHeadUrl) {
        // Priority defaults to 0 and null is passed as the caller's listener.
        okDownloadFile(url, extra2, tag, inId, 0, null, fileName, teacherId, teacherName, teacherHeadUrl);
    }

    /**
     * 判断是否已下载完成
     *
     * @param url 下载路径
     * @return true 存在 ，false不存在
     */
    public static boolean isAlreadyExist(String url) {
        // Linear scan of the finished tasks restored from the OkDownload database, comparing each
        // task's progress.url with url; url must be non-null whenever any task exists.
        List<DownloadTask> downloadTaskList = getDownloadFinishTask();
        boolean isExist = false;
        for (int i = 0; i < downloadTaskList.size(); i++) {
            if (url.equals(downloadTaskList.get(i).progress.url)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 判断是否存在于下载中队列
     *
     * @param url 下载路径
     * @return true 存在 ，false不存在
     */
    public static boolean isAlreadyExistDownloading(String url) {
        // Same scan as isAlreadyExist, but over unfinished tasks.
        List<DownloadTask> downloadTaskList = getDownloadingTask();
        boolean isExist = false;
        for (int i = 0; i < downloadTaskList.size(); i++) {
            if (url.equals(downloadTaskList.get(i).progress.url)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 开始全部下载任务
     */
    public static void startAllDownloadTask() {
        // Clears the flag first so that downloads added later start normally, then calls start on
        // every unfinished task in the database.
        isPauseAll = false;
        List<DownloadTask> downloadTaskListTmp = getDownloadingTask();
        for (int i = 0; i < downloadTaskListTmp.size(); i++) {
            downloadTaskListTmp.get(i).start();
        }
    }

    /**
     * 暂停全部下载任务
     */
    public static void pauseAllDownloadTask() {
        // The flag is set even when okDownload is null, so later okDownloadFile calls still pause.
        isPauseAll = true;
        if (null != okDownload) {
            okDownload.pauseAll();
        }
    }

    /**
     * 删除moduleId下所有下载和下载中
     */
    public static void removeAllDownloadTask(String moduleId) {
        // Covers both finished and unfinished tasks; remove(true) also deletes each matching
        // task's downloaded file.
        List<DownloadTask> downloadTaskList = getAllTask();
        for (int i = 0; i < downloadTaskList.size(); i++) {
            DownloadTask downloadTask = downloadTaskList.get(i);
            if (moduleId.equals(downloadTask.progress.extra1))
                downloadTask.remove(true);
        }
    }


    /**
     * 删除moduleId下所有下载中
     */
    public static void removeAllDownloadingTask(String moduleId) {
        // Clears isPauseAll so that downloads added afterwards start at once, then removes each
        // unfinished task whose extra1 equals moduleId, along with its file.
        isPauseAll = false;
        List<DownloadTask> downloadTaskList = getDownloadingTask(moduleId);
        for (int i = 0; i < downloadTaskList.size(); i++) {
            DownloadTask downloadTask = downloadTaskList.get(i);
            if (moduleId.equals(downloadTask.progress.extra1))
                downloadTask.remove(true);
        }
    }

    public static List<DownloadTask> getDownloadingTask() {
        try {
            // Rebuilds task objects from the database; any exception yields an empty list, so
            // callers can iterate without null checks.
            return OkDownload.restore(DownloadManager.getInstance().getDownloading());
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

    /**
     * Filters unfinished tasks by extra1, which holds the inId given to okDownloadFile; an
     * exception yields an empty list.
     */
    public static List<DownloadTask> getDownloadingTask(String moduleId) {
        try {
            List<DownloadTask> downloadTaskList = new ArrayList<>();
            List<DownloadTask> downloadTaskListTmp = OkDownload.restore(DownloadManager.getInstance().getDownloading());
            for (int i = 0; i < downloadTaskListTmp.size(); i++) {
                DownloadTask downloadTask = downloadTaskListTmp.get(i);
                if (moduleId.equals(downloadTask.progress.extra1))
                    downloadTaskList.add(downloadTask);
            }
            return downloadTaskList;
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

    public static List<DownloadTask> getDownloadFinishTask() {
        try {
            // Returns finished tasks only; any failure yields an empty list.
            return OkDownload.restore(DownloadManager.getInstance().getFinished());
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

    public static List<DownloadTask> getAllTask() {
        try {
            // Returns every task record regardless of state; any failure yields an empty list.
            return OkDownload.restore(DownloadManager.getInstance().getAll());
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

}
