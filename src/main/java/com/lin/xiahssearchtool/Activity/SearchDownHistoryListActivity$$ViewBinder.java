/*
 * Fills the three view fields of a SearchDownHistoryListActivity from its layout and clears them
 * again: bind looks each view up by id and casts it to the field's type, and unbind sets the same
 * fields back to null.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class SearchDownHistoryListActivity$$ViewBinder<T extends SearchDownHistoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time when the layout has no such id, rather than leaving the
    // field null; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<TitleBarView>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.<ListView>castView(view, R.id.id_listview, "field 'mIdListview'");
    view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
    target.mIdEmpty = finder.<LinearLayout>castView(view, R.id.id_empty, "field 'mIdEmpty'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdListview = null;
    target.mIdEmpty = null;
  }
}
