package com.edu.wx.centralcontrol.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.edu.centralcontrol.library.entity.FilePushInfo;
import com.edu.centralcontrol.library.entity.LockEntity;
import com.edu.centralcontrol.library.entity.RingingInfo;
import com.edu.centralcontrol.library.mqtt.entity.SenderInfo;
import com.edu.centralcontrol.library.mqtt.listener.MqttListener;
import com.edu.centralcontrol.library.mqtt.service.MqttService;
import com.edu.centralcontrol.library.mqtt.utils.MqttConstants;
import com.edu.centralcontrol.library.util.CacheActivity;
import com.edu.centralcontrol.library.video.activity.ExoPlayerFullScreenActivity;
import com.edu.centralcontrol.library.view.CountDownView;
import com.edu.centralcontrol.library.view.FloatView;
import com.edu.centralcontrol.library.work.ControlWorkUtil;
import com.edu.centralcontrol.library.work.WorkConstants;
import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.listener.DownLoadCallBack;
import com.edu.classroom.edulibrary.util.SharedPrefUtil;
import com.edu.wx.centralcontrol.CentralControlApplication;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.db.TimingInfo;
import com.edu.wx.centralcontrol.db.TimingInfoDao;
import com.edu.wx.centralcontrol.net.UploadPicture;
import com.edu.wx.centralcontrol.util.CacheUtils;
import com.edu.wx.centralcontrol.util.Constants;
import com.edu.wx.centralcontrol.util.ControlUtils;
import com.edu.wx.centralcontrol.util.Utils;
import com.lzy.okgo.model.Progress;
import com.talrarex.sdk4.system.SystemHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 中控后台服务：保持 MQTT 连接，按话题执行平台下发的命令，定时任务由 WorkManager 回到此处的广播接收器执行。
 * 命令话题为 MqttConstants.TOPIC_X + 设备id（SP_ID），消息体为 MqttMsgProtocol（type、action、data）。
 */
public class ControlService extends Service implements MqttListener, FloatView.FloatViewListener {

    private static final String TAG = "ControlService";
    public static final String ACTION_WORK_TIMING = "com.android.ACTION_WORK_TIMING";
    private static final String CHANNEL_ID = "control_service";
    private static final int NOTIFICATION_ID = 1001;
    /**
     * 订阅的命令话题及其消息类别（空串表示不校验类别）
     */
    private static final Map<String, String> CMD_TOPICS = new LinkedHashMap<>();

    static {
        CMD_TOPICS.put(MqttConstants.TOPIC_REMOTE, MqttConstants.TYPE_REMOTE);
        CMD_TOPICS.put(MqttConstants.TOPIC_LOCK, MqttConstants.TYPE_LOCK);
        CMD_TOPICS.put(MqttConstants.TOPIC_PWD, MqttConstants.TYPE_PWD);
        CMD_TOPICS.put(MqttConstants.TOPIC_EYE, MqttConstants.TYPE_EYE);
        CMD_TOPICS.put(MqttConstants.TOPIC_COUNTDOWN, MqttConstants.TYPE_COUNTDOWN);
        CMD_TOPICS.put(MqttConstants.TOPIC_USB, MqttConstants.TYPE_USB);
        CMD_TOPICS.put(MqttConstants.TOPIC_HOTSPOT, MqttConstants.TYPE_HOTSPOT);
        CMD_TOPICS.put(MqttConstants.TOPIC_INSTALL, MqttConstants.TYPE_INSTALL);
        CMD_TOPICS.put(MqttConstants.TOPIC_UNINSTALL, MqttConstants.TYPE_UNINSTALL);
        CMD_TOPICS.put(MqttConstants.TOPIC_TIMING, MqttConstants.TYPE_TIMING);
        CMD_TOPICS.put(MqttConstants.TOPIC_MSG, MqttConstants.TYPE_MESSAGE);
        CMD_TOPICS.put(MqttConstants.TOPIC_RING, MqttConstants.TYPE_RING);
        CMD_TOPICS.put(MqttConstants.TOPIC_FILEPUSH, MqttConstants.TYPE_FILEPUSH);
        CMD_TOPICS.put(MqttConstants.TOPIC_SHOW_PUSH, MqttConstants.TYPE_SHOW_PUSH);
        CMD_TOPICS.put(MqttConstants.TOPIC_FRAME, "");
    }

    private CentralControlApplication mApp;
    private boolean isBindMqtt = false;
    private String mDeviceId = "";
    private String mTenantId = "";

    /**
     * ControlWork 到时发出的定时任务广播，data 为任务的 recordId
     */
    private final BroadcastReceiver mTimingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runTimingTask(intent.getStringExtra(WorkConstants.INPUT_DATA_KEY));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
        mApp = CentralControlApplication.getMyApplication();
        ControlUtils.init(this);
        ControlUtils.initWifiManager(this);
        // 进程重启后屏幕尺寸从保存值恢复（锁屏等浮窗用）
        if (mApp.screenWidth == 0 || mApp.screenHeight == 0) {
            SharedPrefUtil prefUtil = new SharedPrefUtil(this, Constants.SP_NAME);
            mApp.screenWidth = prefUtil.getInt(Constants.SP_WIDTH, 1920);
            mApp.screenHeight = prefUtil.getInt(Constants.SP_HEIGHT, 1080);
        }
        IntentFilter filter = new IntentFilter(ACTION_WORK_TIMING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mTimingReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mTimingReceiver, filter);
        }
        FloatView.getInstance(this).setOnFloatViewListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        SharedPrefUtil prefUtil = new SharedPrefUtil(this, Constants.SP_NAME);
        String deviceId = prefUtil.getString(Constants.SP_ID, "");
        if (!prefUtil.getBoolean(Constants.IS_BIND, false) || TextUtils.isEmpty(deviceId)) {
            Log.e(TAG, "device not bound, no mqtt");
            return START_STICKY;
        }
        if (isBindMqtt) {
            return START_STICKY;
        }
        mDeviceId = deviceId;
        mTenantId = prefUtil.getString(Constants.SP_TENANT_ID, "");
        MqttService.setMqttServiceAddress(prefUtil.getString(Constants.SP_MQTT_ADDRESS, ""));
        MqttService.setMqttUserNameAndPwd(prefUtil.getString(Constants.SP_MQTT_USERNAME, ""),
                prefUtil.getString(Constants.SP_MQTT_PWD, ""));
        String webRtcAddr = prefUtil.getString(Constants.SP_WEBRTC_SERVER_ADDR, "");
        if (!TextUtils.isEmpty(webRtcAddr)) {
            Utils.setWebRtcServerAndPort(prefUtil.getString(Constants.SP_WEBRTC_SERVER_PROTOCOL, "http"),
                    webRtcAddr, prefUtil.getString(Constants.SP_WEBRTC_SERVER_PORT, ""));
        }
        mApp.setMqttListener(this);
        // bindMqtt(operId, deviceId) 把第一个参数作为 "senderId"、第二个作为 "tenantId" 传给 MqttService
        mApp.bindMqtt(mDeviceId, mTenantId);
        isBindMqtt = true;
        Log.e(TAG, "bindMqtt deviceId = " + mDeviceId + " tenantId = " + mTenantId);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mTimingReceiver);
        FloatView.getInstance(this).setOnFloatViewListener(null);
        if (isBindMqtt) {
            mApp.unBindMqtt();
            isBindMqtt = false;
        }
        stopForeground(true);
        super.onDestroy();
    }

    private void startForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.control_service_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(R.drawable.svg_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.control_service_channel))
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    // ---------------------MQTT----------------------------

    @Override
    public void connectSuccess() {
        // cleanSession 连接后旧订阅失效，每次连接都重新订阅
        for (String topic : CMD_TOPICS.keySet()) {
            Utils.subscribeTopic(topic + mDeviceId, MqttConstants.QOS_HIGH);
        }
        Log.e(TAG, "connectSuccess, subscribed " + CMD_TOPICS.size() + " topics");
    }

    @Override
    public void connectLost() {
        Log.e(TAG, "connectLost");
    }

    @Override
    public void arrivedMsg(Bundle bundle) {
        String topic = bundle.getString("topic");
        String msg = bundle.getString("msg");
        Log.e(TAG, "arrivedMsg topic = " + topic + " msg = " + msg);
        if (topic == null || !topic.endsWith(mDeviceId)) {
            return;
        }
        String prefix = topic.substring(0, topic.length() - mDeviceId.length());
        String type = CMD_TOPICS.get(prefix);
        try {
            JSONObject json = new JSONObject(msg);
            if (type == null || (!type.isEmpty() && !type.equals(json.optString("type")))) {
                Log.e(TAG, "unknown command " + prefix + " " + json.optString("type"));
                return;
            }
            handleCommand(prefix, json.optString("action"), json);
        } catch (Exception e) {
            Log.e(TAG, "arrivedMsg error = " + e);
        }
    }

    private void handleCommand(String topic, String action, JSONObject json) throws JSONException {
        switch (topic) {
            case MqttConstants.TOPIC_REMOTE:
                handleRemote(action, json);
                break;
            case MqttConstants.TOPIC_LOCK:
                if (MqttConstants.ACTION_LOCK.equals(action)) {
                    ControlUtils.lockScreen(this);
                    sendLockStatus(MqttConstants.ACTION_LOCK);
                } else if (MqttConstants.ACTION_UNLOCK.equals(action)) {
                    ControlUtils.unlock(this);
                    sendLockStatus(MqttConstants.ACTION_UNLOCK);
                }
                break;
            case MqttConstants.TOPIC_PWD:
                String pwd = json.optString("data");
                if (!TextUtils.isEmpty(pwd)) {
                    SharedPrefUtil prefUtil = new SharedPrefUtil(this, Constants.SP_NAME);
                    prefUtil.putString(Constants.SP_PWD, pwd);
                    prefUtil.commit();
                }
                break;
            case MqttConstants.TOPIC_EYE:
                if (MqttConstants.ACTION_ON.equals(action)) {
                    getFloatView().openEye(json.optInt("data", 50));
                } else if (MqttConstants.ACTION_OFF.equals(action)) {
                    FloatView.getInstance(this).closeEye();
                }
                break;
            case MqttConstants.TOPIC_COUNTDOWN:
                if (MqttConstants.ACTION_START.equals(action)) {
                    JSONObject data = json.getJSONObject("data");
                    long time = data.getLong("time");
                    CountDownView.getInstance().createCountDownView(this, Utils.getScWidth(), Utils.getScHeight());
                    CountDownView.getInstance().setCountMsg(data.optString("msg"), time, false);
                } else if (MqttConstants.ACTION_STOP.equals(action) || MqttConstants.ACTION_CLOSE.equals(action)) {
                    CountDownView.getInstance().closeCountdownView();
                }
                break;
            case MqttConstants.TOPIC_USB:
                if (MqttConstants.ACTION_ON.equals(action)) {
                    ControlUtils.enableUsb();
                } else if (MqttConstants.ACTION_OFF.equals(action)) {
                    ControlUtils.disEnableUsb();
                }
                break;
            case MqttConstants.TOPIC_HOTSPOT:
                if (MqttConstants.ACTION_ON.equals(action)) {
                    ControlUtils.enableHotspot(json.optString("data"));
                } else if (MqttConstants.ACTION_OFF.equals(action)) {
                    ControlUtils.disEnableHotspot();
                }
                break;
            case MqttConstants.TOPIC_INSTALL:
                installApk(json.getString("data"));
                break;
            case MqttConstants.TOPIC_UNINSTALL:
                ControlUtils.unInstallApk(this, json.getString("data"));
                break;
            case MqttConstants.TOPIC_TIMING:
                handleTiming(action, json.getJSONObject("data"));
                break;
            case MqttConstants.TOPIC_MSG:
                handleMsgPush(action, json.getJSONObject("data"));
                break;
            case MqttConstants.TOPIC_RING:
                handleRing(action, json.getJSONObject("data"));
                break;
            case MqttConstants.TOPIC_FILEPUSH:
                handleFilePush(json.getJSONObject("data"));
                break;
            case MqttConstants.TOPIC_SHOW_PUSH:
                if (MqttConstants.ACTION_START.equals(action)) {
                    startPlayer(json.getJSONObject("data").getJSONArray("playlist"), true);
                } else if (MqttConstants.ACTION_STOP.equals(action)) {
                    CacheActivity.finishActivity(ExoPlayerFullScreenActivity.SHOW_PUSH_TITTLE);
                }
                break;
            case MqttConstants.TOPIC_FRAME:
                pushFrame();
                break;
            default:
                break;
        }
    }

    private void handleRemote(String action, JSONObject json) {
        switch (action) {
            case MqttConstants.ACTION_REBOOT:
                ControlUtils.reboot(this);
                break;
            case MqttConstants.ACTION_SHUTDOWN:
                ControlUtils.powerOff();
                break;
            case MqttConstants.ACTION_RESTSCREEN:
                ControlUtils.restScreen(this);
                break;
            case MqttConstants.ACTION_LIGHTSCREEN:
                ControlUtils.lightScreen(this);
                break;
            case MqttConstants.ACTION_VOLUME:
                // 平台音量为 0-100，换算到媒体音量的档位
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                ControlUtils.setStreamVolume(this, json.optInt("data") * max / ControlUtils.getVolumeGrandTotal());
                break;
            case MqttConstants.ACTION_BRIGHTNESS:
                getFloatView().openBrightness(json.optInt("data"));
                break;
            default:
                break;
        }
    }

    private FloatView getFloatView() {
        return FloatView.getInstance(this).createFloatView(this, Utils.getScWidth(), Utils.getScHeight());
    }

    /**
     * 上报锁屏状态（保留消息，平台随时可见当前状态）
     */
    private void sendLockStatus(String status) {
        Utils.sendMqttMsg(MqttConstants.TOPIC_STATUS_LOCK + mDeviceId, MqttConstants.TYPE_LOCK, status, mTenantId,
                new SenderInfo(mDeviceId), new LockEntity(status), MqttConstants.QOS_HIGH, true);
    }

    /**
     * 本地输入密码解锁
     */
    @Override
    public void onClickUnLock() {
        sendLockStatus(MqttConstants.ACTION_UNLOCK);
    }

    private void installApk(String url) {
        final File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final String fileName = getFileName(url);
        download(url, dir.getAbsolutePath(), fileName, new Runnable() {
            @Override
            public void run() {
                ControlUtils.installApk(ControlService.this, new File(dir, fileName).getAbsolutePath());
            }
        });
    }

    // ---------------------定时任务----------------------------

    /**
     * data: recordId, pushId, title, loopType(0 一次 1 每天 2 每周), task(WorkConstants.ACTION_TIMING_*),
     * status(1 启用 0 停用), date("yyyy-MM-dd"，空为今天), time("HH:mm")；
     * 可选 powerOn("HH:mm", 按 weekdays 星期位掩码) / powerOff("HH:mm", 每天) 设置硬件定时开关机。
     */
    private void handleTiming(String action, JSONObject data) {
        TimingInfoDao dao = CentralControlApplication.mDataBase.getTimingDao();
        long recordId = data.optLong("recordId");
        String tag = WorkConstants.TYPE_TIMING + recordId;
        ControlWorkUtil workUtil = ControlWorkUtil.getInstance(getApplicationContext());
        if (MqttConstants.ACTION_DELETE.equals(action)) {
            workUtil.cancelWorkRequest(tag);
            dao.deleteTimingInfo(recordId);
        } else if (MqttConstants.ACTION_DISABLE.equals(action)) {
            dao.setTimingInfoStatus(recordId, 0);
        } else if (MqttConstants.ACTION_RESTORE.equals(action)) {
            dao.setTimingInfoStatus(recordId, 1);
        } else if (MqttConstants.ACTION_SET.equals(action) || MqttConstants.ACTION_MODIFY.equals(action)) {
            int loopType = data.optInt("loopType");
            dao.deleteTimingInfo(recordId);
            dao.insertTimingInfo(new TimingInfo(recordId, data.optLong("pushId"), data.optString("title"), loopType,
                    data.optString("task"), data.optInt("status", 1), data.toString()));
            workUtil.cancelWorkRequest(tag);
            long period = getPeriodHours(loopType);
            long delay = getDelay(data.optString("date"), data.optString("time"), period);
            if (period > 0) {
                workUtil.enqueueWork(workUtil.getPeriodicWorkRequest(tag, WorkConstants.TYPE_TIMING, String.valueOf(recordId), period, delay));
            } else {
                workUtil.enqueueWork(workUtil.getOnTimeWorkRequest(tag, WorkConstants.TYPE_TIMING, String.valueOf(recordId), delay));
            }
            int weekdays = data.optInt("weekdays", 0x7f);
            int[] powerOn = parseTime(data.optString("powerOn"));
            if (powerOn != null) {
                ControlUtils.setTimerPowerOn(weekdays, powerOn[0], powerOn[1]);
            }
            int[] powerOff = parseTime(data.optString("powerOff"));
            if (powerOff != null) {
                // 定时关机按周（7）每天执行
                ControlUtils.setTimerPowerOff(7, powerOff[0], powerOff[1]);
            }
        }
    }

    /**
     * 定时任务到时：任务已删除或已停用则不执行
     */
    private void runTimingTask(String data) {
        Log.e(TAG, "runTimingTask recordId = " + data);
        try {
            TimingInfo info = CentralControlApplication.mDataBase.getTimingDao().selectTimingInfo(Long.parseLong(data));
            if (info == null || info.status != 1) {
                Log.e(TAG, "timing task deleted or disabled: " + data);
                return;
            }
            String task = info.task;
            if (WorkConstants.ACTION_TIMING_SHUTDOWN.equals(task)) {
                ControlUtils.powerOff();
            } else if (WorkConstants.ACTION_TIMING_RESET.equals(task)) {
                getFloatView().openRest();
            } else if (WorkConstants.ACTION_TIMING_LOCK.equals(task)) {
                ControlUtils.lockScreen(this);
                sendLockStatus(MqttConstants.ACTION_LOCK);
            } else if (WorkConstants.ACTION_TIMING_UNLOCK.equals(task)) {
                ControlUtils.unlock(this);
                sendLockStatus(MqttConstants.ACTION_UNLOCK);
            } else if (WorkConstants.ACTION_TIMING_CLEAN.equals(task)) {
                CacheUtils.clearAppData(this);
            } else if (WorkConstants.ACTION_TIMING_PLAY.equals(task)) {
                startPlayer(new JSONObject(info.dataObject).getJSONArray("playlist"), false);
            } else if (WorkConstants.ACTION_TIMING_EYEON.equals(task)) {
                getFloatView().openEye(new JSONObject(info.dataObject).optInt("degree", 50));
            } else if (WorkConstants.ACTION_TIMING_EYEOFF.equals(task)) {
                FloatView.getInstance(this).closeEye();
            }
        } catch (Exception e) {
            Log.e(TAG, "runTimingTask error = " + e);
        }
    }

    // ---------------------推送----------------------------

    /**
     * data 即 WorkerService 读取的内容：recordId, pushid, message, startTime, endTime(毫秒时间戳), loop, playtype
     */
    private void handleMsgPush(String action, JSONObject data) {
        ControlWorkUtil workUtil = ControlWorkUtil.getInstance(getApplicationContext());
        String tag = WorkConstants.TYPE_MSG_SHOW + data.optString("recordId");
        workUtil.cancelWorkRequest(tag);
        if (MqttConstants.ACTION_PUSH.equals(action)) {
            long delay = Math.max(0, data.optLong("startTime") - System.currentTimeMillis());
            workUtil.enqueueWork(workUtil.getOnTimeWorkRequest(tag, WorkConstants.TYPE_MSG_SHOW, data.toString(), delay));
        }
    }

    /**
     * data: recordId, pushId, loopType(0 一次 1 每天 2 每周), ringingTime("HH:mm"), url, volume, playTime(秒), dataTime("yyyy-MM-dd")
     */
    private void handleRing(String action, JSONObject data) {
        final ControlWorkUtil workUtil = ControlWorkUtil.getInstance(getApplicationContext());
        final RingingInfo ringingInfo = new RingingInfo(data.optLong("recordId"), data.optLong("pushId"), data.optInt("loopType"),
                data.optString("ringingTime"), data.optString("url"), data.optInt("volume"), data.optInt("playTime"),
                data.optString("dataTime"));
        final String tag = WorkConstants.TYPE_RING + ringingInfo.getRecordId();
        workUtil.cancelWorkRequest(tag);
        if (MqttConstants.ACTION_DELETE.equals(action)) {
            return;
        }
        // WorkerService 在 CONTROL_DATA_PATH/ring/ 下按文件名找铃声
        String dir = com.edu.centralcontrol.library.util.Constants.CONTROL_DATA_PATH
                + getString(com.edu.centralcontrol.library.R.string.ring);
        download(ringingInfo.getUrl(), dir, getFileName(ringingInfo.getUrl()), new Runnable() {
            @Override
            public void run() {
                long period = getPeriodHours(ringingInfo.getLoopType());
                long delay = getDelay(ringingInfo.getDataTime(), ringingInfo.getRingingTime(), period);
                if (period > 0) {
                    workUtil.enqueueWork(workUtil.getPeriodicWorkRequest(tag, WorkConstants.TYPE_RING, ringingInfo.toJson(), period, delay));
                } else {
                    workUtil.enqueueWork(workUtil.getOnTimeWorkRequest(tag, WorkConstants.TYPE_RING, ringingInfo.toJson(), delay));
                }
            }
        });
    }

    /**
     * data: recordId, pushId, openType("1" 逐个打开 "2" 打开目录), openTime(毫秒时间戳，空为立即), fileList(链接数组), webUrl
     */
    private void handleFilePush(JSONObject data) throws JSONException {
        JSONArray urls = data.optJSONArray("fileList");
        final FilePushInfo info = new FilePushInfo(data.optLong("recordId"), data.optLong("pushId"), data.optString("openType"),
                data.optString("openTime"), urls == null ? "[]" : urls.toString(), false);
        final String webUrl = data.optString("webUrl");
        final File dir = new File(com.edu.centralcontrol.library.util.Constants.CONTROL_DATA_PATH + "filepush/" + info.getRecordId());
        final JSONArray fileList = new JSONArray(info.getFileList());
        final JSONArray fileArray = new JSONArray();
        final int[] left = {fileList.length()};
        Runnable schedule = new Runnable() {
            @Override
            public void run() {
                if (--left[0] > 0) {
                    return;
                }
                try {
                    JSONObject work = new JSONObject();
                    work.put("opentype", info.getOpenType());
                    work.put("rootpath", dir.getAbsolutePath());
                    work.put("webUrl", webUrl);
                    work.put("fileArray", fileArray);
                    long openTime = TextUtils.isEmpty(info.getOpenTime()) ? 0 : Long.parseLong(info.getOpenTime());
                    ControlWorkUtil workUtil = ControlWorkUtil.getInstance(getApplicationContext());
                    workUtil.enqueueWork(workUtil.getOnTimeWorkRequest(WorkConstants.TYPE_FILE_PUSH + info.getRecordId(),
                            WorkConstants.TYPE_FILE_PUSH, work.toString(), Math.max(0, openTime - System.currentTimeMillis())));
                    info.setExecuted(true);
                } catch (Exception e) {
                    Log.e(TAG, "file push error = " + e);
                }
            }
        };
        if (fileList.length() == 0) {
            left[0] = 1;
            schedule.run();
            return;
        }
        for (int i = 0; i < fileList.length(); i++) {
            final String url = fileList.getString(i);
            final File file = new File(dir, getFileName(url));
            download(url, dir.getAbsolutePath(), file.getName(), new Runnable() {
                @Override
                public void run() {
                    fileArray.put(file.getAbsolutePath());
                }
            }, schedule);
        }
    }

    /**
     * 全屏播放：投屏推送不可本地操作，由 stop 命令经 CacheActivity 关闭
     */
    private void startPlayer(JSONArray list, boolean isShowPush) throws JSONException {
        ArrayList<String> playList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            playList.add(list.getString(i));
            titleList.add(getFileName(list.getString(i)));
        }
        Intent intent = new Intent(this, ExoPlayerFullScreenActivity.class);
        intent.putExtra("playlist", playList);
        intent.putExtra("titlelist", titleList);
        intent.putExtra("isShowPush", isShowPush);
        intent.putExtra("canControl", !isShowPush);
        intent.putExtra("scWidth", Utils.getScWidth());
        intent.putExtra("scHeight", Utils.getScHeight());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 截屏并上传到平台
     */
    private void pushFrame() {
        String path = new File(getExternalCacheDir(), "frame.png").getAbsolutePath();
        new SystemHelper().screenShotWithDirectory(path);
        if (new File(path).exists()) {
            UploadPicture.pushFrame(this, path, mTenantId, mDeviceId);
        } else {
            Log.e(TAG, "screenshot failed: " + path);
        }
    }

    // ---------------------工具----------------------------

    private void download(String url, String dir, String fileName, Runnable onSuccess) {
        download(url, dir, fileName, onSuccess, null);
    }

    /**
     * 下载文件，成功执行 onSuccess，结束（成功或失败）后执行 onFinish
     */
    private void download(final String url, String dir, String fileName, final Runnable onSuccess, final Runnable onFinish) {
        new File(dir).mkdirs();
        EnHttpUtil.downloadFile(this, url, dir, fileName, new DownLoadCallBack() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "download success " + url);
                onSuccess.run();
                if (onFinish != null) onFinish.run();
            }

            @Override
            public void onFailed(String message) {
                Log.e(TAG, "download failed " + url + " " + message);
                if (onFinish != null) onFinish.run();
            }

            @Override
            public void onProgress(Progress progress) {
            }
        });
    }

    private static String getFileName(String url) {
        String[] split = url.split("/");
        return split[split.length - 1];
    }

    private static long getPeriodHours(int loopType) {
        return loopType == 1 ? 24 : loopType == 2 ? 24 * 7 : 0;
    }

    /**
     * 距执行时间的毫秒数：date 为空取今天；已过时，重复任务顺延到下个周期，一次性任务立即执行
     */
    private static long getDelay(String date, String time, long periodHours) {
        try {
            if (TextUtils.isEmpty(date)) {
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            }
            long at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date + " " + time).getTime();
            long now = System.currentTimeMillis();
            while (periodHours > 0 && at < now) {
                at += periodHours * 3600 * 1000;
            }
            return Math.max(0, at - now);
        } catch (Exception e) {
            Log.e(TAG, "getDelay error = " + e);
            return 0;
        }
    }

    private static int[] parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] split = time.split(":");
        return new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])};
    }
}
