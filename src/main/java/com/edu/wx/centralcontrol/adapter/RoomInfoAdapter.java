/*
 * A classroom list with single selection that reuses the floor item layout. Selection shows by
 * text color alone because each holder hides the selection icon. A tap marks the chosen RoomInfo
 * in the shared list and posts it on the RxBus; update replaces the list.
 */
package com.edu.wx.centralcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.entity.RoomInfo;
import com.edu.wx.centralcontrol.util.RxBus;

import java.util.List;

public class RoomInfoAdapter extends RecyclerView.Adapter<RoomInfoAdapter.ViewHolder> {

    private Context mContext;
    private List<RoomInfo> infos;

    public RoomInfoAdapter(Context mContext, List<RoomInfo> infos) {
        this.mContext = mContext;
        this.infos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_location_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        RoomInfo roomInfo = infos.get(i);
        viewHolder.tvName.setText(roomInfo.getClassroomName());
        // Only the text color reflects isSel: a selected room gets home_text_color and the others
        // get dialog_text.
        if (roomInfo.isSel) {
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_text_color));
        } else {
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.dialog_text));
        }
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void update(List<RoomInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        ImageView ivSel;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_floorName);
            ivSel = view.findViewById(R.id.iv_floor_sel);
            // Hidden once per holder, and onBindViewHolder never sets an icon, so recycled rows
            // stay without one.
            ivSel.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position can be NO_POSITION (-1) during layout changes; such taps are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // There is no already-selected check here, unlike the floor list: tapping the current
            // room clears and re-marks it, rebinds every row and posts the same room again.
            for (int i = 0; i < infos.size(); i++) {
                infos.get(i).isSel = false;
            }
            infos.get(pos).isSel = true;
            notifyDataSetChanged();
            RxBus.getInstance().post(infos.get(pos));
        }
    }
}
