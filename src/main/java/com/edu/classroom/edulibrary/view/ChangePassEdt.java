package com.edu.classroom.edulibrary.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.classroom.edulibrary.R;

/**
 * 修改密码的一行：标题、密码输入框(R.id.edt_info)和错误提示
 */
public class ChangePassEdt extends LinearLayout {
    private TextView tvError;

    public ChangePassEdt(Context context, String title, String hint) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_change_pass_edt, this, true);
        ((TextView) findViewById(R.id.tv_pass_title)).setText(title);
        ((ClearEditText) findViewById(R.id.edt_info)).setHint(hint);
        tvError = findViewById(R.id.tv_pass_error);
    }

    public void setErrorText(String text) {
        tvError.setText(text);
    }

    public void showError(boolean isShow) {
        tvError.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
