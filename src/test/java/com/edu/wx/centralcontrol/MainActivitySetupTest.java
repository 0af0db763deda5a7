package com.edu.wx.centralcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.InputType;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.wx.centralcontrol.entity.UserEntity;
import com.edu.wx.centralcontrol.net.LoginClass;
import com.edu.wx.centralcontrol.service.ControlService;
import com.edu.wx.centralcontrol.util.ControlUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Reader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.platform.PlatformServer;

/** The setup screen driven as a user does it, against the school platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySetupTest {
    private PlatformServer platform;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        platform = PlatformServer.start(0);
        // What the control service does at start, before a bind asks for the firmware version.
        ControlUtils.init(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("control-2", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        platform.stop();
    }

    private void launch() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // As a new process starts: the built-in address, whatever an earlier launch applied.
        EnHttpUtil.setApiUrl(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** First run: the settings open; choose a private platform at this address, school 100001. */
    private void confirmPrivatePlatform(String address) {
        launch();
        assertTrue(shown(R.id.setting_group));
        click(R.id.private_address);
        type(R.id.edit_url, address);
        type(R.id.etScCode, "100001");
        click(R.id.platform_cconfirm);
    }

    private void login(String password) throws InterruptedException {
        waitFor(() -> shown(R.id.login_group));
        type(R.id.account_edit, "teacher");
        type(R.id.pwd_edit, password);
        click(R.id.login);
    }

    /** Taps a row of one of the three picker lists once its rows have come in. */
    private void pick(int listId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private int count(int spinnerId) {
        return ((Spinner) activity.findViewById(spinnerId)).getAdapter().getCount();
    }

    @Test
    public void privatePlatformLoginPickRoomBindThenStartShowsBinding() throws Exception {
        confirmPrivatePlatform(platform.getAddress());
        login("Passw0rd");
        assertEquals("1001", prefs.getString("tenantId", ""));
        waitFor(() -> shown(R.id.group_location) && count(R.id.spinnerSize) == 3
                && count(R.id.spinnerType) == 2 && count(R.id.spinnerPlug) == 2);
        assertFalse(activity.findViewById(R.id.complete).isEnabled());

        click(R.id.edit_location);
        pick(R.id.recycler_floor, 0);
        pick(R.id.recycler_layer, 0);
        pick(R.id.recycler_room, 1);
        waitFor(() -> "Building A-1F-102".equals(text(R.id.edit_location)));
        assertTrue(activity.findViewById(R.id.complete).isEnabled());

        click(R.id.complete);
        waitFor(() -> "102 / Building A-1F-102".equals(text(R.id.tvDeviceName1)) && prefs.getBoolean("isBind", false));
        assertTrue(shown(R.id.bindSuccessLayout));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.bind_success)));
        String deviceId = prefs.getString("senderId", "");
        assertFalse(deviceId.isEmpty());
        assertEquals("1112", prefs.getString("roomid", ""));
        assertEquals("1", prefs.getString("sizeid", ""));
        assertEquals("tcp://127.0.0.1:1883", prefs.getString("mqtt_address", ""));
        assertEquals("screen", prefs.getString("mqtt_username", ""));
        // The stream server answers on its internal address, so that one is taken.
        waitFor(() -> String.valueOf(platform.getPort()).equals(prefs.getString("webrtc_server_port", "")));

        // The next start shows the saved binding (the platform's room name); completing with the
        // same room only finishes.
        launch();
        waitFor(() -> shown(R.id.tvDeviceName) && "102 / Building A-1F-102".equals(text(R.id.tvDeviceName)));
        login("Passw0rd");
        waitFor(() -> "102".equals(text(R.id.edit_location)) && activity.findViewById(R.id.complete).isEnabled());
        click(R.id.complete);
        assertTrue(activity.isFinishing());
        assertEquals(deviceId, prefs.getString("senderId", ""));
    }

    @Test
    public void savedDeviceThePlatformNoLongerKnowsIsWiped() throws Exception {
        EnHttpUtil.setApiUrl(platform.getAddress());
        final Object[] user = {null};
        LoginClass.login(RuntimeEnvironment.getApplication(), "teacher", "Passw0rd", "1001", object -> user[0] = object);
        waitFor(() -> user[0] != null);
        prefs.edit().putString("tenantId", "1001").putString("senderId", "99999").putBoolean("isBind", true)
                .putString("token", ((UserEntity) user[0]).getCustomToken().getTokenValue())
                .putString("bind_room", "gone").putBoolean("isPublic", false)
                .putString("address", platform.getAddress()).commit();

        launch();
        waitFor(() -> prefs.getAll().isEmpty());
        assertFalse(shown(R.id.tvDeviceName));
    }

    @Test
    public void platformWithoutSizesTypesOrStreamServersLeavesTheListsEmpty() throws Exception {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/platform-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (String list : new String[] {"sizes", "types", "streamServers"}) {
            data.add(list, new JsonArray());
        }
        File file = File.createTempFile("platform", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        platform.stop();
        platform = PlatformServer.start(0, file);

        confirmPrivatePlatform(platform.getAddress());
        login("Passw0rd");
        waitFor(() -> shown(R.id.group_location));
        long answered = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(0, count(R.id.spinnerSize) + count(R.id.spinnerType) + count(R.id.spinnerPlug));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failingServerCheckShowsTheHint() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        confirmPrivatePlatform("http://127.0.0.1:" + closedPort);
        waitFor(() -> shown(R.id.platform_hint));
        assertFalse(shown(R.id.login_group));
    }

    @Test
    public void wrongPasswordShowsToastAndStaysOnLogin() throws Exception {
        confirmPrivatePlatform(platform.getAddress());
        login("not-the-password");
        waitFor(() -> activity.getString(R.string.wrong_account_or_password).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(R.id.group_location));
    }

    @Test
    public void permissionsCancelEyeRegisterAndFinish() {
        launch();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        assertTrue(Arrays.asList(asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .contains(Manifest.permission.CAMERA));

        click(R.id.platform_cancel);
        assertTrue(shown(R.id.login_group));
        type(R.id.pwd_edit, "secret");
        assertTrue(shown(R.id.ivEye));
        click(R.id.ivEye);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) activity.findViewById(R.id.pwd_edit)).getInputType());

        click(R.id.register);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/educloud/#/register?source=1&platformCode=0"));

        // Finish asks for the overlay permission first; once granted it starts the control service.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        click(R.id.finish);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.finish);
        assertEquals(ControlService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
