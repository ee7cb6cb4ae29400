/*
 * Account-and-password login page. The login button sends both typed fields to
 * LoginPresenter.userlogin, and startLoad asks the presenter for versions. Results come back
 * through showDate by tag: "100" hides the soft keyboard, "login" shows a success toast and "404"
 * clears the password. The static mAct makes the hosting activity reachable from outside the
 * fragment.
 */
package com.mimerio.app_login.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.app_login.presenter.LoginPresenter;
import com.mimerio.basiclib.view.BaseFragment;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.hscp.R;

/**
 * 账号密码登录
 */
public class LoginUserFM extends BaseFragment<LoginPresenter> implements ICommIView {
    /**
     * 登录成功后由 LoginPresenter 关闭；页面销毁时清空
     */
    public static AppCompatActivity mAct;

    /**
     * Both are looked up in initView and stay null until it runs.
     */
    private EditText et_username;
    private EditText et_password;

    public static LoginUserFM newInstance() {
        return new LoginUserFM();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_user_fm;
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Overwritten on every initView, so when two such pages exist the most recent one wins.
        mAct = appCompatActivity;
        et_username = view.findViewById(R.id.et_username);
        et_password = view.findViewById(R.id.et_password);
        Button btn_login = view.findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClick(v)) {
                    return;
                }
                // Texts are sent untrimmed and may be empty; nothing is checked here.
                presenter.userlogin(et_username.getText().toString(), et_password.getText().toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared only while it still points at this page's activity, so destroying an older page
        // does not wipe a reference set by a newer one.
        if (mAct == appCompatActivity) {
            mAct = null;
        }
        super.onDestroy();
    }

    @Override
    protected void startLoad() {
        presenter.getVersions();
    }

    @Override
    public void showDate(Object date, String... methodClassName) {
        // Tags are compared as strings; an unknown tag does nothing.
        if ("100".equals(methodClassName[0])) {
            KeyboardUtils.hideSoftInput(getActivity());
        } else if ("login".equals(methodClassName[0])) {
            ToastUtils.showShort("登录成功");
        } else if ("404".equals(methodClassName[0])) {
            // Only the password is cleared, so the username stays for the next try.
            et_password.setText("");
        }
    }
}
