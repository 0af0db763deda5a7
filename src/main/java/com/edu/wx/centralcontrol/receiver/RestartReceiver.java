/*
 * Brings MainActivity to the front whenever this receiver fires, whatever the broadcast carries.
 */
package com.edu.wx.centralcontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.edu.wx.centralcontrol.MainActivity;

public class RestartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("wzpdebug", "wzp debug ====================== RestartReceiver");
        Intent intent1 = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's context;
        // CLEAR_TOP drops any activities stacked above an existing MainActivity.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent1);
    }
}
