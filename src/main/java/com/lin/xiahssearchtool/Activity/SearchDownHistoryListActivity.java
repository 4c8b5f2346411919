/*
 * Shows the download records stored in the DownBean table and lets the user clear them. onCreate
 * sets the layout, binds the views and wires the title bar. onResume also runs right after
 * onCreate, and it rebuilds the list from the database each time the screen comes back. The clear
 * action and onResume both end in showListView, so the menu button, the empty view and the list
 * follow the current rows.
 */
package com.lin.xiahssearchtool.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lin.xiahssearchtool.JaveBean.SQL.DownBean;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Lists the stored downloads, newest first; the title-bar menu clears them.
 */
public class SearchDownHistoryListActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_history_down);
        // Must follow setContentView, because the views are looked up in the layout just set.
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
                // Deletes every download row, then redraws, so the empty view appears and the menu
                // hides.
                DownBeanSqlUtil.getInstance().delAll();
                showListView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    private void showListView() {
        List<DownBean> list = DownBeanSqlUtil.getInstance().searchAll();
        // The clear menu shows only when there is something to clear: 3 rows show the menu and
        // hide the empty view, and 0 rows do the reverse.
        mIdTitleBar.showTvMenu(list.size() > 0);
        mIdEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        mIdListview.setAdapter(new CommonAdapter<DownBean>(this, R.layout.stt_down, list) {
            @Override
            protected void convert(ViewHolder holder, DownBean downBean, int position) {
                ((TextView) holder.getView(R.id.id_name)).setText(downBean.getFileName());
                ((TextView) holder.getView(R.id.id_detail)).setText(downBean.getPath());
                ((TextView) holder.getView(R.id.id_time)).setText(downBean.getTime());
            }
        });
    }
}
