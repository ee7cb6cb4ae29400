/*
 * Looks up a scanned classroom or maintenance item. The lookup sends the id, its type and the
 * stored user token as a form POST, then reports back on the main thread through the status view
 * that BasePresenter holds. Success only switches that view back to content. Failure also shows a
 * toast and closes the result screen through its static reference. The status view is handed in
 * with setMultipleStatusView before the call, and each callback null-checks it, so no status view
 * means no view updates.
 */
package com.mimerio.basezxing.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.basezxing.api.ApiService;
import com.mimerio.basezxing.module.SweepCodeData;
import com.mimerio.basezxing.ui.ZxingSecondResultAct;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.retrofit.Retrofit0;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basicres.utils.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;

public class ZxingSeconPresenter extends BasePresenter<ICommIView> {
    private Context context;

    public ZxingSeconPresenter(Context mContext, ICommIView baseView) {
        super(mContext, baseView);
        this.context = mContext;

    }

    /**
     * 教室 维保 扫码
     */
    public void getRoomDeviceInfo(String id, String type) {

        // The token, id and type all go into the form below. OkHttp's FormBody.Builder rejects
        // null values, so a missing one fails before any request is made.
        String token = User.getInstance().getToken();
        User.getInstance().getUid();
        // Only whether a token exists is logged, never its value.
        LogUtils.i("getRoomDeviceInfo token present:" + (token != null && !token.isEmpty()));
        LogUtils.i("getRoomDeviceInfo id:" + id);
        LogUtils.i("getRoomDeviceInfo  type:" + type);


        FormBody body = new FormBody.Builder()
                .add("token", token)
                .add("id", id)
                .add("type", type)
                .build();


        // The request runs on an io thread and both callbacks run on the main thread, which the
        // view, toast and finish calls need.
        Retrofit0.getRetrofit().create(ApiService.class).getRoomDeviceInfo(body)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 观察者
                .subscribe(new Consumer<SweepCodeData>() {
                    @Override
                    public void accept(SweepCodeData sub) {
                        if (multipleStatusView != null) multipleStatusView.showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // ZxingSecondResultAct.mAct is static and cleared in that screen's
                        // onDestroy, so the null check skips finishing once the screen is gone.
                        if (multipleStatusView != null) multipleStatusView.showContent();
                        ToastUtils.showShort("服务器或网络异常，请稍后尝试");
                        if (ZxingSecondResultAct.mAct != null) {
                            ZxingSecondResultAct.mAct.finish();
                        }
                        Log.i("wzk", "LoginAct login2 " + throwable.toString());
                    }
                });

    }

}
