/*
 * A seek bar that stops its parent from intercepting a gesture once the bar is touched. It also
 * sends a copy of each down event as a move before handling the down itself.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lin.xiahssearchtool.R;

public class Tool_MySeekbar extends AppCompatSeekBar {

	public Tool_MySeekbar(Context context) {
		this(context, null);
	}

	public Tool_MySeekbar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.seekBarStyle);
	}

	public Tool_MySeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.getParent().requestDisallowInterceptTouchEvent(true);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// MotionEvent.obtain returns a pooled copy, so it is recycled right after dispatch;
			// the original event is not changed.
			MotionEvent moveEvent = MotionEvent.obtain(event);
			moveEvent.setAction(MotionEvent.ACTION_MOVE);
			dispatchTouchEvent(moveEvent);
			moveEvent.recycle();
		}
		return super.onTouchEvent(event);
	}

}
