package com.edu.classroom.edulibrary.net.callback;

import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a JSON response body into T, given either its Class or its full generic Type.
 */
public class JsonConvert<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * An empty body gives null. The response is closed afterwards.
     */
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            JsonReader jsonReader = new JsonReader(body.charStream());
            if (type != null) {
                return Convert.fromJson(jsonReader, type);
            }
            return Convert.fromJson(jsonReader, clazz);
        } finally {
            response.close();
        }
    }
}
