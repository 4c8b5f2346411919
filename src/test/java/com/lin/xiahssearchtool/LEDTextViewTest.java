/*
 * Draws Tool_LEDTextView into bitmaps and counts bright red pixels. The counts show that dots
 * appear only under the glyph strokes, and the measured size shows it scales with dot pitch and
 * text size. led() sets the text and LED settings, then measures and lays the view out at its own
 * size, which lit() needs before drawing.
 */
package com.lin.xiahssearchtool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lin.xiahssearchtool.ToolBox.Tool_LEDTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The LED view draws its text as dots: where the text is and nowhere else, sized by the text
 * size, the dot radius and the spacing.
 */
public class LEDTextViewTest extends AppTest {

    private static Tool_LEDTextView led(String text, int size, int radius, int space) {
        Tool_LEDTextView view = new Tool_LEDTextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        view.setLedTextSize(size);
        view.setLedRadius(radius);
        view.setLedSpace(space);
        view.setLedColor(Color.RED);
        // UNSPECIFIED lets the view pick its size from the text and LED settings alone.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private static int lit(Tool_LEDTextView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A red channel above 200 counts as lit; the dots are drawn in pure red, so a
                // dot's centre scores 255.
                if (Color.red(bitmap.getPixel(x, y)) > 200) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void dotsLightWhereTheTextIsOnly() {
        assertTrue(lit(led("H", 20, 2, 1)) > 0);
        Tool_LEDTextView blank = led("  ", 20, 2, 1);
        assertTrue(blank.getWidth() > 0);
        assertEquals(0, lit(blank));
        // a wider letter lights more dots
        assertTrue(lit(led("W", 20, 2, 1)) > lit(led("I", 20, 2, 1)));
    }

    @Test
    public void sizeFollowsTextSizeRadiusAndSpacing() {
        Tool_LEDTextView small = led("LED", 20, 2, 1);
        Tool_LEDTextView dots = led("LED", 20, 3, 1);
        Tool_LEDTextView spaced = led("LED", 20, 2, 3);
        // the same grid of dots with a pitch of 2r+s
        assertEquals(small.getWidth() * 7, dots.getWidth() * 5);
        assertEquals(small.getHeight() * 7, spaced.getHeight() * 5);
        // Doubling the text size must grow the height by more than half.
        assertTrue(led("LED", 40, 2, 1).getHeight() > small.getHeight() * 3 / 2);
    }
}
