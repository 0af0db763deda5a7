package com.edu.wx.centralcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.edu.classroom.edulibrary.dialog.UpdateDialog;
import com.edu.wx.centralcontrol.dialog.TipsUpdateDialog;
import com.edu.wx.centralcontrol.util.ControlUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.platform.PlatformServer;
import xbh.platform.aidl.XbhAidlApi;

/** Version update from MainActivity's update icon: check, download, install, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private PlatformServer platform;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        platform.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Platform with the data file's update entry changed; MainActivity set up on it; update checked. */
    private MainActivity checkUpdate(String appVersion, String appPath) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/platform-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject app = data.getAsJsonArray("apps").get(0).getAsJsonObject();
        app.addProperty("appVersion", appVersion);
        app.addProperty("appPath", appPath);
        File file = tmp.newFile("platform.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        platform = PlatformServer.start(0, file);

        // What the device grants the app and what ControlService does at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ControlUtils.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowStatFs.registerStats(activity.getExternalFilesDir(null).getParentFile(), 100000, 100000, 100000);

        activity.findViewById(R.id.private_address).performClick();
        ((EditText) activity.findViewById(R.id.edit_url)).setText(platform.getAddress());
        ((EditText) activity.findViewById(R.id.etScCode)).setText("100001");
        activity.findViewById(R.id.platform_cconfirm).performClick();
        waitFor(() -> activity.findViewById(R.id.iv_update).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.iv_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        return activity;
    }

    @Test
    public void sameVersionSaysAlreadyNewest() throws Exception {
        MainActivity activity = checkUpdate("3.0.4", "/files/centralcontrol-3.0.5.apk");
        waitFor(() -> activity.getString(R.string.already_is_new_version).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newerVersionDownloadsAndInstallsThroughTheVendorService() throws Exception {
        checkUpdate("3.0.5", "/files/centralcontrol-3.0.5.apk");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsUpdateDialog);
        XbhAidlApi.getInstance().calls().clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();

        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "centralcontrol-3.0.5.apk");
        assertEquals("IAppCommAidl.silentInstallApp(" + apk.getAbsolutePath() + ")",
                XbhAidlApi.getInstance().calls().get(0).toString());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(Paths.get("stubs/platform-files/centralcontrol-3.0.5.apk")),
                Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        checkUpdate("3.0.5", "/files/not-there.apk");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_update).performClick();
        waitFor(() -> dialog.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_update_failed).getVisibility());
        dialog.dismiss();
    }
}
