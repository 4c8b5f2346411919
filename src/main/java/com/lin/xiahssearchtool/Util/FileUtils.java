/*
 * Writes and reads whole files as UTF-8 text. Saving overwrites any existing file, since the
 * stream is opened without append.
 */
package com.lin.xiahssearchtool.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static void saveStringToFile(String content, File file) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes("UTF-8"));
        }
    }

    public static String readFileToString(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            // The whole file is buffered first and decoded once, so a multi-byte character split
            // across two 8 KB reads still decodes correctly.
            return bos.toString("UTF-8");
        }
    }
}
