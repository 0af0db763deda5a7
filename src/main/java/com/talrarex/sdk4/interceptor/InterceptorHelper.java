package com.talrarex.sdk4.interceptor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IInterceptListener;

/**
 * Interceptor function helper
 */
public final class InterceptorHelper {

    /**
     * Both methods pass eventName and listener through unchanged; the same pair is expected at
     * unregister as at register.
     */
    private static final String TAG = "XBH-SDK-" + InterceptorHelper.class.getSimpleName();

    /**
     * Register an interceptor
     * @param eventName intercept event name
     * @param listener listener
     * @return true: success
     *         false: fail
     */
    public boolean registerInterceptListener(String eventName, IInterceptListener listener) {
        try {
            return XbhAidlApi.getInstance().getInterceptorInterface().registerInterceptListener(eventName, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, so false here does not mean the service rejected
        // the listener.
        return false;
    }

    /**
     * Unregister interceptor
     * @param eventName intercept event name
     * @param listener listener
     * @return true: success
     *         false: fail
     */
    public boolean unRegisterInterceptListener(String eventName, IInterceptListener listener) {
        try {
            return XbhAidlApi.getInstance().getInterceptorInterface().unRegisterInterceptListener(eventName, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False can also mean the remote call failed, so the listener may still be registered on
        // the service side.
        return false;
    }

}
