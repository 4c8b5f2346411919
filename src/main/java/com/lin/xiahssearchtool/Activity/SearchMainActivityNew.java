/*
 * Runs the app's search home screen: a keyword box with the current engine's icon and hint, a grid
 * of past searches, a grid of bookmarked sites, and a row of buttons that open other screens. On
 * the first run, a background task seeds the engine table from SearchEnum and adds four bookmarks,
 * then redraws. Each onResume reloads the first shown engine, the history and the bookmarks from
 * their SQL helpers, while a MarkBean posted on EventBus reloads only the bookmarks. A search
 * records the keyword and hands it to SearchMainActivity. The history grid has a delete mode kept
 * in mDelFlag, which its adapter reads as it builds each row.
 */
package com.lin.xiahssearchtool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZxindSDK.ZxingSdk;
import com.lin.xiahssearchtool.Adapter.MarkAdatper;
import com.lin.xiahssearchtool.Base.SearchMyApp;
import com.lin.xiahssearchtool.EnumAndTool.SearchEnum;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBean;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.SearchAD.SearchADSDK;
import com.lin.xiahssearchtool.ToolBox.ToolBoxListActivity;
import com.lin.xiahssearchtool.ToolBox.Tool_LEDActivity;
import com.lin.xiahssearchtool.Util.ActivityUtil;
import com.lin.xiahssearchtool.Util.DataUtil;
import com.lin.xiahssearchtool.Util.ImgUtil;
import com.lin.xiahssearchtool.Util.KeyBordUtils;
import com.lin.xiahssearchtool.Util.LayoutDialogUtil;
import com.lin.xiahssearchtool.Util.StateBarUtil;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMainActivityNew extends BaseActivity {

    private static final String TAG = "SearchMainActivityNew";

    /**
     * Filled by ButterKnife in onCreate through the binder, which assigns each field directly by
     * id.
     */
    @Bind(R.id.id_remain)
    LinearLayout mIdRemain;
    @Bind(R.id.bt_search_edit)
    EditText mBtSearchEdit;
    @Bind(R.id.bt_search_clear)
    ImageView mBtSearchClear;
    @Bind(R.id.bt_search_camera)
    ImageView mBtSearchCamera;
    @Bind(R.id.bt_search)
    TextView mBtSearch;

    @Bind(R.id.id_histroy_clear_all)
    TextView mIdHistroyClearAll;
    @Bind(R.id.id_histroy_clear_done)
    TextView mIdHistroyClearDone;
    @Bind(R.id.id_histroy_clear)
    ImageView mIdHistroyClear;
    @Bind(R.id.id_history_gridview)
    MyGridView mIdHistoryGridview;
    @Bind(R.id.id_histroy_layout)
    LinearLayout mIdHistroyLayout;
    @Bind(R.id.id_love_gridview)
    MyGridView mIdLoveGridview;
    @Bind(R.id.id_love_layout)
    LinearLayout mIdLoveLayout;
    @Bind(R.id.id_scrollview_layout)
    ScrollView mIdScrollviewLayout;
    @Bind(R.id.bt_web)
    LinearLayout mBtWeb;
    @Bind(R.id.bt_history)
    LinearLayout mBtHistory;
    @Bind(R.id.bt_zxing)
    LinearLayout mBtZxing;
    @Bind(R.id.bt_tool)
    LinearLayout mBtTool;
    @Bind(R.id.bt_setting)
    LinearLayout mBtSetting;

    @Bind(R.id.id_search_icon)
    RoundedImageView mIdSearchIcon;
    @Bind(R.id.bt_led)
    LinearLayout mBtLed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // throws if one is missing.
        setContentView(R.layout.sttv_main_new);
        ButterKnife.bind(this);
        // Only queues the seeding task, so onCreate carries on at once while the tables may still
        // be empty.
        initFirstData();
        //沉浸式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);//填补状态栏
        //edittext监听
        setEdit();

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps EventBus from throwing on a second register of the same
            // subscriber. onMessageEvent receives nothing without this registration.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the default bus from keeping the activity and
        // delivering MarkBean events to its views after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkBean markBean) {
        // Any MarkBean posted on the default bus, whatever its content, reloads the whole bookmark
        // grid. ThreadMode.MAIN keeps that work on the UI thread.
        showMarkList();
    }

    private void initFirstData() {
        BackgroundExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // When the first-run flag is false the task does nothing. The flag is
                        // cleared only after both engines and bookmarks have been inserted.
                        if (DataUtil.getFisrtData(SearchMainActivityNew.this)) {
                            initNormalData();
                            DataUtil.setFisrtData(SearchMainActivityNew.this, false);
                            // The screen was drawn from the still empty tables: it shows the seeds.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showEngineAndLists();
                                }
                            });
                        }
                    }
                }
        );
    }

    //首次列表的加载
    private void initNormalData() {
        //首次添加引擎
        for (SearchEnum data : SearchEnum.values()) {
            String img = "";
            if (data.getImg() != 0) {
                // An enum entry whose image id is 0 is stored with an empty image string. Other
                // icons are decoded, scaled by zoomImgWidth with 100, and encoded to a string for
                // the table.
                Bitmap bitmap = BitmapFactory.decodeResource(SearchMyApp.getContext().getResources(), data.getImg());
                bitmap = ImgUtil.zoomImgWidth(bitmap, 100);
                img = ImgUtil.bitmapToString(bitmap);
            }
            // The position argument is the row count read just before this add, so on an empty
            // table the engines get 0, 1, 2 and so on in SearchEnum order. Both boolean arguments
            // are true for every seeded engine.
            HttpBeanSqlUtil.getInstance().add(new HttpBean(null, data.toString(), data.getName(), data.getDetail(), data.getUrl(), img, HttpBeanSqlUtil.getInstance().searchAll().size(), true, true, TimeUtils.getCurrentTime()));
        }

        //首次添加默认收藏网址
        AddMark("百度", "https://www.baidu.com", R.drawable.aicon_m_bd);
        // Bookmarks are numbered by the row count at insertion, so on an empty table these four
        // get positions 0 to 3 in the order written here.
        AddMark("百度新闻", "http://news.baidu.com", R.drawable.aicon_m_xin);
        AddMark("腾讯新闻", "https://www.qq.com", R.drawable.aicon_m_tx);
        AddMark("Ha0123", "http://www.hao123.com", R.drawable.aicon_m_hao);
    }

    /**
     * Runs on the background thread through initNormalData. Any exception is caught and printed,
     * so a bookmark that fails is skipped and the next call still runs.
     */
    private void AddMark(String name, String url, int resr) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resr);
            Bitmap smallImg = ImgUtil.zoomImgWidth(bitmap, 100);
            String img = ImgUtil.bitmapToStringWhite(smallImg);
            // As with engines, the position is the row count before insertion. The third string is
            // passed empty.
            MarkBeanSqlUtil.getInstance().add(new MarkBean(null, url, name, "", img, TimeUtils.getCurrentTime(), MarkBeanSqlUtil.getInstance().searchAll().size()));
            // Both bitmaps are recycled only after bitmapToStringWhite has encoded the small one
            // into the string stored above.
            bitmap.recycle();
            smallImg.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume picks up changes made while another screen was on top, such as
        // engine settings or a search just recorded.
        showEngineAndLists();
    }

    // The first shown engine's icon and hint, then the search history and bookmarks.
    private void showEngineAndLists() {
        List<HttpBean> list = HttpBeanSqlUtil.getInstance().searchAllShow(true);
        // With no shown engine, the icon, text and hint stay as they were, and only the lists are
        // redrawn.
        if (list.size() > 0) {
            HttpBean httpBean = list.get(0);
            ImgUtil.showIcon(mIdSearchIcon, httpBean.getImg());
            // Clearing the text also fires the TextWatcher from setEdit, which hides the clear
            // button.
            mBtSearchEdit.setText("");
            mBtSearchEdit.setHint("使用" + httpBean.getHttpName() + "进行搜索");
        }
        showHistoryAndLove();
    }

    //绘制收藏网址列表，历史搜索记录列表
    private void showHistoryAndLove() {
        List<MarkBean> listLove = MarkBeanSqlUtil.getInstance().searchAll();
        List<SearchBean> listHis = SearchBeanSqlUtil.getInstance().searchAll();
        // The scroll area is hidden only when both tables are empty. Otherwise each section sets
        // its own visibility, so bookmarks without history show just the bookmark block.
        if (listLove.size() != 0 || listHis.size() != 0) {
            mIdScrollviewLayout.setVisibility(View.VISIBLE);
            //搜索历史
            showHistory();
            //收藏网址
            showMarkList();
        } else {
            mIdScrollviewLayout.setVisibility(View.GONE);
        }
    }

    //绘制搜索历史
    private void showHistory() {
        // Queries the table again instead of taking a list, because onViewClicked also calls this
        // on its own after deleting or leaving delete mode.
        List<SearchBean> list = SearchBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            // Each redraw with rows puts the header back in normal mode: the clear icon is shown
            // and the clear-all and done buttons are hidden.
            mIdHistroyLayout.setVisibility(View.VISIBLE);
            mIdHistroyClear.setVisibility(View.VISIBLE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
            // A new adapter is built each time. Its rows read mDelFlag as they are created, so the
            // flag's current value decides whether delete icons show.
            HistoryAdapter searchAdapter = new HistoryAdapter(list);
            mIdHistoryGridview.setAdapter(searchAdapter);
        } else {
            mIdHistroyLayout.setVisibility(View.GONE);
            mIdHistroyClear.setVisibility(View.GONE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
        }
    }

    //绘制网址列表
    private void showMarkList() {
        List<MarkBean> listLove = MarkBeanSqlUtil.getInstance().searchAll();
        if (listLove.size() > 0) {
            //收藏网址
            mIdLoveLayout.setVisibility(View.VISIBLE);
            // Rebuilt from the table on each call, so the same method serves resume, first-run
            // seeding and the EventBus refresh.
            MarkAdatper markAdatper = new MarkAdatper(this, listLove);
            mIdLoveGridview.setAdapter(markAdatper);
        } else {
            mIdLoveLayout.setVisibility(View.GONE);
        }
    }

    //输入监听
    private void setEdit() {
        mBtSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //当输入框中的内容为空时，不显示清除按钮
                if (TextUtils.isEmpty(charSequence.toString())) {
                    // No trimming happens here, so a box holding only spaces still shows the clear
                    // button. The search button trims before it checks.
                    mBtSearchClear.setVisibility(View.GONE);
                } else {
                    mBtSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.bt_search_clear, R.id.bt_search, R.id.id_search_icon, R.id.bt_search_camera, R.id.id_histroy_clear_all, R.id.id_histroy_clear_done, R.id.id_histroy_clear, R.id.bt_web, R.id.bt_history, R.id.bt_zxing, R.id.bt_tool, R.id.bt_setting, R.id.bt_led})
    public void onViewClicked(View view) {
        // Some ids share a target. The engine icon and bt_web both open HttpSetActivity, and
        // bt_search_camera and bt_setting both open SearchAppSetttingActivity.
        switch (view.getId()) {
            case R.id.id_search_icon:
            case R.id.bt_web:
                //切换当前搜索引擎
                ActivityUtil.skipActivity(this, HttpSetActivity.class);
                break;
            case R.id.bt_search_clear:
                //清除输入框
                mBtSearchEdit.setText("");
                break;
            case R.id.bt_search_camera:
                //设置
                ActivityUtil.skipActivity(this, SearchAppSetttingActivity.class);
                break;
            // The keyword is trimmed first, so "  cat " searches for "cat" and input of only
            // spaces gets the empty warning.
            case R.id.bt_search:
                //搜索
                String keyword = mBtSearchEdit.getText().toString().trim();
                //空的话吐司，否则搜索关键字
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.warning("搜索内容不能为空！");
                } else {
                    //隐藏键盘
                    KeyBordUtils.closeKeybord(mBtSearchEdit);
                    searchKeyWord(keyword);
                }
                break;
            case R.id.id_histroy_clear_all:
                //恢复普通视图
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                //关键字都删掉
                SearchBeanSqlUtil.getInstance().delAll();
                // mDelFlag must go false before showHistory builds the new adapter. With an empty
                // table, showHistory hides the whole history block instead.
                mDelFlag = false;
                showHistory();
                break;
            case R.id.id_histroy_clear_done:
                //恢复普通视图
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                // Leaves delete mode without touching the table. The rows are rebuilt so their
                // delete icons disappear.
                mDelFlag = false;
                showHistory();
                break;
            case R.id.id_histroy_clear:
                //显示"清空"
                mIdHistroyClear.setVisibility(View.GONE);
                mIdHistroyClearAll.setVisibility(View.VISIBLE);
                mIdHistroyClearDone.setVisibility(View.VISIBLE);
                //删除tag
                mDelFlag = true;
                // The flag is set before this adapter is built because getView reads it as each
                // row is created. Replacing the adapter redraws the existing rows with delete
                // icons.
                HistoryAdapter searchAdapter = new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll());
                mIdHistoryGridview.setAdapter(searchAdapter);
                break;
            case R.id.bt_history:
                //查看浏览历史
                ActivityUtil.skipActivity(this, SearchWebHistoryListActivity.class);
                break;
            case R.id.bt_zxing:
                //扫码功能
                SearchADSDK.getInstance().showAD(this, false, new SearchADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean ad) {
                        ZxingSdk.getInstance(SearchMainActivityNew.this).startScan(true, new ZxingSdk.OnZxingResultListener() {
                            @Override
                            public void result(final String resultType) {
                                // A null or empty scan result shows nothing. Otherwise the text
                                // appears in a dialog, and only a true answer copies it to the
                                // clipboard and shows a toast.
                                if (!TextUtils.isEmpty(resultType)) {
                                    LayoutDialogUtil.showSureDialog(SearchMainActivityNew.this, true,
                                            "二维码结果", resultType, true, false, "返回", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                                @Override
                                                public void result(boolean sure) {
                                                    if (sure) {
                                                        setCopyText(SearchMainActivityNew.this, resultType);
                                                        ToastUtil.success("复制成功！");
                                                    }
                                                }
                                            });
                                }
                            }
                        });
                    }
                });

                break;
            case R.id.bt_led:
                //LED显示屏
                ActivityUtil.skipActivity(this, Tool_LEDActivity.class);
                break;
            case R.id.bt_tool:
                //工具箱
                ActivityUtil.skipActivity(this, ToolBoxListActivity.class);
                break;
            case R.id.bt_setting:
                //设置
                ActivityUtil.skipActivity(this, SearchAppSetttingActivity.class);
                break;
        }
    }

    //搜索关键字跳转
    private void searchKeyWord(String keyword) {
        // The shown-engine list is only checked for emptiness here. The intent below carries just
        // the keyword.
        List<HttpBean> list = HttpBeanSqlUtil.getInstance().searchAllShow(true);
        if (list.size() == 0) {
            //如果没有选中的就去选择界面
            ToastUtil.warning("请先选择一个引擎！");
            ActivityUtil.skipActivity(this, HttpSetActivity.class);
        } else {
            //搜索记录插入
            SearchBeanSqlUtil.getInstance().add(new SearchBean(null, keyword, "", "", TimeUtils.getCurrentTime()));
            //搜索关键字跳转
            Intent it = new Intent(SearchMyApp.getInstance(), SearchMainActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        }
    }


    /**
     * 设置剪切板内容
     *
     * @param cpText
     */
    public void setCopyText(Context context, String cpText) {
        // Any exception is caught and printed, so the method never reports a failure to its
        // caller. The clip is plain text with the fixed label "Label".
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", cpText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //搜索记录是否处于删除状态
    private boolean mDelFlag;

    /**
     * Lists search history rows by position. getItem and getItemId carry no data, so the grid
     * relies only on getCount and getView.
     */
    private class HistoryAdapter extends BaseAdapter {
        private List<SearchBean> mList;

        public HistoryAdapter(List<SearchBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and the recycled view argument goes unused, so
            // each row's listeners refer to that row's own SearchBean.
            View mView = View.inflate(SearchMainActivityNew.this, R.layout.stt_histroy, null);
            TextView tv = mView.findViewById(R.id.id_name);
            ImageView del = mView.findViewById(R.id.id_del);
            final SearchBean searchBean = mList.get(i);
            tv.setText(searchBean.getSearchName());
            if (mDelFlag) {
                del.setVisibility(View.VISIBLE);
            } else {
                del.setVisibility(View.GONE);
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row goes through the same path as the search button, which adds
                    // another history record before opening the results screen.
                    searchKeyWord(searchBean.getSearchName());
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search name is passed to delByID. The adapter's list is then reloaded
                    // from the table and the grid redrawn, so the shown rows match what remains
                    // stored.
                    SearchBeanSqlUtil.getInstance().delByID(searchBean.getSearchName());
                    mList = SearchBeanSqlUtil.getInstance().searchAll();
                    notifyDataSetChanged();
                }
            });
            return mView;
        }
    }
}
