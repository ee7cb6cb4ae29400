/*
 * Robolectric tests that pin down the basiclib behaviour the screens rest on: RxBus delivery and
 * unsubscription, closing every activity on back after a log-out, swipe-back finishing only past a
 * threshold, the camera and audio permission helpers of both base activities, and BaseFragment's
 * list set-up. The shared state involved is the preference store, the RxBus singleton and the
 * ActivityCompat permission delegate; the permission test puts the delegate back in a finally
 * block. The helper set injects views into BaseFragment's private fields by reflection, and drag
 * synthesises an edge swipe out of raw touch events.
 */
package com.mimerio.basiclib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.basezxing.zxings.TestScanActivity;
import com.mimerio.basiclib.utls.swipeback.SwipeBackLayout;
import com.mimerio.basiclib.view.BaseActivity;
import com.mimerio.basiclib.view.BaseFragment;
import com.mimerio.basiclib.view.MainBaseActivity;
import com.mimerio.basiclib.weigst.bus.RxBus;
import com.mimerio.basiclib.weigst.bus.RxEvent;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.hscp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of basiclib that the screens rest on: RxBus, AppManager, swipe-back, the permission
 * checks and the fragment's list set-up.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFrameworkTest {

    @Test
    public void rxBusDeliversOnTheMainThreadUntilUnsubscribed() throws Exception {
        List<String> received = new ArrayList<>();
        Object owner = new Object();
        // The subscriber checks which looper it runs on and records each event as name=value, so
        // an event named "progress" with value 40 is stored as "progress=40".
        Disposable disposable = RxBus.getIntanceBus().doSubscribe(RxEvent.class, event -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            received.add(event.getName() + "=" + event.getValue());
        }, Throwable::printStackTrace);
        // Registering the disposable under owner is what lets unSubscribe(owner) dispose it later
        // in the test.
        RxBus.getIntanceBus().addSubscription(owner, disposable);

        // The event is posted from a worker thread and joined, so the post has surely happened;
        // the list is still empty until the main looper idles, which shows delivery is queued onto
        // the main thread.
        Thread worker = new Thread(() -> RxBus.getIntanceBus().post(new RxEvent("progress", 40)));
        worker.start();
        worker.join();
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress=40"), received);

        // After unsubscribing, the "sucess" event reaches no subscriber, so the list still holds
        // only the first entry even after the looper idles.
        RxBus.getIntanceBus().unSubscribe(owner);
        RxBus.getIntanceBus().post(new RxEvent("sucess"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress=40"), received);
    }

    @Test
    public void backOnTheLogInScreenAfterALogOutClosesEveryActivity() {
        Activity scanner = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        // The log-out flag is set before the log-in screen is built. Back on that screen then
        // finishes the scanner opened earlier and resets the flag to false.
        SPUtils.getInstance().put("isOutAppLoging", true);
        CommAct login = Robolectric.buildActivity(CommAct.class).setup().get();

        // onKeyDown is called directly, without dispatching through the window, so only the
        // activity's own key handling is tested.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(scanner.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isOutAppLoging"));
    }

    @Test
    public void aDragFromTheLeftEdgeFinishesTheScreenAndAShortOneDoesNot() {
        TestScanActivity activity = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        SwipeBackLayout layout = activity.getSwipeBackLayout();
        // The width is read after setup has laid the view out; a drag to 10% of it must not finish
        // the screen, while a drag to 60% must.
        int width = layout.getWidth();

        drag(layout, width / 10f);
        // idleFor gives the settle animation a second to run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());

        drag(layout, width * 0.6f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraAndAudioChecksAskOnceAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<String>> requests = new ArrayList<>();
        // The delegate captures each permission request instead of letting it reach the system;
        // returning true marks the request as handled.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requests.add(Arrays.asList(permissions));
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        try {
            // There are two passes: the first runs with nothing granted, the second runs after
            // camera and audio are granted. All four helpers ask in both passes, and storage is
            // always requested because it is never granted; each helper's own permission is
            // requested only in the first pass.
            for (int granted = 0; granted < 2; granted++) {
                requests.clear();
                BaseActivity.verifyCAMEARPermissions(activity);
                MainBaseActivity.verifyCAMEARPermissions(activity);
                BaseActivity.verifyAudioPermissions(activity);
                MainBaseActivity.verifyAudioPermissions(activity);
                assertEquals(4, requests.size());
                for (int i = 0; i < 4; i++) {
                    assertTrue(requests.get(i).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    // The first two requests come from the camera helpers and the last two from
                    // the audio helpers, matching the call order above.
                    String own = i < 2 ? Manifest.permission.CAMERA : Manifest.permission.RECORD_AUDIO;
                    assertEquals(granted == 0, requests.get(i).contains(own));
                }
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO);
            }
        } finally {
            // Clearing the delegate in finally stops it from leaking into later tests even when an
            // assertion fails.
            ActivityCompat.setPermissionCompatDelegate(null);
        }
    }

    @Test
    public void aFragmentsListSetUpUsesItsActivityAndARefreshWithoutCallBackEnds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommAct.class).putExtra(Constants.key1, "/app_login/LoginUserFM");
        CommAct login = Robolectric.buildActivity(CommAct.class, intent).setup().get();
        // CommAct places the LoginUserFM route's fragment in the R.id.comm container, which is
        // where it is looked up.
        BaseFragment<?> fragment = (BaseFragment<?>) login.getSupportFragmentManager().findFragmentById(R.id.comm);
        // A small frame is added to the activity so the proxy's getLayout returns a view that is
        // attached to the activity.
        FrameLayout layout = new FrameLayout(login);
        login.addContentView(layout, new FrameLayout.LayoutParams(1, 1));
        OnRefreshListener[] listener = new OnRefreshListener[1];
        List<String> finished = new ArrayList<>();
        // The proxy records the listener passed to setOnRefreshListener and each finishRefresh
        // call made without arguments. It returns the frame for getLayout and returns itself for
        // every other method, so chained setter calls keep working.
        RefreshLayout refresh = (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(),
                new Class<?>[]{RefreshLayout.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setOnRefreshListener")) {
                        listener[0] = (OnRefreshListener) args[0];
                    } else if (method.getName().equals("finishRefresh") && args == null) {
                        finished.add("refresh");
                    }
                    return method.getName().equals("getLayout") ? layout : proxy;
                });
        set(fragment, "recyclerView", new RecyclerView(login));
        set(fragment, "refreshLayout", refresh);

        // It is set up twice, first with an explicit callback and then with the activity.
        // listener[0] keeps the listener from the last call, which is the one fired below.
        fragment.initRecyclerView(new BaseActivity.CallBack() {
            @Override
            public void getShowLoading() {
            }

            @Override
            public void getRefresh() {
            }

            @Override
            public void getLoadMore() {
            }
        });
        fragment.initRecyclerView(login);
        listener[0].onRefresh(refresh);
        // One second of looper time lets a delayed finish run; exactly one argument-less
        // finishRefresh is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("refresh"), finished);
    }

    /**
     * The field is looked up on BaseFragment itself, so private fields declared there are reached
     * whatever subclass the target is.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = BaseFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * The gesture presses 2 px from the left edge at y 100, moves halfway and then to x=to in 10
     * ms steps, and lifts there; starting at the edge is what makes it an edge drag.
     */
    private static void drag(SwipeBackLayout layout, float to) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to / 2, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, 100, 0));
    }
}
