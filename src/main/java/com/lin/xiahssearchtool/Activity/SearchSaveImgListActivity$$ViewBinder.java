/*
 * Binds the four views of SearchSaveImgListActivity's layout to the activity's annotated fields by
 * resource ID, and clears them again. bind must run after the layout is set, because each lookup
 * requires its view to exist. unbind nulls the same four fields that bind fills.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lin.xiahssearchtool.R;

public class SearchSaveImgListActivity$$ViewBinder<T extends com.lin.xiahssearchtool.Activity.SearchSaveImgListActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;

		// The quoted field name is used only in the error report when the view is absent or of the
		// wrong type.
		view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
		target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");

		view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
		target.mIdEmpty = finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");

		view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
		target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");

		view = finder.findRequiredView(source, R.id.id_num, "field 'mIdNum'");
		target.mIdNum = finder.castView(view, R.id.id_num, "field 'mIdNum'");

	}

	@Override
	public void unbind(T target) {
		// Dropping these references stops the activity from holding views after unbinding.
		target.mIdTitleBar = null;
		target.mIdEmpty = null;
		target.mIdGridview = null;
		target.mIdNum = null;

	}
}
