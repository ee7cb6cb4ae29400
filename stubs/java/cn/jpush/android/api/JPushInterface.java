package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush Android SDK (not served here). There is no push server, so nothing is
 * ever registered and the registration id stays empty, as the SDK's is before registration.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
