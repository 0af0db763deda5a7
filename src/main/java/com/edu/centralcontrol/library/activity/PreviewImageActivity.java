package com.edu.centralcontrol.library.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.edu.centralcontrol.library.R;

/**
 * Shows a pushed png/jpg file (extra file_path_key), scaled down to the screen.
 */
public class PreviewImageActivity extends AppCompatActivity {

    public static final String TAG = "PreviewImageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ImageView ivImage = findViewById(R.id.preview_image);
        TextView tvError = findViewById(R.id.preview_error);

        String path = getIntent().getStringExtra(PreviewFileWebActivity.FILE_PATH_KEY);
        Log.e(TAG, "preview image : " + path);
        Bitmap bitmap = path == null ? null : decode(path);
        if (bitmap == null) {
            ivImage.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
        } else {
            ivImage.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sample = 1;
        while (options.outWidth / (sample * 2) >= dm.widthPixels || options.outHeight / (sample * 2) >= dm.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
