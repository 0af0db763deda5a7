/*
 * Parses a JSON response body into T with JsonConvert. The target type comes from the constructor
 * or, failing that, from the subclass's generic superclass.
 */
package com.edu.classroom.edulibrary.net.callback;

import android.content.Context;

import com.edu.classroom.edulibrary.net.listener.HttpListener;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public class JsonCallback<T>
  extends HttpResponseCallback<T>
{
  private Type type;
  private Class<T> clazz;
  
  public JsonCallback(Context context, HttpListener<T> callback, Type type)
  {
    super(context, callback);
    this.type = type;
  }
  
  public JsonCallback(Context context, HttpListener<T> callback, Class<T> clazz)
  {
    super(context, callback);
    this.clazz = clazz;
  }
  
  public void onStart(Request<T, ? extends Request> request)
  {
    super.onStart(request);
  }
  
  public T convertResponse(Response response)
    throws Throwable
  {
    // An explicit Type wins, then a Class. With neither, T is read by reflection, which yields a
    // concrete type only from a subclass such as new JsonCallback<User>(...){ }, and the result is
    // cached in type for later calls.
    if (this.type == null)
    {
      if (this.clazz != null) {
        return new JsonConvert<>(this.clazz).convertResponse(response);
      }
      Type genType = getClass().getGenericSuperclass();
      this.type = ((ParameterizedType)genType).getActualTypeArguments()[0];
    }
    return new JsonConvert<T>(this.type).convertResponse(response);
  }
}
