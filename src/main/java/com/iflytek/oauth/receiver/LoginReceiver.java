package com.iflytek.oauth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.iflytek.oauth.IUIListener;
import com.iflytek.oauth.config.Constant;

/**
 * Receives AuthActivity's result broadcast (Constant.ACTION_LOGIN_COMPLETE): the extra "response"
 * carries the validated login, "error" the reason it failed.
 */
public class LoginReceiver extends BroadcastReceiver {
    private final IUIListener uiListener;

    public LoginReceiver(IUIListener uiListener) {
        this.uiListener = uiListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (uiListener == null || !Constant.ACTION_LOGIN_COMPLETE.equals(intent.getAction())) {
            return;
        }
        if (intent.hasExtra("response")) {
            uiListener.onLoginComplete(intent.getStringExtra("response"));
        } else {
            uiListener.onLoginFailed(intent.getStringExtra("error"));
        }
    }
}
