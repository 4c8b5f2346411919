/*
 * Shows the shared image URL list MoreUtils.mImgList as a grid of square cells, lets the user tick
 * images, and saves the ticked ones as PNG files into a folder the user picks. Control runs from
 * the title-bar menu through a storage permission check and a folder chooser into saveAllImg.
 * saveAllImg loads each image on a background thread, writes it, and passes it to noticSystem so
 * the gallery sees it, then returns to the UI thread for the result. The tick set mChoseImg is
 * shared by the grid cells, the count label and the save step. onResume rebuilds the adapter and
 * recomputes the columns each time the screen returns.
 */
package com.lin.xiahssearchtool.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lin.xiahssearchtool.Base.SearchMyApp;
import com.lin.xiahssearchtool.EnumAndTool.MoreUtils;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.ImgUtil;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchSaveImgListActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;
    @Bind(R.id.id_num)
    TextView mIdNum;
    /**
     * Replaced by a new adapter on every showListView call.
     */
    private ImgAdater mImgAdater;
    /**
     * Holds the ticked image URLs; a cell shows its tick while its URL is here.
     */
    private Set<String> mChoseImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_save_imglist);
        // Must follow setContentView so the IDs resolve, and must come before setTitle, which uses
        // mIdTitleBar.
        ButterKnife.bind(this);
        setTitle();
        // The set is created before the first onResume reads its size. It is never cleared, so
        // ticks survive a return to this screen.
        mChoseImg = new HashSet<>();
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
                saveImg();
            }
        });
    }

    private void saveImg() {
        // Asks for storage permission first. Only on grant is the folder chooser opened, and a
        // cancelled choice (select false) saves nothing.
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean isgrant, String per) {
                if (isgrant) {
                    YYPickSDK.getInstance(SearchSaveImgListActivity.this).choseFolder(new YYPickSDK.OnFolderListener() {
                        @Override
                        public void result(boolean select, String msg, String path) {
                            if (select) {
                                saveAllImg(path);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs off the UI thread, on a copy of the ticks taken before it starts. Each ticked URL is
     * loaded as a bitmap and gets its own PNG named from TimeUtils.createID(). An image that can't
     * be loaded is logged and the loop moves on. After the loop, a file that could not be written
     * shows an error and the screen stays; else the success toast and finish() run, including
     * when nothing was selected.
     */
    private void saveAllImg(final String folder) {
        // The copy lets the user keep ticking on the UI thread while the background loop iterates
        // a fixed list.
        final List<String> urls = new ArrayList<>(mChoseImg);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean failed = false;
                for (String url : urls) {
                    try {
                        // submit().get() blocks this background thread until Glide has the bitmap.
                        // A failed load throws a non-IO exception, which the second catch logs
                        // without marking the save as failed.
                        Bitmap mBitmap = Glide.with(SearchMyApp.getContext()).asBitmap().load(url).submit().get();
                        File file = new File(folder, TimeUtils.createID() + ".png");
                        // Missing parent folders and the empty target file are created only when
                        // the file is not already there.
                        if (!file.exists()) {
                            File dir = new File(file.getParent());
                            dir.mkdirs();
                            file.createNewFile();
                        }
                        String path = ImgUtil.saveBitmpToFilePng(mBitmap, file);
                        // Registers the written file with the system gallery, using the path
                        // ImgUtil returns.
                        noticSystem(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final boolean saved = !failed;
                // Toasts and finish() must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!saved) {
                            ToastUtil.err("保存失败！");
                            return;
                        }
                        ToastUtil.success("保存成功！");
                        finish();
                    }
                });
            }
        });
    }

    /*
       * @param url 是图片全路径
       * @dexcription 向系统方法图片已经更新
       * */
    public static void noticSystem(String url) {
        // Registers the file in two ways. It inserts it through MediaStore, then broadcasts a
        // media-scan request for it. The inner catch lets the broadcast go out even if the insert
        // throws. From Android N on, the URI comes from FileProvider with the authority
        // packageName + ".fileprovider". The outer catch logs any failure there, such as a path
        // the provider does not cover.
        try {
            File file = new File(url);
            try {
                MediaStore.Images.Media.insertImage(SearchMyApp.getContext().getContentResolver(),//系统的一个内容存储者对象
                        file.getAbsolutePath(),//当前图片在本地的位置
                        file.getName(),//当前图片新生成的名字
                        null);//当前图片的描述,可以为空
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri uri = Uri.fromFile(new File(url));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(SearchMyApp.getContext(), SearchMyApp.getContext().getPackageName() + ".fileprovider", new File(url));
            }
            SearchMyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过URL获取文件名
     */
    public String getFileName(String url) {
        String filename = "unknow";
        if (!TextUtils.isEmpty(url)) {
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                Response response = client.newCall(request).execute();
                HttpUrl urls = response.request().url();
                // Only the request URL is needed, so the response is closed without reading its
                // body.
                response.close();
                if (urls != null) {
                    filename = urls.toString();
                    filename = filename.substring(filename.lastIndexOf("/") + 1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (filename.contains("?")) {
            filename = filename.split("\\?")[0];
        }
        return filename;
    }


    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }


    private void showListView() {
        // The empty hint shows only when the shared list has no URLs.
        if (MoreUtils.mImgList.size() > 0) {
            mIdEmpty.setVisibility(View.GONE);
        } else {
            mIdEmpty.setVisibility(View.VISIBLE);
        }
        // Label reads ticked/total, for example "(2/10)". A URL listed twice shares one tick, so
        // the ticked count can stay below the number of visible ticked cells.
        mIdNum.setText("(" + mChoseImg.size() + "/" + MoreUtils.mImgList.size() + ")");
        // The adapter wraps the shared list itself, so cells reflect its current contents.
        mImgAdater = new ImgAdater(MoreUtils.mImgList);
        mIdGridview.setAdapter(mImgAdater);
        calColumn();
    }

    /**
     * Stays 0 until calColumn runs, and getView skips sizing the cell height while it is 0.
     */
    private int mColumnNum;//列数
    private int mColumnWidth;//列宽

    private void calColumn() {
        // Column count is the screen width in whole inches, with at least 3 columns in portrait
        // and 4 in landscape. Each column width leaves a 2dp gap between neighbours. For example,
        // at 1080px wide and 480dpi (density 3), 1080/480 = 2 is raised to 3, and the width is
        // (1080 - 6*2)/3 = 356.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int windowSize = metrics.widthPixels;
        int dp_dpi = metrics.densityDpi;
        int orientation = getResources().getConfiguration().orientation;
        int minColumnNum = orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3;
        mColumnNum = windowSize / (dp_dpi);
        mColumnNum = mColumnNum >= minColumnNum ? mColumnNum : minColumnNum;
        mColumnWidth = (windowSize - (int) (2 * metrics.density) * (mColumnNum - 1)) / mColumnNum;
        if (mIdGridview != null) {
            mIdGridview.setColumnWidth(mColumnWidth);
            mIdGridview.setNumColumns(mColumnNum);
        }
        // Redraws the cells so they pick up the new mColumnWidth.
        if (mImgAdater != null) {
            mImgAdater.adjustLayoutSize(mColumnWidth);
        }
    }


    private class ImgAdater extends BaseAdapter {

        private List<String> mList;

        public ImgAdater(List<String> mList) {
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
        public View getView(int position, View v, ViewGroup parent) {
            // A new cell is inflated on every call, so the listeners and tick image are always set
            // for this position's URL.
            View view = View.inflate(SearchSaveImgListActivity.this, R.layout.stt_save_img, null);
            final String url = mList.get(position);
            RelativeLayout main_layout = view.findViewById(R.id.id_main_layout);
            final ImageView img = view.findViewById(R.id.id_img);
            final ImageView chose = view.findViewById(R.id.id_chose);
            // Setting the height to the column width makes each cell square.
            if (mColumnWidth != 0) {
                ViewGroup.LayoutParams layoutParams = main_layout.getLayoutParams();
                layoutParams.height = mColumnWidth;
            }
            Glide.with(SearchSaveImgListActivity.this).load(url).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the picture opens it large; only the tick icon changes the
                    // selection.
                    YYSDK.getInstance().showBigImg(SearchSaveImgListActivity.this, img, url, true);
                }
            });
            // The tick icon is drawn from the set, so a redrawn cell keeps its state.
            if (mChoseImg.contains(url)) {
                Glide.with(SearchSaveImgListActivity.this).load(R.drawable._img_chose).into(chose);
            } else {
                Glide.with(SearchSaveImgListActivity.this).load(R.drawable._img_unchose).into(chose);
            }
            chose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the URL in the set and swaps the icon in place, without redrawing
                    // the grid.
                    if (mChoseImg.contains(url)) {
                        mChoseImg.remove(url);
                        Glide.with(SearchSaveImgListActivity.this).load(R.drawable._img_unchose).into(chose);
                    } else {
                        mChoseImg.add(url);
                        Glide.with(SearchSaveImgListActivity.this).load(R.drawable._img_chose).into(chose);
                    }
                    // The label is refreshed directly here, because ticking does not rebuild the
                    // adapter.
                    mIdNum.setText("(" + mChoseImg.size() + "/" + MoreUtils.mImgList.size() + ")");
                }
            });

            return view;
        }

        /**
         * getView reads the activity's mColumnWidth field for the cell height, so a redraw is
         * enough.
         */
        public void adjustLayoutSize(int mColumnWidth) {
            notifyDataSetChanged();
        }
    }


}
