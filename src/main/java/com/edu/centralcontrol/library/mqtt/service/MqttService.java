/*
 * Runs an MQTT client inside an Android service. A scheduled task checks every 5 s and rebuilds
 * and reconnects the Paho client when it is missing or disconnected. Paho callbacks are forwarded
 * through a Handler to one MqttListener, and outgoing messages go into a locked queue that a
 * separate PublishThread sends one at a time. Each successful connect publishes a retained "on"
 * status for the sender. A retained "off" status is both registered as the will and queued in
 * onDestroy. Clients bind to get the instance, but subscribing needs the client that only the loop
 * started in onStartCommand creates.
 */
package com.edu.centralcontrol.library.mqtt.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.edu.centralcontrol.library.mqtt.entity.MqttMsgProtocol;
import com.edu.centralcontrol.library.mqtt.entity.SenderInfo;
import com.edu.centralcontrol.library.mqtt.listener.MqttListener;
import com.edu.centralcontrol.library.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttService extends Service {

    /**
     * When true, every printf call is logged at error level with a timestamp.
     */
    private final static boolean DEBUG = true;
    /**
     * The what-codes for the Handler. The Paho callback thread and the scheduler thread post them
     * so that listener calls happen on the Handler's thread.
     */
    private static final int MSG_MQTTMSG_ARRIVED = 1;
    private static final int MSG_CONNECT_SUCCESS = 2;
    private static final int MSG_CONNECT_FAIL = 3;
    private static final int MSG_CONNECT_LOST = 4;
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    private static final String PORT = "1883";//端口号
    /**
     * FINAL_HOST is the address HOST returns to when setMqttServiceAddress gets an empty value.
     * HOST, USERNAME and PASSWORD are static and are read only when init builds a new client, so
     * changes take effect on the next rebuild.
     */
    private static String FINAL_HOST = "mqtt.broker.example";
    private static String HOST = "mqtt.broker.example"; //服务器地址
    private static String USERNAME = "username";
    private static String PASSWORD = "password";
    /**
     * The client is null between a cleanup tick and the next rebuild. The reconnect task, the
     * publish thread and the public methods all read it.
     */
    private MqttClient client;
    private PublishThread mPublishThread;
    private ScheduledExecutorService scheduler;//任务调度
    private MqttListener mListener;
    private MqttService mMqttService;
    /**
     * Pending publishes, kept in first-in, first-out order. They are guarded by the monitor of
     * mMqttService, which is this service and so also the lock of the synchronized subscribe
     * methods.
     */
    private LinkedList<MsgEntity> mMsgEntityList = new LinkedList<>();
    /**
     * Topics subscribed on the current connection. onDestroy unsubscribes them, and each
     * successful connect clears the list.
     */
    private LinkedList<String> mTopicList = new LinkedList<>();
    private String senderId;
    private String tenantId;


    private String clientId = "";


    @Override
    public void onCreate() {
        super.onCreate();
        printf("on Create");
        startForeground(0, new Notification());
        // Keeps a reference to this service so the inner PublishThread and publishMsg lock the
        // same monitor.
        mMqttService = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // init replaces clientId later. senderId and tenantId build the status topic and payloads,
        // and the will uses whatever values are present when init runs.
        clientId = intent.getStringExtra("clientId");
        senderId = intent.getStringExtra("senderId");
        tenantId = intent.getStringExtra("tenantId");
        // The scheduler and publish thread are created only on the first start command.
        if (scheduler == null) {
            startReconnect();
        }

        if (mPublishThread == null) {
            mPublishThread = new PublishThread();
            mPublishThread.start();
        }

        printf("mqtt startId = " + startId + " clientId = " + clientId);
        // With START_NOT_STICKY the system does not recreate the service after killing it unless a
        // new start command arrives.
        return Service.START_NOT_STICKY;
    }


    // ---------------------Binder 交互----------------------------

    private MqttBinder mBinder = new MqttBinder();

    @Override
    public IBinder onBind(Intent intent) {
        printf("onBind");
        return mBinder;
    }


    /**
     * Gives bound clients in the same process the service itself, so they call the public methods
     * directly.
     */
    public class MqttBinder extends Binder {
        public MqttService getInstance() {
            return MqttService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        printf("onDestroy");

        //关闭前发布下线状态
        String topic = "/edu/cc/bs/status/bigscreen/" + senderId;
        // Same topic, QoS and retained flag as the online status, so this retained "off" replaces
        // the earlier "on" on the broker.
        MqttMsgProtocol protocol = new MqttMsgProtocol("status", "off", new SenderInfo(senderId), "", tenantId);
        String msg = protocol.toJson();

        // publishMsg only enqueues. The actual send happens on PublishThread.
        publishMsg(topic, msg, 2, true);

        try {
            // Gives the publish thread 500 ms to send the queued offline status. A message it has
            // not taken from the queue by then is not sent once exit is called.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        if (null != mPublishThread) {
            mPublishThread.exit();
        }

        // Unsubscribes every tracked topic while the client still exists. This does nothing and
        // returns false if there is no client.
        unsubscribeTopic(mTopicList);

        try {
            if (scheduler != null) {
                // Stops further reconnect ticks so that no new client is built after the
                // disconnect below.
                scheduler.shutdown();
                scheduler = null;
            }

            if (client != null) {
                client.disconnect();
                client = null;
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        printf("onUnbind");
        // Returning true makes the system call onRebind for later binds instead of onBind.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        printf("onRebind");
        super.onRebind(intent);
    }


    //---------------------------------------------------
    private void startReconnect() {
        // A single thread means ticks never overlap. A connect that blocks for up to the 10 s
        // timeout delays the next tick instead of running beside it.
        scheduler = Executors.newSingleThreadScheduledExecutor();//创建单一线程池
        scheduler.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                // Example: a connect fails at 0 s and leaves a disconnected client. The 5 s tick
                // disconnects it and sets it to null, and the 10 s tick builds a new client and
                // connects again.
                if (client == null) {
                    MqttConnectOptions options = init(HOST);
                    if (options != null) {
                        connect(options);//连接服务器
                    }
                } else {
                    if (!client.isConnected()) {
                        try {
                            printf("disconnect mqtt");
                            // If this disconnect throws, the exception is only logged. The client
                            // is still set to null, so the next tick rebuilds it.
                            client.disconnect();

                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                        client = null;
                        printf("refresh 222");
                    }


                }
            }
        }, 0 * 1000, 5 * 1000, TimeUnit.MILLISECONDS);//延迟0秒执行循环，每隔5秒执行一次
    }

    //配置连接信息
    private MqttConnectOptions init(String ip) {
        try {

            printf("host == " + HOST);
            //MemoryPersistence设置clientid的保存形式，以内存保存
            clientId = Utils.getClientId() + "AndroidControl3";
            // The client is assigned before connecting, so a failed connect leaves a non-null,
            // disconnected client for the next tick to clear.
            client = new MqttClient(HOST, clientId, new MemoryPersistence());
            //MQTT的连接设置
            MqttConnectOptions options = new MqttConnectOptions();

            //设置为true表示每次连接到服务器都以新的身份连接
            options.setCleanSession(true);
            //设置连接的用户名
            if (!TextUtils.isEmpty(USERNAME)) {
                options.setUserName(USERNAME);
            } else {
                options.setUserName(Build.MODEL);
            }
            //设置连接的密码
            if (PASSWORD != null) {
                options.setPassword(PASSWORD.toCharArray());
            } else {
                options.setPassword(null);
            }
            //设置超时时间 单位为秒
            options.setConnectionTimeout(10);
            //设置会话心跳时间 单位为秒
            options.setKeepAliveInterval(4);

            //最后的遗嘱：客户端异常断开时由服务器发布下线状态
            options.setWill("/edu/cc/bs/status/bigscreen/" + senderId, new MqttMsgProtocol("status", "off", new SenderInfo(senderId), "", tenantId).toJson().getBytes("UTF-8"), 2, true);
            //设置回调函数
            client.setCallback(new MqttCallback() {

                @Override
                public void connectionLost(Throwable cause) {
                    printf("connectionLost");
                    // Runs on a Paho thread. The client stays non-null and disconnected, so the
                    // next tick clears it and the one after reconnects.
                    handler.sendEmptyMessage(MSG_CONNECT_LOST);

                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    printf("deliveryComplete token = " + token.isComplete());

                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    // Copies the topic and the payload text into a Bundle under the keys "topic"
                    // and "msg", which is what arrivedMsg receives.
                    Message message_handler = handler.obtainMessage();
                    Bundle data = new Bundle();
                    data.putString("topic", topic);
                    data.putString("msg", message.toString());
                    message_handler.setData(data);
                    message_handler.what = MSG_MQTTMSG_ARRIVED;
                    handler.sendMessage(message_handler);


                }
            });
            return options;
        } catch (Exception e) {
            e.printStackTrace();
            printf("init e = " + e);
        }
        return null;
    }

    /**
     * 连接mqtt服务器
     */
    private void connect(MqttConnectOptions options) {
        try {
            printf("start connect");
            // Blocks on the scheduler thread until the broker answers or the timeout passes.
            client.connect(options);//连接到服务器
            handler.sendEmptyMessage(MSG_CONNECT_SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            printf("connect e = " + e);
            // MSG_CONNECT_FAIL is handled as a no-op, and the retry is left to the reconnect
            // ticks.
            handler.sendEmptyMessage(MSG_CONNECT_FAIL);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data;
            switch (msg.what) {
                case MSG_MQTTMSG_ARRIVED:
                    data = msg.getData();
                    // With no listener set, the arrived message is dropped.
                    if (null != data) {
                        if (mListener != null) {
                            Log.e("Mqtt", "MSG_MQTTMSG_ARRIVED");
                            mListener.arrivedMsg(data);
                        }
                    }
                    break;
                case MSG_CONNECT_SUCCESS:
                    Log.e("Mqtt", "MSG_CONNECT_SUCCESS");
                    if (mListener != null) {
                        mListener.connectSuccess();
                    }
                    // With clean sessions the broker keeps no subscriptions across connections, so
                    // the tracked list is reset.
                    mTopicList.clear();

                    //上线发送
                    String topic = "/edu/cc/bs/status/bigscreen/" + senderId;
                    MqttMsgProtocol protocol = new MqttMsgProtocol("status", "on", new SenderInfo(senderId), "", tenantId);
                    String onlineStatus = protocol.toJson();

                    // Retained at QoS 2, so subscribers that join later still see this sender as
                    // online until the "off" replaces it.
                    publishMsg(topic, onlineStatus, 2, true);

                    break;
                case MSG_CONNECT_FAIL:
                    break;
                case MSG_CONNECT_LOST:
                    if (mListener != null) {
                        mListener.connectLost();
                    }
                    break;
            }
        }
    };


    public void printf(String msg) {

        if (DEBUG)
            Log.e("MqttService", formatter.format(new Date()) + "    " + msg);
    }


    /**
     * One queued publish request, holding the arguments given to publishMsg.
     */
    class MsgEntity {
        public String topic;
        public String msg;
        public int qos;
        public boolean isRetained;
    }

    class PublishThread extends Thread {
        /**
         * Volatile so that an exit() call from the main thread is seen by this loop.
         */
        private volatile boolean isRun = true;


        public void exit() {
            isRun = false;
        }

        @Override
        public void run() {
            // Polls the queue, sleeping 20 ms while it is empty.
            while (isRun) {
                // The size is read without the lock. Only this thread removes entries, so a
                // non-zero size means the head exists.
                if (mMsgEntityList.size() > 0) {
                    MsgEntity msgEntity = null;
                    synchronized (mMqttService) {
                        // The head is read but not removed, so publishMsg keeps appending behind
                        // it and the send order is preserved.
                        msgEntity = mMsgEntityList.get(0);
                    }
                    try {
                        MqttMessage message = new MqttMessage();
                        message.setQos(msgEntity.qos);
                        message.setRetained(msgEntity.isRetained);
                        message.setPayload(msgEntity.msg.getBytes("UTF-8"));
                        MqttTopic topic = client.getTopic(msgEntity.topic);
                        MqttDeliveryToken token = topic.publish(message);
                        // Blocks until the broker completes the handshake for the QoS level, so
                        // messages are sent strictly one at a time.
                        token.waitForCompletion();
                    } catch (Exception e) {
                        // When the client is null or the publish fails, the exception lands here.
                        // The entry is still removed below, so it is not retried.
                        e.printStackTrace();

                    }
                    synchronized (mMqttService) {
                        if (mMsgEntityList.size() > 0) {
                            // The size is checked again under the lock before the head is removed.
                            mMsgEntityList.remove(0);
                        }
                    }
                } else {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread the same way exit() does.
                        break;
                    }
                }

            }

        }
    }

    // ---------------------------------------------------
    // 对外接口


    /**
     * 订阅话题，只有在这个话题下发信息，客户端才能收到
     *
     * @param topic 需要订阅的话题
     */
    public synchronized boolean subscribeTopic(String topic, int qos) {
        // Returns false when no client exists yet, for example before the first tick has built
        // one.
        if (null == client) {
            return false;
        }
        try {
            client.subscribe(topic, qos);
            // The topic is recorded only after the broker call succeeds. Repeated subscriptions
            // add duplicate entries.
            mTopicList.add(topic);
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            return false;
        }

    }

    public synchronized boolean unsubscribeTopic(String topic) {
        if (null == client) {
            return false;
        }
        try {
            client.unsubscribe(topic);
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized boolean subscribeTopic(LinkedList<String> topics, int qos) {
        if (null == client) {
            return false;
        }
        try {
            // If subscribing to one topic throws, the earlier topics stay subscribed and tracked,
            // and the method returns false.
            int i = 0, size = topics.size();
            for (i = 0; i < size; i++) {
                client.subscribe(topics.get(i), qos);
                mTopicList.add(topics.get(i));
            }
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            return false;
        }

    }

    public synchronized boolean unsubscribeTopic(LinkedList<String> topics) {
        if (null == client) {
            return false;
        }
        try {
            // Stops at the first failing topic and returns false. The remaining topics stay
            // subscribed.
            int i = 0, size = topics.size();
            for (i = 0; i < size; i++) {
                client.unsubscribe(topics.get(i));
            }
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 发布话题
     */
    public void publishMsg(String topic, String msg, int qos, boolean retained) {
        // Can be called from any thread and returns at once. Whether the send succeeds is never
        // reported back.
        MsgEntity msgEntity = new MsgEntity();
        msgEntity.topic = topic;
        msgEntity.msg = msg;
        msgEntity.qos = qos;
        msgEntity.isRetained = retained;
        synchronized (mMqttService) {
            mMsgEntityList.add(msgEntity);
        }


    }

    /**
     * 设置推送到达监听
     *
     * @param listener
     */
    public void setMqttListener(MqttListener listener) {
        // Only one listener is kept. A later call replaces it, and null stops all callbacks.
        mListener = listener;
    }

    /**
     * 设置mqtt服务器地址
     *
     * @param serviceAddress
     */
    public static void setMqttServiceAddress(String serviceAddress) {
        // An empty or null address restores FINAL_HOST.
        if (TextUtils.isEmpty(serviceAddress)) {
            HOST = FINAL_HOST;
        } else {
            HOST = serviceAddress;
        }
    }

    /**
     * 设置用户名和密码
     *
     * @param userName
     * @param password
     */
    public static void setMqttUserNameAndPwd(String userName, String password) {
        // Nothing changes when the password is empty, so the user name cannot be changed on its
        // own.
        if (!TextUtils.isEmpty(password)) {
            USERNAME = userName;
            PASSWORD = password;
        }

    }

}
