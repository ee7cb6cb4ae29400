/*
 * Two path strings under "/app_service/", each ending in its field name.
 */
package com.mimerio.arouter.commarouter;

public class AppService {
//    欢迎引导页
    public static final String Guide2Act = "/app_service/Guide2Act";
//    编辑图片
    public static final String EditImgaerPreviewDelActivity = "/app_service/EditImgaerPreviewDelActivity";
}
