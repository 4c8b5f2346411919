/*
 * Stand-in for the youyi view SDK: a search box (android:hint) with a submit word; change() on
 * each edit, onclick() on submit (the word or the keyboard's action).
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Calls change() on every edit, setText included. Both the submit word and any editor action, not
 * only search, call onclick() with the current text. Nothing is called while no listener is set.
 */
public class MySearchView extends LinearLayout {
    private final EditText mEdit;
    private OnTextChangeListener mListener;

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEdit = new EditText(context);
        mEdit.setHint(attrs.getAttributeValue(MyEditView.ANDROID, "hint"));
        mEdit.setSingleLine();
        mEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(24, 0, 24, 0);
        addView(submit);
        submit.setOnClickListener(v -> submit());
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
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

    private void submit() {
        if (mListener != null) {
            mListener.onclick(mEdit.getText().toString());
        }
    }

    public void setText(String text) {
        mEdit.setText(text);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    public interface OnTextChangeListener {
        void onclick(String text);

        void change(String text);
    }
}
