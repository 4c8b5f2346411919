/*
 * Stand-in for the youyi view SDK: a title bar with a back word, the title (android:title) and a
 * menu word (android:text, shown only when given).
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds three white words on a coloured bar: back, the title from android:title, and the menu
 * from android:text. The menu is hidden when that attribute is absent or empty until
 * showTvMenu(true). Clicks reach the listener only once it is set.
 */
public class TitleBarView extends LinearLayout {
    private final TextView mTitle;
    private final TextView mMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        TextView back = word(context, "返回");
        mTitle = word(context, attrs.getAttributeValue(MyEditView.ANDROID, "title"));
        mTitle.setGravity(Gravity.CENTER);
        mMenu = word(context, attrs.getAttributeValue(MyEditView.ANDROID, "text"));
        addView(back);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMenu);
        showTvMenu(!TextUtils.isEmpty(mMenu.getText()));
        back.setOnClickListener(v -> {
            if (mListener != null) mListener.onBackClick(v);
        });
        mTitle.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        mMenu.setOnClickListener(v -> {
            if (mListener != null) mListener.onMenuClick(v);
        });
    }

    private static TextView word(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(17);
        tv.setPadding(30, 30, 30, 30);
        return tv;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showTvMenu(boolean show) {
        mMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
