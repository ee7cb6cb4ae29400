/*
 * Holds one path string, in the "/App_face/" group.
 */
package com.mimerio.app_service.arouter.commarouter;

public class App_face {
    /**
     *
     * 面部识别模块
     *
     * */
    public static final String FaceMainActivity = "/App_face/FaceMainActivity";


}
