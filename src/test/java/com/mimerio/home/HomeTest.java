/*
 * Runs MainHomeActivity against the backend that Host.backend() starts for the class, covering the
 * school's user list, picking a user, the collapsing title, an empty school, pull to refresh, the
 * permission dialogs, logging out, and HomePresenter.getGpsInfo. Each test calls home(), which
 * stores a logged-in user of a given school, may grant the runtime permissions, and then builds
 * the activity. Host.waitFor moves the main looper on while network answers arrive. The expected
 * names, counts and messages are those the backend gives for schools 10, 20 and 99.
 */
package com.mimerio.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.basezxing.zxings.TestScanActivity;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
import com.mimerio.home.presenter.HomePresenter;
import com.mimerio.home.ui.MainHomeActivity;
import com.mimerio.hscp.Host;
import com.mimerio.hscp.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home list, picking a user, logging out and verifying a location, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Started once before the first test of the class and stopped after the last.
     */
    @ClassRule
    public static final ExternalResource BACKEND = Host.backend();

    @Before
    public void logIn() {
        // Clears preferences left by earlier tests, such as the credentials a pick stores, so each
        // test's assertions see only its own writes.
        SPUtils.getInstance().clear();
    }

    private MainHomeActivity home(String schoolId, boolean located) {
        // The school id goes into two of the fields. The last argument, the school name, is the
        // text the header is checked against.
        User.getInstance().setUser("1", "teacher01", "1", "王老师", schoolId, "", schoolId, "13800000001",
                "1", "teacher01", "123456", "1", 0, "第一职业学校");
        // When this grant is skipped, the activity opens its dialog asking for location, as the
        // permission test below relies on.
        if (located) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(MainHomeActivity.class).setup().get();
    }

    private static RecyclerView list(MainHomeActivity home) {
        // The list is laid out at a fixed 1000 by 2000 so that it binds and attaches its item
        // views, which getChildAt then finds. This is redone on each call so the layout reflects
        // the adapter's latest data.
        RecyclerView list = home.findViewById(R.id.recyclerView_main);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void showsTheSchoolsUsersAndAPickOpensTheScanner() {
        MainHomeActivity home = home("10", true);
        // School 10 has three users.
        Host.waitFor(() -> list(home).getAdapter().getItemCount() == 3);

        // The header joins the school name, six spaces and the version.
        assertEquals("第一职业学校      V1.0", ((TextView) home.findViewById(R.id.no_updata_tv)).getText().toString());
        RecyclerView list = list(home);
        assertEquals("李同学", ((TextView) list.getChildAt(1).findViewById(R.id.tv_username)).getText().toString());
        ImageView photo = list.getChildAt(1).findViewById(R.id.my_info_Imag);
        // The photo is loaded asynchronously, so the test waits until the image view has a
        // drawable.
        Host.waitFor(() -> photo.getDrawable() != null);

        // Picking a user stores the user name "2", school "10" and the SHA-256 hex of "123456".
        // The password comparison therefore hashes the plain text the same way.
        list.getChildAt(1).performClick();
        assertEquals("2", SPUtils.getInstance().getString("zUserName"));
        assertEquals(EncryptUtils.encryptSHA256ToString("123456"), SPUtils.getInstance().getString("zPassWrod"));
        assertEquals("10", SPUtils.getInstance().getString("zSchoolId"));
        // All permissions were granted in home(), so the pick goes straight to the scanner.
        Intent next = Host.nextStarted();
        assertEquals(TestScanActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCollapsedBarShowsTheTitle() {
        MainHomeActivity home = home("10", true);
        AppBarLayout bar = home.findViewById(R.id.appbar_main);
        CollapsingToolbarLayout title = home.findViewById(R.id.ctl_top_main);
        // Collapsing without animation shows the title, and expanding clears it again. Both
        // changes wait on the looper, hence waitFor.
        bar.setExpanded(false, false);
        Host.waitFor(() -> "大赛模拟系统".equals(String.valueOf(title.getTitle())));
        bar.setExpanded(true, false);
        Host.waitFor(() -> "".equals(String.valueOf(title.getTitle())));
    }

    @Test
    public void anEmptySchoolShowsNoData() {
        // School 99 has no users, so the status view shows the no-data message.
        MainHomeActivity home = home("99", true);
        Host.waitFor(() -> Host.texts(home.findViewById(R.id.msv_user_login)).contains("暂无数据\n点击重试"));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        MainHomeActivity home = home("10", true);
        Host.waitFor(() -> list(home).getAdapter().getItemCount() == 3);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh_layout_note);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling it
        // directly does what a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        // Refreshing is set first so the test can wait for the app to switch it off once the
        // reload is done. The count staying at 3 shows the reload replaces the items rather than
        // appending them.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Host.waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, list(home).getAdapter().getItemCount());
    }

    /** Taps the dialog's OK, grants what Android is asked for and hands the answer back as Android does. */
    private static void grantThrough(MainHomeActivity home, String message, String permission) {
        // Only the latest dialog is checked, so the dialog to answer must be the one opened last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains(message));
        dialog.findViewById(R.id.btn_dialog_setting).performClick();
        // Robolectric records the permission request as a started activity whose extra holds the
        // requested names.
        Intent asked = Host.nextStarted();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(names).contains(permission));
        // Grants every name requested, not only the expected one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // A results array of zeros reports every name as granted, since PERMISSION_GRANTED is 0.
        // For two names, the array is {0, 0}.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
    }

    /** Whether the scanner is among the activities started since the last call. */
    private static boolean scannerStarted() {
        // Drains every started intent, so a later call sees only activities started after this
        // one. Once the scanner is seen, |= keeps the result true. Intents without a component,
        // such as the permission request, are skipped.
        boolean scanner = false;
        for (Intent next; (next = Host.nextStarted()) != null; ) {
            scanner |= next.getComponent() != null && TestScanActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return scanner;
    }

    @Test
    public void withoutLocationThePowerDialogAsksForItThenAPickAsksForTheCameraAndOpensTheScanner() {
        // No permission is held, so the location dialog comes first, and granting location alone
        // must not start the scanner.
        MainHomeActivity home = home("10", false);
        grantThrough(home, "为了正常使用，请您允许定位权限。", Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(scannerStarted());

        Host.waitFor(() -> list(home).getAdapter().getItemCount() == 3);
        list(home).getChildAt(0).performClick();
        // Camera was not among the names granted for location, so picking the first user now asks
        // for it.
        grantThrough(home, "为了正常扫码，请您允许使用相机权限。", Manifest.permission.CAMERA);
        assertTrue(scannerStarted());
    }

    @Test
    public void logOutAsksThenClearsTheUserAndOpensLogIn() {
        MainHomeActivity home = home("10", true);
        // Set before logging out so the test can check it survives while the user is cleared.
        SPUtils.getInstance().put(Constants.push_token, "kept");
        home.findViewById(R.id.log_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("确定退出登录？"));

        dialog.findViewById(R.id.btn_dialog_setting).performClick();
        assertFalse(User.getInstance().isLogin());
        assertEquals("kept", SPUtils.getInstance().getString(Constants.push_token));
        Intent next = Host.nextStarted();
        assertEquals(CommAct.class.getName(), next.getComponent().getClassName());
        // The login screen is a CommAct whose key1 extra carries the login route.
        assertEquals("/app_login/LoginUserFM", next.getStringExtra(Constants.key1));
    }

    @Test
    public void verifyingALocatedUserOfTheSchoolOpensTheScannerElseToastsTheMessage() {
        MainHomeActivity home = home("10", true);
        // Drains the activities started so far, so the wait below sees only what getGpsInfo
        // starts.
        while (Host.nextStarted() != null) {
        }
        // The home activity serves as both the presenter's activity and its view.
        HomePresenter presenter = new HomePresenter(home, home);
        presenter.getGpsInfo("1", "10", "113.26", "23.13");
        Host.waitFor(() -> {
            Intent next = Host.nextStarted();
            return next != null && TestScanActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // This differs from the first call only in its second argument, 20 instead of 10. The
        // answer is now a toast instead of the scanner.
        presenter.getGpsInfo("1", "20", "113.26", "23.13");
        Host.waitFor(() -> "该用户不属于本校".equals(Host.toast()));
    }
}
