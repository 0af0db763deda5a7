/*
 * A WorkManager job that starts MainActivity from the application context and always reports
 * success.
 */
package com.edu.wx.centralcontrol;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class RestartWorker extends  Worker{

    public RestartWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Log.e("devdebug","dev debug aaaaaaaaaaaaaaaaaaaaaaaaaa RestartWorker");

        Intent intent=new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a non-activity context;
        // CLEAR_TOP drops any activities above an existing MainActivity.
        getApplicationContext().startActivity(intent);



        return Result.success();
    }
}
