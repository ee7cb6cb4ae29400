/*
 * Holds two path strings in the "/app_service/" group, Guide2Act and EditImgaerPreviewDelActivity.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppService {
    /**
     *
     * 组件之间服务与互相交互
     *
     * */
    public static final String Guide2Act = "/app_service/Guide2Act";
    public static final String EditImgaerPreviewDelActivity = "/app_service/EditImgaerPreviewDelActivity";

}
