/*
 * Path strings whose group segment is "/app_member/", spelled differently from the class name, so
 * a text search for the class name will not find these values.
 */
package com.mimerio.arouter.commarouter;

public class AppMenber {
    public static final String CourseLeaguerFM = "/app_member/CourseLeaguerFM";
    public static final String TeacherFM = "/app_member/TeacherFM";
    public static final String StudentFM = "/app_member/StudentFM";
    //签到
    public static final String StudentSigninFM = "/app_member/StudentSigninFM";
    public static final String SigninHistoryFM = "/app_member/SigninHistoryFM";
    public static final String SigninRunFM = "/app_member/SigninRunFM";
    public static final String SigninEndFM = "/app_member/SigninEndFM";
    /**
     * The path keeps "Sing" exactly as in the field name; AppLogInfo.SweepCodeSureSubmisstionCode
     * is a separate value with no link here.
     */
    public static final String SweepCodeSingAct = "/app_member/SweepCodeSingAct";
    //个人信息
    public static final String LeaguerInfoFM = "/app_member/LeaguerInfoFM";
    //条件统计
    public static final String LeaguerStuStatisAct = "/app_member/LeaguerStuStatisAct";


    //课程评价
    public static final String LeaguerEvaluateFM = "/app_member/LeaguerEvaluateFM";
    public static final String MyCourseEvaluateFM = "/app_member/MyCourseEvaluateFM";
    //课程我评论的
    public static final String MyEvaluateFM = "/app_member/MyEvaluateFM";
    //评论我的
    public static final String EvaluateMyFM = "/app_member/EvaluateMyFM";


    public static final String LeaguerManager = "/app_member/LeaguerManager";

}
