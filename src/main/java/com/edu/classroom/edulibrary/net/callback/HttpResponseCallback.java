/*
 * Adapts OkGo request callbacks to an HttpListener, optionally showing a loading dialog while the
 * request runs. onStart shows the dialog and reports a missing network. onSuccess, onError and
 * onFinish either call the listener directly or, when the dialog is still showing, post delayed
 * messages to a handler that cancels the dialog first. The isGoCancel flag and the dialog
 * reference are shared by these paths, so only the first completion schedules the dialog's
 * removal. With the dialog up, a success followed by onFinish reaches the listener at 500 ms and
 * 1000 ms.
 */
package com.edu.classroom.edulibrary.net.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.edu.classroom.edulibrary.dialog.LoadingNetDialog;
import com.edu.classroom.edulibrary.net.listener.HttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

import java.lang.ref.SoftReference;

public class HttpResponseCallback<T>
  implements com.lzy.okgo.callback.Callback<T>
{
  private static final String TAG = "HttpResponseCallback";
  private HttpListener<T> callback;
  private SoftReference<Context> softReference;
  /**
   * Created only by the showLoading constructors and set to null by the dialog's cancel listener.
   */
  private LoadingNetDialog loadingDialog;
  private boolean isShowLoading = false;
  /**
   * Set once a delayed dismissal has been scheduled; later completions then skip scheduling
   * another. It is only ever assigned true.
   */
  private boolean isGoCancel = false;
  private String loadingText = "";
  private Context context;
  private static final int CANCEL_LOADING = 2000;
  private static final int ERROR_CANCEL_LOADING = 2001;
  private static final int SUCCESS_CANCEL_LOADING = 2002;
  /**
   * Created without a Looper argument, so it binds to the looper of the thread that constructs the
   * callback and runs these cases there. Each case cancels the dialog unless its Activity is
   * already destroyed, then calls the matching listener method with msg.obj where one is sent.
   */
  private Handler handler = new Handler()
  {
    public void handleMessage(Message msg)
    {
      super.handleMessage(msg);
      switch (msg.what)
      {
      case CANCEL_LOADING: 
        if (HttpResponseCallback.this.loadingDialog != null)
        {
          if ((HttpResponseCallback.this.context instanceof Activity))
          {
            if (!((Activity)HttpResponseCallback.this.context).isDestroyed()) {
              HttpResponseCallback.this.loadingDialog.cancel();
            }
          }
          else {
            HttpResponseCallback.this.loadingDialog.cancel();
          }
        }
        HttpResponseCallback.this.callback.onFinish();
        break;
      case SUCCESS_CANCEL_LOADING: 
        if (HttpResponseCallback.this.loadingDialog != null)
        {
          if ((HttpResponseCallback.this.context instanceof Activity))
          {
            if (!((Activity)HttpResponseCallback.this.context).isDestroyed())
            {
              HttpResponseCallback.this.loadingDialog.cancel();
            }
          }
          else {
            HttpResponseCallback.this.loadingDialog.cancel();
          }
        }
        Response<T> respon = (Response)msg.obj;
        HttpResponseCallback.this.callback.onSucceed(respon);
        break;
      case ERROR_CANCEL_LOADING: 
        if (HttpResponseCallback.this.loadingDialog != null)
        {
          if ((HttpResponseCallback.this.context instanceof Activity))
          {
            if (!((Activity)HttpResponseCallback.this.context).isDestroyed()) {
              HttpResponseCallback.this.loadingDialog.cancel();
            }
          }
          else {
            HttpResponseCallback.this.loadingDialog.cancel();
          }
        }
        Response<T> response = (Response)msg.obj;
        HttpResponseCallback.this.callback.onFailed(response);
        break;
      }
    }
  };
  
  public HttpResponseCallback(Context context, HttpListener<T> callback)
  {
    // The soft reference is used only for the network check in onStart; dialog handling uses the
    // strong context field.
    this.softReference = new SoftReference(context);
    this.callback = callback;
    this.context = context;
  }
  
  public HttpResponseCallback(Context context, HttpListener<T> callback, boolean showLoading)
  {
    this.softReference = new SoftReference(context);
    this.callback = callback;
    this.isShowLoading = showLoading;
    this.context = context;
    // Once the dialog is cancelled and the reference dropped, onSuccess and onError call the
    // listener at once and onFinish posts it after 1000 ms.
    this.loadingDialog = new LoadingNetDialog.Builder(context).setShowMessage(false).setCancelable(true).setCancelOutside(false).create();
    
    this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      public void onCancel(DialogInterface dialog)
      {
        HttpResponseCallback.this.loadingDialog = null;
      }
    });
  }
  
  public HttpResponseCallback(Context context, HttpListener<T> callback, boolean showLoading, String text)
  {
    this.softReference = new SoftReference(context);
    this.callback = callback;
    this.isShowLoading = showLoading;
    this.loadingText = text;
    this.context = context;
    boolean isShowMessage = true;
    // An empty or null text passes false to setShowMessage.
    if (TextUtils.isEmpty(text)) {
      isShowMessage = false;
    }
    this.loadingDialog = new LoadingNetDialog.Builder(context).setMessage(text).setShowMessage(isShowMessage).setCancelable(true).setCancelOutside(false).create();
    
    this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      public void onCancel(DialogInterface dialog)
      {
        HttpResponseCallback.this.loadingDialog = null;
      }
    });
  }
  
  public void onStart(Request<T, ? extends Request> request)
  {
    if (this.isShowLoading) {
      // Showing is skipped for a destroyed Activity, whose window can no longer host a dialog;
      // other contexts show it without that check.
      if ((this.loadingDialog != null) && (!this.loadingDialog.isShowing())) {
        if ((this.context instanceof Activity))
        {
          if (!((Activity)this.context).isDestroyed()) {
            this.loadingDialog.show();
          }
        }
        else {
          this.loadingDialog.show();
        }
      }
    }
    // Reporting no network does not end this method's caller early; the listener just receives
    // onNetWorkError.
    if (!PublicUtils.isNetworkAvalible(this.softReference.get())) {
      this.callback.onNetWorkError();
    }
  }
  
  public void onCacheSuccess(Response<T> response) {}
  
  public void onSuccess(Response<T> response)
  {
    if (this.callback != null) {
      // Delivery is delayed 500 ms only for the first completion that sees the dialog showing;
      // otherwise onSucceed runs immediately.
      if ((this.isShowLoading) && (this.loadingDialog != null) && (!this.isGoCancel)) {
        if (this.loadingDialog.isShowing())
        {
          this.isGoCancel = true;
          Message msg = new Message();
          msg.what = SUCCESS_CANCEL_LOADING;
          msg.obj = response;
          this.handler.sendMessageDelayed(msg, 500L);
        }
        else
        {
          this.callback.onSucceed(response);
        }
      } else {
        this.callback.onSucceed(response);
      }
    }
  }
  
  public void onError(Response<T> response)
  {
    // The exception is logged before the listener check, so it is printed even with no listener.
    OkLogger.printStackTrace(response.getException());
    if (this.callback != null) {
      // Follows the same rule as onSuccess, with the response routed to onFailed.
      if ((this.isShowLoading) && (this.loadingDialog != null) && (!this.isGoCancel)) {
        if (this.loadingDialog.isShowing())
        {
          this.isGoCancel = true;
          Message msg = new Message();
          msg.what = ERROR_CANCEL_LOADING;
          msg.obj = response;
          this.handler.sendMessageDelayed(msg, 500L);
        }
        else
        {
          this.callback.onFailed(response);
        }
      } else {
        this.callback.onFailed(response);
      }
    }
  }
  
  public void onFinish()
  {
    if (this.callback != null) {
      if (this.isShowLoading)
      {
        // If onSuccess or onError already scheduled a dismissal, isGoCancel is set and the else
        // branch posts onFinish at 1000 ms, after the 500 ms result message.
        if ((this.loadingDialog != null) && (!this.isGoCancel)) {
          if (this.loadingDialog.isShowing())
          {
            this.isGoCancel = true;
            // Reached only when this is the first completion to see the dialog showing; the
            // handler cancels it and then calls onFinish.
            this.handler.sendEmptyMessageDelayed(CANCEL_LOADING, 1000L);
          }
          else
          {
            this.callback.onFinish();
          }
        } else {
          this.handler.postDelayed(new Runnable()
          {
            public void run()
            {
              HttpResponseCallback.this.callback.onFinish();
            }
          }, 1000L);
        }
      }
      else {
        this.callback.onFinish();
      }
    }
  }
  
  public void uploadProgress(Progress progress) {}
  
  public void downloadProgress(Progress progress) {}
  
  /**
   * Returns null; subclasses override this to turn the raw OkHttp response into T.
   */
  public T convertResponse(okhttp3.Response response)
    throws Throwable
  {
    return null;
  }
}
