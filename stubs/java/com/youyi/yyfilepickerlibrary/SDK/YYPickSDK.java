/*
 * Stand-in for the youyi file picker (not served by any registry): a dialog that walks the
 * folders from external storage; the user picks a folder, or a file with the given suffix.
 * Cancelling answers false.
 */
package com.youyi.yyfilepickerlibrary.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Opens AlertDialog lists starting at external storage, with the parent folder first as "..".
 * Tapping a folder opens a new dialog for it. In folder mode the suffix is null, so only folders
 * are listed. In file mode, tapping a matching file answers true with its path. max and showHidden
 * are ignored.
 */
public class YYPickSDK {
    private final Context mContext;

    private YYPickSDK(Context context) {
        mContext = context;
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    public void choseFolder(OnFolderListener listener) {
        show(Environment.getExternalStorageDirectory(), null, listener, null);
    }

    public void choseFile(String suffix, int max, boolean showHidden, OnPickListener listener) {
        show(Environment.getExternalStorageDirectory(), suffix, null, listener);
    }

    /**
     * Lists dir's parent, its folders and (when picking files) its files ending with suffix.
     */
    private void show(final File dir, final String suffix, final OnFolderListener folderListener, final OnPickListener pickListener) {
        final List<File> entries = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory() || (suffix != null && f.getName().endsWith(suffix))) {
                    entries.add(f);
                }
            }
        }
        if (dir.getParentFile() != null) {
            entries.add(0, dir.getParentFile());
        }
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            File f = entries.get(i);
            names[i] = f.equals(dir.getParentFile()) ? ".." : f.isDirectory() ? f.getName() + "/" : f.getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(dir.getAbsolutePath())
                .setItems(names, (d, which) -> {
                    File f = entries.get(which);
                    if (f.isDirectory()) {
                        show(f, suffix, folderListener, pickListener);
                    } else {
                        pickListener.result(true, f.getName(), Collections.singletonList(f.getAbsolutePath()));
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (folderListener != null) folderListener.result(false, null, null);
                    else pickListener.result(false, null, null);
                });
        if (folderListener != null) {
            builder.setPositiveButton("选择此文件夹", (d, which) -> folderListener.result(true, dir.getName(), dir.getAbsolutePath()));
        }
        builder.show();
    }

    public interface OnFolderListener {
        void result(boolean flag, String name, String path);
    }

    public interface OnPickListener {
        void result(boolean flag, String msg, List<String> list);
    }
}
