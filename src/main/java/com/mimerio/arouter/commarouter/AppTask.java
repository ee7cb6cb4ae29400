/*
 * Four path strings under "/app_task/"; AppLogInfo's TaskStuAnswerActCode is a separate numeric
 * value.
 */
package com.mimerio.arouter.commarouter;

public class AppTask {
    public static final String TaskAct = "/app_task/TaskAct";
    public static final String TaskAddAct = "/app_task/TaskAddAct";
    public static final String TaskStuAnswerAct = "/app_task/TaskStuAnswerAct";
    public static final String TaskListFM = "/app_task/TaskListFM";


}
