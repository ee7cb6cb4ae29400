/*
 * Builds a modal confirmation dialog from login_dialog_layout with an OK button, an optional
 * cancel button and a message text. A constructor inflates the layout through init1, which also
 * wires both buttons via callOnclick. A caller then registers a CallBack with callBack and opens
 * the dialog with show; both return the same instance, so the calls can be chained. Tapping OK
 * runs the callback and then closes the dialog, tapping cancel only closes it, and the back key is
 * swallowed.
 */
package com.mimerio.app_login.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimerio.hscp.R;

import java.util.List;
import java.util.Map;

public class LoginDialog {


    private Context context;
    private Dialog mDialog;
    private View mDialogContentView;
    private LinearLayout dialog_sucess;
    private LinearLayout dialog_eorre;
    private TextView dialog_tv;
    private ImageView dialog_cloes;
    private TextView dialog_ok,dialog_clean;
    private TextView content_tv;
    TextView mTvMessage;
    private String msg;
    private boolean isSucess;


    /**
     * Only stores the context: no Dialog is created and data is not read, so show and dismiss on
     * such an instance skip their calls because mDialog stays null.
     */
    public LoginDialog(Context context,List<Map<String ,Object>> data) {



        this.context = context;
    }
    private CallBack call;

    public interface CallBack {
        void callOnclick();
    }


    /**
     * The empty message keeps the layout's own text, and isshow 0 leaves the cancel button
     * visible.
     */
    public LoginDialog(Context context) {
        init1(context, "",0);
    }

    public LoginDialog(Context context, String msg,int isshow) {
        init1(context, msg,isshow);
    }

    /**
     * isshow 1 hides the cancel button; any other value, for example 0 or 2, shows it. An empty or
     * null msg leaves content_tv with the text from the layout.
     */
    private void init1(Context context, String msg,int isshow) {
        this.context = context;
        mDialog = new Dialog(this.context, R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context)
                .inflate(R.layout.login_dialog_layout, null);

          dialog_ok = mDialogContentView.findViewById(R.id.dialog_ok);
          dialog_clean = mDialogContentView.findViewById(R.id.dialog_clean);
          content_tv = mDialogContentView.findViewById(R.id.content_tv);
          if(!TextUtils.isEmpty(msg)){
              content_tv.setText(msg);
          }
          if(isshow == 1){
              dialog_clean.setVisibility(View.GONE);
          }else{
              dialog_clean.setVisibility(View.VISIBLE);
          }

        mDialog.setContentView(mDialogContentView);
        // Back is consumed on both its key-down and key-up events; every other key returns false
        // and gets the dialog's normal handling.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截返回键，对话框不随之关闭
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The listeners are attached here, before callBack can have been called. They read the
        // call field only when tapped, so a callback registered after construction still takes
        // effect.
        callOnclick();

    }

    private LoginDialog callOnclick(){
        if(dialog_ok!=null){
            dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  if(dialog_ok!=null){
                      // With no callback registered, the OK tap does nothing at all, not even
                      // closing the dialog.
                      if(call!=null){
                          call.callOnclick();
                          if(mDialog!=null){
                              mDialog.dismiss();
                          }
                      }

                  }
                }
            });
        }
        if(dialog_clean!=null){
            dialog_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dialog_clean!=null){
                        mDialog.dismiss();
                    }
                }
            });
        }
        return this;
    }
    /**
     * Replaces any earlier callback; passing null makes the OK button inert again.
     */
    public LoginDialog callBack(CallBack call){
        this.call = call;
       return this;
    }


    public LoginDialog show() {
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

    public LoginDialog putInfo(String msg,boolean isSucess){
        return this;
    }
}
