/*
 * Path strings under "/app_quiz/", named after quiz, question-library and discussion screens, with
 * each path ending in its field name. Because lookups by string are exact, the spelling of every
 * name, including the unusual ones, is part of the value.
 */
package com.mimerio.arouter.commarouter;

public class AppQuiz {

    public static final String QuizGroupListFM = "/app_quiz/QuizGroupListFM";
    public static final String QuizMainAct = "/app_quiz/QuizMainAct";
    public static final String QuizManager = "/app_quiz/QuizManager";
    public static final String QuizCardFM = "/app_quiz/QuizCardFM";
    public static final String QuizTestFM = "/app_quiz/QuizTestFM";
    public static final String QuizAnalyzeAct = "/app_quiz/QuizAnalyzeAct";
    public static final String QuizDoitAct = "/app_quiz/QuizDoitAct";
    public static final String QuizResultAct = "/app_quiz/QuizResultAct";
    public static final String QuizResultFM = "/app_quiz/QuizResultFM";
    public static final String QuizInfoFM = "/app_quiz/QuizInfoFM";
    /**
     * The "k" in QuizkListFM appears in both the field and the path, so an exact lookup must use
     * this spelling.
     */
    public static final String QuizkListFM = "/app_quiz/QuizkListFM";
    public static final String QuizResultAnalyzeFM = "/app_quiz/QuizResultAnalyzeFM";
    public static final String QuizHomeworkListFM = "/app_quiz/QuizHomeworkListFM";
    public static final String QuizExamListFM = "/app_quiz/QuizExamListFM";

    //题考 题库内
    public static final String QuizLibrayAct = "/app_quiz/QuizLibrayAct";
    public static final String QuizLibraynetAct = "/app_quiz/QuizLibraynetAct";
    /**
     * This field and the next begin with "Qui" rather than "Quiz", unlike their neighbours, and
     * their paths repeat that spelling.
     */
    public static final String QuiLibrayTestAct = "/app_quiz/QuiLibrayTestAct";
    public static final String QuiLibraynetTestAct = "/app_quiz/QuiLibraynetTestAct";
    public static final String QuizInFM = "/app_quiz/QuizInFM";
    public static final String QuizInLibrayTestFM = "/app_quiz/QuizInLibrayTestFM";
    public static final String QuizInLibraynetTestFM = "/app_quiz/QuizInLibraynetTestFM";
    public static final String BbsListFM = "/app_quiz/BbsListFM";
    public static final String BbsDesAct = "/app_quiz/BbsDesAct";
    public static final String QuizLibrayErrorListFM = "/app_quiz/QuizLibrayErrorListFM";

}
