/*
 * Declares the login module's path strings, each of the form "/app_login/<Name>". They cover
 * password, SMS and PC login, registration and its agreement pages, password recovery, password
 * and phone edits, and nickname setup, and the class holds nothing but public static final String
 * constants.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppLogin {
    /**
     *
     * 登录模块
     *
     * */

    public static final String LoginUserFM = "/app_login/LoginUserFM";//登录
    public static final String LoginSMSFM = "/app_login/LoginSMSFM";//短信登录
    public static final String LoginPCFM = "/app_login/LoginPCFM";//PC登录

    public static final String ForgetAct = "/app_login/ForgetAct";//忘记密码

    public static final String ScanRegisterAct = "/app_login/ScanRegisterAct";//扫码注册
    public static final String RegisterAct  = "/app_login/RegisterAct";//注册
    public static final String LoginAct  = "/app_login/LoginAct";
    public static final String RegisterFM  = "/app_login/RegisterFM";//注册1
    public static final String RegisterAgreementFM  = "/app_login/RegisterAgreementFM";//注册协议
    public static final String PrivactClauseFM  =  "/app_login/PrivactClauseFM";//私有条例
    /**
     * Forget1FM, Forget2FM and Forget3FM differ only in their digit and are separate from
     * ForgetAct, so keep all four values distinct.
     */
    public static final String Forget1FM  =  "/app_login/Forget1FM";//忘记密码
    public static final String Forget2FM  =  "/app_login/Forget2FM";//忘记密码
    public static final String Forget3FM  =  "/app_login/Forget3FM";//忘记密码

    public static final String EditPasswordFM  =  "/app_login/EditPasswordFM";//修改密码
    public static final String EditPhoneFM  =  "/app_login/EditPhoneFM";//修改手机号码

    public static final String AddUserNameFM  =  "/app_login/AddUserNameFM";//添加昵称
    public static final String LoginManager  =  "/app_login/LoginManager";

    /**
     * A second login screen path alongside LoginAct, in the same group.
     */
    public static final String Login101Act  =  "/app_login/Login101Act";//登录
}
