/*
 * Downloads a URL into a local file with HttpURLConnection and reports to an
 * UpdateDownloadListener: onStarted once the server answers 200, then onProgressChanged each time
 * the whole-number percentage rises, then onFinished on success or onFailure on any exception. The
 * volatile finished flag is set before that last callback, so another thread polling isFinished
 * sees the end.
 */
package com.mimerio.app_updata;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务：把地址的内容写入本地文件，按百分比回调进度
 */
public class UpdateDownloadRequest implements Runnable {
    private final String downloadUrl;
    private final String localFilePath;
    private final UpdateDownloadListener listener;
    /**
     * Written by the download thread and read from others, hence volatile; nothing here resets it.
     */
    private volatile boolean finished;

    public UpdateDownloadRequest(String downloadUrl, String localFilePath, UpdateDownloadListener listener) {
        this.downloadUrl = downloadUrl;
        this.localFilePath = localFilePath;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Connect waits up to 15 s and each read up to 30 s; a timeout reaches the catch below
            // as a failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 is turned into an exception so it takes the same failure
            // path as network errors.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("http " + connection.getResponseCode());
            }
            // getContentLength is -1 when the server sends no length; the percent then stays 0 and
            // no progress callback fires.
            long length = connection.getContentLength();
            listener.onStarted();
            long completed = 0;
            int progress = 0;
            InputStream in = connection.getInputStream();
            // Creates the file or overwrites an existing one at localFilePath.
            OutputStream out = new FileOutputStream(localFilePath);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    completed += read;
                    // Multiplying before dividing keeps precision, and long arithmetic avoids
                    // overflow. Example: length 200000 and completed 50000 give 50000 * 100 /
                    // 200000 = 25.
                    int percent = length > 0 ? (int) (completed * 100 / length) : 0;
                    // Only rises are reported, so several chunks within the same percent produce
                    // one callback, and one chunk can jump several percent at once.
                    if (percent > progress) {
                        progress = percent;
                        listener.onProgressChanged(progress, downloadUrl);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // Set before onFinished, so a listener checking isFinished inside the callback already
            // sees true.
            finished = true;
            listener.onFinished(completed, downloadUrl);
        } catch (Exception e) {
            // Connecting, a bad status, reading and writing all end here; bytes already written
            // stay in the partial file.
            e.printStackTrace();
            finished = true;
            listener.onFailure();
        } finally {
            // connection is null only when building the URL or opening the connection failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * True once the download has ended, just before its last callback: a new one may start.
     */
    public boolean isFinished() {
        return finished;
    }
}
