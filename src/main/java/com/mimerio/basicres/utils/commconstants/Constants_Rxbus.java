/*
 * Names the event tags sent over rxbus for login and logout, user edits, note and task saves, quiz
 * steps, school and major changes, service status, and joining or quitting a course. Sender and
 * receiver agree on an event only through the string value. Two fields with the same value would
 * therefore be one event, and distinct values never reach each other's listeners.
 */
package com.mimerio.basicres.utils.commconstants;

/**
 * rxbus 参数分类 name
 */

public class Constants_Rxbus {

  //登入 退出
public static String login_or_out="login_or_out";
  /**
   * login_or_out, login_out and login_success are three different tags, so a listener must
   * subscribe to each value it needs.
   */
  public static String login_out="login_out";
  public static String login_success="login_success";
  public static String edit_user="edit_user";
  public static String major_Refresh="major_Refresh";
  public static String delet_note="delet_note";
  public static String note_save="note_save";
  public static String task_save="task_save";
 // 对话框 输入框 课程内 索引页面跳转
  public static String quiz_do_it="quiz_do_it";
  /**
   * Quiz tags are all distinct strings, so a subscriber to quiz_submitted does not receive
   * quiz_submitted_over or quiz_submit_finish.
   */
  public static String quiz_other="quiz_other";
  public static String quiz_checked="quiz_checked";
  public static String quiz_pager_next="quiz_pager_next";
  public static String quiz_QuizCardFM="quiz_QuizCardFM";
  public static String quiz_submitted="quiz_submitted";
  public static String quiz_submitted_over="quiz_submitted_over";
  public static String quiz_submit_finish="quiz_submit_finish";

  public static String quiz_delect="quiz_delect";



  public static String Refresh_res_video="Refresh_res_video";
  public static String Coure_Out_Refresh="Coure_Out_Refresh";
  //学校 学院 专业变更
  public static String school_major_changed="school_major_changed";
  /**
   * major_changed, major_changed2 and school_major_changed are separate tags, so each kind of
   * change reaches only its own listeners.
   */
  public static String major_changed="major_changed";
  //学院 专业变更
  public static String major_changed2="major_changed2";
  //协会及其他
  public static String union_changed="union_changed";


  //服务 修改状态
  public static String appservice="appservice";
  public static String appservice_finish="appservice_finish";
  //课程 课程中 退出登录 结束页面
  public static String coures_courseprofile_login_success="coures_courseprofile_login_success";

  //其他
  public static String read_time="read_time";
  public static String evaluate_reply="evaluate_reply";
  public static String Course_evaluate_reply="Course_evaluate_reply";
  public static String evaluate_sucess="evaluate_sucess";
  public static String quize_service_Response="quize_service_Response";

  public static String quit_course="quit_course";
  public static String join_course="join_course";
  public static String join_end="join_end";

  public static String bluetoothconntent="bluetoothconntent";

  //注册
  public static String forget="forget";

  //重复
  public static String Register_Repeat="Register_Repeat";
  //视频成功
  public static String video_success="video_success";
}
