package com.edu.centralcontrol.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.centralcontrol.library.view.CountDownView;
import com.edu.centralcontrol.library.view.FloatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** FloatView lock/unlock against the saved password, and the CountDownView banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayTest {

    private Application app;

    @Before
    @After
    public void resetOverlays() {
        app = RuntimeEnvironment.getApplication();
        // the singletons would keep the context and window of another test
        ReflectionHelpers.setStaticField(FloatView.class, "instance", null);
        ReflectionHelpers.setStaticField(FloatView.class, "wmView", null);
        FloatView.params = null;
        ReflectionHelpers.setStaticField(CountDownView.class, "wmView", null);
        CountDownView.params = null;
    }

    static List<View> windows(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private void enter(View lockView, String pwd) {
        ((EditText) lockView.findViewById(R.id.lock_edit)).setText(pwd);
        lockView.findViewById(R.id.lock_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockChecksSavedPasswordThenUnlocks() {
        app.getSharedPreferences("control-2", Context.MODE_PRIVATE).edit().putString("password", "2468").commit();
        boolean[] unlocked = {false};
        FloatView floatView = FloatView.getInstance(app);
        floatView.setOnFloatViewListener(() -> unlocked[0] = true);
        floatView.createFloatView(app, 1920, 1080).lock();
        shadowOf(Looper.getMainLooper()).idle();
        View lockView = windows(app).get(windows(app).size() - 1);
        assertEquals(View.VISIBLE, lockView.findViewById(R.id.lockLayout).getVisibility());

        lockView.findViewById(R.id.lock_layout).performClick();
        assertEquals(View.VISIBLE, lockView.findViewById(R.id.solution_lock_layout).getVisibility());

        // the default "123456" no longer opens once a password is saved
        enter(lockView, "123456");
        assertFalse(unlocked[0]);
        assertEquals(View.VISIBLE, lockView.findViewById(R.id.tv_error).getVisibility());
        assertTrue(windows(app).contains(lockView));

        enter(lockView, "2468");
        assertTrue(unlocked[0]);
        assertFalse(windows(app).contains(lockView));
        assertNull(FloatView.params);
    }

    @Test
    public void unlockKeepsEyeCareLayer() {
        FloatView floatView = FloatView.getInstance(app);
        floatView.createFloatView(app, 1920, 1080).openEye(50);
        floatView.lock();
        View lockView = windows(app).get(windows(app).size() - 1);
        lockView.findViewById(R.id.lock_layout).performClick();
        enter(lockView, "123456");
        assertTrue(windows(app).contains(lockView));
        assertEquals(View.GONE, lockView.findViewById(R.id.lockLayout).getVisibility());
        assertEquals(View.VISIBLE, lockView.findViewById(R.id.eyeLayout).getVisibility());
        assertTrue((FloatView.params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void countDownShowsRemainingTimeAndCloses() {
        CountDownView.getInstance().createCountDownView(app, 1920, 1080);
        CountDownView.getInstance().setCountMsg("下课倒计时 ", 65_000, false);
        shadowOf(Looper.getMainLooper()).idle();
        View banner = windows(app).get(windows(app).size() - 1);
        TextView text = banner.findViewById(R.id.tv_msg_show);
        assertEquals("下课倒计时 00:01:05", text.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("下课倒计时 00:00:55", text.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(windows(app).contains(banner));
        assertNull(CountDownView.params);
    }
}
