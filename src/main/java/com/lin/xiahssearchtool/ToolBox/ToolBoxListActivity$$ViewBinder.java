/*
 * Fills the title bar and grid fields of a ToolBoxListActivity from its layout by id and cast, and
 * sets them back to null on unbind.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class ToolBoxListActivity$$ViewBinder<T extends ToolBoxListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<TitleBarView>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    // The grid is required too; a layout without id_gridview fails at bind time.
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.<GridView>castView(view, R.id.id_gridview, "field 'mIdGridview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdGridview = null;
  }
}
