/*
 * Declares the study-note module's path strings in the "/app_note/" group: note lists, adding,
 * editing and viewing notes, classroom notes and a manager entry.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppNote {
    /**
     *
     * 学习笔记模块
     *
     * */
    public static final String NoteListFM = "/app_note/NoteListFM" ; //笔记列表
    public static final String NoteManager = "/app_note/NoteManager" ;//笔记管理器
    public static final String  AllNotAddAct="/app_note/AllNotAddAct";
    public  static final String ClassRoomNoteAddAct = "/app_note/ClassRoomNoteAddAct"; // 课堂教学笔记
    public static final String NoteListAct = "/app_note/NoteListAct";//笔记列表
    public static final String NoteEditAct= "/app_note/NoteEditAct";//编辑笔记
    public static final String NotDesAct="/app_note/NotDesAct";//笔记详情
    public static final String NotAddAct="/app_note/NotAddAct";
    /**
     * These two task paths sit in the /app_note/ group, not in the /app_task/ group that AppTask
     * uses.
     */
    public static final String TaskManager="/app_note/TaskManager";
    public static final String TaskInfoFM="/app_note/TaskInfoFM";

}
