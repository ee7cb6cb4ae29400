/*
 * Drives the home screen: it asks for runtime permissions, checks the server for a newer app
 * version, loads the user list, sends the device location for user verification, and logs the user
 * out. Each network call builds an OkHttp form body and calls ApiService through a Retrofit
 * client. The request runs on the RxJava io scheduler and the result arrives on the main thread.
 * Results reach the view through iView.showDate, and its second argument ("0", "500" or "v200")
 * tells the view which case it is handling. multipleStatusView, mContent, iView and error() are
 * inherited from BasePresenter.
 */
package com.mimerio.home.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.app_login.api.ApiService;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.app_updata.UpdataDialogAct;
import com.mimerio.app_updata.module.VersionData;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.retrofit.Retrofit0;
import com.mimerio.basiclib.retrofit.Retrofit3;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
import com.mimerio.home.module.HomeData;
import com.mimerio.home.module.VerifyData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.FormBody;

public class HomePresenter extends BasePresenter<ICommIView> {

    private Context context;

    public HomePresenter(Context context, ICommIView iView) {
        super(context, iView);
        this.context = context;
    }

    //申请权限，结果回调到onRequestPermissionsResult
    public void permissions(AppCompatActivity context) {
        // Runtime checks run only from API 23 (M) up, because checkSelfPermission and
        // requestPermissions exist only there. The loop stops at the first missing permission,
        // asks for the whole array under request code 101, and returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = new String[]
                    {   Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                    };
            for (String str : permission) {
                if (context.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(permission, 101);
                    return;
                }
            }
        }
        // This block is reached only when the camera, storage and audio group is already granted.
        // For example, on API 28 with the camera denied, only the first group is requested, and
        // fine location is asked for on a later call once that group is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String[] permission = new String[]
                    {
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };
            for (String str : permission) {
                if (context.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(permission, 101);
                    return;
                }
            }
        }

    }
    /**
     * Same pattern as permissions, with only camera and storage. It uses the same request code
     * 101, so the result callback cannot tell from the code alone which method made the request.
     */
    public void permissions2(AppCompatActivity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = new String[]
                    {   Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
            for (String str : permission) {
                if (context.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(permission, 101);
                    return;
                }
            }
        }
    }

    /**
     * Requests location using the same check-first-missing-then-request-all pattern and the same
     * code 101.
     */
    public void permissions4(AppCompatActivity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = new String[]
                    {   Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };
            for (String str : permission) {
                if (context.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(permission, 101);
                    return;
                }
            }
        }
    }

    //检查是否有新版本
    public void getVersions() {
        // The version name is sent to the server. The integer version code is kept for the local
        // comparison against the server's version_code.
        String versions = AppUtils.getAppVersionName();
        int versionCode = AppUtils.getAppVersionCode();
        FormBody formBody = new FormBody.Builder()
                .add("versions", versions)
                .add("status", "true")
                .add("type", "get")
                .add("operation_system", "AndroidS")
                .build();
        LogUtils.i("getVersions  versions = " + versions);
        Retrofit3.getRetrofit().create(ApiService.class).getVersions(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VersionData>() {
                    @Override
                    public void accept(VersionData versionData) {
                        LogUtils.i("getPushAddress getCourseStatus code = " + versionData.getCode());
                        // Only code "200" is handled, and any other code is ignored without
                        // logging beyond the line above. If version_code is not numeric, parseInt
                        // throws, and RxJava passes the exception from this consumer to the error
                        // consumer below.
                        if (versionData.getCode().equals("200")) {
                            int serviceCode = Integer.parseInt(versionData.getData().getVersion_code());
                            LogUtils.i("getPushAddress getCourseStatus versionCode = " + versionCode);
                            LogUtils.i("getPushAddress getCourseStatus serviceCode = " + serviceCode);
                            // The update is offered only when the server's code is strictly
                            // greater. For example, local 12 and server "13" opens the dialog,
                            // while server "12" does nothing.
                            if (versionCode < serviceCode) {
                                //弹出升级dialog框
                                Intent intent = new Intent(mContent, UpdataDialogAct.class);
                                // The dialog gets the client version, update description, update
                                // method and APK URL under key1 through key4.
                                intent.putExtra(Constants.key1, versionData.getData().getClient_version());
                                intent.putExtra(Constants.key2, versionData.getData().getUpdate_desc());
                                intent.putExtra(Constants.key3, versionData.getData().getUpdate_method());
                                intent.putExtra(Constants.key4, versionData.getData().getApk_url());
                                mContent.startActivity(intent);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.i("getPushAddress getCourseStatus error = " + throwable.toString());
                    }
                });
    }

    public void outLog() {
        LoginAppoutLog();
    }

    //获取用户列表
    public void getUserList(final int page, String videoTitle) {
        // The uid and school id are read from the User singleton at call time. The page value is
        // not sent to the server; it is only passed on to matching to choose how a 404 is handled.
        String user_id = User.getInstance().getUid();
        String school_id = User.getInstance().getSchoolId();
        LogUtils.i(">>>>user_id" + user_id);
        LogUtils.i(">>>>school_id" + school_id);

        FormBody formBody = new FormBody.Builder()
                .add("user_id", user_id)
                .add("school_id", school_id)
                .build();
        Retrofit0.getRetrofit().create(ApiService.class).getUserList(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeData>() {
                    @Override
                    public void accept(HomeData model) {
                        Log.i("wzk", "getUserList  " + model.getCode());
                        Log.i("wzk", "getUserList  " + model.getMsg());
                        matching(model, page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        error(throwable.toString());
                        LogUtils.i("getCourseList getCode333333  404 ");
                        // On a network or parse failure the view gets an empty list tagged "500",
                        // which separates a failed request from an empty result tagged "0".
                        iView.showDate(new ArrayList<>(), "500");
                        Log.i("wzk", "getVideCount logetVideCountgin2 " + throwable.toString());
                    }
                });
    }

    /**
     * Maps a HomeData response onto the view. Code "200" with items shows them. "200" with an
     * empty list shows the "no data" message on the status view and does not call iView. "200"
     * with null data only resets the status view. "404" on page 2 or later sends an empty list
     * with no error, so paging just stops. "404" on page 1, and any other code except "900",
     * reports "no data" and sends an empty list. A null model only resets the status view.
     */
    public void matching(final HomeData model, int page) {
        LogUtils.i("getCourseList getCode " + (model != null ? model.getCode() : null));
        LogUtils.i("getCourseList getCode22222 " + (model != null && model.getData() != null ? model.getData().size() : 0));
        // The status view is reset to content first, so any earlier loading or error state is
        // cleared before a branch below shows an error again.
        if (multipleStatusView != null) {
            multipleStatusView.showContent();
        }
        if (model != null) {
            if (model.getCode().equals("200")) {
                if (model.getData() != null) {
                    if (model.getData().size() == 0) {
                        if (multipleStatusView != null) {
                            multipleStatusView.showError("暂无数据");
                        }
                    } else {
                        LogUtils.i("getCourseList getCodetDat22222 else else ");
                        if (multipleStatusView != null) {
                            // When a status view exists, the list is delivered 200 ms later on
                            // that view's message queue, followed by showContent. Without a status
                            // view it is delivered at once.
                            multipleStatusView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iView.showDate(model.getData(), "0");
                                    multipleStatusView.showContent();
                                }
                            }, 200);
                        } else {
                            LogUtils.i("getCourseList getCode333333 " + model.getData().size());
                            iView.showDate(model.getData(), "0");
                        }
                    }
                }
            } else if (model.getCode().equals("404") && page > 1) {
                iView.showDate(new ArrayList<>(), "0");
                LogUtils.i("getCourseList getCode333333  404  page > 1");
            } else if (model.getCode().equals("900")) {
                // 900 不做处理
            } else if (model.getCode().equals("404")) {
                error("暂无数据");
                LogUtils.i("getCourseList getCode333333  404 ");
                iView.showDate(new ArrayList<>(), "0");
            } else {
                error("暂无数据");
                LogUtils.i("getCourseList getCode333333  404 ");
                iView.showDate(new ArrayList<>(), "0");
            }
        }
    }


    //[user-verify] 用户验证
    public void getGpsInfo(final String userId, String school_id, String longitude, String latitude) {
        LogUtils.i("  getGpsInfo  [user-verify] userId" + userId);
        LogUtils.i("  getGpsInfo [user-verify] >>>>locationLongitude" + longitude);
        LogUtils.i("  getGpsInfo [user-verify] >>>>locationLongitude" + latitude);
        LogUtils.i("  getGpsInfo [user-verify] >>>>locationLongitude" + latitude);
        FormBody formBody = new FormBody.Builder()
                .add("user_id", userId)
                .add("school_id", school_id)
                .add("longitude", longitude)
                .add("latitude", latitude)
                .build();
        Retrofit0.getRetrofit().create(ApiService.class).getGpsInfo(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VerifyData>() {
                    @Override
                    public void accept(VerifyData model) {
                        LogUtils.i(" getGpsInfo  [user-verify] userId" + userId);
                        if (multipleStatusView != null) {
                            multipleStatusView.showContent();
                        }
                        if (model.getCode().equals("200")) {
                            iView.showDate(model, "v200");
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        error(throwable.toString());
                        // On failure the status view is put back to content so the screen does not
                        // stay in a loading state, and a generic network error toast is shown.
                        if (multipleStatusView != null) {
                            multipleStatusView.showContent();
                        }
                        ToastUtils.showShort("服务器或者网络异常，请稍后尝试!");
                        LogUtils.i("wzk", "getGpsInfo getGpsInfo  [user-verify]" + throwable.toString());
                    }
                });
    }


    /**
     * The user singleton is cleared before the login screen starts. The isOutAppLoging preference
     * is set to true, and CommAct is opened with the login fragment route passed under key1.
     */
    public void LoginAppoutLog() {
        User.getInstance().cleanInfo();
        SPUtils.getInstance().put("isOutAppLoging", true);
        Intent intent = new Intent(mContent, CommAct.class);
        intent.putExtra(Constants.key1, "/app_login/LoginUserFM");
        mContent.startActivity(intent);
    }
}
