/*
 * Provides static wrappers around one shared Gson instance for parsing and writing JSON. It also
 * has helpers that reparse JSON text or an object's JSON and write it back through JsonConvertor
 * for display.
 */
package com.edu.classroom.edulibrary.net.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert
{
  /**
   * GsonHolder is initialised on the first call, so the Gson instance is created lazily and only
   * once, and JVM class-initialisation locking gives concurrent first calls the same instance.
   */
  private static Gson create()
  {
    return GsonHolder.gson;
  }
  
  public static <T> T fromJson(String json, Class<T> classOfT)
    throws JsonIOException, JsonSyntaxException
  {
    return create().fromJson(json, classOfT);
  }
  
  public static <T> T fromJson(String json, Type typeOfT)
  {
    return create().fromJson(json, typeOfT);
  }
  
  public static <T> T fromJson(JsonReader reader, Type typeOfT)
    throws JsonIOException, JsonSyntaxException
  {
    return create().fromJson(reader, typeOfT);
  }
  
  public static <T> T fromJson(Reader json, Class<T> classOfT)
    throws JsonSyntaxException, JsonIOException
  {
    return create().fromJson(json, classOfT);
  }
  
  public static <T> T fromJson(Reader json, Type typeOfT)
    throws JsonIOException, JsonSyntaxException
  {
    return create().fromJson(json, typeOfT);
  }
  
  public static String toJson(Object src)
  {
    return create().toJson(src);
  }
  
  public static String toJson(Object src, Type typeOfSrc)
  {
    return create().toJson(src, typeOfSrc);
  }
  
  /**
   * On any parse or conversion failure the input string is returned unchanged.
   */
  public static String formatJson(String json)
  {
    try
    {
      JsonParser jp = new JsonParser();
      JsonElement je = jp.parse(json);
      json = JsonConvertor.getInstance().toJson(je);
    }
    catch (Exception ignored) {}
    return json;
  }
  
  /**
   * Unlike the String overload, a failure here returns the exception's message instead of the
   * input.
   */
  public static String formatJson(Object o)
  {
    try
    {
      JsonParser jp = new JsonParser();
      JsonElement je = jp.parse(toJson(o));
      return JsonConvertor.getInstance().toJson(je);
    }
    catch (Exception ex) {
      return ex.getMessage();
    }
  }
  
  private static class GsonHolder
  {
    private static Gson gson = new Gson();
  }
}
