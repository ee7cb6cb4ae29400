/*
 * One shared instance that picks the newest last-known fix among the enabled location providers.
 * It stores that fix's coordinates as strings in the default SPUtils store and reverse-geocodes it
 * to a province name. It never requests a fresh fix, so with no cached location it returns an
 * empty string and stores nothing.
 */
package com.mimerio.utls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;
import java.util.Locale;

/**
 * 定位：读取系统最后一次已知位置，保存经纬度，并查出所在省份
 */
public class GPSUtils {
    private static final GPSUtils gpsUtils = new GPSUtils();

    public static GPSUtils getInstance() {
        return gpsUtils;
    }

    /**
     * 有定位权限时保存 locationLongitude / locationLatitude；返回省份名，查不到时为空串
     */
    public String getProvince(Activity activity) {
        // Either coarse or fine permission is enough; the method returns at once only when both
        // are denied.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Only enabled providers are asked, and the fix with the largest timestamp wins, e.g.
            // a newer network fix beats an older GPS one.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // A provider that refuses ends the loop, but any fix found before it is still used.
            LogUtils.i("GPSUtils " + e);
        }
        if (location == null) {
            return "";
        }
        // The coordinates are saved before geocoding, so they are kept even when the province
        // lookup fails or throws.
        SPUtils.getInstance().put("locationLongitude", String.valueOf(location.getLongitude()));
        SPUtils.getInstance().put("locationLatitude", String.valueOf(location.getLatitude()));
        try {
            if (Geocoder.isPresent()) {
                List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAdminArea() != null) {
                    return addresses.get(0).getAdminArea();
                }
            }
        } catch (Exception e) {
            LogUtils.i("GPSUtils " + e);
        }
        return "";
    }
}
