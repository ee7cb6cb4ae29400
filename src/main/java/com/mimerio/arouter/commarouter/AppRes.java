/*
 * Mixes three kinds of string constants: paths under "/app_res/" that end in the field name,
 * four-digit select codes, and short "res_" values plus two text values. Only the first group
 * follows the path pattern, so only those fields belong with the path constants in sibling
 * classes.
 */
package com.mimerio.arouter.commarouter;

public class AppRes {

    //目录跳转
    public static final String ReskAct = "/app_res/ReskAct";
    public static final String ResWebkAct = "/app_res/ResWebkAct";
    public static final String ResWeb2Act = "/app_res/ResWeb2Act";
    public static final String ResListFM = "/app_res/ResListFM";
    public static final String ResManager = "/app_res/ResManager";
    public static final String ResSearchAct = "/app_res/ResSearchAct";


    public static final String MainResFM = "/app_res/MainResFM";
    public static final String MainResAllFM = "/app_res/MainResAllFM";
    public static final String MainResFileFM = "/app_res/MainResFileFM";
    public static final String MainResVideoFM = "/app_res/MainResVideoFM";
    public static final String MainResPictureFM = "/app_res/MainResPictureFM";
    public static final String MainResAudioFM = "/app_res/MainResAudioFM";
    public static final String ResMainFM = "/app_res/ResMainFM";
    public static final String ResMainFM2 = "/app_res/ResMainFM2";
    public static final String ResPreViewAct = "/app_res/ResPreViewAct";
    public static final String ResPicturekAct = "/app_res/ResPicturekAct";
    public static final String ResSearchScanAct = "/app_res/ResSearchScanAct";

    //资源扫描连接
    public static final String SweepCodeWebAct = "/app_res/SweepCodeWebAct";
    //课程大纲跳转资源
    public static final String ResBranchAct = "/app_res/ResBranchAct";

    /**
     * Three distinct four-digit codes; as Strings, they must be compared with equals rather than
     * by numeric value.
     */
    static public final String TIME_SELECT = "0000";
    static public final String NAME_SELECT = "0001";
    static public final String CATALOG_SELECT = "0002";

    /**
     * The five fields after RES_TYPE share its "res_" prefix; RES_File's value is all lowercase
     * even though the field name mixes case.
     */
    static public final String RES_TYPE = "res_type";
    static public final String RES_ALL = "res_all";
    static public final String RES_VIDEO = "res_video";
    static public final String RES_IMAGE = "res_image";
    static public final String RES_File = "res_file";
    static public final String RES_AUDIO = "res_audio";
    /**
     * The value is the Chinese word for search, not an ASCII key.
     */
    static public final String RES_SEARCH = "搜索";
    static public final String RES_CANCEL = "";
}
