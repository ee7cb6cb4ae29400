/*
 * Two keys for task screens; the value of isTaskTxtUpdate is taskisTxtUpdate.
 */
package com.mimerio.basicres.utils.commconstants;

/**
 * 有关于作业 任务等参数
 */

public class Constants_Task {
    public static String taskTitle = "taskTitle";

    public static String isTaskTxtUpdate = "taskisTxtUpdate";//判断文本内容有无修改
}
