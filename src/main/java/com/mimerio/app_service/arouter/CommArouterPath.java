/*
 * Holds route path strings grouped by feature, one nested class per group. Every value has exactly
 * two segments, "/group/Name". In the app_* classes, app, basezbar and basezxing, the group
 * segment equals the class name and the last segment equals the field name. Moduleb, Module0,
 * Tabmodule and SchoolspModule use lowercase or shortened groups and prefixed field names. All
 * fields are public static final Strings, so they are compile-time constants that Java copies into
 * every class that reads them, and a changed value reaches those classes only after they are
 * recompiled.
 */
package com.mimerio.app_service.arouter;

public class CommArouterPath {


    /**
     * 服务
     */
    public static class app_service {
        /**
         * Every entry here starts with "/app_service/" followed by the field name spelled exactly,
         * odd spellings included.
         */
        public static final String EditImgaerPreviewDelActivity = "/app_service/EditImgaerPreviewDelActivity";

        public static final String Guide2Act = "/app_service/Guide2Act";

        public static final String GuideLocalAct = "/app_service/GuideLocalAct";
    }
    /**
     * 媒体服务
     */
    public static class app_media {
        /**
         * The group segment "/app_media/" is shared by all four media paths, including the rtmp
         * one.
         */
        public static final String MovieRecorderAct = "/app_media/MovieRecorderAct";

        public static final String MediaAct = "/app_media/MediaAct";

        public static final String ResMediaAct = "/app_media/ResMediaAct";
        /**rtmp*/
        public static final String  RtmpMedia= "/app_media/RtmpMedia";

    }

    /***
     * 测试
     */
    public static class app_quiz {

        /**
         * The field name and the last path segment are identical in this group, so renaming one
         * without the other breaks that pairing.
         */
        public static final String  QuizkListFM= "/app_quiz/QuizkListFM";

        public static final String  QuizResultAct= "/app_quiz/QuizResultAct";

        public static final String  QuizGroupListFM= "/app_quiz/QuizGroupListFM";

        public static final String  QuizExamListFM= "/app_quiz/QuizExamListFM";

        public static final String  QuizHomeworkListFM= "/app_quiz/QuizHomeworkListFM";

        public static final String  QuizDoitAct= "/app_quiz/QuizDoitAct";
    }
    /***
     * 任务
     */
    public static class app_task {

        /**
         * The task paths follow the same form; the Chinese doc comments mark only some of them.
         */
        public static final String  TaskListFM= "/app_task/TaskListFM";

        public static final String  GroupTaskAct= "/app_task/GroupTaskAct";
        /**
         * 任务发布
         * */
        public static final String  TaskAddAct= "/app_task/TaskAddAct";
        /**
         * 任务
         */
        public static final String  TaskAct= "/app_task/TaskAct";
        /**
         * 任务答案
         */
        public static final String  TaskStuAnswerAct= "/app_task/TaskStuAnswerAct";


        public static final String  MainTaskDesAct= "/app_task/MainTaskDesAct";
    }
    /**
     * 我
     */
    public static class app_my {
        public static final String  MyUpdateAct= "/app_my/MyUpdateAct";
        public static final String  MyAct= "/app_my/MyAct";
    }

    public static class app_note {

        /**
         * ClassRoomNoteListFm ends in a lowercase "Fm", unlike NoteListFM, and its value keeps
         * that exact case.
         */
        public static final String  NoteListFM= "/app_note/NoteListFM";
        public static final String  ClassRoomNoteListFm= "/app_note/ClassRoomNoteListFm";
        /**编辑笔记*/
        public static final String  NoteEditAct= "/app_note/NoteEditAct";
        /**笔记添加图片列表*/
        public static final String  ImageGridAact= "/app_note/ImageGridAact";
        /**选择列表预览图片*/
        public static final String  ImagePreviewAct= "/app_note/ImagePreviewAct";
        /**笔记详情*/
        public static final String  NotDesAct= "/app_note/NotDesAct";
        /**添加笔记*/
        public static final String  NotAddAct= "/app_note/NotAddAct";
        /**图片裁剪*/
        public static final String  ImageCropAct= "/app_note/ImageCropAct";

        /**添加课堂笔记*/
        public static final String  ClassRoomNoteAddAct= "/app_note/ClassRoomNoteAddAct";
        /**课堂笔记详情*/
        public static final String  ClassRoomNotDesAct= "/app_note/ClassRoomNotDesAct";

    }

    public  static class app_res{
        /**
         * The app_res values end in varied suffixes (FM, kAct, Activity), each copied letter for
         * letter from its field name.
         */
        public static final String  ResListFM= "/app_res/ResListFM";

        public static final String  SecanPicturekAct= "/app_res/SecanPicturekAct";

        public static final String  ReskAct= "/app_res/ReskAct";

        public static final String  ResPicturekAct= "/app_res/ResPicturekAct";

        public static final String  ResWebkAct= "/app_res/ResWebkAct";
        public static final String MultiDownloadActivity = "/app_res/MultiDownloadActivity";
    }


    public static class basezbar{

        public static final String ZBarCaptureActivity = "/basezbar/ZBarCaptureActivity";
        /***条形码扫描*/
        public static final String ScanCharactersActivity = "/basezbar/ScanCharactersActivity";

    }

    public static class basezxing{
        /**
         * basezxing is a group of its own, separate from basezbar, so its paths all begin with
         * "/basezxing/".
         */
        public static final String ZxingSecondAct = "/basezxing/ZxingSecondAct";

        public static final String ZxingSecondResultAct = "/basezxing/ZxingSecondResultAct";

        public static final String TestScanActivity = "/basezxing/TestScanActivity";
    }
    public static class app_kotlin{
        /**
         * CourseListKot also appears in app_mainui. The two remain different strings because their
         * groups differ: "/app_kotlin/" versus "/app_mainui/".
         */
        public static final String CourseListKot = "/app_kotlin/CourseListKot";
    }
    public static class app_mainui{
        public static final String MainuiAct = "/app_mainui/MainuiAct";
        public static final String AppMajorAct = "/app_mainui/AppMajorAct";
        public static final String SchoolLevelMajorAct = "/app_mainui/SchoolLevelMajorAct";

        public static final String CourseDesAct = "/app_mainui/CourseDesAct";
        public static final String CourseListKot = "/app_mainui/CourseListKot";
        public static final String CourseInfoAct = "/app_mainui/CourseInfoAct";
        public static final String SearchCourseAct = "/app_mainui/SearchCourseAct";
        public static final String SettingAct = "/app_mainui/SettingAct";
        public static final String MyDialog = "/app_mainui/MyDialog";
        public static final String AboutAct = "/app_mainui/AboutAct";


    }

    public static class app_login {
        public static final String LoginAct = "/app_login/LoginAct";
        public static final String Login101Act = "/app_login/Login101Act";
        public static final String RegisterAct = "/app_login/RegisterAct";
        public static final String ForgetAct = "/app_login/ForgetAct";
    }
    public static class app{
        /**
         * MajorAct recurs in SchoolspModule as "/schoolsp/MajorAct"; only the group segment tells
         * the two apart.
         */
        public static final String MajorAct = "/app/MajorAct";
    }
    /**
     * From here on, each field name carries a group prefix (Moduleb_, Module0_, tabmodule_,
     * schoolsp_), and the path's last segment is the part after the underscore. For example,
     * Module0_CourseCoreFM holds "/module0/CourseCoreFM".
     */
    public static class Moduleb {
        public static final String Moduleb_ModulebFragment1 = "/moduleb/ModulebFragment1";
    }
    public static class Module0 {
        public static final String Module0_ModuleFragmentA = "/module0/ModuleFragmentA";
        public static final String Module0_CourseCoreFM = "/module0/CourseCoreFM";
        public static final String Module0_CourseRecommendFM = "/module0/CourseRecommendFM";
        public static final String Module0_CourseMyFM= "/module0/CourseMyFM";
    }
    /**
     * The class is Tabmodule, but the group segment is lowercase "/tabmodule".
     */
    public static class Tabmodule {

        public static final String tabmodule_MainAct = "/tabmodule/MainAct";
    }
    /**
     * The group segment is "/schoolsp", not the class name, so the path cannot be rebuilt from the
     * class name alone.
     */
    public static class SchoolspModule {

        public static final String schoolsp_MajorAct = "/schoolsp/MajorAct";
    }
}
