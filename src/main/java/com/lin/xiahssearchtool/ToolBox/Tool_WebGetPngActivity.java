/*
 * Lets the user paste text containing a web address, extracts the first URL, and loads that page
 * in an embedded web view. A start button then hands the loaded page to MoreUtils to collect its
 * images. onCreate enables whole-page drawing, binds the views and wires up the text watcher and
 * title bar. onViewClicked handles the three buttons, and loadWebByUrl shows a loading dialog and
 * sets up the web view with callbacks for the page title and for page completion.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.lin.xiahssearchtool.Activity.BaseActivity;
import com.lin.xiahssearchtool.EnumAndTool.MoreUtils;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.StateBarUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网页下载其中的图片
 */
public class Tool_WebGetPngActivity extends BaseActivity {
    private static final String TAG = "Tool_WebToPngActivity";
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_edit)
    EditText mIdEdit;
    @Bind(R.id.id_clear)
    ImageView mIdClear;
    @Bind(R.id.id_bt_load)
    TextView mIdBtLoad;
    @Bind(R.id.webView)
    YYWebView mWebView;
    @Bind(R.id.id_start)
    TextView mIdStart;

    private boolean mHasInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This static switch must be called before any WebView is created, which is why it
            // comes before setContentView inflates the layout. It makes a web view draw the whole
            // document rather than only the visible part.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.sttv_tool_web_get_png);
        ButterKnife.bind(this);
        // Status bar setup comes after binding because it pads the bound title bar.
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        setEdit();
        setTitle();
    }

    private void setEdit() {
        mIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while the box holds text. Clearing the box through
                // setText("") hides the icon again through this same callback.
                if (charSequence != null) {
                    if (TextUtils.isEmpty(charSequence.toString())) {
                        mIdClear.setVisibility(View.GONE);
                    } else {
                        mIdClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIdClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }


        });
    }

    @OnClick({R.id.id_start, R.id.id_clear, R.id.id_bt_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_start:
                // MoreUtils receives the activity and the loaded web view. The start button
                // becomes visible once a page finishes loading.
                MoreUtils.getInstance().getAllImg(Tool_WebGetPngActivity.this, mWebView);
                break;
            case R.id.id_bt_load:
                String url = mIdEdit.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.err("请先复制内容到左边输入框！");
                    return;
                }
                // Matches a scheme of http, ftp or https, then a host with at least one dot, then
                // an optional path that cannot end in a period, comma or colon. A title followed
                // by a link yields just the link, and a bare host with no scheme yields nothing.
                Pattern p = Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");
                Matcher m = p.matcher(url);
                List<String> listUrl = new ArrayList<>();
                // 查找字符串中是否有匹配正则表达式的字符/字符串
                while (m.find()) {
                    listUrl.add(m.group(0));
                }
                // When the text holds several addresses, only the first match is loaded.
                if (listUrl.size() > 0) {
                    loadWebByUrl(listUrl.get(0));
                } else {
                    ToastUtil.err("请输入正确网址");
                }
                break;
            case R.id.id_clear:
                mIdEdit.setText("");
                break;
            default:
                break;
        }
    }

    private void loadWebByUrl(String url) {
        // The loading dialog stays up until onPageFinished hides it.
        LmiotDialog.show(this);
        mHasInit = false;
        if (!mHasInit) {
            mHasInit = true;
            mWebView.init(this, url, new YYWebView.OnWebListener() {
                @Override
                public boolean onUrlSchemeBack(String url) {
                    return false;
                }

                @Override
                public void onDownloadStart(String url) {
                }

                @Override
                public void onTitleBack(String title) {
                    // Empty titles are skipped, so the bar keeps its previous text.
                    if (!TextUtils.isEmpty(title)) {
                        mIdTitleBar.setTitle(title);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    LmiotDialog.hidden();
                    mIdStart.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mWebView.reloadURL(url);
            mIdStart.setVisibility(View.VISIBLE);
        }
    }


}
