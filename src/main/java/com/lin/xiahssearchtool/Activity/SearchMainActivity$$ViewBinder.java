/*
 * Connects SearchMainActivity to its layout: bind looks up eleven views by resource id, casts each
 * into the matching field of the activity, and attaches click handlers to four of them, while
 * unbind clears the same fields. Every lookup goes through source, so bind must run after the
 * activity's content view is set, and unbind is the counterpart called at teardown.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.R;

public class SearchMainActivity$$ViewBinder<T extends SearchMainActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the field when the id is absent from source,
   * so a layout lacking any of these ids cannot be bound; the description string only feeds that
   * message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_remain, "field 'mIdTopRemain'");
    target.mIdTopRemain = finder.castView(view, R.id.id_top_remain, "field 'mIdTopRemain'");
    view = finder.findRequiredView(source, R.id.id_search_icon, "field 'mIdSearchIcon' and method 'onViewClicked'");
    target.mIdSearchIcon = finder.castView(view, R.id.id_search_icon, "field 'mIdSearchIcon'");
    // The search icon, clear button, search button and search list all forward to the same
    // onViewClicked, which tells them apart by view id; the debouncing wrapper drops rapid repeat
    // clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field and the camera icon get only a field assignment here, with no click handler.
    view = finder.findRequiredView(source, R.id.bt_search_edit, "field 'mBtSearchEdit'");
    target.mBtSearchEdit = finder.castView(view, R.id.bt_search_edit, "field 'mBtSearchEdit'");
    view = finder.findRequiredView(source, R.id.bt_search_clear, "field 'mBtSearchClear' and method 'onViewClicked'");
    target.mBtSearchClear = finder.castView(view, R.id.bt_search_clear, "field 'mBtSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_search_camera, "field 'mBtSearchCamera'");
    target.mBtSearchCamera = finder.castView(view, R.id.bt_search_camera, "field 'mBtSearchCamera'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = finder.castView(view, R.id.bt_search, "field 'mBtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_search_layout, "field 'mIdSearchLayout'");
    target.mIdSearchLayout = finder.castView(view, R.id.id_search_layout, "field 'mIdSearchLayout'");
    view = finder.findRequiredView(source, R.id.id_tb_three, "field 'mIdTbThree'");
    target.mIdTbThree = finder.castView(view, R.id.id_tb_three, "field 'mIdTbThree'");
    view = finder.findRequiredView(source, R.id.id_view_pager, "field 'mIdViewPager'");
    target.mIdViewPager = finder.castView(view, R.id.id_view_pager, "field 'mIdViewPager'");
    view = finder.findRequiredView(source, R.id.id_fragment_layout, "field 'mIdFragmentLayout'");
    target.mIdFragmentLayout = finder.castView(view, R.id.id_fragment_layout, "field 'mIdFragmentLayout'");
    view = finder.findRequiredView(source, R.id.search_list, "field 'mSearchList' and method 'onViewClicked'");
    target.mSearchList = finder.castView(view, R.id.search_list, "field 'mSearchList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity keeps no view
   * references after teardown; the listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mIdTopRemain = null;
    target.mIdSearchIcon = null;
    target.mBtSearchEdit = null;
    target.mBtSearchClear = null;
    target.mBtSearchCamera = null;
    target.mBtSearch = null;
    target.mIdSearchLayout = null;
    target.mIdTbThree = null;
    target.mIdViewPager = null;
    target.mIdFragmentLayout = null;
    target.mSearchList = null;
  }
}
