/*
 * Manages a log folder under the app's external files directory, falling back to internal storage
 * when external storage is unavailable. createRootSDFile must run before createSDFile or
 * writeTxtToFile, since both build paths inside the folder without creating it. The other methods
 * list a folder's names and measure sizes.
 */
package com.mimerio.basiclib.utls;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志文件读写：日志放在应用外部文件目录的 log 文件夹
 */
public class MylogFileHelp {
    /**
     * Always ends with "/log/", so file names are simply appended to it.
     */
    private final String SDPATH;

    public MylogFileHelp(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not mounted.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        SDPATH = dir.getAbsolutePath() + "/log/";
    }

    public String getSDPATH() {
        return SDPATH;
    }

    /**
     * 创建日志文件夹
     */
    public void createRootSDFile() {
        // Succeeds quietly when the folder already exists; the result of mkdirs is ignored.
        new File(SDPATH).mkdirs();
    }

    public File createSDFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        // createNewFile returns false without error when the file already exists, and its content
        // is kept.
        file.createNewFile();
        return file;
    }

    /**
     * 文件夹里的文件名，按名称排序；文件夹不存在时返回 null
     */
    public List<String> getFilesAllName(String path) {
        // list returns null when the path is not a directory or cannot be read.
        String[] names = new File(path).list();
        if (names == null) {
            return null;
        }
        // Plain string order: log_10 sorts before log_9.
        Arrays.sort(names);
        return new ArrayList<>(Arrays.asList(names));
    }

    /**
     * 文件或文件夹大小，sizeType 1 为 B，2 为 KB，3 为 MB
     */
    public double getFileOrFilesSize(String path, int sizeType) {
        double size = sizeOf(new File(path));
        // Each step past type 1 divides by 1024: 3000000 bytes with type 3 gives about 2.86; any
        // type below 2 leaves bytes.
        for (int i = 1; i < sizeType; i++) {
            size /= 1024;
        }
        return size;
    }

    private long sizeOf(File file) {
        // listFiles is null for a plain file, so its length is used; a path that does not exist
        // gives 0.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * 追加一行到日志文件
     */
    public void writeTxtToFile(String content, String fileName) throws IOException {
        // true opens in append mode; a missing file is created, but a missing folder makes this
        // throw.
        FileWriter writer = new FileWriter(SDPATH + fileName, true);
        try {
            // Each line ends with \r\n on every platform.
            writer.write(content + "\r\n");
        } finally {
            writer.close();
        }
    }
}
