/*
 * Defines path strings named after login, registration, forgotten-password and account-editing
 * screens. Each value is a slash, a group segment, a slash and then the field's own name. Most
 * entries share the group "/app_login/". The two entries after the repair comment use "/dervice/",
 * and the screen name in each path copies the field name's exact spelling and case.
 */
package com.mimerio.arouter.commarouter;

public class AppLogin {
    //入口搜索
    public static final String LoginAct = "/app_login/LoginAct";
    //登录选择
    public static final String Login101Act = "/app_login/Login101Act";
    public static final String LoginUserFM = "/app_login/LoginUserFM";
    //验证码登录
    public static final String LoginSMSFM = "/app_login/LoginSMSFM";
    //注册协议
    public static final String RegisterAgreementFM = "/app_login/RegisterAgreementFM";
    //隐私条款
    public static final String PrivactClauseFM = "/app_login/PrivactClauseFM";
    //快速注册
    public static final String RegisterAct = "/app_login/RegisterAct";
    public static final String RegisterFM = "/app_login/RegisterFM";
    public static final String ForgetAct = "/app_login/ForgetAct";
    public static final String BindPhonForgetFM = "/app_login/BindPhonForgetFM";
    public static final String Forget1FM = "/app_login/Forget1FM";
    public static final String Forget2FM = "/app_login/Forget2FM";
    public static final String Forget3FM = "/app_login/Forget3FM";
    //密码相关
    public static final String EditPasswordFM = "/app_login/EditPasswordFM";
    public static final String EditPhoneFM = "/app_login/EditPhoneFM";

    public static final String AddUserNameFM = "/app_login/AddUserNameFM";
    public static final String LoginPCFM = "/app_login/LoginPCFM";
    //扫码注册
    public static final String ScanRegisterAct = "/app_login/ScanRegisterAct";
//维修
    public static final String DerviceBaoXiuBianJI = "/dervice/DerviceBaoXiuBianJI";
    public static final String DerviceUpkeep = "/dervice/DerviceUpkeep";


    public static final String KotlinLoginUserAct = "/app_login/KotlinLoginUserAct";
    public static final String LoginManager = "/app_login/LoginManager";

    public static final String ClassRoomInfo = "/app_login/ClassRoomInfo";
}
