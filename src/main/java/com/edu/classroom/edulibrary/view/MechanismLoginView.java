/*
 * Builds a login panel that is not itself a View: getView returns the inflated layout for the
 * caller to attach. Type 0 shows the teacher panel and any other value shows the student panel.
 * Tapping a panel opens a dropdown with one organisation name. Tapping login starts the EduOauth
 * H5 flow, and a successful result's openId is posted to the organisation login endpoint. A 200
 * reply is handed to the listener; any other code shows a toast or dialog and logs the OAuth
 * session out.
 */
package com.edu.classroom.edulibrary.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.dialog.MechanismListPop;
import com.edu.classroom.edulibrary.dialog.SuperDialog;
import com.edu.classroom.edulibrary.net.EduHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.iflytek.oauth.EduOauth;
import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.IUIListener;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MechanismLoginView implements View.OnClickListener {
    private Activity mContext;
    private SuperDialog knowDialog;
    private View mView;
    private TextView mTvTea;
    private ConstraintLayout homeLayout;
    private TextView mTvStu;
    private String deviceSn;
    private MechanismLoginListener mListener;
    private int mType;

    public MechanismLoginView(Activity context,int type) {
        mContext = context;
        mType=type;
        mView = LayoutInflater.from(context).inflate(R.layout.mechanism_login_layout, null);
        ConstraintLayout teaLayout = mView.findViewById(R.id.tea_layout);
        ConstraintLayout stuLayout = mView.findViewById(R.id.stu_layout);
        homeLayout = mView.findViewById(R.id.homelayout);
        mTvStu = mView.findViewById(R.id.stu_tv_jigou);
        mTvTea = mView.findViewById(R.id.tv_jigou);
        // Only one of the two panels is visible, but both get this click handler; any click that
        // is not on go_login opens the dropdown.
        if (type==0){
            teaLayout.setVisibility(View.VISIBLE);
            stuLayout.setVisibility(View.GONE);
        }else {
            teaLayout.setVisibility(View.GONE);
            stuLayout.setVisibility(View.VISIBLE);
        }

        teaLayout.setOnClickListener(this);
        stuLayout.setOnClickListener(this);
        mView.findViewById(R.id.go_login).setOnClickListener(this);
    }

    public void setDeviceSn(String deviceSn){
        this.deviceSn=deviceSn;
    }
    public View getView() {
        return mView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.go_login){
            loginH5();
            // onMechanismClick fires as soon as the H5 login is started, before any login result
            // exists.
            if (mListener!=null){
                mListener.onMechanismClick();
            }
        }else {
            List<String> datas=new ArrayList<>();
            datas.add(mContext.getString(R.string.anhui_edu_cloud));
            MechanismListPop mAreaPop=new MechanismListPop(mContext,datas);
            // The horizontal dropdown offset depends on which panel is shown: -10 for teacher and
            // 23 for student.
            int x=0;
            if (mType==0){
                x=-10;
            }else {
                x=23;
            }
            mAreaPop.showAsDropDown(view, x,0);
        }
    }

    private void loginH5() {
        try {
            EduOauth.getInstance().loginH5(mContext, new IUIListener() {
                @Override
                public void onLoginComplete(String result) {
                    PublicUtils.print("loginH5","onLoginComplete == "+result);
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        String code=jsonObject.optString("code");
                        // Only code "1" continues. Its "data" field is taken as the openId, and
                        // any other code is ignored.
                        if (code.equals("1")){
                            String openId=jsonObject.optString("data");
                            mechanismLogin(openId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoginFailed(String result) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void mechanismLogin(String openId){
        // loginType is "1" for the teacher panel and "2" for the student panel.
        String loginType= mType==0?"1":"2";
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("openId", openId);
        jsonObject.put("loginType", loginType);
        // An empty device serial is replaced with "a", and the replacement is stored back into the
        // field.
        if (TextUtils.isEmpty(deviceSn)||deviceSn==null){
            deviceSn="a";
        }
        jsonObject.put("deviceId",deviceSn);
        jsonObject.put("platformCode","12");
        JSONObject json = new JSONObject(jsonObject);

        EduHttpUtil.postRequest("/user/edu/cloud/organ/login", json.toString(), new StringCallback(mContext, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                PublicUtils.print("login", "body == " + response.body());
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int code=jsonObject.optInt("code");
                    // Code 1004 shows the wrong-account toast. Codes other than 1004 and 200 show
                    // the platform-login dialog; both paths log out.
                    if (1004==code){
                        PublicUtils.showToast(mContext, R.string.wrong_account_or_password);
                        logout();
                    }else if (200==code){
                        if (mListener != null)
                            mListener.onMechanismLogin(response.body());
                    }else {
                        // The dialog is created once and reused; it is shown again only when it is
                        // not already visible.
                        if (knowDialog == null) {
                            knowDialog = new SuperDialog(mContext);
                            knowDialog.setShowType(SuperDialog.TYPE_KNOW);
                            knowDialog.setConnectString(mContext.getString(R.string.please_to_yun_platform_login));
                        }
                        if (!knowDialog.isShowing()) {
                            knowDialog.show();
                        }
                        logout();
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

            }
        }));
    }
    /**
     * Ends the EduOauth session and ignores the result.
     */
    private void logout(){
        EduOauth.getInstance().logout(new IRequestListener() {
            @Override
            public void onResponse(String result) {

            }

            @Override
            public void onError(String result) {

            }
        });
    }

    public void setOnMechanismLoginListener(MechanismLoginListener listener) {
        mListener = listener;
    }
    public interface MechanismLoginListener {
        void onMechanismLogin(String body);
        void onMechanismClick();
    }
}
