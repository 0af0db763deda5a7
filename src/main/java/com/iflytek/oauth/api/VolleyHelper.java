/*
 * Sends requests to paths under Constant.PASSPORT and turns each outcome into one call on an
 * IRequestListener. requetPost and requetGet pass response bodies through dealResponse, which
 * counts only a JSON code of 1 as success, while request hands the raw body on. Network and HTTP
 * errors go through parseVolleyError and reach onError as a JSON string. CommonRequest logs the
 * start and end of each call and supplies the form parameters and headers.
 */
package com.iflytek.oauth.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All calls share one Volley RequestQueue, and results reach the IRequestListener.
 */
class VolleyHelper {
    /**
     * Created lazily and shared by every VolleyHelper, since RemoteDataSource makes a new helper
     * for each request.
     */
    private static RequestQueue sRequestQueue;

    /**
     * synchronized so that two first requests on different threads cannot each create a queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            // Built on the application context so that this static queue holds no Activity.
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    //公用的无参请求，不解析返回码
    public void request(Context context, String reqUrl, int method, final IRequestListener requestListener) {
        // PASSPORT is read at call time, so a value set by registInstance applies to every later
        // request.
        String url = Constant.PASSPORT + reqUrl;

        CommonRequest commonRequest = new CommonRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The body is passed on without JSON parsing, so a code other than 1 still
                        // counts as success here.
                        requestListener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestListener.onError(parseVolleyError(error));
                    }
                });

        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(commonRequest);
    }

    //公用的带参有返回post请求
    public void requetPost(Context context, String reqUrl,
                           Map<String, String> paramsMap, final IRequestListener requestListener) {
        String url = Constant.PASSPORT + reqUrl;

        // The form constructor makes getParams return paramsMap, which becomes the POST body.
        CommonRequest commonRequest = new CommonRequest(
                url, paramsMap,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dealResponse(response, requestListener);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestListener.onError(parseVolleyError(error));
                    }
                });

        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(commonRequest);

    }


    //公用的带参有返回get请求
    public void requetGet(final Context context, final String reqUrl,final Map<String, String> paramsMap,
                          final IRequestListener requestListener) {
        // A null map gives an empty string, leaving the URL ending in a bare "?".
        String methodParams = getMethodParams(paramsMap);
        String url = Constant.PASSPORT + reqUrl + "?" + methodParams;
        CommonRequest commonRequest = new CommonRequest(

                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dealResponse(response, requestListener);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestListener.onError(parseVolleyError(error));
                    }
                });
        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(commonRequest);

    }

    private void dealResponse(String response, IRequestListener requestListener) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt returns 0 when code is missing or not a number, so such a body counts as a
            // failure.
            int code = jsonObject.optInt("code");
            if (code == 1) {//成功
                requestListener.onResponse(response);
            } else {//失败
                // Failure passes the full response body to onError, not just a message.
                requestListener.onError(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not a JSON object is reported as an error carrying the raw text.
            requestListener.onError(response);
        }
    }

    private String parseVolleyError(VolleyError error) {
        String data = "";
        NetworkResponse response = error.networkResponse;
        JSONObject jsonObject = new JSONObject();
        try {
        // A missing networkResponse means no HTTP reply arrived, for example on a timeout or with
        // no connection; this is reported as code -1.
        if (response == null) {
            data = "网络异常，请检查网络...";
                jsonObject.put("code", -1);
                jsonObject.put("message", data);

        } else {
            try {
                // A 404 gets code 404. Any other status leaves the object empty, so onError
                // receives "{}".
                if (response.statusCode == 404) {
                    data = "接口地址错误";
                        jsonObject.put("code", 404);
                        jsonObject.put("message", data);
                } else {
                    new String(error.networkResponse.data, "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Joins entries as key=value with '&', dropping the trailing '&'; values are URL-encoded as UTF-8.
     * Example: {a=1, b=2} becomes "a=1&b=2", with order set by the HashMap.
     */
    private String getMethodParams(Map<String, String> paramsMap) {
        StringBuffer requestParams = new StringBuffer();
        if (null == paramsMap) {
            return requestParams.toString();
        }

        Set<String> paramsKeySet = paramsMap.keySet();
        for (String key : paramsKeySet) {
            try {
                // Keys are appended as given and only values are encoded. String.valueOf turns a
                // null value into the text null, and URLEncoder turns a space into +, so {tgt=a b}
                // gives tgt=a+b.
                requestParams.append(key + "=" + URLEncoder.encode(String.valueOf(paramsMap.get(key)), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestParams.append('&');
        }
        if (requestParams.length() > 0) {
            requestParams.deleteCharAt(requestParams.length() - 1);
        }
        return requestParams.toString();
    }

    /**
     * A StringRequest whose body comes from paramsMap and whose listeners are wrapped to log each
     * call.
     */
    private class CommonRequest extends StringRequest {
        /**
         * Starts empty, so GET requests and request() calls get an empty map from getParams; the
         * POST constructor replaces it.
         */
        private Map<String, String> paramsMap = new HashMap<>();

        private CommonRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            // Delegates to the main constructor with GET so the same logging wrappers apply.
            this(Method.GET/*请求方式*/,
                    /*请求地址*/url,
                    /*请求成功的Listener*/listener,
                    /*请求失败的Listener*/errorListener);
            Logger.log("接口开始， POST", url);
        }

        private CommonRequest(int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
            // The wrappers log the URL and the outcome, then forward to the caller's listener, so
            // each response or error is logged before any IRequestListener runs.
            super(/*请求方式*/method,
                        /*请求地址*/url,
                        /*请求成功的Listener*/new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.log("接口调用结束 get url", url, "response", response);
                        listener.onResponse(response);
                    }
                },
                        /*请求失败的Listener*/new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                Logger.log("接口调用结束 get url", url, "volleyError", volleyError.getMessage());
                                errorListener.onErrorResponse(volleyError);
                            }
                        });
            Logger.log("接口开始， POST", url);
        }


        // post请求，带表单参数
        private CommonRequest(String url, Map<String, String> parmasMap, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
            this(/*POST请求*/Method.POST,
                        /*请求地址*/url,
                        /*请求成功的Listener*/listener,
                        /*请求失败的Listener*/errorListener);
            // Assigned after delegation because this() must come first. Volley reads the map
            // later, through getParams, when it builds the body.
            this.paramsMap = parmasMap;
            // 只记录参数名，参数值中含有tgt
            Logger.log("接口传参， POST", "params", url, paramsMap.keySet().toString());
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Every request, GET included, carries this single header.
            Map<String, String> headers = new HashMap<>();
            //设置请求头的格式
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            return headers;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            // For POST requests Volley encodes this map into the form body.
            return paramsMap;
        }


    }
}
