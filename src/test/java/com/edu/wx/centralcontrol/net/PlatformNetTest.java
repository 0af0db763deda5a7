package com.edu.wx.centralcontrol.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.entity.BindSuccessEntity;
import com.edu.wx.centralcontrol.entity.LargeScreenDeviceInfo;
import com.edu.wx.centralcontrol.entity.UserEntity;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.ControlUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.Consumer;

import standin.platform.PlatformServer;

/** The platform calls of the setup screen, through the net classes, against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformNetTest {
    private static final Object NONE = new Object();
    private PlatformServer platform;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        platform = PlatformServer.start(0);
        EnHttpUtil.initOkGo(app, false);
        EnHttpUtil.setApiUrl(platform.getAddress());
    }

    @After
    public void tearDown() {
        platform.stop();
    }

    /**
     * Runs one call and waits on the main looper for what it hands its listener, or for a toast
     * (then NONE is returned).
     */
    private Object await(Consumer<CallbackListener> call, long timeoutMs) throws InterruptedException {
        final Object[] result = {NONE};
        int toasts = ShadowToast.shownToastCount();
        call.accept(object -> result[0] = object);
        long end = System.currentTimeMillis() + timeoutMs;
        while (result[0] == NONE && ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    private String login(String password) throws InterruptedException {
        Object user = await(l -> LoginClass.login(app, "teacher", password, "1001", l), 5000);
        return user instanceof UserEntity ? ((UserEntity) user).getCustomToken().getTokenValue() : null;
    }

    @Test
    public void unknownSchoolCodeShowsToast() throws Exception {
        assertEquals(NONE, await(l -> GetSchoolInfo.getSchoolInfo(app, "999999", l), 5000));
        assertEquals(app.getString(R.string.school_code_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolCodeAnsweredWithAPageThatIsNotJsonShowsToast() throws Exception {
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>Not found</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            EnHttpUtil.setApiUrl("http://127.0.0.1:" + page.getAddress().getPort());
            assertEquals(NONE, await(l -> GetSchoolInfo.getSchoolInfo(app, "100001", l), 5000));
            assertEquals(app.getString(R.string.school_code_invalid), ShadowToast.getTextOfLatestToast());
        } finally {
            page.stop(0);
        }
    }

    @Test
    public void rebindWithTheSavedIdKeepsTheDeviceAndMovesIt() throws Exception {
        ControlUtils.init(app);
        String token = login("Passw0rd");
        Object first = await(l -> BindDevice.bindDevice(app, token, "1001", null, "00:11:22:33:44:55", "255.255.255.0",
                "127.0.0.1", "1112", "Building A-1F-102", "2", "1", "1", 1, l), 5000);
        String id = ((BindSuccessEntity) first).getId();
        Object again = await(l -> BindDevice.bindDevice(app, token, "1001", id, "00:11:22:33:44:55", "255.255.255.0",
                "127.0.0.1", "1211", "Lab Building-1F-Physics Lab", "2", "1", "2", 1, l), 5000);
        assertEquals(id, ((BindSuccessEntity) again).getId());
        LargeScreenDeviceInfo info = (LargeScreenDeviceInfo) await(l -> GetDeviceInfoClass.getDeviceInfo(app, token, "1001", id, l), 5000);
        assertEquals("Physics Lab", info.getRoomName());
        assertEquals("Lab Building-1F-Physics Lab", info.getComputName());
        assertEquals("2", info.getServerMangerId());
        assertEquals("1986", info.getExternalHttpPort());
    }
}
