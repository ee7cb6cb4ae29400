/*
 * Works out which requested permissions are missing and answers at once when none is; otherwise it
 * adds a headless fragment to the activity, which asks Android and reports the granted and denied
 * lists once.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (not served here): asks Android for runtime permissions through a
 * headless fragment of the calling activity and reports the answer as granted and denied lists.
 */
public final class XXPermissions {

    private static final int REQUEST_CODE = 0x5050;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private boolean constant;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Asks again for the refused permissions while Android still asks for them. */
    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission call) {
        List<String> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            call.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.constant = constant;
        fragment.call = call;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
        fragment.ask(denied);
    }

    /** Opens the app's details screen of the system settings, where permissions are switched on. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every permission is tested here with checkSelfPermission and then asked through
     * requestPermissions, including special ones such as installing packages or drawing over other
     * apps. XXPermissions does not do that: it sends those special permissions to their own system
     * settings screens instead.
     */
    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !denied.contains(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Receives Android's answer to the request and reports it once. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        boolean constant;
        OnPermission call;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void ask(List<String> denied) {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || call == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> denied = denied(activity, permissions);
            List<String> stillAsked = new ArrayList<>();
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    stillAsked.add(permission);
                }
            }
            if (constant && !stillAsked.isEmpty()) {
                ask(stillAsked);
                return;
            }
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            OnPermission answer = call;
            call = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                answer.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                answer.noPermission(denied, stillAsked.size() < denied.size());
            }
        }
    }
}
