/*
 * Wraps an Android Dialog around dialog_comm_layout and supports a chained setup such as new
 * CommDialog(context).putInfo(text).callBack(cb).show(). The constructor wires the default
 * buttons: cancel only dismisses, and OK runs the CallBack and then dismisses. Passing a
 * CallBackOotIn instead rewires both buttons to that interface, and after that a CallBack is no
 * longer reached. Listeners read their callback fields at click time, so a callback may be set
 * before or after show.
 */
package com.mimerio.basicres.weigst.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class CommDialog {

    private Dialog mDialog;
    private View mDialogContentView;
    TextView mTvMessage;

    private TextView mBtnCancel;
    private TextView mBtnOk;
    private CallBack call;
    private CallBackOotIn callBackOotIn;
    private String msg;

    public CommDialog(Context context) {
        init1(context);
    }

    /**
     * The message can be changed before or after show; the visible text updates in place.
     */
    public CommDialog putInfo(String msg) {
        this.msg = msg;
        mTvMessage.setText(msg);
        return this;
    }

    private void init1(Context context) {
        mDialog = new Dialog(context, R.style.dialog_loading);
        // Inflating with a null parent drops the layout root's own XML layout attributes, and
        // setContentView then supplies the dialog's.
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_comm_layout, null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        mBtnCancel = mDialogContentView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mDialogContentView.findViewById(R.id.btn_dialog_setting);
        mDialog.setContentView(mDialogContentView);
        callOnclick();
    }

    /**
     * Builds the same dialog as init1 with button labels supplied by the caller, and wires the
     * buttons straight to the CallBackOotIn listeners.
     */
    private void init2(Context context, String cancelText, String okText) {
        mDialog = new Dialog(context, R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_comm_layout, null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        mBtnCancel = mDialogContentView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mDialogContentView.findViewById(R.id.btn_dialog_setting);

        mBtnCancel.setText(cancelText);
        mBtnOk.setText(okText);

        mDialog.setContentView(mDialogContentView);
        callOnclickOutIn();
    }

    private CommDialog callOnclickOutIn() {
        if (mBtnCancel != null) {
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no CallBackOotIn set, the tap does nothing, not even dismiss.
                    if (callBackOotIn != null) {
                        callBackOotIn.callOnclickYs();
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
                    if (callBackOotIn != null) {
                        callBackOotIn.callOnclickNo();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            });
        }
        return this;
    }


    private CommDialog callOnclick() {
        if (mBtnCancel != null) {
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
                    // If no CallBack was set, OK does nothing and the dialog stays open, while
                    // cancel still closes it.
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
     * Only stores the callback; if callBack(CallBackOotIn) ran earlier, the buttons no longer read
     * this field, so this callback is never called.
     */
    public CommDialog callBack(CallBack callOnClickListener) {
        this.call = callOnClickListener;
        return this;
    }

    /**
     * Read only by the listeners installed in callOnclickOutIn, which replace the CallBack ones.
     */
    public CommDialog callBack(CallBackOotIn callOnClickListener) {
        this.callBackOotIn = callOnClickListener;
        return callOnclickOutIn();
    }

    public CommDialog show() {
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

    /**
     * Cancel calls callOnclickYs and OK calls callOnclickNo, and each is followed by dismiss.
     */
    public interface CallBackOotIn {
        void callOnclickYs();
        void callOnclickNo();
    }
}
