/*
 * Hosts the login fragments in one container: onCreate sets up a translucent status bar and adds
 * LoginUserFM or LoginPCFM according to the key1 Intent extra. It also relays events to fragments.
 * Back presses go to a registered FragmentBackListener when interception is on, and activity
 * results pass down through every fragment and its children. getResources resets the configuration
 * to defaults on every call.
 */
package com.mimerio.app_login.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mimerio.basiclib.AppManager;
import com.mimerio.basiclib.utls.submergentcetype.StatusBarUtil;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.hscp.R;

import java.util.List;

public class CommAct extends AppCompatActivity {
    private static final int MAX_AMOUT_EDIT_OK = 1001;
    private static final int MIN_AMOUT_EDIT_OK = 1000;
    private FragmentBackListener backListener;
    private boolean isInterception = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.login_manager);

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Any other value, or a missing extra, adds no fragment and leaves the container empty.
        String show_fm = getIntent().getStringExtra(Constants.key1);
        if ("/app_login/LoginUserFM".equals(show_fm)) {
            callFM(LoginUserFM.newInstance());
        }
        if ("/app_login/LoginPCFM".equals(show_fm)) {
            callFM(LoginPCFM.newInstance());
        }

    }

    /**
     * A null fragment is ignored; commitAllowingStateLoss lets the add go through even after the
     * activity has saved its state, though the transaction may then be lost on restore.
     */
    private void callFM(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .add(R.id.comm, fragment);
            // 提交事务
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Each call applies a fresh default Configuration to the resources, which sets fontScale back
     * to 1, so the user's system font-size setting does not resize text in this screen.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("onDestroy 执行了吗");
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With interception on and a listener set, the listener handles back and false is
            // returned without calling super, so the activity stays open.
            if (isInterception() && this.backListener != null) {
                this.backListener.onbackForward();
                return false;
            }
            // When the isOutAppLoging preference is true, back clears it and closes all activities
            // before the default back handling runs.
            if (SPUtils.getInstance().getBoolean("isOutAppLoging")) {
                //重新再登录 app 的时候 点击返回清空APP
                SPUtils.getInstance().put("isOutAppLoging", false);
                AppManager.getAppManager().finshAllActivity(); // 关闭所有Activity
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public FragmentBackListener getBackListener() {
        return backListener;
    }

    public void setBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }

    public boolean isInterception() {
        return isInterception;
    }

    /**
     * onKeyDown diverts back presses only when this flag is true and a non-null listener is set;
     * either one alone changes nothing.
     */
    public void setInterception(boolean interception) {
        isInterception = interception;
    }

    /**
     * 将Activity的返回结果分发给Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every top-level fragment gets the result, then callActivityResult walks its child
        // fragments depth first; null entries are skipped.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            Fragment fragment = fragmentManager.getFragments().get(i);
            if (fragment != null) {
                callActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 分发Result结果
     */
    private void callActivityResult(Fragment fragment, int requestCode,
                                    int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        // The recursion stops when a fragment's child manager returns null or an empty list.
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment innerFragment : fragments) {
                if (innerFragment != null) {
                    callActivityResult(innerFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启1:" + requestCode);
        //根据requestCode 进行判断是那个权限的申请，然后根据请求回调进行判断
        switch (requestCode) {
            // Only request code 0 is examined; other codes, such as the 101 used by
            // LoginPresenter.permissionss, are only logged above.
            case 0:
                int result = 0;
                for (int r : grantResults) {
                    if (r == PackageManager.PERMISSION_GRANTED) {
                        result++;
                    }
                }
                LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启2" + result);
                // All granted means the granted count equals the result count: 2 of 3 goes to the
                // denied branch, and an empty result array counts as granted because 0 equals 0.
                // Both branches only log.
                if (result == grantResults.length) {
                    //用户同意使用权限
                    LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启3");
                } else {
                    LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>", "用户拒绝权限4");
                    //用户拒绝权限
                }
                break;
        }
    }

    /**
     * onbackForward replaces the activity's default back action while interception is on.
     */
    public interface FragmentBackListener {
        void onbackForward();
    }
}
