/*
 * Holds the process-wide state of the app. At start-up it sets up HTTP, paths, crash handling, the
 * local database and the MQTT client id, and it exposes itself through a static getter. MQTT
 * traffic arrives as Handler messages on ControlHandler, which forwards them to whichever
 * MqttListener is currently set; bindMqtt starts that pipeline and unBindMqtt tears it down.
 * Device controls (backlight, USB, timed power on and off, firmware version) go through a bound
 * remote service whose proxy is kept in a static field. initXsAidlService must run and its
 * connection must complete before those calls do anything; until then they return quietly.
 */
package com.edu.wx.centralcontrol;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.obnetec.system.service.aidl.DataInfo;
import com.obnetec.system.service.aidl.IDataCallback;
import com.obnetec.system.service.aidl.IDataManagerService;
import com.edu.centralcontrol.library.mqtt.listener.MqttListener;
import com.edu.centralcontrol.library.mqtt.service.MqttService;
import com.edu.centralcontrol.library.mqtt.utils.MqttClient;
import com.edu.centralcontrol.library.mqtt.utils.MqttConstants;
import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.util.CrashHandler;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.db.AppDataBase;

import java.lang.ref.WeakReference;

public class CentralControlApplication extends Application {
    /**
     * Set in onCreate, so getMyApplication returns null only if it is called before the
     * Application has been created.
     */
    private static CentralControlApplication myApplication;
    private MqttClient mqttClient;
    private MqttListener mqttListener;
    /**
     * MQTT client id, built from PublicUtils.getClientId() plus a fixed suffix. It is written in
     * onCreate and again on each bindMqtt call, then passed to the MQTT service as the clientId
     * extra.
     */
    public static String mClientId;
    private ControlHandler mHandler;
    public int screenWidth, screenHeight;
    /**
     * Static remote-service proxy, set in onServiceConnected and cleared in onServiceDisconnected.
     * Every device-control method checks it for null first, so with no connection those methods do
     * nothing.
     */
    public static IDataManagerService dataManagerService;
    private static final String SERVICE_PACKAGE_NAME = "com.obnetec.system.service";
    private static final String SERVICE_CLASS_NAME = SERVICE_PACKAGE_NAME + ".DataManagerService";
    public static AppDataBase mDataBase;
    public boolean needReboot = false;

    @Override
    public void onCreate() {
        // All setup shares one try block. If a step throws, the later steps are skipped and the
        // error is only logged; for example, a database failure leaves both mDataBase and
        // mClientId null until bindMqtt sets the id.
        try {
            super.onCreate();
            myApplication = this;
            EnHttpUtil.initOkGo(this, true);
            PublicUtils.initAllPath(this);
            // Created here on the main thread, so this Handler uses the main looper and every MQTT
            // message is handled there. bindMqtt hands mHandler to the client, so it depends on
            // this line having run.
            mHandler = new ControlHandler(this);
            CrashHandler.getInstance(this);
            mDataBase = AppDataBase.getDataBase(this);
            mClientId = PublicUtils.getClientId() + "AndroidControl3";
        } catch (Exception e) {
            Log.d("CentralControlApplication", "dev debug 11111111111111111 onCreate error = " + e);
            e.printStackTrace();
        }
    }

    /**
     * Each call makes a fresh MqttClient bound with mHandler, then starts the MQTT service by
     * component name. deviceId travels as the tenantId extra and operId as senderId. The client id
     * is recomputed so it does not depend on onCreate having got that far.
     */
    public void bindMqtt(String operId, String deviceId) {
        mClientId = PublicUtils.getClientId() + "AndroidControl3";
        mqttClient = new MqttClient();
        mqttClient.bindMQTT(this, mHandler);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), "com.edu.centralcontrol.library.mqtt.service.MqttService"));
        intent.putExtra("clientId", mClientId);
        intent.putExtra("tenantId", deviceId);
        intent.putExtra("senderId", operId);
        startService(intent);

    }

    /**
     * Null before bindMqtt and again after unBindMqtt.
     */
    public MqttClient getMqttClient() {
        return mqttClient;
    }

    /**
     * Undoes bindMqtt: it stops the service, unbinds and drops the client, and clears the listener
     * so ControlHandler stops forwarding. Because it is guarded by mqttClient, a repeat call, or a
     * call made before bindMqtt, does nothing.
     */
    public void unBindMqtt() {
        if (mqttClient != null) {
            stopService(new Intent(this, MqttService.class));
            mqttClient.unbindMQTT(this);
            mqttClient = null;
            setMqttListener(null);
        }
    }

    public void setMqttListener(MqttListener mqttListener) {
        this.mqttListener = mqttListener;
    }

    public static CentralControlApplication getMyApplication() {
        return myApplication;
    }

    /**
     * Binding is asynchronous, so dataManagerService stays null until onServiceConnected runs and
     * device calls made right after this still have no effect. BIND_AUTO_CREATE starts the service
     * if it is not already running.
     */
    public void initXsAidlService() {
        Intent intent = new Intent();
        intent.setClassName(SERVICE_PACKAGE_NAME, SERVICE_CLASS_NAME);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 设置背光开关
     *
     * @param switchStatus 0开1关
     */
    public void setBacklightSwitch(int switchStatus) {
        DataInfo dataInfo = new DataInfo("screen");
        // Only 0 turns the screen on; any other value, such as 1 or -1, sends screenOff.
        if (switchStatus == 0) {
            dataInfo.action = "screenOn";
        } else {
            dataInfo.action = "screenOff";
        }
        if (dataManagerService != null) {
            try {
                dataManagerService.setDataInfo(dataInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 禁用USB设备
     */
    public void disEnableUsb() {
        DataInfo dataInfo = new DataInfo("usb");
        dataInfo.action = "usbLock";
        if (dataManagerService != null) {
            try {
                dataManagerService.setDataInfo(dataInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 启用USB设备
     */
    public void enableUsb() {
        DataInfo dataInfo = new DataInfo("usb");
        dataInfo.action = "usbUnlock";
        if (dataManagerService != null) {
            try {
                dataManagerService.setDataInfo(dataInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取固件版本
     *
     * @return 固件版本，服务不可用或出错时为空字符串
     */
    public String getSoftWareVersion() {
        DataInfo dataInfo = new DataInfo("device");
        dataInfo.action = "getSoftWareVersion";
        String version = "";
        if (dataManagerService != null) {
            try {
                // The request carries only the category and the action; the version comes back in
                // the result field of the returned DataInfo.
                DataInfo newDataInfo = dataManagerService.getDataInfo(dataInfo);
                version = newDataInfo.result;
                Log.e("devdebug", "dev debug getSoftWareVersion 0000000000 version = " + version);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e("devdebug", "dev debug getSoftWareVersion 11111111111 error " + e.getMessage());
            }

        }
        return version;
    }

    /**
     * 设置定时关机
     *
     * @param weekday 星期位掩码
     * @param hour    小时
     * @param minute  分钟
     */
    public void setTimerPowerOff(int weekday, int hour, int minute) {

        // Builds seven comma-separated flags, one per bit, in the order 0x40, 0x01, 0x02, 0x04,
        // 0x08, 0x10, 0x20, and ignores bits above 0x40. Example: weekday 0x41 gives
        // "1,1,0,0,0,0,0", and 0x7F gives all ones.
        String week = "";
        if ((weekday & 0x40) == 0x40) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";
        if ((weekday & 0x01) == 0x01) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";
        if ((weekday & 0x02) == 0x02) {
            week = week + "1";
        } else {
            week = week + "0";
        }

        week = week + ",";
        if ((weekday & 0x04) == 0x04) {
            week = week + "1";
        } else {
            week = week + "0";
        }

        week = week + ",";
        if ((weekday & 0x08) == 0x08) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";

        if ((weekday & 0x10) == 0x10) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";

        if ((weekday & 0x20) == 0x20) {
            week = week + "1";
        } else {
            week = week + "0";
        }

        DataInfo dataInfo = new DataInfo("timing");
        dataInfo.action = "setTimingShutdown";
        dataInfo.valueList = new String[3];
        dataInfo.valueList[0] = "0";
        dataInfo.valueList[1] = "7";//第一个参数 0为关机 1为开机，第二个参数为时间单位 7为一周，第三个参数为时间（秒）
        // Converts hour and minute to seconds with no range check. For example, hour 7 and minute
        // 30 give 7*3600 + 30*60 = 27000, sent as the string "27000".
        dataInfo.valueList[2] = (hour * 60 * 60 + minute * 60) + "";
        // The day flags go in value, separate from the three-entry valueList.
        dataInfo.value = week;
        Log.e("devdebug", "dev debug setTimerPowerOff 0000000000000000000 time  = " + dataInfo.valueList[2] + " weekday = " + week);

        if (dataManagerService != null) {
            try {
                dataManagerService.setDataInfo(dataInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置定时开机
     *
     * @param weekday 星期位掩码
     * @param hour    小时
     * @param minute  分钟
     */
    public void setTimerPowerOn(int weekday, int hour, int minute) {

        // Builds the same seven-flag string as setTimerPowerOff with the same bit order, so both
        // schedules read the mask identically.
        String week = "";
        if ((weekday & 0x40) == 0x40) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";
        if ((weekday & 0x01) == 0x01) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";
        if ((weekday & 0x02) == 0x02) {
            week = week + "1";
        } else {
            week = week + "0";
        }

        week = week + ",";
        if ((weekday & 0x04) == 0x04) {
            week = week + "1";
        } else {
            week = week + "0";
        }

        week = week + ",";
        if ((weekday & 0x08) == 0x08) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";

        if ((weekday & 0x10) == 0x10) {
            week = week + "1";
        } else {
            week = week + "0";
        }
        week = week + ",";

        if ((weekday & 0x20) == 0x20) {
            week = week + "1";
        } else {
            week = week + "0";
        }

        // Differs from setTimerPowerOff only in the action name and in the first valueList entry,
        // which is "1" instead of "0".
        DataInfo dataInfo = new DataInfo("timing");
        dataInfo.action = "setTimingBoot";
        dataInfo.valueList = new String[3];
        dataInfo.valueList[0] = "1";//第一个参数 0为关机 1为开机，第二个参数为时间单位 7为一周，第三个参数为时间（秒）
        dataInfo.valueList[1] = "7";
        dataInfo.valueList[2] = (hour * 60 * 60 + minute * 60) + "";
        dataInfo.value = week;
        Log.e("devdebug", "dev debug setTimerPowerOn 1111111111111111111 time  = " + dataInfo.valueList[2] + " weekday = " + week);

        if (dataManagerService != null) {
            try {
                dataManagerService.setDataInfo(dataInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // 获取AIDL服务
    private final ServiceConnection connection = new ServiceConnection() {
        // Wraps the binder in the proxy and registers mCallback at once, so callbacks start as
        // soon as the service is reachable.
        public void onServiceConnected(ComponentName className,
                                       IBinder iservice) {
            dataManagerService = IDataManagerService.Stub
                    .asInterface(iservice);
            register();
        }

        public void onServiceDisconnected(ComponentName className) {

            // unregister runs before the field is cleared because it skips its call when
            // dataManagerService is null. Any RemoteException from the lost service is caught
            // inside unregister.
            unregister();
            dataManagerService = null;
        }
    };

    /**
     * Receives pushes from the remote service; it only logs the message field and changes no
     * state.
     */
    private final IDataCallback.Stub mCallback = new IDataCallback.Stub() {
        @Override
        public void callback(DataInfo dataInfo) throws RemoteException {
            String tag = "callback:::";
            String msg = "callback message";

            String message = dataInfo.message;

            Log.d("notifyDateChange", tag + msg + message);

        }
    };

    private void register() {
        if (dataManagerService != null) {
            Log.d("notifyDateChange", "=======>>>register");
            try {
                dataManagerService.register(mCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void unregister() {
        Log.d("notifyDateChange", "=======>>>unregister");

        if (dataManagerService != null) {
            try {
                dataManagerService.unregister(mCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes three MQTT message kinds to mqttListener, read when each message is delivered, so a
     * listener set through setMqttListener takes effect from the next message. Messages are
     * dropped when no listener is set, when the what value matches none of the three, or once the
     * weak reference has cleared.
     */
    public class ControlHandler extends Handler {
        WeakReference<CentralControlApplication> mWeakReference = null;

        public ControlHandler(CentralControlApplication dispatch) {
            mWeakReference = new WeakReference<CentralControlApplication>(dispatch);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference.get() != null) {
                // Arrived messages pass their Bundle from getData unchanged to arrivedMsg.
                if (msg.what == MqttConstants.MSG_MQTT_MESSAGE_ARRIVED) {
                    if (mqttListener != null) {
                        Log.e("arrivedMsg", "data = " + msg.getData());
                        mqttListener.arrivedMsg(msg.getData());
                    }
                } else if (msg.what == MqttConstants.MSG_CONNECT_SUCCESS) {
                    if (mqttListener != null) {
                        PublicUtils.print("arrivedMsg", "MSG_CONNECT_SUCCESS");
                        mqttListener.connectSuccess();
                    }
                } else if (msg.what == MqttConstants.MSG_CONNECT_LOST) {
                    if (mqttListener != null) {
                        mqttListener.connectLost();
                    }
                }
            }
        }
    }
}
