/*
 * Generic presenter base that holds the Context, a view of type T, and optional refresh and
 * multi-state views. It maps error messages to on-screen states and manages one RxBus subscription
 * per presenter. initRxBus subscribes to RxEvent once and forwards each event to the CallBack;
 * unregisterRxBus removes the subscriptions kept under this presenter and resets the fields, so a
 * later initRxBus subscribes again. The refresh and status views are set through setters after
 * construction, and error and error2 touch only those that are non-null.
 */
package com.mimerio.basiclib.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerio.basiclib.utls.MylogFileHelp;
import com.mimerio.basiclib.view.BaseIView;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basiclib.weigst.view.MultipleStatusReView;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 基类
 *
 *
 */
public class BasePresenter<T extends BaseIView> {

    /**
     * 每页显示条目的数目
     */
    protected String pageSize = "10";
    protected String path;
    /**
     * 上下文出案例
     */
    protected Context mContent;
    /**
     * 基类类
     */
    protected T iView;
    /**
     * 下拉刷新加载类加载
     */
    protected RefreshLayout refreshLayout;
    /**
     * 多状态View
     */
    protected MultipleStatusView multipleStatusView;
    /**
     * Status view used by error2, while error uses multipleStatusView.
     */
    protected MultipleStatusReView multipleStatusReView;

    /**
     * Filled lazily from RxBus.getIntanceBus; a non-null value marks this presenter as subscribed.
     */
    private RxBus rxBus;


    //注册RXBUS广播
    Disposable disposable;


    /**
     * This constructor leaves iView null, so init must not be called on presenters built with it.
     */
    public BasePresenter(Context mContent) {
        this.mContent = mContent;
    }

    public BasePresenter(Context mContent, T iView) {
        this.mContent = mContent;
        this.iView = iView;
    }

    /**
     * 初始化
     */
    public void init() {
        iView.initView();
    }

    /**
     * 设置刷新View
     *
     * @param refreshLayout
     */
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * 设置多状态View
     *
     * @param view
     */
    public void setMultipleStatusView(MultipleStatusView view) {
        multipleStatusView = view;
    }

    public void setMultipleStatusReView(MultipleStatusReView view) {
        multipleStatusReView = view;
    }

    /**
     * 初始化RxBus广播
     */
    public void initRxBus(final CallBack call) {
        Log.e("wzk", "registerRxBus initRxBus=");
        // Only the first call subscribes; after unregisterRxBus a later call subscribes again.
        if (null == rxBus) {
            Log.e("wzk", "registerRxBus initRxBus=");
            rxBus = RxBus.getIntanceBus();
            // Subscribes to every RxEvent on the bus and hands each event to call without
            // filtering.
            registerRxBus(RxEvent.class, new Consumer<RxEvent>() {
                @Override
                public void accept(@NonNull RxEvent rxEvent) throws Exception {
                    call.rxBusListener(rxEvent);
                }
            });
        }
    }


    /**
     * 初始化 rxbus 事件监听
     * Class<T> 要监听的类
     * Consumer<T> 订阅方法
     */
    private <T> void registerRxBus(Class<T> eventType, Consumer<T> action) {
        if (rxBus == null) {
            rxBus = RxBus.getIntanceBus();
        }
        // 订阅出错时打印日志
        if (disposable == null) {
            // A non-null disposable is reused, so a repeated call does not create a second
            // subscription.
            disposable = rxBus.doSubscribe(eventType, action, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    Log.e("wzk", "BasePresenter registerRxBus=" + throwable.toString());
                }
            });
        }
        // Registers the disposable with the bus under this presenter as key; unregisterRxBus
        // passes the same key to unSubscribe.
        rxBus.addSubscription(this, disposable);
    }

    /**
     * 解绑RxBus
     */
    public void unregisterRxBus() {
        if (rxBus != null) {
            rxBus.unSubscribe(this);
            // Clearing both fields lets initRxBus create a fresh subscription next time; when
            // nothing is registered this method does nothing.
            rxBus = null;
            disposable = null;
        }
    }


    /**
     * Receives each RxEvent delivered to a presenter that called initRxBus.
     */
    public interface CallBack {
        void rxBusListener(RxEvent event);
    }

    protected void error(String info) {
        try {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (info.contains("Failed to connect to") || info.contains("No address associated with hostname")) {
                if (multipleStatusView != null) {
                    ToastUtils.showLong("没有网络连接,请检查网络设置！");
                    multipleStatusView.showError("没有网络连接,请检查网络设置！");
                } else {
                    ToastUtils.showLong("没有网络连接,请检查网络设置！");
                }
            } else if (info.contains("Unable to resolve host")) {
                if (multipleStatusView != null) {
                    multipleStatusView.showError("网络异常或服务器连接超时！");
                }
            } else if (info.contains("SocketTimeoutException") || info.contains("500") || info.contains("timeout") || info.contains("502")) {
                if (multipleStatusView != null) {
                    multipleStatusView.showError("服务器连接超时！");
                }
            } else if (info.contains("End of input at line 1 column 1")) {
                if (multipleStatusView != null) {
                    multipleStatusView.showError("暂无数据");
                }
            } else if (info.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {
                if (multipleStatusView != null) {
                    multipleStatusView.showError("您的账号在其他设备登录，请重新登录或退出应用！");
                }
            } else if (info.contains("http 502")) {
                if (multipleStatusView != null) {
                    multipleStatusView.showError("网络异常或服务器连接超时！");
                }
            } else {
                if (multipleStatusView != null) {
                    // Any message not matched above is shown as is.
                    multipleStatusView.showError("" + info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same checks in the same order as error, but shows the states on multipleStatusReView.
     */
    protected void error2(String info) {
        try {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (info.contains("Failed to connect to") || info.contains("No address associated with hostname")) {
                if (multipleStatusReView != null) {
                    ToastUtils.showLong("没有网络连接,请检查网络设置！");
                    multipleStatusReView.showError("没有网络连接,请检查网络设置！");
                } else {
                    ToastUtils.showLong("没有网络连接,请检查网络设置！");
                }
            } else if (info.contains("Unable to resolve host")) {
                if (multipleStatusReView != null) {
                    multipleStatusReView.showError("网络异常或服务器连接超时！");
                }
            } else if (info.contains("SocketTimeoutException") || info.contains("500") || info.contains("timeout") || info.contains("502")) {
                if (multipleStatusReView != null) {
                    multipleStatusReView.showError("服务器连接超时！");
                }
            } else if (info.contains("End of input at line 1 column 1")) {
                if (multipleStatusReView != null) {
                    multipleStatusReView.showError("暂无数据");
                }
            } else if (info.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {
                if (multipleStatusReView != null) {
                    multipleStatusReView.showError("您的账号在其他设备登录，请重新登录或退出应用！");
                }
            } else if (info.contains("http 502")) {
                if (multipleStatusReView != null) {
                    multipleStatusReView.showError("网络异常或服务器连接超时！");
                }
            } else {
                if (multipleStatusReView != null) {
                    multipleStatusReView.showError("" + info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将log信息写入文件中
     */
    private void writeTxtLog(String time) {
        try {// 1.创建一个读写data文件
            MylogFileHelp fileHelp = new MylogFileHelp(mContent.getApplicationContext());
            fileHelp.createRootSDFile();
            List<String> list = fileHelp.getFilesAllName(fileHelp.getSDPATH());
            //2.判断data文件中是否有文件、是否需要创建
            if (null != list) {
                if (list.size() > 0) {
                    LogUtils.i("文件夹里有几个:" + list.size());
                    //遍历文件个数获取最后一个文件根据页码 创建文件
                    double size = fileHelp.getFileOrFilesSize(fileHelp.getSDPATH()
                            + list.get(list.size() - 1), 2);
                    if (size > 1024.0) {
                        fileHelp.createSDFile("myLog" + list.size() + "1" + ".txt");
                        fileHelp.writeTxtToFile(time, "myLog" + list.size() + "1" + ".txt");
                    } else {
                        fileHelp.createSDFile("myLog" + (list.size() - 1) + ".txt");
                        fileHelp.writeTxtToFile(time, "myLog" + (list.size() - 1) + ".txt");
                    }
                } else {
                    fileHelp.createSDFile("myLog" + 0 + ".txt");
                    fileHelp.writeTxtToFile(time, "myLog" + 0 + ".txt");
                }
            } else {
                fileHelp.createSDFile("myLog" + 0 + ".txt");
                fileHelp.writeTxtToFile(time, "myLog" + 0 + ".txt");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取网络时间并格式化
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(getNetTime());
    }

    /**
     * 从网站响应头取得时间，失败时返回本机时间
     */
    public Date getNetTime() {
        // Opens a connection with 5-second connect and read timeouts and returns the response's
        // Date header as a Date. If that header is absent, getDate yields 0, which gives the
        // epoch. Any exception, such as no network or a timeout, returns the local time instead.
        URL url = null;//取得资源对象
        URLConnection uc = null;
        try {
            url = new URL("http://www.ntsc.ac.cn");
            uc = url.openConnection();//生成连接对象
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect(); //发出连接
            return new Date(uc.getDate()); //取得网站日期时间（时间戳）
        } catch (Exception e) {
            return new Date();
        } finally {
            // Runs on both the success and the failure path and disconnects whenever the
            // connection is an HttpURLConnection.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }


}
