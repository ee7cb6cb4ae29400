/*
 * Gathers path strings for course, search, profile, school, teaching-statistics and settings
 * screens under one group segment, "/app_mainui/". Each path ends with the field's own name. The
 * fields are public static final Strings, so they are compile-time constants copied into each
 * class that reads them, and a changed value reaches those classes only when they are recompiled.
 * Several names here reappear in sibling classes with different values, so the class qualifier,
 * not the simple name, picks the string.
 */
package com.mimerio.arouter.commarouter;

public class AppMainUi {
    public static final String MainuiAct = "/app_mainui/MainuiAct";
    public static final String MainCourseFM = "/app_mainui/MainCourseFM";
    public static final String MainCourseListFM = "/app_mainui/MainCourseListFM";
    public static final String MainCourseTemplateFM = "/app_mainui/MainCourseTemplateFM";
    public static final String MainChatFM = "/app_mainui/MainChatFM";
    public static final String MainMineFM = "/app_mainui/MainMineFM";
    public static final String SearchAct = "/app_mainui/SearchAct";
    //课程夹
    public static final String MainCourseMineFM = "/app_mainui/MainCourseMineFM";
    //课程
    public static final String CourseAct = "/app_mainui/CourseAct";
    public static final String CourseInfoAct = "/app_mainui/CourseInfoAct";
    //搜索
    public static final String SearchCourseAct = "/app_mainui/SearchCourseAct";
    //安卓码
    public static final String QRCodeAct = "/app_mainui/QRCodeAct";
    //加入课程
    public static final String JoinCourseAct = "/app_mainui/JoinCourseAct";
    //非法退出对话框
    public static final String MyDialog = "/app_mainui/MyDialog";
    //banner
    public static final String AboutAct = "/app_mainui/AboutAct";
    //work  mine
    public static final String MineInfoFM = "/app_mainui/MineInfoFM";
    public static final String MineNotesFM = "/app_mainui/MineNotesFM";
    public static final String MineMessagesFM = "/app_mainui/MineMessagesFM";
    public static final String MineDiscussFM = "/app_mainui/MineDiscussFM";
    public static final String MineEvaluatesFM = "/app_mainui/MineEvaluatesFM";
    public static final String MineFavoritesFM = "/app_mainui/MineFavoritesFM";
    public static final String MineFeedbackFM = "/app_mainui/MineFeedbackFM";
    public static final String MineAboutFM = "/app_mainui/MineAboutFM";
    /**
     * AppMy has a field with the same name whose value is "/app_my/MineSettingFM"; the two strings
     * differ only in group, so referencing the wrong class quietly yields the other path.
     */
    public static final String MineSettingFM = "/app_mainui/MineSettingFM";
    public static final String SettingAct = "/app_mainui/SettingAct";
    //floating
    public static final String MineConversationNewsFm = "/app_mainui/MineConversationNewsFm";
    public static final String MineConversationNoticeFm = "/app_mainui/MineConversationNoticeFm";
    public static final String MineConversationMaiListFm = "/app_mainui/MineConversationMaiListFm";

    public static final String CourseMainAct = "/app_mainui/CourseMainAct";
    /**
     * Differs from CourseMainAct only by "New" inside the name, and the two are separate values
     * that nothing here links.
     */
    public static final String CourseMainNewAct = "/app_mainui/CourseMainNewAct";


    //new course
    public static final String CourseInfoFM = "/app_mainui/CourseInfoFM";
    public static final String CourseProfileAct = "/app_mainui/CourseProfileAct";
    public static final String CourseProfileFM = "/app_mainui/CourseProfileFM";

    /**
     * The lowercase "g" and the trailing "Fm" are part of the value; CourseToEvaluateFM between
     * these two uses "FM", so the three suffixes are not uniform.
     */
    public static final String CoursegoingFm = "/app_mainui/CoursegoingFm";
    public static final String CourseToEvaluateFM = "/app_mainui/CourseToEvaluateFM";
    public static final String CourseOverFm = "/app_mainui/CourseOverFm";


    //课程详情
    public static final String CourseDesAct = "/app_mainui/CourseDesAct";

    /**
     * AppLogInfo keeps the numeric code "14100009" under CourseDesFMCode; nothing in either class
     * ties that code to this path, so both must be edited together if one is renamed.
     */
    public static final String CourseDesFM = "/app_mainui/CourseDesFM";
    public static final String CourseBBSWebkAct = "/app_mainui/CourseBBSWebkAct";
    public static final String CourseDesHourFM = "/app_mainui/CourseDesHourFM";
    public static final String CourseClassFM = "/app_mainui/CourseClassFM";
    public static final String CourseTeamFM = "/app_mainui/CourseTeamFM";
    public static final String CourseEvaluateFM = "/app_mainui/CourseEvaluateFM";


    //学校
    public static final String MajorInfoAct = "/app_mainui/MajorInfoAct";
    //关注学校the specialty
    public static final String MajorAct = "/app_mainui/MajorAct";
    public static final String MajorAddAct = "/app_mainui/MajorAddAct";
    //学校首页
    public static final String SchoolLevelMajorAct = "/app_mainui/SchoolLevelMajorAct";
    public static final String MajorListAct = "/app_mainui/MajorListAct";
    public static final String CourseConsultFM = "/app_mainui/CourseConsultFM";
    public static final String CourseDiscussFM = "/app_mainui/CourseDiscussFM";
    //列表
    public static final String ClassRoomTeachingAct = "/app_mainui/ClassRoomTeachingAct";
    //教学统计里面 课后
    public static final String ClassRoomTeahAfter = "/app_mainui/ClassRoomTeahAfter";
    //教学统计里面 课前
    public static final String ClassRoomTeahBefore = "/app_mainui/ClassRoomTeahBefore";
    //教学统计里面 课中
    public static final String ClassRoomTeahIn = "/app_mainui/ClassRoomTeahIn";
    //教学统计表格
    public static final String CourseTeachingStatisticsAct = "/app_mainui/CourseTeachingStatisticsAct";
    public static final String CourseScheduleAct = "/app_mainui/CourseScheduleAct";
    //我的证书
    public static final String CertiFicateAct = "/app_mainui/CertiFicateAct";

    //课程列表
    public static final String CourseListKot = "/app_mainui/CourseListKot";
    //教学需求questionairLiBray
    public static final String ClassroomRequirementsFM = "/app_mainui/ClassroomRequirementsFM";

    public static final String CourseQQWebViewBBSWebkAct = "/app_mainui/CourseQQWebViewBBSWebkAct";

    /**
     * This field and MineManager lack the Act or FM suffix but keep the same "/app_mainui/" plus
     * field-name pattern.
     */
    public static final String CourseManager = "/app_mainui/CourseManager";

    public static final String AppMajorAct = "/app_mainui/AppMajorAct";


    //教师对课程评价统计
    public static final String StatisticeActionFm = "/app_mainui/StatisticeActionFm";
    // 按周统计评论人数
    public static final String StatisticeWeightFm = "/app_mainui/StatisticeWeightFm";

    public static final String MineManager = "/app_mainui/MineManager";

}
