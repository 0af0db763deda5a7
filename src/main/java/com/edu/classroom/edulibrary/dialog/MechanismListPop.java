/*
 * Shows a wrap-content popup holding a vertical RecyclerView list, placed at a position worked out
 * from an anchor view and a content view. The popup takes focus and closes when the user touches
 * outside it.
 */
package com.edu.classroom.edulibrary.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.adapter.MechanismPopAdapter;
import com.edu.classroom.edulibrary.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MechanismListPop extends PopupWindow{
    private Context mContext;
    private View view;
    private List<String> mList;
    private RecyclerView mRecycler;
    private MechanismPopAdapter mAdapter;

    public MechanismListPop(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        view = LayoutInflater.from(mContext).inflate(R.layout.mechanism_pop_layout, null);
        mRecycler = view.findViewById(R.id.recycler);
        // Measuring with unspecified specs gives the inflated view a measured size before it is
        // laid out in a window.
        view.measure(0, 0);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets the popup react to outside touches on older platform
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The adapter always gets a new list with one entry from a string resource; the list
        // passed to the constructor is replaced here.
        this.mList = new ArrayList<>();
        this.mList.add(mContext.getString(R.string.anhui_edu_cloud));
        mAdapter = new MechanismPopAdapter(mContext, this.mList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(mAdapter);
    }

    public void show(View v, View contentView) {
        int[] pos = AppUtils.calculatePopWindowPos(v, view, contentView);
        // pos holds x then y; with TOP and START gravity they act as offsets from the window's
        // top-left corner.
        showAtLocation(v, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }
}
