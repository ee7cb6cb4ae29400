package com.mimerio.basiclib;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.blankj.utilcode.util.SPUtils;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.basezxing.zxings.TestScanActivity;
import com.mimerio.basiclib.utls.swipeback.SwipeBackLayout;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of basiclib that the screens rest on: RxBus, AppManager and swipe-back. */
@RunWith(RobolectricTestRunner.class)
public class BaseFrameworkTest {

    @Test
    public void rxBusDeliversOnTheMainThreadUntilUnsubscribed() throws Exception {
        List<String> received = new ArrayList<>();
        Object owner = new Object();
        Disposable disposable = RxBus.getIntanceBus().doSubscribe(RxEvent.class, event -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            received.add(event.getName() + "=" + event.getValue());
        }, Throwable::printStackTrace);
        RxBus.getIntanceBus().addSubscription(owner, disposable);

        Thread worker = new Thread(() -> RxBus.getIntanceBus().post(new RxEvent("progress", 40)));
        worker.start();
        worker.join();
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress=40"), received);

        RxBus.getIntanceBus().unSubscribe(owner);
        RxBus.getIntanceBus().post(new RxEvent("sucess"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress=40"), received);
    }

    @Test
    public void backOnTheLogInScreenAfterALogOutClosesEveryActivity() {
        Activity scanner = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        SPUtils.getInstance().put("isOutAppLoging", true);
        CommAct login = Robolectric.buildActivity(CommAct.class).setup().get();

        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(scanner.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isOutAppLoging"));
    }

    @Test
    public void aDragFromTheLeftEdgeFinishesTheScreenAndAShortOneDoesNot() {
        TestScanActivity activity = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        SwipeBackLayout layout = activity.getSwipeBackLayout();
        int width = layout.getWidth();

        drag(layout, width / 10f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());

        drag(layout, width * 0.6f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    private static void drag(SwipeBackLayout layout, float to) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to / 2, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, 100, 0));
    }
}
