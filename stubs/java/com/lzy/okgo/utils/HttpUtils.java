// Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okgo.utils;

import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;

/**
 * Stand-in for OkGo's HttpUtils (com.lzy.okgo is not served): the media type of a file name,
 * application/octet-stream when it is not known.
 */
public class HttpUtils {

    public static MediaType guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileName == null ? null : fileNameMap.getContentTypeFor(fileName.replace("#", ""));
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MediaType.parse("application/octet-stream") : mediaType;
    }
}
