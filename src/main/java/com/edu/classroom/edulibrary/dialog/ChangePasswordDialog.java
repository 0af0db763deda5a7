/*
 * Dialog for changing a password, with rows for the old, new and confirmed password built from
 * ChangePassEdt and added to ll_edt_pass. A shared TextWatcher enables the submit button only
 * while all three fields are non-empty after trimming. On submit, the dialog checks the new
 * password rule, that the confirmation matches, and that the old password matches the stored one,
 * marking every failing row. Only when all checks pass does it post JSON to
 * /user/user/updatePassword with the access token. The response code is stored in a field:
 * onSucceed handles the error codes, and onFinish reports success to ChangeListener and closes the
 * dialog.
 */
package com.edu.classroom.edulibrary.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.net.EduHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.classroom.edulibrary.view.ChangePassEdt;
import com.edu.classroom.edulibrary.view.ClearEditText;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码dialog
 */
public class ChangePasswordDialog extends SuperDialog implements View.OnClickListener {
    private Context context;

    private View dialogView;

    private ClearEditText edtOld;
    private ClearEditText edtNew;
    private ClearEditText edtConfirm;
    private TextView tvChangePass;

    private ChangePassEdt inOldPass,inNewPass,inConfirmPass;

    private ChangeListener changeListener;

    private String uid;
    private String oldUserPass;
    private String accessToken;
    /**
     * Response code written in onSucceed and read in onFinish, which relies on onSucceed having
     * run first. It starts at 0, so a call that never succeeds does not report success.
     */
    private int code = 0;

    public ChangePasswordDialog(Context context, String uid, String oldUserPass, String accessToken) {
        super(context);
        this.context = context;
        this.uid = uid;
        this.oldUserPass = oldUserPass;
        this.accessToken = accessToken;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDialog must run first, because initView looks up views inside the content view that
        // initDialog sets.
        initDialog();
        initView();
    }

    private void initDialog() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null);
        setContentView(dialogView);
        // A transparent window background lets the layout's own background shape show without the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside does nothing, so the dialog closes only through the close or cancel
        // controls or after a change.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        dialogView.findViewById(R.id.imv_close).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel_change_pass).setOnClickListener(this);
        //密码
        LinearLayout llEdtPass = findViewById(R.id.ll_edt_pass);
        tvChangePass = findViewById(R.id.tv_change_pass);
        tvChangePass.setOnClickListener(this);

        //旧密码
        inOldPass = new ChangePassEdt(context, context.getResources().getString(R.string.old_password), context.getResources().getString(R.string.hint_old_password));
        inOldPass.setErrorText(context.getResources().getString(R.string.old_not_same));
        // Each row inflates its own edt_info view, so the lookup is scoped to that row to keep the
        // three identical ids apart.
        edtOld = inOldPass.findViewById(R.id.edt_info);
        edtOld.addTextChangedListener(textWatcher);
        llEdtPass.addView(inOldPass);

        //新密码
        inNewPass = new ChangePassEdt(context, context.getResources().getString(R.string.new_password), context.getResources().getString(R.string.hint_password_rule));
        inNewPass.setErrorText(context.getResources().getString(R.string.hint_password_rule));
        edtNew = inNewPass.findViewById(R.id.edt_info);
        edtNew.addTextChangedListener(textWatcher);
        llEdtPass.addView(inNewPass);

        //确认新密码
        inConfirmPass = new ChangePassEdt(context, context.getResources().getString(R.string.confirm_new_password), context.getResources().getString(R.string.hint_confirm_new_password));
        inConfirmPass.setErrorText(context.getResources().getString(R.string.new_not_same));
        edtConfirm = inConfirmPass.findViewById(R.id.edt_info);
        edtConfirm.setHint(context.getResources().getString(R.string.hint_confirm_new_password));
        edtConfirm.addTextChangedListener(textWatcher);
        llEdtPass.addView(inConfirmPass);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_change_pass) {
            isPasswordOk();

        } else if (i == R.id.tv_cancel_change_pass||v.getId() == R.id.imv_close) {
            cancel();
        }

    }

    // 监听密码中间状态
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any keystroke in any of the three fields re-evaluates whether submit is enabled.
            monitorEvent();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 监听事件
     */
    private void monitorEvent() {
        String pass_new = edtNew.getText().toString().trim();
        String oldPass = edtOld.getText().toString().trim();
        String confirmPass = edtConfirm.getText().toString().trim();
        // Example: a new password of only spaces trims to length 0, so the button stays disabled.
        if (pass_new.length() > 0 && oldPass.length() > 0 && confirmPass.length() > 0) {
            tvChangePass.setEnabled(true);
        } else {
            tvChangePass.setEnabled(false);
        }
    }
    /**
     * 判断密码是否符合规则，符合则提交修改
     */
    private void isPasswordOk() {

        String oldPass = edtOld.getText().toString().trim();
        String pass_new = edtNew.getText().toString().trim();
        String confirmPass = edtConfirm.getText().toString().trim();

        // Clears earlier errors first, so only the failures of this attempt are shown.
        inNewPass.showError(false);
        inConfirmPass.showError(false);
        inOldPass.showError(false);

        // Every check runs rather than stopping at the first failure, so several rows can show
        // errors at once.
        boolean isOk = true;

        if (!PublicUtils.isPassword(pass_new)){
            inNewPass.showError(true);
            isOk = false;
        }

        if (!pass_new.equals(confirmPass)){
            inConfirmPass.showError(true);
            isOk = false;
        }

        // With no stored old password the local check is skipped, and a wrong old password is left
        // to the server, which answers with code 1002.
        if (!TextUtils.isEmpty(oldUserPass)){
            if (!oldPass.equals(oldUserPass)){
                inOldPass.showError(true);
                isOk = false;
            }
        }

        if (isOk){
            changePass(oldPass,pass_new,confirmPass);
        }

    }

    /**
     * 修改密码
     */
    private void changePass(String oldPass, String pass_new, String confirmPass) {
        // JSONObject.quote escapes quotes and backslashes, so any typed characters embed as valid
        // JSON strings. The confirmation is not sent.
        final String postParams = "{"
                + "\"newPassword\"" + ":" + JSONObject.quote(pass_new) + ","
                + "\"oldPassword\"" + ":" + JSONObject.quote(oldPass) + ","
                + "\"uuid\"" + ":" + JSONObject.quote(uid)
                + "}";
        PublicUtils.print("lhNewApp","修改密码参数：uuid="+uid);
        EduHttpUtil.postRequest
                (
                        "/user/user/updatePassword",
                        accessToken,
                        postParams,
                        new StringCallback
                                (
                                        context,
                                        true,
                                        new SimpleHttpListener<String>() {
                                            @Override
                                            public void onSucceed(Response<String> response) {
                                                PublicUtils.print("changePassword", response.body());
                                                String result = response.body();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    // optInt yields 0 when the body has no code field,
                                                    // which matches none of the branches below except
                                                    // the toast.
                                                    code = jsonObject.optInt("code");
                                                    String msg = jsonObject.optString("msg");
                                                    // Code 200 is deliberately not handled here; success
                                                    // is reported in onFinish.
                                                    if (code != 200) {
                                                        if (code == 1002){
                                                            //旧密码错误
                                                            inOldPass.showError(true);
                                                        }else if(code==403){
                                                            // On 403 the dialog only closes when a listener is
                                                            // set to react to the bad token.
                                                            if (changeListener!=null){
                                                                changeListener.onTokenWrong();
                                                                cancel();
                                                            }
                                                        }else {
                                                            PublicUtils.showToast(context, msg);
                                                        }
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Closes the dialog only when a listener exists to
                                                // receive the new password.
                                                if (code == 200){
                                                    if (changeListener!=null){
                                                        changeListener.changePassSuccess(pass_new);
                                                        cancel();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailed(Response<String> response) {
                                            }

                                            @Override
                                            public void onNetWorkError() {
                                                // A network error shows a toast and leaves the
                                                // dialog open, so the user can retry.
                                                PublicUtils.showToast(context, context.getResources().getString(R.string.toast_net_out));
                                            }
                                        }
                                )
                );
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * dialog回调
     */
    public interface ChangeListener{
        void changePassSuccess(String newPass);
        void onTokenWrong();
    }
}
