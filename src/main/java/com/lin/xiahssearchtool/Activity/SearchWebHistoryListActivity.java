/*
 * Lists the web-history rows stored through WebBeanSqlUtil and filters them as the user types.
 * Tapping a row opens it in FastWebViewActivity, and each row can be copied or deleted. The
 * title-bar menu deletes every row. mWebBeanList holds the full list reloaded by showListView on
 * each resume. The adapter shows either that list or a filtered copy of it. Deleting a row removes
 * it from the shown list, the full list and the store.
 */
package com.lin.xiahssearchtool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lin.xiahssearchtool.Base.SearchMyApp;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBean;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchWebHistoryListActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.id_search_view)
    MySearchView mIdSearchView;
    private List<WebBean> mWebBeanList;
    private MyAdater mMyAdater;
    /**
     * Latest search text, updated on every change.
     */
    private String mSearcName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_history_web);
        ButterKnife.bind(this);
        setTitle();
        // The text listener uses mMyAdater, which showListView first creates in onResume.
        setEdit();
    }

    private void setEdit() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String text) {

            }

            @Override
            public void change(String text) {
                mSearcName = text;
                // Empty text restores the full list. Otherwise rows whose name or URL contains the
                // text (case-sensitive) are kept, so "abc" matches "xabcx" but not "ABC".
                if (TextUtils.isEmpty(mSearcName)) {
                    mMyAdater.setData(mWebBeanList);
                } else {
                    // The filter always starts from the full list, so both narrowing and widening
                    // the text work.
                    List<WebBean> list = new ArrayList<>();
                    for (WebBean webBean : mWebBeanList) {
                        if (webBean.getWebName().contains(mSearcName) || webBean.getDonwUrl().contains(mSearcName)) {
                            list.add(webBean);
                        }
                    }
                    mMyAdater.setData(list);
                }
            }
        });
    }

    private void setTitle() {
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
                // Clears the store and reloads; with no rows left, showListView shows the empty
                // hint and hides the menu.
                WebBeanSqlUtil.getInstance().delAll();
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
        // Rereads every row from the store. The clear-all menu is offered only while there are
        // rows.
        mWebBeanList = WebBeanSqlUtil.getInstance().searchAll();
        if (mWebBeanList.size() > 0) {
            mIdTitleBar.showTvMenu(true);
            mIdEmpty.setVisibility(View.GONE);
        } else {
            mIdTitleBar.showTvMenu(false);
            mIdEmpty.setVisibility(View.VISIBLE);
        }
        mMyAdater = new MyAdater(mWebBeanList);
        mIdListview.setAdapter(mMyAdater);
    }


    private class MyAdater extends BaseAdapter {

        private List<WebBean> mList;

        public MyAdater(List<WebBean> mList) {
            this.mList = mList;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            View view = View.inflate(SearchWebHistoryListActivity.this, R.layout.stt_web, null);
            TextView id_name = view.findViewById(R.id.id_name);
            TextView id_detail = view.findViewById(R.id.id_detail);
            TextView id_time = view.findViewById(R.id.id_time);
            ImageView id_copy = view.findViewById(R.id.id_copy);
            ImageView id_del = view.findViewById(R.id.id_del);
            LinearLayout main_layout = view.findViewById(R.id.id_main_layout);
            // Captured per row so the three listeners act on this row's record.
            final WebBean webBean = mList.get(position);
            id_name.setText(webBean.getWebName());
            id_detail.setText(webBean.getDonwUrl());
            id_time.setText(webBean.getTime());
            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent starts from the application context, so it needs
                    // FLAG_ACTIVITY_NEW_TASK. The title and URL travel as the "title" and "url"
                    // extras.
                    Intent intent = new Intent(SearchMyApp.getInstance(), FastWebViewActivity.class);
                    intent.putExtra("title", webBean.getWebName());
                    intent.putExtra("url", webBean.getDonwUrl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SearchMyApp.getContext().startActivity(intent);
                }
            });
            id_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCopyText(SearchWebHistoryListActivity.this, webBean.getDonwUrl());
                    ToastUtil.success("复制成功！");
                }
            });
            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the shown list may be a filtered copy of mWebBeanList
                    mList.remove(webBean);
                    // Removing from the full list too keeps a deleted row from returning when the
                    // filter is cleared; the stored row goes too, as showListView reloads from
                    // WebBeanSqlUtil on the next resume.
                    if (mList != mWebBeanList) {
                        mWebBeanList.remove(webBean);
                    }
                    WebBeanSqlUtil.getInstance().delByID(webBean.getWebID());
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Swaps the backing list, either the full list or a filtered copy, and redraws.
         */
        public void setData(List<WebBean> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }


    /***
     * 复制
     */
    public void setCopyText(Context context, String content) {
        // Puts the text on the clipboard as plain text labelled "Label". Any failure is only
        // logged.
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("Label", content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * @dexcription 分享
    * @param path 图片的本地的绝对路径
    * */
    private void share(String path) {
        // An empty path shows the error toast and shares nothing. From Android N on, the file URI
        // is replaced by a FileProvider content URI with the authority packageName +
        // ".fileprovider". The send intent allows any MIME type and is wrapped in a chooser. Both
        // intents carry FLAG_ACTIVITY_NEW_TASK because they start from the application context.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.err("分享失败！");
            return;
        }
        Uri uri = Uri.fromFile(new File(path));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(SearchMyApp.getContext(), SearchMyApp.getContext().getPackageName() + ".fileprovider", new File(path));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooserIntent = Intent.createChooser(shareIntent, "分享到");
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SearchMyApp.getContext().startActivity(chooserIntent);
    }
}
