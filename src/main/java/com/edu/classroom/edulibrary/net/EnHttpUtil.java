/*
 * Wraps OkGo (built on OkHttp) for app requests and OkServer for queued downloads, all through
 * static state. initOkGo must run first: it configures the shared OkGo client and keeps the
 * builder that cancelRequest later uses. Request methods join a base URL field with a path. They
 * send parameters as a query string from getParams or as form, JSON, text or multipart bodies, tag
 * each call with its path and pass the result to the caller's Callback. setApiUrl rewrites all
 * base URL fields together, so later requests use the new base. The download half pairs
 * initFileDownload with okDownloadFile and with task queries that restore tasks from
 * DownloadManager records and share the isPauseAll flag.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 网络请求封装
 *
 */
public class EnHttpUtil {
    private static final String TAG = "HttpUtil";
    private static Context mContext;
    /**
     * Kept from initOkGo so cancelRequest can build a client from it; it is null until initOkGo
     * runs, so calling cancelRequest before then throws a NullPointerException.
     */
    private static OkHttpClient.Builder builder;
    /**
     * setApiUrl replaces this and every field derived from it, so these starting values only hold
     * until that call.
     */
    public static String WEB_API_URL = "https://lessons.classroom.example";
    /**
     * The starting values match what setApiUrl builds for a base without "/gateway": the gateway
     * URL is the base plus "/gateway".
     */
    public static String FINAL_API_URL = WEB_API_URL + "/gateway";
    public static String WEB_TEACHER_API_URL = WEB_API_URL + "/wxteacher";
    /**
     * Prefix for the postRequestClass and getRequestClass methods; it is the bare base with no
     * "/gateway" suffix.
     */
    public static String CLASS_API_URL = WEB_API_URL;
    /**
     * Prefix for most request methods; setApiUrl always sets it equal to FINAL_API_URL.
     */
    public static String API_URL = FINAL_API_URL;
    public static String BASE_HIGHEREDU_API = "https://higher.classroom.example/gateway";
    public static String BASE_GENERALEDU_API = "https://lessons.classroom.example/gateway";

    public static String BASE_GENERAL_SCHOOLCODE = "985716";
    public static String BASE_HIGHERSCHOOLCODE = "179521";
    //video
    public static String BASE_SERVERIP = "203.0.113.10";
    /**
     * MQTT发布地址
     */
    public final static String FINAL_MQTT_HOST = "broker.classroom.example";
    /**
     * Fallback base that setApiUrl uses when it is given a null or empty URL.
     */
    public final static String FINAL_WEB_API_URL = "https://lessons.classroom.example";
    public final static String FINAL_WEB_API_URL_CHI = "http://203.0.113.20:81";
    public final static int TOKEN_WRONG_CODE = 403;
    /**
     * Header names used by the overloads that take an authorization value and a tenant id.
     */
    private static String HTTP_HEADER_TOKEN = "Authorization";
    private static String HTTP_HEADER_TENANT = "tenant-id";
    /**
     * Cached by initFileDownload and null until then, which is why pauseAllDownloadTask checks it
     * before use.
     */
    private static OkDownload okDownload;
    /**
     * 是否有暂停的任务
     */
    public static boolean isPauseAll = false;

    /**
     * Configures the global OkGo instance. It sets 60-second read, write and connect timeouts and
     * three retries, and adds a common device_type header to every request. When enableLog is true
     * it also adds an interceptor that logs full request and response bodies.
     */
    public static void initOkGo(Application application, boolean enableLog) {
        mContext = application;
        builder = new OkHttpClient.Builder();
        if (enableLog) {//调试模式打开日志
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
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

        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .addCommonHeaders(headers)
                .setRetryCount(3);
    }

    /**
     * 解析传入的参数
     *
     * @return
     */
    private static String getParams(Map<String, String[]> params) {
        // Builds a query string from the pairs that SecuritySettings.setting returns for the map.
        // The first pair gets "?" and later pairs get "&", so pairs a=1 and b=2 give "?a=1&b=2".
        // An empty pair list gives an empty string, which leaves the URL unchanged.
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
        PublicUtils.print(TAG, "parpmeter = " + parpmeter);
        return parpmeter;
    }

    /**
     * post异步请求
     *
     * @param path
     * @param param
     */
    public static <T> void postRequest(String path, Map<String, String> param, Callback<T> cb) {
        // isSpliceUrl(false) keeps the form fields in the request body instead of appending them
        // to the URL; tagging with path groups every call to one endpoint under one tag.
        OkGo.<T>post(API_URL + path).
                params(param, true).isSpliceUrl(false).tag(path).execute(cb);
    }

    /**
     * get异步请求
     *
     * @param path
     */
    public static <T> void getRequest(String path, Map<String, String[]> param, Callback<T> cb) {
        String finalUrl;
        // A null or empty map skips getParams, so only the bare path is requested, with no "?".
        if (param != null && param.size() > 0) {
            finalUrl = API_URL + path + getParams(param);
        } else {
            finalUrl = API_URL + path;
        }
        Log.e(TAG, "abc debug URL = " + finalUrl);
        OkGo.<T>get(finalUrl).tag(path).execute(cb);
    }

    /**
     * get异步请求
     *
     * @param path
     */
    public static <T> void getRequestByFullUrl(String path, Map<String, String[]> param, Callback<T> cb) {
        String finalUrl;
        // Works like getRequest, but path is already a full URL, so API_URL is not prepended and
        // setApiUrl has no effect on it.
        if (param != null && param.size() > 0) {
            finalUrl = path + getParams(param);
        } else {
            finalUrl = path;
        }
        Log.e(TAG, "URL = " + finalUrl);
        OkGo.<T>get(finalUrl).tag(path).execute(cb);
    }

    /**
     * get异步请求
     * @param path
     * @param authorization token
     * @param cb
     */
    public static <T> void getRequest(String path, String authorization, String tenantId,
                                      Map<String, String[]> param, Callback<T> cb) {
        // Unlike the other getRequest, this always passes param to getParams with no null or empty
        // check; the tenant id and authorization go in the tenant-id and Authorization headers.
        OkGo.<T>get(API_URL + path + getParams(param)).headers(HTTP_HEADER_TENANT, tenantId)
                .headers(HTTP_HEADER_TOKEN, authorization).tag(path).execute(cb);
    }

    /**
     * 带http头部文件的post异步请求
     *
     * @param path
     * @param param
     */
    public static <T> void postRequest(String path, String authorization, String tenantId, Map<String, String> param, Callback<T> cb) {
        // Same form post as the three-argument postRequest, with the tenant and authorization
        // headers added.
        OkGo.<T>post(API_URL + path).
                params(param, true).isSpliceUrl(false).
                headers(HTTP_HEADER_TENANT, tenantId).headers(HTTP_HEADER_TOKEN, authorization).tag(path).execute(cb);
    }

    /**
     * post异步请求
     *
     * @param path
     * @param json
     */
    public static <T> void postRequest(String path, String json, Callback<T> cb) {
        // String.valueOf turns a null json into the text "null", so the request is still sent with
        // that as its body.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.<T>post(API_URL + path).tag(path).upRequestBody(body).execute(cb);
    }


    /**
     * sdp回调 post异步请求
     *
     * @param path
     * @param body
     */
    public static <T> void postSdpRequest(String path, String body, Callback<T> cb) {
        RequestBody bodys =
                RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), body);
        // path is used as the full URL with no base prefix, and the body is sent as UTF-8 plain
        // text rather than JSON.
        OkGo.<T>post(path).tag(path).upRequestBody(bodys).execute(cb);
    }

    /**
     * 带http头部文件的post异步请求
     *
     * @param path
     * @param body
     */
    public static <T> void postRequest(String path, String authorization, String tenantId, String body, Callback<T> cb) {
        RequestBody bodys =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(body));
        // JSON variant with the tenant and authorization headers; the body goes through
        // String.valueOf, as in the header-less JSON post.
        OkGo.<T>post(API_URL + path).tag(path).
                upRequestBody(bodys).
                headers(HTTP_HEADER_TENANT, tenantId).headers(HTTP_HEADER_TOKEN, authorization).execute(cb);
    }

    /**
     * delete异步请求
     *
     * @param path
     * @param body
     */
    public static <T> void deleteRequest(String path, String authorization, String body, Callback<T> cb) {
        RequestBody bodys =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(body));
        // Sends a DELETE with a JSON body and only the Authorization header, with no tenant id.
        OkGo.<T>delete(API_URL + path).tag(path).
                upRequestBody(bodys).
                headers(HTTP_HEADER_TOKEN, authorization).execute(cb);
    }

    /**
     * post文件异步请求
     *
     * @param path
     * @param file
     */
    public static <T> void postFileRequest(String path, String token, String fileKey, File file, Callback<T> cb) {
        // Multipart upload of one file under fileKey, with a MIME type guessed from the file name;
        // file must be non-null because its name is read for both the part and the log line.
        OkGo.<T>post(
                API_URL + path).isMultipart(true)
                .headers(HTTP_HEADER_TOKEN, token)
                .params(fileKey, file, file.getName(), HttpUtils.guessMimeType(file.getName()))
                .tag(path).execute(cb);
        PublicUtils.print("文件名称", file.getName() + "\n" + HttpUtils.guessMimeType(file.getName()));
    }

    /**
     * post文件异步请求
     *
     * @param path
     * @param file
     */
    public static <T> void postFileRequest(String path, String fileKey, File file,
                                           Callback<T> cb) {
        // Same single-file upload, without a token header.
        OkGo.<T>post(API_URL + path)
                .isMultipart(true)
                .params(fileKey, file, file.getName(), HttpUtils.guessMimeType(file.getName()))
                .tag(path).execute(cb);
        PublicUtils.print("文件名称", file.getName() + "\n" + HttpUtils.guessMimeType(file.getName()));
    }

    /**
     * post文件异步请求
     *
     * @param path
     * @param file
     */
    public static <T> void postFileRequest(String path, Map<String, String> params, String fileKey, File file,
                                           Callback<T> cb) {
        // Adds the plain form fields from params ahead of the file part in the same multipart
        // body.
        OkGo.<T>post(API_URL + path)
                .isMultipart(true)
                .params(params)
                .params(fileKey, file, file.getName(), HttpUtils.guessMimeType(file.getName()))
                .tag(path).execute(cb);
        PublicUtils.print("文件名称", file.getName() + "\n" + HttpUtils.guessMimeType(file.getName()));
    }

    /**
     * 批量上传文件请求
     *
     * @param path
     * @param token
     * @param fileKey
     * @param fileList
     * @param cb
     * @param <T>
     */
    public static <T> void postFilesRequest(String path, String token, Map<String, String> params, String fileKey, List<File> fileList,
                                            Callback<T> cb) {
        // Sends every file in fileList under the same fileKey, together with the form fields and
        // an Authorization header.
        OkGo.<T>post(API_URL + path)
                .headers(HTTP_HEADER_TOKEN, token)
                .addFileParams(fileKey, fileList)
                .params(params)
                .isMultipart(true)
                .tag(path).execute(cb);
    }

    /**
     * 批量上传文件请求
     *
     * @param path
     * @param headerKey
     * @param headerValue
     * @param params
     * @param fileKey
     * @param fileList
     * @param cb
     * @param <T>
     */
    public static <T> void postFilesRequest(String path, String headerKey, String headerValue, Map<String, String> params, String fileKey, List<File> fileList,
                                            Callback<T> cb) {
        // Same batch upload, but the caller picks the header name and value instead of
        // Authorization.
        OkGo.<T>post(API_URL + path)
                .headers(headerKey, headerValue)
                .addFileParams(fileKey, fileList)
                .params(params)
                .isMultipart(true)
                .tag(path).execute(cb);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param fileDir
     * @param fileName
     * @param callBack 回调
     */
    public static void downloadFile(final Context context, String url, final String fileDir, String fileName, DownLoadCallBack callBack) {
        // Downloads to fileName inside fileDir, tagged with the URL; callBack must be non-null
        // because every event is forwarded to it.
        OkGo.<File>get(url).tag(url).execute(new FileCallback(fileDir, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                //下载成功回调
                File f = new File(fileDir);
                // Passes the directory, not the downloaded file, to PublicUtils.updateScanFile
                // before it reports success.
                PublicUtils.updateScanFile(context, f);
                callBack.onSuccess();
            }

            @Override
            public void downloadProgress(Progress progress) {
                //下载进度
                callBack.onProgress(progress);
            }

            // Reports the failure as the response status code in text form; for example, a 404
            // becomes "404".
            @Override
            public void onError(Response<File> response) {
                //下载异常回调
                callBack.onFailed(response.code() + "");
            }
        });
    }

    /**
     * get异步请求
     *
     * @param path
     */
    public static <T> void getRequestClass(String path, Map<String, String[]> param, Callback<T> cb) {
        String finalUrl;
        // Uses CLASS_API_URL, the base without "/gateway", and always runs param through
        // getParams.
        finalUrl = CLASS_API_URL + path + getParams(param);
        OkGo.<T>get(finalUrl).tag(path).execute(cb);
    }

    /**
     * get异步请求
     *
     * @param path
     */
    public static <T> void getRequestForUpdate(String path, Map<String, String[]> param, Callback<T> cb) {
        String finalUrl;
        // Built on WEB_API_URL instead of the gateway URL.
        finalUrl = WEB_API_URL + path + getParams(param);
        OkGo.<T>get(finalUrl).tag(path).execute(cb);
    }

    /**
     * post异步请求
     *
     * @param path
     * @param param
     */
    public static <T> void postRequestClass(String path, String token, String token1, Map<String, String> param, Callback<T> cb) {
        // Adds one header whose name is token and whose value is token1; the form stays in the
        // body, as in postRequest.
        OkGo.<T>post(CLASS_API_URL + path).
                params(param, true).isSpliceUrl(false)
                .headers(token, token1)
                .tag(path).execute(cb);
    }

    /**
     * post异步请求
     *
     * @param path
     * @param param
     */
    public static <T> void postRequestClass(String path, Map<String, String> param, Callback<T> callback) {
        // Unlike the other form posts, this one leaves isSpliceUrl at OkGo's default.
        OkGo.<T>post(CLASS_API_URL + path).
                params(param, true).tag(path).execute(callback);
    }

    /**
     * post异步请求
     *
     * @param path
     * @param body
     */
    public static <T> void postRequestClass(String path, String body, Callback<T> cb) {
        RequestBody bodys =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(body));
        // JSON post to the class base; a null body is sent as the text "null".
        OkGo.<T>post(CLASS_API_URL + path).tag(path).upRequestBody(bodys).execute(cb);
    }

    /**
     * Needs initOkGo to have run first, because it reads builder.
     */
    public static void cancelRequest() {
        OkGo.cancelAll(builder.build());
    }

    public static void setApiUrl(String apiUrl) {
        // A null or empty argument falls back to FINAL_WEB_API_URL. Both branches derive the other
        // fields the same way. A base that already contains "/gateway" is also used as the gateway
        // URL; otherwise "/gateway" is appended. For example, base X gives API_URL X/gateway and
        // CLASS_API_URL X, while base X/gateway gives X/gateway for both.
        if (TextUtils.isEmpty(apiUrl)) {
            WEB_API_URL = FINAL_WEB_API_URL;
            if (FINAL_WEB_API_URL.contains("/gateway")) {
                FINAL_API_URL = WEB_API_URL;
            } else {
                FINAL_API_URL = WEB_API_URL + "/gateway";
            }
            WEB_TEACHER_API_URL = WEB_API_URL + "/wxteacher";
            CLASS_API_URL = WEB_API_URL;
            API_URL = FINAL_API_URL;
        } else {
            WEB_API_URL = apiUrl;

            if (apiUrl.contains("/gateway")) {
                FINAL_API_URL = WEB_API_URL;
            } else {
                FINAL_API_URL = WEB_API_URL + "/gateway";
            }
            WEB_TEACHER_API_URL = WEB_API_URL + "/wxteacher";
            CLASS_API_URL = WEB_API_URL;
            API_URL = FINAL_API_URL;
        }
    }

    public static void setRtspAddr(String rtspAddr) {
        // A null or empty input keeps the previous BASE_SERVERIP.
        if (!TextUtils.isEmpty(rtspAddr)) {
            BASE_SERVERIP = rtspAddr;
        }
    }

    /**
     * 初始化文件下载配置
     *
     * @param folderName
     * @param maxTask
     */
    public static void initFileDownload(String folderName, int maxTask) {
        // Reconfigures only on the first call or when folderName differs from the current folder.
        // In that case it fetches the OkDownload singleton again, sets the new folder and sets the
        // thread pool's core size to maxTask. folderName must be non-null.
        if (okDownload == null || (okDownload != null && !folderName.equals(okDownload.getFolder()))) {
            okDownload = OkDownload.getInstance();
            okDownload.setFolder(folderName);
            okDownload.getThreadPool().setCorePoolSize(maxTask);
        }
    }

    /**
     * 文件下载
     *
     * @param url        资源路径
     * @param fileType   扩展字段二
     * @param tag        任务唯一标识符
     * @param folderName 扩展字段一
     * @param type       任务优先级
     * @param fileName   存储文件名
     */
    public static void okDownloadFile(String url, String fileType, String tag, String folderName,
                                      int type, DownloadListener downloadListener, String fileName,
                                      String kinderId, String loginId, String teacherId) {
        // Each task is keyed by tag and saved to the download database before it starts. It stores
        // folderName in extra1, fileType in extra2 and "loginId:kinderId:teacherId" in extra3 (for
        // example "u1:k2:t3"), and type sets its priority.
        GetRequest request = OkGo.get(url);
        if (!isPauseAll) {
            OkDownload.request(tag, request)
                    .register(new LogDownloadListener())
                    .register(downloadListener)
                    .extra1(folderName)
                    .extra2(fileType)
                    .extra3(loginId + ":" + kinderId + ":" + teacherId)
                    .fileName(fileName)
                    .priority(type)
                    .save()
                    .start();
        } else {
            // While isPauseAll is set, the new task is saved, started and then paused at once, so
            // it stays in the unfinished list until startAllDownloadTask restarts it.
            DownloadTask downloadTask = OkDownload.request(tag, request)
                    .register(new LogDownloadListener())
                    .register(downloadListener)
                    .extra1(folderName)
                    .extra2(fileType)
                    .extra3(loginId + ":" + kinderId + ":" + teacherId)
                    .fileName(fileName)
                    .priority(type)
                    .save();
            downloadTask.start();
            downloadTask.pause();
        }

    }

    /**
     * 文件下载
     *
     * @param url        资源路径
     * @param fileType   扩展字段二
     * @param tag        任务唯一标识符
     * @param folderName 扩展字段一
     * @param fileName   存储文件名
     */
    public static void okDownloadFile(String url, String fileType, String tag, String folderName,
                                      DownloadListener downloadListener, String fileName,
                                      String kinderId, String loginId, String teacherId) {
        // Uses a default priority of 0.
        okDownloadFile(url, fileType, tag, folderName, 0,
                downloadListener, fileName, kinderId, loginId, teacherId);
    }

    /**
     * 文件下载
     *
     * @param url        资源路径
     * @param fileType   扩展字段二
     * @param tag        任务唯一标识符
     * @param folderName 扩展字段一
     * @param fileName   存储文件名
     */
    public static void okDownloadFile(String url, String fileType, String tag, String folderName,
                                      String fileName,
                                      String kinderId, String loginId, String teacherId) {
        // Uses a default priority of 0 and registers no caller listener.
        okDownloadFile(url, fileType, tag, folderName, 0,
                null, fileName, kinderId, loginId, teacherId);
    }

    /**
     * 判断是否已经下载
     *
     * @param url
     */
    public static boolean isAlreadyExist(String url) {
        // Looks for an exact string match among finished tasks' URLs. url must not be null; any
        // error while reading tasks gives an empty list and therefore false.
        List<DownloadTask> finishTaskList = getDownloadFinishTask();
        for (int i = 0; i < finishTaskList.size(); i++) {
            if (url.equals(finishTaskList.get(i).progress.url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否正在下载
     *
     * @param url
     */
    public static boolean isAlreadyExistDownloading(String url) {
        // Same check, but against unfinished tasks.
        List<DownloadTask> downloadingTaskList = getDownloadingTask();
        for (int i = 0; i < downloadingTaskList.size(); i++) {
            if (url.equals(downloadingTaskList.get(i).progress.url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开启所有未完成的任务
     */
    public static void startAllDownloadTask() {
        // Clears the flag first so that downloads queued later start normally, then restarts every
        // unfinished task restored from the database.
        isPauseAll = false;
        List<DownloadTask> taskList = getDownloadingTask();
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask task = taskList.get(i);
            task.start();
        }
    }

    /**
     * 暂停所有未完成的任务
     */
    public static void pauseAllDownloadTask() {
        // Sets the flag even when initFileDownload never ran and there is nothing to pause, so
        // later okDownloadFile calls still queue their tasks paused.
        isPauseAll = true;
        if (okDownload != null) {
            okDownload.pauseAll();
        }
    }

    /**
     * 移除用户的所有任务
     *
     * @param loginId
     */
    public static void removeAllDownloadTask(String loginId) {
        // Removes every task, finished or not, whose extra1 equals the argument, and deletes its
        // file through remove(true).
        List<DownloadTask> taskList = getAllTask();
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask task = taskList.get(i);
            if (loginId.equals(task.progress.extra1)) {
                task.remove(true);
            }
        }
    }

    /**
     * 移除用户未完成的任务
     *
     * @param loginId
     */
    public static void removeAllDownloadingTask(String loginId) {
        // Also clears the pause flag, then removes the matching unfinished tasks and deletes their
        // files.
        isPauseAll = false;
        List<DownloadTask> taskList = getDownloadingTask(loginId);
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask task = taskList.get(i);
            if (loginId.equals(task.progress.extra1)) {
                task.remove(true);
            }
        }
    }

    /**
     * 获取未完成的任务列表
     *
     * @return
     */
    public static List<DownloadTask> getDownloadingTask() {
        // Restores unfinished tasks from DownloadManager records; any exception gives an empty
        // list, so callers never get null here.
        try {
            List<Progress> progresses = DownloadManager.getInstance().getDownloading();
            List<DownloadTask> taskList = OkDownload.restore(progresses);
            return taskList;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * 获取未完成的任务列表
     *
     * @return
     */
    public static List<DownloadTask> getDownloadingTask(String loginId) {
        try {
            // Keeps only the unfinished tasks whose extra1 equals loginId. A null loginId throws
            // inside the try, so the method returns an empty list.
            List<DownloadTask> taskList1 = new ArrayList<>();
            List<Progress> progresses = DownloadManager.getInstance().getDownloading();
            List<DownloadTask> taskList = OkDownload.restore(progresses);
            for (int i = 0; i < taskList.size(); i++) {
                DownloadTask task = taskList.get(i);
                if (loginId.equals(task.progress.extra1)) {
                    taskList1.add(task);
                }
            }
            return taskList1;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * 已经完成的任务列表
     */
    public static List<DownloadTask> getDownloadFinishTask() {
        try {
            // Restores finished tasks; any exception gives an empty list.
            List<Progress> progresses = DownloadManager.getInstance().getFinished();
            List<DownloadTask> taskList = OkDownload.restore(progresses);
            return taskList;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * 获取所有的任务列表
     *
     * @return
     */
    public static List<DownloadTask> getAllTask() {
        try {
            // Restores every task whatever its state; any exception gives an empty list.
            List<Progress> progresses = DownloadManager.getInstance().getAll();
            List<DownloadTask> taskList = OkDownload.restore(progresses);
            return taskList;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

}
