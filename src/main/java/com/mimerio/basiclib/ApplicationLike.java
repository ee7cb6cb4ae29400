/*
 * Serves as the Tinker application delegate, so the host application's lifecycle is forwarded to
 * it. onBaseContextAttached runs at attach time and installs MultiDex, then Tinker through Beta.
 * onCreate later sets the Beta patch options and a listener that logs each patch stage, and only
 * then starts Bugly with Bugly_ID. registerActivityLifecycleCallback passes callbacks through to
 * the wrapped Application.
 */
package com.mimerio.basiclib;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.Locale;

/**
 * 自定义继承DefaultApplicationLike 的类，用于ApplicationLike中的生命周期
 */
public class ApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.ApplicationLike";
    /**
     * App id passed to Bugly.init in onCreate; it is a mutable static, so any new value must be
     * assigned before onCreate runs.
     */
    public static String Bugly_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Receives the arguments the Tinker loader supplies when it builds the delegate and hands them
     * unchanged to DefaultApplicationLike.
     */
    public ApplicationLike(Application application, int tinkerFlags,
                           boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime,
                           long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        super(application,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent);


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every Beta switch and the listener below are assigned before Bugly.init at the end of
        // this method, so the SDK starts with hot fix, automatic download, automatic merging and
        // restart prompts already on.
        Log.i("wzk", "ApplicationLike");
        // 这里实现SDK初始化，appId替换成你的在Bugly平台申请的appId
        // 调试时，将第三个参数改为true……
        // 设置是否开启热更新能力
        Beta.enableHotfix = true;
        // 设置是否自动下载补丁
        Beta.canAutoDownloadPatch = true;
        // 设置是否自动合成补丁
        Beta.canAutoPatch = true;
        // 设置是否提示用户重启
        Beta.canNotifyUserRestart = true;
        /**
         补丁回调接口，可以监听补丁接收、下载、合成的回调
         */
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                LogUtils.i("补丁下载地址" + patchFileUrl);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // Logs the download percentage with integer arithmetic: 512 of 2048 bytes gives
                // 512*100/2048 = 25%. A totalLength of 0 is mapped to 0%, so the division never
                // runs with a zero divisor.
                LogUtils.i("补丁下载进度" + String.format(Locale.getDefault(),
                        "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)));
            }

            @Override
            public void onDownloadSuccess(String msg) {
                LogUtils.i("补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                LogUtils.i("补丁下载失败");
            }

            @Override
            public void onApplySuccess(String msg) {
                LogUtils.i("补丁应用成功");
            }

            @Override
            public void onApplyFailure(String msg) {
                LogUtils.i("补丁应用失败");
            }

            @Override
            public void onPatchRollback() {

            }
        };
        Bugly.init(getApplication(), Bugly_ID, false);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex is installed with the base context before Beta.installTinker, so classes in
        // secondary dex files can be loaded while Tinker sets up.
        super.onBaseContextAttached(base);
        //you must install multiDex whatever tinker is installed!
        MultiDex.install(base);
        // 安装tinker
        Beta.installTinker(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
