/*
 * Wraps a sign-on flow on Android behind one process-wide instance, which registInstance must
 * create before getInstance or any other call. A login first tries the most recently saved ticket
 * (TGT) from the encrypted local User table. It refreshes that ticket on the server, validates it,
 * and saves it again. If no ticket is stored, or either request fails, it opens AuthActivity for
 * an interactive login. Logout ends the ticket on the server and then drops all stored users.
 * Results reach callers through IRequestListener and IUIListener.
 */
package com.iflytek.oauth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.iflytek.oauth.activity.AuthActivity;
import com.iflytek.oauth.api.LocalDataSource;
import com.iflytek.oauth.api.RemoteDataSource;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.db.DBCipherHelper;
import com.iflytek.oauth.log.Logger;
import com.iflytek.oauth.model.User;
import com.iflytek.oauth.receiver.LoginReceiver;

import java.util.Objects;

public class EduOauth {
    /**
     * Used for receiver registration, storage and requests for as long as the singleton lives; the
     * registInstance Javadoc documents it as the application context.
     */
    private Context context;
    /**
     * Sent as appkey when a ticket is validated, and kept exactly as passed even when empty.
     * Constant.APPKEY, by contrast, is only overwritten by a non-empty value.
     */
    private String appKey;
    private String themeType;
    private static EduOauth eduOauth;
    private IUIListener loginUiListener;
    /**
     * The LoginReceiver currently registered on context. It is null before the first interactive
     * login, and loginH5 unregisters it before replacing it.
     */
    private LoginReceiver loginReceiver;

    private EduOauth(Context context, String appKey, String passport, String themeType) {
        this.context = context;
        this.appKey = appKey;
        this.themeType = themeType;

        // An empty passport, appKey or themeType leaves the existing Constant value in place, so
        // these global settings change only for non-empty arguments.
        if (!TextUtils.isEmpty(passport)) {
            Constant.PASSPORT = passport;
        }

        if (!TextUtils.isEmpty(appKey)) {
            Constant.APPKEY = appKey;
        }
        if (!TextUtils.isEmpty(themeType)) {
            Constant.themeType = themeType;
        }

        // Opens the encrypted database db_eduoauth at version 1 and makes sure the User table
        // exists. LocalDataSource calls DBCipherHelper.getInstance, so this must run before any
        // ticket is read or saved.
        DBCipherHelper.registInstance(context, "db_eduoauth", 1);
        DBCipherHelper.getInstance().createTableIfNotExist(User.class);
    }

    /**
     * 检测AndroidManifest的配置
     *
     * @param activity 调用者
     */
    private boolean check(Activity activity) {
        // Looks up AuthActivity in the caller's package. The method returns true if it is found;
        // otherwise it logs a sample manifest declaration and throws.
        try {
            ComponentName cn = new ComponentName(activity.getPackageName(), "com.iflytek.oauth.activity.AuthActivity");
            activity.getPackageManager().getActivityInfo(cn, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.iflytek.oauth.AuthActivity"
                    + "没有在AndroidManifest.xml中检测到com.iflytek.oauth.AuthActivity,请加上com.iflytek.oauth.AuthActivity" +
                    "\n配置示例如下: \n" +
                    "<activity\n" +
                    "     android:name=\"com.iflytek.oauth.AuthActivity\"\n" +
                    "     android:noHistory=\"true\"\n" +
                    "     android:launchMode=\"singleTask\">\n" +
                    "<intent-filter>\n" +
                    " <action android:name=\"android.intent.action.VIEW\" />\n" +
                    "    <category android:name=\"android.intent.category.DEFAULT\" />\n" +
                    " <category android:name=\"android.intent.category.BROWSABLE\" />\n" +
                    " </intent-filter>\n" +
                    "</activity>");
            throw new NullPointerException("manifest配置错误，请按照接入文档，在manifest中正确配置AuthActivity");
        }
    }

    public String getLocalTGT(String account) {
        // An empty account returns "" without calling readTGT, which would otherwise fall back to
        // the most recently updated user.
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        // readTGT returns a new empty User when no row matches, so an unknown account does not
        // throw here.
        User oauthUser = LocalDataSource.readTGT(context,account);
        return oauthUser.getTgt();
    }

    public String getLoginName() {
        // Reads the most recently updated stored user, or a new empty User when none is stored.
        User user = getRecentUser();
        return user.getLoginName();
    }

    private User getRecentUser() {
        User user = LocalDataSource.readTGT(context,"");//默认查最近的一个tgt
        return user;
    }

    private void autoLogin(final IRequestListener requestListener) {
        // The ticket read here is the one saved again on success. A successful refresh and
        // validation therefore keeps the same stored ticket and only gives it a new updateTime.
        final User user = getRecentUser();
        refreshTicketGrantingTicket(user.getLoginName(),user.getTgt(), "",
                new IRequestListener() {
            @Override
            public void onResponse(String result) {
                // Validation starts only after the refresh succeeds, and its response, not the
                // refresh response, becomes the caller's result.
                getUserIdByTGT(user.getTgt(), new IRequestListener() {
                    @Override
                    public void onResponse(String result) {
                        // Saving happens before the caller is notified, so code in onResponse
                        // already sees this account as the most recent one.
                        LocalDataSource.saveTGT(context, user.getLoginName(), user.getTgt());
                        requestListener.onResponse(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        requestListener.onError(errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                requestListener.onError(errorMsg);
            }
        });

    }

    /**
     * Throws NullPointerException with setup instructions if registInstance has not run yet.
     */
    public static EduOauth getInstance() {
        Objects.requireNonNull(eduOauth, "您还没有注册SDK单例，在使用SDK前，请先在APPlication中调用" +
                "registInstance接口");
        return eduOauth;
    }

    /**
     * 初始化单例，此方法在整个生命周期内只需调用一次
     *
     * @param context   应用上下文
     * @param appKey    开发者的appKey
     * @param passport  单点登录服务地址，为空时不修改
     * @param themeType webview标题栏类型，为空时不修改
     */
    public static EduOauth registInstance(Context context, String appKey, String passport, String themeType) {
        // Double-checked locking: only the first call builds the instance. Later calls ignore
        // their arguments and return the existing one, so the Constant values and the database are
        // set up once.
        if (eduOauth == null) {
            synchronized (EduOauth.class) {
                if (eduOauth == null) {
                    eduOauth = new EduOauth(context, appKey, passport,themeType);
                }
            }
        }
        return eduOauth;
    }

    public void loginH5(Activity activity, final IUIListener uiListener) {
        final User user = getRecentUser();
        String tgt = user.getTgt();
        // A stored non-empty ticket is tried silently first; AuthActivity is shown only when there
        // is none.
        if (!TextUtils.isEmpty(tgt)) {
            autoLogin(new IRequestListener() {
                @Override
                public void onResponse(String result) {
                    uiListener.onLoginComplete(result);
                }

                @Override
                public void onError(String errorMsg) {
                    // The failure is reported before the fallback, so the same uiListener can
                    // receive onLoginFailed and then, from the interactive login, onLoginComplete.
                    uiListener.onLoginFailed(errorMsg);
                    // Blanking the ticket also gives this record the newest updateTime. The
                    // recursive loginH5 then reads an empty ticket and takes the interactive
                    // branch instead of retrying automatic login.
                    LocalDataSource.saveTGT(context, user.getLoginName(), "");
                    loginH5(activity, uiListener);
                }
            });
        } else {

            // Each pass through this branch replaces the LoginReceiver, registered on the SDK's
            // context; AuthActivity's result arrives through the "ACTION_LOGIN_COMPLETE" broadcast.
            loginUiListener = uiListener;

            // Unregistering the previous receiver keeps only one registered, so an earlier
            // listener does not also receive the next broadcast.
            if (loginReceiver != null) {
                context.unregisterReceiver(loginReceiver);
            }
            loginReceiver = new LoginReceiver(loginUiListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_LOGIN_COMPLETE");
            // The receiver is registered before the activity starts, so a broadcast sent from
            // AuthActivity always has a listener.
            context.registerReceiver(loginReceiver, filter);

            if (check(activity)) {
                Intent intent = new Intent(context, AuthActivity.class);
                activity.startActivity(intent);
            }
        }
    }


    public void logout(final IRequestListener requestListener) {
        // With no stored ticket there is nothing to end on the server. The listener gets an empty
        // success, and local data is left untouched.
        String tgt = getRecentUser().getTgt();
        if (TextUtils.isEmpty(tgt)) {
            if (requestListener != null) {
                requestListener.onResponse("");
            }
            return;
        }
        RemoteDataSource.logout(context, tgt, new IRequestListener() {
            @Override
            public void onResponse(String result) {
                if (requestListener != null) {
                    requestListener.onResponse(result);
                }
                // Local users are dropped only after the server confirms logout and the listener
                // has run; on error, every stored ticket stays.
                LocalDataSource.deleteUser(context);
            }

            @Override
            public void onError(String errorMsg) {
                if (requestListener != null) {
                    requestListener.onError(errorMsg);
                }
            }
        });


    }



    /**
     * Forwards each callback of RemoteDataSource.refreshTicketGrantingTicket to requestListener
     * unchanged.
     */
    private void refreshTicketGrantingTicket(String account,String tgt, String deviceId, final IRequestListener requestListener) {
        RemoteDataSource.refreshTicketGrantingTicket(context, account,tgt, deviceId, new IRequestListener() {
            @Override
            public void onResponse(String result) {
                requestListener.onResponse(result);
            }

            @Override
            public void onError(String errorMsg) {
                requestListener.onError(errorMsg);
            }
        });
    }

    private void getUserIdByTGT(String tgt, IRequestListener listener) {
        // Uses the appKey given at registration, which goes out as the appkey query parameter of
        // validateTgt.
        RemoteDataSource.getUserIdByTGT(context, appKey, tgt, listener);

    }


}
