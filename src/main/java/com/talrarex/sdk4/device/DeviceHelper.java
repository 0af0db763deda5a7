package com.talrarex.sdk4.device;

import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.Map;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Thin wrapper over the device interface from XbhAidlApi. Each call is forwarded as is. A
 * RemoteException is printed and swallowed, and the method then returns a fixed fallback, so
 * callers cannot tell a failed call from a real false, -1, 0 or null answer.
 */
public class DeviceHelper {
    /**
     * The tag is only used by setPalmRejection; every other method reports errors through
     * printStackTrace alone.
     */
    private final static String TAG = "XBH-SDK-"+ DeviceHelper.class.getSimpleName();

    /**
     * 设置I2CSetData，返回bool
     * @param busId I2C BUS ID
     * @param regs 寄存器数组
     * @param values 值数组
     * @return true if success otherwise return false
     */
    public boolean setI2CData(int busId, int[] regs, int[] values) {
        try {
            // A RemoteException here yields false, the same value as a refusal from the device
            // side.
            return XbhAidlApi.getInstance().getDeviceInterface().setI2CData(busId, regs, values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取I2CGetData
     * @param busId I2C BUS ID
     * @param regs 寄存器数组
     * @param countPerReg 每个寄存器读取的数量
     * @return 读取到的数据，失败返回null
     */
    public int[] getI2CData(int busId, int[] regs, int countPerReg) {
        try {
            // Returns null when the remote call throws, so callers must null-check before indexing
            // the result.
            return XbhAidlApi.getInstance().getDeviceInterface().getI2CData(busId, regs, countPerReg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置GPIO
     * @param gpioNum GPIO Number
     * @param value true or false
     * @return true if success otherwise return false
     */
    public boolean setGpioData(int gpioNum, boolean value) {
        try {
            return XbhAidlApi.getInstance().getDeviceInterface().setGpioData(gpioNum, value);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取GPIO
     * @param gpioNum GPIO Number
     * @return GPIO value, false on error
     */
    public boolean getGpioData(int gpioNum) {
        try {
            // A failed call returns false, which looks the same as a GPIO that reads low.
            return XbhAidlApi.getInstance().getDeviceInterface().getGpioData(gpioNum);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Get Panel Power
     * @return true:on false:off
     */
    public boolean getPanelPower() {
        try {
            // A failed call returns false, which reads the same as "panel off".
            return XbhAidlApi.getInstance().getDeviceInterface().getPanelPower();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Set Panel Power
     * @param enable true:on false:off
     * @return true if success otherwise return false
     */
    public boolean setPanelPower(boolean enable){
        try {
            return XbhAidlApi.getInstance().getDeviceInterface().setPanelPower(enable);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Get whether the device supports a feature.
     * @param feature get feature
     * @return feature is support or not
     */
    public boolean getSupportEnable(int feature) {
        try {
            // A failed call returns false, so an unreachable service looks like "feature not
            // supported".
            return XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(feature);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Test whether the display screen can display properly or not.
     * @param mode TestMode
     * @return true if success otherwise return false
     */
    public boolean setLcdTestMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getDeviceInterface().setLcdTestMode(mode);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 得到ADC数据
     * @param type ADC类型
     * @return ADC数据，失败返回-1
     */
    public int getAdcData(int type) {
        try {
            // The fallback is -1, so a caller can only separate errors from readings if the ADC
            // never legitimately reports -1.
            return XbhAidlApi.getInstance().getDeviceInterface().getAdcData(type);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * NFC support
     * @return state int, 0 on error
     */
    public int getNfcSupport() {
        try {
            // The fallback is 0, which cannot be told apart from a state of 0 sent back by the
            // service.
            return XbhAidlApi.getInstance().getDeviceInterface().getNfcSupport();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取 USB Audio Card 信息
     * @return USB Audio Card 信息，失败返回null
     */
    public Map getUsbAlsaCardsInfo() {
        try {
            // The map is raw-typed, so key and value types are not checked at compile time. The
            // result is null on failure.
            return XbhAidlApi.getInstance().getDeviceInterface().getUsbAlsaCardsInfo();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * USB Audio Card 选择
     * @param card Card编号
     * @return true if success otherwise return false
     */
    public boolean selectAudioCard(int card){
        try {
            return XbhAidlApi.getInstance().getDeviceInterface().selectAudioCard(card);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前使用的音频卡 id
     * @return -1 on error
     */
    public int getCurrentAudioCardNum() {
        try {
            // The fallback is -1 on failure.
            return XbhAidlApi.getInstance().getDeviceInterface().getCurrentAudioCardNum();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取当前所有的相机名称
     * @return 列表名称
     */
    public List<String> getAllCameraName() {
        try {
            // Returns null on failure, not an empty list.
            return XbhAidlApi.getInstance().getDeviceInterface().getAllCameraName();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Input camera name, active
     * @param name 相机名称
     */
    public void changeUsingCamera(String name) {
        try {
            // There is no return value, so a failed switch is only visible in the printed stack
            // trace.
            XbhAidlApi.getInstance().getDeviceInterface().changeUsingCamera(name);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前使用的camera
     * @return 相机名称
     */
    public String getUsingCameraName() {
        try {
            return XbhAidlApi.getInstance().getDeviceInterface().getUsingCameraName();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取所有相机
     * @return 地图
     */
    public Map getAllCamera() {
        try {
            return XbhAidlApi.getInstance().getDeviceInterface().getAllCamera();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Input camera id, active
     * @param id id
     */
    public void setCameraById(String id) {
        try {
            // Like changeUsingCamera, failure is silent apart from the stack trace.
            XbhAidlApi.getInstance().getDeviceInterface().setCameraById(id);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取SDK版本号
     * @return 版本码
     */
    public int getSdkVersion() {
        try {
            // The fallback is -1 on failure.
            return XbhAidlApi.getInstance().getDeviceInterface().getSdkVersion();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @param enable : true开启，false关闭
     * @return 开启成功（true），关闭（false）
     */
    public boolean setPalmRejection(boolean enable) {
        try {
            // Unlike the other methods, this one catches every Exception, so runtime errors also
            // turn into false. It logs under TAG before printing the trace.
            return XbhAidlApi.getInstance().getDeviceInterface().setPalmRejection(enable);
        }catch (Exception e) {
            Log.d(TAG, "setPalmRejection: "+e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 批量设置I2C数据
     * @param busId 总线ID
     * @param regsList 寄存器列表
     * @param valuesList 值列表
     * @return 返回 true为成功
     */
    public boolean setI2CDataList(int busId, List<int[]> regsList, List<int[]> valuesList){
        try {
            // This also catches every Exception, not only RemoteException, and returns false.
            return XbhAidlApi.getInstance().getDeviceInterface().setI2CDataList(busId, regsList, valuesList);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
