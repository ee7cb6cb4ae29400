/*
 * Shows a loading state while the id and type passed in the launching Intent are looked up through
 * the presenter. initView reads the extras and registers this screen in the static mAct so a
 * failed lookup can close it. It then hands the status view to the presenter, shows loading and
 * starts the request. onDestroy clears mAct again, but only if it still points to this instance.
 */
package com.mimerio.basezxing.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.mimerio.basezxing.module.SweepCodeData;
import com.mimerio.basezxing.presenter.ZxingSeconPresenter;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.hscp.R;

public class ZxingSecondResultAct extends AppCompatActivity implements ICommIView {

    /**
     * Set in initView so the presenter's error callback can finish this screen; cleared when the
     * screen is destroyed.
     */
    public static AppCompatActivity mAct = null;

    public static boolean isOpen;
    Context context;

    String id;
    String type;
    SweepCodeData sweepCodeData;

    MultipleStatusView multipleStatusView;

    ZxingSeconPresenter presenter;
    @Override
    public void showDate(Object t, String... params) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_result);
        presenter = new ZxingSeconPresenter(this, this);
        presenter.init();

    }

    @Override
    protected void onDestroy() {
        // The reference is only cleared if it still points here, so that a newer instance
        // registered since then keeps its reference.
        if (mAct == this) {
            mAct = null;
        }
        super.onDestroy();
    }

    private boolean isSigin = false;

    @Override
    public void initView() {
        context = this;
        // The presenter's error callback finishes the screen through this static reference.
        mAct = this;
        // Constants.key1 carries the scanned id and Constants.key2 its type.
        id = getIntent().getStringExtra(Constants.key1);
        type = getIntent().getStringExtra(Constants.key2);

       multipleStatusView  = findViewById(R.id.msv_user_loginssssss_layout);

        LogUtils.i(">>>>>>>>>>>>>>>>>>>>>>:::::::::::::::::::::::::+"+type);

        // The status view is handed over before the request so the presenter's callbacks can
        // switch it back to content.
        presenter.setMultipleStatusView(multipleStatusView);

        if (multipleStatusView != null){
            LogUtils.i(">>>>>>>>>>>>>>>>>>>>>>:::::::::::::::::::::::::multipleStatusViewmultipleStatusView+"+multipleStatusView);
            multipleStatusView.showLoading();
        }
        // Because equals is called on type, the type extra must be present. Only "classroom" and
        // "weibao" start a request, both with the same call; any other type leaves the loading
        // view showing.
        if (type.equals("classroom")) {
            presenter.getRoomDeviceInfo(id,type);
        } else if (type.equals("weibao")) {
            presenter.getRoomDeviceInfo(id,type);
        }

    }
}
