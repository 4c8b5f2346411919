/*
 * Stand-in for the camera scan SDK (a device): the picture file camera_frame.png in the app's
 * files folder stands for the camera frame; it is decoded with ZXing core. No readable code
 * answers null.
 */
package com.ZxindSDK;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

public class ZxingSdk {
    private final Activity mActivity;

    private ZxingSdk(Activity activity) {
        mActivity = activity;
    }

    public static ZxingSdk getInstance(Activity activity) {
        return new ZxingSdk(activity);
    }

    public void startScan(boolean showAlbum, OnZxingResultListener listener) {
        String text = null;
        Bitmap frame = BitmapFactory.decodeFile(new File(mActivity.getFilesDir(), "camera_frame.png").getAbsolutePath());
        if (frame != null) {
            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            try {
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.result(text);
    }

    public interface OnZxingResultListener {
        void result(String result);
    }
}
