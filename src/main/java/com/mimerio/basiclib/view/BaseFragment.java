/*
 * Base for fragments that pairs a presenter with lazy loading and shared list setup. onCreateView
 * inflates the subclass layout, lets the subclass build its presenter, then runs the visibility
 * check that calls startLoad once the fragment is both created and visible to the user.
 * setUserVisibleHint reruns that check, so a pager page loads only when shown and gets stopLoad
 * when hidden after loading. Subclasses assign recyclerView, refreshLayout and the status views,
 * then call one of the init methods, which wire pull-to-refresh, load-more and retry taps to a
 * callback. Navigation helpers go through the host activity and add slide animations.
 */
package com.mimerio.basiclib.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mimerio.basiclib.R;
import com.mimerio.basiclib.presenter.BasePresenter;
import com.mimerio.basiclib.weigst.view.MultipleStatusReView;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.mimerio.basiclib.weigst.view.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment {


    protected T presenter;
    protected View view;
    /**
     * True only between onCreateView and onDestroyView; isCanLoadData does nothing while it is
     * false, so a visibility hint that arrives before the view exists waits until onCreateView
     * rechecks it.
     */
    protected boolean isInit = false;
    /**
     * Records that startLoad ran for the current visible period, so stopLoad is called only after
     * a matching startLoad.
     */
    protected boolean isLoad = false;
    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected MultipleStatusView multipleStatusView;
    protected MultipleStatusReView multipleStatusReView;
    /**
     * Set in onAttach and used by initRecyclerView(CallBack) as the context for the layout manager
     * and the refresh header and footer.
     */
    protected AppCompatActivity appCompatActivity;

    protected long startTime;
    protected long endTime;
    /**
     * Milliseconds loading() keeps the loading state before switching to content.
     */
    static final int DELAY = 3000;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container, false);
        // Must be set before isCanLoadData below, which returns early while isInit is false.
        isInit = true;

        // Runs before the load check, so a presenter created here exists when startLoad is first
        // called.
        initPresenter();

        // Covers a visibility hint that was already true before the view existed, such as the
        // first page of a pager.
        isCanLoadData();
        setHasOptionsMenu(true);
        getArguments();
        return view;
    }



    /**
     * 上次点击时间
     */
    private long lastTime;

    /**
     * 设置延迟时间，1s
     */
    private long delay = 1000;

    /**
     * 初始化Presenter
     */
    protected abstract void initPresenter();


    /**
     * 布局ID
     */
    protected abstract int getLayoutResId();

    /**
     * Shows the loading state, then switches to content after DELAY (3 s) whatever the data state;
     * does nothing if no status view was assigned.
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
        }, DELAY);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();

    }

    /**
     * Example: view created and hint true gives startLoad and isLoad = true; the hint then turning
     * false calls stopLoad once and clears isLoad; a second false hint skips stopLoad because
     * isLoad is already false. Every true hint calls startLoad again, even when already loaded.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            startLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
            isLoad = false;
        }
    }

    /**
     * Fragment 可见
     */
    protected abstract void startLoad();

    /**
     * 取消加载，Fragment不可见
     */
    protected void stopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a re-created view go through startLoad again and keeps hint
        // changes from reaching a destroyed view.
        isInit = false;
        isLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(getActivity());
        // Applies the backward slide pair, the same one finish() uses.
        getActivity().overridePendingTransition(R.anim.anim_in_lfte_right, R.anim.anim_out_lfte_right);
    }

    /**
     * Builds an explicit intent from a fully qualified class name; setClassName with a Context
     * takes the package from the host activity, so the class must belong to this app's package.
     */
    public Intent getStartActivityIntent(String mActivity) {
        Intent in = new Intent();
        in.setClassName(getActivity(), mActivity);
        return in;
    }

    @Override
    public void startActivity(Intent intent) {
        // Starting through the activity lets overridePendingTransition, which must follow the
        // start call on the same activity, apply the forward slide.
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Because the activity starts the request, the result is delivered to the activity's
        // onActivityResult with this request code, not to this fragment directly.
        getActivity().startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte);
    }

    public void finish() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_in_lfte_right, R.anim.anim_out_lfte_right);
    }

    /**
     * 下拉刷新， 上拉加载
     */
    public void initRecyclerView(BaseActivity.CallBack callBack) {
        // Needs onAttach to have run, since it uses the stored appCompatActivity; size is passed
        // as 0.
        initRecyclerView(appCompatActivity, 0, callBack);
    }

    //水平
    public void initHorizontalRecyclerView(AppCompatActivity appCompatActivity) {
        if (recyclerView != null) {
            // No divider and no callback here, so a refresh gesture only closes the header.
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(appCompatActivity, LinearLayoutManager.HORIZONTAL, false));

        }
        initView(appCompatActivity, null);
    }

    public void initRecyclerView(AppCompatActivity appCompatActivity) {
        initView(appCompatActivity, null);
    }

    public void initMainRecyclerView(final AppCompatActivity appCompatActivity, int size, BaseActivity.CallBack callBack) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The animator set on the line above is replaced at once, so the list ends with no
            // item animator.
            recyclerView.setItemAnimator(null); //去除固定的时候重新加载机制
        }
        initView(appCompatActivity, callBack);
    }

    //分割线
    public void initRecyclerView(AppCompatActivity appCompatActivity, int size, final BaseActivity.CallBack callBack) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Each call adds another divider decoration, so running setup twice on the same list
            // draws doubled dividers.
            recyclerView.addItemDecoration(new DividerItemDecoration(appCompatActivity, DividerItemDecoration.VERTICAL));
            recyclerView.setItemAnimator(null); //去除固定的时候重新加载机制
        }
        initView(appCompatActivity, callBack);
    }

    //分割线
    public void initRecyclerViewNoShowLoading(AppCompatActivity appCompatActivity, final BaseActivity.CallBackNoShowLoading callBack) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(appCompatActivity, DividerItemDecoration.VERTICAL));
            recyclerView.setItemAnimator(null); //去除固定的时候重新加载机制
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(appCompatActivity));
            refreshLayout.setRefreshFooter(new ClassicsFooter(appCompatActivity));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Unlike initView, the callback runs right away with no delay. The refresh ends
                    // also when there is no callBack.
                    if (callBack != null) {
                        callBack.getRefresh();
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load-more does not call finishLoadMore, so the callback must end the
                    // footer's loading state.
                    if (callBack != null)
                        callBack.getLoadMore();
                }
            });

        } else {

            Log.i("wzk", "callTestRecyclerView  initView else ");
        }
    }

    /**
     * 初始化刷新控件和状态布局的重试
     *
     * @param appCompatActivity
     * @param callBack
     */
    private void initView(AppCompatActivity appCompatActivity, final BaseActivity.CallBack callBack) {
        // Without a refresh layout only the retry listeners below are set.
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(appCompatActivity));
            refreshLayout.setRefreshFooter(new ClassicsFooter(appCompatActivity));

            //刷新参数功能
            refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
            refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
            refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
            refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
            refreshLayout.setEnableScrollContentWhenRefreshed(true);
            // Ends any refresh already in progress with no delay before the new listeners are
            // attached.
            refreshLayout.finishRefresh(0);//结束刷新

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Callbacks run 200 ms after the gesture, on the main thread. finishRefresh
                    // follows getRefresh at once, so asynchronous loading may still be pending
                    // when the header closes. With no callBack the refresh just ends.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.getRefresh();
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                    }, 200);

                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Like the refresh path this waits 200 ms, but it never calls finishLoadMore;
                    // the callback has to end the footer state.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null)
                                callBack.getLoadMore();
                        }
                    }, 200);

                }
            });

        } else {

            Log.i("wzk", "callTestRecyclerView  initView else ");
        }


        // Exceptions from wiring the retry listeners are printed and do not reach the caller.
        try {
            if (multipleStatusView != null) {
                multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A retry tap waits 200 ms, switches the view to loading, then calls
                        // getShowLoading so the subclass can request data again.
                        multipleStatusView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (multipleStatusView != null) {
                                    multipleStatusView.showLoading();
                                }
                                if (callBack != null)
                                    callBack.getShowLoading();
                            }
                        }, 200);
                    }
                });
            }
            if (multipleStatusReView != null) {
                // Same retry behaviour for the second kind of status view, so either or both can
                // be used in one layout.
                multipleStatusReView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        multipleStatusReView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (multipleStatusReView != null) {
                                    multipleStatusReView.showLoading();
                                }
                                if (callBack != null)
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

    public void initWebview(AppCompatActivity appCompatActivity, BaseActivity.CallBack callBack) {
        // refreshLayout is used here without a null check, so it must be assigned first;
        // initRecyclerView does not re-enable load-more, leaving only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        initRecyclerView(appCompatActivity, 0, callBack);
    }


    public interface CallBack<T> {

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


    /**
     * Returns true when less than delay (1000 ms) passed since the previous call. lastTime is
     * updated even on a rejected click, so taps 600, 1200 and 1800 ms after a first one are all
     * rejected, while one 1000 ms after the last passes. The first call compares against 0 and
     * returns false.
     */
    public boolean onMoreClick(View v) {
        //两次点击按钮之间的点击间隔不能少于1000毫秒
        boolean isFastClick = (System.currentTimeMillis() - lastTime) < delay;
        lastTime = System.currentTimeMillis();

        return isFastClick;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.i(" bas FreamrequestCode= " + requestCode + "resultCode:" + resultCode);
        // Passes every result on to the child fragments; null entries in the fragment list are
        // skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null) continue;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

}
