/*
 * Hosts an ExoVideoView that plays the intent's "playlist" URLs with optional "titlelist" titles,
 * next to a WebView that onCreate sets up. It registers itself as the view's player listener but
 * leaves every callback empty. It forwards resume, pause and destroy to the view. The back key is
 * routed to the view on key down and swallowed on key up.
 */
package com.edu.centralcontrol.library.video.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.video.exoplayer.ExoVideoView;

import java.util.ArrayList;

public class ExoPlayerActivity extends AppCompatActivity implements ExoVideoView.OnExoPlayerListener {
    private ExoVideoView mExoVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exovideo);

        mExoVideoView = (ExoVideoView) findViewById(R.id.view_exovideo);
        mExoVideoView.setExoPlayerListener(this);
        if (getIntent() != null) {
            ArrayList<String> playList = getIntent().getStringArrayListExtra("playlist");
            ArrayList<String> titleList = getIntent().getStringArrayListExtra("titlelist");

            if (titleList != null && titleList.size() > 0) {
                mExoVideoView.setTitle(titleList);
            }
            if (playList != null && playList.size() > 0) {
                // All four flags are false here, while the full-screen activity passes true
                // followed by the intent's download, collect and collected flags.
                mExoVideoView.play(playList, false, false, false, false);
            }
        }

        mWebView = findViewById(R.id.wv_webview);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // JavaScript runs and file access is off. Zoom works by gesture with the on-screen
        // controls hidden. Wide viewport with overview mode fits pages to the screen width.
        WebSettings settings = mWebView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);
        mWebView.requestFocus();
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setAllowFileAccess(false);
    }
    /**
     * Protected, so subclasses can reach the WebView. It is assigned only in onCreate, after the
     * video setup.
     */
    protected WebView mWebView;

    protected boolean seekToMedia(int index) {
        return mExoVideoView.seekToMedia(index);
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
        if (mExoVideoView != null) {
            mExoVideoView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to the video view, whose return value decides whether the event counts as
        // handled. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mExoVideoView.onClickBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key up is always consumed, so Activity's default back handling on key up never runs
        // and leaving is left to the video view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onFullScreen() {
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
    public void onMidiaChanged(int index) {

    }
}
