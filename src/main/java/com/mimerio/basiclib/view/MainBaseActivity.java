/*
 * Base activity that sets up a translucent status bar, a theme chosen from the application flag
 * and the subclass layout, then lets the subclass create its presenter. Subclasses assign
 * recyclerView, refreshLayout and multipleStatusView, then pick one init method that wires list
 * layout, refresh and load-more gestures and the status view's retry tap to a CallBack. Static
 * helpers request runtime permissions for camera, audio and storage on Android 6.0 and later.
 * getResources resets the configuration to defaults on every call, and each touch-down hides the
 * soft keyboard.
 */
package com.mimerio.basiclib.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mimerio.basiclib.AppManager;
import com.mimerio.basiclib.BaseApp;
import com.mimerio.basiclib.R;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.utls.submergentcetype.StatusBarUtil;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.mimerio.basiclib.weigst.view.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class MainBaseActivity<T extends BasePresenter> extends RxAppCompatActivity {


    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected MultipleStatusView multipleStatusView;
    /**
     * Read by setTheme; while it is null the theme is left unchanged.
     */
    protected BaseApp baseApp;

    /**
     * 不需要加载的
     */
    public interface CallBackNoShowLoading {
        public void getLoadMore();

        public void getRefresh();

    }

    protected long startTime;
    protected long endTime;


    //上次点击时间
    private long lastTime;

    /**
     * 设置延迟时间，1s
     */
    private long delay = 1000;

    /**
     * Activity 创建的时候 执行
     */
    protected abstract void presenterInit();


    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the shared AppManager before any layout work.
        AppManager.getAppManager().addActivity(this);
        //状态栏透明和间距处理
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // When setStatusBarDarkTheme reports failure, a fixed status bar colour is set instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);


        // Must run before setContentView, because a theme applied after inflation does not restyle
        // views already created.
        setTheme();

        setContentView(getLayoutResId());

        // Called last so the subclass code here can find the views inflated by setContentView.
        presenterInit();
    }


    /**
     * Same as the fragment version but switches to content after 2 s instead of 3 s.
     */
    public void loading() {
        if (multipleStatusView == null)
            return;

        multipleStatusView.showLoading();
        multipleStatusView.postDelayed(new Runnable() {
            @Override
            public void run() {
                multipleStatusView.showContent();
            }
        }, 2000);

    }


    public Intent getStartActivityIntent(String mActivity) {
        Intent in = new Intent();
        // The class name must be fully qualified and belong to this app's package, which
        // setClassName takes from this activity.
        in.setClassName(this, mActivity);
        return in;
    }


    private void setTheme() {
        if (baseApp == null) return;
        Log.i("wzk", " BaseActivity       " + baseApp.getFlag());
        // Flag 0, 1 and 2 select the three styles below; any other value keeps the current theme.
        switch (baseApp.getFlag()) {
            case 0:
                setTheme(R.style.BaseAppThemLight);
                break;
            case 1:
                setTheme(R.style.BaseAppThemNight);
                break;
            case 2:
                setTheme(R.style.BaseAppThemYellow);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimension by name; if it is absent the id is
        // 0 and the method returns 0 pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;

        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }


    /**
     * Takes a View so it can be bound directly as an onClick handler in a layout; behaves like the
     * back key.
     */
    public void baseGoBack(View view) {
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    //禁止上拉加载
    protected void initWebview(BaseActivity.CallBack callBack) {
        // refreshLayout must already be assigned, as it is used here without a null check; the
        // later setup does not re-enable load-more.
        refreshLayout.setEnableLoadMore(false);
        initRecyclerView(null, 0, callBack);
    }

    //分割线 不能上拉下拉
    protected void initNotReshAndLoadMoreview(BaseActivity.CallBack callBack) {
        // Both gestures are disabled, though the listeners are still registered in case they are
        // turned back on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        initRecyclerView(null, 0, callBack);
    }

    //两列网格
    protected void initRecyclerView(int size, final BaseActivity.CallBack callBack) {
        // Runs the divider list setup first, then swaps its linear manager for a two-column grid;
        // the divider decoration stays, and recyclerView must be non-null.
        initWebview(callBack);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * //下拉刷新
     */
    protected void initRecyclerView(BaseActivity.CallBack callBack) {
        initRecyclerView(null, 0, callBack);
    }

    /**
     * Hooks the list setup calls: load more, pull-to-refresh, and retry from the error state.
     */
    public interface CallBack {
        /**
         * 加载更多
         */
        public void getLoadMore();

        /**
         * 刷新
         */
        public void getRefresh();

        /**
         * 刷新网络异常
         */
        public void getShowLoading();
    }


    //分割线
    protected void initRecyclerView(AppCompatActivity appCompatActivity, int size, final BaseActivity.CallBack callBack) {
        if (recyclerView != null) {
            // Uses this activity as the context for the manager, divider and header and footer.
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Each call adds another divider, so repeating setup on one list doubles them.
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            refreshLayout.setEnableAutoLoadMore(true);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Both gestures wait 200 ms and then call the callback on the main thread;
                    // callBack is used with no null check here, so it must be non-null.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getRefresh();
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                    }, 200);

                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getLoadMore();
                            // The footer is closed right after getLoadMore returns, so data loaded
                            // asynchronously may arrive after it has closed.
                            refreshLayout.finishLoadMore();
                        }
                    }, 200);

                }
            });

        }
        try {
            if (multipleStatusView != null) {
                multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the fragment version, the loading state is shown at once and only
                        // the callback waits 200 ms.
                        multipleStatusView.showLoading();
                        multipleStatusView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callBack.getShowLoading();
                            }
                        }, 200);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //无分割线
    protected void initNotDividerRecyclerView(AppCompatActivity appCompatActivity, int size, final BaseActivity.CallBack callBack) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            refreshLayout.setEnableAutoLoadMore(true);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getRefresh();
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                    }, 200);

                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getLoadMore();
                            refreshLayout.finishLoadMore();
                        }
                    }, 200);

                }
            });

        }
        try {
            if (multipleStatusView != null) {
                multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        multipleStatusView.showLoading();
                        multipleStatusView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callBack.getShowLoading();
                            }
                        }, 200);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Resources getResources() {
        // Each call builds a default configuration and, on Android 5.0 and later, applies it to
        // the resources, so settings such as font scale return to their defaults instead of
        // following the system; failures are ignored and the resources are returned anyway.
        Resources resources = super.getResources();
        try {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } catch (Exception e) {
        }

        return resources;
    }

    /**
     * 发送String 消息
     *
     * @param msg
     */
    protected void postRxBus(String msg) {

        // Wraps the text in an RxEvent and posts it on the shared bus instance.
        RxBus.getIntanceBus().post(new RxEvent(msg));
    }

    public boolean onMoreClick(View v) {
        // A null view returns false without touching lastTime, so it neither counts as a fast
        // click nor delays the next one.
        if (v == null) return false;
        //两次点击按钮之间的点击间隔不能少于1000毫秒
        boolean isFastClick = (System.currentTimeMillis() - lastTime) < delay;
        // lastTime is updated even on a rejected click, so taps 600 ms apart keep being rejected
        // until a gap of 1000 ms occurs.
        lastTime = System.currentTimeMillis();

        return isFastClick;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard for this activity when it is destroyed.
        KeyboardUtils.hideSoftInput(this);
    }


    /**
     * All three permission requests use this same code, so a result handler cannot tell them apart
     * by code alone.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_AUDIO = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Below Android 6.0 it does nothing, since permissions are granted at install. Without camera
     * permission it asks for camera and both storage permissions in one request; with camera
     * granted it falls through to verifyStoragePermissions, which asks only if write access is
     * missing.
     */
    public static void verifyCAMEARPermissions(Activity activity) {
        try {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check if we have camera permission
                int cameraPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(
                            activity,
                            PERMISSIONS_CAMERA,
                            REQUEST_EXTERNAL_STORAGE
                    );
                } else {
                    //已有相机权限时单独申请读写权限
                    verifyStoragePermissions(activity);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as the camera check, keyed on RECORD_AUDIO and requesting the audio set.
     */
    public static void verifyAudioPermissions(Activity activity) {
        try {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check if we have audio permission
                int audioPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
                if (audioPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            activity,
                            PERMISSIONS_AUDIO,
                            REQUEST_EXTERNAL_STORAGE
                    );
                } else {
                    //已有录音权限时单独申请读写权限
                    verifyStoragePermissions(activity);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Only write access is checked, but read and write are requested together when it is missing.
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Check if we have write permission
                int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(
                            activity,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE
                    );
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //按下时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down hides the keyboard, including one on a text field; the event is still
        // passed on through super, so taps are not consumed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);
        }
        //获取View当前的点击事件，执行dispatchTouchEvent
        return super.dispatchTouchEvent(ev);
    }
}
