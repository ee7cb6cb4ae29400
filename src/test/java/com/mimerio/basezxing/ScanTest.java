/*
 * Robolectric tests that drive the QR-scanning flow from a scanned code to the screen that handles
 * it. TestScanActivity turns a scanned log-in URL into an Intent for CommAct that carries the
 * route, the token and, when present, the PC identifier. CommAct, started with that route, signs
 * the PC in when its log-in button is clicked and finishes after the success toast. An external
 * resource from Host.backend() wraps the whole class, and each test starts with the preferences
 * cleared and a user stored. Results that arrive asynchronously are awaited with Host.waitFor
 * rather than read at once.
 */
package com.mimerio.basezxing;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SPUtils;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.basezxing.ui.ZxingSecondResultAct;
import com.mimerio.basezxing.zxings.TestScanActivity;
import com.mimerio.basiclib.weigst.view.MultipleStatusView;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.utils.User;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a PC log-in code, signing the PC in, and a room or device result. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Because this is a ClassRule, the resource is set up before the first test and torn down
     * after the last, so every test in the class shares it.
     */
    @ClassRule
    public static final ExternalResource BACKEND = Host.backend();

    @Before
    public void loggedIn() {
        // Clearing first keeps values written by an earlier test out of User's stored state;
        // setUser then stores a full account, so screens that check for a logged-in user go ahead.
        SPUtils.getInstance().clear();
        User.getInstance().setUser("1", "teacher01", "1", "王老师", "10", "", "10", "138", "1", "teacher01",
                "123456", "tok", 0, "第一职业学校");
    }

    /**
     * Starts CommAct with the same route and extras the scanner would send, with the PC identifier
     * fixed at "pc-7", and clicks the PC log-in button, so callers only have to wait for the
     * outcome.
     */
    private static CommAct pcLogIn(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommAct.class)
                .putExtra(Constants.key1, "/app_login/LoginPCFM").putExtra("tokentqr", token).putExtra("pcip", "pc-7");
        CommAct screen = Robolectric.buildActivity(CommAct.class, intent).setup().get();
        screen.findViewById(R.id.btn_login_pc).performClick();
        return screen;
    }

    @Test
    public void aLogInCodeOpensThePcLogInWhoseConfirmSignsThePcIn() {
        TestScanActivity scanner = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        // The URL has two id parameters; the assertions below expect the first, TOKEN1, as the
        // token and the second, pc-7, as the PC identifier.
        scanner.onScanQRCodeSuccess("http://portal.example/qr?type=qrType.login&id=TOKEN1&id=pc-7");

        Intent next = Host.nextStarted();
        assertEquals(CommAct.class.getName(), next.getComponent().getClassName());
        assertEquals("/app_login/LoginPCFM", next.getStringExtra(Constants.key1));
        assertEquals("TOKEN1", next.getStringExtra("tokentqr"));
        assertEquals("pc-7", next.getStringExtra("pcip"));
        // Handing the code on to CommAct also finishes the scanner.
        assertTrue(scanner.isFinishing());

        // Feeds the token the scanner produced into the second screen, which chains both steps in
        // one test.
        CommAct screen = pcLogIn(next.getStringExtra("tokentqr"));
        // waitFor polls until the success toast appears, because the sign-in reply comes back
        // asynchronously; only after that reply is the screen finishing.
        Host.waitFor(() -> "电脑端登录成功".equals(Host.toast()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLogInCodeWithoutThePcsIpStillOpensThePcLogIn() {
        TestScanActivity scanner = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        // With a single id the token is still read, and the pcip extra is left out entirely rather
        // than set to an empty string.
        scanner.onScanQRCodeSuccess("http://portal.example/qr?type=qrType.login&id=TOKEN1");

        Intent next = Host.nextStarted();
        assertEquals("TOKEN1", next.getStringExtra("tokentqr"));
        assertNull(next.getStringExtra("pcip"));
    }

    @Test
    public void anEmptyTokenIsRefusedWithTheServersMessage() {
        // An empty token is still sent. The toast shows the text that comes back, and the screen
        // stays open.
        CommAct screen = pcLogIn("");
        Host.waitFor(() -> Host.toast() != null);
        assertEquals("二维码已失效，请刷新后重试", Host.toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void otherCodesOnlyToastAndATokenlessOrRepeatedScanOpensNothing() {
        TestScanActivity scanner = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        // Empty text and a URL without the log-in type both fall through to the same "unrecognised
        // code" toast.
        scanner.onScanQRCodeSuccess("");
        assertEquals("未能识别二维码，请换一张二维码", Host.toast());
        scanner.onScanQRCodeSuccess("http://portal.example/sign?arrage_uuid=1");
        assertEquals("未能识别二维码，请换一张二维码", Host.toast());

        // After two seconds of main-looper time, the same scanner is given a log-in code with an
        // empty id and then a well-formed code; neither starts an activity or finishes the
        // scanner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        scanner.onScanQRCodeSuccess("http://portal.example/qr?type=qrType.login&id=");
        scanner.onScanQRCodeSuccess("http://portal.example/qr?type=qrType.login&id=TOKEN1&id=pc-7");
        assertNull(Host.nextStarted());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void aRoomCodeAsksForItsInfoAndShowsTheContent() {
        // key1 carries the code's value "101" and key2 its kind "classroom".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZxingSecondResultAct.class)
                .putExtra(Constants.key1, "101").putExtra(Constants.key2, "classroom");
        ZxingSecondResultAct screen = Robolectric.buildActivity(ZxingSecondResultAct.class, intent).setup().get();
        MultipleStatusView status = screen.findViewById(R.id.msv_user_loginssssss_layout);
        // The status view's first child is its loading spinner; once that spinner is GONE, the
        // info request has completed and the screen is still open.
        ProgressBar loading = (ProgressBar) status.getChildAt(0);

        Host.waitFor(() -> loading.getVisibility() == View.GONE);
        assertFalse(screen.isFinishing());
    }
}
