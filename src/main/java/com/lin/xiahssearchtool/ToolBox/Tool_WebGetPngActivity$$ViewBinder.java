/*
 * Binds the web image page's six views to its fields and routes clicks on the clear icon, load
 * button and start button to onViewClicked. Every lookup is required, so a layout missing one of
 * these ids fails at bind time with the quoted description in the error. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks so a fast double tap
 * does not run onViewClicked twice.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class Tool_WebGetPngActivity$$ViewBinder<T extends Tool_WebGetPngActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<TitleBarView>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_edit, "field 'mIdEdit'");
    target.mIdEdit = finder.<EditText>castView(view, R.id.id_edit, "field 'mIdEdit'");
    view = finder.findRequiredView(source, R.id.id_clear, "field 'mIdClear' and method 'onViewClicked'");
    target.mIdClear = finder.<ImageView>castView(view, R.id.id_clear, "field 'mIdClear'");
    // The listener is set on the view itself, and the clicked view is passed on so onViewClicked
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_load, "field 'mIdBtLoad' and method 'onViewClicked'");
    target.mIdBtLoad = finder.<TextView>castView(view, R.id.id_bt_load, "field 'mIdBtLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.<YYWebView>castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.id_start, "field 'mIdStart' and method 'onViewClicked'");
    target.mIdStart = finder.<TextView>castView(view, R.id.id_start, "field 'mIdStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdEdit = null;
    target.mIdClear = null;
    target.mIdBtLoad = null;
    target.mWebView = null;
    target.mIdStart = null;
  }
}
