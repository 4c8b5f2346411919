/*
 * Fills the two view fields of SearchWebViewActivity from the inflated layout when ButterKnife
 * binds it, and clears them when it unbinds. A required lookup that finds no view with the id
 * reports the quoted field name in its error.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class SearchWebViewActivity$$ViewBinder<T extends SearchWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  /**
   * Drops both references so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mWebView = null;
  }
}
