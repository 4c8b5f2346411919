/*
 * Reads device identity from the system. getIMEI returns Settings.Secure.ANDROID_ID through the
 * content resolver, and the other three return the brand, model and release text from Build.
 */
package com.lin.xiahssearchtool.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PhoneUtil {
    //不需要权限的设备标识
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
