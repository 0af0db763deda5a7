package com.edu.centralcontrol.library.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TextureViewVideoTest {

    @Test
    public void listenerSetBeforeThePathFiresAndStartAfterStopPlaysAgain() {
        String path = "/sdcard/lesson.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        TextureViewVideo video = new TextureViewVideo(RuntimeEnvironment.getApplication());
        final AtomicInteger prepared = new AtomicInteger();
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared.incrementAndGet();
            }
        });
        video.setVideoPath(path);
        video.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prepared.get());
        video.start();
        assertTrue(video.isPlaying());

        video.stop();
        assertEquals(0, video.getCurrentPosition());
        assertFalse(video.isPlaying());
        video.start();
        // The view's surface comes back, as after it was hidden.
        video.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prepared.get());
        assertTrue(video.isPlaying());
    }
}
