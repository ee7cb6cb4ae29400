/*
 * Confirms a PC-side login after a QR scan. The confirm button calls LoginPresenter.loginPC with
 * the QR token and the PC address from the hosting Activity's Intent, the current user's uid and
 * school id, this device's IPv4 address and the stored location. The presenter answers through
 * showDate with tag "0": code "200" shows a success toast and closes the page, and any other code
 * toasts the server message. Cancel closes the page without sending anything.
 */
package com.mimerio.app_login.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.app_login.presenter.LoginPresenter;
import com.mimerio.basiclib.utls.IPUtils;
import com.mimerio.basiclib.view.BaseFragment;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basicres.model.CommModel;
import com.mimerio.basicres.utils.User;
import com.mimerio.hscp.R;

/**
 * 扫码后确认在电脑端登录
 */
@Route(path = "/app_login/LoginPCFM")
public class LoginPCFM extends BaseFragment<LoginPresenter> implements ICommIView {

    public static LoginPCFM newInstance() {
        return new LoginPCFM();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_pc_fm;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view, which is how loginPC results come back to
        // showDate.
        presenter = new LoginPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        view.findViewById(R.id.btn_login_pc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClick(v)) {
                    return;
                }
                // The extras come from the hosting Activity's Intent, not from fragment arguments;
                // a missing extra reaches loginPC as null.
                Intent intent = getActivity().getIntent();
                // checkIpv4 gives an empty string when no non-loopback IPv4 address is found; the
                // coordinates are read from SPUtils under the keys locationLatitude and
                // locationLongitude.
                presenter.loginPC(intent.getStringExtra("tokentqr"), User.getInstance().getUid(),
                        intent.getStringExtra("pcip"), IPUtils.checkIpv4(), User.getInstance().getSchoolId(),
                        SPUtils.getInstance().getString("locationLatitude"),
                        SPUtils.getInstance().getString("locationLongitude"));
            }
        });
        view.findViewById(R.id.btn_cancel_pc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void startLoad() {
    }

    @Override
    public void showDate(Object date, String... methodClassName) {
        // Only tag "0" is handled and other tags are ignored; the cast expects the presenter to
        // send a CommModel with this tag.
        if ("0".equals(methodClassName[0])) {
            CommModel model = (CommModel) date;
            // Success is the string code "200"; on any other code the page stays open so the user
            // can try again.
            if ("200".equals(model.getCode())) {
                ToastUtils.showShort("电脑端登录成功");
                finish();
            } else {
                ToastUtils.showShort(model.getMsg());
            }
        }
    }
}
