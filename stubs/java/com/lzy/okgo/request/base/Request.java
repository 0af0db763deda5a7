// Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's request builder (com.lzy.okgo is not served). Collects the URL, headers,
 * form parameters, files or a ready body, builds an okhttp3 request from them and sends it on the
 * client that OkGo holds, handing the result to a Callback on the main thread.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final List<FilePart> files = new ArrayList<>();
    protected boolean isSpliceUrl = false;
    protected boolean isMultipart = false;
    protected RequestBody requestBody;

    protected Request(String url) {
        this.url = url;
    }

    /** The HTTP method: GET, POST or DELETE. */
    protected abstract String method();

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(Map<String, String> map) {
        return params(map, false);
    }

    /** With isReplace, a key already present keeps only the new value; otherwise values add up. */
    public R params(Map<String, String> map, boolean isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                List<String> values = params.get(entry.getKey());
                if (values == null || isReplace) {
                    values = new ArrayList<>();
                    params.put(entry.getKey(), values);
                }
                values.add(entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(String key, String value, boolean isReplace) {
        return params(Collections.singletonMap(key, value), isReplace);
    }

    public R params(String key, File file, String fileName, MediaType contentType) {
        if (key != null && file != null) {
            files.add(new FilePart(key, file, fileName == null ? file.getName() : fileName, contentType));
        }
        return (R) this;
    }

    public R addFileParams(String key, List<File> fileList) {
        if (key != null && fileList != null) {
            for (File file : fileList) {
                params(key, file, file.getName(), null);
            }
        }
        return (R) this;
    }

    /** Whether the form parameters go into the URL's query instead of the body. */
    public R isSpliceUrl(boolean isSpliceUrl) {
        this.isSpliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    /** A ready body, sent as it is in place of the parameters and files. */
    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    /** Builds the okhttp3 request: common headers first, then this request's own. */
    public okhttp3.Request generateRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        boolean paramsInUrl = "GET".equals(method()) || isSpliceUrl;
        if (paramsInUrl && !params.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    urlBuilder.addQueryParameter(entry.getKey(), value);
                }
            }
            httpUrl = urlBuilder.build();
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : OkGo.getInstance().getCommonHeaders().getHeadersMap().entrySet()) {
            headerBuilder.set(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerBuilder.set(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder()
                .url(httpUrl)
                .headers(headerBuilder.build())
                .method(method(), generateBody(paramsInUrl))
                .tag(tag)
                .build();
    }

    private RequestBody generateBody(boolean paramsInUrl) {
        if ("GET".equals(method())) {
            return null;
        }
        if (requestBody != null) {
            return requestBody;
        }
        if (isMultipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int parts = 0;
            if (!paramsInUrl) {
                for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                    for (String value : entry.getValue()) {
                        builder.addFormDataPart(entry.getKey(), value);
                        parts++;
                    }
                }
            }
            for (FilePart part : files) {
                MediaType type = part.contentType == null ? OCTET_STREAM : part.contentType;
                builder.addFormDataPart(part.key, part.fileName, RequestBody.create(type, part.file));
                parts++;
            }
            // A multipart body needs at least one part.
            return parts == 0 ? RequestBody.create(null, new byte[0]) : builder.build();
        }
        if ("DELETE".equals(method()) && (params.isEmpty() || paramsInUrl)) {
            return null;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (!paramsInUrl) {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
        }
        return form.build();
    }

    /**
     * Sends the request. A call that fails without an HTTP answer is sent again up to OkGo's
     * retry count; an HTTP status outside 2xx is an error with that status as its code.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (Exception e) {
            deliverError(callback, e, null, null);
            return;
        }
        send(OkGo.getInstance().getOkHttpClient().newCall(request), callback, OkGo.getInstance().getRetryCount());
    }

    private void send(Call call, final Callback<T> callback, final int retriesLeft) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    send(call.clone(), callback, retriesLeft - 1);
                } else {
                    deliverError(callback, e, call, null);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, new IOException("HTTP " + response.code()), call, response);
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    deliverError(callback, t, call, response);
                    return;
                }
                final Response<T> success = Response.success(body, call, response);
                OkGo.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(success);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private void deliverError(final Callback<T> callback, Throwable t, Call call, okhttp3.Response raw) {
        final Response<T> error = Response.error(t, call, raw);
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }

    protected static class FilePart {
        final String key;
        final File file;
        final String fileName;
        final MediaType contentType;

        FilePart(String key, File file, String fileName, MediaType contentType) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
