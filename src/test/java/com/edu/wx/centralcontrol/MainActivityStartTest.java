package com.edu.wx.centralcontrol;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void firstRunOpensThePlatformSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_setting).getVisibility());
    }
}
