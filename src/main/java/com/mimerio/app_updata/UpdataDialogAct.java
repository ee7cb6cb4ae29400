/*
 * Shows a full-screen update prompt that the back key cannot dismiss, and hands the download to
 * UpdataService. The version label, release notes, mode and APK address arrive as intent extras.
 * The update button first checks storage-write permission; if it is missing, a request goes out
 * with code 101 and onRequestPermissionsResult starts the service once every result is granted.
 * Progress comes back over the shared RxBus: "progress" events move the bar and percentage text,
 * and the screen closes once the value passes 98. When method is "1" the screen stays open showing
 * progress with the dismiss controls hidden; otherwise it closes as soon as the service starts.
 */
package com.mimerio.app_updata;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.hscp.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdataDialogAct extends Activity {
    private Context context;
    private TextView tv_title;
    private TextView tv_update_info;
    private Button btn_update;
    private LinearLayout dialog_cloes;
    /**
     * Mode flag from the intent: "1" keeps this screen open with the progress view, and any other
     * value closes it once the service starts. A missing extra leaves it null, and the equals
     * calls on it then throw NullPointerException.
     */
    String method = "";
    /**
     * Download address from the intent, passed unchanged to UpdataService under the "apkUrl"
     * extra.
     */
    String apkUrl = "";
    private TextView student_pj;
    private ProgressBar bar2;
    private FrameLayout frame_layout;
    private Button btn_background_clean;
    private View view_h_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE blocks screenshots and keeps the window content out of screen recordings and
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.updata_layout_item);
        context = this;

        String baseCodeName = getIntent().getStringExtra(Constants.key1);
        String UpdataContent = getIntent().getStringExtra(Constants.key2);
        method = getIntent().getStringExtra(Constants.key3);
        apkUrl = getIntent().getStringExtra(Constants.key4);
        tv_title = findViewById(R.id.tv_title);
        tv_update_info = findViewById(R.id.tv_update_info);
        tv_update_info.setText(UpdataContent);
        btn_update = findViewById(R.id.btn_background_update);
        btn_background_clean = findViewById(R.id.btn_background_clean);
        bar2 = findViewById(R.id.bar2);
        frame_layout = findViewById(R.id.frame_layout);
        student_pj = findViewById(R.id.student_pj);
        view_h_bg = findViewById(R.id.view_h_bg);
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goToUpdata();
            }
        });
        // The version string gets a "V" prefix, so "2.1" shows as "V2.1".
        tv_title.setText("V" + baseCodeName);

        dialog_cloes = findViewById(R.id.ll_close);
        dialog_cloes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // In mode "1" the background button and view_h_bg are hidden, so the only way forward is
        // to start the update and watch it.
        if (method.equals("1")) {
            btn_background_clean.setVisibility(View.GONE);
            view_h_bg.setVisibility(View.GONE);
        }
        // Leaves the screen while the service keeps downloading; onDestroy then drops this
        // screen's bus subscription.
        btn_background_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //后台继续下载
                finish();
            }
        });
        // Subscribes in onCreate, before the user can start the service, so progress events from
        // that download reach this screen.
        initRxBus();
    }

    @Override
    protected void onDestroy() {
        // Releases the disposables registered under this activity through addSubscription, so the
        // bus stops calling into a destroyed screen.
        if (rxBus != null) {
            rxBus.unSubscribe(this);
        }
        super.onDestroy();
    }


    /**
     * Starts the service only if write access is already held. Otherwise it only asks for access,
     * and onRequestPermissionsResult repeats the same start and mode handling once access is
     * granted.
     */
    private void goToUpdata() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions2((Activity) context);
        } else {
            Intent intent = new Intent(this, UpdataService.class);
            intent.putExtra("apkUrl", apkUrl);
            startService(intent);
            if (method.equals("1")) {
                frame_layout.setVisibility(View.VISIBLE);
                dialog_cloes.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
    }

    /**
     * On API 23 and later, requests storage write access with request code 101. Below that,
     * permissions are granted at install time, so nothing happens. The loop stops at the first
     * missing permission and requests the whole array at once.
     */
    public void permissions2(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            //检测是否有权限，如果没有权限，就需要申请
            for (String permission : PERMISSIONS_STORAGE) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {// 没有权限，申请权限。
                    activity.requestPermissions(PERMISSIONS_STORAGE, 101);// 申请权限
                    return;
                }
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Consuming the back key keeps the prompt from being dismissed that way; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initRxBus() {
        initRxBus(new BasePresenter.CallBack() {
            @Override
            public void rxBusListener(RxEvent event) {
                // Only "progress" events are acted on; the "error" and "sucess" events that
                // UpdataService also posts are ignored here.
                if (TextUtils.equals(event.getName(), "progress")) {
                    int progress = (int) event.getValue();
                    bar2.setProgress(progress);
                    student_pj.setText(progress + "%");
                    // The screen closes at 99 or 100: a progress of 98 keeps it open, and 99
                    // finishes it.
                    if (progress > 98) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Shared bus instance, set lazily by initRxBus and checked for null in onDestroy.
     */
    RxBus rxBus;

    /**
     * Subscribes action to events of eventType and files the disposable under this activity so
     * onDestroy can release it. Stream errors are only logged.
     */
    private <T> void registerRxBus(Class<T> eventType, Consumer<T> action) {
        Disposable disposable = rxBus.doSubscribe(eventType, action, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.e("UpdataDialogAct", "registerRxBus=" + throwable.toString());
            }
        });
        rxBus.addSubscription(this, disposable);
    }

    public void initRxBus(final BasePresenter.CallBack callBack) {
        // The null guard makes repeated calls subscribe only once per activity instance; a
        // callback passed on a later call is ignored.
        if (rxBus == null) {
            rxBus = RxBus.getIntanceBus();
            registerRxBus(RxEvent.class, new Consumer<RxEvent>() {
                @Override
                public void accept(@NonNull RxEvent rxEvent) throws Exception {
                    callBack.rxBusListener(rxEvent);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启1" + requestCode);
        // Counts granted results and starts the service only when the count equals
        // grantResults.length. An empty array, as on a cancelled request, gives 0 == 0 and also
        // starts it.
        if (requestCode == 101) {
            int i = 0;
            for (int r : grantResults) {
                if (PackageManager.PERMISSION_GRANTED == r) {
                    i++;
                }
            }
            LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启2" + i);
            if (i == grantResults.length) {
                Intent intent = new Intent(this, UpdataService.class);
                intent.putExtra("apkUrl", apkUrl);
                startService(intent);
                if (method.equals("1")) {
                    frame_layout.setVisibility(View.VISIBLE);
                    dialog_cloes.setVisibility(View.GONE);
                } else {
                    finish();
                }
            } else {
                // On denial nothing else happens here; tapping update again repeats the check and
                // the request.
                LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>", "用户拒绝权限4");
            }
        }
    }
}
