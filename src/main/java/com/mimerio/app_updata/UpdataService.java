/*
 * Downloads the APK named in the start intent to a fixed file under external storage and reports
 * through one notification and through RxBus events that the dialog listens to. Each start command
 * shows an initial notification, clears the AppUpdate folder and hands the transfer to
 * UpdateManager. Progress callbacks post "progress" events and refresh notification id 1.
 * Completion posts "sucess"; a failure, or any exception in onStartCommand, posts "error"; both
 * then stop the service. The 100% notification builds its tap intent through installApk, which
 * also opens the package installer right away.
 */
package com.mimerio.app_updata;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basicres.weigst.pic.BitmapUtils;
import com.mimerio.hscp.R;

import java.io.File;

public class UpdataService extends Service {
    private String apkUrl;
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Fixed target path, external storage plus /AppUpdate/app_update.apk, set in onCreate and used
     * for both the download and the install.
     */
    private String filePath;
    private Context mContext;
    String channelId = "whatever";
    String channelName = "whatever conent";

    @Nullable
    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before the first onStartCommand, so notificationManager and filePath are
        // ready when a command arrives.
        createApk();
        mContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            startCommand(intent);
        } catch (Exception e) {
            e.printStackTrace();
            RxBus.getIntanceBus().post(new RxEvent("error"));
            stopSelf();

        }
        // The base Service result lets the system restart the service after it is killed,
        // redelivering no intent; startCommand handles that null case by stopping.
        return super.onStartCommand(intent, flags, startId);
    }


    private void createApk() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        filePath = Environment.getExternalStorageDirectory() + "/"
                + "AppUpdate" + "/app_update.apk";


    }

    private void startDownload() {
        try {
            // Deletes the whole AppUpdate folder before each download so an old file is not
            // reused. Errors are swallowed, because UpdateManager recreates the folder and file
            // before downloading.
            BitmapUtils.deleteDir(Environment.getExternalStorageDirectory() + "/AppUpdate");
        } catch (Exception e) {

        }

        LogUtils.i("updataeService", "开始下载1");
        // 开始下载apk
        UpdateManager.getInstance().startDownloads(apkUrl, filePath, new UpdateDownloadListener() {
            @Override
            public void onStarted() {
                Log.e("tag", "onStarted()");
            }

            @Override
            public void onProgressChanged(int progress, String downloadUrl) {
                Log.e("onProgressChanged", progress + "");
                // Each progress step goes both to the bus for the dialog and to the notification.
                RxBus.getIntanceBus().post(new RxEvent("progress", progress));
                notifyUser("正在下载", "正在下载", progress);
            }

            @Override
            public void onFinished(float completeSize, String downloadUrl) {
                Log.e("tag", "onFinished()");
                // Passing 100 makes notifyUser fetch the install intent, and building it opens the
                // installer immediately.
                notifyUser("下载完成", "下载完成", 100);
                RxBus.getIntanceBus().post(new RxEvent("sucess"));
                stopSelf();
            }

            @Override
            public void onFailure() {
                Log.e("tag", "onFailure()");
                RxBus.getIntanceBus().post(new RxEvent("error"));
                notifyUser("2222", "2222", 0);
                stopSelf();
            }
        });
    }

    private void notifyUser(String result, String msg, int progress) {
        LogUtils.i("updataeService", "开始通知1");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // createNotificationChannel with an id that already exists does not add a second
            // channel, so this can run on every update.
            NotificationChannel channel = new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setChannelId("channelId");
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.ic_launcher);

            // Progress from 1 to 100 shows a determinate bar and percentage text. A value of 0 or
            // out of range gets a zero-max bar, which is what the start and failure notifications
            // pass.
            if (progress > 0 && progress <= 100) {
                builder.setContentText("下载中:" + progress + "%");
                builder.setProgress(100, progress, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            builder.setAutoCancel(true);
            // Only progress of 100 or more attaches the install intent; lower values get a
            // PendingIntent around an empty Intent.
            builder.setContentIntent(progress >= 100 ? getContentIntent() :
                    PendingIntent.getActivity(UpdataService.this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
            notification = builder.build();
        } else {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.ic_launcher);

            if (progress > 0 && progress <= 100) {
                builder.setContentText("下载中:" + progress + "%");
                builder.setProgress(100, progress, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            builder.setAutoCancel(true);
            builder.setContentIntent(progress >= 100 ? getContentIntent() :
                    PendingIntent.getActivity(UpdataService.this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
            notification = builder.build();
        }
        // The fixed id 1 makes every call replace the same notification instead of stacking new
        // ones.
        notificationManager.notify(1, notification);
    }

    private PendingIntent getContentIntent() {
        Log.e("tag", "getContentIntent()");
        return installApk(mContext, filePath);
    }

    private void startCommand(Intent intent) {
        // A null intent arrives when the system restarts the service; with no URL to download, it
        // only notifies and stops.
        if (intent == null) {
            notifyUser("intent==null", "intent==null", 0);
            stopSelf();
            return;
        }
        LogUtils.i("updataeService", "开始执行1");
        apkUrl = intent.getStringExtra("apkUrl");
        LogUtils.i("updataeService", "开始执行1" + apkUrl);
        notifyUser("开始下载strt", "开始下载strt", 0);
        startDownload();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds an ACTION_VIEW intent for the APK, starts it at once and also returns it wrapped in a
     * PendingIntent. On API 24 and later it uses a FileProvider content URI with a read grant,
     * because file URIs are rejected there; below that it uses a plain file URI. An empty path
     * shows a toast and returns null.
     */
    public PendingIntent installApk(Context mContext, String pathName) {
        Log.e("TAG", "install apk" + pathName);
        if (TextUtils.isEmpty(pathName)) {
            ToastUtils.showShort("安装路径出错");
            return null;
        }
        File file = new File(pathName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the caller here is a Service, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(mContext, "com.mimerio.foshan.provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        mContext.startActivity(intent);
        return PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
