/*
 * Shows version text and lets the user ask a server whether a newer APK exists. The update button
 * checks connectivity, then sends a request carrying the package name as appid and the tenant id
 * read from shared preferences at construction. A reply with code 1, hasUpdate true and a version
 * that passes AppUtils.isNeedUpdate becomes an ApkModel handed to the listener as a non-forced
 * update, and the dialog then closes. Other replies and a lost network show a toast, a failed
 * request shows nothing, and malformed JSON only prints a stack trace.
 */
package com.edu.wx.centralcontrol.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.edu.classroom.edulibrary.dialog.BaseDialog;
import com.edu.classroom.edulibrary.entity.ApkModel;
import com.edu.classroom.edulibrary.entity.UpdateInfo;
import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.AppUtils;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.classroom.edulibrary.util.SharedPrefUtil;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.util.Constants;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Receives the found update. When it is null the update is dropped, yet the dialog still
     * closes.
     */
    private OnUpdateListener mListener;
    private TextView tvVersion,tvTime;
    /**
     * Read once at construction. It is null if never stored and is passed to the request as it is.
     */
    private String tenantId;

    public VersionUpdateDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.version_update_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.popup_anim);

        tvVersion = findViewById(R.id.tv_version_info);

        tvTime = findViewById(R.id.tv_version_time);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btnUpdate).setOnClickListener(this);

        // The version and time shown are fixed text, not read from the installed package.
        tvVersion.setText(mContext.getString(R.string.current_version)+"   V3.0.4");
        tvTime.setText("2026/01/29   14:18:25");
        tenantId = new SharedPrefUtil(mContext, Constants.SP_NAME).getString(Constants.SP_TENANT_ID, null);
    }

    // Touches outside the dialog are ignored
    @Override
    protected void onTouchOutside() {
    }

    @Override
    public void onClick(View v) {
        // Any click other than close is treated as the update button, since only these two views
        // have this listener.
        if (v.getId() == R.id.iv_close){
            dismiss();
        }else {
            // When offline, no request is made and a toast explains why.
            if (PublicUtils.isNetworkAvalible(mContext)) {
                checkUpdate();
            } else {
                PublicUtils.showToast(mContext, R.string.toast_net_out);
            }
        }
    }

    private void checkUpdate(){
        // Each form field maps to an array of values; appid carries this app's package name.
        Map<String, String[]> formMap = new HashMap<>();
        formMap.put("appid",new String[]{mContext.getPackageName()});
        EnHttpUtil.getRequest(Constants.GET_APP_UPDATE_VERSION, "", tenantId, formMap, new StringCallback(mContext, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                Log.e("checkUpdate","BODY = "+response.body());
                try {
                    JSONObject json = new JSONObject(response.body());
                    // optInt gives 0 when code is missing or not numeric, which leads to the else
                    // branch. That branch toasts msg, which is an empty string when absent.
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    if (code == 1){
                        // If code is 1 but data is absent or not an object, the next line throws a
                        // JSONException, which the catch below handles.
                        JSONObject data = json.getJSONObject("data");
                        // optBoolean gives false when hasUpdate is absent, and that is reported to
                        // the user as already being on the newest version.
                        boolean hasUpdate = data.optBoolean("hasUpdate");
                        if (hasUpdate){
                            String appVersion = data.optString("appVersion");
                            // Even when hasUpdate is true, the server's version must pass
                            // AppUtils.isNeedUpdate; otherwise the user is told they already have
                            // the newest version.
                            if (AppUtils.isNeedUpdate(mContext, appVersion)) {
                                // Any field missing from data becomes an empty string in the model
                                // through optString, and appPath becomes the download URL.
                                ApkModel model = new ApkModel();
                                model.setApp_name(data.optString("appName"));
                                model.setUpdatetime(data.optString("createTime"));
                                model.setApp_size(data.optString("appSize"));
                                model.setApp_version_name(data.optString("appVersion"));
                                model.setApp_upgrage_desc(data.optString("appUpdateDesc"));
                                model.setUrl(data.optString("appPath"));
                                if (mListener != null){
                                    // false marks this update as not forced.
                                    mListener.onUpdateListener(model,false);
                                }
                                // The dialog closes even when no listener is set.
                                dismiss();
                            }else {
                                PublicUtils.showToast(mContext,R.string.already_is_new_version);
                            }
                        }else {
                            PublicUtils.showToast(mContext,R.string.already_is_new_version);
                        }
                    }else {
                        PublicUtils.showToast(mContext,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Response<String> response) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onNetWorkError() {
                PublicUtils.showToast(mContext, R.string.toast_net_out);
            }
        }));
    }

    private UpdateInfo getSelfInfo(){
        List<UpdateInfo> infos = AppUtils.getInstalledAppInfo(mContext);
        for (int i = 0; i < infos.size(); i++) {
            UpdateInfo info = infos.get(i);
            if (info.getPackagename().equals(mContext.getPackageName())){
                return info;
            }
        }
        return null;
    }

    /**
     * Replaces any earlier listener; passing null stops models from being delivered.
     */
    public void setOnUpdateListener(OnUpdateListener listener){
        mListener = listener;
    }

    /**
     * checkUpdate calls this only for an accepted update and always passes isForce as false.
     */
    public interface OnUpdateListener{
        void onUpdateListener(ApkModel model,boolean isForce);
    }
}
