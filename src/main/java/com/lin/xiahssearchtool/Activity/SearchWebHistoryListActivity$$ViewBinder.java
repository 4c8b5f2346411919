/*
 * Binds the four views of SearchWebHistoryListActivity's layout to the activity's annotated fields
 * by resource ID, and clears them again in unbind. Each lookup requires its view to exist, so bind
 * must run after the layout is set. The quoted field names are used only in error reports.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lin.xiahssearchtool.R;

public class SearchWebHistoryListActivity$$ViewBinder<T extends com.lin.xiahssearchtool.Activity.SearchWebHistoryListActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;

		view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
		target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");

		view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
		target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");

		view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
		target.mIdEmpty = finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");

		view = finder.findRequiredView(source, R.id.id_search_view, "field 'mIdSearchView'");
		target.mIdSearchView = finder.castView(view, R.id.id_search_view, "field 'mIdSearchView'");

	}

	@Override
	public void unbind(T target) {
		// Drops the view references so the activity no longer holds them after unbinding.
		target.mIdTitleBar = null;
		target.mIdListview = null;
		target.mIdEmpty = null;
		target.mIdSearchView = null;

	}
}
