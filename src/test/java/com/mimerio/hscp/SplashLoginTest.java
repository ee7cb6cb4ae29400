/*
 * Runs the splash screen and the login form against the backend that Host.backend() starts for the
 * class. splashThen builds SplashAct, moves the main looper two seconds on and returns the next
 * activity it asked to start. With no user stored, that activity is the login CommAct. Logging in
 * with the right password stores the user and opens the home screen. A wrong password toasts the
 * server's message and leaves the form open.
 */
package com.mimerio.hscp;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
import com.mimerio.home.ui.MainHomeActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and log-in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoginTest {

    @ClassRule
    public static final ExternalResource BACKEND = Host.backend();

    @Before
    public void noUserStored() {
        // utilcode's SPUtils keeps its preferences object across the tests of one JVM.
        SPUtils.getInstance().clear();
    }

    private Intent splashThen() {
        // Builds the splash activity up to resumed, then moves its looper clock 2 s ahead so that
        // its forward to the next screen runs.
        Robolectric.buildActivity(SplashAct.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Gives null when the splash has started nothing.
        return Host.nextStarted();
    }

    @Test
    public void splashOpensLogInThenLogInStoresUserAndOpensHome() {
        Intent next = splashThen();
        assertEquals(CommAct.class.getName(), next.getComponent().getClassName());
        assertEquals("/app_login/LoginUserFM", next.getStringExtra(Constants.key1));

        // Host.start builds the activity the intent names, with the intent's extras.
        CommAct login = Host.start(next);
        ((EditText) login.findViewById(R.id.et_username)).setText("teacher01");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login answer arrives over the network, so the test waits until the user counts as
        // logged in.
        Host.waitFor(() -> User.getInstance().isLogin());

        assertEquals("1", User.getInstance().getUid());
        assertEquals("第一职业学校", User.getInstance().getSchoolName());
        Intent home;
        // Skips any activities started before the home screen. The loop stops at the home intent,
        // or at null when none was started, which the assertion below rejects.
        while ((home = Host.nextStarted()) != null && !MainHomeActivity.class.getName().equals(home.getComponent().getClassName())) {
        }
        assertTrue(home != null);
        assertTrue(login.isFinishing());

        // A second start with the user stored goes straight to the home screen.
        while (Host.nextStarted() != null) {
        }
        assertEquals(MainHomeActivity.class.getName(), splashThen().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // The user was cleared before the test, so the splash leads to the login form.
        CommAct login = Host.start(splashThen());
        ((EditText) login.findViewById(R.id.et_username)).setText("teacher01");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for any toast to appear, then compares its text.
        Host.waitFor(() -> Host.toast() != null);

        assertEquals("账号或密码错误", Host.toast());
        assertFalse(User.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
