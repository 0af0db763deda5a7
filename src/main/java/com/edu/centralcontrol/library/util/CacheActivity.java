package com.edu.centralcontrol.library.util;

import android.app.Activity;
import android.util.Log;

import com.edu.centralcontrol.library.entity.ActivityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps open activities under a title, so that a remote command can close them (e.g. the
 * show-push player under ExoPlayerFullScreenActivity.SHOW_PUSH_TITTLE).
 */
public class CacheActivity {

    private static final String TAG = "CacheActivity";
    private static final List<ActivityEntity> activityList = new ArrayList<>();

    public static synchronized void addActivity(String tittle, Activity activity) {
        activityList.add(new ActivityEntity(tittle, activity));
    }

    public static synchronized void removeActivity(String tittle, Activity activity) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            ActivityEntity entity = activityList.get(i);
            if (entity.getTittle().equals(tittle) && entity.getActivity() == activity) {
                activityList.remove(i);
            }
        }
    }

    /**
     * 关闭该标题下的所有界面
     */
    public static void finishActivity(String tittle) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (CacheActivity.class) {
            for (ActivityEntity entity : activityList) {
                if (entity.getTittle().equals(tittle)) {
                    toFinish.add(entity.getActivity());
                }
            }
        }
        Log.e(TAG, "finishActivity " + tittle + " count = " + toFinish.size());
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
