/*
 * Decodes an HTTP response body into a Bitmap through OkGo's BitmapConvert, optionally bounded by
 * a maximum width and height, bitmap config and scale type. Listener delivery and dialog handling
 * are inherited.
 */
package com.edu.classroom.edulibrary.net.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.edu.classroom.edulibrary.net.listener.HttpListener;
import com.lzy.okgo.convert.BitmapConvert;

import okhttp3.Response;

public abstract class BitmapCallback
  extends HttpResponseCallback<Bitmap>
{
  private BitmapConvert convert;
  
  public BitmapCallback(Context context, HttpListener<Bitmap> callback)
  {
    super(context, callback);
    this.convert = new BitmapConvert();
  }
  
  public BitmapCallback(Context context, HttpListener<Bitmap> callback, int maxWidth, int maxHeight)
  {
    super(context, callback);
    this.convert = new BitmapConvert(maxWidth, maxHeight);
  }
  
  public BitmapCallback(Context context, HttpListener<Bitmap> callback, int maxWidth, int maxHeight, Bitmap.Config config, ImageView.ScaleType scaleType)
  {
    super(context, callback);
    this.convert = new BitmapConvert(maxWidth, maxHeight, config, scaleType);
  }
  
  /**
   * The response is closed once the converter has read it, releasing its connection.
   */
  public Bitmap convertResponse(Response response)
    throws Throwable
  {
    Bitmap bitmap = this.convert.convertResponse(response);
    response.close();
    return bitmap;
  }
}
