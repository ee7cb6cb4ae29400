/*
 * Shows each shared dialog on a plain activity, taps its buttons and records which callback ran in
 * calls. shown takes the most recently shown dialog from Robolectric's ShadowDialog and asserts
 * that it is visible and that its texts include the message. tap clicks a view by id. Because
 * shown always takes the latest dialog, each dialog has to be shown before it is checked, and the
 * lists of calls at the end confirm both which callbacks ran and their order.
 */
package com.mimerio.basicres.weigst;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.mimerio.app_login.ui.weight.LoginDialog;
import com.mimerio.app_login.ui.weight.SiginDialog;
import com.mimerio.basicres.weigst.dialog.CommDialog;
import com.mimerio.basicres.weigst.dialog.LHVideoDialog;
import com.mimerio.basicres.weigst.dialog.NotCanlDialog;
import com.mimerio.basicres.weigst.dialog.OkClanDialog;
import com.mimerio.basicres.weigst.dialog.PowerDialog;
import com.mimerio.basicres.weigst.dialog.QuitCourseDialog;
import com.mimerio.basicres.weigst.dialog.UpdateDialog;
import com.mimerio.hscp.Host;
import com.mimerio.hscp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared dialogs: each shows its message, calls back and closes as its code says. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Each test gets a fresh list; callbacks append a tag, and the last assertion of the test
     * checks the whole sequence.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void activity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Dialog shown(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains(message));
        return dialog;
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void confirmDialogsCallBackOnOkAndCloseOnCancel() {
        // callBack is chained after show, so the listener is attached to a dialog that is already
        // on screen.
        new QuitCourseDialog(activity).putInfo("退出课程？").show().callBack(() -> calls.add("quit"));
        Dialog quit = shown("退出课程？");
        // On QuitCourseDialog the setting button is the confirm button: it fires the callback and
        // closes the dialog.
        tap(quit, R.id.btn_dialog_setting);
        assertFalse(quit.isShowing());

        new CommDialog(activity).putInfo("确认提交？").show().callBack(() -> calls.add("comm"));
        Dialog comm = shown("确认提交？");
        // Cancel on CommDialog closes it without calling back, so "comm" never appears in calls.
        tap(comm, R.id.btn_dialog_cancel);
        assertFalse(comm.isShowing());

        // With false, the cancel button is hidden; pressing OK with no callback set leaves the
        // dialog open.
        new NotCanlDialog(activity, false).putInfo("无法撤销").show();
        Dialog notCancel = shown("无法撤销");
        assertEquals(View.GONE, notCancel.findViewById(R.id.btn_dialog_cancel).getVisibility());
        tap(notCancel, R.id.btn_dialog_setting);
        assertTrue("OK without a callback leaves it open", notCancel.isShowing());

        assertEquals(List.of("quit"), calls);
    }

    @Test
    public void twoWayDialogsReportEitherButton() {
        new PowerDialog(activity).putInfo("请允许定位").show().callBack(new PowerDialog.CallBack() {
            @Override
            public void callOnclick() {
                calls.add("power ok");
            }

            @Override
            public void callOnClean() {
                calls.add("power clean");
            }
        });
        // On PowerDialog the cancel button reports through callOnClean.
        tap(shown("请允许定位"), R.id.btn_dialog_cancel);

        // putInfo takes the message, the two button labels and a title; the title text is checked
        // separately below.
        new OkClanDialog(activity).putInfo("保存修改？", "保存", "放弃", "提示").show().callBack(new OkClanDialog.CallBack() {
            @Override
            public void callOnclick() {
                calls.add("ok ok");
            }

            @Override
            public void callOnClan() {
                calls.add("ok clan");
            }
        });
        Dialog okClan = shown("保存修改？");
        assertTrue(Host.texts(okClan.getWindow().getDecorView()).contains("提示"));
        tap(okClan, R.id.btn_dialog_setting);
        assertFalse(okClan.isShowing());

        new LHVideoDialog(activity).putInfo("继续播放？").show().callBack(new LHVideoDialog.CallBack() {
            @Override
            public void callOnclick() {
                calls.add("video ok");
            }

            @Override
            public void cealOnclick() {
                calls.add("video cancel");
            }
        });
        tap(shown("继续播放？"), R.id.btn_dialog_cancel);

        // With the two-way CallBackOotIn, the setting button reports through callOnclickNo, which
        // is why calls ends with "comm no".
        new CommDialog(activity).putInfo("保存草稿？").show().callBack(new CommDialog.CallBackOotIn() {
            @Override
            public void callOnclickYs() {
                calls.add("comm ys");
            }

            @Override
            public void callOnclickNo() {
                calls.add("comm no");
            }
        });
        Dialog comm = shown("保存草稿？");
        tap(comm, R.id.btn_dialog_setting);
        assertFalse(comm.isShowing());

        // The order confirms each mapping: PowerDialog cancel, OkClanDialog confirm, LHVideoDialog
        // cancel, and the CommDialog setting button reported as no.
        assertEquals(List.of("power clean", "ok ok", "video cancel", "comm no"), calls);
    }

    @Test
    public void logInDialogKeepsTheBackKeyAndSignInDialogAlwaysCloses() {
        new LoginDialog(activity, "该账号已在其他设备登录，是否继续登录？", 0).show().callBack(() -> calls.add("login"));
        Dialog login = shown("该账号已在其他设备登录，是否继续登录？");
        // A full back key press, down then up, leaves the log-in dialog showing; only its OK
        // button closes it and fires the callback.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isShowing());
        tap(login, R.id.dialog_ok);
        assertFalse(login.isShowing());

        new SiginDialog(activity, "签到成功").show();
        Dialog sign = shown("签到成功");
        // SiginDialog has no callback, and its OK button still closes it.
        tap(sign, R.id.dialog_ok);
        assertFalse(sign.isShowing());

        // UpdateDialog is opened with showPopupWindow, given its text after it is showing, and
        // closed with popwindowdiss, after which isShow is false.
        UpdateDialog update = new UpdateDialog(activity);
        update.showPopupWindow();
        update.TvsetText("正在更新");
        shown("正在更新");
        update.popwindowdiss();
        assertFalse(update.isShow());

        List<Integer> taps = new ArrayList<>();
        // basiclib's own log-out dialog takes a plain click listener; tapping its setting button
        // hands that view to the listener, so its id is recorded.
        Dialog logout = com.mimerio.basiclib.utls.dialog.CommDialog.createLogoutStatusDialog(activity, "账号已在别处登录",
                v -> taps.add(v.getId()));
        logout.show();
        tap(shown("账号已在别处登录"), R.id.btn_dialog_setting);

        assertEquals(List.of("login"), calls);
        assertEquals(List.of(R.id.btn_dialog_setting), taps);
    }
}
