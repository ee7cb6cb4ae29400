/*
 * Base activity built on SwipeBackActivity. onCreate sets up a translucent status bar, registers
 * the activity with AppManager, applies a theme chosen from baseApp, inflates getLayoutResId(),
 * and then calls presenterInit. Subclasses assign refreshLayout, recyclerView and
 * multipleStatusView themselves and then call one of the init methods. Those methods forward
 * pull-to-refresh, load-more and retry events to a CallBack after 200 ms delays. The class also
 * gives every startActivity a slide transition, pins the font scale through getResources,
 * suppresses repeated clicks, and offers static runtime-permission helpers.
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
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mimerio.basiclib.AppManager;
import com.mimerio.basiclib.BaseApp;
import com.mimerio.basiclib.R;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.utls.submergentcetype.StatusBarUtil;
import com.mimerio.basiclib.utls.swipeback.app.SwipeBackActivity;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.mimerio.basiclib.weigst.view.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseActivity<T extends BasePresenter> extends SwipeBackActivity {
    protected BaseApp baseApp;
    /**
     * Time in ms of the previous onMoreClick call with a non-null view. It is shared by all views
     * of this activity.
     */
    private long lastTime;
    /**
     * Repeat-click window in ms that onMoreClick uses.
     */
    private long delay = 1000L;

    public interface CallBackNoShowLoading {
        void getRefresh();

        void getLoadMore();
    }

    /**
     * Passed to setContentView in onCreate.
     */
    protected abstract int getLayoutResId();

    /**
     * Called last in onCreate, after setContentView, so views in the layout can already be found
     * here.
     */
    protected abstract void presenterInit();

    protected long startTime;
    protected long endTime;
    protected RefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected MultipleStatusView multipleStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 明显就会有问题
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // Used when dark status-bar icons cannot be set. Semi-transparent black (alpha 0x55
            // out of 0xFF, about 33%) behind the light icons keeps them readable on a white page.
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        AppManager.getAppManager().addActivity(this);
        // Runs before setContentView so the chosen style applies to the inflated views. It only
        // has an effect if baseApp was assigned before this point.
        setTheme();
        setContentView(getLayoutResId());
        presenterInit();
    }


    /**
     * Shows the loading state, then switches to content after 2000 ms whether or not any data has
     * arrived. It does nothing when multipleStatusView is null.
     */
    public void loading() {
        if (multipleStatusView != null) {
            multipleStatusView.showLoading();
            multipleStatusView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    multipleStatusView.showContent();
                }
            }, 2000);
        }
    }


    /**
     * Builds an explicit intent from a fully qualified class name in this app's package. A wrong
     * name only fails later, when the intent is started (ActivityNotFoundException).
     */
    public Intent getStartActivityIntent(String className) {
        Intent intent = new Intent();
        intent.setClassName(this, className);
        return intent;

    }


    private void setTheme() {
        // baseApp is never assigned in this class. While it is null the manifest theme stays in
        // place.
        if (baseApp == null) {
            return;
        }
        Log.i("wzk", " BaseActivity       " + baseApp.getFlag());

        // Flags 0, 1 and 2 select the three styles. Any other value leaves the current theme
        // unchanged.
        switch (baseApp.getFlag()) {
            case 0:
                this.setTheme(R.style.BaseAppThemLight);
                break;
            case 1:
                this.setTheme(R.style.BaseAppThemNight);
                break;
            case 2:
                this.setTheme(R.style.BaseAppThemYellow);
                break;
        }
    }

    /**
     * Looks up the platform dimen status_bar_height. getIdentifier returns 0 when the resource is
     * missing, so the result falls back to 0 px.
     */
    public static int getStatusBarHeight(Context ctx) {
        //获取status_bar_height资源的ID
        int result = 0;
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Its View parameter lets layouts bind it through android:onClick. It behaves like a back
     * press.
     */
    public void baseGoBack(View view) {
        onBackPressed();
    }


    @Override
    public void startActivity(Intent intent) {
        // Every startActivity(Intent) from a subclass slides in from the side.
        // overridePendingTransition has to follow the start call to affect that transition.
        super.startActivity(intent);
        // 横向切出
        overridePendingTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte);
    }

    @Override
    public void finish() {
        super.finish();
        // Matches by class-name substring, so any activity whose class name contains "SearchAct"
        // hides the keyboard when it finishes.
        if (getClass().toString().contains("SearchAct")) {
            KeyboardUtils.hideSoftInput(this);
        }
        LogUtils.i("setSwipeBackEnable finish this.getClass() = " + getClass());
    }

    /**
     * 所有列表加载更多和刷新控制
     *
     * @param context
     */
    protected void initWebview(AppCompatActivity context, final CallBack callBack) {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        initRecyclerView(context, 0, callBack);
    }

    /**
     * Shorthand for the three-argument form with direction 0.
     */
    protected void initRecyclerView(AppCompatActivity context, final CallBack callBack) {
        initRecyclerView(context, 0, callBack);
    }

    /**
     * @param context   上下文环境
     * @param direction 方向
     * @param callBack  回调
     */
    protected void initRecyclerView(AppCompatActivity context, int direction, final CallBack callBack) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
            // Overrides the animator set two lines above, so list changes are not animated.
            recyclerView.setItemAnimator(null);
        }
        if (refreshLayout != null) {
            // Must be called after the subclass assigns refreshLayout. Calling it again adds
            // listeners and decorations a second time; for example, the RecyclerView gets another
            // divider.
            refreshLayout.setRefreshHeader(new ClassicsHeader(BaseActivity.this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(BaseActivity.this));
            refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableOverScrollDrag(false);//禁止拖动
            refreshLayout.setEnableOverScrollBounce(true);//越界回弹
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
            refreshLayout.setEnableScrollContentWhenRefreshed(true);//在刷新结束时，内容快速向上滚动的时候，调用此方法使Indicator折叠回去的时候有过渡动画
            //一步一步的操作 指定返回数据
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // After 200 ms, getRefresh runs and the header closes right away. If
                    // getRefresh only starts asynchronous work, the indicator closes before the
                    // data arrives. setNoMoreData(false) re-enables load-more after an earlier "no
                    // more data" state.
                    BaseActivity.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getRefresh();
                            BaseActivity.this.refreshLayout.finishRefresh();
                            BaseActivity.this.refreshLayout.setNoMoreData(false);
                        }
                    }, 200);
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The load-more footer is not finished here. The callback or its caller has to
                    // call finishLoadMore (or finishLoadMoreWithNoMoreData), or the footer stays
                    // in the loading state.
                    BaseActivity.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getLoadMore();
                        }
                    }, 200);
                }
            });
        }
        try {
            if (multipleStatusView != null) {//需要判断一下如果没有用就不初始化了
                multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On retry, the loading view is shown, and 200 ms later the callback is
                        // asked to reload. Switching back to content or error is left to the
                        // callback.
                        BaseActivity.this.multipleStatusView.showLoading();
                        BaseActivity.this.multipleStatusView.postDelayed(new Runnable() {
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

    /**
     * Works like initRecyclerView but adds no divider and leaves the refresh layout's scroll and
     * auto-load options at their defaults. The layout manager uses this activity as its context
     * instead of the context argument.
     */
    protected void initNotDividerRecyclerView(AppCompatActivity context, int direction, final CallBack callBack) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BaseActivity.this, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(BaseActivity.this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(BaseActivity.this));
            //一步一步的操作 指定返回数据
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    BaseActivity.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getRefresh();
                            BaseActivity.this.refreshLayout.finishRefresh();
                            BaseActivity.this.refreshLayout.setNoMoreData(false);
                        }
                    }, 200);
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    BaseActivity.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.getLoadMore();
                            // Unlike initRecyclerView, this closes the footer right after
                            // getLoadMore returns, so asynchronous loads end the indicator early.
                            BaseActivity.this.refreshLayout.finishLoadMore();
                        }
                    }, 200);
                }
            });
        }

        try {
            if (multipleStatusView != null) {//需要判断一下如果没有用就不初始化了
                multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity.this.multipleStatusView.showLoading();
                        BaseActivity.this.multipleStatusView.postDelayed(new Runnable() {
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
        // Every call resets the configuration to defaults, so the font scale is 1.0 and the user's
        // system font-size setting is ignored (on Lollipop and newer only). Any exception is
        // swallowed, and the unmodified resources are returned.
        Resources res = super.getResources();    //解决大字体 强制应用字体大小
        try {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        } catch (Exception ex) {
        }
        return res;

    }

    /**
     * Rxbus发消息
     *
     * @param s
     */
    protected void postRxBus(String s) {
        // Wraps the string in an RxEvent and posts it on the shared bus instance.
        RxBus.getIntanceBus().post(new RxEvent(s));
    }

    public interface CallBack {
        void getShowLoading();

        void getRefresh();

        void getLoadMore();
    }

    /**
     * Returns true when called within delay ms of the previous call, and callers then skip the
     * click. lastTime is updated even on rejected calls. Example: calls at 0 ms, 600 ms and 1700
     * ms return false, true, false. A null view returns false without touching lastTime.
     */
    public boolean onMoreClick(View v) {
        boolean flag = false;
        if (v == null) return flag;
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastTime) < delay) {
            flag = true;
        }
        lastTime = nowTime;
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard when the activity is destroyed, so it does not stay open over the
        // next screen.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * All three permission requests use this same code, so onRequestPermissionsResult cannot tell
     * which set was requested.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_AUDIO = {
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    //写入文件权限
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Requests camera plus storage if camera is not granted, else storage alone if it is missing:
     * one request at a time. Below Android M nothing is requested, since permissions are granted
     * at install. Exceptions are printed and swallowed.
     */
    public static void verifyCAMEARPermissions(Activity activity) {
        try {
            // Check if we have read or write permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only CAMERA decides the branch. If it is missing, storage is requested together
                // with it in one prompt.
                int cameraPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    // If don't have permission so prompt the user.
                    ActivityCompat.requestPermissions(
                            activity,
                            PERMISSIONS_CAMERA,
                            REQUEST_EXTERNAL_STORAGE
                    );
                } else {
                    verifyStoragePermissions(activity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the camera check: audio plus storage if RECORD_AUDIO is not granted, else storage
     * alone if it is missing.
     */
    public static void verifyAudioPermissions(Activity activity) {
        try {
            // Check if we have read or write permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int audioPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
                if (audioPermission != PackageManager.PERMISSION_GRANTED) {
                    // If don't have permission so prompt the user.
                    ActivityCompat.requestPermissions(
                            activity,
                            PERMISSIONS_AUDIO,
                            REQUEST_EXTERNAL_STORAGE
                    );
                } else {
                    verifyStoragePermissions(activity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user.
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
