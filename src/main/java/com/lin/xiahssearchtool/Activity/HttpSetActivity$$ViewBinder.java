/*
 * Copies the two views HttpSetActivity declares into its fields: bind finds the title bar and the
 * swipe list by id in the source, and each lookup must succeed; it then casts each view to its
 * field's type, and unbind sets both fields back to null.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lin.xiahssearchtool.R;

public class HttpSetActivity$$ViewBinder<T extends HttpSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_swip_recycleview, "field 'mIdSwipRecycleview'");
    target.mIdSwipRecycleview = finder.castView(view, R.id.id_swip_recycleview, "field 'mIdSwipRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdSwipRecycleview = null;
  }
}
