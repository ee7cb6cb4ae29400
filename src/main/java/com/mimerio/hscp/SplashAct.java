/*
 * Shows a full-screen splash, seeds fixed server and search preferences, starts the push SDK and
 * then routes the user after a short countdown. A Handler message repeats once per second while
 * the static TIME counter stays above zero. At zero, goHome opens the home screen for a logged-in
 * user, or the login route through CommAct otherwise, and finishes. Two permission helpers are
 * also provided.
 */
package com.mimerio.hscp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.utls.submergentcetype.StatusBarUtil;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
import com.mimerio.home.ui.MainHomeActivity;
import com.mimerio.push.JPushUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class SplashAct extends AppCompatActivity implements ICommIView {

    private TextView mTime;
    /**
     * Seconds left on the countdown; because it is static, its value outlives this activity and is
     * not reset here.
     */
    private static int TIME = 1;
    private ImageView start_image;

    private BasePresenter presenter;
    private SplashHandle splashHandle;

    String appVersion;
    Map<String, Object> aopMap;
    List<String> aopVersions;

    /**
     * Runs the countdown on the main thread: each message with what 1 decrements TIME, then either
     * reposts itself 1000 ms later or calls goHome once TIME reaches zero.
     */
    private final class SplashHandle extends Handler {
        WeakReference<SplashAct> splashActWeakReference;

        public SplashHandle(SplashAct activity) {
            splashActWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtils.i("能不能执行进来啊");
                // With TIME starting at 1, the first message brings it to 0, so goHome runs about
                // one second after onCreate; starting at 3 would take about three seconds.
                TIME--;
                if (TIME > 0) {
                    Message message = obtainMessage(1);
                    sendMessageDelayed(message, 1000);
                } else {
                    LogUtils.i("执行到进入了吗LLL");
                    goHome();

                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 28, lets the layout extend into a display cutout on the short edges so the
        // splash can draw under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Hides both the navigation bar and the status bar for the splash.
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(option);

        setContentView(R.layout.act_splash);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏全透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        /** 设置 FitsSystemWindows */
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);


        start_image = findViewById(R.id.start_image);

        presenter = new BasePresenter<>(this, this);
        presenter.init();

        // Every launch overwrites these keys with fixed defaults, so values stored earlier under
        // the same keys do not survive passing through this screen.
        SPUtils.getInstance().put("seachhome_school_id","0");
        SPUtils.getInstance().put("seachhome_bbs_id","");
        SPUtils.getInstance().put("seachhome_schoolname","https://portal.example");
        SPUtils.getInstance().put("seachhome_domain_name","https://portal.example");
        SPUtils.getInstance().put("seachhome_domain_name_updata","https://portal.example");
        SPUtils.getInstance().put("seachhome_domain_name2","https://portal.example");
        SPUtils.getInstance().put("address","203.0.113.10");
        SPUtils.getInstance().put("port","8048");
        SPUtils.getInstance().put("seachhome_id","1");


        splashHandle = new SplashHandle(this);
        // Starts the countdown; the first tick arrives after one second.
        Message obtain = splashHandle.obtainMessage(1);
        // 参数时message和执行间隔
        splashHandle.sendMessageDelayed(obtain, 1000);
        User.getInstance().openApp();
        JPushInterface.setDebugMode(true);
        // Data collection authorization is off while JPushInterface.init runs and is turned back
        // on right after it.
        JCollectionAuth.setAuth(this, false);
        JPushInterface.init(this);
        JCollectionAuth.setAuth(this, true);
        // Reads the push registration id immediately after init; it is stored only when non-empty,
        // so an id not yet assigned leaves any earlier stored token in place.
        initJPush();
    }
    private void goHome() {
        // When the splash is not the root of its task, it only closes and leaves the screens
        // beneath it in place, without checking login.
        if (isTaskRoot()) {
            if (User.getInstance().isLogin()) {
                startActivity(new Intent(this, MainHomeActivity.class));
                finish();

            } else {
                Intent commAct = new Intent(SplashAct.this, CommAct.class);
                // Passes the route path of the login screen to CommAct under Constants.key1.
                commAct.putExtra(Constants.key1, "/app_login/LoginUserFM");
                startActivity(commAct);
                finish();

            }
        } else {

            finish();
            return;
        }
    }




    /**
     * 以下是申请sd卡权限是否打开
     */
    private void requestPermission() {
        // Asks for the storage, camera and audio permissions in PERMISSIONS; isSd becomes true
        // only when all are granted. When quick is true, the settings page opens and isSd is left
        // as is; other denials set it false.
        XXPermissions.with(this)
                .constantRequest() //设置永久有效
                .permission(PERMISSIONS)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            isSd = true;
                        } else {
                            isSd = false;
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(SplashAct.this);
                        } else {
                            isSd = false;
                        }
                    }
                });

    }

    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };
    boolean isSd = false;

    /**
     * On API 23 and above it checks only the first entry, phone state, and requests both
     * permissions with request code 101 if that one is missing. It returns true whether or not a
     * request was made; below API 23 it returns false without checking.
     */
    public boolean permissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE"};
            if (permissions.length > 0) {
                if (activity.checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(permissions, 101);
                    return true;
                } else {
                    Log.i("devlog", "LoginAct 有权限了");
                    return true;
                }
            }
            return false;
        } else {
            Log.i("devlog", "LoginAct version >= 23 ");
            return false;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void showDate(Object date, String... methodClassName) {

    }

    /**
     * Every launch from this activity, including goHome's, slides in with the custom transition.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte);
    }

    /**
     * Every close, including goHome's and the non-root case, uses the reverse slide transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_in_lfte_right, R.anim.anim_out_lfte_right);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // A countdown still pending when the splash closes opens nothing.
        splashHandle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Gathers push identifiers for a single log line; only the registration id is persisted, under
     * Constants.push_token.
     */
    private void initJPush() {


        String appKey = JPushUtil.getAppKey(getApplicationContext());//极光应用Key
        String pushToken = JPushUtil.getRegistrationID(getApplicationContext());//极光推送token
        String versionName = JPushUtil.GetVersion(getApplicationContext());//版本号
        String packageName = getPackageName();//包名
        String deviceId = JPushUtil.getDeviceId(getApplicationContext());//设备id

        LogUtils.i("appKey:" + appKey +
                "，，pushToken:" + pushToken +
                "，，versionName:" + versionName +
                "，，packageName:" + packageName +
                "，，，deviceId:" + deviceId);

        if (!TextUtils.isEmpty(pushToken)) {
            SPUtils.getInstance().put(Constants.push_token, pushToken);
        }

    }

}
