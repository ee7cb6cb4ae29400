/*
 * Lists path strings for the main UI module, every one under the "/app_mainui/" group. They cover
 * the main shell and its tabs, course browsing, joining and search, course details and members,
 * the classroom teaching phases, personal pages, settings and messages. The class is a flat holder
 * of public static final String constants with no logic. Several simple names also appear in
 * sibling classes with other values, so callers must import or qualify the class they mean.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppMainUi {
    //主界面
    public static final String MainuiAct="/app_mainui/MainuiAct";
    public static final String MainCourseFM="/app_mainui/MainCourseFM";


    //选择课程
    public static final String CourseDesAct="/app_mainui/CourseDesAct";//资源显示
    public static final String CoursegoingFm="/app_mainui/CoursegoingFm";//学习中
    public static final String CourseOverFm="/app_mainui/CourseOverFm";//学习中已结课
    public static final String CourseListKot="/app_mainui/CourseListKot";//正在学习




  //新增
    public static final String AboutAct="/app_mainui/AboutAct";//关于一面
    public static final String MajorInfoAct="/app_mainui/MajorInfoAct";//我的专业(邀请码界面)
    public static final String CertiFicateAct="/app_mainui/CertiFicateAct";//证书
    public static final String MajorAddAct="/app_mainui/MajorAddAct";//添加
    public static final String MajorListAct="/app_mainui/MajorListAct";//我的专业
    public static final String MajorAct="/app_mainui/MajorAct";//我的专业界面
    public static final String SchoolLevelMajorAct="/app_mainui/SchoolLevelMajorAct";//层级选择
    public static final String QRCodeAct="/app_mainui/QRCodeAct";//二维码
    public static final String AppMajorAct="/app_mainui/AppMajorAct";//首页

    /**
     * Pairs by name with AppLogInfo.CourseInfoFMCode. The des and directory fragments below pair
     * in the same way with CourseDesFMCode and CourseDirectoryFMCode.
     */
    public static final String CourseInfoFM="/app_mainui/CourseInfoFM";//课程信息
    public static final String CourseDesFM="/app_mainui/CourseDesFM";
    public static final String CourseDirectoryFM="/app_mainui/CourseDirectoryFM";//课程目录

    //课程成员
    public static final String CourseTeamFM="/app_mainui/CourseTeamFM";//成员
    public static final String MyDialog="/app_mainui/MyDialog";

    /**
     * Pairs with AppLogInfo.CourseToEvaluateFMCode, and the next line pairs with
     * CourseEvaluateFMCode.
     */
    public static final String CourseToEvaluateFM="/app_mainui/CourseToEvaluateFM";
    public static final String CourseEvaluateFM="/app_mainui/CourseEvaluateFM";



    //新增的
    public static final String SearchCourseAct="/app_mainui/SearchCourseAct";

    //加入课程
    public static final String JoinCourseAct="/app_mainui/JoinCourseAct";

    public static final String CourseInfoAct="/app_mainui/CourseInfoAct";
    public static final String CourseClassFM="/app_mainui/CourseClassFM";
    public static final String CourseConsultFM="/app_mainui/CourseConsultFM";
    public static final String CourseDiscussFM="/app_mainui/CourseDiscussFM";
    public static final String CourseManager="/app_mainui/CourseManager";
    /**
     * The conversation list, news and notice fragments sit here rather than in App_JGIm, and
     * AppLogInfo.MineConversationMaiListFmCode pairs with the first of them.
     */
    public static final String MineConversationMaiListFm="/app_mainui/MineConversationMaiListFm";
    public static final String MineConversationNewsFm="/app_mainui/MineConversationNewsFm";
    public static final String MineConversationNoticeFm="/app_mainui/MineConversationNoticeFm";


    public static final String CourseProfileAct="/app_mainui/CourseProfileAct";//成员
    public static final String CourseProfileFM="/app_mainui/CourseProfileFM";//成员课程信息


    //课程成员
    public static final String MainCourseMineFM="/app_mainui/MainCourseMineFM";//个人
    public static final String MainCourseListFM="/app_mainui/MainCourseListFM";//个人课程
    public static final String MainChatFM="/app_mainui/MainChatFM";//聊天
    public static final String MainMineFM="/app_mainui/MainMineFM";//我的


    //课堂教学
    public static final String ClassRoomTeachingAct="/app_mainui/ClassRoomTeachingAct";//首页
    /**
     * The Before, In and After paths share one prefix and must stay distinct values, one for each
     * teaching phase.
     */
    public static final String ClassRoomTeahBefore="/app_mainui/ClassRoomTeahBefore";
    public static final String ClassRoomTeahIn="/app_mainui/ClassRoomTeahIn";
    public static final String ClassRoomTeahAfter="/app_mainui/ClassRoomTeahAfter";


    public static final String ClassroomRequirementsFM="/app_mainui/ClassroomRequirementsFM";//课堂须知

    public static final String MineNotesFM = "/app_mainui/MineNotesFM" ;  //我的笔记


    //群讨论组
    public static final String CourseAct="/app_mainui/CourseAct";//首页
    public static final String MainCourseTemplateFM="/app_mainui/MainCourseTemplateFM";//首页

    public static final String CourseBBSWebkAct="/app_mainui/CourseBBSWebkAct";
    public static final String MineManager="/app_mainui/MineManager";
    public static final String MineInfoFM="/app_mainui/MineInfoFM";
    public static final String SettingAct="/app_mainui/SettingAct";
    /**
     * AppMy also declares MineSettingFM, with the value "/app_my/MineSettingFM", so the path a
     * caller gets depends on the class it names. AppLogInfo.MineSettingFMCode pairs by name with
     * both.
     */
    public static final String MineSettingFM="/app_mainui/MineSettingFM";

    public static final String MineFeedbackFM="/app_mainui/MineFeedbackFM";
    public static final String MineAboutFM="/app_mainui/MineAboutFM";
    public static final String MineMessagesFM="/app_mainui/MineMessagesFM";
    public static final String MineFavoritesFM="/app_mainui/MineFavoritesFM";
    public static final String MineEvaluatesFM="/app_mainui/MineEvaluatesFM";
    public static final String MineDiscussFM="/app_mainui/MineDiscussFM";
    /**
     * SearchAct is a different entry from SearchCourseAct above, though both are in the same
     * group.
     */
    public static final String SearchAct="/app_mainui/SearchAct";

}
