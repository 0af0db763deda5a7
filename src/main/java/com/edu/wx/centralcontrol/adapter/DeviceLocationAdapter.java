/*
 * Shows a list of buildings in which one entry is marked selected, and announces each tap on the
 * RxBus. The adapter keeps a reference to the caller's list and writes isSel into its entries, so
 * the caller sees the selection as well. onBindViewHolder only reads isSel, using it to pick the
 * text color and the icon.
 */
package com.edu.wx.centralcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.entity.BuildingInfoEntity;
import com.edu.wx.centralcontrol.util.RxBus;

import java.util.List;

public class DeviceLocationAdapter extends RecyclerView.Adapter<DeviceLocationAdapter.ViewHolder> {

    private Context mContext;
    private List<BuildingInfoEntity> infos;

    public DeviceLocationAdapter(Context mContext, List<BuildingInfoEntity> infos) {
        this.mContext = mContext;
        this.infos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_location_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BuildingInfoEntity buildingInfoEntity = infos.get(i);
        viewHolder.tvName.setText(buildingInfoEntity.getBuildingName());
        // Selection is drawn only from isSel, so after a tap the full notifyDataSetChanged rebind
        // is what repaints both the old choice and the new one.
        if (buildingInfoEntity.isSel) {
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_text_color));
            viewHolder.ivSel.setImageResource(R.drawable.svg_device_location_sel);
        } else {
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.dialog_text));
            viewHolder.ivSel.setImageResource(R.drawable.svg_device_location_normal);
        }
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        ImageView ivSel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_floorName);
            ivSel = itemView.findViewById(R.id.iv_floor_sel);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position can be NO_POSITION (-1) during layout changes; such taps are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Every tap clears all flags, marks the tapped row and posts the entity. This happens
            // even when that row was already selected, so subscribers get repeat events for the
            // same building.
            BuildingInfoEntity buildingInfoEntity = infos.get(pos);
            for (int i = 0; i < infos.size(); i++) {
                infos.get(i).isSel = false;
            }
            infos.get(pos).isSel = true;
            notifyDataSetChanged();
            RxBus.getInstance().post(buildingInfoEntity);
        }
    }
}
