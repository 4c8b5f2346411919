/*
 * Shows one search engine's results for a keyword in a YYWebView inside a fragment, with toolbar
 * buttons for refresh, back, forward, home, bookmark and a more menu. The page URL comes from
 * substituting the encoded keyword into the HttpBean's template, once in onCreateView and again
 * whenever searchKeyWord is called. Web view callbacks add each finished page to the history
 * table. Links containing ".apk" and download starts go through a confirm dialog, a background
 * file-name lookup, a folder picker on the UI thread, and an OkHttp file download that is written
 * to the download table on success. The web view is paused, resumed and destroyed along with the
 * fragment.
 */
package com.lin.xiahssearchtool.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lin.xiahssearchtool.Base.OnBasicListener;
import com.lin.xiahssearchtool.EnumAndTool.MoreEnum;
import com.lin.xiahssearchtool.EnumAndTool.MoreUtils;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBean;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBean;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBeanSqlUtil;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.LayoutDialogUtil;
import com.lin.xiahssearchtool.Util.MarBeanUtils;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@SuppressLint("ValidFragment")
public class SearchMainActivity_Fragment extends Fragment {
    /**
     * Set in onAttach and returned by getMyActivity; the rest of the code uses mContext instead.
     */
    private Activity mActivity;
    @Bind(R.id.id_yywebview)
    YYWebView mIdYywebview;
    @Bind(R.id.id_fresh)
    ImageView mIdFresh;
    @Bind(R.id.id_back)
    ImageView mIdBack;
    @Bind(R.id.key_forward)
    ImageView mKeyForward;
    @Bind(R.id.id_love)
    ImageView mIdLove;
    @Bind(R.id.id_more)
    ImageView mIdMore;
    @Bind(R.id.id_home)
    ImageView mIdHome;
    private String mUrl;
    private String mKeyWord;
    private Context mContext;
    private String mRgb;
    /**
     * Last title reported by onTitleBack and used as the title of the next history row. It is null
     * until a title arrives, and it is not cleared between pages.
     */
    private String mTitle;
    private String mImgURL;
    HttpBean mHttpBean;

    /**
     * mContext must be an Activity, because loadURL and the download flow cast it to one. The home
     * button casts it to SearchMainActivity.
     */
    @SuppressLint("ValidFragment")
    public SearchMainActivity_Fragment(Context context, HttpBean bean, String keyword) {
        this.mContext = context;
        this.mHttpBean = bean;
        this.mKeyWord = keyword;
    }

    /**
     * Leaves mContext, mHttpBean and mKeyWord null, while onCreateView dereferences mHttpBean to
     * build the URL.
     */
    @SuppressLint("ValidFragment")
    public SearchMainActivity_Fragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw only takes effect if it is called before any WebView is
        // created in the process. It lets the whole document be drawn, not just the visible area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        View rootView = inflater.inflate(R.layout.stv_search_web, null);
        // Binding fills the @Bind fields and must come before loadURL, which uses mIdYywebview.
        ButterKnife.bind(this, rootView);
        // Every "%s" in the template is replaced by the URL-encoded keyword. For example,
        // "...q=%s" with keyword "a&b" becomes "...q=a%26b". A null keyword throws here.
        mUrl = mHttpBean.getUrl().replace("%s", Uri.encode(mKeyWord));
        loadURL();
        return rootView;
    }


    /**
     * Rebuilds the URL for a new keyword and reloads it only if the view is already bound. Before
     * onCreateView runs, only the fields change, and onCreateView rebuilds the URL from mKeyWord
     * anyway. Any exception, such as a null keyword, is caught and printed after mKeyWord has
     * already been replaced.
     */
    public void searchKeyWord(String keyword) {
        try {
            this.mKeyWord = keyword;
            mUrl = mHttpBean.getUrl().replace("%s", Uri.encode(mKeyWord));
            if (mIdYywebview != null) {
                mIdYywebview.reloadURL(mUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载网址
     */
    private void loadURL() {
        mIdYywebview.init((Activity) mContext, mUrl, new YYWebView.OnWebListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // One history row per finished load: a new id, the latest title seen, the final
                // URL, and the current time both as text and as epoch milliseconds.
                WebBeanSqlUtil.getInstance().add(new WebBean(null, TimeUtils.createID(), mTitle, url, TimeUtils.getCurrentTime(), System.currentTimeMillis()));
            }

            @Override
            public void onTitleBack(String title) {
                mTitle = title;
            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                // The check is a plain substring test, so ".apk" anywhere in the URL, including a
                // query string, opens the download prompt. The method returns false whether or not
                // the prompt opens.
                if (url.contains(".apk")) {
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
     * Runs as a chain of callbacks: confirm dialog, then a background thread for getFileName
     * because it blocks on the network, then back to the UI thread for the folder picker, then the
     * asynchronous download. Cancelling the dialog or the folder picker ends the chain with
     * nothing saved.
     */
    private void downUrl(final String url) {
        LayoutDialogUtil.showSureDialog(mContext, true, "下载", url, false, false, "取消", "确定下载", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isEnter) {
                if (isEnter) {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            final String fileName = getFileName(url);
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    YYPickSDK.getInstance(mContext).choseFolder(new YYPickSDK.OnFolderListener() {
                                        @Override
                                        public void result(boolean select, String name, String path) {
                                            if (select) {
                                                downImg(url, path, fileName, new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean success, String msg) {
                                                        if (success) {
                                                            ToastUtil.success("下载成功：" + msg);
                                                            // On success, msg is the absolute path of the saved
                                                            // file, stored with the file name and source URL as
                                                            // a completed download.
                                                            DownBeanSqlUtil.getInstance().add(new DownBean(null, TimeUtils.createID(), fileName, url, msg, TimeUtils.getCurrentTime(), System.currentTimeMillis(), true));
                                                        } else {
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
     * Downloads url into path/fileName through OkHttpUtils' FileCallBack. Success is reported only
     * when a non-null File comes back. Failure passes the exception's message, which may be null.
     * A null listener is allowed.
     */
    public void downImg(String url, String path, String fileName, final OnBasicListener mOnBasicListener) {
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void onError(Call call, Exception e) {
                if (mOnBasicListener != null) {
                    mOnBasicListener.result(false, e.getMessage());
                }
            }

            @Override
            public void onResponse(File file) {
                if (file != null) {
                    if (mOnBasicListener != null) {
                        mOnBasicListener.result(true, file.getAbsolutePath());
                    }
                }
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }

    /**
     * 获取file名称
     */
    public String getFileName(String urlPath) {
        String fileName = "unknow";
        if (!TextUtils.isEmpty(urlPath)) {
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(urlPath).build();
                okhttp3.Response response = client.newCall(request).execute();
                HttpUrl url = response.request().url();
                // The body is never read; only the final URL is needed, so the response is closed
                // at once.
                response.close();
                if (url != null) {
                    fileName = url.toString();
                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fileName.contains("?")) {
            fileName = fileName.split("\\?")[0];
        }
        return fileName;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the web view. This assumes the view is bound, which holds
        // between onCreateView and onDestroyView.
        mIdYywebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIdYywebview.onResume();
    }

    @OnClick({R.id.key_forward, R.id.id_back, R.id.id_fresh, R.id.id_home, R.id.id_love, R.id.id_more})
    public void onViewClicked(View view) {
        // Single handler for all six toolbar buttons, chosen by view id.
        switch (view.getId()) {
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
                //进入主页面
                Intent intent = new Intent(mContext, SearchMainActivityNew.class);
                mContext.startActivity(intent);
                ((SearchMainActivity) mContext).finistMethod();
                mIdYywebview.goBack();
                break;
            case R.id.id_love:
                // The last argument is the number of bookmarks already saved, so with four
                // existing bookmarks the new one gets 4. The result callback is left empty.
                MarkBean bean = new MarkBean(null, mIdYywebview.getUrl(), mIdYywebview.getTitle(), "", "", TimeUtils.getCurrentTime(), MarkBeanSqlUtil.getInstance().searchAll().size());
                MarBeanUtils.getInstance().addMarkBean(mContext, bean, new MarBeanUtils.OnMarkBeanListener() {
                    @Override
                    public void result(MarkBean bean) {

                    }
                });
                break;
            case R.id.id_more:
                // Opens the more dialog for this web view with six options: download, history,
                // share, UA, image and ToPng.
                MoreUtils.getInstance().showMoreDialog(mContext, mIdYywebview, MoreEnum.Down, MoreEnum.History, MoreEnum.Share, MoreEnum.UA,MoreEnum.Img,MoreEnum.ToPng);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before unbind, because unbind sets mIdYywebview to null.
        if (mIdYywebview != null) {
            mIdYywebview.onDestroy();
        }
        ButterKnife.unbind(this);
    }
}
