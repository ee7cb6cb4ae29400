/*
 * Shows a message dialog from the update_dialog layout, built lazily when showPopupWindow is
 * called rather than in the constructor, which only stores the context.
 */
package com.mimerio.basicres.weigst.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class UpdateDialog {
    private Dialog mDialog;
    private View mDialogContentView;
    TextView mTvMessage;
    private String msg;
    private Context context;
    public UpdateDialog(Context context) {
        this.context = context;
    }
    /**
     * Requires showPopupWindow to have run first, because mTvMessage is only assigned there.
     */
    public void TvsetText(String msg){
        mTvMessage.setText(msg);
    }



    public void showPopupWindow() {

        if (context==null)return;
        // Each call builds a new Dialog and view, replacing the previous references.
        mDialog = new Dialog(context, R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
        mTvMessage = mDialogContentView.findViewById(R.id.tv_dialog_message);
        mDialog.setContentView(mDialogContentView);
        mDialog.show();

    }

    public void popwindowdiss(){
        // Does nothing before the first showPopupWindow, because mDialog is still null.
        if (mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    public boolean isShow(){
        return mDialog!=null&&mDialog.isShowing();
    }
}
