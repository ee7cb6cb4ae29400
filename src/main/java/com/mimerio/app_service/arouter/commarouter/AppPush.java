/*
 * Declares path strings in the "/app_push/" group for message lists, course notices with their
 * detail and add pages, consultation answers and history, and dialog screens. The class only holds
 * constants.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppPush {



    //消息列表
    public static final String MessageManager= "/app_push/MessageManager";
    public static final String MessageActivity= "/app_push/MessageActivity";
    public static final String CourseMessageFM= "/app_push/CourseMessageFM";
    public static final String MainMsgNoticeFM= "/app_push/MainMsgNoticeFM";

    //公告
    public static final String MsgNoticeFM= "/app_push/MsgNoticeFM";
    public static final String MsgNoticeAddFM= "/app_push/MsgNoticeAddFM";
    /**
     * Pairs with AppLogInfo.MsgNoticeInfoFMCode, just as MsgNoticeFM pairs with MsgNoticeFMCode.
     */
    public static final String MsgNoticeInfoFM= "/app_push/MsgNoticeInfoFM";
    //答疑
    public static final String MsgConsultAnswerFM= "/app_push/MsgConsultAnswerFM";
    public static final String MsgConsultHistoryFM= "/app_push/MsgConsultHistoryFM";
    public static final String MsgConsultFM= "/app_push/MsgConsultFM";

    public static final String XGMessageAct= "/app_push/XGMessageAct";
    //下线
    public static final String CommDialogAct="/app_push/CommDialogAct";
    /**
     * This path, CommDialogAct above and OtherLoginDialogAct below are three separate dialog
     * paths.
     */
    public static final String ServiceCommDialogAct="/app_push/ServiceCommDialogAct";

    public static final String OtherLoginDialogAct="/app_push/OtherLoginDialogAct";
}
