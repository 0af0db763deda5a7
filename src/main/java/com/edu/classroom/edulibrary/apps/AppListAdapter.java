/*
 * RecyclerView adapter that shows each AppInfo from the caller's list as one item_app cell with a
 * name and an icon. Tapping a cell launches that app through PublicUtils.startAppByAppInfo,
 * passing the listener given to the constructor. The adapter keeps the caller's list by reference,
 * so the item count and contents follow whatever that list holds when it binds.
 */
package com.edu.classroom.edulibrary.apps;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.apps.entity.AppInfo;
import com.edu.classroom.edulibrary.listener.OnStartOtherAppListener;
import com.edu.classroom.edulibrary.util.PublicUtils;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int index = -1;
    private ArrayList<AppInfo> androidAppData;
    private OnClickAppListener onClickAppListener;
    private OnStartOtherAppListener onStartOtherAppListener;

    public AppListAdapter(Context context, ArrayList<AppInfo> androidAppData, OnStartOtherAppListener onStartOtherAppListener) {
        this.context = context;
        this.androidAppData = androidAppData;
        this.onStartOtherAppListener = onStartOtherAppListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppListViewHolder instances.
        AppListViewHolder holder = ((AppListViewHolder) holder1);
        final AppInfo appInfo = androidAppData.get(position);
        Log.i("应用包名",appInfo.getPackageName()+",,"+appInfo.getAppName());
        holder.appName.setText(appInfo.getAppName());
        // A non-null resource id takes precedence over the drawable. Entries built by
        // AllInstallApps carry a null id, so their loaded drawable is shown.
        if (appInfo.getResId() != null) {
            holder.appIcon.setImageResource(appInfo.getResId());
        } else {
            holder.appIcon.setImageDrawable(appInfo.getImage());
        }
        // A new listener is set on every bind and replaces the previous one, so a recycled cell
        // always launches the app it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicUtils.startAppByAppInfo(context, appInfo, onStartOtherAppListener);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list.
        return androidAppData.size();
    }

    public void setOnClickAppListener(OnClickAppListener onClickAppListener) {
        this.onClickAppListener = onClickAppListener;
    }

    /**
     * item点击事件
     */
    public interface OnClickAppListener {
        void onClickGroup(int position);
    }

    class AppListViewHolder extends RecyclerView.ViewHolder {

        private TextView appName;
        private ImageView appIcon;
        private RelativeLayout app_icon_bg;

        AppListViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appIcon = itemView.findViewById(R.id.app_my_icon);
            app_icon_bg = itemView.findViewById(R.id.app_icon_bg);

        }

    }
}
