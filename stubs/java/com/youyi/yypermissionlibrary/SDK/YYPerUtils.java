/*
 * Stand-in for the youyi permission SDK (the storage permission is a device matter): answers
 * whether the app holds the storage permission.
 */
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.pm.PackageManager;

import com.youyi.yyviewsdklibrary.YYSDK;

public class YYPerUtils {
    public static void sd(OnPerListener listener) {
        boolean granted = YYSDK.getContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        listener.result(granted, granted ? "" : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
