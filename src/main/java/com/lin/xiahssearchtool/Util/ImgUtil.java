/*
 * setIcon lets the user pick a file, decodes it, scales it to 100 px wide with zoomImgWidth and
 * encodes it with bitmapToString. showIcon turns such a string back into a picture. save writes a
 * bitmap to a file and reports the path, or null on failure.
 */
package com.lin.xiahssearchtool.Util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.lin.xiahssearchtool.Base.SearchMyApp;
import com.lin.xiahssearchtool.R;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Pictures as text for the database (Base64 of a PNG), and pictures saved as files.
 */
public class ImgUtil {

    //按宽度等比缩放
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        // Integer math keeps the aspect ratio, so 400x300 scaled to width 100 gives 300*100/400 =
        // 75. The floor of 1 covers very wide images: 1000x5 would give 0, and createScaledBitmap
        // rejects a zero size.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // NO_WRAP keeps the text on one line with no line breaks.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    //透明部分填成白底
    public static String bitmapToStringWhite(Bitmap bitmap) {
        // Same size as the source; the white fill goes down first, so transparent pixels end up
        // white and opaque ones cover it.
        Bitmap white = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(white);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return bitmapToString(white);
    }

    //显示图标文字，为空时显示默认图标
    public static void showIcon(ImageView imageView, String img) {
        if (TextUtils.isEmpty(img)) {
            imageView.setImageResource(R.drawable.icon);
        } else {
            // DEFAULT decoding also reads the NO_WRAP text made by bitmapToString.
            byte[] bytes = Base64.decode(img, Base64.DEFAULT);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    /**
     * The user picks a picture file; it comes back scaled to the icon width and as text.
     */
    public static void setIcon(Activity activity, String img, final OnIconStringListener listener) {
        YYPickSDK.getInstance(activity).choseFile("", 1, false, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean flag, String msg, List<String> list) {
                if (flag) {
                    // Only the first picked path is used, and decodeFile gives null for a file
                    // that isn't a picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(list.get(0));
                    if (bitmap == null) {
                        ToastUtil.err("请选择图片文件！");
                        return;
                    }
                    // The listener is called only when a picture decodes; a pick that fails or is
                    // cancelled gets no call.
                    listener.result(bitmapToString(zoomImgWidth(bitmap, 100)));
                }
            }
        });
    }

    //保存为APP目录下的JPG，失败返回null
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        // Saved in the app's internal files directory, and a file with the same name is
        // overwritten.
        return save(bitmap, new File(SearchMyApp.getContext().getFilesDir(), name + ".jpg"), Bitmap.CompressFormat.JPEG);
    }

    //保存为PNG，返回路径，失败返回null
    public static String saveBitmpToFilePng(Bitmap bitmap, File file) {
        return save(bitmap, file, Bitmap.CompressFormat.PNG);
    }

    private static String save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        // Try-with-resources closes the stream on success and on failure; any exception, such as a
        // file that can't be opened, is printed and gives null.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(format, 100, fos);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface OnIconStringListener {
        void result(String iconStr);
    }
}
