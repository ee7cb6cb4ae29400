/*
 * Four string keys for the login, forgotten-password, register and home course description flows.
 */
package com.mimerio.basicres.utils.commconstants;

/**
 * 有关于登录 忘记密码等参数
 */
public class Constants_Login {
    public static String login101 = "login101";
    public static String forget = "forget";
    public static String register = "register";
    public static String home_course_des = "home_course_des";

}
