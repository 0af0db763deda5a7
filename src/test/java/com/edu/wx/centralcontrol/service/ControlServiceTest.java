package com.edu.wx.centralcontrol.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.activity.PreviewFileWebActivity;
import com.edu.centralcontrol.library.mqtt.service.MqttService;
import com.edu.centralcontrol.library.mqtt.utils.MqttConstants;
import com.edu.centralcontrol.library.service.WorkerService;
import com.edu.centralcontrol.library.video.activity.ExoPlayerFullScreenActivity;
import com.edu.centralcontrol.library.view.CountDownView;
import com.edu.centralcontrol.library.view.FloatView;
import com.edu.centralcontrol.library.work.ControlWorkUtil;
import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.wx.centralcontrol.CentralControlApplication;
import com.edu.wx.centralcontrol.db.TimingInfo;
import com.edu.wx.centralcontrol.util.Constants;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import standin.platform.PlatformServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import xbh.platform.aidl.XbhAidlApi;

/**
 * ControlService as the app joins it: a real mosquitto on 127.0.0.1:1883, paho as the console,
 * the app's MqttService, WorkManager (hand-initialised) and WorkerService; the vendor stand-in
 * records the device calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlServiceTest {
    private static final String BROKER = "tcp://127.0.0.1:1883";
    private Application app;
    private String dev;
    private String base;
    private HttpServer http;
    private MqttClient console;
    private ExecutorService workTasks;
    private final List<String> received = new CopyOnWriteArrayList<>();
    /** Services started so far (the MqttService is created up front, so that bindMqtt can bind it). */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<Intent> serviceIntents = new ArrayList<>();
    private ServiceController<ControlService> control;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetSingletons();
        XbhAidlApi.getInstance().calls().clear();
        // WorkManager by hand (work-testing is not served): this test's executors and an in-memory database
        workTasks = Executors.newSingleThreadExecutor();
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(workTasks).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(workTasks), true));

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] body = ("file " + ex.getRequestURI().getPath()).getBytes();
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();

        dev = "dev" + System.nanoTime();
        // the broker's client id (MAC based) is shared by every MqttService on this machine
        Field id = com.edu.centralcontrol.library.util.Utils.class.getDeclaredField("sClientId");
        id.setAccessible(true);
        id.set(null, dev);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        console = new MqttClient(BROKER, "console" + dev, new MemoryPersistence());
        console.connect();
        console.subscribe("/edu/cc/bs/status/#", 2, (topic, m) -> received.add(topic + " " + m));

        ServiceController<MqttService> mqtt = Robolectric.buildService(MqttService.class).create();
        services.put(MqttService.class.getName(), mqtt);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqtt.get().onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        if (control != null) {
            control.destroy();
        }
        for (ServiceController<? extends Service> c : services.values()) {
            c.destroy();
        }
        console.disconnect();
        console.close();
        http.stop(0);
        WorkManagerImpl.setDelegate(null);
        workTasks.shutdownNow();
        resetSingletons();
    }

    // ---------------------------------------------------------------- link and commands

    @Test
    public void boundDeviceConnectsPublishesOnlineAndOfflineOnDestroy() {
        connect();
        Intent start = serviceIntents.get(0);
        assertEquals(dev, start.getStringExtra("senderId"));
        assertEquals("t1", start.getStringExtra("tenantId"));
        // a second start does not bind again
        control.startCommand(0, 2);
        pump();
        assertEquals(1, serviceIntents.size());

        control.destroy();
        control = null;
        assertEquals(MqttService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(CentralControlApplication.getMyApplication().getMqttClient());
        services.remove(MqttService.class.getName()).destroy();
        waitFor(() -> hasStatus(MqttConstants.TOPIC_STATUS, "\"action\":\"off\""));
    }

    @Test
    public void unboundDeviceDoesNotConnect() {
        control = Robolectric.buildService(ControlService.class).create().startCommand(0, 1);
        pump();
        assertTrue(serviceIntents.isEmpty());
        assertNull(CentralControlApplication.getMyApplication().getMqttClient());
    }

    @Test
    public void remoteCommandsReachTheDevice() {
        connect();
        send(MqttConstants.TOPIC_REMOTE, "remote", "reboot", "\"\"");
        send(MqttConstants.TOPIC_REMOTE, "remote", "shutdown", "\"\"");
        send(MqttConstants.TOPIC_REMOTE, "remote", "restscreen", "\"\"");
        send(MqttConstants.TOPIC_REMOTE, "remote", "lightscreen", "\"\"");
        send(MqttConstants.TOPIC_REMOTE, "remote", "volume", "60");
        send(MqttConstants.TOPIC_REMOTE, "remote", "brightness", "40");
        waitFor(() -> visible(R.id.brightLayout));
        assertEquals(0.6f, overlay(R.id.brightLayout).getAlpha(), 0.01f);
        assertTrue(called("reboot()"));
        assertTrue(called("showWXPowerDialog()"));
        assertTrue(called("setScreenBlank(false, false, false)"));
        assertTrue(called("setScreenBlank(true, false, false)"));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(60 * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void lockWithRemotePasswordAndLocalUnlockPublishesLockStatus() {
        connect();
        send(MqttConstants.TOPIC_PWD, "pwd", "set", "\"4321\"");
        waitFor(() -> "4321".equals(prefs().getString(Constants.SP_PWD, "")));
        send(MqttConstants.TOPIC_LOCK, "lock", "lock", "\"\"");
        waitFor(() -> visible(R.id.lockLayout) && hasStatus(MqttConstants.TOPIC_STATUS_LOCK, "\"status\":\"lock\""));

        overlay(R.id.lock_layout).performClick();
        ((EditText) overlay(R.id.lock_edit)).setText("4321");
        overlay(R.id.lock_enter).performClick();
        waitFor(() -> hasStatus(MqttConstants.TOPIC_STATUS_LOCK, "\"status\":\"unlock\""));
        assertNull(overlay(R.id.lockLayout));

        received.clear();
        send(MqttConstants.TOPIC_LOCK, "lock", "lock", "\"\"");
        waitFor(() -> visible(R.id.lockLayout));
        send(MqttConstants.TOPIC_LOCK, "lock", "unlock", "\"\"");
        waitFor(() -> overlay(R.id.lockLayout) == null && hasStatus(MqttConstants.TOPIC_STATUS_LOCK, "\"status\":\"unlock\""));
    }

    @Test
    public void eyeCareAndCountdownOverlays() {
        connect();
        send(MqttConstants.TOPIC_EYE, "eye", "on", "80");
        waitFor(() -> visible(R.id.eyeLayout));
        send(MqttConstants.TOPIC_EYE, "eye", "off", "\"\"");
        waitFor(() -> overlay(R.id.eyeLayout) == null);

        send(MqttConstants.TOPIC_COUNTDOWN, "countdown", "start", "{\"msg\":\"距下课\",\"time\":60000}");
        waitFor(() -> overlay(R.id.tv_msg_show) != null);
        send(MqttConstants.TOPIC_COUNTDOWN, "countdown", "close", "\"\"");
        waitFor(() -> overlay(R.id.tv_msg_show) == null);
    }

    @Test
    public void usbHotspotInstallAndUninstallReachTheDevice() throws Exception {
        connect();
        send(MqttConstants.TOPIC_USB, "usb", "off", "\"\"");
        send(MqttConstants.TOPIC_USB, "usb", "on", "\"\"");
        send(MqttConstants.TOPIC_HOTSPOT, "hotspot", "on", "\"classroom-ap\"");
        send(MqttConstants.TOPIC_HOTSPOT, "hotspot", "off", "\"\"");
        send(MqttConstants.TOPIC_UNINSTALL, "uninstall", "", "\"com.example.game\"");
        send(MqttConstants.TOPIC_INSTALL, "install", "", "\"" + base + "/pkg/game.apk\"");
        waitFor(() -> find("silentInstallApp") != null);
        assertTrue(called("setUsbEnable(false)"));
        assertTrue(called("setUsbEnable(true)"));
        assertTrue(called("enableHotspot(classroom-ap)"));
        assertTrue(called("disEnableHotspot()"));
        assertTrue(called("silentUninstallApp(com.example.game)"));
        File apk = new File((String) find("silentInstallApp").args[0]);
        assertEquals("file /pkg/game.apk", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void unknownOrMalformedMessagesDoNothing() {
        connect();
        publish(MqttConstants.TOPIC_LOCK + dev, "not json");
        send(MqttConstants.TOPIC_LOCK, "eye", "lock", "\"\"");
        send(MqttConstants.TOPIC_TIMING, "timing", "set", "\"\"");
        send(MqttConstants.TOPIC_COUNTDOWN, "countdown", "start", "{}");
        Bundle shout = new Bundle();
        shout.putString("topic", MqttConstants.TOPIC_SHOUT + dev);
        shout.putString("msg", "{\"type\":\"shout\",\"action\":\"start\"}");
        control.get().arrivedMsg(shout);
        int before = XbhAidlApi.getInstance().calls().size();
        send(MqttConstants.TOPIC_UNINSTALL, "uninstall", "", "\"com.example.last\"");
        waitFor(() -> called("silentUninstallApp(com.example.last)"));
        assertEquals(before + 1, XbhAidlApi.getInstance().calls().size());
        assertNull(FloatView.params);
        assertNull(CountDownView.params);
    }

    // ---------------------------------------------------------------- timed and pushed jobs

    @Test
    public void timingTaskIsStoredScheduledAndRunsWhenDue() throws Exception {
        connect();
        send(MqttConstants.TOPIC_TIMING, "timing", "set", timing(71, "lock", 1, today(), now()));
        waitFor(() -> visible(R.id.lockLayout) && hasStatus(MqttConstants.TOPIC_STATUS_LOCK, "\"status\":\"lock\""));
        TimingInfo row = CentralControlApplication.mDataBase.getTimingDao().selectTimingInfo(71);
        assertEquals("lock", row.task);
        assertEquals(WorkInfo.State.SUCCEEDED, work("timing71").getState());
    }

    @Test
    public void deletedOrDisabledTimingTaskDoesNotRun() throws Exception {
        connect();
        send(MqttConstants.TOPIC_TIMING, "timing", "set", timing(72, "eyeon", 0, today(), now()));
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        send(MqttConstants.TOPIC_TIMING, "timing", "set", timing(73, "eyeon", 1, tomorrow, now()));
        waitFor(() -> work("timing72") != null && work("timing72").getState() == WorkInfo.State.SUCCEEDED
                && work("timing73") != null);
        assertEquals(WorkInfo.State.ENQUEUED, work("timing73").getState());

        send(MqttConstants.TOPIC_TIMING, "timing", "delete", "{\"recordId\":73}");
        waitFor(() -> work("timing73").getState() == WorkInfo.State.CANCELLED);
        assertNull(CentralControlApplication.mDataBase.getTimingDao().selectTimingInfo(73));
        // a run already on its way (the broadcast ControlWork sends) finds no row
        app.sendBroadcast(new Intent(ControlService.ACTION_WORK_TIMING).putExtra("data", "73"));
        pump();
        assertNull(overlay(R.id.eyeLayout));
    }

    @Test
    public void pushedMessageIsShownAndAnExpiredOneRemoved() throws Exception {
        connect();
        long now = System.currentTimeMillis();
        send(MqttConstants.TOPIC_MSG, "message", "push", msg(81, "旧通知", now - 60000, now - 1000, 1));
        waitFor(() -> serviceIntents.size() > 1);
        assertFalse(shows("旧通知"));
        send(MqttConstants.TOPIC_MSG, "message", "push", msg(82, "请到礼堂集合", now, now + 60000, 0));
        waitFor(() -> shows("请到礼堂集合"));
        assertEquals("msgShow", serviceIntents.get(2).getAction());
    }

    @Test
    public void bellIsDownloadedAndPlayed() throws Exception {
        connect();
        String path = com.edu.centralcontrol.library.util.Constants.CONTROL_DATA_PATH + app.getString(R.string.ring) + "/bell.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        send(MqttConstants.TOPIC_RING, "ringing", "set", "{\"recordId\":91,\"pushId\":1,\"loopType\":0,\"ringingTime\":\"" + now()
                + "\",\"url\":\"" + base + "/ring/bell.mp3\",\"volume\":5,\"playTime\":30,\"dataTime\":\"" + today() + "\"}");
        waitFor(() -> services.containsKey(WorkerService.class.getName()) && player() != null);
        assertEquals(DataSource.toDataSource(path), shadowOf(player()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
        assertEquals(5, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("file /ring/bell.mp3", new String(Files.readAllBytes(new File(path).toPath())));
    }

    @Test
    public void filePushOpensTheDownloadedFile() throws Exception {
        connect();
        send(MqttConstants.TOPIC_FILEPUSH, "filepush", "push", "{\"recordId\":101,\"pushId\":1,\"openType\":\"1\",\"openTime\":\"\","
                + "\"fileList\":[\"" + base + "/doc/plan.pdf\"]}");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewFileWebActivity.class.getName(), open.getComponent().getClassName());
        File pdf = new File(open.getStringExtra("file_path_key"));
        assertEquals("file /doc/plan.pdf", new String(Files.readAllBytes(pdf.toPath())));
    }

    @Test
    public void showPushStartsTheLockedPlayerAndStopClosesIt() {
        connect();
        send(MqttConstants.TOPIC_SHOW_PUSH, "showpush", "start", "{\"playlist\":[\"" + base + "/v/lesson.mp4\"]}");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ExoPlayerFullScreenActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isShowPush", false));
        assertFalse(play.getBooleanExtra("canControl", true));
        ActivityController<ExoPlayerFullScreenActivity> player =
                Robolectric.buildActivity(ExoPlayerFullScreenActivity.class, play).create();
        send(MqttConstants.TOPIC_SHOW_PUSH, "showpush", "stop", "\"\"");
        waitFor(() -> player.get().isFinishing());
    }

    @Test
    public void frameIsCapturedAndUploadedToThePlatform() throws Exception {
        PlatformServer platform = PlatformServer.start(0);
        try {
            EnHttpUtil.setApiUrl(platform.getAddress());
            connect();
            publish(MqttConstants.TOPIC_FRAME + dev, "{\"action\":\"send\"}");
            waitFor(() -> platform.lastFrame(dev) != null);
            String shot = (String) find("screenShotWithDirectory").args[0];
            assertArrayEquals(Files.readAllBytes(new File(shot).toPath()), platform.lastFrame(dev));
        } finally {
            platform.stop();
        }
    }

    // ---------------------------------------------------------------- harness

    private SharedPreferences prefs() {
        return app.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    /** Saves a binding as MainActivity does, starts ControlService and waits for the online status. */
    private void connect() {
        prefs().edit().putBoolean(Constants.IS_BIND, true).putString(Constants.SP_ID, dev)
                .putString(Constants.SP_TENANT_ID, "t1").putString(Constants.SP_MQTT_ADDRESS, BROKER)
                .putString(Constants.SP_MQTT_USERNAME, "device").putString(Constants.SP_MQTT_PWD, "secret").commit();
        control = Robolectric.buildService(ControlService.class).create().startCommand(0, 1);
        waitFor(() -> hasStatus(MqttConstants.TOPIC_STATUS, "\"action\":\"on\""));
        pump();
    }

    /** Lets the main looper run and creates/starts every service the code started, as Android would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void pump() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getExtras() == null) {
                continue; // Robolectric lists bindService intents too; every start in this app carries extras
            }
            String name = intent.getComponent().getClassName();
            ServiceController c = services.get(name);
            try {
                if (c == null) {
                    c = Robolectric.buildService((Class) Class.forName(name), intent).create();
                    services.put(name, c);
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            serviceIntents.add(intent);
            c.withIntent(intent).startCommand(0, serviceIntents.size());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            pump();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; status seen: " + received + "; device calls: "
                        + XbhAidlApi.getInstance().calls());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void publish(String topic, String payload) {
        try {
            console.publish(topic, payload.getBytes("UTF-8"), 2, false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A console command in the MqttMsgProtocol envelope; data is raw JSON. */
    private void send(String topic, String type, String action, String data) {
        publish(topic + dev, "{\"id\":\"1\",\"platform\":\"web\",\"source\":\"app\",\"type\":\"" + type + "\",\"action\":\""
                + action + "\",\"sender\":{\"senderid\":\"console\"},\"data\":" + data + ",\"tenant_id\":\"t1\"}");
    }

    private boolean hasStatus(String topic, String part) {
        for (String m : received) {
            if (m.startsWith(topic + dev + " ") && m.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private XbhAidlApi.Call find(String method) {
        for (XbhAidlApi.Call call : XbhAidlApi.getInstance().calls()) {
            if (call.method.equals(method)) {
                return call;
            }
        }
        return null;
    }

    private boolean called(String call) {
        for (XbhAidlApi.Call c : XbhAidlApi.getInstance().calls()) {
            if (c.toString().endsWith("." + call)) {
                return true;
            }
        }
        return false;
    }

    private List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private View overlay(int id) {
        for (View root : windows()) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private boolean visible(int id) {
        View v = overlay(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    private boolean shows(String text) {
        for (View root : windows()) {
            if (hasText(root, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private WorkInfo work(String tag) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag(tag).get(5, TimeUnit.SECONDS);
            return infos.isEmpty() ? null : infos.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private android.media.MediaPlayer player() {
        try {
            Field f = WorkerService.class.getDeclaredField("mPlayer");
            f.setAccessible(true);
            return (android.media.MediaPlayer) f.get(services.get(WorkerService.class.getName()).get());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    private static String timing(long recordId, String task, int status, String date, String time) {
        return "{\"recordId\":" + recordId + ",\"pushId\":1,\"title\":\"t\",\"loopType\":0,\"task\":\"" + task
                + "\",\"status\":" + status + ",\"date\":\"" + date + "\",\"time\":\"" + time + "\"}";
    }

    private static String msg(long recordId, String text, long start, long end, int playType) {
        return "{\"recordId\":" + recordId + ",\"pushid\":1,\"message\":\"" + text + "\",\"startTime\":" + start
                + ",\"endTime\":" + end + ",\"loop\":0,\"playtype\":" + playType + "}";
    }

    /** The library's singletons outlive one test's Application (and its WorkManager). */
    private static void resetSingletons() throws Exception {
        reset(ControlWorkUtil.class, "mInstance");
        reset(FloatView.class, "instance", "wmView", "params");
        reset(CountDownView.class, "instance", "wmView", "params");
    }

    private static void reset(Class<?> cls, String... fields) throws Exception {
        for (String name : fields) {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
