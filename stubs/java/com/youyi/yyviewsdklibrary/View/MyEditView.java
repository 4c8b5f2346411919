/*
 * Stand-in for the youyi view SDK: a labelled edit box (android:title is the label,
 * android:hint the hint); change() on each edit.
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the label and edit box from the android:title and android:hint attributes. change() runs
 * on every edit, setText included. This class never calls onclick().
 */
public class MyEditView extends LinearLayout {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final EditText mEdit;
    private OnTextChangeListener mListener;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText(attrs.getAttributeValue(ANDROID, "title"));
        addView(label);
        mEdit = new EditText(context);
        mEdit.setHint(attrs.getAttributeValue(ANDROID, "hint"));
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.change(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setText(String text) {
        mEdit.setText(text);
    }

    public String getText() {
        return mEdit.getText().toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    public interface OnTextChangeListener {
        void change(String text);

        void onclick(String text);
    }
}
