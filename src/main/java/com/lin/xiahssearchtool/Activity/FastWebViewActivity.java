/*
 * Shows one web page in a YYWebView with a browser-style toolbar, and records visits, downloads
 * and bookmarks in local tables. The URL and title arrive as intent extras, both at creation and
 * through onNewIntent, and intentMethod pushes them into the search box and the web view.
 * Callbacks from the web view keep mTitle current, write a history row after each finished page,
 * and send .apk links and download requests into downUrl. downUrl asks for confirmation, resolves
 * a file name off the main thread, asks for a folder and downloads there. onViewClicked handles
 * each toolbar button and toggles the bar between a title view and an editable address box.
 */
package com.lin.xiahssearchtool.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lin.xiahssearchtool.Base.OnBasicListener;
import com.lin.xiahssearchtool.EnumAndTool.MoreEnum;
import com.lin.xiahssearchtool.EnumAndTool.MoreUtils;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBean;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBean;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBeanSqlUtil;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.ActivityUtil;
import com.lin.xiahssearchtool.Util.LayoutDialogUtil;
import com.lin.xiahssearchtool.Util.MarBeanUtils;
import com.lin.xiahssearchtool.Util.StateBarUtil;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FastWebViewActivity extends BaseActivity {

    /**
     * Last non-empty page title. Each history row written in onPageFinished takes this value, so a
     * page that reports no title is recorded under the previous page's title.
     */
    private String mTitle;
    /**
     * Address handed to the web view; replaced by the intent's url extra or by text submitted in
     * the search box.
     */
    private String mUrl;

    @Bind(R.id.id_close)
    ImageView mIdClose;
    @Bind(R.id.id_title)
    TextView mIdTitle;
    @Bind(R.id.id_mysearchview)
    MySearchView mIdMysearchview;
    @Bind(R.id.id_fresh)
    ImageView mIdFresh;
    @Bind(R.id.id_yywebview)
    YYWebView mIdYywebview;
    @Bind(R.id.id_back)
    ImageView mIdBack;
    @Bind(R.id.key_forward)
    ImageView mKeyForward;
    @Bind(R.id.id_home)
    ImageView mIdHome;
    @Bind(R.id.id_love)
    ImageView mIdLove;
    @Bind(R.id.id_more)
    ImageView mIdMore;
    @Bind(R.id.id_remain)
    LinearLayout mIdRemain;
    private String mRgb;
    private CommonAdapter<MoreEnum> mCommonAdapter;
    private String mImgURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw only takes effect when called before any WebView exists, so
        // it precedes setContentView, which inflates the YYWebView. It lets the whole page, not
        // just its visible part, be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.sttv_by_webview);
        // Binding must happen before intentMethod, which writes to mIdTitle and initialises the
        // web view.
        ButterKnife.bind(this);
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);
        intentMethod(getIntent());
        setSearchView();
        //状态栏透明化
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏字体为深色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }



    /**
     * The bar has two states: title plus refresh button, or the search box alone. The id_title
     * case in onViewClicked enters the search state, and submitting text here returns to the title
     * state and loads that text as the new URL.
     */
    private void setSearchView() {
        mIdMysearchview.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String text) {
                mIdTitle.setVisibility(View.VISIBLE);
                mIdFresh.setVisibility(View.VISIBLE);
                mIdMysearchview.setVisibility(View.GONE);
                mUrl = text;
                mIdYywebview.reloadURL(mUrl);
            }

            @Override
            public void change(String text) {

            }
        });
    }



    /**
     * When the activity receives a new intent, its extras replace the current title and URL and
     * the web view is initialised again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentMethod(intent);
    }

    /**
     * Reads the "title" and "url" extras. A missing extra gives null, which shows as an empty
     * title and is passed on to loadURL unchanged.
     */
    private void intentMethod(Intent intent) {
        mTitle = intent.getStringExtra("title");
        mIdTitle.setText(mTitle);
        mUrl = intent.getStringExtra("url");
        loadURL();
    }

    /**
     * Each call initialises the same YYWebView again with a new listener, which reads and writes
     * this activity's fields.
     */
    private void loadURL() {
        mIdMysearchview.setText(mUrl);
        mIdYywebview.init(this, mUrl, new YYWebView.OnWebListener() {

            @Override
            public void onTitleBack(String title) {
                // An empty title leaves mTitle unchanged for the history record, but the label is
                // still set to it, so the label can go blank while history keeps the previous
                // title.
                if (!TextUtils.isEmpty(title)){
                    mTitle = title;
                }
                mIdTitle.setText(title);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load adds a history row with a new id, the current title, the
                // finished URL, and the time both as text and as epoch milliseconds. Loading the
                // same page again adds another row.
                WebBeanSqlUtil.getInstance().add(new WebBean(null, TimeUtils.createID(),
                        mTitle, url, TimeUtils.getCurrentTime(), System.currentTimeMillis()));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                if (url.contains(".apk")){
                    downUrl(url);
                }
                return false;
            }

            @Override
            public void onDownloadStart(String url) {
                downUrl(url);
            }
        });
    }

    /**
     * The steps run in order. The user confirms; getFileName makes a blocking network request, so
     * it runs on a background thread; the folder picker then opens back on the UI thread; and only
     * a chosen folder starts the download.
     */
    private void downUrl(final String url) {
        LayoutDialogUtil.showSureDialog(this, true, "下载", url, false, false,
                "取消", "确定下载", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure){
                            BackgroundExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    final String fileName = getFileName(url);
                                    FastWebViewActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            YYPickSDK.getInstance(FastWebViewActivity.this)
                                                    .choseFolder(new YYPickSDK.OnFolderListener() {
                                                        @Override
                                                        public void result(boolean b, String name, final String path) {
                                                            // Cancelling the picker (b false) ends the flow
                                                            // without any message.
                                                            if (b){
                                                                downImg(url, path, fileName, new OnBasicListener() {
                                                                    @Override
                                                                    public void result(boolean b, String msg) {
                                                                        if (b){
                                                                            // On success msg is the absolute path of the saved
                                                                            // file, which is also stored in the download record
                                                                            // alongside the file name and the source URL.
                                                                            ToastUtil.success("下载成功："+msg);
                                                                            DownBeanSqlUtil.getInstance().add(new DownBean(null,
                                                                                    TimeUtils.createID(),
                                                                                    fileName,
                                                                                    url,
                                                                                    msg,
                                                                                    TimeUtils.getCurrentTime(),
                                                                                    System.currentTimeMillis(), true));
                                                                        }else{
                                                                            // On failure msg is the exception message from the
                                                                            // download.
                                                                            ToastUtil.err(msg);
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                        }
                                    });

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Downloads url into dirPath/fileName through OkHttpUtils and reports to l: false with the
     * exception message on error, true with the saved file's absolute path on success. A null file
     * on response produces no callback, progress updates are ignored, and l may be null.
     */
    public void downImg(String url, String dirPath, String fileName, final OnBasicListener l){
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(dirPath, fileName)
                {

                    @Override
                    public void inProgress(float progress, long total)
                    {

                    }

                    @Override
                    public void onError(Call call, Exception e)
                    {
                        if (l!=null){
                            l.result(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(File file)
                    {
                        if (file!=null){
                            if (l!=null){
                                l.result(true, file.getAbsolutePath());
                            }
                        }
                    }
                });
    }

    public String getFileName(String fileUrl){
        String fileName = "unknow";
        if (!TextUtils.isEmpty(fileUrl)){
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(fileUrl).build();
                Response response = client.newCall(request).execute();
                HttpUrl httpUrl = response.request().url();
                // Only the final URL is needed, so the response is closed without reading the
                // body, which releases the connection.
                response.close();
                if (httpUrl!=null){
                    String urlStr = httpUrl.toString();
                    fileName = urlStr.substring(urlStr.lastIndexOf("/")+1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The name is cut at the first "?", because otherwise the query string would become part
        // of the saved file name.
        if (fileName.contains("?")){
            fileName = fileName.split("\\?")[0];
        }
        return fileName;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on to YYWebView together with the activity's own.
        mIdYywebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIdYywebview.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still alive.
        mIdYywebview.onDestroy();
        super.onDestroy();
    }


    /**
     * The eight toolbar ids all route here; any other id passes through the switch with no effect.
     */
    @OnClick({R.id.id_close, R.id.id_title, R.id.id_fresh, R.id.id_back, R.id.key_forward, R.id.id_home, R.id.id_love, R.id.id_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_close:
                finish();
                break;
            // Switches the bar to editing. It hides title and refresh and shows the search box
            // filled with the web view's current URL, which after in-page navigation may differ
            // from mUrl.
            case R.id.id_title:
                mIdTitle.setVisibility(View.GONE);
                mIdFresh.setVisibility(View.GONE);
                mIdMysearchview.setVisibility(View.VISIBLE);
                mIdMysearchview.setText(mIdYywebview.getUrl());
                break;
            case R.id.id_fresh:
                mIdYywebview.fresh();
                break;
            case R.id.id_back:
                mIdYywebview.goBack();
                break;
            case R.id.key_forward:
                mIdYywebview.goForward();
                break;
            case R.id.id_home:
                // Finishing after the jump keeps this page out of the back stack.
                ActivityUtil.skipActivity(this, SearchMainActivityNew.class);
                finish();
                break;
            case R.id.id_love:
                // The last argument is the number of bookmarks already saved, read through
                // searchAll().size(): with 3 saved marks the new one gets 3. The two empty strings
                // are left blank, and the result callback does nothing.
                MarkBean bean = new MarkBean(null, mIdYywebview.getUrl(),
                        mIdYywebview.getTitle(), "", "",
                        TimeUtils.getCurrentTime(), MarkBeanSqlUtil.getInstance().searchAll().size());
                MarBeanUtils.getInstance().addMarkBean(this, bean, new MarBeanUtils.OnMarkBeanListener() {
                    @Override
                    public void result(MarkBean markBean) {
                    }
                });
                break;

            case R.id.id_more:

                // Opens a menu of six actions, each acting on mIdYywebview.
                MoreUtils.getInstance().showMoreDialog(this, mIdYywebview,
                        MoreEnum.Down,
                        MoreEnum.History,
                        MoreEnum.Share,
                        MoreEnum.UA,
                        MoreEnum.Img,
                        MoreEnum.ToPng);
                break;
        }
    }

}
