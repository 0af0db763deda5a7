// Stand-in for the screen vendor's SDK client: init(Context) would connect the app to the
// vendor service; here the service is the in-process XbhAidlApi stand-in, so init records the
// call.
package com.talrarex.sdk4.client;

import android.content.Context;

import xbh.platform.aidl.XbhAidlApi;

public class UserAPI {
    private static volatile UserAPI sInstance;

    private UserAPI() {
    }

    public static UserAPI getInstance() {
        if (sInstance == null) {
            synchronized (UserAPI.class) {
                if (sInstance == null) {
                    sInstance = new UserAPI();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        XbhAidlApi.getInstance().record("UserAPI.init", context);
    }
}
