/*
 * Lists app update entries from a list of ApkModel, one inflated row per model showing name,
 * version, size, update time and description. The list is kept by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.edu.classroom.edulibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.entity.ApkModel;
import com.edu.classroom.edulibrary.util.AppUtils;

import java.util.List;

public class UpdateOtherAdapter extends RecyclerView.Adapter<UpdateOtherAdapter.ViewHolder> {

    private Context mContext;
    private List<ApkModel> mList;

    public UpdateOtherAdapter(Context context, List<ApkModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.update_other_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ApkModel model = mList.get(position);
        viewHolder.tvName.setText(model.getApp_name());
        viewHolder.tvVersion.setText(model.getApp_version_name());
        // The size string must parse as a long; text such as "1.5MB" makes Long.parseLong throw
        // while binding. The parsed number is then formatted by AppUtils.convertFileSize.
        viewHolder.tvSize.setText(AppUtils.convertFileSize(Long.parseLong(model.getApp_size())));
        viewHolder.tvBuild.setText(model.getUpdatetime());
        viewHolder.tvDescribe.setText(model.getApp_upgrage_desc());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the five text views once per row, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvVersion;
        private TextView tvBuild;
        private TextView tvSize;
        private TextView tvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_appname);
            tvVersion = itemView.findViewById(R.id.tv_version);
            tvBuild = itemView.findViewById(R.id.tv_buildTime);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }
}
