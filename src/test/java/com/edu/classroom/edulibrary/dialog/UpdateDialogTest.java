package com.edu.classroom.edulibrary.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.entity.ApkModel;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** UpdateDialog downloads the package with Aria and hands the file to the install listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateDialogTest {
    private final byte[] apk = "PK-fake-apk-bytes-0123456789".getBytes();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pkg/app-3.0.5.apk", ex -> {
            System.out.println("DBG req " + ex.getRequestMethod() + " " + ex.getRequestHeaders().entrySet());
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private UpdateDialog open(Activity activity, String url, String[] installed) {
        shadowOf(activity.getApplication()).grantPermissions(
                android.Manifest.permission.INTERNET, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Aria checks the free space of the target folder
        org.robolectric.shadows.ShadowStatFs.registerStats(
                activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 1000, 1000, 1000);
        ApkModel model = new ApkModel();
        model.setApp_name("CentralControl");
        model.setApp_size(String.valueOf(apk.length));
        model.setApp_version_name("3.0.5");
        model.setUrl(url);
        UpdateDialog dialog = new UpdateDialog(activity, model,
                com.edu.wx.centralcontrol.R.layout.update_dialog_layout_control, true, path -> installed[0] = path);
        dialog.show();
        com.arialyy.aria.util.ALog.LOG_LEVEL = 2;
        dialog.findViewById(R.id.tv_update).performClick();
        return dialog;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadCompletesAndHandsPathToInstaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] installed = new String[1];
        UpdateDialog dialog = open(activity, base + "/pkg/app-3.0.5.apk", installed);
        waitFor(() -> installed[0] != null);
        String dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        for (java.io.File x : new java.io.File(dir).listFiles()) System.out.println("DBG " + x + " " + x.length());
        assertEquals(dir + "/app-3.0.5.apk", installed[0]);
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(installed[0])));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void failedDownloadShowsRetry() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] installed = new String[1];
        UpdateDialog dialog = open(activity, base + "/pkg/missing.apk", installed);
        View retry = dialog.findViewById(R.id.retry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_update_failed).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_progress).getVisibility());
        assertNull(installed[0]);
    }
}
