/*
 * Forwards key, touch and gesture-area operations to the platform's user-key service obtained from
 * XbhAidlApi. Applications use it to register key, global-touch and five-finger-swipe listeners,
 * to intercept or inject key events, and to read or change gesture areas. The class holds no
 * state: each method fetches the interface through
 * XbhAidlApi.getInstance().getUserKeyProcessInterface() and makes one remote call. A
 * RemoteException is printed and swallowed, so callers get a fallback instead: false for boolean
 * results, null for lists and GestureAction, and nothing for void calls. Each register method has
 * an unRegister counterpart that takes only the listener.
 */
package com.talrarex.sdk4.userkey;

import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.GestureAction;
import xbh.platform.aidl.bean.KeyInfo;
import xbh.platform.aidl.listener.IGlobalSwipeListener;
import xbh.platform.aidl.listener.IGlobalTouchListener;
import xbh.platform.aidl.listener.IUserKeyListener;
import xbh.platform.aidl.listener.IUserKeyProcessListener;

/**
 * AP事件，按键、触摸事件 ，五指手势 助手类
 */
public class UserKeyProcessHelper {
    private static final String TAG = "XBH-SDK-" + UserKeyProcessHelper.class.getSimpleName();

    /**
     * 注册IUserKeyProcess监听
     */
    public boolean registerUserKeyProcessListener(IUserKeyProcessListener l) {
        // false is both the service's refusal and the failure fallback, so a caller cannot tell a
        // rejected registration from a failed remote call.
        boolean result = false;
        try {
            // The interface is looked up on every call, and this class keeps no reference to it.
            result = XbhAidlApi.getInstance().getUserKeyProcessInterface().registerUserKeyProcessListener(l);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 注销 IUserKeyProcess 监听
     */
    public boolean unRegisterUserKeyProcessListener(IUserKeyProcessListener l) {
        boolean result = false;
        try {
            // false again covers both a service answer of false and a RemoteException.
            result = XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterUserKeyProcessListener(l);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 操作即时执行
     */
    public void processImmediately(KeyInfo keyInfo) {
        try {
            // Nothing is returned, so if the remote call fails the caller gets no sign that
            // keyInfo was not acted on.
            XbhAidlApi.getInstance().getUserKeyProcessInterface().processImmediately(keyInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取普通用户可见，可配置的遥控器按键
     */
    public List<String> getHotKeyList() {
        // null, not an empty list, comes back on failure, so callers must null-check before
        // iterating.
        List<String> hotKeyList = null;
        try {
            hotKeyList = XbhAidlApi.getInstance().getUserKeyProcessInterface().getHotKeyList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return hotKeyList;
    }

    /**
     * 拦截 KeyEvent
     *
     * @return 是否被拦截
     */
    public boolean interceptKeyEvent(KeyEvent event) {
        // On failure the event counts as not intercepted, so a caller that handles keys itself
        // when this returns false keeps working when the service is unreachable.
        boolean interceptKeyEvent = false;
        try {
            interceptKeyEvent = XbhAidlApi.getInstance().getUserKeyProcessInterface().interceptKeyEvent(event);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return interceptKeyEvent;
    }

    /**
     * 判断此 键值是否属于 数字键盘输入
     */
    public boolean isKeyPad(String keycode) {
        boolean isKeyPad = false;
        try {
            // The key value is passed as a String rather than an int key code, and the service
            // alone decides the classification.
            isKeyPad = XbhAidlApi.getInstance().getUserKeyProcessInterface().isKeyPad(keycode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isKeyPad;
    }

    /**
     * 判断此 键值是否属于 按键
     */
    public boolean isIrKey(String keycode) {
        boolean isIrKey = false;
        try {
            // Same pattern as isKeyPad: String key value in, service verdict out, false on
            // failure.
            isIrKey = XbhAidlApi.getInstance().getUserKeyProcessInterface().isIrKey(keycode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isIrKey;
    }


    /**
     * 触摸事件触发
     */
    public void onPointerEvent(MotionEvent event) {
        try {
            // Each MotionEvent is sent to the service as given, and errors are swallowed just as
            // on the key path.
            XbhAidlApi.getInstance().getUserKeyProcessInterface().onPointerEvent(event);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取所有 手势域 信息
     */
    public List<GestureAction> getAllGestureAction() {
        List<GestureAction> allGestureAction = null;
        try {
            // Returns null on failure, as getHotKeyList does.
            allGestureAction = XbhAidlApi.getInstance().getUserKeyProcessInterface().getAllGestureAction();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return allGestureAction;
    }

    /**
     * 获取手势域信息
     */
    public GestureAction getGestureAction(int area) {
        GestureAction action = null;
        try {
            // area is forwarded unchanged to pick the gesture area, and null comes back if the
            // call fails.
            action = XbhAidlApi.getInstance().getUserKeyProcessInterface().getGestureAction(area);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return action;
    }


    /**
     * 添加手势域
     */
    public void addGestureAction(GestureAction[] areas) {
        try {
            // add, delete and update each send the whole GestureAction array in one remote call,
            // and none of them reports a result to the caller.
            XbhAidlApi.getInstance().getUserKeyProcessInterface().addGestureAction(areas);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除手势域
     */
    public void deleteGestureAction(GestureAction[] areas) {
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().deleteGestureAction(areas);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新手势域
     */
    public void updateGestureAction(GestureAction[] areas) {
        try {
            XbhAidlApi.getInstance().getUserKeyProcessInterface().updateGestureAction(areas);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置手势域 点亮与熄灭
     */
    public void setGestureDisable(int area, int code, boolean disable) {
        try {
            // area and code together name the gesture to switch; isGestureDisable reads the state
            // back with the same pair.
            XbhAidlApi.getInstance().getUserKeyProcessInterface().setGestureDisable(area, code, disable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手势域 点亮与熄灭
     */
    public boolean isGestureDisable(int area, int code) {
        boolean isGestureDisable = false;
        try {
            // The false fallback reads as enabled, so with the service unreachable every gesture
            // looks enabled to the caller.
            isGestureDisable = XbhAidlApi.getInstance().getUserKeyProcessInterface().isGestureDisable(area, code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isGestureDisable;
    }

    /**
     * Wraps the service's highest-priority key listener registration; being private, it can only
     * be reached from inside this class.
     */
    private boolean registerHighestUserKeyListener(IUserKeyListener l) {
        boolean ok = false;
        try {
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().registerHighestUserKeyListener(l);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * Counterpart of registerHighestUserKeyListener, with the same false fallback.
     */
    private boolean unRegisterHighestUserKeyListener(IUserKeyListener l) {
        boolean ok = false;
        try {
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterHighestUserKeyListener(l);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }


    /**
     * 注册最底层的按键监听，我们可以在这里实现按键拦截
     * 注：可拦截部分按键，并实时处理,未被处理前，会由AP分发到最上层监听处理
     *
     * @param keyCodes 拦截的按键键值
     * @param listener 返回监听
     */
    public boolean registerUserKeyListener(int[] keyCodes, IUserKeyListener listener) {
        boolean ok = false;
        try {
            // keyCodes is sent to the service as given along with the listener, while
            // unRegisterUserKeyListener needs only the listener.
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().registerUserKeyListener(keyCodes, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * 取消注册最底层的按键监听
     */
    public boolean unRegisterUserKeyListener(IUserKeyListener listener) {
        boolean ok = false;
        try {
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterUserKeyListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * 注册全局触摸监听，收到事件后，不再处理，应用尽可能接管触摸控制
     */
    public boolean registerGlobalTouchListener(final IGlobalTouchListener listener) {
        boolean ok = false;
        try {
            // The result is the service's answer, and false also covers a failed remote call.
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().registerGlobalTouchListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * 取消注册最底层的触摸监听
     */
    public boolean unRegisterGlobalTouchListener(IGlobalTouchListener listener) {
        boolean ok = false;
        try {
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterGlobalTouchListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * 注册五指手势监听
     */
    public boolean registerFiveSwipeListener(final IGlobalSwipeListener listener) {
        boolean ok = false;
        try {
            // Same contract as registerGlobalTouchListener, but for five-finger swipes.
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().registerFiveSwipeListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * 取消注册最底层的五指手势监听
     */
    public boolean unRegisterFiveSwipeListener(IGlobalSwipeListener listener) {
        boolean ok = false;
        try {
            ok = XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterFiveSwipeListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

}
