/*
 * Checks how BasePresenter.error maps raw exception messages to the text shown in the
 * MultipleStatusView it was given. Each message is passed in turn, and all texts in the view are
 * joined and compared with the mapped text followed by a newline and "点击重试". A message that
 * matches no case is shown unchanged. The final toast check shows that the connection-failure text
 * is still the latest toast after all seven cases.
 */
package com.mimerio.basiclib.presenter;

import android.app.Activity;

import com.mimerio.basiclib.view.BaseIView;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.mimerio.hscp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** BasePresenter.error: which status text each kind of failure shows. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterErrorTest {

    @Test
    public void errorsMapToTheirStatusTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleStatusView status = new MultipleStatusView(activity);
        BasePresenter<BaseIView> presenter = new BasePresenter<>(activity);
        presenter.setMultipleStatusView(status);
        // Each row pairs a raw message with the text expected for it. For example, both the socket
        // timeout and the HTTP 500 row give the same timeout text, and the EOF row gives the "no
        // data" text.
        String[][] cases = {
                {"java.net.ConnectException: Failed to connect to /127.0.0.1:80", "没有网络连接,请检查网络设置！"},
                {"java.net.UnknownHostException: Unable to resolve host \"a.example\"", "网络异常或服务器连接超时！"},
                {"java.net.SocketTimeoutException: timeout", "服务器连接超时！"},
                {"retrofit2.adapter.rxjava2.HttpException: HTTP 500 Internal Server Error", "服务器连接超时！"},
                {"java.io.EOFException: End of input at line 1 column 1 path $", "暂无数据"},
                {"IllegalStateException: Expected BEGIN_ARRAY but was BEGIN_OBJECT", "您的账号在其他设备登录，请重新登录或退出应用！"},
                {"something else", "something else"},
        };
        for (String[] c : cases) {
            presenter.error(c[0]);
            // The raw message is used as the assertion label, so a failing row names itself; the
            // view's texts are joined with no separator.
            assertEquals(c[0], c[1] + "\n点击重试", String.join("", Host.texts(status)));
        }
        assertEquals("没有网络连接,请检查网络设置！", Host.toast());
    }
}
