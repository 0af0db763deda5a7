package com.edu.classroom.edulibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.net.EduHttpUtil;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The change-password dialog checks its three fields, then posts the change to the platform. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePasswordDialogTest {
    private HttpServer server;
    private volatile String body;
    private volatile String token;
    private volatile String reply;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gateway/user/user/updatePassword", ex -> {
            body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            token = ex.getRequestHeaders().getFirst("access_token");
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        EduHttpUtil.setApiUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private final String[] changed = new String[1];

    private ChangePasswordDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChangePasswordDialog dialog = new ChangePasswordDialog(activity, "u-1", "", "tok-9");
        dialog.setChangeListener(new ChangePasswordDialog.ChangeListener() {
            @Override
            public void changePassSuccess(String newPass) {
                changed[0] = newPass;
            }

            @Override
            public void onTokenWrong() {
            }
        });
        dialog.show();
        return dialog;
    }

    /** Row i of the three password rows: 0 old, 1 new, 2 confirm. */
    private static View row(ChangePasswordDialog dialog, int i) {
        return ((LinearLayout) dialog.findViewById(R.id.ll_edt_pass)).getChildAt(i);
    }

    private static void fill(ChangePasswordDialog dialog, String old, String pass, String confirm) {
        String[] values = {old, pass, confirm};
        for (int i = 0; i < 3; i++) {
            ((EditText) row(dialog, i).findViewById(R.id.edt_info)).setText(values[i]);
        }
    }

    private static boolean error(ChangePasswordDialog dialog, int i) {
        return row(dialog, i).findViewById(R.id.tv_pass_error).getVisibility() == View.VISIBLE;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void checksFieldsThenPostsTheChange() throws Exception {
        ChangePasswordDialog dialog = open();
        assertFalse(dialog.findViewById(R.id.tv_change_pass).isEnabled());
        fill(dialog, "old1pass", "short", "other");
        dialog.findViewById(R.id.tv_change_pass).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(error(dialog, 1) && error(dialog, 2));
        assertNull(body);

        reply = "{\"code\":200,\"msg\":\"ok\"}";
        fill(dialog, "old1pass", "new2pass", "new2pass");
        dialog.findViewById(R.id.tv_change_pass).performClick();
        waitFor(() -> changed[0] != null);
        assertEquals("new2pass", changed[0]);
        JSONObject sent = new JSONObject(body);
        assertEquals("old1pass", sent.getString("oldPassword"));
        assertEquals("new2pass", sent.getString("newPassword"));
        assertEquals("u-1", sent.getString("uuid"));
        assertEquals("tok-9", token);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongOldPasswordMarksTheOldRow() throws Exception {
        ChangePasswordDialog dialog = open();
        reply = "{\"code\":1002,\"msg\":\"old password wrong\"}";
        fill(dialog, "bad1pass", "new2pass", "new2pass");
        dialog.findViewById(R.id.tv_change_pass).performClick();
        waitFor(() -> error(dialog, 0));
        assertFalse(error(dialog, 1));
        assertNull(changed[0]);
        assertTrue(dialog.isShowing());
    }
}
