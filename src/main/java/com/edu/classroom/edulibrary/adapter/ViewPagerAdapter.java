/*
 * Serves a fixed list of prebuilt Views as ViewPager pages, using each View as its own page key so
 * isViewFromObject is an identity check.
 */
package com.edu.classroom.edulibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewData;

    public ViewPagerAdapter(Context context, List<View> viewData) {
        this.context = context;
        this.viewData = viewData;
    }

    @Override
    public int getCount() {
        return viewData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


    /**
     * The page object is the View itself, so removing that object undoes
     * instantiateItem.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager)container).removeView((View) object);
    }


    /**
     * A View can have only one parent, so each list view must be detached before it is added here,
     * or addView throws.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ((ViewPager)container).addView(viewData.get(position));
        return viewData.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page get destroyed and rebuilt on notifyDataSetChanged, so
        // list changes show at once.
        return PagerAdapter.POSITION_NONE;
    }



}
