/*
 * Defines fixed eight-digit code strings for screens, fragments and submit actions, grouped by
 * feature: launch and home, courses, resources, members, notes, exams, tasks, quizzes, sign-in,
 * school lookup, login, notices and chat. The class has no state and no methods, and callers read
 * its public static final String fields directly. The values are text, not numbers, so compare
 * them with equals and keep their leading digits. Many names mirror path constants in the sibling
 * classes, such as CourseInfoFMCode and AppMainUi.CourseInfoFM, but nothing in the code ties a
 * code to a path.
 */
package com.mimerio.app_service.arouter.commarouter;

/**
 * 日志实体类
 * */
public class AppLogInfo {

    //Act
    public static final String AppSplashActCode = "17010001";//启动屏
    /**
     * Each field is a compile-time constant String, so javac copies its value into every class
     * that reads it. After changing a value, rebuild every module that uses it, or those modules
     * keep the old code.
     */
    public static final String AppMainuiActCode = "11010001";//首页
    public static final String PreViewActCode = "14100007";//预习
    public static final String reViewActCode = "14100008";//复习

    /**
     * Lacks the Code suffix of its neighbours and has the same simple name as
     * AppMainUi.ClassRoomTeachingAct, which holds a path instead of a code. Qualify it with the
     * class name whenever both are in scope.
     */
    public static final String ClassRoomTeachingAct = "14090002";//课堂教学

    public static final String ScanRegisterActCode = "17010004";//扫码注册界面
    public static final String EndCourseSubmissionCode = "11010029";//结束课程

    public static final String CourseActCode = "14100011";//选课
    public static final String JoinCourseCode = "10010020";//加入课程
    public static final String CourseSearchCode = "11010003";//搜索课程

    //CourseInfo
    public static final String CourseInfoFMCode = "10000008";//课程信息
    /**
     * Kept apart from CourseInfoFMCode above, so the two course-info fragments log under different
     * codes.
     */
    public static final String CourseDesFMCode = "14100009";//MOOC课程信息


    public static final String CourseDirectoryFMCode = "14100010";//目录

    //资源
    public static final String OpenResMianFMCode = "15010095";
    /**
     * The three resource codes have no label. OpenResMianFMChapterCode and
     * OpenResMianFMSectionCode hold distinct values, so chapter and section views are logged
     * separately.
     */
    public static final String OpenResMianFMChapterCode = "14010009";
    public static final String OpenResMianFMSectionCode = "14010010";


    //检索
    public static final String ResSubmissionCode = "15020015";//检索
    public static final String CourseTeamFMCode = "14080001";//查询课程成员
    public static final String CourseLeaguerFMCode = "19040001";//成员界面

    public static final String LeaguerStuInfoActCode = "17010011";//学生个人信息
    public static final String LeaguerStuStatisActCode = "19040002";//学生学习情况统计
    public static final String LeaguerStuInfoImageCode = "17010013";//学生个人头像界面
    public static final String LeaguerEvaluateFMCode = "14020008";//评价
    public static final String EvaluateSubmitionCode = "19040004";//评价提交
    public static final String MainTaskDesActCode = "15050001";//作业，考试，讨论情况区share


    /**
     * Pairs by name with AppMainUi.CourseBBSWebkAct.
     */
    public static final String CourseBBSWebkActCode = "16010001";//讨论点赞Webkit
    //学习笔记
    public static final String  MainCourseMineFMCode = "15010060";//主页笔记
    public static final String  AllNotAddActCode = "15010083";//所有课程里面的创建笔记
    public static final String  NoteListActCode = "15010063";//笔记列表
    public static final String  NotDesActCode = "15010080";//笔记阅读界面
    public static final String  UpdateNotAddActCode = "15010018";//编辑笔记
    public static final String  ShareNotCode = "15010088";//分享笔记
    public static final String  ResMediaCode = "13040028";
    public static final String  NotSubmisstionCode = "15010019";//编辑笔记
    public static final String  ResBranchActCode = "20010024";//分支选择css
    public static final String  SaveQuizMainActCode = "15010090";//保存试题
    public static final String  DeletNotCode = "15010089";//删除笔记
    //考试
    //问题信息
    public static final String  quizType_examQuizInfoFMCode = "15010034";//考试问题signed
    /**
     * This exam block and the task and quiz blocks below share one naming scheme,
     * quizType_<kind>Quiz<Screen>Code, with seven entries each: info, main, card, analyze-all,
     * analyze-error, result and submission. The values differ in every block, so pick a code by
     * its name; it cannot be worked out from the matching code of another block.
     */
    public static final String  quizType_examQuizMainActCode = "15010076";//考试问题
    //考试分析
    public static final String  quizType_examQuizAnalyzeActAllCode = "15050004";//考试分析
    public static final String  quizType_examQuizAnalyzeActErrorCode = "15050005";//考试分析
    //结果
    public static final String  quizType_examQuizResultFMCode = "15050003";//考试结果
    public static final String  quizType_examQuizSubmissionCode = "15050002";//考试结果SubmissionCode
    public static final String  quizType_examQuizCardFMCode = "15050014";//考试卡片界面


    //问题信息
    public static final String  quizType_taskQuizInfoFMCode = "15010044";//任务考试问题signed
    public static final String  quizType_taskQuizMainActCode = "15010048";//任务考试问题
    public static final String  quizType_taskQuizCardFMCode = "15010049";//任务考试卡片界面
    //分析
    public static final String  quizType_taskQuizAnalyzeActAllCode = "15010050";//任务考试分析
    public static final String  quizType_taskQuizAnalyzeActErrorCode = "15010087";//任务考试分析
    //结果
    public static final String  quizType_taskQuizResultFMCode = "15030001";//任务考试结果
    public static final String  quizType_taskQuizSubmissionCode = "15020010";//任务考试结果SubmissionCode


    //问题信息
    public static final String  quizType_quizQuizInfoFMCode = "15050006";//测验考试问题signed
    public static final String  quizType_quizQuizMainActCode = "15050008";//测验考试问题
    public static final String  quizType_quizQuizCardFMCode = "15050009";//测验考试卡片界面
    //分析
    public static final String  quizType_quizQuizAnalyzeActAllCode = "15050012";//测验考试分析
    public static final String  quizType_quizQuizAnalyzeActErrorCode = "15050013";//测验考试分析
    //结果
    public static final String  quizType_quizQuizResultFMCode = "15050011";//测验考试结果
    public static final String  quizType_quizQuizSubmissionCode = "15050010";//测验考试结果SubmissionCode


    //学号签到
    public static final String  SigninSubmisstionCode = "15060001";//学号签到

   //签到历史
    public static final String  SigninHistoryFMCode = "20010017";//学号签到

    public static final String  myBBswebviewActCode = "20010018";//我Bbswebview

    /**
     * The school, department and major codes run from 20010019 to 20010021 and pair by name with
     * AppMy.SchoolAct, SchoolDepartmentAct and SchoolMajorAct.
     */
    public static final String  SchoolActCode = "20010019";//学校
    public static final String  SchoolDepartmentActCode = "20010020";//学院
    public static final String  SchoolMajorActCode = "20010021";//专业
    public static final String  ZxingSecondActCode = "20010022";//二维码扫描

    /**
     * Pairs by name with AppLogin.LoginPCFM.
     */
    public static final String  LoginPCFMCode = "20010023";//PC登录
    public static final String  ResSearchActCode = "20010025";//搜资料

    public static final String  MyEvaluateFMCode = "20010026";//自我评价
    public static final String  CourseEvaluateFMCode = "11010024";//自我评价
    public static final String  CourseToEvaluateFMCode = "20010027";//课程自评


    public static final String  CourseEvaliaterSubmisstionFMCode = "11010026";//评价
    public static final String  EvaluateMyFMCode = "17010008";//自我评价详细

    //签到
    public static final String StudentSigninFMCode = "14030001";//学生签到

    //IMCode
    public static final String AddUserNameFMCode = "20010016";
    public static final String LogOutCode = "17010015";

    //登录
    public static final String  LoginUserFMCode = "11000002";
    public static final String  LoginSMSFMCode = "11000020";
    public static final String  SMSCode = "11000006";
    public static final String  RegisterFMCode = "11000011";
    public static final String  SweepCodeSureSubmisstionCode = "11000022";

    public static final String  Forget1FMCode = "11000004";
    /**
     * Holds the same value, 17010025, as EditPasswordSubmisstionCode, so any consumer that maps a
     * code back to a name cannot tell these two apart.
     */
    public static final String  Forget2FMCode = "17010025";
    public static final String  EditPasswordFMCode = "17010024";
    /**
     * Equal in value to Forget2FMCode above, so both names produce the same logged code.
     */
    public static final String  EditPasswordSubmisstionCode = "17010025";

    //课程相关
    public static final String  JoinCourseSearchCode = "20010028";//加入课程搜搜资料


    //课程作业
    public static final String  TaskAddActCode = "14040013";//课程作业添加
    public static final String  TaskAddSubmissionCode = "19030013";//课程作业添加Submission
    public static final String  GroupTaskActCode = "19030012";//课程作业组别界面Webkit
    //作业详情
    public static final String  TaskStuAnswerActCode = "19030015";//学生作答
    /**
     * MsgNoticeFMCode and MsgNoticeInfoFMCode pair by name with AppPush.MsgNoticeFM and
     * AppPush.MsgNoticeInfoFM.
     */
    public static final String MsgNoticeFMCode = "19020000";//目标
    public static final String MsgNoticeInfoFMCode= "19020007";//目标详情查看
    public static final String MainMsgNoticeFMCode = "20010011";//首页
    public static final String MineSettingFMCode = "20010015";//设置
    public static final String NoticeDesActCode = "20010012";//设置

    //关于
    public static final String ShowHTMLActHelpCode = "20010013";//帮助
    public static final String ShowHTMLActAboutCode = "20010014";//关于



    //Editfa发现
    public static final String ChatDetailActivityCode = "20010008";//聊天内容查看
    public static final String FriendInfoActivityCode = "20010009";//朋友信息



    //IM
    public static final String GroupChatActivityCode = "20010006";//小组聊天
    /**
     * The codes in this block use values between 20010001 and 20010010. Their names pair with
     * App_JGIm paths, for example ChatActivityCode with App_JGIm.ChatActivity and
     * CreateGroupActivityCode with App_JGIm.CreateGroupActivity.
     */
    public static final String CreateGroupActivityCode = "20010005";//创建小组
    public static final String GroupGridViewActivityCode = "20010010";//创建朋友
    public static final String GroupActivityCode= "20010007";//全员聊天
    public static final String ChatActivityCode = "20010002";//一对一聊天
    /**
     * Pairs with AppMainUi.MineConversationMaiListFm; that path constant lives on AppMainUi, not
     * on App_JGIm.
     */
    public static final String MineConversationMaiListFmCode = "20010003";//全部
    public static final String ButtonMainChatFMCode = "20010001";//添加按钮

}
