/*
 * Shows a prompt that cannot be cancelled, offering to install the APK at a given path. The
 * confirm button dismisses the dialog and then passes the stored context and path to
 * ControlUtils.installApk, while the close button only dismisses.
 */
package com.edu.wx.centralcontrol.dialog;

import android.content.Context;
import android.view.View;

import com.edu.classroom.edulibrary.dialog.BaseDialog;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.util.ControlUtils;

public class TipsUpdateDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private String mApkPath;

    public TipsUpdateDialog(Context context,String apkPath) {
        super(context);
        mContext = context;
        mApkPath = apkPath;
        setContentView(R.layout.tips_update_layout);
        setCanceledOnTouchOutside(false);
        // Back presses and the platform's outside-tap cancel are both off, which leaves the two
        // buttons and the hook below as the ways to close.
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.popup_anim);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);
    }

    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close){
            dismiss();
        }else if (v.getId() == R.id.btnOk){
            // Dismissing first means the dialog is gone whatever installApk then does.
            dismiss();
            ControlUtils.installApk(mContext,mApkPath);
        }
    }
}
