package com.edu.classroom.edulibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.apps.AppView;
import com.edu.classroom.edulibrary.apps.entity.AppInfo;
import com.edu.classroom.edulibrary.net.EduHttpUtil;
import com.sun.net.httpserver.HttpServer;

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
import java.time.Duration;
import java.util.ArrayList;

/**
 * The launcher view: the caller's page, then pages of 18 apps; the weather from the public IP
 * lookup (reached through the JVM's HTTP proxy setting) and the platform's weather endpoints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherViewTest {
    private HttpServer server;
    private volatile String askedIp;
    private volatile String askedCity;
    private LauncherView launcher;

    private void answer(String path, String body) {
        server.createContext(path, ex -> {
            String query = ex.getRequestURI().getQuery();
            if (path.endsWith("getAddress")) {
                askedIp = query;
            } else if (path.endsWith("weatherreport")) {
                askedCity = query;
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/cityjson", "var returnCitySN = {\"cip\": \"198.51.100.7\", \"cname\": \"合肥\"};");
        answer("/gateway/basic/weather/hero/getAddress",
                "{\"code\":\"200\",\"data\":{\"province\":\"安徽省\",\"city\":\"合肥市\",\"district\":\"包河区\"}}");
        StringBuilder slots = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            slots.append(i == 0 ? "" : ",").append("{\"sky\":\"小雨\",\"temperature\":\"18\",\"windDirection\":\"东风\",\"windPower\":\"3级\"}");
        }
        answer("/gateway/basic/weather/hero/weatherreport", "{\"code\":\"200\",\"data\":{\"1d\":[" + slots
                + "],\"7d\":[{\"lowTemperature\":\"12\",\"highTemperature\":\"21\"}]}}");
        server.start();
        // The public IP service is named by the code; the JVM proxy setting brings it here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        EduHttpUtil.setApiUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        if (launcher != null) {
            launcher.onDestroy();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void firstPageThenPagesOfEighteenApps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            apps.add(new AppInfo("com.example.app" + i, "App " + i, R.drawable.svg_tool_calculator, null, AppInfo.ANDROID_APP, false));
        }
        TextView first = new TextView(activity);
        launcher = new LauncherView(activity, first, LauncherView.TEACHER_TYPE, apps, null);

        ViewPager pager = launcher.findViewById(R.id.vp_home_page);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) launcher.findViewById(R.id.ll_page_num)).getChildCount());
        int[] sizes = new int[3];
        for (int page = 1; page <= 3; page++) {
            AppView view = (AppView) pager.getAdapter().instantiateItem(pager, page);
            sizes[page - 1] = ((RecyclerView) view.findViewById(R.id.rv_apps_list)).getAdapter().getItemCount();
        }
        assertEquals("[18, 18, 4]", java.util.Arrays.toString(sizes));
        assertEquals(first, pager.getAdapter().instantiateItem(pager, 0));
    }

    @Test
    public void weatherOfThePublicIpsDistrictWithItsIcon() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Drawable[] icons = new Drawable[2];
        String[] sky = new String[1];
        launcher = new LauncherView(activity, new TextView(activity), LauncherView.STUDENT_TYPE, null);
        launcher.setOnWeatherListener((day, night, s, temper, low, high, windDir, windPower) -> {
            icons[0] = day;
            icons[1] = night;
            sky[0] = s + " " + temper + " " + low + "/" + high;
        });
        waitFor(() -> sky[0] != null);

        assertTrue(askedIp, askedIp.matches("(.*&)?ip=198\\.51\\.100\\.7(&.*)?"));
        assertTrue(askedCity, askedCity.contains("cityCode=101220102"));
        assertEquals("小雨 18 12/21", sky[0]);
        assertEquals(R.drawable.weather_svg_rain_small, shadowOf(icons[0]).getCreatedFromResId());
        assertEquals(R.mipmap.weather_bg_rain, shadowOf(icons[1]).getCreatedFromResId());
        assertNotNull(activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("sky", null));
    }
}
