/*
 * Builds a cancelable two-button dialog from a fixed layout, shows the caller's message in it, and
 * labels the buttons "退出" and "重新登录". Both buttons report to one caller-supplied listener. The
 * dialog is returned unshown, so the caller decides when to call show().
 */
package com.mimerio.basiclib.utls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimerio.basiclib.R;

public class CommDialog {

    /**
     * 创建退出/重新登录对话框
     *
     * @param context  上下文对象
     * @param message  对话框消息
     * @param listener 回调接口
     * @return 对话框
     */
    public static Dialog createLogoutStatusDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.app_default_dialog_style);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_comm_layout_tow, null);
        dialog.setContentView(view);
        TextView tv_message = view.findViewById(R.id.tv_dialog_message);
        tv_message.setText(message);
        Button btn_cancel = view.findViewById(R.id.btn_dialog_cancel);
        Button btn_setting = view.findViewById(R.id.btn_dialog_setting);
        // Both buttons share this listener, so it has to branch on v.getId() (btn_dialog_cancel or
        // btn_dialog_setting). Nothing here dismisses the dialog, so the listener must do that
        // itself.
        btn_cancel.setOnClickListener(listener);
        btn_setting.setOnClickListener(listener);
        btn_cancel.setText("退出");
        btn_setting.setText("重新登录");
        // A back press or an outside touch cancels the dialog without calling the listener, so
        // neither button action runs in that case.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
