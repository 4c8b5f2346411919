/*
 * Connects the views of the search home screen to the activity's fields and to its single click
 * handler. bind looks up each id in the given source, casts the view to the field's type and
 * stores it on the target. For thirteen of the views it also attaches a debouncing click listener
 * that forwards to target.onViewClicked, which tells the views apart by id. unbind clears the
 * twenty stored fields so the target no longer refers to the views.
 */
package com.lin.xiahssearchtool.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.View.MyGridView;

/**
 * The type parameter lets the same binder fill a subclass of SearchMainActivityNew. Fields are
 * assigned directly, so they must not be private in the activity.
 */
public class SearchMainActivityNew$$ViewBinder<T extends SearchMainActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity passes itself as source through ButterKnife.bind(this), so this must run after
   * setContentView. Views are bound in a fixed order, and the first lookup that fails throws and
   * skips every later view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source. The quoted text only names the
    // field and handler in that error message.
    view = finder.findRequiredView(source, R.id.id_remain, "field 'mIdRemain'");
    // castView casts to the declared field type, here a LinearLayout, and throws if the layout
    // holds a different view class under this id.
    target.mIdRemain = finder.castView(view, R.id.id_remain, "field 'mIdRemain'");
    view = finder.findRequiredView(source, R.id.bt_search_edit, "field 'mBtSearchEdit'");
    target.mBtSearchEdit = finder.castView(view, R.id.bt_search_edit, "field 'mBtSearchEdit'");
    // The description names both the field and the handler because this one view is stored in a
    // field and then given a listener.
    view = finder.findRequiredView(source, R.id.bt_search_clear, "field 'mBtSearchClear' and method 'onViewClicked'");
    target.mBtSearchClear = finder.castView(view, R.id.bt_search_clear, "field 'mBtSearchClear'");
    // DebouncingOnClickListener turns off a shared flag on each click and posts a step that turns
    // it back on. Until that step runs, a second tap is dropped, even one on another bound button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view. onViewClicked switches on its id, so every listener here can
        // call the same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_search_camera, "field 'mBtSearchCamera' and method 'onViewClicked'");
    target.mBtSearchCamera = finder.castView(view, R.id.bt_search_camera, "field 'mBtSearchCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = finder.castView(view, R.id.bt_search, "field 'mBtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_histroy_clear_all, "field 'mIdHistroyClearAll' and method 'onViewClicked'");
    target.mIdHistroyClearAll = finder.castView(view, R.id.id_histroy_clear_all, "field 'mIdHistroyClearAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_histroy_clear_done, "field 'mIdHistroyClearDone' and method 'onViewClicked'");
    target.mIdHistroyClearDone = finder.castView(view, R.id.id_histroy_clear_done, "field 'mIdHistroyClearDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_histroy_clear, "field 'mIdHistroyClear' and method 'onViewClicked'");
    target.mIdHistroyClear = finder.castView(view, R.id.id_histroy_clear, "field 'mIdHistroyClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The two grids and their enclosing layouts get no listener. The activity sets adapters on the
    // grids and toggles the layouts' visibility.
    view = finder.findRequiredView(source, R.id.id_history_gridview, "field 'mIdHistoryGridview'");
    target.mIdHistoryGridview = finder.castView(view, R.id.id_history_gridview, "field 'mIdHistoryGridview'");
    view = finder.findRequiredView(source, R.id.id_histroy_layout, "field 'mIdHistroyLayout'");
    target.mIdHistroyLayout = finder.castView(view, R.id.id_histroy_layout, "field 'mIdHistroyLayout'");
    view = finder.findRequiredView(source, R.id.id_love_gridview, "field 'mIdLoveGridview'");
    target.mIdLoveGridview = finder.castView(view, R.id.id_love_gridview, "field 'mIdLoveGridview'");
    view = finder.findRequiredView(source, R.id.id_love_layout, "field 'mIdLoveLayout'");
    target.mIdLoveLayout = finder.castView(view, R.id.id_love_layout, "field 'mIdLoveLayout'");
    view = finder.findRequiredView(source, R.id.id_scrollview_layout, "field 'mIdScrollviewLayout'");
    target.mIdScrollviewLayout = finder.castView(view, R.id.id_scrollview_layout, "field 'mIdScrollviewLayout'");
    view = finder.findRequiredView(source, R.id.bt_web, "field 'mBtWeb' and method 'onViewClicked'");
    target.mBtWeb = finder.castView(view, R.id.bt_web, "field 'mBtWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_history, "field 'mBtHistory' and method 'onViewClicked'");
    target.mBtHistory = finder.castView(view, R.id.bt_history, "field 'mBtHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_zxing, "field 'mBtZxing' and method 'onViewClicked'");
    target.mBtZxing = finder.castView(view, R.id.bt_zxing, "field 'mBtZxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_tool, "field 'mBtTool' and method 'onViewClicked'");
    target.mBtTool = finder.castView(view, R.id.bt_tool, "field 'mBtTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_setting, "field 'mBtSetting' and method 'onViewClicked'");
    target.mBtSetting = finder.castView(view, R.id.bt_setting, "field 'mBtSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_search_icon, "field 'mIdSearchIcon' and method 'onViewClicked'");
    target.mIdSearchIcon = finder.castView(view, R.id.id_search_icon, "field 'mIdSearchIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // bt_led is the last of the thirteen clickable views. Its case in onViewClicked opens the LED
    // screen.
    view = finder.findRequiredView(source, R.id.bt_led, "field 'mBtLed' and method 'onViewClicked'");
    target.mBtLed = finder.castView(view, R.id.bt_led, "field 'mBtLed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the twenty fields are nulled. The click listeners stay on the views, so a view that is
   * still alive can still call onViewClicked on the target.
   */
  @Override public void unbind(T target) {
    target.mIdRemain = null;
    target.mBtSearchEdit = null;
    target.mBtSearchClear = null;
    target.mBtSearchCamera = null;
    target.mBtSearch = null;
    target.mIdHistroyClearAll = null;
    target.mIdHistroyClearDone = null;
    target.mIdHistroyClear = null;
    target.mIdHistoryGridview = null;
    target.mIdHistroyLayout = null;
    target.mIdLoveGridview = null;
    target.mIdLoveLayout = null;
    target.mIdScrollviewLayout = null;
    target.mBtWeb = null;
    target.mBtHistory = null;
    target.mBtZxing = null;
    target.mBtTool = null;
    target.mBtSetting = null;
    target.mIdSearchIcon = null;
    target.mBtLed = null;
  }
}
