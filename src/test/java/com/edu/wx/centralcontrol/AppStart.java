package com.edu.wx.centralcontrol;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ContentProvider;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the real application under Robolectric, launches the launcher activity as
 * Android would, then does Android's part for the app for -Dstart.seconds: runs the main looper
 * in step with the clock, creates and starts the services the app starts (and stops them),
 * connects the services it binds, launches the app's own activities it starts and destroys those
 * that finish, runs the jobs it schedules with JobScheduler when they are due, shows the windows
 * it adds and removes, and prints the app's log. With -Dstart.setup=address,schoolCode,account,password it also does a user's part on
 * the setup screen: private platform, login, the first building, floor and room, complete, then
 * finish with the overlay permission granted (with only address,schoolCode it stops after the
 * platform settings). -Dstart.clicks=idName,... then taps those views in turn, in the dialog on top
 * or in MainActivity, each once it shows. Run by the README's start command; not part of the test
 * suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String TAG = "AppStart";
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId = 0;
    private MainActivity main;
    private final Deque<Object[]> steps = new ArrayDeque<>();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("start.seconds", 0);
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // A device with mounted storage, where the permissions the app declares are granted.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowApp.grantPermissions(info.requestedPermissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null).getParentFile(), 100000, 100000, 100000);
        // The app's content providers start with it (androidx.startup initialises WorkManager).
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        // The app's bindable services answer binds with their own binder, as on a device.
        ServiceController<? extends Service> mqtt = service(
                "com.edu.centralcontrol.library.mqtt.service.MqttService", null);
        Intent bind = new Intent().setComponent(new ComponentName(app.getPackageName(),
                "com.edu.centralcontrol.library.mqtt.service.MqttService"));
        IBinder binder = mqtt.get().onBind(bind);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
        Intent dataService = new Intent().setClassName("com.obnetec.system.service",
                "com.obnetec.system.service.DataManagerService");
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(dataService, dataService.getComponent(),
                new com.obnetec.system.service.DataManagerStandIn());
        // The host has no media decoder: every sound the app plays lasts ten seconds.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        standin.platform.PlatformServer platform = standin.platform.PlatformServer.start(
                Integer.getInteger("platform.port", 8099));
        Log.i(TAG, "platform stand-in on http://127.0.0.1:" + Integer.getInteger("platform.port", 8099));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        String setup = System.getProperty("start.setup", "");
        if (!setup.isEmpty()) {
            setup(setup.split(","));
        }
        for (String name : System.getProperty("start.clicks", "").split(",")) {
            final int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            if (id != 0) {
                step(() -> find(id) != null && find(id).isShown(), () -> find(id).performClick());
            }
        }
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = new ArrayList<>();
        JobScheduler jobScheduler = app.getSystemService(JobScheduler.class);
        Map<JobInfo, Long> jobsDue = new IdentityHashMap<>();
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent;
            while ((intent = shadowApp.getNextStartedService()) != null) {
                if (intent.filterEquals(bind) && intent.getExtras() == null) {
                    continue; // Robolectric lists a bind among the started services: no start
                }
                ServiceController<? extends Service> controller = service(intent.getComponent().getClassName(), intent);
                controller.withIntent(intent).startCommand(0, ++startId);
            }
            while ((intent = shadowApp.getNextStoppedService()) != null) {
                ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
                if (controller != null) {
                    controller.destroy();
                }
            }
            while ((intent = shadowApp.getNextStartedActivity()) != null) {
                launch(intent);
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
                if (controller.get().isFinishing()) {
                    activities.remove(controller);
                    controller.pause().stop().destroy();
                }
            }
            // The system's part of JobScheduler: each job the app schedules runs once its delay is over.
            for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                long now = System.currentTimeMillis();
                if (jobsDue.computeIfAbsent(job, j -> now + j.getMinLatencyMillis()) <= now) {
                    jobsDue.put(job, Long.MAX_VALUE);
                    ((JobService) service(job.getService().getClassName(), null).get()).onStartJob(new JobParameters(
                            null, null, job.getId(), job.getExtras(), job.getTransientExtras(), null, 0,
                            false, false, false, null, null, null));
                }
            }
            for (View window : windowManager.getViews()) {
                if (!windows.contains(window)) {
                    Log.i(TAG, "window shown: " + window);
                }
            }
            for (View window : windows) {
                if (!windowManager.getViews().contains(window)) {
                    Log.i(TAG, "window removed: " + window);
                }
            }
            windows = new ArrayList<>(windowManager.getViews());
            if (!steps.isEmpty() && ((BooleanSupplier) steps.peek()[0]).getAsBoolean()) {
                ((Runnable) steps.poll()[1]).run();
            }
            Thread.sleep(50);
        }
        platform.stop();
    }

    private void setup(final String[] values) {
        step(() -> view(R.id.platform_layout).isShown(), () -> {
            view(R.id.private_address).performClick();
            ((EditText) view(R.id.edit_url)).setText(values[0]);
            ((EditText) view(R.id.etScCode)).setText(values[1]);
            view(R.id.platform_cconfirm).performClick();
        });
        if (values.length < 4) {
            return;
        }
        step(() -> view(R.id.account_edit).isShown(), () -> {
            ((EditText) view(R.id.account_edit)).setText(values[2]);
            ((EditText) view(R.id.pwd_edit)).setText(values[3]);
            view(R.id.login).performClick();
        });
        step(() -> view(R.id.edit_location).isShown(), () -> view(R.id.edit_location).performClick());
        for (final int list : new int[]{R.id.recycler_floor, R.id.recycler_layer, R.id.recycler_room}) {
            step(() -> ((RecyclerView) view(list)).getChildCount() > 0,
                    () -> ((RecyclerView) view(list)).getChildAt(0).performClick());
        }
        step(() -> view(R.id.complete).isEnabled(), () -> view(R.id.complete).performClick());
        step(() -> view(R.id.bindSuccessLayout).isShown(), () -> {
            // The user grants the overlay permission in the system settings.
            ShadowSettings.setCanDrawOverlays(true);
            view(R.id.finish).performClick();
        });
    }

    private void step(BooleanSupplier ready, Runnable action) {
        steps.add(new Object[]{ready, action});
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return found != null ? found : view(id);
    }

    private ServiceController<? extends Service> service(String className, Intent intent) throws Exception {
        ServiceController<? extends Service> controller = services.get(className);
        if (controller == null) {
            controller = Robolectric.buildService(Class.forName(className).asSubclass(Service.class), intent).create();
            services.put(className, controller);
        }
        return controller;
    }

    private void launch(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            Log.i(TAG, "outside the app, not opened here: " + intent);
            return;
        }
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
            activities.add(controller);
            Activity activity = controller.get();
            if (activity instanceof MainActivity) {
                main = (MainActivity) activity;
            }
        } catch (Exception e) {
            Log.e(TAG, "could not open " + component, e);
        }
    }
}
