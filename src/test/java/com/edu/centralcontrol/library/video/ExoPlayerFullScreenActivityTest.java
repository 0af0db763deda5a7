package com.edu.centralcontrol.library.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.video.activity.ExoPlayerFullScreenActivity;
import com.edu.centralcontrol.library.view.FloatView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExoPlayerFullScreenActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<ExoPlayerFullScreenActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** A 25 ms mono PCM WAV: the extractor and the PCM audio path play it to its end. */
    private String mediaFile(String name, boolean playable) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(444).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(436).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(400);
        File f = tmp.newFile(name);
        Files.write(f.toPath(), playable ? b.array() : "not a media file".getBytes());
        return f.getAbsolutePath();
    }

    private ExoPlayerFullScreenActivity start(ArrayList<String> files, boolean showPush, String... titles) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerFullScreenActivity.class);
        intent.putExtra("playlist", files);
        intent.putExtra("titlelist", new ArrayList<>(Arrays.asList(titles)));
        if (showPush) {
            intent.putExtra("isShowPush", true);
            intent.putExtra("canControl", false);
            intent.putExtra("scWidth", 1920);
            intent.putExtra("scHeight", 1080);
        }
        controller = Robolectric.buildActivity(ExoPlayerFullScreenActivity.class, intent).setup();
        return controller.get();
    }

    private static Player player(ExoPlayerFullScreenActivity activity) {
        return ((PlayerView) activity.findViewById(R.id.video_view)).getPlayer();
    }

    private static String title(ExoPlayerFullScreenActivity activity) {
        return ((TextView) activity.findViewById(R.id.exo_title)).getText().toString();
    }

    /** The player runs on its own thread against the paused main clock. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void filePushPlaysPlaylistInOrderWithTitles() throws Exception {
        ArrayList<String> files = new ArrayList<>(Arrays.asList(mediaFile("a.mp4", true), mediaFile("b.mp3", true)));
        ExoPlayerFullScreenActivity activity = start(files, false, "first", "second");
        Player player = player(activity);

        assertEquals(2, player.getMediaItemCount());
        assertEquals(Uri.parse(files.get(0)), player.getMediaItemAt(0).playbackProperties.uri);
        assertEquals(Uri.parse(files.get(1)), player.getMediaItemAt(1).playbackProperties.uri);
        assertEquals("first", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exo_title).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mp3_icon).getVisibility());

        // The first file ends, the second follows with its title and the audio icon, then playback stops
        runUntil(() -> !player.getPlayWhenReady());
        assertEquals(1, player.getCurrentWindowIndex());
        assertEquals("second", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mp3_icon).getVisibility());
        assertFalse(activity.isFinishing());

        // Local control is allowed, so back leaves the player
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showPushBlocksLocalControlAndClosesWhenPlaybackEnds() throws Exception {
        ArrayList<String> files = new ArrayList<>(Arrays.asList(mediaFile("a.mp4", true)));
        ExoPlayerFullScreenActivity activity = start(files, true, "show");

        assertNotNull(FloatView.getWindowManager());
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME)));
        assertFalse(activity.isFinishing());

        runUntil(activity::isFinishing);
        controller.pause().stop().destroy();
        controller = null;
        assertNull(FloatView.getWindowManager());
    }

    @Test
    public void playerErrorKeepsTheScreenOpen() throws Exception {
        ArrayList<String> files = new ArrayList<>(Arrays.asList(mediaFile("bad.mp4", false)));
        ExoPlayerFullScreenActivity activity = start(files, true, "broken");
        Player player = player(activity);

        runUntil(() -> player.getPlayerError() != null);
        assertEquals(ExoPlaybackException.TYPE_SOURCE, ((ExoPlaybackException) player.getPlayerError()).type);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        // An error is not an end of playback: the show-push screen stays until it is stopped remotely
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertEquals("broken", title(activity));
    }
}
