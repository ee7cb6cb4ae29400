package com.mimerio.hscp;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The host's part under Robolectric: the app's own BaseApp, with ARouter's route cache written
 * before it starts. ARouter finds its route classes by scanning dex files, and the JVM has none,
 * so the cache that ARouter keeps of that scan names them instead.
 */
public class HostApp extends BaseApp {

    @Override
    public void onCreate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String routes = "com.alibaba.android.arouter.routes.ARouter$$";
            SharedPreferences cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
            cache.edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(routes + "Root$$app",
                            routes + "Interceptors$$app", routes + "Root$$arouterapi", routes + "Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
