/*
 * RecyclerView adapter that shows each integer tool id in the given list as a row, with a name and
 * icon looked up from resources. Tapping a row reports that tool id to the listener. All rows
 * share one layout and one view type.
 */
package com.edu.classroom.edulibrary.slidetool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.util.ProjectConstants;

import java.util.List;

public class ToolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and to load the tool strings and drawables.
     */
    private Context context;

    /**
     * Held by reference: the item count is its size at each call, and clicks read it at tap time.
     */
    private List<Integer> toolData;
    private OnToolClickListener onToolClickListener;

    /**
     * Can be set at any time: each click reads this field, so a listener set after binding still
     * receives clicks, and a null one makes taps do nothing.
     */
    public void setOnToolClickListener(OnToolClickListener onToolClickListener) {
        this.onToolClickListener = onToolClickListener;
    }

    public ToolListAdapter(Context context, List<Integer> toolData) {
        this.context = context;
        this.toolData = toolData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent supply layout params while RecyclerView does the
        // attaching.
        return new ToolListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ToolListViewHolder.
        ToolListViewHolder toolListViewHolder = (ToolListViewHolder) holder;
        String toolName = "";
        Drawable toolBack = null;
        // Each tool id selects a tool; any other code binds an empty name and a null icon.
        switch (toolData.get(position)) {
            case ProjectConstants.SHOT_SCREEN_ID://截屏
                toolName = context.getResources().getString(R.string.shot_screen);
                toolBack = context.getResources().getDrawable(R.drawable.svg_tool_screen_shot);

                break;
            case ProjectConstants.RECORD_SCREEN_ID://录屏
                toolName = context.getResources().getString(R.string.record_screen);
                toolBack = context.getResources().getDrawable(R.drawable.svg_tool_screen_record);

                break;
            case ProjectConstants.ANNOTATION_ID://批注
                toolName = context.getResources().getString(R.string.annotation);
                toolBack = context.getResources().getDrawable(R.drawable.svg_tool_annotation);

                break;
            case ProjectConstants.CALCULATOR_ID://计算器
                toolName = context.getResources().getString(R.string.calculator);
                toolBack = context.getResources().getDrawable(R.drawable.svg_tool_calculator);

                break;
            default:

                break;
        }
        toolListViewHolder.imvToolBtn.setImageDrawable(toolBack);
        toolListViewHolder.tvToolName.setText(toolName);
        // A new listener is attached on every bind; it captures the bind-time position and looks
        // up the id at that index when tapped, so position 2 reports toolData.get(2) as it stands
        // at tap time.
        toolListViewHolder.rlTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolClickListener != null) {
                    onToolClickListener.onClickTool(toolData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return toolData.size();
    }

    /**
     * Caches the icon, row container and name views of item_tool; the whole row, rlTool, receives
     * the click.
     */
    class ToolListViewHolder extends RecyclerView.ViewHolder {
        ImageView imvToolBtn;
        RelativeLayout rlTool;
        TextView tvToolName;

        ToolListViewHolder(@NonNull View itemView) {
            super(itemView);
            imvToolBtn = itemView.findViewById(R.id.imv_tool_btn);
            rlTool = itemView.findViewById(R.id.rl_tool);
            tvToolName = itemView.findViewById(R.id.tv_tool_name);
        }
    }

    /**
     * Receives the tapped row's tool id, which is whatever value the list holds at that index, not
     * only the four known ids.
     */
    public interface OnToolClickListener {
        void onClickTool(int toolType);
    }
}
