/*
 * Holds the route path strings used with ARouter. They are grouped into nested static classes, so
 * callers write names such as CommArouterPath.app_note.NoteListFM. Each value has the form
 * "/group/Name", and ARouter takes the first segment as the route group, so every constant in one
 * nested class shares a group. A target class is bound by putting the same literal in its @Route
 * annotation, as Guide2Act does with "/app_service/Guide2Act". The two strings must stay
 * identical, because nothing here ties the constant to the annotation.
 */
package com.mimerio.arouter;

/**
 * 模块的arouter统一的入口
 */

public class CommArouterPath {

    //系统所有功能模块调用入口
    public static class app {
    /**
     * Route in the app group; here the nested class name and the path's first segment match.
     */
    public static final String  MajorAct= "/app/MajorAct";
    }

    public static class SchoolspModule {
        /**
         * The nested class name differs from the group: the path uses schoolsp, and the field name
         * repeats that group as a prefix.
         */
        public static final String  schoolsp_MajorAct= "/schoolsp/MajorAct";
    }
    public static class Tabmodule {
        public static final String  tabmodule_MainAct= "/tabmodule/MainAct";
    }
    public static class Module0 {
        /**
         * All four Module0 routes share the module0 group, and ARouter loads a group's routes
         * together the first time any route in it is requested.
         */
        public static final String Module0_ModuleFragmentA   = "/module0/ModuleFragmentA";
        public static final String Module0_CourseMyFM   = "/module0/CourseMyFM";
        public static final String Module0_CourseRecommendFM   = "/module0/CourseRecommendFM";
        public static final String Module0_CourseCoreFM   = "/module0/CourseCoreFM";
    }
    public static class Moduleb {
        public static final String Moduleb_ModulebFragment1   = "/moduleb/ModulebFragment1";
    }
    //kotlin用
    public static class app_kotlin {
        /**
         * Same simple name CourseListKot as in app_mainui, but a different group and path, so the
         * two constants lead to different routes and must not be swapped.
         */
        public static final String CourseListKot ="/app_kotlin/CourseListKot";
    }
    //登录系统入口
    public static class app_login {
        /**
         * The four login routes all sit in the app_login group.
         */
        public static final String LoginAct ="/app_login/LoginAct";
        public static final String Login101Act ="/app_login/Login101Act";
        public static final String RegisterAct ="/app_login/RegisterAct";
        public static final String ForgetAct ="/app_login/ForgetAct";
    }
    public static class app_quiz {
        /**
         * Like every value here, these are plain strings, so a typo only shows up at runtime as a
         * route ARouter cannot find, not as a compile error.
         */
        public static final String QuizDoitAct ="/app_quiz/QuizDoitAct";
        public static final String QuizResultAct="/app_quiz/QuizResultAct";
        public static final String QuizHomeworkListFM="/app_quiz/QuizHomeworkListFM";//作业列表
        public static final String QuizkListFM="/app_quiz/QuizkListFM";
        public static final String QuizExamListFM="/app_quiz/QuizExamListFM";//考试列表
        public static final String QuizGroupListFM="/app_quiz/QuizGroupListFM";//团队练习列表
    }
    public static class app_res {
        public static final String ResListFM="/app_res/ResListFM";
        public static final String ReskAct="/app_res/ReskAct";
        public static final String ResWebkAct="/app_res/ResWebkAct";
        public static final String ResPicturekAct="/app_res/ResPicturekAct";
        public static final String MultiDownloadActivity="/app_res/MultiDownloadActivity";//批量下载类
        public static final String SecanPicturekAct="/app_res/SecanPicturekAct";
    }
    public static class app_task {
        public static final String TaskListFM="/app_task/TaskListFM";
        public static final String TaskAct="/app_task/TaskAct";
        public static final String TaskStuAnswerAct="/app_task/TaskStuAnswerAct";
        public static final String GroupTaskAct="/app_task/GroupTaskAct";
        public static final String TaskAddAct="/app_task/TaskAddAct";
        public static final String MainTaskDesAct="/app_task/MainTaskDesAct";
    }
    public static class app_media {
        public static final String RtmpMedia="/app_media/RtmpMedia";
        public static final String MediaAct="/app_media/MediaAct";
        public static final String MovieRecorderAct="/app_media/MovieRecorderAct";
        public static final String ResMediaAct="/app_media/ResMediaAct";
    }
    public static class app_note {
        public static final String NoteListFM="/app_note/NoteListFM";//笔记列表
        public static final String NotAddAct="/app_note/NotAddAct";//添加笔记
        public static final String NoteEditAct="/app_note/NoteEditAct";//编辑笔记
        public static final String NotDesAct="/app_note/NotDesAct";
        public static final String ImageGridAact="/app_note/ImageGridAact";
        public static final String ImageCropAct="/app_note/ImageCropAct";
        public static final String ImagePreviewAct="/app_note/ImagePreviewAct";
    }
    public static class app_my {
        public static final String MyAct="/app_my/MyAct";
        public static final String MyUpdateAct="/app_my/MyUpdateAct";
    }
    public static class app_mainui {
        public static final String MainuiAct="/app_mainui/MainuiAct";
        public static final String CourseInfoAct="/app_mainui/CourseInfoAct";
        public static final String CourseDesAct="/app_mainui/CourseDesAct";
        public static final String AboutAct="/app_mainui/AboutAct";//关于我们
        public static final String MyDialog="/app_mainui/MyDialog";
        public static final String SearchCourseAct="/app_mainui/SearchCourseAct";//查询课程
        /**
         * Shares its name with app_kotlin.CourseListKot but resolves under the app_mainui group.
         */
        public static final String CourseListKot ="/app_mainui/CourseListKot";
        public static final String AppMajorAct ="/app_mainui/AppMajorAct";
        public static final String SchoolLevelMajorAct ="/app_mainui/SchoolLevelMajorAct";
        public static final String SettingAct ="/app_mainui/SettingAct";
    }
    public static class app_service {
        public static final String Guide2Act ="/app_service/Guide2Act";
        public static final String EditImgaerPreviewDelActivity ="/app_service/EditImgaerPreviewDelActivity";
        public static final String GuideLocalAct ="/app_service/GuideLocalAct";
    }
    public static class basezxing {
        public static final String TestScanActivity ="/basezxing/TestScanActivity";

        public static final String ZxingSecondAct="/basezxing/ZxingSecondAct";
        public static final String ZxingSecondResultAct="/basezxing/ZxingSecondResultAct";
    }    public static class basezbar {
        /**
         * basezbar opens on the same line that closes basezxing, yet it is its own nested class
         * with its own basezbar group.
         */
        public static final String ZBarCaptureActivity ="/basezbar/ZBarCaptureActivity";
        public static final String ScanCharactersActivity="/basezbar/ScanCharactersActivity";
    }


}
