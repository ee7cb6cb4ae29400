/*
 * Path strings under "/app_note/"; TaskManager sits in this group, not in AppTask's "/app_task/".
 */
package com.mimerio.arouter.commarouter;

public class AppNote {


    public static final String NoteManager = "/app_note/NoteManager";

    public static final String TaskManager = "/app_note/TaskManager";
    //笔记列表
    public static final String NoteListAct = "/app_note/NoteListAct";
    public static final String NoteListFM = "/app_note/NoteListFM";
    public static final String NoteEditAct = "/app_note/NoteEditAct";
    /**
     * AppLogInfo.UpdateNotAddActCode is a separate numeric value; nothing links it to this path.
     */
    public static final String NotAddAct = "/app_note/NotAddAct";
    public static final String NotDesAct = "/app_note/NotDesAct";
    public static final String TaskInfoFM = "/app_note/TaskInfoFM";
    public static final String AllNotAddAct = "/app_note/AllNotAddAct";
}
