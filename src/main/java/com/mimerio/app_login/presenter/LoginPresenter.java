/*
 * Runs the login screen's network work: credentials, QR sign-in data and version checks go out
 * through ApiService on an IO thread, and results come back on the main thread. Login replies flow
 * into saveUser, which stores the account in User, tells the view through showDate tags and opens
 * MainHomeActivity on success. The view, mContent and the loading layout multipleStatusView come
 * from BasePresenter, and multipleStatusView is null-checked before every use here. The version
 * check compares the installed version code with the server's and opens the update screen when the
 * server's is higher.
 */
package com.mimerio.app_login.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.app_login.api.ApiService;
import com.mimerio.app_login.module.LoginData;
import com.mimerio.app_login.ui.LoginUserFM;
import com.mimerio.app_login.ui.weight.LoginDialog;
import com.mimerio.app_updata.UpdataDialogAct;
import com.mimerio.app_updata.module.VersionData;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.retrofit.Retrofit0;
import com.mimerio.basiclib.retrofit.Retrofit3;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basicres.model.CommModel;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
import com.mimerio.basicres.utils.commconstants.Constants_Rxbus;
import com.mimerio.basicres.utils.commconstants.Constants_User;
import com.mimerio.home.ui.MainHomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<ICommIView> {
    private static final String TAG = "LoginPresenter";
    /**
     * Holds the same object as the constructor's mContent; saveUser uses it to start
     * MainHomeActivity.
     */
    public Context context;
    /**
     * Created on first use by showLoginDialog and reused afterwards, so the message and mode given
     * at first creation stay fixed.
     */
    LoginDialog loginDialog;

    public static String GETSMSBY_CHANGEPHONENUMBER = "sendMsgBusinessType.changePhonenumber";//更换绑定
    public static String GETSMSBY_RECPRVERPASSWORD = "sendMsgBusinessType.recoverPassword";//忘记密码
    public static String GETSMSBY_REGISTER = "sendMsgBusinessType.register";//注册
    public static String GETSMSBY_SINGIN = "sendMsgBusinessType.singin";//登录


    /**
     * Passed by userlogin to saveUser as its type argument.
     */
    public static String LOGIN_TYPE = "loginuser";
    public static int back1 = 1;

    public LoginPresenter(Context mContent, ICommIView iView) {
        super(mContent, iView);
        this.context = mContent;
    }


    /**
     * Asks whether to take over an account already signed in on another device; confirming shows
     * the loading view and repeats userlogin with the same phone and password.
     */
    private void showLoginDialog(final String tel, final String pass) {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(mContent, "该账号已在其他设备登录，是否继续登录？", 0);
        }
        loginDialog.show().callBack(new LoginDialog.CallBack() {
            @Override
            public void callOnclick() {
                if (multipleStatusView != null)
                    multipleStatusView.showLoading();
                userlogin(tel, pass);
            }
        });
    }

    /**
     * 登录
     */
    public void userlogin(final String tel, final String pass) {

        String pushToken = SPUtils.getInstance().getString(Constants.push_token);
        String device_id = SPUtils.getInstance().getString(Constants.device_id);
        if (TextUtils.isEmpty(pushToken))
            SPUtils.getInstance().put(Constants.push_token, pushToken);
        if (TextUtils.isEmpty(device_id))
            SPUtils.getInstance().put(Constants.device_id, device_id);
        // OkHttp's FormBody.Builder throws on a null value, so tel and pass must be non-null when
        // this runs.
        RequestBody body = new FormBody.Builder()
                .add("username", tel)
                .add("password", pass)
                .add("deviceType", "Android")
                .build();

        Log.i(TAG, "userlogin tel = " + tel);
        // The request runs on the IO scheduler and both consumers run on the main thread, so
        // saveUser and error can touch views directly.
        Retrofit0.getRetrofit().create(ApiService.class).userlogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginData>() {
                    @Override
                    public void accept(LoginData data) {
                        saveUser(data, tel, pass, LOGIN_TYPE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        error(throwable.toString());
                        Log.i(TAG, "LoginAct login2 " + throwable.toString());
                    }
                });
    }

    /**
     * Resolves a login reply by its code. It first shows the content view and sends tag "100",
     * then branches. "200" with a non-null id stores the account, sends "login", starts
     * MainHomeActivity and finishes LoginUserFM.mAct if it is set. "400" only toasts the server
     * message. Any other code sends the message with tag "404" and toasts it.
     */
    private void saveUser(LoginData data, final String tel, final String pass, String type) {
        if (multipleStatusView != null)
            multipleStatusView.showContent();
        iView.showDate("", "100");
        Log.i(TAG, "LoginAct saveUser,,getCode = " + data.getCode() + ",," + "getReason" + data.getData());
        if ("200".equals(data.getCode()) && data.getData().getId() != null) {
            // The reply's id fills several User slots at once, and the typed phone and password
            // are stored alongside the server data.
            User.getInstance().setUser(data.getData().getId(), data.getData().getUsername(), data.getData().getId(), data.getData().getPet_name(),
                    data.getData().getSchool_id(),"", data.getData().getSchool_id(), data.getData().getMobilephone(),
                    data.getData().getId(), tel, pass, data.getData().getId(), 0, data.getData().getSchool_name());
            iView.showDate("", "login");
            context.startActivity(new Intent(context, MainHomeActivity.class));
            // mAct is a static activity handle on LoginUserFM; finishing it takes the login screen
            // off the back stack once the home screen starts.
            if (LoginUserFM.mAct != null) {
                LoginUserFM.mAct.finish();
            }
        } else if ("400".equals(data.getCode())) {
            Log.i(TAG, "LoginAct login2 code = 400 -->" + data.getMsg());
            ToastUtils.showShort(data.getMsg());
        } else {
            iView.showDate(data.getMsg(), "404");
            ToastUtils.showShort(data.getMsg());
        }
    }

    /**
     * 发送登录信息
     */
    private void postRxBus() {
        // Broadcasts Register_Repeat on the shared RxBus to any subscribers.
        RxBus.getIntanceBus().post(new RxEvent(Constants_Rxbus.Register_Repeat));
    }

    /**
     * scan / login
     */
    public void loginPC(String tokenQR, String userId, String pcIp, String appIp, String school_id, String latitude, String longitude) {
        LogUtils.i("  getGpsInfo [/login/mobile-sign] >>>>" + "tokenQR" + tokenQR);
        LogUtils.i("  getGpsInfo [/login/mobile-sign] >>>>" + "userId" + userId);
        LogUtils.i("  getGpsInfo [/login/mobile-sign] >>>>" + "pcIp" + pcIp);
        LogUtils.i("  getGpsInfo [/login/mobile-sign] >>>>" + "appIp" + appIp);
        LogUtils.i("  getGpsInfo [/login/mobile-sign] >>>>" + "school_id" + school_id);
        LogUtils.i("  getGpsInfo [/login/mobile-sign] >>>>" + "latitude" + latitude);
        LogUtils.i("  getGpsInfo [/login/mobile-sign] >>>>" + "longitude" + longitude);
        RequestBody body = new FormBody.Builder()
                .add("token", tokenQR)
                .add("uid", userId)
                .add("ip", appIp)
                .add("ipTwo", pcIp == null ? "" : pcIp)
                .add("school_id", school_id)
                .add("latitude", latitude)
                .add("longitude", longitude)
                .build();
        Retrofit0.getRetrofit().create(ApiService.class).loginPC(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommModel>() {
                    @Override
                    public void accept(CommModel data) {
                        LogUtils.i("getCourseList getCode " + data.getCode());
                        if (multipleStatusView != null)
                            multipleStatusView.showContent();
                        iView.showDate(data, "0");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.i("CourseListPresenter getCourseStatus error = " + throwable.toString());
                        // The content view is restored before the generic network-error toast, so
                        // the loading view does not stay on screen after a failure.
                        if (multipleStatusView != null)
                            multipleStatusView.showContent();
                        ToastUtils.showShort("服务器或网络异常，请稍后尝试！");
                    }
                });
    }

    /**
     * Returns true on API 23 and above, whether or not READ_PHONE_STATE is already granted, and
     * false below 23, where runtime permission checks do not apply. If the permission is missing,
     * it is requested with code 101, and the outcome arrives later in the activity's
     * onRequestPermissionsResult.
     */
    public boolean permissionss(AppCompatActivity app) {
        boolean readPhone = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{android.Manifest.permission.READ_PHONE_STATE};
            if (permissions.length > 0) {
                // 检查权限
                final int readPhonePermission = app.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                if (readPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    app.requestPermissions(permissions, 101);
                    readPhone = true;
                } else {
                    Log.i(TAG, "LoginAct 有权限了");
                    readPhone = true;
                }
            }
        } else {
            Log.i(TAG, "LoginAct version >= 23 ");
        }
        return readPhone;
    }

    private void SMSSucessLogInfo() {
        String my_project_id = SPUtils.getInstance().getString(Constants_User.my_project_id);
        String old_uid = User.getInstance().getOld_id();
    }


    /**
     * 检查版本更新
     */
    public void getVersions() {
        // Reports the installed version name and compares the installed version code with the
        // server's version_code. For example, installed 12 against server "13" opens
        // UpdataDialogAct, while a server value of "12" or lower does nothing.
        String version = AppUtils.getAppVersionName();
        final int versionCode = AppUtils.getAppVersionCode();
        RequestBody body = new FormBody.Builder()
                .add("versions", version)
                .add("status", "true")
                .add("type", "get")
                .add("operation_system", "AndroidS")
                .build();
        LogUtils.i("getVersions  versions = " + version);
        // The host is fixed by the endpoint's absolute URL, whichever Retrofit instance builds the
        // service.
        Retrofit3.getRetrofit().create(ApiService.class).getVersions(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VersionData>() {
                    @Override
                    public void accept(VersionData data) {
                        LogUtils.i("getPushAddress getCourseStatus code = " + data.getCode());
                        // Codes other than "200" are ignored; version_code arrives as a string and
                        // is parsed to int before the comparison.
                        if (data.getCode().equals("200")) {
                            //检查版本更新
                            int serviceCode = Integer.parseInt(data.getData().getVersion_code());
                            LogUtils.i("getPushAddress getCourseStatus versionCode = " + versionCode);
                            LogUtils.i("getPushAddress getCourseStatus serviceCode = " + serviceCode);
                            if (versionCode < serviceCode) {//检查是否有新版本
                                Intent intent = new Intent(mContent, UpdataDialogAct.class);
                                // Extras key1 to key4 carry, in order, the client version, the
                                // update description, the update method and the APK URL for the
                                // update screen.
                                intent.putExtra(Constants.key1, data.getData().getClient_version());
                                intent.putExtra(Constants.key2, data.getData().getUpdate_desc());
                                intent.putExtra(Constants.key3, data.getData().getUpdate_method());
                                intent.putExtra(Constants.key4, data.getData().getApk_url());
                                mContent.startActivity(intent);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Version-check failures are only logged, so a failed check never stops
                        // login.
                        LogUtils.i("getPushAddress getCourseStatus error = " + throwable.toString());
                    }
                });
    }


}
