/*
 * Process-wide singleton that runs one APK download at a time on a cached thread pool.
 * startDownloads ignores new calls while the previous UpdateDownloadRequest is unfinished.
 * Otherwise it makes sure the target folder and file exist, then submits a new request carrying
 * the caller's listener.
 */
package com.mimerio.app_updata;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class UpdateManager {
    private UpdateDownloadRequest request;
    private ThreadPoolExecutor threadPoolExecutor;
    private static UpdateManager updateManager = new UpdateManager();

    private UpdateManager() {
        threadPoolExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    }

    public static UpdateManager getInstance() {
        return updateManager;
    }

    /**
     * 开始下载
     *
     * @param url        apk下载地址
     * @param localPath  apk本地存放路径
     * @param updateDownloadListener 下载回调
     */
    public void startDownloads(String url, String localPath, UpdateDownloadListener updateDownloadListener) {
        // A call made while a download is still running is dropped without notice, so that call's
        // listener never receives callbacks.
        if (request != null && !request.isFinished()) {
            return;
        }
        checkLocalFilePath(localPath);
        request = new UpdateDownloadRequest(url, localPath, updateDownloadListener);
        threadPoolExecutor.submit(request);
    }

    /**
     * 检查确定本地文件夹存在
     *
     * @param localPath apk本地存放路径
     */
    private void checkLocalFilePath(String localPath) {

        Log.e("tag", localPath);
        // Keeps the path up to and including the last slash, so ".../AppUpdate/app_update.apk"
        // gives ".../AppUpdate/". mkdir creates only that last folder level.
        File dir = new File(localPath.substring(0, localPath.lastIndexOf("/") + 1));
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(localPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
            }

        }
    }
}
