/*
 * Reads the response body as a String with OkGo's StringConvert and forwards it through the
 * inherited listener and loading-dialog handling.
 */
package com.edu.classroom.edulibrary.net.callback;

import android.content.Context;

import com.edu.classroom.edulibrary.net.listener.HttpListener;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public class StringCallback
  extends HttpResponseCallback<String>
{
  private StringConvert convert = new StringConvert();
  
  public StringCallback(Context context, HttpListener<String> callback)
  {
    super(context, callback);
  }
  
  public StringCallback(Context context, boolean showLoading, HttpListener<String> callback)
  {
    super(context, callback, showLoading);
  }
  
  public StringCallback(Context context, boolean showLoading, String text, HttpListener<String> callback)
  {
    super(context, callback, showLoading, text);
  }
  
  /**
   * The response is closed after the body is read, releasing its connection; one converter is
   * reused across calls on this instance.
   */
  public String convertResponse(Response response)
    throws Throwable
  {
    String s = this.convert.convertResponse(response);
    response.close();
    return s;
  }
}
