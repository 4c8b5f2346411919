/*
 * Binds the LED marquee screen's four views into the activity's fields and clears those references
 * again on unbind. Each lookup uses findRequiredView, so a layout missing any of these ids fails
 * at bind time with the quoted field description in the error. castView then converts the found
 * view to the field's type.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class Tool_LED_MarqueeShowActivity$$ViewBinder<T extends Tool_LED_MarqueeShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_led_view, "field 'mIdLedView'");
    target.mIdLedView = finder.castView(view, R.id.id_led_view, "field 'mIdLedView'");
    view = finder.findRequiredView(source, R.id.id_super_view, "field 'mIdSuperView'");
    target.mIdSuperView = finder.castView(view, R.id.id_super_view, "field 'mIdSuperView'");
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<TitleBarView>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.<RelativeLayout>castView(view, R.id.container, "field 'mContainer'");
  }

  /**
   * Only the field references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mIdLedView = null;
    target.mIdSuperView = null;
    target.mIdTitleBar = null;
    target.mContainer = null;
  }
}
