/*
 * Runs as a WorkManager job that forwards its input to the rest of the app. The "timing" type goes
 * out as a broadcast, and every other type starts WorkerService with the type as the intent
 * action. Both read the type and data strings that ControlWorkUtil packs under the WorkConstants
 * keys.
 */
package com.edu.centralcontrol.library.work;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.edu.centralcontrol.library.service.WorkerService;

public class ControlWork extends Worker {

    private Context mContext;

    public ControlWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        String type = getInputData().getString(WorkConstants.INPUT_TYPE_KEY);
        Log.e("ControlWork", "doWork==" + type);
        String data = getInputData().getString(WorkConstants.INPUT_DATA_KEY);

        // Success is reported as soon as the broadcast is sent or the service start is requested,
        // whatever the receiver or service does next.
        if (type.equals(WorkConstants.TYPE_TIMING)) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.putExtra(WorkConstants.INPUT_DATA_KEY, data);
            broadcastIntent.setAction("com.android.ACTION_WORK_TIMING");
            mContext.sendBroadcast(broadcastIntent);
        } else {
            Intent intent = new Intent(mContext, WorkerService.class);
            intent.setAction(type);
            intent.putExtra("data", data);
            mContext.startService(intent);
        }
        return Result.success();
    }
}
