/*
 * Holds the media module's two path strings, both in the "/app_media/" group.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppMedia {
    /**
     *
     * 媒体制作模块
     *
     * */
    public static final String MovieRecorderAct = "/app_media/MovieRecorderAct";
    public static final String MediaAct ="/app_media/MediaAct" ;
}
