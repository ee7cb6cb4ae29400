/*
 * Declares path strings in the "/app_my/" group for the personal page, profile edits, HTML
 * display, school, department and major lookup, general search and study help. The class only
 * holds constants.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppMy {

    //我的页面
    public static final String MyAct="/app_my/MyAct";
    public static final String UpdateUserNameFM="/app_my/UpdateUserNameFM";
    public static final String MyUpdateAct="/app_my/MyUpdateAct";
    public static final String ShowHTMLAct="/app_my/ShowHTMLAct";



    //界面
    public static final String SearchMajorAct="/app_my/SearchMajorAct";//搜索专业
    public static final String SearchSchoolAct="/app_my/SearchSchoolAct";//搜索学校
    public static final String SearchHomeListAct="/app_my/SearchHomeListAct";//搜索通用
    public static final String SearchHomeAct="/app_my/SearchHomeAct";//搜索通用


    //学校
    public static final String SchoolAct="/app_my/SchoolAct";//学校
    public static final String SchoolDepartmentAct="/app_my/SchoolDepartmentAct";//学校学院
    public static final String SchoolMajorAct="/app_my/SchoolMajorAct";//学校专业

    public static final String LeaguerStuInfoAct="/app_my/LeaguerStuInfoAct";//个人信息

    public static final String UnionFM="/app_my/UnionFM";

    //学习帮助
    public static final String HtmlFM="/app_my/HtmlFM";
    /**
     * Has the same simple name as AppMainUi.MineSettingFM but a different path, so code that names
     * the wrong class resolves to the other path.
     */
    public static final String MineSettingFM="/app_my/MineSettingFM";

}
