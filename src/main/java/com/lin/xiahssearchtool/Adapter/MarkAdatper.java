/*
 * Feeds a grid or list of saved bookmarks, with one extra trailing cell that offers to add more.
 * Rows are read from mList, which is reloaded from the MarkBeanSqlUtil database after edits,
 * manual adds and imports. Tapping a bookmark opens its address in FastWebViewActivity. A long
 * press offers editing, a JSON backup of all bookmarks to a chosen folder, or deletion. Adding is
 * either manual entry through MarBeanUtils or import of a picked file, which is parsed into
 * MarkBean objects and stored in bulk. Each change ends with notifyDataSetChanged, so the cells
 * redraw from the current mList.
 */
package com.lin.xiahssearchtool.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;
import com.lin.xiahssearchtool.Activity.FastWebViewActivity;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.SearchAD.SearchADSDK;
import com.lin.xiahssearchtool.Util.FileUtils;
import com.lin.xiahssearchtool.Util.ImgUtil;
import com.lin.xiahssearchtool.Util.LayoutDialogUtil;
import com.lin.xiahssearchtool.Util.MarBeanUtils;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description ：书签的适配器
 */
public class MarkAdatper extends BaseAdapter {
    /**
     * Used for inflating cells, showing menus, dialogs and pickers, and starting the web activity.
     */
    private Context mContext;
    /**
     * Shown in order. Edit, add and import replace it wholesale with a fresh database query, while
     * delete removes one entry in place.
     */
    private List<MarkBean> mList;
    private Intent mIntent;
    private String mIconString;

    /**
     * Keeps the caller's list reference rather than a copy, so the two share one list until the
     * first reload.
     */
    public MarkAdatper(Context context, List<MarkBean> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    public int getCount() {
        // One more than the bookmark count, because the last position is the add cell. For
        // example, 3 bookmarks give 4 cells: positions 0 to 2 are bookmarks and position 3 is the
        // add button.
        return mList.size() + 1;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call and the recycled view is ignored, so each set of
        // listeners below belongs to a new view.
        View v = View.inflate(mContext, R.layout.stt_mark, null);
        LinearLayout mainLayout = v.findViewById(R.id.id_main_layout);
        final RoundedImageView markImg = v.findViewById(R.id.id_img);
        TextView nameTv = v.findViewById(R.id.id_name);
        final TextView tagTv = v.findViewById(R.id.id_tag);
        ImageView addImg = v.findViewById(R.id.id_add);
        // The add cell makes the bookmark layout invisible rather than gone, so the cell keeps the
        // same space as a bookmark cell.
        if (position == mList.size()) {
            addImg.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMarkBean();
                }
            });
        } else {
            addImg.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            final MarkBean markBean = mList.get(position);
            nameTv.setText(markBean.getMarkName());

            // A stored image is shown as the icon. Otherwise a circle drawable is shown and tagTv
            // holds the name's first character; a name "News", for example, shows "N".
            if (!TextUtils.isEmpty(markBean.getImg())) {
                tagTv.setVisibility(View.GONE);
                tagTv.setText("");
                ImgUtil.showIcon(markImg, markBean.getImg());

            } else {
                Glide.with(mContext).load(R.drawable.ssa_circle_accent).into(markImg);
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(markBean.getMarkName().substring(0, 1));
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumUrl(markBean);
                }
            });

            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The indices match the switch below: 0 edits, 1 backs up, 2 deletes.
                    String[] menuString = new String[]{"编辑书签", "备份书签", "删除书签"};
                    YYSDK.getInstance().showBottomListMenu(mContext, null, menuString, new OnSelectListener() {
                        @Override
                        public void onSelect(int which, String text) {
                            switch (which) {
                                case 0://编辑
                                    // The existing bean is passed in for editing. A non-null
                                    // result first repaints this cell's icon or letter the same
                                    // way as above, then reloads the whole list from the database.
                                    MarBeanUtils.getInstance().addMarkBean(mContext, markBean, new MarBeanUtils.OnMarkBeanListener() {
                                        @Override
                                        public void result(MarkBean currentbeng) {
                                            if (currentbeng != null) {
                                                if (!TextUtils.isEmpty(currentbeng.getImg())) {
                                                    tagTv.setVisibility(View.GONE);
                                                    tagTv.setText("");
                                                    ImgUtil.showIcon(markImg, currentbeng.getImg());

                                                } else {
                                                    Glide.with(mContext).load(R.drawable.ssa_circle_accent).into(markImg);
                                                    tagTv.setVisibility(View.VISIBLE);
                                                    tagTv.setText(currentbeng.getMarkName().substring(0, 1));
                                                }
                                                //刷新查询当前
                                                mList = MarkBeanSqlUtil.getInstance().searchAll();
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    break;
                                case 1://备份书签
                                    // Backup writes every stored bookmark, not only this one, as
                                    // one Gson JSON array. The file goes into the chosen folder
                                    // and is named from the current time plus the
                                    // SearchADSDK.markFile extension.
                                    YYPickSDK.getInstance(mContext ).choseFolder(new YYPickSDK.OnFolderListener() {
                                        @Override
                                        public void result(boolean select, String pathString, String folderPathString) {
                                            // A cancelled folder choice does nothing.
                                            if (select) {
                                                try {
                                                    List<MarkBean> list = MarkBeanSqlUtil.getInstance().searchAll();
                                                    Gson gson = new Gson();
                                                    String s = gson.toJson(list);
                                                    File outfile = new File(folderPathString, "书签备份" + TimeUtils.getCurrentTime() + "." + SearchADSDK.markFile);
                                                    // The parent folders and an empty file are created
                                                    // only when the file does not yet exist. Any
                                                    // exception while querying, creating or writing
                                                    // shows the failure toast instead of the success
                                                    // one.
                                                    if (!outfile.exists()) {
                                                        File parentFile = new File(outfile.getParent());
                                                        parentFile.mkdirs();
                                                        outfile.createNewFile();
                                                    }
                                                    FileUtils.saveStringToFile(s, outfile);
                                                    ToastUtil.success("备份成功！");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    ToastUtil.err("备份失败！");
                                                }
                                            }
                                        }
                                    });
                                    break;
                                case 2://删除书签

                                    // The database row is removed by the bookmark's URL, while the
                                    // in-memory entry is removed by this cell's position captured
                                    // when the view was built.
                                    MarkBeanSqlUtil.getInstance().delByID(markBean.getMarkUrl());
                                    mList.remove(position);
                                    notifyDataSetChanged();
                                    break;
                            }
                        }
                    });

                    return true;
                }
            });
        }

        return v;
    }

    /**
     * 添加书签
     */
    private void addMarkBean() {
        // Index 0 enters a bookmark by hand; index 1 imports a backup file.
        String[] menuString = new String[]{"手动添加", "导入书签"};
        YYSDK.getInstance().showBottomListMenu(mContext, null, menuString, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                switch (position) {
                    case 0:
                        // Passing null asks for a new bookmark. A non-null result reloads the list
                        // from the database and posts the new bean on the default EventBus for
                        // other subscribers.
                        MarBeanUtils.getInstance().addMarkBean(mContext, null, new MarBeanUtils.OnMarkBeanListener() {
                            @Override
                            public void result(MarkBean currentbeng) {
                                if (currentbeng != null) {
                                    mList = MarkBeanSqlUtil.getInstance().searchAll();
                                    Log.d("MarkAdatper", "mListsize():" + mList.size());
                                    notifyDataSetChanged();
                                    EventBus.getDefault().post(currentbeng);
                                }
                            }
                        });
                        break;
                    case 1:
                        // A confirmation dialog first names the required extension. Only after
                        // confirmation does the file picker open, limited to that extension and a
                        // count of 1, and only the first picked path is parsed.
                        LayoutDialogUtil.showSureDialog(mContext, true, "导入提示", "需从导入文件后缀为." + SearchADSDK.markFile + "的书签文件", true, false, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean selcet) {
                                if (selcet) {
                                    YYPickSDK.getInstance(mContext ).choseFile(SearchADSDK.markFile, 1, true, new YYPickSDK.OnPickListener() {
                                        @Override
                                        public void result(boolean select, String pathString, List<String> list) {
                                            if (select) {
                                                relsoveFile(list.get(0));
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    private void jumUrl(MarkBean markBean) {
        // The intent is rebuilt for every tap, carrying the same "title" and "url" extras that the
        // web activities read.
        mIntent = new Intent(mContext, FastWebViewActivity.class);
        mIntent.putExtra("title", markBean.getMarkName());
        mIntent.putExtra("url", markBean.getMarkUrl());
        mContext.startActivity(mIntent);
    }

    /**
     * 解析本地文件
     */
    private void relsoveFile(String s) {
        // Reads the whole file as text, parses it with ArrayGson into MarkBean objects, stores
        // them all and reloads the list. Any exception, such as an unreadable file or malformed
        // JSON, skips the remaining steps and shows the failure toast.
        try {
            String content = FileUtils.readFileToString(new File(s));
            ArrayGson arrayGson = new ArrayGson();
            ArrayList<MarkBean> arrayList = arrayGson.fromJsonList(content, MarkBean.class);
            MarkBeanSqlUtil.getInstance().addList(arrayList);
            //刷新查询当前
            mList = MarkBeanSqlUtil.getInstance().searchAll();
            notifyDataSetChanged();
            ToastUtil.success("导入成功！");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("导入失败！");
        }
    }
}
