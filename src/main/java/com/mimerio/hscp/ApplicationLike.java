/*
 * Acts as the Tinker application delegate that the BaseApp shell names by class. When the base
 * context is attached, it installs MultiDex and then Tinker through Bugly's Beta module. onCreate
 * then sets the Beta hotfix switches, registers a listener that only logs each patch stage, and
 * finally calls Bugly.init. The switches and listener are static fields on Beta, so they are all
 * assigned before Bugly.init is called.
 */
package com.mimerio.hscp;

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

public class ApplicationLike extends DefaultApplicationLike {

    public static final String TAG = "Tinker.ApplicationLike";

    /**
     * Application id handed to Bugly.init; it is a mutable static, so any change must happen
     * before onCreate runs.
     */
    public static String Bugly_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Every argument comes from the Tinker loader and is passed to the superclass unchanged.
     */
    public ApplicationLike(Application application, int tinkerFlags,
                           boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                           long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("devlog", "ApplicationLike");

        // 热更新补丁设置：开启热更新、自动下载、自动应用补丁并提示用户重启
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = true;
        // The listener keeps no state and only writes log lines; a rollback produces no output at
        // all.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                LogUtils.i("补丁下载地址" + s);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // The percentage uses long arithmetic and guards a zero total: 512 of 2048 bytes
                // gives 51200 / 2048 = 25, logged after the download label as 25%.
                LogUtils.i("补丁下载进度" + String.format(Locale.getDefault(),
                        "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)));
            }

            @Override
            public void onDownloadSuccess(String s) {
                LogUtils.i("补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String s) {
                LogUtils.i("补丁下载失败");
            }

            @Override
            public void onApplySuccess(String s) {
                LogUtils.i("补丁应用成功");
            }

            @Override
            public void onApplyFailure(String s) {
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
        super.onBaseContextAttached(base);
        // MultiDex goes in before Tinker so that classes in secondary dex files can be loaded
        // while Tinker sets up.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    /**
     * Forwards to the wrapped Application, since this delegate is not an Application itself.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(
            Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
