/*
 * immersive lets the window draw under a translucent status bar, and setPadding pushes a view's
 * content down by the status bar height so it stays visible.
 */
package com.lin.xiahssearchtool.Util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class StateBarUtil {
    //沉浸式状态栏：内容画到状态栏下面，由setPadding让出它的高度
    public static void immersive(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    //给view加上状态栏的高度
    public static void setPadding(Context context, View view) {
        // Looks up the platform dimen by name; when it isn't found, the id is 0 and the height
        // added is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing top padding, so calling this twice on one view
        // doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
