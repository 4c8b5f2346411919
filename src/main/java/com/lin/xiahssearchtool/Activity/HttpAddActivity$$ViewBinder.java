/*
 * Binds HttpAddActivity's five views by id into its fields. The icon image and the save button
 * each get a debounced click listener that calls target.onViewClicked; the title bar and both edit
 * fields only get their references set. Each lookup fails, naming the quoted field, if the layout
 * lacks the id or the view has another type. unbind clears all five fields.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.R;

public class HttpAddActivity$$ViewBinder<T extends HttpAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mIdTitleBar = finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.img, "field 'mImg' and method 'onViewClicked'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIdEditName = finder.castView(finder.findRequiredView(source, R.id.id_edit_name, "field 'mIdEditName'"), R.id.id_edit_name, "field 'mIdEditName'");
        target.mIdEditUrl = finder.castView(finder.findRequiredView(source, R.id.id_edit_url, "field 'mIdEditUrl'"), R.id.id_edit_url, "field 'mIdEditUrl'");
        view = finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
        target.mBtSave = finder.castView(view, R.id.bt_save, "field 'mBtSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only references are cleared; listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mImg = null;
        target.mIdEditName = null;
        target.mIdEditUrl = null;
        target.mBtSave = null;
    }
}
