package com.edu.classroom.edulibrary.net.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * Shared Gson that writes indented JSON, used by Convert.formatJson for readable logs.
 */
public class JsonConvertor {
    private static volatile JsonConvertor instance;
    private final Gson gson;

    private JsonConvertor() {
        gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create();
    }

    public static JsonConvertor getInstance() {
        if (instance == null) {
            synchronized (JsonConvertor.class) {
                if (instance == null) {
                    instance = new JsonConvertor();
                }
            }
        }
        return instance;
    }

    public String toJson(JsonElement element) {
        return gson.toJson(element);
    }
}
