/*
 * Shows a confirm dialog built from dialog_err whose cancel button can be hidden through the
 * two-argument constructor. Cancel only dismisses. OK runs the CallBack and then dismisses, and it
 * does nothing while no CallBack is set. putInfo fills in the message and fixed button labels,
 * callBack stores the handler, and show displays the dialog.
 */
package com.mimerio.basicres.weigst.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class NotCanlDialog {

    private Dialog mDialog;
    private View mDialogContentView;
    TextView mTvMessage;

    private Button mBtnCancel;
    private Button mBtnOk;
    private CallBack call;
    private String msg;
    private boolean isShowCancel = true;

    public NotCanlDialog(Context context) {
        init1(context);
    }
    /**
     * The flag must be stored before init1, which reads it to set the cancel button's visibility;
     * the field stays true for the one-argument constructor.
     */
    public NotCanlDialog(Context context,boolean  isShowCancel) {
        this.isShowCancel = isShowCancel;
        init1(context);
    }

    public NotCanlDialog putInfo(String msg) {
        this.msg = msg;
        mTvMessage.setText(msg);
        mBtnOk.setText("确定");
        // The cancel button still shows unless isShowCancel was false.
        mBtnCancel.setText("取消");
        return this;
    }

    private void init1(Context context) {
        mDialog = new Dialog(context, R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_err, null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        mBtnCancel = mDialogContentView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mDialogContentView.findViewById(R.id.btn_dialog_setting);
        mDialog.setContentView(mDialogContentView);
        // GONE also removes the button's space from the layout, so a hidden cancel button takes no
        // room.
        if (!isShowCancel){
            mBtnCancel.setVisibility(View.GONE);
        }else {
            mBtnCancel.setVisibility(View.VISIBLE);
        }
        callOnclick();
    }




    private NotCanlDialog callOnclick() {
        if (mBtnCancel != null) {
            // Cancel never notifies the CallBack, so callers learn only of OK taps.
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        }
        if (mBtnOk != null) {
            mBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a CallBack the OK tap is ignored and the dialog stays open.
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
     * The listener reads this field on each tap, so the callback can be set after show.
     */
    public NotCanlDialog callBack(CallBack callOnClickListener) {
        this.call = callOnClickListener;
        return this;
    }

    public NotCanlDialog show() {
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
    }
}
