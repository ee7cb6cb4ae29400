/*
 * Serves as the process Application that Tinker loads first, naming ApplicationLike as its
 * delegate with every Tinker feature enabled. onCreate publishes static context and instance
 * references and initializes the utility and routing libraries. It then configures logging,
 * restores the saved theme flag and styles default toasts with a black background and white text.
 */
package com.mimerio.hscp;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class BaseApp extends TinkerApplication {
    /**
     * Both statics stay null until onCreate runs, so any caller before that gets null.
     */
    private static BaseApp instance;


    public static Context context;

    public int Flag = 0;

    public BaseApp() {
        // The delegate is named by a string literal, so renaming ApplicationLike means editing it
        // here; the final false is the load-verify flag.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.mimerio.hscp.ApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();
        instance = this;
        Utils.init(this);
        ARouter.init(this);

        initLog();
        // Restores the theme flag from preferences, 0 when none is saved; setFlag keeps it only in
        // memory.
        setFlag(SPUtils.getInstance().getInt("theme_flag",0));
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.black));
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.white));


    }

    public static BaseApp getInstance() {
        return instance;
    }

    public void setFlag(int flag) {
        this.Flag = flag;
    }

    public int getFlag() {
        return Flag;
    }

    private void initLog() {
        LogUtils.getConfig().setLogSwitch(true);
        LogUtils.getConfig().setGlobalTag("devlog");
        LogUtils.getConfig().setBorderSwitch(true);
    }


    public static Context getContext() {
        return context;
    }

    private void initARouter() {
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        ARouter.printStackTrace();      //打印日志的时候打印堆栈信息
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static void setPicturePath(String path){

    }

}
