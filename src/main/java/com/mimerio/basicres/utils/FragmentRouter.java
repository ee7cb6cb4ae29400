/*
 * Builds a Fragment from a fully qualified class name by reflection with its no-argument
 * constructor; a missing class, failed construction or non-Fragment class is rethrown as
 * RuntimeException.
 */
package com.mimerio.basicres.utils;

import android.support.v4.app.Fragment;

/**
 * 关键类说明：fragment路由
 */


public class FragmentRouter {

    /**
     * 反射获取Fragment对象
     */
    public static Fragment getFragment(String fragemntName) {
        try {
            Class<?> clazz = Class.forName(fragemntName);
            return (Fragment) clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
