/*
 * Connects FastWebViewActivity's layout to that activity's fields. bind looks up eleven views by
 * id inside source, casts each one into the matching field of target, and gives eight of them a
 * debounced click listener that forwards to target.onViewClicked. The search view, the web view
 * and the top container get no listener. unbind nulls all eleven fields. It is meant to run after
 * bind, and the fields stay null until bind runs again.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.R;

public class FastWebViewActivity$$ViewBinder<T extends FastWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable view, so the same instance is both cast into the
        // field and given the listener.
        View view;
        // findRequiredView fails if the layout lacks this id, naming the quoted field and method
        // in its message, so every id here must exist in the inflated layout. castView likewise
        // reports the field when the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.id_close, "field 'mIdClose' and method 'onViewClicked'");
        target.mIdClose = finder.castView(view, R.id.id_close, "field 'mIdClose'");
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so a quick double tap does not call onViewClicked twice. That method
        // switches on the view id, so all eight listeners share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_title, "field 'mIdTitle' and method 'onViewClicked'");
        target.mIdTitle = finder.castView(view, R.id.id_title, "field 'mIdTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are bound in one expression, without keeping the local.
        target.mIdMysearchview = finder.castView(finder.findRequiredView(source, R.id.id_mysearchview, "field 'mIdMysearchview'"), R.id.id_mysearchview, "field 'mIdMysearchview'");
        view = finder.findRequiredView(source, R.id.id_fresh, "field 'mIdFresh' and method 'onViewClicked'");
        target.mIdFresh = finder.castView(view, R.id.id_fresh, "field 'mIdFresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIdYywebview = finder.castView(finder.findRequiredView(source, R.id.id_yywebview, "field 'mIdYywebview'"), R.id.id_yywebview, "field 'mIdYywebview'");
        view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onViewClicked'");
        target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.key_forward, "field 'mKeyForward' and method 'onViewClicked'");
        target.mKeyForward = finder.castView(view, R.id.key_forward, "field 'mKeyForward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_home, "field 'mIdHome' and method 'onViewClicked'");
        target.mIdHome = finder.castView(view, R.id.id_home, "field 'mIdHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_love, "field 'mIdLove' and method 'onViewClicked'");
        target.mIdLove = finder.castView(view, R.id.id_love, "field 'mIdLove'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_more, "field 'mIdMore' and method 'onViewClicked'");
        target.mIdMore = finder.castView(view, R.id.id_more, "field 'mIdMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the container that the activity pads for the status bar.
        target.mIdRemain = finder.castView(finder.findRequiredView(source, R.id.id_remain, "field 'mIdRemain'"), R.id.id_remain, "field 'mIdRemain'");
    }

    /**
     * Only the field references are cleared; listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mIdClose = null;
        target.mIdTitle = null;
        target.mIdMysearchview = null;
        target.mIdFresh = null;
        target.mIdYywebview = null;
        target.mIdBack = null;
        target.mKeyForward = null;
        target.mIdHome = null;
        target.mIdLove = null;
        target.mIdMore = null;
        target.mIdRemain = null;
    }
}
