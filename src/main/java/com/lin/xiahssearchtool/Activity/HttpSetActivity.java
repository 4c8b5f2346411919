/*
 * Lists the stored search-engine entries and lets the user reorder, toggle, edit and delete them.
 * onCreate binds the views, wires up the title bar and configures the list. onResume then reloads
 * all entries from HttpBeanSqlUtil and builds a fresh adapter, so the list is current whenever
 * this screen comes back to the front. A tap on a row toggles its isShow flag, a long press opens
 * an edit or delete menu, and a touch on its sort handle starts a drag. Dragging swaps entries in
 * mHttpBeanList through sortData and renumbers their sort values, and the list is saved once the
 * drag ends.
 */
package com.lin.xiahssearchtool.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.ActivityUtil;
import com.lin.xiahssearchtool.Util.ImgUtil;
import com.lin.xiahssearchtool.Util.LayoutDialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HttpSetActivity extends BaseActivity {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_swip_recycleview)
    SwipeMenuRecyclerView mIdSwipRecycleview;
    /**
     * Rebuilt on every showListView call; sortData sends its move notice to whichever adapter was
     * built last.
     */
    private CommonAdapter mCommonAdapter;
    /**
     * Loaded by showListView from HttpBeanSqlUtil.searchAll. sortData reorders it and the drag-end
     * handler saves it back, so its order is the order that gets written out.
     */
    private List<HttpBean> mHttpBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_http_set);
        // Must come after setContentView, because the bound ids are looked up in that layout, and
        // before setTitle and initRecycle, which use the bound fields.
        ButterKnife.bind(this);
        setTitle();
        initRecycle();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // The list is not changed here; onResume reloads it when this screen comes back to
                // the front.
                ActivityUtil.skipActivity(HttpSetActivity.this, HttpAddActivity.class);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well as on every return, which is why the list is loaded here
        // rather than in onCreate.
        showListView();
    }

    /**
     * 设置Item间距
     */
    public void initRecycle() {
        // 设置分割线。
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);
        // The divider is drawn in a transparent color, so only the gap between rows shows.
        mIdSwipRecycleview.addItemDecoration(itemDecoration);

        // 设置焦点。
        mIdSwipRecycleview.setFocusable(false);

        // 设置LayoutManager。
        mIdSwipRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        Log.d("HttpSetActivity", "initRecycle");
        // Swipe-to-dismiss and long-press dragging are both off. A drag starts only from the sort
        // handle's touch listener in showListView, and the long press stays free for the row's
        // edit menu.
        mIdSwipRecycleview.setItemViewSwipeEnabled(false);
        mIdSwipRecycleview.setLongPressDragEnabled(false);
        // 当Item被滑动删除掉或者拖拽到指定位置时候的回调。
        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {

            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Both positions are read from the holders at the moment of the move.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                srcHolder.getAdapterPosition();
            }

        };

        mIdSwipRecycleview.setOnItemMoveListener(onItemMoveListener);// 监听拖拽，更新UI。
        // 当view被拖拽或者滑动后状态发生改变时调用
        mIdSwipRecycleview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The list is saved once when the drag ends, not on every move.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main_layout).setBackgroundResource(R.drawable._white_5dp);
                    HttpBeanSqlUtil.getInstance().addList(mHttpBeanList);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Half transparency and a red background mark the row being dragged; the idle
                    // branch above undoes both before saving.
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main_layout).setBackgroundResource(R.drawable.ssa_color_bg_red);
                }
            }
        });
    }

    /**
     * Swaps the two entries, tells the adapter the row moved, then sets each entry's sort to its
     * new index. For example, [A, B, C] moved from 0 to 1 becomes [B, A, C] with sorts 0, 1, 2.
     * Nothing is saved here; the drag-end handler in initRecycle stores the list.
     */
    public void sortData(int fromPosition, int toPosition) {
        try {
            Collections.swap(mHttpBeanList, fromPosition, toPosition);
            mCommonAdapter.notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mHttpBeanList.size(); i++) {
                HttpBean data = mHttpBeanList.get(i);
                data.setSort(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showListView() {
        // Reloaded on each call, so after a delete or on resume the rows match what is stored.
        mHttpBeanList = HttpBeanSqlUtil.getInstance().searchAll();
        //绑定适配器
        mCommonAdapter = new CommonAdapter<HttpBean>(this, R.layout.stt_http_set, mHttpBeanList) {
            @Override
            protected void convert(ViewHolder holder, HttpBean httpBean, int position) {
                RoundedImageView icon = holder.getView(R.id.id_img);
                TextView name = holder.getView(R.id.id_name);
                TextView detail = holder.getView(R.id.id_detail);
                ImageView check = holder.getView(R.id.id_check);
                ImageView uncheck = holder.getView(R.id.id_uncheck);
                ImageView sort = holder.getView(R.id.id_sort);
                // Pressing the handle starts a drag at once. Returning false leaves the touch
                // unconsumed, so the view's normal handling of it still runs.
                sort.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // 开始拖拽
                            mIdSwipRecycleview.startDrag(holder);
                        }
                        return false;
                    }
                });
                ImgUtil.showIcon(icon, httpBean.getImg());
                name.setText(httpBean.getHttpName());
                detail.setText(httpBean.getUrl());
                // Exactly one of the check and uncheck icons is visible, chosen by isShow.
                if (httpBean.getIsShow()) {
                    check.setVisibility(View.VISIBLE);
                    uncheck.setVisibility(View.GONE);
                } else {
                    check.setVisibility(View.GONE);
                    uncheck.setVisibility(View.VISIBLE);
                }
                // Flips isShow, saves the bean and swaps the two icons directly, so the row
                // updates without the adapter rebinding it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (httpBean.getIsShow()) {
                            httpBean.setIsShow(false);
                            HttpBeanSqlUtil.getInstance().add(httpBean);
                            check.setVisibility(View.GONE);
                            uncheck.setVisibility(View.VISIBLE);
                        } else {
                            httpBean.setIsShow(true);
                            HttpBeanSqlUtil.getInstance().add(httpBean);
                            check.setVisibility(View.VISIBLE);
                            uncheck.setVisibility(View.GONE);
                        }
                    }
                });

                // Returning true consumes the long press, so the tap handler above does not also
                // toggle isShow.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        List<LayoutDialogUtil.MenuBean> mMenuBeanList = new ArrayList<>();
                        mMenuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.sicon_c_edit, "修改名称", ""));
                        mMenuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.sicon_c_img, "修改图标", ""));
                        mMenuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.sicon_c_http, "修改链接", ""));
                        mMenuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.sicon_c_del, "删除引擎", ""));
                        LayoutDialogUtil.getInstance().buttomMenuDialog(HttpSetActivity.this, mMenuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
                            @Override
                            public void click(int position) {
                                // Positions follow the order in which the four MenuBean entries
                                // were added: 0 name, 1 icon, 2 link, 3 delete.
                                switch (position) {
                                    case 0://修改名字
                                        LayoutDialogUtil.getInstance().edit(HttpSetActivity.this, InputType.TYPE_CLASS_TEXT, "修改名称", "请输入名称", httpBean.getHttpName(), new LayoutDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String edit) {
                                                // Each edit updates the bean, the visible row and
                                                // the stored record together.
                                                httpBean.setHttpName(edit);
                                                name.setText(edit);
                                                HttpBeanSqlUtil.getInstance().add(httpBean);
                                            }
                                        });
                                        break;
                                    case 1://修改图标
                                        // The chosen icon string is saved, then drawn with the
                                        // same ImgUtil.showIcon call that binding uses.
                                        ImgUtil.setIcon(HttpSetActivity.this, httpBean.getImg(), new ImgUtil.OnIconStringListener() {
                                            @Override
                                            public void result(String s) {
                                                httpBean.setImg(s);
                                                HttpBeanSqlUtil.getInstance().add(httpBean);
                                                ImgUtil.showIcon(icon, s);
                                            }
                                        });
                                        break;
                                    case 2://修改链接
                                        LayoutDialogUtil.getInstance().edit(HttpSetActivity.this, InputType.TYPE_CLASS_TEXT, "修改链接", "请输入链接", httpBean.getUrl(), new LayoutDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String edit) {
                                                httpBean.setUrl(edit);
                                                detail.setText(edit);
                                                HttpBeanSqlUtil.getInstance().add(httpBean);
                                            }
                                        });
                                        break;
                                    case 3://删除引擎
                                        LayoutDialogUtil.showSureDialog(HttpSetActivity.this, true, "温馨提示", "删除后将无法会恢复，\n您确认要删除该搜索引擎吗？", true, false, "取消", "确定",
                                                new LayoutDialogUtil.OnResultClickListener() {
                                                    @Override
                                                    public void result(boolean isSure) {
                                                        if (isSure) {
                                                            // After confirmation the record is removed by id,
                                                            // and the whole list and adapter are rebuilt instead
                                                            // of just one row being removed.
                                                            HttpBeanSqlUtil.getInstance().delByID(httpBean.getHttpID());
                                                            showListView();
                                                        }
                                                    }
                                                });
                                        break;
                                }
                            }
                        }, false);
                        return true;
                    }
                });
            }
        };
        mIdSwipRecycleview.setAdapter(mCommonAdapter);
    }
}
