/*
 * A loading dialog built with a fluent Builder. Each setter stores one option and returns the same
 * builder. create() inflates the loading_dialog layout, shows or hides its message view, and
 * applies the cancel flags to a new dialog that uses MyDialogStyle.
 */
package com.edu.centralcontrol.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;

public class LoadingNetDialog extends Dialog {
    public LoadingNetDialog(Context context) {
        super(context);
    }

    public LoadingNetDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * The defaults show the message, and neither the back key nor a touch outside cancels the
     * dialog. create() can be called more than once, and each call returns a new dialog built from
     * the current settings.
     */
    public static class Builder {
        private Context context;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingNetDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A null parent is passed because the dialog window becomes the parent once
            // setContentView runs below.
            View view = inflater.inflate(R.layout.loading_dialog, null);
            LoadingNetDialog loadingNetDialog = new LoadingNetDialog(context, R.style.MyDialogStyle);
            TextView msgText = (TextView) view.findViewById(R.id.tipTextView);
            // The message is shown only when isShowMessage is true. It is set even when setMessage
            // was never called. When hidden, GONE removes the view from the layout so it takes no
            // space.
            if (isShowMessage) {
                msgText.setText(message);
                msgText.setVisibility(View.VISIBLE);
            } else {
                msgText.setVisibility(View.GONE);
            }
            loadingNetDialog.setContentView(view);
            // The two flags are independent. setCancelable(false) with setCancelOutside(true)
            // still lets an outside touch dismiss the dialog.
            loadingNetDialog.setCancelable(isCancelable);
            loadingNetDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingNetDialog;
        }
    }
}
