package com.mimerio.hscp;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The host's part under Robolectric: the app's own BaseApp, with ARouter's route cache written
 * before it starts. ARouter finds its route classes by scanning dex files, and the JVM has none,
 * so the cache that ARouter keeps of that scan names them instead. Robolectric keeps static state
 * from one test to the next but drops the main looper's messages, so Glide, whose unfinished loads
 * would wait on them, starts anew with each application as it would in a new process.
 */
public class HostApp extends BaseApp {

    @Override
    public void onCreate() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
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
