/*
 * Deletes a file, or a directory with everything under it, depth first.
 */
package com.mimerio.basicres.weigst.pic;

import java.io.File;

/**
 * 图片文件工具
 */
public class BitmapUtils {

    /**
     * 删除文件夹及其中所有内容
     */
    public static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles is null for a plain file, which is then deleted directly. Children go first
        // because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
