/*
 * Runs the app's settings screen. It shows the current version, opens the service and privacy
 * pages in SearchWebViewActivity, starts an update check, composes a feedback mail, shares a store
 * link and asks for confirmation before exiting the app. onCreate binds the views, then attaches
 * one listener per row through setTitle and setClick; the exit button's handler is wired by the
 * ButterKnife binder instead. getVersion supplies both the version row's text and the mail
 * subject.
 */
package com.lin.xiahssearchtool.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lin.xiahssearchtool.Base.SearchMyApp;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.SearchAD.SearchADSDK;
import com.lin.xiahssearchtool.Util.LayoutDialogUtil;
import com.lin.xiahssearchtool.Util.PhoneUtil;
import com.tencent.bugly.beta.Beta;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class SearchAppSetttingActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_bt_quetion)
    MyNameDetailView mIdBtQuetion;
    @Bind(R.id.id_bt_update)
    MyNameDetailView mIdBtUpdate;
    @Bind(R.id.id_bt_share)
    MyNameDetailView mIdBtShare;
    @Bind(R.id.id_server)
    MyNameDetailView mIdServer;
    @Bind(R.id.id_server_line)
    View mIdServerLine;
    @Bind(R.id.id_private)
    MyNameDetailView mIdPrivate;
    @Bind(R.id.id_bt_exit)
    TextView mIdBtExit;
    /**
     * Reused by both web-page rows; each click builds a new intent before starting it.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_app_setting);
        ButterKnife.bind(this);
        setTitle();
        setClick();

    }

    private void setTitle() {
        // getVersion returns an empty string if the lookup fails, and then the row shows the label
        // alone.
        mIdBtUpdate.setDetail(getString(R.string.now_version) + getVersion());
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    private void copyID() {
        // Puts the value from PhoneUtil.getIMEI on the clipboard and confirms with a toast.
        ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        c.setText(PhoneUtil.getIMEI(this));
        ToastUtil.info(getString(R.string.cp));
    }

    private void setClick() {
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(SearchAppSetttingActivity.this, SearchWebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // SearchWebViewActivity is given the page title and an address built from
                // SearchADSDK.HOST plus a fixed path.
                mIntent.putExtra("url", SearchADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean ischeck) {
            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(SearchAppSetttingActivity.this, SearchWebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", SearchADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean ischeck) {
            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Hands the update check to Bugly's Beta.checkUpgrade.
                Beta.checkUpgrade();
            }

            @Override
            public void onChecked(boolean ischeck) {
            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                sendMail();
            }

            @Override
            public void onChecked(boolean ischeck) {
            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                shareapk();
            }

            @Override
            public void onChecked(boolean ischeck) {
            }
        });
    }

    /**
     * Only the exit button is routed here, through the generated binder. Confirming calls
     * SearchMyApp.exit, and cancelling does nothing.
     */
    @OnClick(R.id.id_bt_exit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(SearchAppSetttingActivity.this, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    SearchMyApp.getInstance().exit();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 通过邮件客户端发送反馈邮件
     */
    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto URI limits the choice to mail apps. The body lists the
            // brand, the model, the Android version and the PhoneUtil.getIMEI value.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String mailText = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(SearchMyApp.getContext()) + "\n" +
                    getString(R.string.qsn);
            //设置邮件地址
            data.setData(Uri.parse("mailto:" + "feedback" + "@mail.example"));
            //设置邮件标题
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            //设置邮件内容
            data.putExtra(Intent.EXTRA_TEXT, mailText);
            startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    private void shareapk() {
        // 启动分享发送的属性
        String url = "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.setType("text/plain");

        // 分享的对话框的标题
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_to)));
    }

    /**
     * Reads versionName from the package manager for this package, with flags 0 asking for no
     * extra data. Any failure, such as the package not being found, is printed and an empty string
     * is returned.
     */
    private String getVersion() {
        String versionName = "";
        try {
            // ---get the package info---
            String pkName = getPackageName();
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkName, 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
