/*
 * Edits a search-engine entry through a name field, a URL field and an icon picker, and writes it
 * to the HttpBean table on save. onCreate chooses between add and edit mode from the intent, and
 * in edit mode fills the form from the stored bean. onViewClicked either replaces the pending icon
 * string, or validates the form, writes the bean and closes the screen. The icon is held only in
 * mImgString until save, so leaving through the back arrow discards any change.
 */
package com.lin.xiahssearchtool.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.ImgUtil;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Adds or edits a custom search engine. An empty "httpUrl" extra means add mode; otherwise it is
 * the key (the URL that the entry was added under) for loading the existing HttpBean.
 */
public class HttpAddActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.img)
    RoundedImageView mImg;
    @Bind(R.id.id_edit_name)
    MyEditView mIdEditName;
    @Bind(R.id.id_edit_url)
    MyEditView mIdEditUrl;
    @Bind(R.id.bt_save)
    TextView mBtSave;
    /**
     * Key from the intent, overwritten at save time with the URL typed into the form.
     */
    private String mHttpUrl;
    private String mImgString;
    private String mHttpName;
    /**
     * Non-null only in edit mode; whether it is set decides if save updates the loaded bean or
     * creates a new one.
     */
    private HttpBean mHttpBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_http_add);
        ButterKnife.bind(this);
        setTitle();
        mHttpUrl = getIntent().getStringExtra("httpUrl");
        if (TextUtils.isEmpty(mHttpUrl)) {
            mIdTitleBar.setTitle("自定义搜索引擎");
        } else {
            mIdTitleBar.setTitle("编辑搜索引擎");
            // Expects the key to name a stored entry. The returned bean's name and icon fill the
            // form, and the key itself fills the URL field.
            HttpBean httpBean = HttpBeanSqlUtil.getInstance().searchByID(mHttpUrl);
            mHttpBean = httpBean;
            mImgString = httpBean.getImg();
            ImgUtil.showIcon(mImg, mImgString);
            mHttpName = httpBean.getHttpName();
            mIdEditName.setText(mHttpName);
            mIdEditUrl.setText(mHttpUrl);
        }
    }

    /**
     * Only the back arrow does anything here; it closes the screen without saving.
     */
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

            }
        });
    }

    @OnClick({R.id.img, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // The picker starts from the current icon string. The chosen icon is shown at once
                // but stored only when save is pressed.
                ImgUtil.setIcon(this, mImgString, new ImgUtil.OnIconStringListener() {
                    @Override
                    public void result(String iconStr) {
                        mImgString = iconStr;
                        ImgUtil.showIcon(mImg, mImgString);
                    }
                });
                break;
            case R.id.bt_save:
                final String httpName = mIdEditName.getText();
                final String httpUrl = mIdEditUrl.getText();
                // Both fields are required; if either is empty a warning is shown and the screen
                // stays open with nothing written.
                if (TextUtils.isEmpty(httpName) || TextUtils.isEmpty(httpUrl)) {
                    ToastUtil.warning("内容不能为空！");
                    return;
                }
                mHttpUrl = httpUrl;
                mHttpName = httpName;
                if (mHttpBean != null) {
                    // An edited entry keeps its key, position and flags.
                    mHttpBean.setHttpName(mHttpName);
                    mHttpBean.setUrl(mHttpUrl);
                    mHttpBean.setImg(mImgString);
                    HttpBeanSqlUtil.getInstance().add(mHttpBean);
                } else {
                    // A new entry uses the typed URL both as its key and as its URL, and takes the
                    // current number of entries as its position: with 5 entries saved it gets 5.
                    // mImgString may still be null if no icon was picked.
                    HttpBeanSqlUtil.getInstance().add(new HttpBean(null, mHttpUrl, mHttpName, "",
                            mHttpUrl, mImgString, HttpBeanSqlUtil.getInstance().searchAll().size(),
                            true, false, TimeUtils.getCurrentTime()));
                }
                ToastUtil.success("保存成功！");
                finish();
                break;
        }
    }
}
