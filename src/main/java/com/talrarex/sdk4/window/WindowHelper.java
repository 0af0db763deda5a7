/*
 * Exposes split-screen, freeform-window, task, key-input and per-user setting operations by
 * forwarding each call to the window interface that XbhAidlApi supplies. That interface is looked
 * up again on every call rather than stored. Methods that take an Intent first flatten it to a
 * string with toUri(0), since only that string is handed to the service. Every method catches a
 * failed remote call, prints the stack trace and returns a fixed default (false, null, an empty
 * string or nothing), so callers cannot tell a refused request from a failed call. The class holds
 * no mutable fields, so its methods share no state and need no particular call order.
 */
package com.talrarex.sdk4.window;

import android.content.Intent;
import android.graphics.Rect;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.talrarex.unf.System.XbhStackInfo;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IWindowListener;

/**
 * Instances carry nothing but the constant tag, so any number of helpers can be created and all
 * behave identically.
 */
public class WindowHelper {

    /**
     * Built from the simple class name, giving the value XBH-SDK-WindowHelper.
     */
    private static final String TAG = "XBH-SDK-" + WindowHelper.class.getSimpleName();

    /**
     * Returns the service's answer; a RemoteException while reaching the service also yields
     * false, the same as a rejected registration.
     */
    public boolean registerWindowListener(IWindowListener listener) {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().registerWindowListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Mirrors registerWindowListener, with the same false result for both a refusal and a
     * RemoteException.
     */
    public boolean unRegisterWindowListener(IWindowListener listener) {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().unRegisterWindowListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean startSplitScreenMode(boolean isSavePosition, Intent intent) {
        try {
            // Flag value 0 asks for the default URI form of the intent; a null intent throws
            // NullPointerException here, which the RemoteException catch does not handle, so it
            // reaches the caller.
            String uri = intent.toUri(0);
            return XbhAidlApi.getInstance().getWindowInterface().startSplitScreenMode(isSavePosition, uri);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean dismissSplitScreenMode(boolean isSavePosition) {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().dismissSplitScreenMode(isSavePosition);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes no arguments, so success depends solely on the service's boolean, with false also
     * standing for a RemoteException.
     */
    public boolean swapDockedAndFullscreenStack() {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().swapDockedAndFullscreenStack();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 替换现有的分屏画面
     *
     * @param requireDock：true:分屏左屏，false:分屏右屏
     *
     * @return true:替换成功；false:替换失败
     */
    public boolean replaceSplitSreenWithStackId(boolean requireDock, Intent intent) {
        try {
            // Serialized the same way as in startSplitScreenMode, so a null intent again escapes
            // as NullPointerException instead of returning false.
            String uri = intent.toUri(0);
            return XbhAidlApi.getInstance().getWindowInterface().replaceSplitSreenWithStackId(requireDock, uri);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否在多窗口状态
     *
     * @return true:在多窗口状态；false:不在多窗口状态
     */
    public boolean isInMultiWindowMode() {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().isInMultiWindowMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 得到分屏左屏的Stack
     *
     * @return 非null:得到分屏左屏的Stack；null:未得到分屏左屏的Stack
     */
    public XbhStackInfo getSplitScreenPrimaryStack() {
        try {
            // Null here has two sources, the service reporting no stack and a RemoteException, and
            // the caller cannot distinguish them.
            return XbhAidlApi.getInstance().getWindowInterface().getSplitScreenPrimaryStack();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 得到分屏右屏的Stack
     *
     * @return 非null:得到分屏右屏的Stack；null:未得到分屏右屏的Stack
     */
    public XbhStackInfo getSplitScreenSecondStack() {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().getSplitScreenSecondStack();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 启动自由窗口
     *
     * @param intent：自由窗口的Intent信息
     * @param left：自由窗口左边位置
     * @param top：自由窗口上边位置
     * @param right：自由窗口右边位置
     * @param bottom：自由窗口下边位置
     *
     * @return true:启动自由窗口成功；false:启动自由窗口失败
     */
    public boolean startFreedomMode(Intent intent, int left, int top, int bottom, int right) {
        try {
            String uri = intent.toUri(0);
            // Coordinates are forwarded in the parameter order left, top, bottom, right, so bottom
            // comes before right; a 400 by 300 window at (100, 50) is startFreedomMode(intent,
            // 100, 50, 350, 500).
            return XbhAidlApi.getInstance().getWindowInterface().startFreedomMode(uri, left, top, bottom, right);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭自由窗口
     *
     * @param intent：自由窗口的Intent信息
     * @param killTask：true:杀死Task；false:不杀死Task
     *
     * @return true:关闭自由窗口成功；false:关闭自由窗口失败
     */
    public boolean dismissFreedomMode(Intent intent, boolean killTask) {
        try {
            String uri = intent.toUri(0);
            // killTask travels unchanged beside the serialized intent, so the service alone
            // decides what happens to the task.
            return XbhAidlApi.getInstance().getWindowInterface().dismissFreedomMode(uri, killTask);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断APPCard是否是分屏模式还是两边隐藏模式
     *
     * @param intent：Intent
     * @param mode：SPLITESCREEN(1):分屏; HIDE(2):两边隐藏
     * @param isShow：true：是否显示APPCard
     *
     * @return true:是分屏模式或者两边隐藏模式；false:不是分屏模式，也不是两边隐藏模式
     */
    public boolean isAppSupportMultiWindowMode(Intent intent, int mode, boolean isShow) {
        try {
            String uri = intent.toUri(0);
            // The mode is a plain int with 1 and 2 as the documented values; nothing here rejects
            // other numbers, which go to the service as given.
            return XbhAidlApi.getInstance().getWindowInterface().isAppSupportMultiWindowMode(uri, mode, isShow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 得到所有支持多窗口模式的APP
     *
     * @param mode：SPLITESCREEN(1):分屏; HIDE(2):两边隐藏
     *
     * @return 非null:得到所有支持多窗口模式的APP；null:未得到所有支持多窗口模式的APP
     */
    public List<String> getMultiWindowModeAppList(int mode) {
        try {
            // The list is returned as the service delivers it, with no copying or filtering in
            // this method.
            return XbhAidlApi.getInstance().getWindowInterface().getMultiWindowModeAppList(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 得到当前Activity Task的Stack信息
     *
     * @param taskId： -1 没有
     *
     * @return 非null:得到当前Activity Task的Stack信息；null:未得到当前Activity Task的Stack信息
     */
    public List<XbhStackInfo> getStackInfos(int taskId, boolean isTop) {
        try {
            // isTop is forwarded unchanged, so any selection it causes happens in the service.
            return XbhAidlApi.getInstance().getWindowInterface().getStackInfos(taskId, isTop);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示自由窗口
     *
     * @param taskId：taskId(大于0)
     * @param left：left
     * @param top：top
     * @param right：right
     * @param bottom：bottom
     *
     * @return true:显示自由窗口成功；false:显示自由窗口失败
     */
    public boolean resizeTask(int taskId, int left, int top, int bottom, int right) {
        try {
            // Uses the same left, top, bottom, right order as startFreedomMode; moving task 12 to
            // a 200 by 200 square at the origin is resizeTask(12, 0, 0, 200, 200).
            return XbhAidlApi.getInstance().getWindowInterface().resizeTask(taskId, left, top, bottom, right);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 切换自由窗口模式
     *
     * @param taskId：taskId(大于0)
     * @param isRecord:是否可以录制
     *
     * @return true:切换自由小窗口成功；false:切换自由小窗口失败
     */
    public boolean switchFreeFormWindowMode(int taskId, boolean isRecord, int mode) {
        try {
            // The mode argument has no documented values in this wrapper and is forwarded as
            // given, alongside taskId and isRecord.
            return XbhAidlApi.getInstance().getWindowInterface().switchFreeFormWindowMode(taskId, isRecord, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 切屏插入黑屏
     *
     * @param triangle:黑色三角形大小
     * @param rotation:需要转向到的角度
     * @param h:图片高度
     * @param w:图片宽度
     */
    public boolean screenShotFreedomInsertWB(int triangle, int rotation, int h, int w) {
        try {
            // Arguments go through in the order triangle, rotation, h, w, so height precedes
            // width.
            return XbhAidlApi.getInstance().getWindowInterface().screenShotFreedomInsertWB(triangle, rotation, h, w);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 自由窗口切换窗口
     *
     * @param taskId：taskId(大于0)
     * @param isRecord:是否可以录制
     * @param isRight:true:右屏，false:左屏
     */
    public void otherFreeFormWindowToSecondView(int taskId, boolean isRecord, boolean isRight) {
        try {
            // Returns nothing, so a RemoteException is only printed and the caller has no way to
            // learn that the move failed.
            XbhAidlApi.getInstance().getWindowInterface().otherFreeFormWindowToSecondView(taskId, isRecord, isRight);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新云终端大屏模式下触摸区域
     *
     * @param scaleRect：矩形
     */
    public void updateTouchScaleRect(Rect scaleRect) {
        try {
            // The Rect is handed straight to the remote interface; this method neither checks nor
            // copies it.
            XbhAidlApi.getInstance().getWindowInterface().updateTouchScaleRect(scaleRect);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 窗口拖动事件
     *
     * @param taskId：taskId(大于0)
     * @param motionEvent：event
     */
    public void onTaskDragEvent(int taskId, MotionEvent motionEvent) {
        try {
            // From here on the catch widens to Exception, so runtime exceptions from the service
            // call are printed and swallowed too, instead of reaching the caller.
            XbhAidlApi.getInstance().getWindowInterface().onTaskDragEvent(taskId, motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把应用设置APP置顶显示
     *
     * @param pkg：包名
     */
    public boolean setAlwaysOnTop(int atid, boolean onTop, String pkg) {
        try {
            // atid, onTop and pkg are forwarded unchanged; false covers both a refused change and
            // any exception.
            return XbhAidlApi.getInstance().getWindowInterface().setAlwaysOnTop(atid, onTop, pkg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断某个Activity Task是否top
     *
     * @param taskId:taskId
     */
    public boolean isAlwaysOnTop(int taskId) {
        try {
            // False means either that the task is not on top or that the call threw; both give the
            // same result.
            return XbhAidlApi.getInstance().getWindowInterface().isAlwaysOnTop(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送keycode,异步
     *
     * @param keyCode:KeyEvent
     */
    public boolean sendKeyDownUpAsync(int keyCode) {
        try {
            // Any asynchrony lies in the service, because this wrapper still blocks for the
            // boolean result of the remote call.
            return XbhAidlApi.getInstance().getWindowInterface().sendKeyDownUpAsync(keyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 发送按键事件
     *
     * @param code:KeyEvent
     */
    public boolean sendKeyEvent(int action, int code, int displayId) {
        try {
            // action, code and displayId are forwarded in that order without validation.
            return XbhAidlApi.getInstance().getWindowInterface().sendKeyEvent(action, code, displayId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过setting接口设置字符串
     */
    public boolean putStringForUser(int user, String key, String value, int need_notfy) {
        try {
            // All four arguments pass through unchanged; false covers both a rejected write and
            // any exception.
            return XbhAidlApi.getInstance().getWindowInterface().putStringForUser(user, key, value, need_notfy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 通过setting接口读取字符串，失败时返回空字符串
     */
    public String getStringForUser(int user, String key, int need_notfy) {
        try {
            // Only a thrown exception yields the empty string, while a value the service returns,
            // including null, is passed back unchanged, so a null can still reach the caller.
            return XbhAidlApi.getInstance().getWindowInterface().getStringForUser(user, key, need_notfy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 把前台全屏切换为小窗口
     */
    public boolean topMostFullActivityToFreeform() {
        try {
            // Takes no task id, so the service picks the foreground activity itself; false also
            // stands for any exception.
            return XbhAidlApi.getInstance().getWindowInterface().topMostFullActivityToFreeform();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 杀死前台进程
     *
     * @param keepApp true:不杀进程..或者不能杀进程
     */
    public boolean finishTopMostFullActivity(boolean keepApp) {
        try {
            // keepApp is forwarded as is, and false merges a refusal with a failed call.
            return XbhAidlApi.getInstance().getWindowInterface().finishTopMostFullActivity(keepApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 退出taskid对应的小窗口
     *
     * @param taskid 对应窗口的taskid
     */
    public boolean closeTask(int taskid) {
        try {
            // The taskid goes to the service unchecked; false comes back for both a refusal and
            // any exception.
            return XbhAidlApi.getInstance().getWindowInterface().closeTask(taskid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置 taskid 的最小化
     *
     * @param taskid 对应窗口的taskid
     */
    public boolean minimizeTask(int taskid) {
        try {
            // Like closeTask, it forwards the taskid unchanged and maps any exception to false.
            return XbhAidlApi.getInstance().getWindowInterface().minimizeTask(taskid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
