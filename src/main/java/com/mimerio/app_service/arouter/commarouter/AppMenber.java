/*
 * Declares path strings in the "/app_member/" group for member management and profiles, student
 * and teacher attendance, sign-in history, running and ended sign-in, code-scan sign-in and
 * evaluations. The class only holds constants.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppMenber {

    //成员管理

    public static final String LeaguerManager="/app_member/LeaguerManager";
    /**
     * Pairs with AppLogInfo.CourseLeaguerFMCode. LeaguerEvaluateFM and LeaguerStuStatisAct below
     * pair in the same way with their Code entries.
     */
    public static final String CourseLeaguerFM="/app_member/CourseLeaguerFM";
    public static final String LeaguerInfoFM="/app_member/LeaguerInfoFM";
    public static final String LeaguerEvaluateFM="/app_member/LeaguerEvaluateFM";
    public static final String LeaguerStuStatisAct="/app_member/LeaguerStuStatisAct";

    //考勤
    public static final String StudentSigninFM="/app_member/StudentSigninFM";//学生签到
    public static final String StudentFM="/app_member/StudentFM";//学生考勤
    public static final String TeacherFM="/app_member/TeacherFM";//教师考勤

    /**
     * Pairs with AppLogInfo.SigninHistoryFMCode.
     */
    public static final String SigninHistoryFM="/app_member/SigninHistoryFM";//历史考勤


    public static final String SweepCodeSingAct="/app_member/SweepCodeSingAct";//扫码签到

    public static final String  MyEvaluateFM= "/app_member/MyEvaluateFM";//自我评价详细
    public static final String  MyCourseEvaluateFM= "/app_member/MyCourseEvaluateFM";//课程
    public static final String  EvaluateMyFM= "/app_member/EvaluateMyFM";//评价


    //签到
    public static final String SigninEndFM = "/app_member/SigninEndFM";
    public static final String SigninRunFM = "/app_member/SigninRunFM";
}
