/*
 * Gives access to the platform's air sensor through the XbhAidlApi singleton. Callers can register
 * listeners, initialise the sensor, check whether it exists or is enabled, and read humidity,
 * temperature and particulate values. Each method fetches the air sensor interface afresh and
 * keeps no local state, so every reading is a new remote call. A RemoteException is printed, then
 * boolean methods return false and readings return 0. Because 0 looks like a real reading, callers
 * cannot tell a failed call from a true zero. getCurrentPMValue picks one of three readings from a
 * numeric type code.
 */
package com.talrarex.sdk4.airsensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IAirSensorListener;

public class AirSensorHelper {

    private static final String TAG = "XBH-SDK-" + AirSensorHelper.class.getSimpleName();


    /**
     * 注册传感器监听
     */
    public boolean registerAirSensorListener(IAirSensorListener listener) {
        try {
            // The listener object is handed to the service, and the returned flag is the service's
            // own answer, or false if the call throws.
            return XbhAidlApi.getInstance().getAirSensorInterface().registerAirSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    public boolean unRegisterAirSensorListener(IAirSensorListener listener){
        try {
            // Removal is decided by the service, and any result it returns for a listener that was
            // never registered is passed straight back.
            return XbhAidlApi.getInstance().getAirSensorInterface().unRegisterAirSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 初始化传感器
     *
     * @return 传感器是否可用
     */
    public boolean initSensor() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().initSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False here covers both a sensor the service reports unusable and a failed remote call.
        return false;
    }


    /**
     * 传感器是否可用
     * @return false:不可用，true:可用
     */
    public boolean isSensorExist(){

        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * @return 返回传感器当前状态（true是否打开，false关闭）
     */
    public boolean getAirSensorEnable(){

        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getAirSensorEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A failed call reports the sensor as off, the same value as a sensor that really is
        // disabled.
        return false;
    }


    /**
     * 开启关闭传感器
     */
    public boolean setAirSensorEnable(boolean isEnable){

        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().setAirSensorEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取湿度值
     * @return 湿度值
     */
    public int getHumidity() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getHumidity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure is indistinguishable from a humidity reading of 0.
        return 0;
    }

    /**
     * 获取温度值
     *
     * @return 温度值
     */
    public int getTemperatureSensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getTemperatureSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取tvoc值，目前返回的是温度传感器的值
     */
    public int getTvocSensorValue() {
        try {
            // The value comes from getTemperatureSensorValue, so this method returns exactly what
            // getTemperatureSensorValue returns, including 0 on failure.
            return XbhAidlApi.getInstance().getAirSensorInterface().getTemperatureSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取pm2.5值
     * @return pm2.5值
     */
    public int getPm2p5SensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getPm2p5SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取pm1.0值
     * @return pm1.0值
     */
    public int getPm1p0SensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getPm1p0SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取pm10值
     * @return pm10值
     */
    public int getPm10SensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getPm10SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取当前传感器值
     * @return 当前pm2.5，temperature,humidity的实时值
     */
    public int getCurrentPMValue(int currentType){

        // Starts at 0 and stays there for any type code other than 3, 4 or 5, or when the remote
        // call throws.
        int currentValue = 0;

        try {
            // Only codes 3, 4 and 5 are recognised. For example, currentType 4 calls getHumidity,
            // while currentType 1 makes no remote call at all and returns 0.
            if (currentType == 3) {//pm2.5
                currentValue = XbhAidlApi.getInstance().getAirSensorInterface().getPm2p5SensorValue();
            } else if (currentType == 4) {//湿度
                currentValue = XbhAidlApi.getInstance().getAirSensorInterface().getHumidity();
            } else if (currentType == 5) {//温度
                currentValue = XbhAidlApi.getInstance().getAirSensorInterface().getTemperatureSensorValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();

        }

        return currentValue;
    }
}
