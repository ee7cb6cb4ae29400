/*
 * Declares path strings in the "/app_quiz/" group for quizzes, from the start screen through
 * answering, the answer card, results and analysis. It also covers the exam, quiz, homework,
 * group-work and discussion lists, and the class only holds constants.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppQuiz {
    /**
     *
     * 测验讨论模块
     *
     * */
    public static final String QuizMainAct = "/app_quiz/QuizMainAct" ;//测验
    /**
     * QuizInFM, QuizInfoFM and QuizTestFM differ by only a few letters, so copy the constant
     * rather than retyping its value.
     */
    public static final String QuizInFM = "/app_quiz/QuizInFM" ;   //开始测验前的过度界面
    public static final String QuizInfoFM = "/app_quiz/QuizInfoFM" ;//测验题目信息界面
    public static final String QuizDoitAct = "/app_quiz/QuizDoitAct" ;//做题
    public static final String QuizCardFM = "/app_quiz/QuizCardFM" ;//答题卡
    public static final String QuizResultFM = "/app_quiz/QuizResultFM" ;//结果
    public static final String QuizAnalyzeAct = "/app_quiz/QuizAnalyzeAct" ;//解析


    //立即测试
    public static final String QuizTestFM = "/app_quiz/QuizTestFM" ;  //立即测试 具体做的题界面
    public static final String QuizManager = "/app_quiz/QuizManager" ;//quiz 管理器

    /**
     * QuizResultAct, QuizResultFM and QuizResultAnalyzeFM are three distinct result paths.
     */
    public static final String QuizResultAct = "/app_quiz/QuizResultAct" ;//结果

    public static final String QuizResultAnalyzeFM = "/app_quiz/QuizResultAnalyzeFM" ;//结果

    //考试
    public static final String QuizExamListFM = "/app_quiz/QuizExamListFM" ;  //考试列表

    //测验
    public static final String QuizkListFM = "/app_quiz/QuizkListFM" ;  //测验列表
    //讨论
    public static final String BbsListFM = "/app_quiz/BbsListFM" ;  //讨论列表

    /**
     * The discussion paths also live in the /app_quiz/ group, next to the list fragments.
     */
    public static final String BbsDesAct = "/app_quiz/BbsDesAct" ;

    public static final String QuizHomeworkListFM = "/app_quiz/QuizHomeworkListFM" ;  //作业列表

    public static final String QuizGroupListFM = "/app_quiz/QuizGroupListFM" ;  //小组作业列表


}
