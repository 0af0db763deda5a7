package com.edu.wx.centralcontrol;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the real application under Robolectric, launches the launcher activity as
 * Android would, then does Android's part for the app for -Dstart.seconds: runs the main looper
 * in step with the clock, creates and starts the services the app starts (and stops them),
 * connects the services it binds, launches the app's own activities it starts and prints the
 * app's log. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String TAG = "AppStart";
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId = 0;

    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("start.seconds", 0);
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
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
        standin.platform.PlatformServer platform = standin.platform.PlatformServer.start(
                Integer.getInteger("platform.port", 8099));
        Log.i(TAG, "platform stand-in on http://127.0.0.1:" + Integer.getInteger("platform.port", 8099));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent;
            while ((intent = shadowApp.getNextStartedService()) != null) {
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
            Thread.sleep(50);
        }
        platform.stop();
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
            Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (Exception e) {
            Log.e(TAG, "could not open " + component, e);
        }
    }
}
