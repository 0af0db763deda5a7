/*
 * A floor list with single selection. It works like the building adapter, but update can swap in a
 * new list, and it posts to the RxBus only when the selection actually changes. Selection state
 * lives in isSel on the FloorInfo entries, which are shared with the caller.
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
import com.edu.wx.centralcontrol.entity.FloorInfo;
import com.edu.wx.centralcontrol.util.RxBus;

import java.util.List;

public class LayerInfoAdapter extends RecyclerView.Adapter<LayerInfoAdapter.ViewHolder> {

    private Context mContext;
    private List<FloorInfo> infos;

    public LayerInfoAdapter(Context mContext, List<FloorInfo> infos) {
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
        FloorInfo floorInfo = infos.get(i);
        viewHolder.tvName.setText(floorInfo.getFloorName());
        if (floorInfo.isSel) {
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

    /**
     * Replaces the list reference and rebinds every row. Later taps change isSel only on the new
     * list's entries; the previous list is no longer touched.
     */
    public void update(List<FloorInfo> infos) {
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
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position can be NO_POSITION (-1) during layout changes; such taps are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            FloorInfo floorInfo = infos.get(pos);
            // Tapping the floor that is already selected does nothing: no flags change, no rebind
            // happens and no event is posted. Otherwise every flag is cleared before the tapped
            // one is set, so exactly one floor is marked afterwards, and the FloorInfo posted is
            // that same object.
            if (!floorInfo.isSel) {
                for (int i = 0; i < infos.size(); i++) {
                    infos.get(i).isSel = false;
                }
                infos.get(pos).isSel = true;
                notifyDataSetChanged();
                RxBus.getInstance().post(floorInfo);
            }
        }
    }
}
