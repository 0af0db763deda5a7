/*
 * Builds a themed loading dialog through a fluent Builder: the setters only record options, and
 * create() inflates the layout, fills or hides the tip text and applies the cancel flags to a new
 * dialog. By default the message is shown, and neither the back key nor a touch outside cancels
 * the dialog.
 */
package com.edu.classroom.edulibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu.classroom.edulibrary.R;

public class LoadingNetDialog extends Dialog {


    public LoadingNetDialog(Context context) {
        super(context);
    }

    public LoadingNetDialog(Context context, int themeId) {
        super(context, themeId);
    }

    public static class Builder {
        private Context context;//上下文对象
        private String message;//加载框中显示的提示内容
        private boolean isShowMessage = true;//是否显示提示内容
        private boolean isCancelable = false;//是否可以按返回键取消
        private boolean isCancelOutside = false;//是否可以取消

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置提示内容
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置是否显示提示内容
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * 设置是否可以用返回键取消
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 设置是否可以取消
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Each call inflates a fresh view and returns a new dialog, so one Builder can produce
         * several dialogs with the same settings.
         */
        public LoadingNetDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.loading_dialog, null);
            LoadingNetDialog loadingDialog = new LoadingNetDialog(context, R.style.MyDialogStyle);
            TextView tipText = (TextView) view.findViewById(R.id.tipTextView);//提示文字
            // When isShowMessage is false the tip view is GONE, so it takes no space and the
            // message value is ignored.
            if (isShowMessage) {
                tipText.setText(message);
                tipText.setVisibility(View.VISIBLE);
            } else {
                tipText.setVisibility(View.GONE);
            }
            loadingDialog.setContentView(view);
            // setCancelable controls the back key; setCanceledOnTouchOutside controls touches
            // outside the window.
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }

    }

}
