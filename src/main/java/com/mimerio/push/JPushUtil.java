/*
 * Static helpers that read push-related identifiers: the push app key from manifest meta-data, the
 * push registration ID, the app's version name and the device's Android ID. Each takes a Context
 * and holds no state.
 */
package com.mimerio.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送相关信息
 */
public class JPushUtil {

    /**
     * 清单 meta-data 中的 JPUSH_APPKEY
     */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data block gives null here, as does a missing key.
            if (info.metaData != null) {
                return info.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package is only logged, and the method then returns
            // null.
            e.printStackTrace();
        }
        return null;
    }

    public static String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    public static String GetVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string when the package lookup fails, where getAppKey gives null
            // instead.
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
