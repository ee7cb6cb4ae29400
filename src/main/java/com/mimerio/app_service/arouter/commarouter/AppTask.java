/*
 * Declares the homework module's four path strings in the "/app_task/" group, for the list,
 * detail, add and answer screens.
 */
package com.mimerio.app_service.arouter.commarouter;

public class AppTask {
    /**
     *
     * 作业模块
     *
     * */
    public static final String TaskListFM = "/app_task/TaskListFM";//作业列表
    public static final String TaskAct = "/app_task/TaskAct";//作业详情
    public static final String TaskAddAct = "/app_task/TaskAddAct";//添加作业
    public static final String TaskStuAnswerAct = "/app_task/TaskStuAnswerAct";//答题
}
