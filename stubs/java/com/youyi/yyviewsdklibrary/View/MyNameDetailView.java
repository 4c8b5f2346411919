/*
 * Stand-in for the youyi view SDK: a settings row with a name (android:title) and a detail
 * (android:summary); a tap calls onItemClick.
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fills the name and detail from the android:title and android:summary attributes. A tap on the
 * row calls onItemClick; this class never calls onChecked().
 */
public class MyNameDetailView extends LinearLayout {
    private final TextView mDetail;
    private onItemClickListener mListener;

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(30, 40, 30, 40);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(context);
        name.setText(attrs.getAttributeValue(MyEditView.ANDROID, "title"));
        name.setTextSize(16);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(context);
        mDetail.setText(attrs.getAttributeValue(MyEditView.ANDROID, "summary"));
        addView(mDetail);
        setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(v);
        });
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isCheck);
    }
}
