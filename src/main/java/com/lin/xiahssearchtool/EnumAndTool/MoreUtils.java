/*
 * Drives a web page's "more" menu: a dialog grid of the given MoreEnum actions, where a tap
 * dispatches to a user-agent picker, an activity jump, sharing the URL as text, image extraction,
 * or a page screenshot flow. The screenshot flow can save the bitmap as a PNG into a folder the
 * user picks. It can also write it as a JPG into app storage and share it, either directly or
 * after a rectangular crop. State is one shared instance plus two fields: the last grid adapter,
 * and the static image list filled before the image-list activity is opened.
 */
package com.lin.xiahssearchtool.EnumAndTool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lin.xiahssearchtool.Activity.SearchDownHistoryListActivity;
import com.lin.xiahssearchtool.Activity.SearchSaveImgListActivity;
import com.lin.xiahssearchtool.Activity.SearchWebHistoryListActivity;
import com.lin.xiahssearchtool.Base.SearchMyApp;
import com.lin.xiahssearchtool.MyWeb.SDK.UAEnum;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.ActivityUtil;
import com.lin.xiahssearchtool.Util.ImgUtil;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MoreUtils {
    /**
     * Eagerly created singleton; the private constructor below makes getInstance the only way to
     * reach it.
     */
    private static final MoreUtils ourInstance = new MoreUtils();

    public static MoreUtils getInstance() {
        return ourInstance;
    }

    private MoreUtils() {
    }

    /**
     * Replaced on every showMoreDialog call, so it only refers to the most recently shown grid.
     */
    private CommonAdapter mCommonAdapter;
    /**
     * Image addresses taken from the last page passed to getAllImg; each call assigns a new list
     * rather than appending.
     */
    public static List<String> mImgList;

    /**
     * Grid items keep the order of the MoreEnum arguments, and no arguments gives an empty grid.
     * Share, Img and ToPng use yyWebView directly, so it must be non-null whenever any of those is
     * passed.
     */
    public void showMoreDialog(Context context, YYWebView yyWebView, MoreEnum... moreEnums){
        YYSDK.getInstance().showDefine(context, false, true, R.layout.sbg_web_more, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                GridView gridView = view.findViewById(R.id.id_gridview);
                // The varargs array is copied into a List because that is what the adapter below
                // is built from.
                List<MoreEnum> mList = new ArrayList<>();
                for (MoreEnum more :
                        moreEnums) {
                    mList.add(more);
                }
                mCommonAdapter = new CommonAdapter<MoreEnum>(context,R.layout.stt_more,mList) {
                    @Override
                    protected void convert(ViewHolder holder, MoreEnum moreEnum, int position) {
                        LinearLayout mainLayout  = holder.getView(R.id.id_main_layout);
                        ImageView imageView  = holder.getView(R.id.id_img);
                        TextView textView  = holder.getView(R.id.id_name);
                        Glide.with(context).load(moreEnum.getImg()).into(imageView);
                        textView.setText(moreEnum.getName());
                        mainLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing before dispatching closes the menu before any
                                // activity jump or follow-up menu opens.
                                xDialog.dismiss();
                                clickMore(context,moreEnum,yyWebView);
                            }
                        });
                    }
                };
                gridView.setAdapter(mCommonAdapter);
            }
        });
    }

    /**
     * Routes one tapped action; a MoreEnum value with no case here does nothing.
     */
    private void clickMore(Context context, MoreEnum num, YYWebView web){
        switch (num){
            case UA:
                UAEnum[] values = UAEnum.values();
                List<String> strings = new ArrayList<>();
                for (UAEnum u : values
                ) {
                    strings.add(u.getName());
                }
                // Names are added in UAEnum.values() order, so a menu position maps straight back
                // to values[position]; tapping the first row picks values[0].
                String[] s = strings.toArray(new String[strings.size()]);
                YYSDK.getInstance().showBottomListMenu(context, null, s, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        UAEnum uaEnum = values[position];
                        // Without a web view the selection is simply dropped.
                        if(web != null){
                            web.setUA(uaEnum);
                        }
                    }
                });
                break;
            case Down:
                ActivityUtil.skipActivity(context, SearchDownHistoryListActivity.class);
                break;
            case History:
                ActivityUtil.skipActivity(context, SearchWebHistoryListActivity.class);
                break;
            case Share:
                shareText(context,web.getUrl());
                break;
            case Img:
                getAllImg(context,web);
                break;
            case ToPng:
                shareBtimapMethod(context,web.getBitmap());
                break;
        }
    }

    /**
     * Copies the page's image set into mImgList in the set's iteration order, so the list is
     * already filled when the activity is launched.
     */
    public void getAllImg(Context context, YYWebView web){
        Set<String> allImg = web.getAllImg();
        mImgList = new ArrayList<>();
        for (String s:
                allImg) {
            mImgList.add(s);
        }
        ActivityUtil.skipActivity(context, SearchSaveImgListActivity.class);
    }

    /**
     * 分享保存图形，以JPG或者PNG形式
     */
    public void shareBtimapMethod(Context fro, Bitmap bitmap){
        // If creating this PNG file throws IOException, the error is only printed and the menu
        // below never appears.
        try {
            // TimeUtils.createID() supplies the base name; the file goes under the app's internal
            // files directory, creating parent folders if needed.
            File file = new File(SearchMyApp.getContext().getFilesDir(), TimeUtils.createID() + ".png");
            if (!file.exists()) {
                File parent = new File(file.getParent());
                parent.mkdirs();
                file.createNewFile();
            }
            String[] s = new String[]{"保存到本地", "直接分享图片", "裁剪后再分享"};
            YYSDK.getInstance().showBottomListMenu(fro, null, s, new OnSelectListener() {
                @Override
                public void onSelect(int i, String s) {
                    // Index matches the labels above: 0 saves a PNG to a chosen folder, 1 shares a
                    // JPG copy, 2 crops a JPG copy to a rectangle and shares the crop.
                    switch (i) {
                        case 0:
                            saveToLocal(fro,bitmap);
                            break;
                        case 1:
                            String jpgPath = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                            share(jpgPath);
                            break;
                        case 2:
                            String fullPath = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                            YYCutSDK.getInstance(fro).cut(fullPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {

                                @Override
                                public void result(boolean flag, String path, Bitmap croppedBitmap) {
                                    // When flag is false nothing is saved or shared.
                                    if (flag) {
                                        String croppedPath = ImgUtil.saveBitmpToAPPFileJPG(croppedBitmap, TimeUtils.createID());
                                        share(croppedPath);
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            });


        }catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void share(String path){
        // Guards against an empty or null path from the save step: an error toast is shown and
        // nothing is shared.
        if (TextUtils.isEmpty(path)){
            ToastUtil.err("分享失败！");
            return;
        }
        Uri uri = Uri.fromFile(new File(path));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(SearchMyApp.getContext(), SearchMyApp.getContext().getPackageName() + ".fileprovider", new File(path));
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // NEW_TASK is set on both intents because they are started from the application context,
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(intent, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SearchMyApp.getContext().startActivity(chooser);
    }

    private void saveToLocal(Context fro,Bitmap bitmap) {
        // Runs YYPerUtils.sd first and continues only when its listener reports true; on false
        // nothing is shown.
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean flag, String errString) {
                if (flag) {
                    YYPickSDK.getInstance(fro).choseFolder(new YYPickSDK.OnFolderListener() {

                        @Override
                        public void result(boolean flag, String name, String path) {
                            // Writes only when a folder was chosen; any exception from file
                            // creation or the PNG write is caught and reported with a failure
                            // toast.
                            if (flag){
                                try {
                                    File file = new File(path, TimeUtils.createID() + ".png");
                                    if (!file.exists()) {
                                        File parent = new File(file.getParent());
                                        parent.mkdirs();
                                        file.createNewFile();
                                    }
                                    ImgUtil.saveBitmpToFilePng(bitmap, file);
                                    ToastUtil.success("保存成功！");
                                }catch (Exception e){
                                    e.printStackTrace();
                                    ToastUtil.err("保存失败！");
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Shares the URL as plain text through the system chooser, started from the caller's context.
     */
    private void shareText(Context context, String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, "分享到");
        context.startActivity(chooser);
    }

}
