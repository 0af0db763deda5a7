package com.edu.classroom.edulibrary.slidetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.util.ProjectConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/** The side tool list: opened beside the icon, a tap on a tool starts that tool's app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolListViewTest {

    @Test
    public void teacherToolsOpenAndCalculatorStarts() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName calc = new ComponentName(ProjectConstants.CALCULATOR_PACKAGE, "Calculator");
        pm.addActivityIfNotPresent(calc);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(calc, filter);

        boolean[] started = {false};
        ToolListView tools = ToolListView.getInstance();
        tools.createToolList(app, 1);
        tools.setOnStartOtherAppListener(() -> started[0] = true);
        tools.setScreenHeight(1080);
        tools.showTool(500, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        View list = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().get(0);
        assertEquals(View.VISIBLE, list.getVisibility());
        RecyclerView rv = list.findViewById(R.id.rv_tool_list);
        assertEquals(4, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 200, 800);
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(ProjectConstants.CALCULATOR_PACKAGE, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(started[0]);
        assertEquals(View.GONE, list.getVisibility());
        tools.closeToolList();
    }
}
