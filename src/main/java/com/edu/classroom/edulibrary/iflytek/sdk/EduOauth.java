/*
 * Wraps a ticket-based login flow around one process-wide instance. registInstance builds that
 * instance, copies non-empty settings into shared Constant fields and creates the user table,
 * while getInstance only returns what was registered. loginH5 first tries the most recent user's
 * cached ticket-granting ticket through a remote refresh and a user-id lookup. If that fails, it
 * blanks the ticket and starts AuthActivity, whose result comes back through a broadcast receiver.
 * logout revokes the ticket remotely and deletes the local user on success, and unRegisterInstance
 * drops the instance and releases the database helper.
 */
package com.edu.classroom.edulibrary.iflytek.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.IUIListener;
import com.iflytek.oauth.api.LocalDataSource;
import com.iflytek.oauth.api.RemoteDataSource;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.db.DBCipherHelper;
import com.iflytek.oauth.log.Logger;
import com.iflytek.oauth.model.User;
import com.iflytek.oauth.receiver.LoginReceiver;

public class EduOauth {
    /**
     * Used for every local store read, remote call and receiver registration, so it must stay
     * valid for as long as the instance is used.
     */
    private Context context;


    /**
     * Null before registInstance and again after unRegisterInstance.
     */
    private static EduOauth eduOauth = null;

    /**
     * Sent with each user-id lookup.
     */
    private String appKey;

    /**
     * The listener last passed to the H5 branch of loginH5, which is handed to the new receiver.
     */
    private IUIListener loginUiListener = null;

    /**
     * Kept so a later H5 login can unregister the previous receiver before registering a new one.
     */
    private LoginReceiver loginReceiver = null;

    // 当前主题
    private String themeType;

    /**
     * @param context   上下文
     * @param appKey    sgtapi应用分配的appKey
     * @param passport  域名
     * @param themeType 主题类型
     */
    private EduOauth(Context context, String appKey, String passport, String themeType) {
        this.context = context;
        this.appKey = appKey;
        this.themeType = themeType;
        // Empty arguments leave the shared Constant fields unchanged, so an earlier non-empty
        // setting survives a blank one.
        if (!TextUtils.isEmpty(passport)) {
            Constant.PASSPORT = passport;
        }
        if (!TextUtils.isEmpty(appKey)) {
            Constant.APPKEY = appKey;
        }
        if (!TextUtils.isEmpty(themeType)) {
            Constant.themeType = themeType;
        }
        // 创建数据表
        DBCipherHelper.registInstance(context, "db_eduoauth", 1);
        // The helper must be registered before getInstance is called here, so these two calls stay
        // in this order.
        DBCipherHelper.getInstance().createTableIfNotExist(User.class);
    }

    /**
     * Looks for AuthActivity in this app's own package. It returns true when the activity is
     * found, and otherwise logs a manifest sample and throws, so it never returns false.
     */
    private boolean check(Activity activity) {
        try {
            ComponentName comp = new ComponentName(activity.getPackageName(), "com.edu.classroom.edulibrary.iflytek.sdk.AuthActivity");
            activity.getPackageManager().getActivityInfo(comp, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.iflytek.oauth.AuthActivity"
                    + "没有在AndroidManifest.xml中检测到com.iflytek.oauth.AuthActivity,请加上com.iflytek.oauth.AuthActivity"
                    + "\n配置示例如下: \n" + "<activity\n " + "    android:name=\"com.iflytek.oauth.AuthActivity\""
                    + "\n" + "     android:noHistory=\"true\"" + "\n" + "     android:launchMode=\"singleTask\">"
                    + "\n<intent-filter>" + "\n <action android:name=\"android.intent.action.VIEW\" />"
                    + "\n    <category android:name=\"android.intent.category.DEFAULT\" />"
                    + "\n <category android:name=\"android.intent.category.BROWSABLE\" />" + "\n </intent-filter>"
                    + "\n</activity>");
            throw new NullPointerException("manifest配置错误，请按照接入文档，在manifest中正确配置AuthActivity");
        }
    }

    /**
     * 获取本地的tgt
     *
     * @param identifier 用户工号或用户名
     */
    public String getLocalTGT(String identifier) {
        // An empty identifier returns "" without reading the local store.
        if (TextUtils.isEmpty(identifier)) {
            return "";
        } else {
            User user = LocalDataSource.readTGT(context, identifier);
            return user.getTgt();
        }
    }

    /**
     * 获取前台登录用户用户的工号或用户名
     */
    public String getLoginName() {
        return getRecentUser().getLoginName();
    }

    private User getRecentUser() {
        // The recent user is whatever the local store returns for an empty identifier.
        return LocalDataSource.readTGT(context, "");
    }

    /**
     * 直接使用本地保存tgt自动登陆
     *
     * @param requestListener response为用户ID
     */
    private void autoLogin(IRequestListener requestListener) {
        // Refreshes the TGT remotely, then resolves the user id, then saves and reports it. A
        // failure at either remote step goes straight to requestListener.onError and saves
        // nothing.
        final User user = getRecentUser();
        refreshTicketGrantingTicket(user.getLoginName(), user.getTgt(), "", new IRequestListener() {
            @Override
            public void onResponse(String tgt) {
                getUserIdByTGT(user.getTgt(), new IRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // 保存TGT
                        LocalDataSource.saveTGT(context, user.getLoginName(), user.getTgt());
                        // 通知外部UI
                        requestListener.onResponse(response);
                    }

                    @Override
                    public void onError(String error) {
                        requestListener.onError(error);
                    }
                });
            }

            @Override
            public void onError(String error) {
                requestListener.onError(error);
            }
        });
    }


    /**
     * 直接返回已初始化好的实例
     */
    public static EduOauth getInstance() {
        return eduOauth;
    }

    /**
     * 注册实例
     *
     * @param context   上下文
     * @param appKey    sgtapi应用分配的appKey
     * @param passport  域名
     * @param themeType 主题类型
     * @return eduOauth单例
     */
    public static EduOauth registInstance(Context context, String appKey, String passport, String themeType) {
        // Once the instance is built, later calls return it unchanged and ignore their arguments.
        if (eduOauth == null) {
            synchronized (EduOauth.class) {
                if (eduOauth == null) {
                    eduOauth = new EduOauth(context, appKey, passport, themeType);
                }
            }
        }
        return eduOauth;
    }

    /**
     * 使用H5登陆的入口(具体的UI交互原则上需要外部接入方实现)
     */
    public void loginH5(final Activity activity, final IUIListener uiListener) {
        final User user = getRecentUser();
        // With a non-empty cached TGT, a silent login is tried before any UI is shown.
        if (!TextUtils.isEmpty(user.getTgt())) {  //本地有缓存的tgt
            autoLogin(new IRequestListener() {
                @Override
                public void onResponse(String response) {
                    uiListener.onLoginComplete(response);
                }

                @Override
                public void onError(String error) {
                    uiListener.onLoginFailed(error);
                    // 自动登录失败后，重新用H5认证
                    LocalDataSource.saveTGT(context, user.getLoginName(), "");
                    // The stored TGT is blanked first, so this recursive call takes the H5 branch
                    // whenever the recent user read back carries that empty TGT, rather than
                    // retrying the same ticket.
                    loginH5(activity, uiListener);
                }
            });
        } else {//本地没有缓存的TGT
            loginUiListener = uiListener;
            // 注册监听: one receiver at a time, on the SDK's context, so a repeated call replaces
            // the last one instead of adding another to the activity.
            if (loginReceiver != null) {
                context.unregisterReceiver(loginReceiver);
            }
            loginReceiver = new LoginReceiver(loginUiListener);
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts with this action reach the receiver.
            intentFilter.addAction("ACTION_LOGIN_COMPLETE");
            context.registerReceiver(loginReceiver, intentFilter);

            // check throws when AuthActivity is not declared, so startActivity runs only when the
            // component was found; the receiver is already registered at that point.
            if (check(activity)) {
                activity.startActivity(new Intent(context, AuthActivity.class));
            }

        }
    }

    /**
     * 注销登录
     */
    public void logout(final IRequestListener requestListener) {
        String tgt = getRecentUser().getTgt();

        // With no stored TGT there is nothing to revoke, so success is reported with an empty
        // response and no remote call is made.
        if (TextUtils.isEmpty(tgt)) //本地无tgt，不需要退出
        {
            // requestListener may be null, and each callback is guarded.
            if (requestListener != null)
                requestListener.onResponse("");
        } else {    //有tgt，调用注销接口
            RemoteDataSource.logout(context, tgt, new IRequestListener() {
                @Override
                public void onResponse(String response) {
                    if (requestListener != null)
                        requestListener.onResponse(response);

                    // The local user is deleted only after a successful remote logout, and only
                    // after the listener has run; on error the stored user and ticket stay.
                    LocalDataSource.deleteUser(context);
                }

                @Override
                public void onError(String error) {
                    if (requestListener != null)
                        requestListener.onError(error);

                }
            });
        }
    }

    /**
     * 通过tgt更新服务的tgt
     *
     * @param loginName       登录用户名
     * @param tgt             原tgt
     * @param validateService 需要生成新tgt的服务
     * @param requestListener 成功/失败的回调
     */
    private void refreshTicketGrantingTicket(String loginName, String tgt, String validateService, final IRequestListener requestListener) {
        // Forwards both outcomes unchanged; autoLogin passes an empty validateService here.
        RemoteDataSource.refreshTicketGrantingTicket(context, loginName, tgt, validateService, new IRequestListener() {
            @Override
            public void onResponse(String response) {
                requestListener.onResponse(response);
            }

            @Override
            public void onError(String error) {
                requestListener.onError(error);
            }
        });
    }

    /**
     * 通过tgt获得用户id
     *
     * @param tgt             原tgt
     * @param requestListener 成功/失败的回调
     */
    private void getUserIdByTGT(String tgt, final IRequestListener requestListener) {
        // The appKey field goes along with the TGT, and the caller's listener is passed straight
        // through without wrapping.
        RemoteDataSource.getUserIdByTGT(context, appKey, tgt, requestListener);
    }

    public static void unRegisterInstance()
    {
        // After this, getInstance returns null until registInstance runs again, and that call also
        // registers the database helper again.
        if(eduOauth!=null)
        {
            eduOauth = null;
            DBCipherHelper.releaseInstance();
        }
    }

}
