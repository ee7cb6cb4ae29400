/*
 * Collects the app's shared string keys, screen identifiers and external-storage paths as public
 * statics, grouped into nested classes for paths, login screens and behaviour tracking. Nearly
 * every field is a non-final static, so any caller can reassign it at runtime; only the four
 * subdirectory strings in the path class are final. The string values matter more than the field
 * names: some fields hold the same string, so code using either field addresses the same entry.
 * studetType is the only method and turns a learner-type label into one of the studentType keys.
 */
package com.mimerio.basicres.utils;

import android.os.Environment;

/**
 * des:app内通用的静态变量
 */

public class Constants {

    public static String Bugly_ID="YOUR_BUGLY_APP_ID";
    /**
     * Each *_SUCCESS value is its field name in lower case, and callers store or compare entries
     * by this exact string.
     */
    public static String CLASS_SUCCESS="class_success";
    public static String SESSION_SUCCESS="session_success";
    public static String DEVICE_SUCCESS="device_success";
    public static String WEIBAO_SUCCESS="weibao_success";
    public static String MODEL_SUCCESS="model_success";
    public static String CLASSROOM_SUCCESS="classroom_success";
    public static String COURES_SUCCESS="coures_success";
    
    /**
     * The *_NAME values end in "_nmae" rather than mirroring the field name, so any code that
     * writes these entries with a literal must use that exact spelling to be read back through
     * these constants.
     */
    public static String CLASS_ID="class_id";
    public static String CLASS_NAME="class_nmae";
    public static String SESSION_ID="session_id";
    public static String SESSION_NAME="session_nmae";
    /**
     * Holds the same string as the lower-case device_id field further down, so both fields name
     * one and the same entry in any map or bundle.
     */
    public static String DEVICE_ID="device_id";
    public static String DEVICE_NAME="device_nmae";
    public static String WEIBAO_ID="weibao_id";
    public static String WEIBAO_NAME="weibao_nmae";
    public static String MODEL_ID="model_id";
    public static String MODEL_NAME="model_nmae";
    public static String MODEL_COUNT="model_count";
    public static String CLASSROOM_ID="classroom_id";
    public static String CLASSROOM_NAME="classroom_nmae";
    public static String COURES_ID="coures_id";
    public static String COURES_NAME="coures_nmae";
    
    
    


    /**
     * Apart from the studentType group, these values are plain strings; the studentType ones are
     * dotted keys returned by studetType.
     */
    public static String loginfo_quiz_type="loginfo_quiz_type";
    public static String Serializables="serializables";
    public static String activit_old_id="activit_old_id";
    public static String _member_old_id="_member_old_id";
    public static String item_id="item_id";
    public static String item_type="item_type";
    /**
     * These eight studentType values are the only results studetType can return besides the empty
     * string.
     */
    public static String studentType_highSchool="studentType.highSchool";//应届普通高中毕业生
    public static String studentType_STVS="studentType.STVS";//应届中职毕业生
    public static String studentType_ex_serviceman="studentType.ex-serviceman";//退役军人
    public static String studentType_employee="studentType.employee";//在岗职工
    public static String studentType_Laid_off="studentType.Laid-off";//下岗职工
    public static String studentType_MigrantWorker="studentType.MigrantWorker";//农民工
    public static String studentType_NewMigrantWorker="studentType.NewMigrantWorker";//新型职业农民
    public static String studentType_other="studentType.other";//其他
    public static String default_major_url="default_major_url";
    public static String course_id="course_id";
    public static String bcourse_id="bcourse_id";
    public static String SHIPING_Latitude="shiping_latitude";
    public static String SHIPING_ADDRESS="shiping_address";
    public static String SHIPING_Longitude="shiping_longitude";
    public static String res_click="res_click";
    /**
     * Numbered keys whose values equal their names; key2, key3 and key4 hold the same strings as
     * in FmMangerConfig, so the two classes address the same entries.
     */
    public static String key1="key1";
    public static String key2="key2";
    public static String key3="key3";
    public static String key4="key4";
    public static String key5="key5";
    public static String key6="key6";
    public static String key7="key7";
    public static String key8="key8";
    public static String key9="key9";

    /**
     * bundle0 to bundle5 follow the same rule, each value equal to its field name.
     */
    public static String bundle0="bundle0";
    public static String bundle1="bundle1";
    public static String bundle2="bundle2";
    public static String bundle3="bundle3";
    public static String bundle4="bundle4";
    public static String bundle5="bundle5";


    //SD卡存储路径
    public static class path{
        /**
         * Resolved once, when the path class is first loaded, from the external storage directory
         * Environment reports at that moment.
         */
        public static String root_sd=Environment.getExternalStorageDirectory().getAbsolutePath();
        /**
         * root is not final, but the four subdirectories below are built from it during class
         * initialization, so reassigning root later does not move them.
         */
        public static String root=root_sd+"/foshan";
        /**
         * Each subdirectory ends with a slash so a file name can be appended directly, e.g.
         * picture + "a.png" gives root + "/cache/a.png".
         */
        public static final String picture=root+ "/cache/" ;
        public static final String video=root+ "/video/" ;
        public static final String audio=root+ "/audio/" ;
        public static final String action=root+ "/action/" ;
    }

    public static String testPush="testPush";
    public static String push_token="push_token";
    public static String device_id="device_id";
    public static String vide_name="vide_name";
    public static String search_history="search_history";
    public static int start=1990;//年龄条件
    public static int back=2000;
    //用户登录相关界面
    public static class login{
        /**
         * Keys for the login-flow screens; each value equals its field name.
         */
        public static String register="register";//注册界面
        public static String forget="forget";//修改密码界面
        public static String login101="login101";//登陆界面
        public static String home_course_des="home_course_des";//课程概况界面
    }
    //界面的行为统计
    public static class monitor{
        /**
         * Unlike the other groups, these values differ from the field names (main_menu holds
         * "MenuAct"), so lookups must use the value, not the field name.
         */
        public static String main_menu="MenuAct";//设置菜单
        public static String main_course__recommend="MainAct";//课程推荐
        public static String main_course_center="FM_CenterReading";//中心课程
        public static String main_course_my="FM_MyReading";//我的课程
        public static String main_search="MC_Search";//全站课程搜索
        public static String main_searched="MR_Searched";//课程搜索结果
        public static String main_qr="ZBarAct";//二维码扫描
        //用户登录信息
        public static String user_forget="MR_Forget";//修改密码界面
        public static String user_register="MR_Register";//注册界面
        public static String user_login="MC_Login";//登陆界面
        //菜单按钮
        public static String menu_myInfo="FM_Mine";//个人信息界面
        public static String menu_myMsg="MessageActivity";//消息
        public static String menu_my_edit="FM_MineUP";//编辑信息界面
        public static String menu_help="FM_Help";//帮助
        public static String menu_major="FM_ChooseMajor";//专业
        public static String menu_about="FM_About";//关于
        
//        课程内容
        public static String course_main="M4_CoursesDes";//课程概况介绍
        public static String course_show_des="M4_CoursesDes2";//课程概况（课程简介）
        public static String course_list_res="FM_res";//资源目录列表
        public static String course_show_res="ShowResAct";//资源观看页面
        public static String course_list_quiz="FM_tests";//测试列表
        public static String course_list_quiz_text="FM_tests_text";//测试(主观)列表
        public static String course_list_quiz_exam="FM_tests_exam";//考试列表
        public static String course_list_quiz_group="FM_tests_group";//调查列表
        public static String course_quiz_show="ShowQuiz";//测试/调查/讨论看页面(网络页面)
        public static String course_list_quiz_text_doit="FM_tests_text_doit";//测试（主观）写页面(你自己写入内容开始算起)
        public static String course_list_quiz_exam_doit="FM_tests_exam_doit";//考试写页面
        public static String course_list_quiz_group_doit="FM_tests_group_doit";//调查群页面
        public static String course_list_task="FM_tasks";//任务列表
        public static String course_task_show="ShowTask";//任务看页面
        public static String course_task_write="WriteTask";//任务写页面
        public static String course_task_edit="WriteTask2";//任务编辑页面(编辑查看页面)
        public static String course_list_note="FM_notes";//笔记列表
        public static String course_note_show="ShowNote";//笔记看页面
        public static String course_note_write="WriteNote";//笔记写页面
        public static String course_note_edit="WriteNote2";//笔记编辑页面(编辑查看页面)
        public static String course_list_bbs="FM_bbs";//课程论坛

 

    }

    //各种状态的界面的显示
    public static int MultipleStatusView=2018;

    //根据学员类型名称获取对应的key
    public static String studetType(String value){
        // Starts as the empty string, which is returned unchanged when the label matches none of
        // the eight cases, such as an English label or one with extra spaces.
        String type="";
        // Switching on a String calls hashCode on it, so a null label throws NullPointerException
        // instead of returning the empty string.
        switch(value){
            case "应届普通高中毕业生":
                type= Constants.studentType_highSchool;
                break;
            case "应届中职毕业生":
                type= Constants.studentType_STVS;
                break;
            case "退役军人":
                type= Constants.studentType_ex_serviceman;
                break;
            case "在岗职工":
                type= Constants.studentType_employee;
                break;
            case "下岗职工":
                type= Constants.studentType_Laid_off;
                break;
            // Labels must match exactly: studetType("农民工") lands here and returns
            // "studentType.MigrantWorker", while "新型职业农民" is a separate case below, not a prefix
            // match.
            case "农民工":
                type= Constants.studentType_MigrantWorker;
                break;
            case "新型职业农民":
                type= Constants.studentType_NewMigrantWorker;
                break;
            case "其他":
                type= Constants.studentType_other;
                break;
        }
        return type;
    }
}
