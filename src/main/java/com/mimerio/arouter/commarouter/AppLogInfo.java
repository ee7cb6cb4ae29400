/*
 * Holds eight-digit numeric code strings as public static final fields, one per screen or action
 * name, so callers refer to a code by field name instead of writing the digits. These are
 * compile-time constants, so Java copies each value into every class that reads it, and an edited
 * value reaches those classes only after they are recompiled.
 */
package com.mimerio.arouter.commarouter;

public class AppLogInfo {

    public static final String SigninSubmisstionCode = "15060001";
    public static final String JoinCourseCode = "10010020";
    public static final String UpdateNotAddActCode = "15010018";
    public static final String NotSubmisstionCode = "15010019";
    public static final String CourseEvaliaterSubmisstionFMCode = "11010026";
    public static final String quizType_examQuizSubmissionCode = "15050002";
    public static final String quizType_quizQuizSubmissionCode = "15050010";
    public static final String quizType_taskQuizSubmissionCode = "15020010";
    public static final String ResSubmissionCode = "15020015";
    public static final String TaskAddSubmissionCode = "17010004";
    public static final String EditPasswordSubmisstionCode = "17010025";
    public static final String SweepCodeSureSubmisstionCode = "11000022";
    public static final String DeletNotCode = "15010089";
    public static final String ResMediaCode = "13040028";
    public static final String ShareNotCode = "15010088";
    public static final String SaveQuizMainActCode = "15010090";
    public static final String MainTaskDesActCode = "15050001";
    public static final String TaskStuAnswerActCode = "19030015";
    public static final String EndCourseSubmissionCode = "11010029";
    public static final String LeaguerStuInfoImageCode = "17010013";
    public static final String LogOutCode = "17010015";
    /**
     * Holds the same "17010004" as TaskAddSubmissionCode, so any lookup or comparison by value
     * cannot tell the two apart.
     */
    public static final String ScanRegisterActCode = "17010004";
    public static final String LoginSMSFMCode = "11000020";
    /**
     * Shares "17010025" with EditPasswordSubmisstionCode, so the two are equal under equals.
     */
    public static final String Forget2FMCode = "17010025";
    public static final String CourseDesFMCode = "14100009";
    public static final String CourseDirectoryFMCode = "14100010";
    public static final String SMSCode = "11000006";

    public static final String MsgNoticeInfoFMCode = "19020007";


    /**
     * AppMainUi has a field with this same name that holds a path instead, so the class qualifier
     * decides which string is used.
     */
    public static final String ClassRoomTeachingAct = "14090002";
    public static final String NotDesActCode = "15010080";

}
