/*
 * Path strings under "/app_push/" for message, notice, dialog and consultation screens, each
 * ending in the field's own name. Fields ending in Act, FM, Activity or Manager all follow the
 * same pattern.
 */
package com.mimerio.arouter.commarouter;

public class AppPush {

    public static final String CourseMessageFM = "/app_push/CourseMessageFM";
    public static final String XGMessageAct = "/app_push/XGMessageAct";
    public static final String MainMsgNoticeFM = "/app_push/MainMsgNoticeFM";
    public static final String MessageManager = "/app_push/MessageManager";
    public static final String MsgNoticeFM = "/app_push/MsgNoticeFM";
    public static final String MsgNoticeAddFM = "/app_push/MsgNoticeAddFM";
    public static final String MsgNoticeInfoFM = "/app_push/MsgNoticeInfoFM";
    public static final String MessageActivity = "/app_push/MessageActivity";
    public static final String OtherLoginDialogAct = "/app_push/OtherLoginDialogAct";
    public static final String ServiceCommDialogAct = "/app_push/ServiceCommDialogAct";
    public static final String ServiceNoticeDialogAct = "/app_push/ServiceNoticeDialogAct";
    public static final String CommDialogAct = "/app_push/CommDialogAct";
    //咨询
    public static final String MsgConsultFM = "/app_push/MsgConsultFM";
    public static final String MsgConsultAnswerFM = "/app_push/MsgConsultAnswerFM";
    /**
     * The extra space after "String" has no effect; this is a public constant like the others.
     */
    public static final String  MsgConsultHistoryFM = "/app_push/MsgConsultHistoryFM";

}
