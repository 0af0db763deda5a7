/*
 * Shows a list of selectable screening conditions with a trailing back row, and reports taps
 * through OnSelectListener. A type of zero lists the entries as they are; any other type puts an
 * "all" row first and shifts every entry down by one. The constructor appends a blank entry to the
 * caller's data list, and that entry's slot becomes the back row in both modes. The selected row
 * is tracked by its adapter position in index, and a tap updates it and redraws the whole list.
 */
package com.edu.classroom.edulibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.entity.ScreenConditionsEntity;

public class ScreenConditionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    ScreenConditionsEntity screenData;
    private int type;
    /**
     * Adapter position of the selected row, not the data index; with a nonzero type, position 0 is
     * the "all" row, so it starts selected by default.
     */
    private int index = 0;
    private static final int SUBJECT_TYPE = 0x001388;

    private static final int BACK_TYPE = 0x001389;

    private OnSelectListener onSelectListener;

    /**
     * Set by showGoBack; until then the back row's image keeps the visibility it has in the
     * layout.
     */
    private boolean isShowGoBack = false;

    public ScreenConditionsAdapter(Context context, int type, ScreenConditionsEntity screenData) {
        this.context = context;
        this.screenData = screenData;
        this.type = type;
        // Each construction adds another blank entry, so reusing one entity for two adapters
        // leaves two blanks in its list.
        screenData.getData().add(new ScreenConditionsEntity.DataBean("", ""));
    }

    public ScreenConditionsAdapter(Context context, int type, ScreenConditionsEntity screenData,int index) {
        this.context = context;
        this.screenData = screenData;
        this.type = type;
        this.index = index;
        screenData.getData().add(new ScreenConditionsEntity.DataBean("", ""));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (screenData == null) {
            return null;
        }
        // Both view types inflate the same layout; onBindViewHolder hides the text on the back row
        // and may show its image.
        switch (viewType) {
            default:
                return null;
            case SUBJECT_TYPE:
                return new ScreenViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_list, parent, false));
            case BACK_TYPE:
                return new ScreenViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {

        int page = getItemViewType(pos);
        switch (page) {
            case SUBJECT_TYPE:
                ScreenViewHolder screenViewHolder = (ScreenViewHolder) holder;
                int position;
                // Example with three real entries (four after the blank): type zero maps positions
                // 0-2 to entries 0-2, while a nonzero type shows "all" at 0 and maps positions 1-3
                // to entries 0-2.
                if (type != 0){
                    position = pos - 1;
                }else {
                    position = pos;
                }
                if (type ==0){
                    screenViewHolder.tvScreenName.setText(screenData.getData().get(position).getName());
                }else {
                    if (pos == 0){
                        screenViewHolder.tvScreenName.setText(context.getResources().getString(R.string.all_preview));
                    }else {
                        screenViewHolder.tvScreenName.setText(screenData.getData().get(position).getName());
                    }
                }
                int finalPosition = position;
                screenViewHolder.tvScreenName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectListener != null) {
                            // Storing the adapter position keeps it comparable with pos in later
                            // binds.
                            index = pos;
                            if (pos == 0 && type != 0){
                                onSelectListener.onSelectCondition("all");
                            }else {
                                onSelectListener.onSelectCondition(screenData.getData().get(finalPosition).getId());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                // The selected row is also disabled, so tapping it again sends no second callback.
                screenViewHolder.tvScreenName.setSelected(index == pos);
                screenViewHolder.tvScreenName.setEnabled(!(index == pos));
                break;
            case BACK_TYPE:
                ScreenViewHolder backViewHolder = (ScreenViewHolder) holder;
                backViewHolder.tvScreenName.setText("");
                backViewHolder.tvScreenName.setVisibility(View.GONE);
                // Because showGoBack does not refresh the list, the image appears only when the
                // back row is next bound.
                if (isShowGoBack) {
                    backViewHolder.imvBackToStart.setVisibility(View.VISIBLE);
                }
                backViewHolder.imvBackToStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectListener != null) {
                            onSelectListener.onBackStart();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count;
        // The nonzero type adds one row for "all"; the back row is the appended blank entry,
        // already counted in the size.
        if (type != 0){
            count = 1;
        } else {
            count = 0;
        }
        return  screenData.getData().size() + count;
    }

    @Override
    public int getItemViewType(int position) {
        int count = screenData.getData().size();
        // The back row is the last position: count-1 in type zero, where there is no extra row,
        // and count otherwise. With size four, that is position 3 or 4.
        if (position == (type == 0 ? count - 1 : count)) {
            return BACK_TYPE;
        } else {
            return SUBJECT_TYPE;
        }
    }


    static class ScreenViewHolder extends RecyclerView.ViewHolder {

        ImageView imvBackToStart;
        TextView tvScreenName;
        RelativeLayout rlScreenItem;

        ScreenViewHolder(View itemView) {
            super(itemView);
            imvBackToStart = itemView.findViewById(R.id.imv_back_to_start);
            tvScreenName = itemView.findViewById(R.id.tv_screen_name);
            rlScreenItem = itemView.findViewById(R.id.rl_screen_item);
        }
    }


    /**
     * Lets the owner set the selection by adapter position, for example 0 to mark "all" with a
     * nonzero type, and redraws every row.
     */
    public void updateIndex(int index){
        this.index = index;
        this.notifyDataSetChanged();
    }

    public void showGoBack() {
        isShowGoBack = true;
    }


    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }


    public interface OnSelectListener {

        void onSelectCondition(String id);

        void onBackStart();

    }


}
