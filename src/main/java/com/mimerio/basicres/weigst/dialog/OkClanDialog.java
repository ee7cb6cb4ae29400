/*
 * Builds a modal confirmation dialog from the dialog_err layout with a title, a message and OK and
 * cancel buttons, and reports the pressed button through CallBack. The constructor inflates the
 * views and attaches both click listeners once, so callers then chain putInfo, callBack and show
 * on the same instance. Back press and outside touch cannot close it; it closes through a button
 * click with a callback set, or through dismiss.
 */
package com.mimerio.basicres.weigst.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class OkClanDialog {
    private Dialog mDialog;
    private View mDialogContentView;
    /**
     * Read by init1 to decide the cancel button's visibility, so it must hold its final value
     * before init1 runs.
     */
    private boolean isShowCancel=true;
    TextView mTvMessage;
    private Button mBtnCancel;
    private Button mBtnOk;
    private String msg;
    private CallBack call;
    private TextView ld_title;

    public OkClanDialog(Context context){
        init1(context);
    }

    public OkClanDialog(Context context,boolean isShowCancel){
        // Assigned before init1 because init1 reads it only once; setting it afterwards would
        // leave the cancel button visible.
        this.isShowCancel = isShowCancel;
        init1(context);
    }

    /**
     * Sets the message and resets both button labels to fixed defaults, leaving the title as the
     * layout supplies it.
     */
    public OkClanDialog putInfo(String msg){
        this.msg=msg;
        mTvMessage.setText(msg);
        mBtnOk.setText("确定");
        mBtnCancel.setText("取消");
        return this;
    }

    public OkClanDialog putInfo(String msg, String okBtnInfo,String cancelBtnInfo,String title){
        this.msg=msg;
        mTvMessage.setText(msg);
        mBtnOk.setText(okBtnInfo);
        mBtnCancel.setText(cancelBtnInfo);
        ld_title.setText(title);
        return this;
    }

    private void init1(Context context){
        mDialog = new Dialog(context,R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_err,null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        mBtnCancel = mDialogContentView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mDialogContentView.findViewById(R.id.btn_dialog_setting);
        ld_title = mDialogContentView.findViewById(R.id.ld_title);
        mDialog.setContentView(mDialogContentView);
        if(!isShowCancel){
            mBtnCancel.setVisibility(View.GONE);
        }else{
            mBtnCancel.setVisibility(View.VISIBLE);
        }
        // Blocks back-press and outside-touch dismissal so the user has to choose one of the
        // buttons.
        mDialog.setCancelable(false);
        callOnclick();
    }

    private OkClanDialog callOnclick(){
        if(mBtnCancel!=null){
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, a click does nothing and the dialog stays open, so
                    // callBack must be called before the user clicks for either button to close
                    // it.
                    if(call!=null){
                        call.callOnClan();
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

    public OkClanDialog callBack(CallBack call){
        this.call=call;
        return this;
    }

    public OkClanDialog show(){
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
        void callOnClan();
    }
}
