/*
 * Offers an app update filled from an ApkModel and, on request, downloads the package with the
 * Aria download library while showing progress inside the dialog. The dialog registers for Aria
 * callbacks when it is built and unregisters on dismiss, so events arrive only while it is open.
 * Update or retry checks the network, resolves the file name off the main thread and starts a
 * download into the app's external Downloads directory. A failure swaps in a retry view;
 * completion closes the dialog and passes the file path to the OnInstallListener. The install
 * helpers at the end handle the unknown-sources permission and file URIs.
 */
package com.edu.classroom.edulibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.entity.ApkModel;
import com.edu.classroom.edulibrary.listener.OnInstallListener;
import com.edu.classroom.edulibrary.util.AppUtils;
import com.edu.classroom.edulibrary.util.FileUtils;
import com.edu.classroom.edulibrary.util.ProjectConstants;
import com.edu.classroom.edulibrary.util.PublicUtils;

import java.io.File;

public class UpdateDialog extends BaseDialog implements View.OnClickListener, DownloadTaskListener {
    private android.content.Context mContext;
    private ConstraintLayout layout_progress, layout_update;
    private TextView app_name, app_version, app_size, app_describe, tv_ignore, tv_update;
    private TextView tvBuildTime, tvFailed, tvRetry;
    private ImageView icon;
    private ApkModel apkModel;
    private TextView tv_progress;
    private ContentLoadingProgressBar progressBar;
    private String mFileName;
    private boolean isShowClose = false;
    private OnInstallListener mOnInstallListener = null;
    private String folder = ProjectConstants.DOWNLOAD_FOLDER;
    private ScrollView scrollView;

    /**
     * layout is a layout resource chosen by the caller; it must contain every id looked up in
     * initView, and also iv_close when isShowClose is true.
     */
    public UpdateDialog(android.content.Context context, ApkModel data, int layout, boolean isShowClose, OnInstallListener onInstallListener) {
        super(context);
        mContext = context;
        apkModel = data;
        this.isShowClose = isShowClose;
        mOnInstallListener = onInstallListener;
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes it, so it closes only through ignore,
        // close or a finished download.
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.popup_anim);
        // Registered before any task is created so that Aria delivers this object's task
        // callbacks; the matching unRegister is in the dismiss listener.
        Aria.download(this).register();
        initView();
        setListener();
        setData();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Aria.download(UpdateDialog.this).unRegister();
            }
        });
    }

    public void setIcon(int iconId) {
        icon.setImageResource(iconId);
    }

    private void setData() {
        app_name.setText(apkModel.getApp_name());
        // The version text gets a V prefix, so 2.1.0 becomes V2.1.0.
        app_version.setText("V" + apkModel.getApp_version_name());
        // app_size must be a decimal byte count; Long.parseLong throws NumberFormatException for
        // non-numeric text, which would abort construction.
        app_size.setText(AppUtils.convertFileSize(Long.parseLong(apkModel.getApp_size())));
        app_describe.setText(mContext.getString(R.string.version_desc) + apkModel.getApp_upgrage_desc());
    }

    private void setListener() {
        tv_ignore.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tvRetry.setOnClickListener(this);
        if (isShowClose) {
            findViewById(R.id.iv_close).setOnClickListener(this);
        }
    }

    private void initView() {
        icon = findViewById(R.id.app_icon);
        layout_progress = findViewById(R.id.layout_progress);
        layout_update = findViewById(R.id.layout_update);
        app_name = findViewById(R.id.app_name);
        app_version = findViewById(R.id.tv_version);
        app_size = findViewById(R.id.tv_size);
        app_describe = findViewById(R.id.tv_describe);
        tv_ignore = findViewById(R.id.tv_ignore);
        tv_update = findViewById(R.id.tv_update);
        tv_progress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress);
        tvFailed = findViewById(R.id.tv_update_failed);
        tvRetry = findViewById(R.id.retry);
        scrollView = findViewById(R.id.scroll);
        tvBuildTime = findViewById(R.id.tv_build_time);

        Log.e("UpdateDialog", "folder==" + folder);
        FileUtils.createFileDir(folder);
    }

    @Override
    protected void onTouchOutside() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ignore) {
            dismiss();
        } else if (v.getId() == R.id.tv_update) {
            // Without a network only a toast is shown, and the update panel stays visible.
            if (PublicUtils.isNetworkAvalible(mContext)) {
                download(apkModel.getUrl());
                layout_update.setVisibility(View.GONE);
                layout_progress.setVisibility(View.VISIBLE);
            } else {
                PublicUtils.showToast(mContext, R.string.toast_net_out);
            }
        } else if (v.getId() == R.id.retry) {
            if (PublicUtils.isNetworkAvalible(mContext)) {
                // Retry first hides the failure text and button, then follows the same path as
                // update.
                tvFailed.setVisibility(View.GONE);
                tvRetry.setVisibility(View.GONE);
                download(apkModel.getUrl());
                layout_update.setVisibility(View.GONE);
                layout_progress.setVisibility(View.VISIBLE);
            } else {
                PublicUtils.showToast(mContext, R.string.toast_net_out);
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    private void download(final String url) {
        // AppUtils.getFileName runs on a background thread; onPostExecute then starts the Aria
        // task on the main thread.
        new AsyncTask<Void, String, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                String fileName = AppUtils.getFileName(url);
                return fileName;
            }

            @Override
            protected void onPostExecute(String fileName) {
                downloadFile(url, fileName);
                super.onPostExecute(fileName);
            }
        }.execute();
    }

    private void downloadFile(String url, String fileName) {
        mFileName = fileName;
        // Files go to the app-specific external Downloads directory, which is created if it is
        // missing.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // For example, a directory ending in files/Download and the file name app.apk give
        // files/Download/app.apk.
        String fullPath = dir.getAbsolutePath() + "/" + mFileName;
        Log.e("wzpdebug", "wzp download file 2222 fullpath = " + fullPath);
        Log.e("wzpdebug", "wzp debug 000000000000000000000 downloadFile fullpath = " + folder + File.separator + mFileName + "url = " + url);
        // Progress, failure and completion for this task come back through the callbacks below.
        Aria.download(this)
                .load(url)
                .setFilePath(fullPath)
                .create();
    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {

    }

    @Override
    public void onTaskStop(DownloadTask task) {

    }

    @Override
    public void onTaskCancel(DownloadTask task) {

    }

    /**
     * Hides the progress area and the scroll view and shows the failure text with the retry
     * button, whose click calls download again.
     */
    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        Log.e("wzpdebug", "wzp debug 11111111111111 onTaskFail = " + e);
        PublicUtils.print("download", "onTaskFail = ");
        tvFailed.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.VISIBLE);
        layout_progress.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onTaskComplete(final DownloadTask task) {
        // Progress is set to full on completion, whatever the last running value was.
        progressBar.setProgress(100);
        tv_progress.setText("100%");
        Log.e("wzpdebug", "wzp debug 2222222222222222222 onTaskComplete = " + task.getFilePath());
        // The MD5 is computed off the main thread so that hashing the whole file does not block
        // the UI; its result is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("wzpdebug", "wzp debug 2222222222222222222 onTaskComplete md5 = " + FileUtils.getFileMD5(new File(task.getFilePath())));
                // Posting through a view returns to the main thread, where dismiss() and the
                // listener callback run; the listener receives the downloaded file's path.
                tv_update.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("wzpdebug", "wzp debug 2222222222222222222 installApk path = " + task.getFilePath());
                        dismiss();
                        if (mOnInstallListener != null)
                            mOnInstallListener.onInstallListener(task.getFilePath());
                    }
                });
            }
        }).start();
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // Only the task whose key equals the model's URL updates the bar; getPercent is used
        // directly as a value from 0 to 100, so 42 shows 42%.
        if (task.getKey().equals(apkModel.getUrl())) {
            Log.e("wzpdebug", "wzp debug 333333333333333 onTaskRunning prog = " + task.getPercent());
            progressBar.setProgress(task.getPercent());
            tv_progress.setText(task.getPercent() + "%");
        }
    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    @Override
    public void onPre(DownloadTask task) {

    }

    /**
     * From Android O an app needs the unknown-sources grant; without it, this method only opens
     * the settings page and does not install, so the caller must call it again after the user
     * allows it.
     */
    public void installApk(Context context, String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {//有权限
                PublicUtils.installApk(mContext, filePath);
            } else {//没有权限
                //请求安装未知应用来源的权限
                startInstallPermissionSettingActivity();
            }
        } else {

            PublicUtils.installApk(mContext, filePath);
        }
    }

    public void startInstallPermissionSettingActivity() {
        // The package: URI makes the settings screen open on this app's own entry.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        mContext.startActivity(intent);
    }

    /**
     * Returns null when the file does not exist, so callers must check the result before starting
     * the intent.
     */
    public Intent getInstallAppIntent(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = getUriForFile(file);
        //7.0增加权限
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N the receiving installer needs a temporary grant to read the content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The APK MIME type makes the system route the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }


    public Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
