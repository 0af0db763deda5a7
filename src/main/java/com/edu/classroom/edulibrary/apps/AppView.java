/*
 * RelativeLayout that shows a given list of apps in a six-column grid. The constructor inflates
 * view_app_list, adds it as a child, wires an AppListAdapter over the caller's list and the launch
 * listener, and then runs doResume. The onClick handler ignores clicks that come less than a
 * second after the last accepted one.
 */
package com.edu.classroom.edulibrary.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.apps.entity.AppInfo;
import com.edu.classroom.edulibrary.listener.OnStartOtherAppListener;

import java.util.ArrayList;

public class AppView extends RelativeLayout implements View.OnClickListener {
    private Context context;

    private RecyclerView rvAppsList;
    private ArrayList<AppInfo> androidAppData;

    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔

    private View fragmentView;

    private OnStartOtherAppListener onStartOtherAppListener;

    public AppView(Context context, ArrayList<AppInfo> androidAppData, OnStartOtherAppListener onStartOtherAppListener) {
        super(context);
        this.context = context;
        this.androidAppData = androidAppData;
        this.onStartOtherAppListener = onStartOtherAppListener;
        // Inflated without a parent and then added, so its layout params are those from addView
        // rather than from a parent container.
        fragmentView = LayoutInflater.from(context).inflate(R.layout.view_app_list, null);
        addView(fragmentView);
        initView();
        doResume();
    }

    public void doResume() {
        initData();
    }

    private void initView() {

        rvAppsList = fragmentView.findViewById(R.id.rv_apps_list);


        AppListAdapter appListAdapter = new AppListAdapter(context, androidAppData,onStartOtherAppListener);
        // Six cells per row; the list wraps to new rows after every sixth app.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        rvAppsList.setLayoutManager(layoutManager);
        rvAppsList.setAdapter(appListAdapter);
    }

    private void initData() {
    }


    @Override
    public void onClick(View v) {
        // Example: a click accepted at t=1000 ms, another at 1500 ms gives 500 < 1000 and returns
        // without touching lastClickTime, and one at 2100 ms gives 1100 and is accepted.
        long currentClickTime = System.currentTimeMillis();

        if ((currentClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentClickTime;


    }

}
