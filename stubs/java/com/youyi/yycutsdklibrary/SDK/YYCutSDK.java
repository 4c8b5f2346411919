/*
 * Stand-in for the youyi crop SDK (not served by any registry): cuts the picture's centred
 * square, the largest that fits, saves it beside the picture and hands it back with its path.
 */
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class YYCutSDK {
    private YYCutSDK() {
    }

    public static YYCutSDK getInstance(Context context) {
        return new YYCutSDK();
    }

    public void cut(String path, boolean keep, CutShape shape, OnYYCutListener listener) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            listener.result(false, path, null);
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        File out = new File(path.replaceAll("\\.[^./]*$", "") + "_cut.jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            listener.result(true, out.getAbsolutePath(), square);
        } catch (Exception e) {
            listener.result(false, path, null);
        }
    }

    public enum CutShape {
        Rect
    }

    public interface OnYYCutListener {
        void result(boolean flag, String path, Bitmap bitmap);
    }
}
