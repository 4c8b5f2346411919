/*
 * Scrolls its first child through its own bounds in one of four directions. It re-posts itself as
 * a Runnable every 5 ms and moves the scroll offset by moveWidth pixels per tick. onLayout places
 * the child according to the direction, run advances the offset and wraps it once the child has
 * left the view, and startScroll and stopScroll start or cancel the loop. setDirect restarts the
 * loop from a reset horizontal position.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lin.xiahssearchtool.R;

public class Tool_SuperMarqueeView extends RelativeLayout implements Runnable {
	private static final String TAG = "SuperMarqueeView";

    /**
     * Running scroll offsets in pixels. With scrollTo, a positive value moves the content left or
     * up and a negative value moves it right or down.
     */
    private int currentScrollX;
    private int currentScrollY;
    /**
     * 是否停止滚动
     */
    private boolean isStop = false;
    /**
     * 速度
     */
    private int moveWidth = 10;
    /**
     * 文字滚动方向(0静止，1向上，2向下，3向左，4向右)
     */
    private int scrollOrientation = Direct_Stop;
    int speed =0;

    public Tool_SuperMarqueeView(@NonNull Context context) {
        super(context);

    }

    public Tool_SuperMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Tool_SuperMarqueeView);
        scrollOrientation = typedArray.getInteger(R.styleable.Tool_SuperMarqueeView_direction, Direct_Stop);
        // Speed defaults to the initial moveWidth of 10 when the attribute is absent. Only
        // moveWidth is read by the loop.
        speed = typedArray.getInteger(R.styleable.Tool_SuperMarqueeView_speed, moveWidth);
        moveWidth = speed;
        typedArray.recycle();
        startScroll();


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first child is positioned. Its layout params are rebuilt on every layout pass,
        // so params set on it elsewhere are replaced.
        View child = getChildAt(0);
        RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        switch (scrollOrientation) {
            case Direct_Stop:
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case Direct_UP:
            case Direct_Down:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Direct_Left:
            case Direct_Right:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            default:
                break;
        }
        child.setLayoutParams(params);
    }

    @Override
    public void run() {

        if (isStop) {
            return;
        }
        switch (scrollOrientation) {
            case Direct_UP:
                currentScrollY += moveWidth;
                scrollTo(0, currentScrollY);
                // Once the offset reaches the child's height, the child has left the top edge. The
                // offset then jumps to minus the view height so the child re-enters from the
                // bottom.
                if (getScrollY() >= getChildAt(0).getHeight()) {
                    scrollTo(0, -(getHeight()));
                    currentScrollY = -(getHeight());
                }
                break;
            case Direct_Down:
                currentScrollY -= moveWidth;
                scrollTo(0, currentScrollY);
                if (getScrollY() <= -(getHeight())) {
                    scrollTo(0, getHeight());
                    currentScrollY = getChildAt(0).getHeight();
                }
                break;
            case Direct_Left:
                currentScrollX += moveWidth;
                scrollTo(currentScrollX, 0);
                // Example: with a view 1080 px wide, a child 400 px wide and speed 10, the offset
                // climbs 0, 10, ... up to 400. It then jumps to -1080 so the child re-enters from
                // the right.
                if (getScrollX() >= getChildAt(0).getWidth()) {
                    scrollTo(-getWidth(), 0);
                    currentScrollX = -getWidth();
                }
                break;
            case Direct_Right:
                currentScrollX -= moveWidth;
                scrollTo(currentScrollX, 0);
                if (getScrollX() <= -(getWidth())) {
                    scrollTo(-(getWidth() + getChildAt(0).getWidth()), 0);
                    currentScrollX = getChildAt(0).getWidth();
                }
                break;
        }

        // Reposting happens for every direction, including Stop, which matches no case. The loop
        // ends only when isStop is set or its callbacks are removed.
        this.postDelayed(this, getRealSpeed());
    }

    public void startScroll() {
        isStop = false;
        // Removing pending callbacks first keeps a second copy of the loop from running, which
        // would double the speed.
        this.removeCallbacks(this);
        post(this);
    }

    public void stopScroll() {

        try {
            // Only the horizontal counter is reset; the vertical counter carries over to the next
            // run in up or down mode.
            currentScrollX = 0;
            isStop = true;
            this.removeCallbacks(this);
            //滚回初始位置
            int width = getChildAt(0).getWidth();
            // Shifts the content right by half the free width: a view of 1080 and a child of 400
            // give -(680)/2 = -340. With no child, getChildAt returns null and the exception is
            // caught and printed.
            scrollTo(-(getWidth() - width) / 2, 0);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public void setSpeed(int speed) {
        // Takes effect on the next tick. The 5 ms interval itself never changes.
        moveWidth = speed;
    }

    public void setDirect(DirectEnum direct) {
        switch (direct) {
            case Stop:
                scrollOrientation = Direct_Stop;
                break;
            case Up:
                scrollOrientation = Direct_UP;
                break;
            case Down:
                scrollOrientation = Direct_Down;
                break;
            case Left:
                scrollOrientation = Direct_Left;
                break;
            case Right:
                scrollOrientation = Direct_Right;
                break;
        }
        // Stopping and then starting cancels the old loop and resets the horizontal position. Even
        // Stop restarts the loop.
        stopScroll();
        startScroll();

    }

    private int getRealSpeed() {
        return 5;
    }


    public enum DirectEnum {
        Stop,
        Up,
        Down,
        Left,
        Right;
    }

    /**
     * 文字滚动方向(0静止，1向上，2向下，3向左，4向右)
     */
    private final static int Direct_Stop = 0;
    private final static int Direct_UP = 1;
    private final static int Direct_Down = 2;
    private final static int Direct_Left = 3;
    private final static int Direct_Right = 4;
}
