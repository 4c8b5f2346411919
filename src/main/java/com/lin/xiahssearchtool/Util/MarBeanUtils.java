/*
 * Singleton whose one method builds a two-field form in code, checks it on save, then creates or
 * updates a MarkBean through MarkBeanSqlUtil, shows a toast and passes the bean to the listener.
 */
package com.lin.xiahssearchtool.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lin.xiahssearchtool.JaveBean.SQL.MarkBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 添加或编辑书签
 */
public class MarBeanUtils {
    private static final MarBeanUtils ourInstance = new MarBeanUtils();

    public static MarBeanUtils getInstance() {
        return ourInstance;
    }

    private MarBeanUtils() {
    }

    /**
     * The user enters or edits the name and address, pre-filled from markBean when one is given.
     * Confirming saves it, an edit that changes the address leaving no old row, and hands the
     * saved bean to the listener.
     */
    public void addMarkBean(Context context, final MarkBean markBean, final OnMarkBeanListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText nameEdit = new EditText(context);
        nameEdit.setHint("请输入书签名称");
        final EditText urlEdit = new EditText(context);
        urlEdit.setHint("请输入网址");
        layout.addView(nameEdit);
        layout.addView(urlEdit);
        if (markBean != null) {
            nameEdit.setText(markBean.getMarkName());
            urlEdit.setText(markBean.getMarkUrl());
        }
        new AlertDialog.Builder(context)
                .setTitle(markBean == null ? "添加书签" : "编辑书签")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both fields are trimmed, so input made only of spaces counts as empty.
                        String name = nameEdit.getText().toString().trim();
                        String url = urlEdit.getText().toString().trim();
                        // The dialog still closes on the save button, so empty input is dropped
                        // and the listener isn't called.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                            ToastUtil.warning("内容不能为空！");
                            return;
                        }
                        // An edit changes the caller's own object in place, not a copy.
                        MarkBean bean = markBean;
                        if (bean == null) {
                            // New bookmark: the last argument is the number of stored bookmarks,
                            // for example 4 when four exist.
                            bean = new MarkBean(null, url, name, "", "", TimeUtils.getCurrentTime(), MarkBeanSqlUtil.getInstance().searchAll().size());
                        } else {
                            // The old row is removed by its old address before setMarkUrl
                            // overwrites it, since that address can't be read back afterwards.
                            if (!url.equals(bean.getMarkUrl())) {
                                MarkBeanSqlUtil.getInstance().delByID(bean.getMarkUrl());
                            }
                            bean.setMarkName(name);
                            bean.setMarkUrl(url);
                        }
                        // The same call saves both a new bookmark and an edited one.
                        MarkBeanSqlUtil.getInstance().add(bean);
                        ToastUtil.success("保存成功！");
                        listener.result(bean);
                    }
                })
                .show();
    }

    public interface OnMarkBeanListener {
        void result(MarkBean markBean);
    }
}
