/*
 * Shows each ToolEnum value as a grid cell with its icon and name, and tapping a cell passes that
 * tool's class to ActivityUtil.skipActivity. The grid is built once in onCreate, in the order
 * ToolEnum declares its values. In the title bar, only the back button does anything.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lin.xiahssearchtool.Activity.BaseActivity;
import com.lin.xiahssearchtool.EnumAndTool.ToolEnum;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.ActivityUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Arrays;

/**
 * 工具箱：每个工具一格，点击进入它的页面
 */
public class ToolBoxListActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_tool_box);
        // Must follow setContentView, because the fields are filled from that layout.
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // Cells use the stt_more item layout, which must contain id_main_layout, id_img and
        // id_name.
        mIdGridview.setAdapter(new CommonAdapter<ToolEnum>(this, R.layout.stt_more, Arrays.asList(ToolEnum.values())) {
            @Override
            protected void convert(ViewHolder holder, final ToolEnum toolEnum, int position) {
                LinearLayout mainLayout = holder.getView(R.id.id_main_layout);
                ImageView imageView = holder.getView(R.id.id_img);
                TextView textView = holder.getView(R.id.id_name);
                imageView.setImageResource(toolEnum.getImg());
                textView.setText(toolEnum.getName());
                // Set on every convert, because a reused cell must open the tool it now shows, not
                // the one it showed before.
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.skipActivity(ToolBoxListActivity.this, toolEnum.getCls());
                    }
                });
            }
        });
    }
}
