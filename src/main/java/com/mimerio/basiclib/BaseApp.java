/*
 * Application entry point that keeps the process-wide Context and instance in statics. In onCreate
 * it configures logging and the default toast colours and restores the stored theme flag. Its
 * constructor gives Tinker the delegate class and the loader class as name strings, so
 * ApplicationLike receives the forwarded lifecycle only while it keeps that exact fully qualified
 * name.
 */
package com.mimerio.basiclib;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 自定义全局配置类
 *
 *
 */
public class BaseApp extends TinkerApplication {
    /**
     * 获取全局Context 对象
     */
    public static Context context;
    /**
     * 获取全局Application 对象
     */
    private static BaseApp instance;


    /*
    夜间模式
     */
    public int Flag = 0;

    private void initARouter() {
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.printStackTrace();
    }

    public BaseApp() {
        super(ShareConstants.TINKER_ENABLE_ALL,
                "com.mimerio.basiclib.ApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);

    }

    public static void setPicturePath(String toString) {


    }

    public void onCreate() {
        super.onCreate();
        //全局获取Context对象
        context = getApplicationContext();
        // getInstance and getContext return null until this onCreate has run. Utils.init must come
        // before SPUtils and ToastUtils are used. The theme flag is read from key theme_flag and
        // falls back to 0 when nothing was saved.
        instance = this;
        Utils.init(this);
        initLog();
        //判断本地存储获取白天还是夜晚模式
        setFlag(SPUtils.getInstance().getInt("theme_flag", 0));
        /**设置toast的背景颜色*/
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.main_blue));
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.white));
    }

    public static BaseApp getInstance() {
        return instance;
    }


    public void setFlag(int flag) {
        Flag = flag;
    }

    public int getFlag() {
        return Flag;
    }

    /**
     * 控制台打印开关
     */
    private void initLog() {
        // Turns console output on for every LogUtils call, with the global tag wzk and bordered
        // formatting.
        LogUtils.getConfig().setLogSwitch(true);
        LogUtils.getConfig().setGlobalTag("wzk");
        LogUtils.getConfig().setBorderSwitch(true);
    }

    /**
     * 获取全局Context 对象
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 退出程序
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
//***********************************热修复 MultiDex
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed on this application right after the base context is attached;
        // ApplicationLike installs it again with the base context.
        MultiDex.install(this);
    }
}
