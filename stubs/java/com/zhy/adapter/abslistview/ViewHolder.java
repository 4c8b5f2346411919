/*
 * Stand-in for the zhy base adapter: a row and a lookup of its views.
 */
package com.zhy.adapter.abslistview;

import android.view.View;

public class ViewHolder {
    private final View mConvertView;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        return mConvertView.findViewById(viewId);
    }
}
