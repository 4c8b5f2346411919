/*
 * Turns a string into a grid of lit and unlit cells and paints each lit cell as one LED dot.
 * setText and setLedTextSize rebuild the grid through buildLights. Radius and gap only change the
 * pitch, so they re-measure and redraw, while colour, dot type and drawable only redraw. onMeasure
 * sizes the view from the grid and the pitch, and onDraw walks the same grid, so mLights is the
 * one piece of state that both read.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws its text as a grid of LED dots: the text is laid out at the LED text size, and each of
 * its pixels becomes one dot of the given radius, with the given gap between dots. A dot is a
 * circle (type "1"), a square ("2") or the light drawable ("3").
 */
public class Tool_LEDTextView extends View {
    private String mText = "";
    private int mTextSize = 24;
    private int mRadius = 3;
    private int mSpace = 2;
    private String mType = "1";
    private Drawable mLightDrawable;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //点阵：true的格子点亮
    private boolean[][] mLights = new boolean[0][0];

    public Tool_LEDTextView(Context context) {
        super(context);
        mPaint.setColor(Color.RED);
    }

    public Tool_LEDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        buildLights();
    }

    public void setLedTextSize(int textSize) {
        // Kept at least 1 so the text paint always gets a positive size.
        mTextSize = Math.max(1, textSize);
        buildLights();
    }

    public void setLedRadius(int radius) {
        mRadius = Math.max(1, radius);
        requestLayout();
        invalidate();
    }

    public void setLedSpace(int space) {
        mSpace = Math.max(0, space);
        requestLayout();
        invalidate();
    }

    public void setLedColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setLedType(String type) {
        mType = type;
        invalidate();
    }

    public void setLedLightDrawable(Drawable drawable) {
        mLightDrawable = drawable;
        invalidate();
    }

    //把文字按字号画到小图上，每个不透明的像素就是一个亮点
    private void buildLights() {
        // A fresh default paint, not mPaint, because the mask only needs opaque pixels whatever
        // the LED colour is.
        Paint textPaint = new Paint();
        textPaint.setTextSize(mTextSize);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        int cols = (int) Math.ceil(textPaint.measureText(mText));
        // Ascent is negative, so the rows span from ascent to descent: for example, ascent -22 and
        // descent 6 give 28 rows.
        int rows = metrics.descent - metrics.ascent;
        mLights = new boolean[rows][cols];
        // Empty text measures 0 wide, which leaves a rows-by-0 grid and skips the bitmap, since a
        // bitmap of zero width can't be created.
        if (cols > 0 && rows > 0) {
            Bitmap mask = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);
            // Drawing at baseline -ascent puts the tops of the tallest glyphs on row 0, so nothing
            // is clipped above.
            new Canvas(mask).drawText(mText, 0, -metrics.ascent, textPaint);
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    // Only pixels that are more than half opaque light up, so faint edge pixels
                    // stay dark.
                    mLights[r][c] = Color.alpha(mask.getPixel(c, r)) > 127;
                }
            }
            // Frees the mask's pixels at once, because only the boolean grid is kept after this.
            mask.recycle();
        }
        requestLayout();
        invalidate();
    }

    private int pitch() {
        // The distance between dot origins, one dot plus one gap: radius 3 and gap 2 give 8 px.
        return mRadius * 2 + mSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = mLights.length;
        int cols = rows > 0 ? mLights[0].length : 0;
        // Ignores the measure specs and takes the size straight from the grid: 10 columns and 5
        // rows at pitch 8 give 80 by 40 px.
        setMeasuredDimension(cols * pitch(), rows * pitch());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pitch = pitch();
        for (int r = 0; r < mLights.length; r++) {
            for (int c = 0; c < mLights[r].length; c++) {
                if (!mLights[r][c]) {
                    continue;
                }
                // Half the gap on each side centres the dot in its cell: column 2 at pitch 8 with
                // gap 2 starts at x = 17.
                int left = c * pitch + mSpace / 2;
                int top = r * pitch + mSpace / 2;
                if ("2".equals(mType)) {
                    canvas.drawRect(left, top, left + mRadius * 2, top + mRadius * 2, mPaint);
                } else if ("3".equals(mType) && mLightDrawable != null) {
                    mLightDrawable.setBounds(left, top, left + mRadius * 2, top + mRadius * 2);
                    mLightDrawable.draw(canvas);
                } else {
                    // Type "3" without a drawable, any other type and a null type all end up here
                    // as a circle.
                    canvas.drawCircle(left + mRadius, top + mRadius, mRadius, mPaint);
                }
            }
        }
    }
}
