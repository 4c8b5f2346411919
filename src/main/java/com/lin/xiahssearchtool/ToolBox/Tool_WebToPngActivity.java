/*
 * Reuses the parent web-to-picture screen and only renames its title and start button. The start
 * button's click hands the web view's bitmap to MoreUtils.shareBtimapMethod, and every other click
 * goes to the parent's handler.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.os.Bundle;
import android.view.View;

import com.lin.xiahssearchtool.EnumAndTool.MoreUtils;
import com.lin.xiahssearchtool.R;

/**
 * 网页转图片：页面加载后，开始按钮把整页转为图片
 */
public class Tool_WebToPngActivity extends Tool_WebGetPngActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so these texts take the place of what the parent screen set.
        mIdTitleBar.setTitle("网页转图片");
        mIdStart.setText("转为图片");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_start) {
            MoreUtils.getInstance().shareBtimapMethod(this, mWebView.getBitmap());
        } else {
            super.onViewClicked(view);
        }
    }
}
