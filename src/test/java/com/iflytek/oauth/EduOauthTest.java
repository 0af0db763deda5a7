package com.iflytek.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.iflytek.sdk.WebViewJavaScriptFunction;
import com.edu.classroom.edulibrary.view.MechanismLoginView;
import com.iflytek.oauth.activity.AuthActivity;
import com.iflytek.oauth.api.LocalDataSource;
import com.iflytek.oauth.api.RemoteDataSource;
import com.iflytek.oauth.db.DBCipherHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.oauth.SignInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EduOauthTest {
    private SignInServer server;
    private Application app;
    private Activity activity;
    private final AtomicReference<String> completed = new AtomicReference<>();
    private final AtomicReference<String> failed = new AtomicReference<>();
    private final AtomicInteger completions = new AtomicInteger();
    private final IUIListener ui = new IUIListener() {
        @Override
        public void onLoginComplete(String result) {
            completions.incrementAndGet();
            completed.set(result);
        }

        @Override
        public void onLoginFailed(String errorMsg) {
            failed.set(errorMsg);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new SignInServer("app-key");
        server.addAccount("teacher1", "pw1", "open-1");
        server.start();
        app = RuntimeEnvironment.getApplication();
        EduOauth.registInstance(app, "app-key", server.getBaseUrl(), "");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Field f = EduOauth.class.getDeclaredField("eduOauth");
        f.setAccessible(true);
        f.set(null, null);
        DBCipherHelper.releaseInstance();
    }

    @Test
    public void signInOnPageStoresTicketEncryptedThenCachedTicketLogsInAgain() throws Exception {
        EduOauth.getInstance().loginH5(activity, ui);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());

        AuthActivity page = Robolectric.buildActivity(AuthActivity.class, started).setup().get();
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(loaded.toString().startsWith(server.getBaseUrl() + "/sso-oauth/client/login?"));
        // What the H5 page does: the form posts the account, the answer hands the ticket to the bridge.
        String[] nameAndTgt = submitLoginForm("teacher1", "pw1", loaded.getQueryParameter("deviceId"));
        ((WebViewJavaScriptFunction) shadowOf(web).getJavascriptInterface("oauthCall"))
                .loginSuccess(nameAndTgt[0], nameAndTgt[1]);

        await(completed);
        assertEquals("open-1", new JSONObject(completed.get()).getString("data"));
        assertTrue(page.isFinishing());
        String stored = (String) DBCipherHelper.getInstance().rawQuery("select tgt from User", null).get(0).get("tgt");
        assertFalse(stored.contains(nameAndTgt[1]));
        assertEquals(nameAndTgt[1], EduOauth.getInstance().getLocalTGT("teacher1"));

        completed.set(null);
        EduOauth.getInstance().loginH5(activity, ui);
        await(completed);
        assertEquals("open-1", new JSONObject(completed.get()).getString("data"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInPageOpenedAgainReportsItsResultOnce() {
        EduOauth.getInstance().loginH5(activity, ui);
        // The first page was left with back; the second one signs in.
        EduOauth.getInstance().loginH5(activity, ui);
        app.sendBroadcast(new Intent("ACTION_LOGIN_COMPLETE").setPackage(app.getPackageName())
                .putExtra("response", "{\"code\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, completions.get());
    }

    @Test
    public void refusedTicketIsClearedAndThePageOpens() throws Exception {
        LocalDataSource.saveTGT(app, "teacher1", "TGT-never-issued");

        EduOauth.getInstance().loginH5(activity, ui);
        await(failed);

        assertEquals(0, new JSONObject(failed.get()).getInt("code"));
        assertNull(completed.get());
        assertTrue(TextUtils.isEmpty(EduOauth.getInstance().getLocalTGT("teacher1")));
        assertEquals(AuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTicketAndClearsStore() throws Exception {
        String deviceId = com.iflytek.oauth.utils.DeviceUtil.getUniqueDeviceId(app);
        String tgt = submitLoginForm("teacher1", "pw1", deviceId)[1];
        LocalDataSource.saveTGT(app, "teacher1", tgt);

        AtomicReference<String> out = new AtomicReference<>();
        EduOauth.getInstance().logout(recorder(out, new AtomicReference<>()));
        await(out);

        assertNull(EduOauth.getInstance().getLoginName());
        assertTrue(TextUtils.isEmpty(EduOauth.getInstance().getLocalTGT("teacher1")));
        AtomicReference<String> ok = new AtomicReference<>();
        AtomicReference<String> err = new AtomicReference<>();
        RemoteDataSource.getUserIdByTGT(app, "app-key", tgt, recorder(ok, err));
        await(err);
        assertNull(ok.get());
    }

    @Test
    public void ticketStoreKeepsOneEncryptedRowPerAccountAndReadsNewest() throws Exception {
        LocalDataSource.saveTGT(app, "a", "TGT-a1");
        Thread.sleep(5);
        LocalDataSource.saveTGT(app, "b", "TGT-b1");
        assertEquals("b", LocalDataSource.readTGT(app, "").getLoginName());
        Thread.sleep(5);
        LocalDataSource.saveTGT(app, "a", "TGT-a2");

        assertEquals("a", LocalDataSource.readTGT(app, "").getLoginName());
        assertEquals("TGT-a2", LocalDataSource.readTGT(app, "a").getTgt());
        assertEquals("TGT-b1", LocalDataSource.readTGT(app, "b").getTgt());
        java.util.List<Map<String, Object>> rows = DBCipherHelper.getInstance().rawQuery("select * from User", null);
        assertEquals(2, rows.size());
        for (Map<String, Object> row : rows) {
            assertFalse(((String) row.get("tgt")).startsWith("TGT-"));
        }
        LocalDataSource.saveTGT(app, "a", "");
        assertTrue(TextUtils.isEmpty(LocalDataSource.readTGT(app, "a").getTgt()));
        assertNull(LocalDataSource.readTGT(app, "nobody").getTgt());
    }

    @Test
    public void organisationPanelWithoutTicketOpensSignInPage() {
        MechanismLoginView panel = new MechanismLoginView(activity, 0);
        AtomicReference<String> clicked = new AtomicReference<>();
        panel.setOnMechanismLoginListener(new MechanismLoginView.MechanismLoginListener() {
            @Override
            public void onMechanismLogin(String body) {
            }

            @Override
            public void onMechanismClick() {
                clicked.set("go_login");
            }
        });
        View view = panel.getView();
        assertEquals(View.GONE, view.findViewById(R.id.stu_layout).getVisibility());

        view.findViewById(R.id.go_login).performClick();

        assertEquals("go_login", clicked.get());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Posts the H5 page's form and reads the name and ticket the answer passes to oauthCall.loginSuccess. */
    private String[] submitLoginForm(String name, String password, String deviceId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/sso-oauth/client/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String form = "loginName=" + URLEncoder.encode(name, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&deviceId=" + URLEncoder.encode(deviceId, "UTF-8");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String page = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        Matcher m = Pattern.compile("loginSuccess\\(\"([^\"]*)\",\"([^\"]*)\"\\)").matcher(page);
        assertTrue(page, m.find());
        return new String[]{m.group(1), m.group(2)};
    }

    private static IRequestListener recorder(AtomicReference<String> ok, AtomicReference<String> err) {
        return new IRequestListener() {
            @Override
            public void onResponse(String result) {
                ok.set(result);
            }

            @Override
            public void onError(String errorMsg) {
                err.set(errorMsg);
            }
        };
    }

    private static void await(AtomicReference<String> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer in time", ref.get());
    }
}
