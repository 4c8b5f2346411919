/*
 * Binds eight views of SearchAppSetttingActivity to its fields and wires up one click handler.
 * bind finds each view by id in the source, and each view must exist; it then casts the view to
 * its field's type. The exit button also gets a DebouncingOnClickListener that forwards clicks to
 * onViewClicked. unbind clears every field to null.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.R;

public class SearchAppSetttingActivity$$ViewBinder<T extends SearchAppSetttingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_bt_quetion, "field 'mIdBtQuetion'");
    target.mIdBtQuetion = finder.castView(view, R.id.id_bt_quetion, "field 'mIdBtQuetion'");
    view = finder.findRequiredView(source, R.id.id_bt_update, "field 'mIdBtUpdate'");
    target.mIdBtUpdate = finder.castView(view, R.id.id_bt_update, "field 'mIdBtUpdate'");
    view = finder.findRequiredView(source, R.id.id_bt_share, "field 'mIdBtShare'");
    target.mIdBtShare = finder.castView(view, R.id.id_bt_share, "field 'mIdBtShare'");
    view = finder.findRequiredView(source, R.id.id_server, "field 'mIdServer'");
    target.mIdServer = finder.castView(view, R.id.id_server, "field 'mIdServer'");
    // mIdServerLine is a plain View, so it takes the found view as it is.
    view = finder.findRequiredView(source, R.id.id_server_line, "field 'mIdServerLine'");
    target.mIdServerLine = view;
    view = finder.findRequiredView(source, R.id.id_private, "field 'mIdPrivate'");
    target.mIdPrivate = finder.castView(view, R.id.id_private, "field 'mIdPrivate'");
    // The description names both the field and the method, so a failed lookup reports that both
    // depend on this id.
    view = finder.findRequiredView(source, R.id.id_bt_exit, "field 'mIdBtExit' and method 'onViewClicked'");
    target.mIdBtExit = finder.castView(view, R.id.id_bt_exit, "field 'mIdBtExit'");
    // Debouncing ignores further taps until a re-enable posted on the view has run, so a quick
    // double tap opens only one exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the exit view.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdBtQuetion = null;
    target.mIdBtUpdate = null;
    target.mIdBtShare = null;
    target.mIdServer = null;
    target.mIdServerLine = null;
    target.mIdPrivate = null;
    target.mIdBtExit = null;
  }
}
