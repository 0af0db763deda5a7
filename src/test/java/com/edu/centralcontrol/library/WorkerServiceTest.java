package com.edu.centralcontrol.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.edu.centralcontrol.library.activity.PreviewFileWebActivity;
import com.edu.centralcontrol.library.activity.PreviewImageActivity;
import com.edu.centralcontrol.library.entity.RingingInfo;
import com.edu.centralcontrol.library.service.WorkerService;
import com.edu.centralcontrol.library.util.Constants;
import com.edu.centralcontrol.library.util.Utils;
import com.edu.centralcontrol.library.video.activity.ExoPlayerFullScreenActivity;
import com.edu.centralcontrol.library.view.MarqueeTextView;
import com.edu.centralcontrol.library.work.ControlWorkUtil;
import com.edu.centralcontrol.library.work.WorkConstants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/** The WorkerService jobs (message, bell, file push) and the preview activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkerServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // each test has its own external storage directory
        Constants.CONTROL_DATA_PATH = Environment.getExternalStorageDirectory().getPath() + "/CentralControl/";
    }

    @After
    public void clearWorkManager() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(ControlWorkUtil.class, "mInstance", null);
    }

    private List<View> windows() {
        return OverlayTest.windows(app);
    }

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private WorkerService start(String action, String data) {
        Intent intent = new Intent(app, WorkerService.class).setAction(action).putExtra("data", data);
        WorkerService service = Robolectric.buildService(WorkerService.class, intent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static JSONObject msg(String text, int playType, int loop, long endTime) throws Exception {
        return new JSONObject().put("recordId", "1").put("pushid", "2").put("message", text)
                .put("startTime", System.currentTimeMillis()).put("endTime", endTime)
                .put("loop", loop).put("playtype", playType);
    }

    private static File write(String path, String content) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void scheduledMessageReachesWorkerServiceAndScrollsUntilEndTime() throws Exception {
        clearWorkManager();
        WorkManager.initialize(app, new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        long end = System.currentTimeMillis() + 60_000;
        ControlWorkUtil work = ControlWorkUtil.getInstance(app);
        work.enqueueWork(work.getOnTimeWorkRequest("msg1", WorkConstants.TYPE_MSG_SHOW, msg("请到操场集合", 0, 0, end).toString()));

        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            // WorkManager 2.7 calls startWork on the main thread
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals(WorkerService.class.getName(), started.getComponent().getClassName());
        assertEquals(WorkConstants.TYPE_MSG_SHOW, started.getAction());

        Robolectric.buildService(WorkerService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View view = windows().get(windows().size() - 1);
        MarqueeTextView text = view.findViewById(R.id.text_msg);
        assertEquals("请到操场集合", text.getText().toString());
        idle(30);
        assertTrue(windows().contains(view));
        idle(31);
        assertFalse(windows().contains(view));
    }

    @Test
    public void marqueeWithRoundsClosesAfterThem() throws Exception {
        start(WorkConstants.TYPE_MSG_SHOW, msg("两轮", 0, 2, System.currentTimeMillis() + 3_600_000).toString());
        View view = windows().get(windows().size() - 1);
        idle(2);
        assertTrue(windows().contains(view));
        idle(60);
        assertFalse(windows().contains(view));
    }

    @Test
    public void pushMessageRendersHtmlWithFontSize() throws Exception {
        String html = "<p>通知：<b>明天</b>放假<span style=\"color:#ff0000;font-size:40px\">注意安全</span></p>";
        start(WorkConstants.TYPE_MSG_SHOW, msg(html, 1, 0, System.currentTimeMillis() + 10_000).toString());
        View view = windows().get(windows().size() - 1);
        TextView content = view.findViewById(R.id.tvContent);
        assertEquals("通知：明天放假注意安全", content.getText().toString().trim());
        Spanned spanned = (Spanned) content.getText();
        TextAppearanceSpan[] sizes = spanned.getSpans(0, spanned.length(), TextAppearanceSpan.class);
        assertEquals(1, sizes.length);
        assertEquals("注意安全", spanned.subSequence(spanned.getSpanStart(sizes[0]), spanned.getSpanEnd(sizes[0])).toString());
        assertEquals(Utils.dipTopx(app, 40), sizes[0].getTextSize());
        idle(11);
        assertFalse(windows().contains(view));
    }

    @Test
    public void messageWhoseEndTimeHasPassedIsRemoved() throws Exception {
        int before = windows().size();
        start(WorkConstants.TYPE_MSG_SHOW, msg("过期", 2, 0, System.currentTimeMillis() - 1_000).toString());
        assertEquals(before, windows().size());
    }

    @Test
    public void marqueeEndsOnTimeWhileAPushMessageIsShown() throws Exception {
        WorkerService service = start(WorkConstants.TYPE_MSG_SHOW, msg("跑马灯", 0, 0, System.currentTimeMillis() + 10_000).toString());
        View marquee = windows().get(windows().size() - 1);
        service.onStartCommand(new Intent(WorkConstants.TYPE_MSG_SHOW)
                .putExtra("data", msg("弹窗", 1, 0, System.currentTimeMillis() + 60_000).toString()), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows().contains(marquee));
        idle(11);
        assertFalse(windows().contains(marquee));
    }

    @Test
    public void replacedMarqueesEndTimeLeavesTheNewMarqueeAndThePush() throws Exception {
        long now = System.currentTimeMillis();
        WorkerService service = start(WorkConstants.TYPE_MSG_SHOW, msg("跑马灯", 0, 0, now + 10_000).toString());
        service.onStartCommand(new Intent(WorkConstants.TYPE_MSG_SHOW)
                .putExtra("data", msg("弹窗", 1, 0, now + 60_000).toString()), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        View push = windows().get(windows().size() - 1);
        service.onStartCommand(new Intent(WorkConstants.TYPE_MSG_SHOW)
                .putExtra("data", msg("新跑马灯", 0, 0, now + 30_000).toString()), 0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        View marquee = windows().get(windows().size() - 1);
        idle(11);
        assertTrue(windows().contains(marquee));
        assertTrue(windows().contains(push));
        idle(20);
        assertFalse(windows().contains(marquee));
        assertTrue(windows().contains(push));
    }

    @Test
    public void ringPlaysDownloadedBellAtVolumeForPlayTime() throws Exception {
        File bell = write(Constants.CONTROL_DATA_PATH + app.getString(R.string.ring) + "/bell.mp3", "mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bell.getPath()), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        RingingInfo info = new RingingInfo(1, 2, 0, "08:00", "http://127.0.0.1/files/bell.mp3", 7, 3, "2024-01-01");
        start(WorkConstants.TYPE_RING, info.toJson());

        assertTrue(player[0].isPlaying());
        assertEquals(DataSource.toDataSource(bell.getPath()), shadowOf(player[0]).getDataSource());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        idle(3);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void ringWithoutDownloadedFilePlaysNothing() throws Exception {
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        RingingInfo info = new RingingInfo(1, 2, 0, "08:00", "http://127.0.0.1/files/missing.mp3", 7, 3, "2024-01-01");
        start(WorkConstants.TYPE_RING, info.toJson());
        assertFalse(player[0].isPlaying());
        assertNull(shadowOf(player[0]).getDataSource());
    }

    @Test
    public void filePushOpensEachFileInItsViewer() throws Exception {
        String dir = Constants.CONTROL_DATA_PATH + "push/";
        String[] files = {"a.pdf", "b.txt", "c.png", "d.mp4", "e.doc", "f.mp3"};
        JSONArray array = new JSONArray();
        for (String name : files) {
            array.put(write(dir + name, name).getPath());
        }
        JSONObject data = new JSONObject().put("opentype", "1").put("rootpath", dir)
                .put("webUrl", "http://127.0.0.1:8080/page").put("fileArray", array);
        start(WorkConstants.TYPE_FILE_PUSH, data.toString());

        // Robolectric hands the started activities back last first
        List<Intent> opened = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            opened.add(0, i);
        }
        assertEquals(6, opened.size());
        assertEquals(PreviewFileWebActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals("pdf", opened.get(0).getStringExtra("file_type_key"));
        assertEquals(dir + "a.pdf", opened.get(0).getStringExtra("file_path_key"));
        assertEquals("txt", opened.get(1).getStringExtra("file_type_key"));
        assertEquals(PreviewImageActivity.class.getName(), opened.get(2).getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, opened.get(3).getAction());
        assertEquals("content", opened.get(3).getData().getScheme());
        assertEquals(ExoPlayerFullScreenActivity.class.getName(), opened.get(4).getComponent().getClassName());
        assertEquals(2, opened.get(4).getStringArrayListExtra("playlist").size());
        assertEquals("http://127.0.0.1:8080/page", opened.get(5).getDataString());
    }

    @Test
    public void previewShowsTextOrTellsTheFileIsMissing() throws Exception {
        File txt = write(Constants.CONTROL_DATA_PATH + "push/notice.txt", "第一行\n第二行");
        Intent intent = new Intent(app, PreviewFileWebActivity.class)
                .putExtra("file_path_key", txt.getPath()).putExtra("file_type_key", "txt");
        PreviewFileWebActivity activity = Robolectric.buildActivity(PreviewFileWebActivity.class, intent).setup().get();
        assertEquals("第一行\n第二行", ((TextView) activity.findViewById(R.id.preview_text)).getText().toString());

        intent = new Intent(app, PreviewFileWebActivity.class)
                .putExtra("file_path_key", Constants.CONTROL_DATA_PATH + "push/gone.txt").putExtra("file_type_key", "txt");
        activity = Robolectric.buildActivity(PreviewFileWebActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.lib_file_open_fail),
                ((TextView) activity.findViewById(R.id.preview_text)).getText().toString());
    }
}
