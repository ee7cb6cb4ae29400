/*
 * Holds two path strings in the "/basezbar/" group, whose name differs from the class name.
 */
package com.mimerio.app_service.arouter.commarouter;

public class BaseZxing {
    /**
     *
     * 二维码模块
     *
     * */
    public static final String ZBarCaptureActivity  ="/basezbar/ZBarCaptureActivity";
    public static final String ScanCharactersActivity  ="/basezbar/ScanCharactersActivity";
}
