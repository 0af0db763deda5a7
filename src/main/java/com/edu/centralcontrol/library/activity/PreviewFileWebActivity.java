package com.edu.centralcontrol.library.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.edu.centralcontrol.library.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a pushed file: "txt" as text, "pdf" one page at a time (PdfRenderer) with previous/next.
 * Extras: file_path_key (local path), file_type_key ("pdf" or "txt").
 */
public class PreviewFileWebActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "PreviewFileWebActivity";
    public static final String FILE_PATH_KEY = "file_path_key";
    public static final String FILE_TYPE_KEY = "file_type_key";

    private TextView tvText;
    private View pdfLayout;
    private ImageView ivPage;
    private TextView tvPage;
    private Button btnPrev, btnNext;
    private ParcelFileDescriptor mFd;
    private PdfRenderer mRenderer;
    private int mPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_file);
        tvText = findViewById(R.id.preview_text);
        pdfLayout = findViewById(R.id.preview_pdf_layout);
        ivPage = findViewById(R.id.preview_pdf_image);
        tvPage = findViewById(R.id.preview_page);
        btnPrev = findViewById(R.id.preview_prev);
        btnNext = findViewById(R.id.preview_next);
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        String path = getIntent().getStringExtra(FILE_PATH_KEY);
        String type = getIntent().getStringExtra(FILE_TYPE_KEY);
        Log.e(TAG, "preview " + type + " : " + path);
        if (path == null) {
            showError();
        } else if ("pdf".equals(type)) {
            showPdf(new File(path));
        } else {
            showText(new File(path));
        }
    }

    private void showText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            tvText.setText(out.toString("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "showText e = " + e);
            showError();
        }
    }

    private void showPdf(File file) {
        try {
            mFd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFd);
        } catch (Exception e) {
            // IOException: not a pdf; SecurityException: password protected
            Log.e(TAG, "showPdf e = " + e);
            closePdf();
            showError();
            return;
        }
        tvText.setVisibility(View.GONE);
        pdfLayout.setVisibility(View.VISIBLE);
        showPage(0);
    }

    private void showPage(int index) {
        int count = mRenderer.getPageCount();
        tvPage.setText(count == 0 ? "0/0" : (index + 1) + "/" + count);
        btnPrev.setEnabled(index > 0);
        btnNext.setEnabled(index < count - 1);
        if (count == 0) {
            return;
        }
        mPageIndex = index;
        PdfRenderer.Page page = mRenderer.openPage(index);
        // 按屏幕大小等比缩放
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scale = Math.min((float) dm.widthPixels / page.getWidth(), (float) dm.heightPixels / page.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (page.getWidth() * scale)),
                Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        ivPage.setImageBitmap(bitmap);
    }

    private void showError() {
        pdfLayout.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText(R.string.lib_file_open_fail);
    }

    @Override
    public void onClick(View v) {
        if (mRenderer == null) {
            return;
        }
        if (v.getId() == R.id.preview_prev && mPageIndex > 0) {
            showPage(mPageIndex - 1);
        } else if (v.getId() == R.id.preview_next && mPageIndex < mRenderer.getPageCount() - 1) {
            showPage(mPageIndex + 1);
        }
    }

    private void closePdf() {
        try {
            if (mRenderer != null) {
                mRenderer.close();
                mRenderer = null;
            }
            if (mFd != null) {
                mFd.close();
                mFd = null;
            }
        } catch (IOException e) {
            Log.e(TAG, "closePdf e = " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closePdf();
    }
}
