/*
 * Plays the intent's "playlist" full screen, passing along its title list and the download,
 * collect and collected flags. Two intent flags change behaviour for the activity's whole life.
 * "isShowPush" registers it in CacheActivity under SHOW_PUSH_TITTLE until onDestroy. When
 * "canControl" is false, it shows a transparent FloatView sized by "scWidth" and "scHeight",
 * finishes the activity when playback finishes, and swallows back and home key-ups. Whenever the
 * playing item changes, the mp3 icon shows only for URLs ending in .mp3.
 */
package com.edu.centralcontrol.library.video.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.CacheActivity;
import com.edu.centralcontrol.library.video.exoplayer.ExoVideoView;
import com.edu.centralcontrol.library.view.FloatView;

import java.util.ArrayList;

public class ExoPlayerFullScreenActivity extends AppCompatActivity implements ExoVideoView.OnExoPlayerListener {

    public static final String SHOW_PUSH_TITTLE = "showPushTittle";
    private ExoVideoView mExoVideoView;
    private ImageView mp3_icon;

    /**
     * Defaults to true, so without the extra the user keeps normal control. onCreate, onDestroy,
     * onFinished and onKeyUp all branch on it.
     */
    private boolean mCanControl = true;
    private Context mContext;

    /**
     * Kept as a field so onMidiaChanged can map a playing index back to its URL.
     */
    ArrayList<String> playList = new ArrayList<>();

    private boolean mIsShowPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exovideo_fullscreen);

        mp3_icon = (ImageView) findViewById(R.id.mp3_icon);
        mContext = this;
        mExoVideoView = (ExoVideoView) findViewById(R.id.view_exovideo);
        mExoVideoView.setExoPlayerListener(this);
        if (getIntent() != null) {
            playList = getIntent().getStringArrayListExtra("playlist");
            ArrayList<String> titleList = getIntent().getStringArrayListExtra("titlelist");
            boolean isNeedDownload = getIntent().getBooleanExtra("isNeedDownload", false);
            boolean isNeedCollect = getIntent().getBooleanExtra("isNeedCollect", false);
            boolean isCollected = getIntent().getBooleanExtra("isCollected", false);

            mCanControl = getIntent().getBooleanExtra("canControl", true);
            // Both default to 0 when the extras are absent, and they are used only to size the
            // FloatView below.
            int scWidth = getIntent().getIntExtra("scWidth", 0);
            int scHeight = getIntent().getIntExtra("scHeight", 0);
            mIsShowPush = getIntent().getBooleanExtra("isShowPush", false);

            if (mIsShowPush) {
                CacheActivity.addActivity(SHOW_PUSH_TITTLE, this);
            }

            if (!mCanControl) {
                FloatView.getInstance(mContext).createFloatView(mContext, scWidth, scHeight).openTransparent();
            }

            if (titleList != null && titleList.size() > 0) {
                mExoVideoView.setTitle(titleList);
            }
            if (playList != null && playList.size() > 0) {
                mExoVideoView.play(playList, true, isNeedDownload, isNeedCollect, isCollected);
            }
        }
    }

    protected boolean seekToMedia(int index) {
        return mExoVideoView.seekToMedia(index);
    }

    /**
     * Forwards the collected state to the view. A call before onCreate is ignored because the view
     * is still null.
     */
    public void setCollectStatus(boolean status) {
        if (mExoVideoView != null) {
            mExoVideoView.setCollectStatus(status);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mExoVideoView != null) {
            mExoVideoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mExoVideoView != null) {
            mExoVideoView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These teardown steps test the same fields that onCreate set, so only what onCreate set
        // up is undone here.
        if (mIsShowPush) {
            CacheActivity.removeActivity(SHOW_PUSH_TITTLE, this);
        }
        if (!mCanControl) {
            FloatView.getInstance(mContext).closeTransparent();
        }
        if (mExoVideoView != null) {
            mExoVideoView.onDestroy();
        }
    }


    @Override
    public void onFinished() {
        // With control allowed, the activity stays open after playback ends. Otherwise it closes
        // itself.
        if (!mCanControl) {
            finish();
        }
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onMidiaChanged(int index) {
        // Indexes beyond the list are ignored. The extension check ignores case: "a/Song.MP3"
        // lowercases to "a/song.mp3" and shows the icon, while "a/clip.mp4" hides it.
        if (playList.size() > index) {
            if (playList.get(index).toLowerCase().endsWith(".mp3")) {
                mp3_icon.setVisibility(View.VISIBLE);
            } else {
                mp3_icon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNormalScreen() {
    }

    @Override
    public void onStartDownload(String url) {

    }

    @Override
    public void onClickCollect() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When remote-controlled, back and home keys are swallowed
        if (!mCanControl) {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
                return true;
            }
        }
        // Other keys, and back when control is allowed, go to the superclass handling.
        return super.onKeyUp(keyCode, event);
    }
}
