package com.edu.classroom.edulibrary.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.apps.entity.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** The launcher apps of the device are listed in the grid, and tapping one starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstalledAppsTest {

    private static void install(ShadowPackageManager pm, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void listsLauncherAppsAndStartsTheTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        install(pm, "com.example.notes");
        install(pm, "com.edu.classroom.teacher");

        ArrayList<AppInfo> apps = AllInstallApps.getAppData(app);
        List<String> packages = new ArrayList<>();
        for (AppInfo info : apps) {
            packages.add(info.getPackageName());
        }
        assertTrue(packages.contains("com.example.notes"));
        assertFalse(packages.contains("com.edu.classroom.teacher"));

        boolean[] started = {false};
        AppView view = new AppView(app, apps, () -> started[0] = true);
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 800);
        RecyclerView grid = view.findViewById(R.id.rv_apps_list);
        int position = packages.indexOf("com.example.notes");
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();

        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.notes", launched.getComponent().getPackageName());
        assertTrue(started[0]);
    }
}
