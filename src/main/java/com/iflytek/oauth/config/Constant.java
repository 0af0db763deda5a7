/*
 * Holds process-wide settings as static fields: a mutable theme, app key, debug flag, user name
 * and server addresses, plus fixed keys for the ticket and the login-complete action.
 */
package com.iflytek.oauth.config;

public class Constant {

    public static String themeType = "";  //主题样式

    public final static String USER_TGT = "user_tgt";

    public static String APPKEY = "";

    public static boolean DEBUGGER = true;

    public static String USER_NAME;

    public static final String ACTION_LOGIN_COMPLETE = "ACTION_LOGIN_COMPLETE";

    public static final String ENCRYPT_SEED = "ENCRYPT_SEED_PLACEHOLDER";

    public static String PASSPORT = "https://test.passport.example";

    public static String SSO_SERVER = "http://test.sso.example/sso";
}
