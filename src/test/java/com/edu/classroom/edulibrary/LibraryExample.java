package com.edu.classroom.edulibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu.classroom.edulibrary.dialog.ChangePasswordDialog;
import com.edu.classroom.edulibrary.iflytek.sdk.WebViewJavaScriptFunction;
import com.edu.classroom.edulibrary.net.EduHttpUtil;
import com.edu.classroom.edulibrary.view.LauncherView;
import com.edu.classroom.edulibrary.view.MechanismLoginView;
import com.iflytek.oauth.EduOauth;
import com.iflytek.oauth.activity.AuthActivity;
import com.talrarex.sdk4.picture.PictureHelper;
import com.talrarex.sdk4.sound.SoundHelper;
import com.talrarex.sdk4.sourcemanager.SourceManagerHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.oauth.SignInServer;
import standin.platform.PlatformServer;
import xbh.platform.aidl.XbhAidlApi;

/**
 * An example for the library surface that the app does not reach, run in the app's host
 * (Robolectric) by the README's example command, not part of the test suite. A caller's own plain
 * activity holds the organisation sign-in panel and the launcher; the example then does a user's
 * and the host's part step by step and prints what each step gives back: the organisation
 * sign-in, the launcher's apps, weather and tool list, the change-password dialog, and three
 * vendor SDK helper calls. The school platform and sign-in stand-ins in stubs/ answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryExample {
    private static final String SIGN_IN_ACCOUNT = "li.ming";
    private static final String SIGN_IN_PASSWORD = "Sso2pass";

    /** The caller's activity: the organisation sign-in panel above the launcher. */
    public static class ExampleActivity extends Activity {
        MechanismLoginView panel;
        LauncherView launcher;
        final List<String> signedIn = new ArrayList<>();
        String weather;
        TextView first;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            panel = new MechanismLoginView(this, 0);
            panel.setOnMechanismLoginListener(new MechanismLoginView.MechanismLoginListener() {
                @Override
                public void onMechanismLogin(String body) {
                    signedIn.add(body);
                }

                @Override
                public void onMechanismClick() {
                }
            });
            first = new TextView(this);
            first.setText("the caller's first page");
            launcher = new LauncherView(this, first, LauncherView.TEACHER_TYPE,
                    () -> say("launcher: an app was started"));
            launcher.setOnWeatherListener((day, night, sky, temper, low, high, windDir, windPower) ->
                    weather = sky + ", " + temper + "°C (" + low + "–" + high + "°C), " + windDir + " " + windPower);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(panel.getView());
            root.addView(launcher);
            setContentView(root);
        }

        @Override
        protected void onDestroy() {
            launcher.onDestroy();
            super.onDestroy();
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlatformServer platform = PlatformServer.start(0);
        SignInServer signIn = new SignInServer("example-app");
        signIn.addAccount(SIGN_IN_ACCOUNT, SIGN_IN_PASSWORD, "open-1001");
        signIn.start();
        EduOauth.registInstance(app, "example-app", signIn.getBaseUrl(), "");
        EduHttpUtil.setApiUrl(platform.getAddress());
        // The public IP lookup that WeatherUtils names is answered by the platform stand-in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(platform.getPort()));
        install(app, "com.example.notes", "Notes");
        install(app, "com.example.whiteboard", "Whiteboard");
        install(app, "com.example.browser", "Browser");
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();

        say("1. organisation sign-in (sign-in stand-in " + signIn.getBaseUrl() + ")");
        activity.panel.getView().findViewById(R.id.go_login).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        say("login tapped, opened: " + page.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, page).setup().get();
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) auth.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        say("the page loads " + loaded.getPath());
        String deviceId = loaded.getQueryParameter("deviceId");
        String[] refused = postForm(signIn.getBaseUrl(), SIGN_IN_PASSWORD + "x", deviceId);
        say("wrong password: HTTP " + refused[0] + ", " + refused[1].replaceAll(".*<p>(.*?)</p>.*", "$1"));
        Matcher answer = Pattern.compile("loginSuccess\\(\"([^\"]*)\",\"([^\"]*)\"\\)")
                .matcher(postForm(signIn.getBaseUrl(), SIGN_IN_PASSWORD, deviceId)[1]);
        answer.find();
        ((WebViewJavaScriptFunction) shadowOf(web).getJavascriptInterface("oauthCall"))
                .loginSuccess(answer.group(1), answer.group(2));
        waitFor(() -> activity.signedIn.size() == 1);
        say("signed-in organisation user: " + activity.signedIn);
        activity.panel.getView().findViewById(R.id.go_login).performClick();
        waitFor(() -> activity.signedIn.size() == 2);
        say("second sign-in on the cached ticket: " + (activity.signedIn.size() == 2 ? activity.signedIn.get(1) : "no answer")
                + "; sign-in page opened again: " + (shadowOf(activity).getNextStartedActivity() != null));

        say("2. launcher");
        ViewPager pager = activity.launcher.findViewById(R.id.vp_home_page);
        waitFor(() -> pager.getAdapter().getCount() > 1);
        say("pages: " + pager.getAdapter().getCount() + ", the first is the caller's: " + (activity.first.getParent() == pager));
        pager.setCurrentItem(1);
        RecyclerView grid = pager.findViewById(R.id.rv_apps_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.app_name)).getText().toString());
        }
        say("apps listed: " + names);
        grid.findViewHolderForAdapterPosition(names.indexOf("Notes")).itemView.performClick();
        say("tapped Notes, launched: " + shadowOf(activity).getNextStartedActivity().getComponent());
        waitFor(() -> activity.weather != null);
        say("weather: " + activity.weather);
        View icon = null;
        View tools = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            icon = window.findViewById(R.id.rl_icon) != null ? window.findViewById(R.id.rl_icon) : icon;
            tools = window.findViewById(R.id.rv_tool_list) != null ? window : tools;
        }
        for (int i = 0; i < 2; i++) {
            tap(icon);
            final View list = tools;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            say("tool icon tapped: tool list " + (list.getVisibility() == View.VISIBLE ? "shown, "
                    + ((RecyclerView) list.findViewById(R.id.rv_tool_list)).getAdapter().getItemCount() + " tools" : "hidden"));
        }

        say("3. change password");
        JSONObject user = new JSONObject(activity.signedIn.get(0)).getJSONObject("data");
        ChangePasswordDialog dialog = new ChangePasswordDialog(activity, user.getString("uuid"), "", user.getString("accessToken"));
        String[] changed = new String[1];
        dialog.setChangeListener(new ChangePasswordDialog.ChangeListener() {
            @Override
            public void changePassSuccess(String newPass) {
                changed[0] = newPass;
            }

            @Override
            public void onTokenWrong() {
                say("token refused");
            }
        });
        dialog.show();
        String[][] cases = {{"Passw0rd", "short", "short"}, {"Passw0rd", "New1pass", "New2pass"},
                {"Wrong1pass", "New1pass", "New1pass"}, {"Passw0rd", "New1pass", "New1pass"}};
        for (String[] values : cases) {
            LinearLayout rows = dialog.findViewById(R.id.ll_edt_pass);
            for (int i = 0; i < 3; i++) {
                ((EditText) rows.getChildAt(i).findViewById(R.id.edt_info)).setText(values[i]);
            }
            dialog.findViewById(R.id.tv_change_pass).performClick();
            waitFor(() -> changed[0] != null || errorRows(rows).length() > 0);
            say("old " + values[0] + ", new " + values[1] + ", again " + values[2] + ": "
                    + (changed[0] != null ? "changed to " + changed[0] : "refused, rows marked: " + errorRows(rows)));
        }

        say("4. vendor SDK helpers (the device stand-in records each call)");
        List<XbhAidlApi.Call> calls = XbhAidlApi.getInstance().calls();
        calls.clear();
        new PictureHelper().setBacklight(180);
        new SoundHelper().setBass(60);
        new SourceManagerHelper().changeToSource(23);
        synchronized (calls) {
            for (XbhAidlApi.Call call : calls) {
                say("at the stand-in: " + call);
            }
        }
        say("backlight read back: " + new PictureHelper().getBacklight() + ", bass: " + new SoundHelper().getBass());

        controller.pause().stop().destroy();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        signIn.stop();
        platform.stop();
    }

    private static void say(String line) {
        System.out.println("[example] " + line);
    }

    /** A launcher app as a device has it: an activity answering MAIN/LAUNCHER. */
    private static void install(Application app, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Posts the H5 page's form, as the page does: the HTTP status and the page answered. */
    private static String[] postForm(String base, String password, String deviceId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/sso-oauth/client/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String form = "loginName=" + URLEncoder.encode(SIGN_IN_ACCOUNT, "UTF-8") + "&password="
                + URLEncoder.encode(password, "UTF-8") + "&deviceId=" + URLEncoder.encode(deviceId, "UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            return new String[]{String.valueOf(status), new Scanner(in, "UTF-8").useDelimiter("\\A").next()};
        }
    }

    /** A tap on the floating icon: a touch down and up in place. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static String errorRows(LinearLayout rows) {
        String[] names = {"old", "new", "again"};
        StringBuilder marked = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            if (rows.getChildAt(i).findViewById(R.id.tv_pass_error).getVisibility() == View.VISIBLE) {
                marked.append(marked.length() == 0 ? "" : ", ").append(names[i]);
            }
        }
        return marked.toString();
    }

    /** Runs the main looper in step with the clock until done, for at most ten seconds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
