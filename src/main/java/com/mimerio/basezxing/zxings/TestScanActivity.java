/*
 * Runs a camera QR scanner and acts on each decoded text. The camera previews and spots codes from
 * onStart until onStop, and the scanner view is destroyed with the activity. On each decode,
 * spotting restarts and the text goes into the title. Quick repeats are dropped by a throttle
 * check. A PC-login code is split into a token and an optional ip, which are forwarded to the
 * common host screen to open the PC login page. Any other text only shows a toast.
 */
package com.mimerio.basezxing.zxings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.basezxing.presenter.ZxingSeconPresenter;
import com.mimerio.basiclib.view.BaseActivity;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
import com.mimerio.hscp.R;

import java.util.regex.Pattern;

public class TestScanActivity extends BaseActivity implements QRCodeView.Delegate ,ICommIView {
    private static final String TAG = "TestScanActivity";

    private ZXingView mZXingView;

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private String course_id;
    private String name;
    private String token;

    AppCompatActivity mAct;

    Button button;
    TextView text22;

    private String default_major_url;

    private boolean isSigin = false;

    String item_id = "";
    String fid = "";
    String resource = "";
    String mobile_url = "";

    String key = "";
    String title = "";
    String path = "";

    ZxingSeconPresenter presenter;


    String loginQR = "login=";  // 扫码登录的url --   二维码返回的数据结构  id=&ip


    /**
     * 考勤
     */
    private String task_id = "";  //考勤二维码数据中的id
    private String task_ip = "";  //考勤二维码数据中的ip
    private String code = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void presenterInit() {
        presenter = new ZxingSeconPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        findView();
    }
    
    /**
     * mZXingView is assigned only here, yet onStart, onStop, onDestroy and the scan callbacks all
     * use it.
     */
    private void findView() {
        setContentView(R.layout.activity_test_scan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mAct = this;
        mZXingView = findViewById(R.id.zxingviewssss);
        mZXingView.setDelegate(this);
        button = findViewById(R.id.sacn_image);
        text22 = findViewById(R.id.text22);
        Intent intent = getIntent();
        // isSigin defaults to false when the launching intent lacks the extra.
        isSigin = intent.getBooleanExtra("isSigin", false);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting resumes at once, so the scanner keeps decoding after every result, including
        // the empty and rejected ones below.
        mZXingView.startSpot(); // 开始识别
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);

        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShort("未能识别二维码，请换一张二维码");
            return;
        }

        //防快速点击
        if (onMoreClick(text22)) {
            return;
        }

        // Only text containing type=qrType.login is acted on; anything else gets the retry toast.
        if (result.contains("type=qrType.login")) {
            if (!TextUtils.isEmpty(result)) {
                LogUtils.i("》》》》》》》》》》》》》》》》》》扫码111");
                // Text ending in &id= carries no token, so nothing happens besides logging.
                if (!result.endsWith("&id=")) {
                    LogUtils.i("》》》》》》》》》》》》》》》》》》扫码222");
                    // For example, "prefix&id=tok&id=host" splits into three parts: the token is
                    // tok and the ip is host. With a single &id= there are two parts, so the ip
                    // stays null.
                    String[] ids = result.split("&id=");
                    String tokenQr = ids[1];
                    // A code without the PC's ip sends an empty one.
                    String ip = ids.length > 2 ? ids[2] : null;

                    LogUtils.i("扫码出来的数据-----" + " tokenQR length：" + tokenQr.length());
                    LogUtils.i("扫码出来的数据-----" + " ip：" + ip);

                    LogUtils.i("》》》》》》》》》》》》》》》》》》扫码333");
                    // CommAct gets the route /app_login/LoginPCFM in Constants.key1, plus the
                    // token and ip extras. This scanner then finishes, so back navigation skips
                    // it.
                    Intent intent = new Intent(mAct, CommAct.class);
                    intent.putExtra(Constants.key1, "/app_login/LoginPCFM");
                    intent.putExtra("tokentqr", tokenQr);
                    intent.putExtra("pcip", ip);
                    startActivity(intent);
                    finish();
                }
                LogUtils.i("》》》》》》》》》》》》》》》》》》扫码555");
            }
        } else  {
            ToastUtils.showShort("未能识别二维码，请换一张二维码");
        }


    }

    private void vibrate() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When it is dark, the low-light hint is added once. When light returns, the hint and
        // anything after it are cut off. The contains checks stop repeated callbacks from stacking
        // the hint or cutting the text twice.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from another activity shows the scan box again and restarts spotting.
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    private void analysis(String result) {
        // The current user's name and token are stored in fields before the result is checked.
        name = User.getInstance().getName();
        token = User.getInstance().getToken();

        LogUtils.i("扫码出来的数据-----：" + result);

        if (result.contains("&bind")) {
            return;
        }
        // 签到连接
        if (result.contains("sign?arrage_uuid=")) {
            return;
        }
    }


    /**
     * 判断是否全是数字
     */
    public boolean isAllNumer(String string) {
        //false就是不全是数字
        //true就是全是数字
        Pattern pattern = Pattern.compile("[0-9]*");
        // Because the pattern allows zero digits, an empty string also counts as all digits.
        return pattern.matcher(string).matches();
    }

    /**
     * 签到页面
     */
    private void SweepCodeSiginAct(String result) {
    }


    @Override
    protected int getLayoutResId() {
        // This is the same layout that findView also sets directly with setContentView.
        return R.layout.activity_test_scan;
    }

    @Override
    public void showDate(final Object t, final String... params) {
    }

}
