/*
 * Shows a two-button dialog built from dialog_err in which both buttons report to one CallBack.
 * Cancel calls cealOnclick and OK calls callOnclick, and each is followed by dismiss. The chain is
 * putInfo, then callBack, then show, and the callback is read when a button is tapped. Until a
 * CallBack is set, neither button closes the dialog.
 */
package com.mimerio.basicres.weigst.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class LHVideoDialog {

    private Dialog mDialog;
    private View mDialogContentView;
    TextView mTvMessage;

    private Button mBtnCancel;
    private Button mBtnOk;
    private CallBack call;
    private String msg;

    public LHVideoDialog(Context context) {
        init1(context);
    }

    /**
     * Each call also resets both button labels to fixed texts, overriding whatever the layout
     * supplied.
     */
    public LHVideoDialog putInfo(String msg) {
        this.msg = msg;
        mTvMessage.setText(msg);
        mBtnOk.setText("确定");
        mBtnCancel.setText("取消");
        return this;
    }

    private void init1(Context context) {
        mDialog = new Dialog(context, R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_err, null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        // The dialog_err buttons must be Button views, or these assignments throw
        // ClassCastException.
        mBtnCancel = mDialogContentView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mDialogContentView.findViewById(R.id.btn_dialog_setting);
        mDialog.setContentView(mDialogContentView);
        callOnclick();
    }




    /**
     * Runs once from init1; both listeners are bound to views found there, and the null checks
     * cover a layout that lacks either button.
     */
    private LHVideoDialog callOnclick() {
        if (mBtnCancel != null) {
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a CallBack the tap is ignored and the dialog stays open.
                    if (call != null) {
                        call.cealOnclick();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            });
        }
        if (mBtnOk != null) {
            mBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (call != null) {
                        call.callOnclick();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            });
        }
        return this;
    }


    /**
     * Only stores the callback; it may be set after show, because the listeners installed in the
     * constructor read it on each tap.
     */
    public LHVideoDialog callBack(CallBack callOnClickListener) {
        this.call = callOnClickListener;
        return this;
    }

    public LHVideoDialog show() {
        if (mDialog != null) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface CallBack {
        void callOnclick();
        void cealOnclick();
    }
}
