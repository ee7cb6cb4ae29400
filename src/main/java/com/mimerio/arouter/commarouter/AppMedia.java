/*
 * Two path strings under "/app_media/", each ending in its field name.
 */
package com.mimerio.arouter.commarouter;

public class AppMedia {
    public static final String MediaAct = "/app_media/MediaAct";
    public static final String MovieRecorderAct = "/app_media/MovieRecorderAct";
}
