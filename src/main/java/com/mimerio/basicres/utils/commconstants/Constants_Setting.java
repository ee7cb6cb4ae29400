/*
 * String keys for settings: the message list and about entries, id and name pairs for school,
 * department, major and union, and update. school_id, major_id and department_id have the same
 * values as in Constants_User, so in one store they name the same entries.
 */
package com.mimerio.basicres.utils.commconstants;

/**
 * 有关 settings
 */

public class Constants_Setting {

public static String xg_list_msg="xg_list_msg";

public static String about="about";

    //学校分类
    public static String school_major="school_major";
    public static String school_id="school_id";
    public static String school_name="school_name";

    //专业分类
    public static String major_id="major_id";
    public static String major_name="major_name";

    //学院分类
    public static String department_id="department_id";
    public static String department_name="department_name";


    //协会分类
    public static String union_id="union_id";
    public static String union_name="union_name";


    //我
    //下载
public static String me_update="me_update";

}
