/*
 * Path strings under "/app_my/" for profile, school-selection and search screens, each ending in
 * the field's name.
 */
package com.mimerio.arouter.commarouter;

public class AppMy {
    public static final String MyAct = "/app_my/MyAct";
    public static final String MyUpdateAct = "/app_my/MyUpdateAct";
    /**
     * AppMainUi.MineSettingFM has the same name but the group "/app_mainui/", so the two are
     * different strings.
     */
    public static final String MineSettingFM = "/app_my/MineSettingFM";

    public static final String UpdateUserNameFM = "/app_my/UpdateUserNameFM";
    //小组
    public static final String UnionFM = "/app_my/UnionFM";
    //关于我们
    public static final String HtmlFM = "/app_my/HtmlFM";
    //我的所在学校
    public static final String SchoolAct = "/app_my/SchoolAct";
    //学校 信工 学院
    public static final String SchoolDepartmentAct = "/app_my/SchoolDepartmentAct";
    //搜索学校
    public static final String SearchSchoolAct = "/app_my/SearchSchoolAct";
    //搜索会话列表
    public static final String SearchHomeListAct = "/app_my/SearchHomeListAct";
    //搜索学院后 要跳的
    public static final String SearchMajorAct = "/app_my/SearchMajorAct";
    //搜索学院后 要跳的2
    public static final String SchoolMajorAct = "/app_my/SchoolMajorAct";
    public static final String LeaguerStuInfoAct = "/app_my/LeaguerStuInfoAct";
    public static final String ShowHTMLAct = "/app_my/ShowHTMLAct";
}
