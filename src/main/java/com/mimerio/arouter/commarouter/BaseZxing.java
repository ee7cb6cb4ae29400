/*
 * Two path strings grouped under "/basezbar/" rather than an "/app_" prefix.
 */
package com.mimerio.arouter.commarouter;

public class BaseZxing {
    public static final String ZBarCaptureActivity = "/basezbar/ZBarCaptureActivity";
    public static final String ScanCharactersActivity = "/basezbar/ScanCharactersActivity";
}
