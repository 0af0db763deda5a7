package com.iflytek.oauth.activity;

/**
 * The SDK's H5 sign-in page under the name that com.iflytek.oauth.EduOauth starts and the manifest
 * declares. The page itself (WebView, the "oauthCall" JS bridge, ticket check and the
 * ACTION_LOGIN_COMPLETE broadcast) is edulibrary's iflytek.sdk.AuthActivity, which this joins.
 */
public class AuthActivity extends com.edu.classroom.edulibrary.iflytek.sdk.AuthActivity {
}
