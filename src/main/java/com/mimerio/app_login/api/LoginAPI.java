/*
 * Holds endpoint strings for login, mobile login, registration and SMS sending as mutable static
 * fields on a subclass of API.
 */
package com.mimerio.app_login.api;

import com.mimerio.basiclib.retrofit.API;

public class LoginAPI extends API{
    public static String login = "http://app-server.examplelogin";
    public static String app_mobile_login = "http://app-server.exampleapp-mobile-login";
    public static String register = "http://app-server.exampleregister";
    public static String send_sms = "http://app-server.examplesend-sms";
}
