/*
 * Builds a single-button notice dialog from tost_dailog_layout with a message text and an OK
 * button. A constructor inflates the layout through init1, which wires the button via callOnclick.
 * A caller registers a CallBack with callBack and opens the dialog with show; both return the same
 * instance for chaining. Unlike LoginDialog, the OK tap closes the dialog whether or not a
 * callback is set, and the back key is left to the Dialog's default handling.
 */
package com.mimerio.app_login.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimerio.hscp.R;

import java.util.List;
import java.util.Map;

public class SiginDialog {


    private Context context;
    private Dialog mDialog;
    private View mDialogContentView;
    private LinearLayout dialog_sucess;
    private LinearLayout dialog_eorre;
    private TextView dialog_tv;
    private ImageView dialog_cloes;
    private TextView dialog_ok;
    private TextView content_tv;
    TextView mTvMessage;
    private String msg;
    private boolean isSucess;


    /**
     * Keeps only the context; mDialog stays null, so show and dismiss do nothing on this instance.
     */
    public SiginDialog(Context context,List<Map<String ,Object>> data) {



        this.context = context;
    }
    private CallBack call;

    public interface CallBack {
        void callOnclick();
    }


    /**
     * An empty message leaves the text that the layout itself puts in content_tv.
     */
    public SiginDialog(Context context) {
        init1(context, "");
    }

    public SiginDialog(Context context, String msg) {
        init1(context, msg);
    }

    /**
     * An empty or null msg leaves the layout's own text in content_tv.
     */
    private void init1(Context context, String msg) {
        this.context = context;
        mDialog = new Dialog(this.context, R.style.dialog_loading);
        mDialogContentView = LayoutInflater.from(context)
                .inflate(R.layout.tost_dailog_layout, null);

          dialog_ok = mDialogContentView.findViewById(R.id.dialog_ok);
          content_tv = mDialogContentView.findViewById(R.id.content_tv);
          if(!TextUtils.isEmpty(msg)){
              content_tv.setText(msg);
          }

        mDialog.setContentView(mDialogContentView);

        callOnclick();

    }

    private SiginDialog callOnclick(){
        if(dialog_ok!=null){
            dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  if(dialog_ok!=null){
                      // The callback runs before dismiss, while the dialog is still showing; a
                      // null callback just skips straight to closing.
                      if(call!=null){
                          call.callOnclick();
                      }
                      mDialog.dismiss();
                  }
                }
            });
        }
        if(dialog_cloes!=null){
            dialog_cloes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dialog_cloes!=null){
                        mDialog.dismiss();
                    }
                }
            });
        }
        return this;
    }
    /**
     * The OK listener reads this field on every tap, so it can be set before or after show.
     */
    public SiginDialog callBack(CallBack call){
        this.call = call;
       return this;
    }


    public SiginDialog show() {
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

    public SiginDialog putInfo(String msg,boolean isSucess){
        return this;
    }
}
