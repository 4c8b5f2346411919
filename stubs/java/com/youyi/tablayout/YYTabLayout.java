/*
 * Stand-in for the youyi tab layout (not served by any registry): a row of tabs, one a title,
 * that follows and sets a ViewPager's page.
 */
package com.youyi.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds one TextView tab per title; tapping the current page's tab calls selectAgain, any other
 * tab moves the ViewPager, whose page listener then recolours the tabs and calls select. Each
 * setData call adds another page listener.
 */
public class YYTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabs;

    public YYTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new LinearLayout(context);
        addView(mTabs);
    }

    public void setData(String[] titles, final ViewPager viewPager, final OnSelectListener listener) {
        mTabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setPadding(30, 20, 30, 20);
            tab.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() == position) {
                    listener.selectAgain(position);
                } else {
                    viewPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
                listener.select(position);
            }
        });
        mark(viewPager.getCurrentItem());
    }

    private void mark(int selected) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == selected ? Color.parseColor("#3F51B5") : Color.DKGRAY);
        }
    }

    public interface OnSelectListener {
        void select(int position);

        void selectAgain(int position);
    }
}
