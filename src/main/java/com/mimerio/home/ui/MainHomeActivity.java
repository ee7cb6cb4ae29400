/*
 * Shows a home screen that lists user entries fetched through HomePresenter. Tapping an entry
 * saves that entry's id, hashed password and school id to SPUtils and then opens the scan screen.
 * initView and initfView call the presenter, so presenterInit must run first; results come back
 * through showDate, where the first tag picks the branch. Location and camera access are each
 * gated by a PowerDialog that ends the process if declined. The static mAct holds the current
 * instance; initBar sets it and onDestroy clears it.
 */
package com.mimerio.home.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.basezxing.zxings.TestScanActivity;
import com.mimerio.basiclib.adapter.BaseRecyclerAdapter;
import com.mimerio.basiclib.adapter.SmartViewHolder;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.utls.IPUtils;
import com.mimerio.basiclib.view.ICommIView;
import com.mimerio.basiclib.view.MainBaseActivity;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basicres.utils.User;
import com.mimerio.basicres.weigst.dialog.PowerDialog;
import com.mimerio.basicres.weigst.dialog.QuitCourseDialog;
import com.mimerio.basicres.weigst.listener.AppBarStateChangeListener;
import com.mimerio.basicres.weigst.pic.ImagePicker;
import com.mimerio.home.module.HomeData;
import com.mimerio.home.module.VerifyData;
import com.mimerio.home.presenter.HomePresenter;
import com.mimerio.hscp.R;
import com.mimerio.utls.GPSUtils;
import com.mimerio.utls.GlideImageLoader;
import com.mimerio.weight.ScanAnimationView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.ml.scan.HmsScan;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * Implements ICommIView so the presenter can hand fetched or verified data back through showDate.
 */
public class MainHomeActivity extends MainBaseActivity implements ICommIView {
    private long start;
    /**
     * Serves as the context for permission checks, dialogs, intents and image loading, including
     * inside the list adapter, so those callers need this field to point at a live activity.
     */
    public static AppCompatActivity mAct;
    String userId, schoolId, status;
    private PowerDialog powerDialog;
    private HomePresenter presenter;
    private TextView no_updata_tv;
    private ScanAnimationView scananimation;
    /**
     * Holds the last result delivered under the "v200" tag.
     */
    VerifyData verifyData;
    public List<String> images = new ArrayList<>();
    private SwipeRefreshLayout swipe_refresh_layout_note;

    double time = 0.0;
    private RecyclerView recyclerView_main, home_h_recyclerview;
    private BaseRecyclerAdapter<HomeData.DataBean> mainAdapter;
    /**
     * Backing list for the adapter; item clicks read entries from it by position, so it must match
     * what the adapter shows.
     */
    private List<HomeData.DataBean> mainListDate = new ArrayList<>();
    String locationLongitude, locationLatitude;//经度 纬度
    private Banner banner;
    private PowerDialog locationPowerDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_act_layout;
    }

    @Override
    protected void presenterInit() {
        // The activity is passed both as context and as the ICommIView that receives results.
        presenter = new HomePresenter(this, this);
        presenter.init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("NewApi")
    @Override
    public void initView() {
        //保持不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A builder with no detections set produces a policy that checks nothing, and it replaces
        // any VM policy set earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        // initBar sets mAct, which list setup and every later callback rely on, so it runs before
        // initfView.
        initBar();
        initfView();
        LogUtils.i(">>>ipipip" + IPUtils.checkIpv4());
        // Registers an RxBus listener whose callback is empty, so received events are ignored
        // here.
        presenter.initRxBus(new BasePresenter.CallBack() {
            @Override
            public void rxBusListener(RxEvent rxEvent) {
            }
        });

        LogUtils.i("GPS >>>>>>>>>>>>>>>>>888888:" + (ContextCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED));
        // Only coarse location is checked; if missing, the prompt dialog appears, but the province
        // lookup below still runs either way.
        if (ContextCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            setLocationPowerDialog();
        }
        GPSUtils.getInstance().getProvince(this);

    }


    private void initfView() {
        no_updata_tv = findViewById(R.id.no_updata_tv);
        swipe_refresh_layout_note = findViewById(R.id.swipe_refresh_layout_note);
        swipe_refresh_layout_note.setColorSchemeColors(getResources().getColor(R.color.cFE8000));
        swipe_refresh_layout_note.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.main_bg));
        swipe_refresh_layout_note.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onToRefresh();
            }
        });
        // The inherited status view is shared with the presenter so both can switch between
        // loading and content states.
        multipleStatusView = findViewById(R.id.msv_user_login);
        presenter.setMultipleStatusView(multipleStatusView);
        initBanner();
        MainRecyclerViewInit();
        //退出登录
        findViewById(R.id.log_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming this dialog shows the loading state and calls presenter.outLog.
                ShowDialog("确定退出登录？", 0);
            }
        });
        // Shows the loading state and starts the first list fetch.
        initRefresh();
        String appVersionName = AppUtils.getAppVersionName();
        String schoolName = User.getInstance().getSchoolName();
        // Footer text joins the school name and the app version, e.g. a version "1.2" gives "...
        // V1.2".
        no_updata_tv.setText(schoolName +"      V"+appVersionName);
    }


    Toolbar toolbar;
    AppBarLayout layoutAppbar;
    CollapsingToolbarLayout institutionDetailCtl;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initBar() {
        mAct = this;
        toolbar = findViewById(R.id.toolbar_main);
        layoutAppbar = findViewById(R.id.appbar_main);
        institutionDetailCtl = findViewById(R.id.ctl_top_main);
        institutionDetailCtl.setTitle("");
        toolbar.setTitle("");
        // The title is set only when the bar is fully collapsed; the expanded and in-between
        // states both clear it.
        layoutAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    institutionDetailCtl.setTitle("");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    institutionDetailCtl.setTitle("大赛模拟系统");
                } else {
                    //中间状态
                    institutionDetailCtl.setTitle("");
                }
            }
        });
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called with a toolbar, so getSupportActionBar returns that
        // bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    }

    /**
     * The dialog is created once and reused, but a new callback is attached on every show:
     * confirming requests permissions and cancelling ends the process with System.exit(0).
     */
    private void setLocationPowerDialog() {
        if (locationPowerDialog == null) {
            locationPowerDialog = new PowerDialog(mAct);
        }
        locationPowerDialog.putInfo("为了正常使用，请您允许定位权限。").show().callBack(new PowerDialog.CallBack() {
            @Override
            public void callOnclick() {
                requestPermission();
            }

            @Override
            public void callOnClean() {
                System.exit(0);
            }
        });
    }


    /**
     * banner资料
     */
    private void initBanner() {
        // Clearing first keeps the list at one entry if this runs again.
        images.clear();
        images.add("http://");
        banner = findViewById(R.id.scrolling_header_main);
        //设置banner样式
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(0);
        //设置图片加载器

        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showDate(Object data, String... tags) {
        // Reading tags[0] requires at least one tag; a call with none throws
        // ArrayIndexOutOfBoundsException. Tag "0" carries the list, tag "500" only stops the
        // spinner, and tag "v200" carries a VerifyData.
        if ("0".equals(tags[0])) {
            mainListDate.clear();
            // The old list is cleared, then the field is pointed at the new data with an unchecked
            // cast, and the adapter is refreshed with that same reference.
            mainListDate = (List<HomeData.DataBean>) data;
            mainAdapter.refresh(mainListDate);
            swipe_refresh_layout_note.setRefreshing(false);
        }
        if ("500".equals(tags[0])) {
            swipe_refresh_layout_note.setRefreshing(false);
        }
        if ("v200".equals(tags[0])) {
            verifyData = (VerifyData) data;
            // Only the exact string "true" opens the scan screen; any other status shows the
            // returned message as a toast.
            if ("true".equals(verifyData.getStatus())) {
                startActivity(new Intent(mAct, TestScanActivity.class));
            } else {
                ToastUtils.showShort(verifyData.getMsg());
            }
        }
    }

    public void initRefresh() {
        if (multipleStatusView != null) {
            multipleStatusView.showLoading();
        }
        onToRefresh();
    }

    public void onToRefresh() {
        // Asks the presenter for page 1 with the "passOrRejection" tag; the response arrives in
        // showDate under tag "0" or "500".
        presenter.getUserList(1, "passOrRejection");
    }


    private void getGpsInfo() {
        // Sends the current id and coordinate fields to the presenter as they stand.
        presenter.getGpsInfo(userId, schoolId, locationLongitude, locationLatitude);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        start = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance's
        // reference survives when an older one is destroyed later.
        if (mAct == this) {
            mAct = null;
        }

        // Stored coordinates are reset to empty strings when the screen goes away.
        SPUtils.getInstance().put("locationLongitude", "");
        SPUtils.getInstance().put("locationLatitude", "");

    }

    private void scanZing() {
        // Without camera access a prompt appears; with it, the scan screen opens directly.
        if (ContextCompat.checkSelfPermission(mAct, Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
            setPowerDialog();
        } else {
            startActivity(new Intent(mAct, TestScanActivity.class));
        }
    }

    /**
     * Follows the same pattern as the location prompt: one reused dialog, confirm requests the
     * camera permission, and cancel ends the process.
     */
    private void setPowerDialog() {
        if (powerDialog == null) {
            powerDialog = new PowerDialog(mAct);
        }
        powerDialog.putInfo("为了正常扫码，请您允许使用相机权限。").show().callBack(new PowerDialog.CallBack() {
            @Override
            public void callOnclick() {
                requestPermissionCamera();
            }

            @Override
            public void callOnClean() {
                System.exit(0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Request code 100 carries an HmsScan under "SCAN_RESULT"; its original value is the raw
        // decoded text passed to ScanCode.
        if (requestCode == 100) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                LogUtils.i(">>>>>>>>>>>>>>>>>>扫码" + obj.toString());
                LogUtils.i(">>>>>>>>>>>>>>>>>>扫码" + obj.getOriginalValue());
                ScanCode(obj.getOriginalValue());
            }
        }
    }


    private void ScanCode(String url) {
        // A null or empty scan value shows a toast and returns.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("未能识别二维码，请换一张二维码");
            return;
        }
    }

    /**
     * Location and phone-state permissions requested together by requestPermission.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启1" + requestCode);
        // Counts granted results and calls getVersions only when every result is granted. For
        // example, 3 results with 2 granted gives i = 2 ≠ 3, so only the denial is logged. An
        // empty result array gives 0 == 0 and still calls getVersions.
        if (requestCode == 101) {
            int i = 0;
            for (int a : grantResults) {
                if (a == PERMISSION_GRANTED) i++;
            }

            LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启2" + i);
            if (i == grantResults.length) {
                LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>>", "用户开启3");
                presenter.getVersions();
            } else {
                LogUtils.i("log>>>>>>>>>>>>>>>>>>>>>>", "用户拒绝权限4");
            }
        }
    }

    private void pushAction() {
        // Opens the notification settings page when notifications are off for this app.
        if (!isNotificationEnabled(MainHomeActivity.this)) {
            gotoSet();
        }
    }

    private boolean isNotificationEnabled(Context context) {
        // Holds the result of areNotificationsEnabled; if that call throws, the method returns
        // false, which leads pushAction to open settings.
        boolean notEnabled = false;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            notEnabled = manager.areNotificationsEnabled();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return notEnabled;
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // API 26+ passes the package through EXTRA_APP_PACKAGE. API 21–25 uses the same action
        // with "app_package" and "app_uid" extras, and older versions fall back to the app details
        // page.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK lets the settings screen start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void MainRecyclerViewInit() {
        recyclerView_main = findViewById(R.id.recyclerView_main);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mAct);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_main.setLayoutManager(linearLayoutManager);
        // The adapter starts with the current list reference; later data arrives through refresh
        // in showDate.
        mainAdapter = new BaseRecyclerAdapter<HomeData.DataBean>(this.mainListDate, R.layout.home_main_list_item) {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, @SuppressLint("RecyclerView") HomeData.DataBean model, int position) {
                holder.text(R.id.tv_username, model.getPet_name());
                ImageView photo = (ImageView) holder.getView(R.id.my_info_Imag);
                // Loads the entry's image into the item view through ImagePicker, using the static
                // activity as context and 0, 0 as the size arguments.
                ImagePicker.getInstance().displayImage(MainHomeActivity.mAct, model.getUrl_image(), photo, 0, 0);
            }
        }.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap needs coarse location first. With it granted, the province lookup runs
                // again, then the entry at the tapped position, e.g. mainListDate.get(2) for the
                // third row, has its id, SHA-256 hex of its password and school id stored, and the
                // camera check follows.
                if (ContextCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
                    setLocationPowerDialog();
                } else {
                    GPSUtils.getInstance().getProvince(mAct);
                    SPUtils.getInstance().put("zUserName", mainListDate.get(position).getId());
                    // Stores the SHA-256 hex string of the entry's password, not the password
                    // itself.
                    SPUtils.getInstance().put("zPassWrod", EncryptUtils.encryptSHA256ToString(mainListDate.get(position).getPassword()));
                    SPUtils.getInstance().put("zSchoolId", mainListDate.get(position).getSchool_id());
                    scanZing();
                }
            }
        });
        recyclerView_main.setAdapter(mainAdapter);
    }


    /**
     * 相机权限
     */
    private static final String[] PERMISSIONS_CAMERA = new String[]{Manifest.permission.CAMERA};

    private void requestPermission() {
        // constantRequest asks the library to keep re-requesting until the user decides. If every
        // permission is granted, the province lookup runs; a partial grant ends the process, and a
        // permanent denial opens the app's permission settings.
        XXPermissions.with(this)
                .constantRequest()
                .permission(PERMISSIONS)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            LogUtils.i("》》》》》》》》》》》》》》》》》》允许");
                            GPSUtils.getInstance().getProvince(mAct);
                        } else {
                            LogUtils.i("》》》》》》》》》》》》》》》》》》禁止");
                            System.exit(0);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(MainHomeActivity.this);
                        }
                    }
                });
    }

    /**
     * Created on first use and reused for later logout prompts.
     */
    QuitCourseDialog dialog;

    private void ShowDialog(String s, int type) {
        if (dialog == null) {
            dialog = new QuitCourseDialog(MainHomeActivity.mAct);
        }
        // The confirm callback is replaced on each show; confirming shows the loading state before
        // the logout request.
        dialog.putInfo(s).show().callBack(new QuitCourseDialog.CallBack() {
            @Override
            public void callOnclick() {
                if (multipleStatusView != null) {
                    multipleStatusView.showLoading();
                }
                presenter.outLog();
            }
        });
    }

    private void requestPermissionCamera() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(PERMISSIONS_CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant ends the process; when all are granted, the scan screen
                        // opens.
                        if (!isAll) {
                            System.exit(0);
                        }
                        startActivity(new Intent(mAct, TestScanActivity.class));
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // On a permanent denial, a toast asks the user to enable the camera and
                        // the app's permission settings page opens.
                        if (quick) {
                            ToastUtils.showShort("请开启相机权限！");
                            XXPermissions.gotoPermissionSettings(MainHomeActivity.this);
                        }
                    }
                });
    }
}
