/*
 * Connects the LED editor layout to the activity's fields and sends its clicks to one handler.
 * bind looks up each required view in source by resource id, casts it to the field's declared type
 * and stores it on the target. The fill and motion radio buttons and the add button also get a
 * click listener that forwards to target.onViewClicked, which then dispatches on the view id.
 * unbind clears every field that bind set, so bind must run only after the layout that holds all
 * these ids is in place.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lin.xiahssearchtool.R;

public class Tool_LEDActivity$$ViewBinder<T extends Tool_LEDActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found first and then cast. The description string names the field, and also the
   * method when there is one, so a missing id or a wrong view type fails with an error naming that
   * member instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_led_view, "field 'mIdLedView'");
    target.mIdLedView = finder.castView(view, R.id.id_led_view, "field 'mIdLedView'");
    view = finder.findRequiredView(source, R.id.id_super_view, "field 'mIdSuperView'");
    target.mIdSuperView = finder.castView(view, R.id.id_super_view, "field 'mIdSuperView'");
    view = finder.findRequiredView(source, R.id.id_edit_view, "field 'mIdEditView'");
    target.mIdEditView = finder.castView(view, R.id.id_edit_view, "field 'mIdEditView'");
    // A clickable view keeps its listener after the cast. DebouncingOnClickListener ignores
    // further clicks from any such listener until the main thread re-enables it, so a fast double
    // tap reaches onViewClicked only once.
    view = finder.findRequiredView(source, R.id.bt_fill_circle, "field 'mBtFillCircle' and method 'onViewClicked'");
    target.mBtFillCircle = finder.castView(view, R.id.bt_fill_circle, "field 'mBtFillCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_fill_squal, "field 'mBtFillSqual' and method 'onViewClicked'");
    target.mBtFillSqual = finder.castView(view, R.id.bt_fill_squal, "field 'mBtFillSqual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_fill_img, "field 'mBtFillImg' and method 'onViewClicked'");
    target.mBtFillImg = finder.castView(view, R.id.bt_fill_img, "field 'mBtFillImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image next to the fill buttons is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.id_fill_img, "field 'mIdFillImg'");
    target.mIdFillImg = finder.castView(view, R.id.id_fill_img, "field 'mIdFillImg'");
    view = finder.findRequiredView(source, R.id.an_stop, "field 'mAnStop' and method 'onViewClicked'");
    target.mAnStop = finder.castView(view, R.id.an_stop, "field 'mAnStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.an_left, "field 'mAnLeft' and method 'onViewClicked'");
    target.mAnLeft = finder.castView(view, R.id.an_left, "field 'mAnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.an_right, "field 'mAnRight' and method 'onViewClicked'");
    target.mAnRight = finder.castView(view, R.id.an_right, "field 'mAnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.an_up, "field 'mAnUp' and method 'onViewClicked'");
    target.mAnUp = finder.castView(view, R.id.an_up, "field 'mAnUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.an_down, "field 'mAnDown' and method 'onViewClicked'");
    target.mAnDown = finder.castView(view, R.id.an_down, "field 'mAnDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.seekbar_text, "field 'mSeekbarText'");
    target.mSeekbarText = finder.castView(view, R.id.seekbar_text, "field 'mSeekbarText'");
    view = finder.findRequiredView(source, R.id.seekbar_seed, "field 'mSeekbarSeed'");
    target.mSeekbarSeed = finder.castView(view, R.id.seekbar_seed, "field 'mSeekbarSeed'");
    view = finder.findRequiredView(source, R.id.seekbar_radio, "field 'mSeekbarRadio'");
    target.mSeekbarRadio = finder.castView(view, R.id.seekbar_radio, "field 'mSeekbarRadio'");
    view = finder.findRequiredView(source, R.id.seekbar_space, "field 'mSeekbarSpace'");
    target.mSeekbarSpace = finder.castView(view, R.id.seekbar_space, "field 'mSeekbarSpace'");
    view = finder.findRequiredView(source, R.id.id_text_color, "field 'mIdTextColor'");
    // Both color swatches are declared as plain View, so the found view is assigned without a
    // cast.
    target.mIdTextColor = view;
    view = finder.findRequiredView(source, R.id.id_bg_color, "field 'mIdBgColor'");
    target.mIdBgColor = view;
    view = finder.findRequiredView(source, R.id.bt_add, "field 'mBtAdd' and method 'onViewClicked'");
    target.mBtAdd = finder.castView(view, R.id.bt_add, "field 'mBtAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the activity's references are dropped, in the same order bind set them; the listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdLedView = null;
    target.mIdSuperView = null;
    target.mIdEditView = null;
    target.mBtFillCircle = null;
    target.mBtFillSqual = null;
    target.mBtFillImg = null;
    target.mIdFillImg = null;
    target.mAnStop = null;
    target.mAnLeft = null;
    target.mAnRight = null;
    target.mAnUp = null;
    target.mAnDown = null;
    target.mSeekbarText = null;
    target.mSeekbarSeed = null;
    target.mSeekbarRadio = null;
    target.mSeekbarSpace = null;
    target.mIdTextColor = null;
    target.mIdBgColor = null;
    target.mBtAdd = null;
  }
}
