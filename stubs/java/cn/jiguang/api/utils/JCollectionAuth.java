package cn.jiguang.api.utils;

import android.content.Context;

/** Stand-in for the JPush SDK's data collection switch (not served here): nothing is collected. */
public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
