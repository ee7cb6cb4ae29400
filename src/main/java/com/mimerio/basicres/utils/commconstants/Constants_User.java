/*
 * String keys for the user's account and profile values, class and project ids, login status and
 * school details.
 */
package com.mimerio.basicres.utils.commconstants;

/**
 * 有关于用户 个人信息等参数
 */

public class Constants_User {
    public static String pass = "pass";
    public static String id = "id";
    public static String uid = "uid";
    public static String username = "username";
    public static String mobilephone = "mobilephone";
    public static String nickname = "nickname";
    public static String student_type = "student_type";
    public static String role_name = "role_name";
    public static String token = "token";
    public static String byname = "byname";
    /**
     * Lookups use the value exactly as spelled here, url_iamge.
     */
    public static String url_iamge = "url_iamge";
    public static String type = "type";
    public static String user_old_id = "user_old_id";

    public static String my_class_id = "my_class_id";
    public static String my_project_id = "my_project_id";

    public static String user = "user";

    public static String user_isComplete = "user_isComplete";


    public static String login_user_status="login_user_status";
    /**
     * school_id, major_id and department_id equal the same-named fields in Constants_Setting, so
     * either class's field reaches the same entry in a shared store.
     */
    public static String school_id="school_id";
    public static String major_id="major_id";
    public static String department_id="department_id";
    public static String login_user_schoolname="login_user_schoolname";

    public static String pet_name="pet_name";

    public static String info_time="info_time";
    public static String info_id="info_id";
}
