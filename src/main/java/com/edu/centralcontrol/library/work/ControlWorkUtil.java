/*
 * Builds and schedules WorkManager requests that all run ControlWork, packing a type and a data
 * string under the WorkConstants keys so the worker can route them. A caller gets a request from
 * one of the builder methods, then hands it to enqueueWork. The tag added to each request is what
 * cancelWorkRequest later uses to cancel it. One shared instance holds the WorkManager.
 */
package com.edu.centralcontrol.library.work;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ControlWorkUtil {

    private Context mContext;
    public WorkManager mWorkManager;
    private static ControlWorkUtil mInstance;

    private ControlWorkUtil(Context context) {
        this.mContext = context;
        mWorkManager = WorkManager.getInstance(context);
    }

    /**
     * The context passed on the first call is the one kept; later calls return the same instance
     * and ignore their argument.
     */
    public static ControlWorkUtil getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ControlWorkUtil.class) {
                if (mInstance == null) {
                    mInstance = new ControlWorkUtil(context);
                }
            }
        }
        return mInstance;
    }

    public void enqueueWork(WorkRequest workData) {
        Log.e("ControlWork", "enqueueWork");
        mWorkManager.enqueue(workData);
    }

    /**
     * The list is started as one parallel first step of a single chain rather than as separate
     * requests.
     */
    public void enqueueListWork(List<OneTimeWorkRequest> list) {
        mWorkManager.beginWith(list).enqueue();
    }

    public WorkRequest getOnTimeWorkRequest(String tag, String type, String data) {
        OneTimeWorkRequest.Builder oneTimeRequestBuilder = new OneTimeWorkRequest.Builder(ControlWork.class);
        oneTimeRequestBuilder.addTag(tag);
        Data inputData = new Data.Builder()
                .putString(WorkConstants.INPUT_TYPE_KEY, type)
                .putString(WorkConstants.INPUT_DATA_KEY, data)
                .build();
        oneTimeRequestBuilder.setInputData(inputData);
        WorkRequest workRequest = oneTimeRequestBuilder.build();
        return workRequest;
    }

    /**
     * The delay argument is divided by 1000 and applied as seconds, so it is read as milliseconds
     * with the remainder dropped: 90500 gives a 90 second delay.
     */
    public WorkRequest getOnTimeWorkRequest(String tag, String type, String data,  long second) {
        OneTimeWorkRequest.Builder oneTimeRequestBuilder = new OneTimeWorkRequest.Builder(ControlWork.class)
                .setInitialDelay(second/1000, TimeUnit.SECONDS);
        oneTimeRequestBuilder.addTag(tag);
        Data inputData = new Data.Builder()
                .putString(WorkConstants.INPUT_TYPE_KEY, type)
                .putString(WorkConstants.INPUT_DATA_KEY, data)
                .build();
        oneTimeRequestBuilder.setInputData(inputData);
        WorkRequest workRequest = oneTimeRequestBuilder.build();
        return workRequest;
    }

    public WorkRequest getPeriodicWorkRequest(String tag, String type, String data, long period) {
        // The period is counted in hours, and WorkManager repeats the job at that interval until
        // it is cancelled by tag.
        PeriodicWorkRequest.Builder periodicRequestBuilder = new PeriodicWorkRequest.Builder(ControlWork.class, period, TimeUnit.HOURS);
        periodicRequestBuilder.addTag(tag);
        Data inputData = new Data.Builder()
                .putString(WorkConstants.INPUT_TYPE_KEY, type)
                .putString(WorkConstants.INPUT_DATA_KEY, data)
                .build();
        periodicRequestBuilder.setInputData(inputData);
        WorkRequest workRequest = periodicRequestBuilder.build();
        return workRequest;
    }

    /**
     * Same as the three-argument periodic builder, plus an initial delay computed like the
     * one-time version, so 3600000 becomes 3600 seconds before the first run.
     */
    public WorkRequest getPeriodicWorkRequest(String tag, String type, String data, long period, long second) {
        PeriodicWorkRequest.Builder periodicRequestBuilder = new PeriodicWorkRequest.Builder(ControlWork.class, period, TimeUnit.HOURS)
                .setInitialDelay(second/1000, TimeUnit.SECONDS);
        periodicRequestBuilder.addTag(tag);
        Data inputData = new Data.Builder()
                .putString(WorkConstants.INPUT_TYPE_KEY, type)
                .putString(WorkConstants.INPUT_DATA_KEY, data)
                .build();
        periodicRequestBuilder.setInputData(inputData);
        WorkRequest workRequest = periodicRequestBuilder.build();
        return workRequest;
    }

    public void cancelWorkRequest(String tag) {
        mWorkManager.cancelAllWorkByTag(tag);
    }
}
