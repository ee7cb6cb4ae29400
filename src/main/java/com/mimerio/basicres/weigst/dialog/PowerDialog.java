/*
 * Builds a dialog from the pwore_dialog layout with a title, a message and confirm and cancel
 * buttons, and reports the pressed button through its own CallBack. The constructor inflates the
 * views and attaches listeners once; callers then chain putInfo, callBack and show. It keeps the
 * platform's default cancelable setting, so back press can close it without any callback running.
 */
package com.mimerio.basicres.weigst.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class PowerDialog {
    private Dialog mDialog;
    private View mDialogContentView;
    TextView mTvMessage,mTitle;
    private Button mBtnCancel;
    private Button mBtnOk;
    private String msg;
    private CallBack call;

    public PowerDialog(Context context){
        init1(context);
    }


    /**
     * Changes only the message; the title and button labels keep the text the layout gives them.
     */
    public PowerDialog putInfo(String msg){
        this.msg=msg;
        mTvMessage.setText(msg);
        return this;
    }
    /**
     * Replaces the message, the title and both button labels in one call.
     */
    public PowerDialog putInfo(String msg, String title, String sureText, String cancelText){
        this.msg=msg;
        mTvMessage.setText(msg);
        mTitle.setText(title);
        mBtnOk.setText(sureText);
        mBtnCancel.setText(cancelText);
        return this;
    }

    private void init1(Context context){
        mDialog = new Dialog(context,R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.pwore_dialog,null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        mTitle = mDialogContentView.findViewById(R.id.id_title);
        mBtnCancel = mDialogContentView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mDialogContentView.findViewById(R.id.btn_dialog_setting);
        mDialog.setContentView(mDialogContentView);
        // The listeners read call at click time, not here, so callBack may be set at any point
        // before the user clicks.
        callOnclick();
    }

    private PowerDialog callOnclick(){
        if(mBtnCancel!=null){
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cancel click reaches callOnClean and then dismisses; without a callback it
                    // neither notifies nor closes.
                    if(call!=null){
                        call.callOnClean();
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                    }
                }
            });
        }
        if(mBtnOk!=null){
            mBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    public PowerDialog callBack(CallBack call){
        this.call=call;
        return this;
    }

    public PowerDialog show(){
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
        void callOnClean();
    }
}
