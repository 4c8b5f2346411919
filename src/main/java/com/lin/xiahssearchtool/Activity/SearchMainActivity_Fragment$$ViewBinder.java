/*
 * Connects the fragment's seven view fields to the inflated layout and sends clicks on six of them
 * to the fragment's one click handler. bind looks up each view by id inside source, stores it in
 * the target field, and gives each ImageView a debouncing listener that forwards the clicked View
 * to onViewClicked. unbind clears all seven fields. bind has to run before the fragment reads any
 * of these fields, and unbind runs after the fragment's view is torn down.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.R;

public class SearchMainActivity_Fragment$$ViewBinder<T extends SearchMainActivity_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, so every id
        // bound here must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.id_yywebview, "field 'mIdYywebview'");
        target.mIdYywebview = finder.castView(view, R.id.id_yywebview, "field 'mIdYywebview'");
        view = finder.findRequiredView(source, R.id.id_fresh, "field 'mIdFresh' and method 'onViewClicked'");
        target.mIdFresh = finder.castView(view, R.id.id_fresh, "field 'mIdFresh'");
        // DebouncingOnClickListener suppresses rapid repeated clicks. All six listeners pass the
        // clicked View to the same handler, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onViewClicked'");
        target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.key_forward, "field 'mKeyForward' and method 'onViewClicked'");
        target.mKeyForward = finder.castView(view, R.id.key_forward, "field 'mKeyForward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_love, "field 'mIdLove' and method 'onViewClicked'");
        target.mIdLove = finder.castView(view, R.id.id_love, "field 'mIdLove'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_more, "field 'mIdMore' and method 'onViewClicked'");
        target.mIdMore = finder.castView(view, R.id.id_more, "field 'mIdMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_home, "field 'mIdHome' and method 'onViewClicked'");
        target.mIdHome = finder.castView(view, R.id.id_home, "field 'mIdHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mIdYywebview = null;
        target.mIdFresh = null;
        target.mIdBack = null;
        target.mKeyForward = null;
        target.mIdLove = null;
        target.mIdMore = null;
        target.mIdHome = null;
    }
}
