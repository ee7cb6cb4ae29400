/*
 * Holds two kinds of strings. The first are short selector and resource-type values. The second
 * are path strings in the "/app_res/" group for resource preview, list, web, picture and search
 * screens, plus course-search fragments split by media kind. The class only holds constants.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppRes {
    /**
     *
     * 组件id的String类型
     *
     */


    public static final String NAME_SELECT = "0001";//名称
    /**
     * TIME_SELECT, NAME_SELECT and CATALOG_SELECT are the distinct four-character strings "0000",
     * "0001" and "0002". They are text, so compare them with equals.
     */
    public static final String TIME_SELECT = "0000";//时间
    public static final String CATALOG_SELECT = "0002";// 分类
    public static final String RES_SEARCH = "搜索";//搜索
    public static final String RES_CANCEL = "";//取消

    /**
     * RES_ALL through RES_File are distinct lowercase tokens with a res_ prefix, one for each
     * resource kind.
     */
    public static final String RES_TYPE = "res_type";//资源类型
    public static final String RES_ALL = "res_all";//所有
    public static final String RES_AUDIO = "res_audio";//音频
    public static final String RES_VIDEO = "res_video";//视频
    public static final String RES_IMAGE = "res_image";//图片
    public static final String RES_File = "res_file";//文件



    /**
     *
     * 资源模块
     *
     * */
    public static final String ResPreViewAct = "/app_res/ResPreViewAct" ;//预览
    public static final String ResMainFM = "/app_res/ResMainFM" ;//主页面
    public static final String ResMainFM2 = "/app_res/ResMainFM2" ;//主页面
    public static final String ResListFM = "/app_res/ResListFM" ;//资源列表
    public static final String ResPicturekAct = "/app_res/ResPicturekAct" ;//图片预览
    public static final String ResManager = "/app_res/ResManager" ;//资源管理器
    public static final String ResWebkAct = "/app_res/ResWebkAct" ;//资源Web
    public static final String ResWeb2Act = "/app_res/ResWeb2Act" ;//资源Web
    public static final String ReskAct = "/app_res/ReskAct" ;//资源
    public static final String SweepCodeWebAct = "/app_res/SweepCodeWebAct" ;//资源
    public static final String ResSearchAct = "/app_res/ResSearchAct" ;//搜管



    //课程搜索
    public static final String MainResFM= "/app_res/MainResFM";//课程搜索
    /**
     * The MainRes fragments split course search into one fragment per media kind: all, video,
     * audio, file and picture.
     */
    public static final String MainResVideoFM= "/app_res/MainResVideoFM";//课程搜索
    public static final String MainResAllFM= "/app_res/MainResAllFM";//课程搜索
    public static final String MainResAudioFM= "/app_res/MainResAudioFM";//课程搜索
    public static final String MainResFileFM= "/app_res/MainResFileFM";//课程搜索
    public static final String MainResPictureFM= "/app_res/MainResPictureFM";//课程搜索





    /**
     * Pairs with AppLogInfo.ResBranchActCode, just as ResSearchAct pairs with ResSearchActCode.
     */
    public static final String ResBranchAct = "/app_res/ResBranchAct" ;//分支选择

}
