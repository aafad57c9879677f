/*
 * Pager adapter that serves a fixed list of prebuilt page views. It adds each view to the
 * container when the view is shown and removes it when the pager drops it.
 */
package com.renrilor.mainapp;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 引导页viewpager适配器
 */
public class BannerAdapter extends PagerAdapter {

    private ArrayList<View> mListViews;

    public BannerAdapter(ArrayList<View> listViews) {
        this.mListViews = listViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is returned as the key object, so an identity check matches it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mListViews.get(position));
        return mListViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
