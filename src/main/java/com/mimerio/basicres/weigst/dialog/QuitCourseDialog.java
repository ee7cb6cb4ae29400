/*
 * Builds a confirmation dialog from the dialog_err layout with a title, a message, an optional
 * cancel button and a single-method CallBack for the confirm action. The constructor inflates the
 * views and wires the listeners, after which callers chain putInfo, callBack and show. Cancel only
 * closes the dialog, while confirm notifies the callback first and then closes it.
 */
package com.mimerio.basicres.weigst.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class QuitCourseDialog {
    private Dialog mDialog;
    private View mDialogContentView;
    private boolean isShowCancel=true;
    TextView mTvMessage;
    private Button mBtnCancel;
    private Button mBtnOk;
    private String msg;
    private CallBack call;
    private TextView id_title;

    public QuitCourseDialog(Context context){
        init1(context);
    }

    public QuitCourseDialog(Context context,boolean isShowCancel){
        // Must be set before init1, which reads it once to show or hide the cancel button.
        this.isShowCancel = isShowCancel;
        init1(context);
    }

    public QuitCourseDialog putInfo(String msg){
        this.msg=msg;
        mTvMessage.setText(msg);
        mBtnOk.setText("确定");
        mBtnCancel.setText("取消");
        return this;
    }
    /**
     * Same as the one-argument form plus a title; the button labels are reset to the fixed
     * defaults here too.
     */
    public QuitCourseDialog putInfo(String msg, String title){
        this.msg=msg;
        mTvMessage.setText(msg);
        mBtnOk.setText("确定");
        mBtnCancel.setText("取消");
        id_title.setText(title);
        return this;
    }
    private void init1(Context context){
        mDialog = new Dialog(context,R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_err,null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        mBtnCancel = mDialogContentView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mDialogContentView.findViewById(R.id.btn_dialog_setting);
        id_title = mDialogContentView.findViewById(R.id.id_title);
        mDialog.setContentView(mDialogContentView);
        if(!isShowCancel){
            mBtnCancel.setVisibility(View.GONE);
        }else{
            mBtnCancel.setVisibility(View.VISIBLE);
        }
        callOnclick();
    }

    private QuitCourseDialog callOnclick(){
        if(mBtnCancel!=null){
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without notifying anyone, since CallBack has no
                    // cancel method.
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                }
            });
        }
        if(mBtnOk!=null){
            mBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, confirm leaves the dialog open; with one, the callback
                    // runs before dismissal, while the dialog is still showing.
                    if(call!=null){
                        call.callOnclick();
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                    }
                }
            });
        }
        return this;
    }

    public QuitCourseDialog callBack(CallBack call){
        this.call=call;
        return this;
    }

    public QuitCourseDialog show(){
        if(mDialog!=null){
            mDialog.show();
        }
        return this;
    }

    public void dismiss(){
        if(mDialog!=null){
            mDialog.dismiss();
        }
    }

    public interface CallBack{
        void callOnclick();
    }
}
