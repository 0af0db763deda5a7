/*
 * Forwards picture and display settings to the picture interface of the XbhAidlApi singleton, one
 * remote call per method. The settings include backlight, contrast, brightness, sharpness, hue,
 * saturation, color temperature, aspect and picture modes, noise reduction, graphic levels, PC
 * gains and offsets, pixel shift and screen guard. Each method looks up
 * XbhAidlApi.getInstance().getPicInterface() afresh, passes its arguments through unchanged and
 * returns the remote result. A RemoteException is printed and replaced by a fallback: false for
 * boolean methods, -1 or 0 for int methods, null for the array getter and nothing for void
 * setters. The class keeps no state of its own, so instances are interchangeable and calls need no
 * particular order.
 */
package com.talrarex.sdk4.picture;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IPictureListener;

public class PictureHelper {
    /**
     * Evaluates to XBH-SDK-PictureHelper, because the suffix comes from the class's simple name
     * and so follows a rename of the class.
     */
    private static final String TAG = "XBH-SDK-" + PictureHelper.class.getSimpleName();

    /**
     * 功  能：注册画面JAVA监听回调接口
     * 参  数：callback：注册时传递IPictureListener参数
     * 返回值：成功TRUE/失败False
     */
    public boolean registerPictureListener(IPictureListener callback) {
        // The try covers the singleton lookup, the interface lookup and the remote call alike, but
        // only RemoteException is caught; any other exception from them reaches the caller.
        try {
            // The callback object is handed to the remote interface as is, and the remote boolean
            // is returned without change.
            return XbhAidlApi.getInstance().getPicInterface().registerPictureListener(callback);
        } catch (RemoteException e) {
            // The stack trace goes to standard error, and the method then falls through to the
            // fallback return below instead of rethrowing.
            e.printStackTrace();
        }

        // Reached only after a RemoteException, so a caller sees the same false whether the remote
        // call failed or the service itself returned false.
        return false;
    }

    /**
     * 功  能：注销画面JAVA监听回调接口
     * 参  数：callback
     * 返回值：成功TRUE/失败False
     */
    public boolean unRegisterPictureListener(IPictureListener callback) {
        // Forwards the callback to the remote unregister call; matching it against the object
        // earlier given to registerPictureListener is left to the remote side.
        try {
            return XbhAidlApi.getInstance().getPicInterface().unRegisterPictureListener(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：背光使能
     * 参  数：flag，true：enable backlight；false：disable backlight
     * 返回值：成功TRUE/失败False
     */
    public boolean setBacklightEnable(boolean flag) {
        try {
            // The flag is not stored here, so getBacklightEnable queries the remote side again
            // instead of reading back this value.
            return XbhAidlApi.getInstance().getPicInterface().setBacklightEnable(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取背光使能状态
     * 参  数：无
     * 返回值：true：背光 open；false：背光 close
     */
    public boolean getBacklightEnable() {
        try {
            // On a RemoteException this reports false, the same value as a closed backlight, so a
            // failed query reads as backlight off.
            return XbhAidlApi.getInstance().getPicInterface().getBacklightEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取背光自适应模式
     * 参  数：无
     * 返回值：<0，操作失败；0，没有背光自调节模式；1，存在背光自调节模式
     */
    public int getBacklightMode() {
        try {
            // The remote result passes through untouched, including any negative value the remote
            // side itself returns.
            return XbhAidlApi.getInstance().getPicInterface().getBacklightMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 falls in the below-zero range treated as failure above, so a single result < 0 test
        // covers both remote and local failures.
        return -1;
    }

    /**
     * 功    能：设置背光自适应模式
     * 参    数：value：0：关闭  1：打开  2：无屏体参数
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setBacklightMode(int value) {
        try {
            // No range check is made here; a value such as 5, outside 0 to 2, still reaches the
            // remote call unchanged.
            return XbhAidlApi.getInstance().getPicInterface().setBacklightMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功    能：设置背光
     * 参    数：mode：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setBacklight(int mode) {
        try {
            // Not clamped here: 300 or -1 is forwarded as is, so keeping within 0 to 255 is up to
            // the caller or the remote side.
            return XbhAidlApi.getInstance().getPicInterface().setBacklight(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功    能：设置背光,不保存数据
     * 参    数：value：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setBacklight_nosave(int value) {
        try {
            // Same argument handling and fallback as setBacklight; the two differ only in which
            // remote method is invoked.
            return XbhAidlApi.getInstance().getPicInterface().setBacklight_nosave(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取背光，值为0为最小值, 255为最大值
     * 参  数：无
     * 返回值：背光值
     */
    public int getBacklight() {
        try {
            // Nothing is cached, so each call asks the remote side and two calls may differ if the
            // backlight changed in between.
            return XbhAidlApi.getInstance().getPicInterface().getBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 lies outside the 0 to 255 range, so a caller checking that range can tell it from a
        // valid level.
        return -1;
    }

    /**
     * 功    能：设置对比度
     * 参    数：mode：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setContrast(int mode) {
        try {
            // Forwards the contrast level without clamping; false covers both a remote refusal and
            // a RemoteException.
            return XbhAidlApi.getInstance().getPicInterface().setContrast(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取对比度，值为0为最小值, 255为最大值
     * 参  数：无
     * 返回值：对比度值
     */
    public int getContrast() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Any negative result, including this -1, sits below the 0 minimum and means the contrast
        // is unknown.
        return -1;
    }

    /**
     * 功    能：设置图像亮度
     * 参    数：mode：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setBrightness(int mode) {
        try {
            // Picture brightness goes to its own remote method, apart from setBacklight and
            // setGraphicBrightness.
            return XbhAidlApi.getInstance().getPicInterface().setBrightness(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取图像亮度，值为0为最小值, 255为最大值
     * 参  数：无
     * 返回值：亮度
     */
    public int getBrightness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 功    能：设置锐度
     * 参    数：mode：值为0为最小值，15为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setSharpness(int mode) {
        try {
            // The value reaches the remote side unchanged, so 16 or more is not stopped by the 0
            // to 15 range here.
            return XbhAidlApi.getInstance().getPicInterface().setSharpness(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取锐度，0~15
     * 参  数：无
     * 返回值：锐度
     */
    public int getSharpness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 功    能：设置色度
     * 参    数：mode：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setHue(int mode) {
        try {
            // Hue is forwarded without clamping; the 0 to 255 range is not enforced in this
            // method.
            return XbhAidlApi.getInstance().getPicInterface().setHue(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取色度
     * 参  数：无
     * 返回值：色度
     */
    public int getHue() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getHue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 功    能：设置饱和度
     * 参    数：mode：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setSaturation(int mode) {
        try {
            // Saturation is forwarded unchanged, with false standing for refusal or a
            // RemoteException alike.
            return XbhAidlApi.getInstance().getPicInterface().setSaturation(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取饱和度
     * 参  数：无
     * 返回值：饱和度
     */
    public int getSaturation() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 功    能：设置色温
     * 参    数：mode:色温 0 不变，1 冷色 2 暖色
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setColorTempMode(int mode) {
        try {
            // Takes effect through the remote interface only; no local copy of the mode is kept
            // for getColorTempMode to return.
            return XbhAidlApi.getInstance().getPicInterface().setColorTempMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取当前信号源的色温
     * 参  数：无
     * 返回值：色温模式：0：标准 3：自定义 7：暖色 8：冷色 9：柔和
     */
    public int getColorTempMode() {
        try {
	    return XbhAidlApi.getInstance().getPicInterface().getColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 功    能：设置画面比例模式
     * 参    数：mode： 0: 全屏, 1: 4:3, 2: 16:9, 3:自动(默认为全屏模式), 4: 缩放1, 5: 缩放2
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setAspectMode(int mode) {
        try {
	    // Any int is forwarded, not only the six codes 0 to 5; for example 6 reaches the remote
	    // call and its acceptance shows only in the remote result.
	    return XbhAidlApi.getInstance().getPicInterface().setAspectMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取当前信号源的画面比例模式值
     * 参  数：无
     * 返回值：画面比例模式值：0全屏,1 4:3 ,2 16:9 ,3自动, 4 缩放1, 5缩放2
     */
    public int getAspectMode() {
        try {
	    return XbhAidlApi.getInstance().getPicInterface().getAspectMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 is not among the six aspect codes, so it marks a failed query.
        return -1;
    }

    /**
     * 功    能：设置图像模式
     * 参    数：mode： 0: 用户模式(默认), 1: 标准模式,2：软和模式 3：鲜艳模式 4：高清模式 5：电影模式
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setPictureMode(int mode) {
        try {
            // The mode code goes out unchanged; a code outside 0 to 5 is not rejected here.
            return XbhAidlApi.getInstance().getPicInterface().setPictureMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取图像模式，0用户 1标准 2软和 3鲜艳 4高清 5电影,用于更新UI反馈
     * 参  数：无
     * 返回值：模式
     */
    public int getPictureMode() {
        try {
            // Reads the current mode on every call, so a UI refreshed from it follows changes made
            // elsewhere.
            return XbhAidlApi.getInstance().getPicInterface().getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 功  能：获取降噪设置值
     * 参  数：无
     * 返回值：降噪值，范围：0～3
     */
    public int getNR() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getNR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 sits outside the 0 to 3 range, so it can be told apart from a real noise-reduction
        // level.
        return -1;
    }

    /**
     * 功    能：设置降噪
     * 参    数：mode：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setNR(int mode) {
        try {
            // The value goes to the remote setNR unchanged; false means either refusal or a
            // RemoteException.
            return XbhAidlApi.getInstance().getPicInterface().setNR(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功    能：设置PCmode
     * 参    数：mode：值为0为最小值，255为最大值
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setPCMode(int mode) {
        try {
            // Forwards the PC mode value unchanged; no mapping or check is applied on this side.
            return XbhAidlApi.getInstance().getPicInterface().setPCMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功    能：获得pcmode
     * 参    数：无
     * 返 回 值：pcmode，失败：-1
     */
    public int getPCMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 功    能：enableDisplayOffset
     * 参    数：flag：true 使能，false 关闭
     * 返 回 值：成功TRUE/失败False
     */
    public boolean enableDisplayOffset(boolean flag) {
        // The flag goes through unchanged and nothing is recorded locally.
        try {
            return XbhAidlApi.getInstance().getPicInterface().enableDisplayOffset(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * function: Set the status of Entering the eye protection mode
     * @param enable:
     * @return Whether setting succeeded or failed
     */
    public boolean setEyeComfortEnable(boolean enable){
        try {
            // Passes the eye comfort flag straight through; getEyeComfortEnable reads it back from
            // the remote side.
            return XbhAidlApi.getInstance().getPicInterface().setEyeComfortEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * function: Get whether the eye protection mode is on
     * @return true: open, false:Not open
     */
    public boolean getEyeComfortEnable(){
        try {
          // A failed remote call returns false, which looks the same as eye comfort being off.
          return  XbhAidlApi.getInstance().getPicInterface().getEyeComfortEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Graphic brightness is set through its own remote method, separate from setBrightness; the
     * value is not range-checked here and false also covers a RemoteException.
     */
    public boolean setGraphicBrightness(int value) {

        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads the graphic brightness from the remote side, giving -1 when the call throws
     * RemoteException.
     */
    public int getGraphicBrightness() {

        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * graphics
     * @param value ：contrast
     * @return 成功TRUE/失败False
     */
    public boolean setGraphicContrast(int value) {

        // Forwards the graphic contrast value to its own remote method, distinct from the one
        // setContrast calls.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicContrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the remote graphic contrast, or -1 after a RemoteException.
     */
    public int getGraphicContrast() {

        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * Graphic saturation goes to its own remote setter, apart from setSaturation; no clamping
     * happens here.
     */
    public boolean setGraphicSaturation(int value) {

        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * -1 is returned when the remote read throws RemoteException.
     */
    public int getGraphicSaturation() {

        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * graphics
     * @param value ：Standard mode = 0 Warm color mode = 1 Cold color mode = 2 user define = 3
     * @return 成功TRUE/失败False
     */
    public boolean setGraphicColorTempMode(int value) {

        // These codes belong to the graphic setting and travel to their own remote method; the
        // value is forwarded without checking that it lies in 0 to 3.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicColorTempMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the graphic color temperature code, or -1 when the remote read fails.
     */
    public int getGraphicColorTempMode() {

        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * The gamma value passes straight through to the remote setGamma; false comes back on refusal
     * or RemoteException.
     */
    public boolean setGamma(int value) {

        try {
            return XbhAidlApi.getInstance().getPicInterface().setGamma(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * -1 on a RemoteException; otherwise the remote gamma value is returned as is.
     */
    public int getGamma() {

        try {
            return XbhAidlApi.getInstance().getPicInterface().getGamma();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * type and value travel together to the remote setColorTempPara; the array is not checked here
     * for null, length or contents.
     */
    public boolean setColorTempPara(int type, int[] value) {

        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorTempPara(type, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The array comes from the remote getColorTempPara for the same type code that
     * setColorTempPara takes.
     */
    public int[] getColorTempPara(int type) {

        try {
            return  XbhAidlApi.getInstance().getPicInterface().getColorTempPara(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The only null fallback in the class; callers must check for null before reading
        // elements, or indexing throws NullPointerException.
        return null;

    }


    /**
     * false is returned both when the remote side reports the energy star setting off and when the
     * call throws RemoteException.
     */
    public boolean getEnergyStarEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getEnergyStarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * No local record is kept, so getEnergyStarEnable goes back to the remote side to learn the
     * result of this call.
     */
    public boolean setEnergyStarEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setEnergyStarEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功    能：设置DCR绿保
     * 参    数：enable：true，打开DCR绿保  false， 关闭DCR绿保
     * 返 回 值：成功TRUE/失败False
     */
    public boolean setDCREnable(boolean enable) {
        // The DCR flag goes through unchanged; the result mirrors the remote call, or false on
        // failure.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setDCREnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功  能：获取DCR绿保状态
     * 参  数：无
     * 返回值：true：打开，false：关闭
     */
    public boolean getDCREnable() {
        // A failed query reads as off, since the fallback false matches the closed state.
        try {
            return XbhAidlApi.getInstance().getPicInterface().getDCREnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     *
     * 功    能： 设置色彩空间
     * @param value ：0： 自动模式 1：rgb模式 2：yuv模式
     * @return : 成功TRUE/失败False
     */
    public boolean setColorRange(int value) {
        // Values outside 0 to 2 are forwarded too; nothing here limits the code.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorRange(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 功    能： 获取色彩空间
     * @return  ：0： 自动模式 1：rgb模式 2：yuv模式
     */
    public int getColorRange(){
        // -1 is not one of the three color range codes, so it signals a failed remote read.
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorRange();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     *
     * 功    能： 重置图像设置
     * @return : 成功TRUE/失败False
     */
    public boolean resetPictureSettings(){
        // Since the getters here re-query the remote side each time, values a caller cached before
        // a successful reset may no longer match.
        try {
            return XbhAidlApi.getInstance().getPicInterface().resetPictureSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Sends the PC blue gain unchanged; false covers refusal and RemoteException.
     */
    public boolean setPCBlueGain(int fValue) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCBlueGain(fValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the remote PC blue gain, or -1 after a RemoteException.
     */
    public int getPCBlueGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCBlueGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Red gain follows the same pass-through path as the blue and green gain setters, each with
     * its own remote method.
     */
    public boolean setPCRedGain(int fValue) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCRedGain(fValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getPCRedGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCRedGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Green gain is forwarded to its remote setter without scaling or a range check.
     */
    public boolean setPCGreenGain(int fValue) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCGreenGain(fValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads the PC green gain, or -1 after a RemoteException.
     */
    public int getPCGreenGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCGreenGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Turns the PC color tuner on or off remotely; the gain and offset setters here do not check
     * this flag before forwarding.
     */
    public boolean setPCColorTunerEnable(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCColorTunerEnable(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reports false on a RemoteException, the same value as the tuner being off.
     */
    public boolean getPCColorTunerEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCColorTunerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The red offset is sent unchanged; negative values are not rejected here.
     */
    public boolean setPCRedTunerOffset(int nRedOffset) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCRedTunerOffset(nRedOffset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getPCRedTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCRedTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Same pass-through as setPCRedTunerOffset, for the green channel.
     */
    public boolean setPCGreenTunerOffset(int nGreenOffset) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCGreenTunerOffset(nGreenOffset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getPCGreenTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCGreenTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Blue channel counterpart of the red and green offset setters.
     */
    public boolean setPCBlueTunerOffset(int nBlueOffset) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCBlueTunerOffset(nBlueOffset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getPCBlueTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCBlueTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Returns nothing, so neither success nor a RemoteException is visible to the caller; read
     * back with getPixelShiftInterval to confirm.
     */
    public void setPixelShiftInterval(int shiftInterval) {
        try {
            XbhAidlApi.getInstance().getPicInterface().setPixelShiftInterval(shiftInterval);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPixelShiftInterval() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPixelShiftInterval();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Falls back to 0 rather than -1, so a failed call reads the same as an interval of 0.
        return 0;
    }


    /**
     * Like setPixelShiftInterval, this returns nothing and swallows a RemoteException;
     * getPictureScaleMode is the way to check what took effect.
     */
    public void setPictureScaleMode(int mode) {
        try {
            XbhAidlApi.getInstance().getPicInterface().setPictureScaleMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureScaleMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPictureScaleMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }


    public boolean setDCIEnable(boolean enable){
        try {
            // The remote method name starts with an upper-case S, unlike this wrapper; the flag is
            // forwarded unchanged.
            return XbhAidlApi.getInstance().getPicInterface().SetDCIEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean getDCIEnable(){
        try {
            // Calls the remote GetDCIEnable; false comes back when DCI is off or the call fails.
            return XbhAidlApi.getInstance().getPicInterface().GetDCIEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The MEMC level goes out unchanged without a range check.
     */
    public boolean setMEMCLevel(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setMEMCLevel(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    public int getMEMCLevel() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getMEMCLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The fallback is 0, not -1, so a failed read looks like level 0.
        return 0;
    }

    /**
     * description:
     * Set the mode of the screen protection: normal mode, CPU dual frequency protection, CPU single frequency protection, and open state protection.
     * @param state
     * @return true： set successful， false： set failed.
     */

    public boolean setScreenGuardStatus(int state) {
        // The state code is forwarded unchanged; no mapping from the four modes above to numbers
        // happens here.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setScreenGuardStatus(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getScreenGuardStatus() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getScreenGuardStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // 0 on failure, the same value as a real state of 0.
        return 0;
    }


    /**
     * description:
     * Set protection time
     * @param  time
     * @return true： set successful， false： set failed.
     */

    public boolean setScreenGuardTime(int time) throws RemoteException {
        // Callers must handle or declare RemoteException because of the throws clause, although
        // one raised by the remote call inside is caught here and turned into false.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setScreenGuardTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Declares RemoteException like the setter, yet a failed remote read returns 0 instead of
     * throwing.
     */
    public int getScreenGuardTime() throws RemoteException {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getScreenGuardTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * description:
     * Set the eye protection distance.
     * @param  dis
     * @return true： set successful， false： set failed.
     */

    public boolean setScreenGuardDistance(int dis) throws RemoteException {
        // The distance is forwarded unchanged; as with setScreenGuardTime, the throws clause still
        // obliges callers to handle RemoteException.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setScreenGuardDistance(dis);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getScreenGuardDistance() throws RemoteException {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getScreenGuardDistance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // 0 is the fallback, so a failed read equals a distance of 0.
        return 0;
    }



    /**
     * The only setter here that returns an int; the remote result passes through and -1 stands for
     * a RemoteException.
     */
    public int setColorGain(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Reads the color gain, or -1 after a RemoteException.
     */
    public int getColorGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }


    /**
     * Calls the remote restorePicture, a method separate from the resetPictureSettings call; call
     * sites must still handle the declared RemoteException even though the remote one is caught
     * here.
     */
    public boolean restorePicture() throws RemoteException {
        try {
            return XbhAidlApi.getInstance().getPicInterface().restorePicture();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }
}
