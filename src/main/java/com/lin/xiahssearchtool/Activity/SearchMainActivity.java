/*
 * Hosts a tabbed search screen with one page per search engine marked for display, each page a
 * SearchMainActivity_Fragment given its engine and the current keyword. onCreate binds the views,
 * wires the clear-button watcher and builds the pager from the keyword in the launching intent.
 * The search button trims the input, records it in search history and pushes it to every existing
 * page. mFragments, mShowHttpList and mTitleArray share one index order, so a tab position picks
 * the same engine in all three, and onResume rebuilds the pages when the number of shown engines
 * has changed.
 */
package com.lin.xiahssearchtool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBean;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.ActivityUtil;
import com.lin.xiahssearchtool.Util.ImgUtil;
import com.lin.xiahssearchtool.Util.KeyBordUtils;
import com.lin.xiahssearchtool.Util.StateBarUtil;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youyi.tablayout.YYTabLayout;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//标签式的activity
public class SearchMainActivity extends BaseActivity {


    @Bind(R.id.id_top_remain)
    LinearLayout mIdTopRemain;
    @Bind(R.id.id_search_icon)
    RoundedImageView mIdSearchIcon;
    @Bind(R.id.bt_search_edit)
    EditText mBtSearchEdit;
    @Bind(R.id.bt_search_clear)
    ImageView mBtSearchClear;
    @Bind(R.id.bt_search_camera)
    ImageView mBtSearchCamera;
    @Bind(R.id.bt_search)
    TextView mBtSearch;
    @Bind(R.id.id_search_layout)
    LinearLayout mIdSearchLayout;
    @Bind(R.id.id_tb_three)
    YYTabLayout mIdTbThree;
    @Bind(R.id.id_view_pager)
    ViewPager mIdViewPager;
    @Bind(R.id.id_fragment_layout)
    LinearLayout mIdFragmentLayout;
    @Bind(R.id.search_list)
    ImageView mSearchList;

    /**
     * Null means the pages are not built yet; setViewPager checks this to choose between building
     * the pages and re-searching them.
     */
    private List<SearchMainActivity_Fragment> mFragments;

    private String[] mTitleArray;

    /**
     * Engine of the selected tab, read by setTop; it must be set before setTop runs.
     */
    private HttpBean mHttpBeanNow;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_search_main);
        ButterKnife.bind(this);

        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTopRemain);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //设置透明状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setEdit();
        // When the intent has no keyword extra, null is passed to the pages and to the edit field.
        mKeyword = getIntent().getStringExtra("keyword");
        setViewPager(mKeyword);

        mBtSearchEdit.setText(mKeyword);


        // This snapshot is taken after setViewPager, so onResume compares against the engine list
        // the pages were built from.
        mHttpBeanListOld = HttpBeanSqlUtil.getInstance().searchAllShow(true);

    }

    private List<HttpBean> mHttpBeanListOld;

    @Override
    public void onResume() {
        super.onResume();

        List<HttpBean> httpBeanList = HttpBeanSqlUtil.getInstance().searchAllShow(true);

        // Only the count is compared: going from three shown engines to two triggers a rebuild,
        // while a change that leaves the count at three keeps the old pages.
        if (httpBeanList.size() != mHttpBeanListOld.size()) {
            // The old pages leave the fragment manager, or the new adapter would find them again
            // by their tags.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (SearchMainActivity_Fragment fragment : mFragments) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
            // Clearing the list sends setViewPager down its build branch, using the saved keyword.
            mFragments = null;
            setViewPager(mKeyword);
            mHttpBeanListOld = HttpBeanSqlUtil.getInstance().searchAllShow(true);
        }
    }


    //viewpager的适配
    private List<HttpBean> mShowHttpList;

    /**
     * Builds the pages on the first call and afterwards only forwards keyword to each page. Any
     * exception, including get(0) on an empty engine list, is printed and swallowed.
     */
    private void setViewPager(String keyword) {
        try {
            if (mFragments == null) {


                //如果还没有初始化fragment




                // 适配fragment
                mFragments = new ArrayList<>();
                //标题
                List<String> list = new ArrayList<>();


                //获取勾选显示的引擎

                mShowHttpList = HttpBeanSqlUtil.getInstance().searchAllShow(true);


                if (mShowHttpList.size() == 0) {
                    ToastUtil.err("请先配置至少一个搜索引擎！");
                    finish();
                }


                // Title i and page i come from the same engine; for example, engines [A, B] give
                // titles [A's name, B's name] and pages for A, then B.
                for (HttpBean item : mShowHttpList) {
                    list.add(item.getHttpName());
                    mFragments.add(new SearchMainActivity_Fragment(this, item, keyword));
                }



                mTitleArray = list.toArray(new String[list.size()]);

                mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

                setMethod(mIdViewPager, mIdTbThree);

                //设置滑动页面的
                mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int
                            positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position indexes mShowHttpList directly because the pages were added in
                        // that list's order; selecting tab 1 shows engine 1's icon and hint.
                        mHttpBeanNow = mShowHttpList.get(position);

                        setTop();

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


                // Shows the first engine in the header before any page change has been reported.
                mHttpBeanNow = mShowHttpList.get(0);

                setTop();

                mIdViewPager.setCurrentItem(0);

            } else {

                // Each page keeps its engine and only the keyword changes; null entries are
                // skipped.
                for (SearchMainActivity_Fragment fragment : mFragments) {
                    if (fragment != null) {
                        fragment.searchKeyWord(keyword);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the header icon and the edit hint to the engine in mHttpBeanNow, which must be
     * non-null.
     */
    private void setTop() {
        ImgUtil.showIcon(mIdSearchIcon, mHttpBeanNow.getImg());
        mBtSearchEdit.setHint("使用" + mHttpBeanNow.getHttpName() + "进行搜索");
    }


    // 自己创建的适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The title, count and page methods read the activity's current fields at call time, so
         * they stay aligned as long as mTitleArray and mFragments are replaced together.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleArray[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Hands the titles and the pager to the tab layout; both selection callbacks are empty, so tab
     * changes reach the header only through the pager's page listener.
     */
    private void setMethod(ViewPager viewpager, YYTabLayout tabLayout) {

        //设置滑动页面的
        tabLayout.setData(mTitleArray, viewpager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int position) {

            }

            @Override
            public void selectAgain(int position) {

            }
        });
    }


    private String mKeyword;

    public void finistMethod() {
        this.finish();
    }

    //输入框检测输入
    private void setEdit() {
        mBtSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows for any non-empty text, even spaces only, and hides when
                // the field is emptied, which includes the clear button's own setText("").
                if (!TextUtils.isEmpty(s.toString())) {
                    mBtSearchClear.setVisibility(View.VISIBLE);
                } else mBtSearchClear.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * With no engine shown, it warns and opens engine settings without recording anything.
     * Otherwise it stores the keyword in search history with the current time, reveals the page
     * area and re-searches the existing pages.
     */
    private void searchKeyWord(String keyword) {
        //先判断，没有选择引擎的状态
        if (HttpBeanSqlUtil.getInstance().searchAllShow(true).size() == 0) {
            ToastUtil.warning("请先选择一个引擎！");
            ActivityUtil.skipActivity(this, HttpSetActivity.class);
            return;
        }

        SearchBeanSqlUtil.getInstance().add(new SearchBean(null, keyword, "", "", TimeUtils.getCurrentTime()));
        // Pages rebuilt in onResume search this keyword too.
        mKeyword = keyword;
        mIdFragmentLayout.setVisibility(View.VISIBLE);


        setViewPager(keyword);

    }


    /**
     * 复制文字到系统剪切板
     *
     * @param context
     * @param str
     */
    public void setCopyText(Context context, String str) {
        // Clipboard failures are printed and not reported to the caller.
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", str));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bt_search_clear, R.id.bt_search, R.id.id_search_icon, R.id.search_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search_clear:
                mBtSearchEdit.setText("");
                break;
            case R.id.bt_search:
                // Because of the trim, input made only of spaces counts as empty and gets the
                // warning instead of a search.
                String keyword = mBtSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.warning("搜索内容不能为空！");
                } else {
                    //关闭键盘
                    KeyBordUtils.closeKeybord(mBtSearchEdit);
                    //执行搜索方法
                    searchKeyWord(keyword);

                }
                break;

            // Both the engine icon and the list button open engine settings; returning from there
            // runs onResume, which rebuilds the pages if the shown engine count changed.
            case R.id.id_search_icon:
            case R.id.search_list:
                //显示所有引擎设置
                ActivityUtil.skipActivity(this, HttpSetActivity.class);
                break;
        }
    }
}
