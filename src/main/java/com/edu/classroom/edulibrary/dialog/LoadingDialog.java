/*
 * Shows a loading dialog with one line of text on a transparent background. Its view is built in
 * onCreate, so the text can be set before or after the first show. Dismissal goes through one
 * dismiss listener, which passes the event on to the caller's OnMyDismissListener unless
 * dismiss(false) has turned that off.
 */
package com.edu.classroom.edulibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu.classroom.edulibrary.R;

public class LoadingDialog extends BaseDialog{
    private OnMyDismissListener onMyDismissListener;
    /**
     * Cleared by dismiss(false) and never set back to true here, so once it is off, later
     * dismissals also skip the callback.
     */
    private boolean isNeedCallback = true;
    private String loadingText;
    private Context context;
    private View dialogView;
    private TextView tvLoading;

    public LoadingDialog(Context context, String text) {
        super(context, R.style.dialog_super);
        this.context = context;
        this.loadingText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
    }

    private void initDialog() {
        // Runs from onCreate, so tvLoading stays null until the dialog is first shown; the text
        // saved in loadingText is applied at that point.
        dialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog1, null);
        tvLoading = dialogView.findViewById(R.id.tv_loading);
        tvLoading.setText(loadingText);
        setContentView(dialogView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(onMyDismissListener != null && isNeedCallback) {
                    onMyDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    public void setContentText (String text) {
        loadingText = text;
        // Before the first show the view does not exist yet; initDialog picks up the saved
        // loadingText later.
        if (tvLoading != null) {
            tvLoading.setText(text);
        }
    }

    @Override
    protected void onTouchOutside() {

    }

    public void dismiss(boolean isNeedCallback) {
        this.isNeedCallback = isNeedCallback;
        dismiss();
    }

    public void setTouchOutside (boolean outside) {
        setCanceledOnTouchOutside(outside);
    }

    public void setOnMyDismissListener (OnMyDismissListener listener) {
        this.onMyDismissListener = listener;
    }

    public interface OnMyDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
