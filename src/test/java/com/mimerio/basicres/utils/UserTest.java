/*
 * Tests the preference-backed rules in User that log-in, start and log-out rely on. sp is the
 * default SPUtils store that User reads from, as the isLogin test shows by writing into it
 * directly. Each test starts from a cleared store, so counters and flags begin at their defaults.
 */
package com.mimerio.basicres.utils;

import com.blankj.utilcode.util.SPUtils;
import com.mimerio.basicres.utils.commconstants.Constants_User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** User's rules that log-in, start and log-out rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    private final SPUtils sp = SPUtils.getInstance();

    @Before
    public void empty() {
        sp.clear();
    }

    @Test
    public void loggedInTakesAnAccountAndAPasswordOrAToken() {
        // An account alone is not enough. A non-empty token makes isLogin true, and so does a
        // password once the token has been emptied.
        assertFalse(User.getInstance().isLogin());
        sp.put(Constants_User.user, "teacher01");
        assertFalse(User.getInstance().isLogin());
        sp.put(Constants_User.token, "1");
        assertTrue(User.getInstance().isLogin());
        sp.put(Constants_User.token, "");
        sp.put(Constants_User.pass, "123456");
        assertTrue(User.getInstance().isLogin());
    }

    @Test
    public void cleanInfoLogsOutButKeepsTheListedSettings() {
        User.getInstance().setUser("1", "teacher01", "1", "王老师", "10", "", "10", "138", "1", "teacher01",
                "123456", "1", 0, "第一职业学校");
        sp.put(Constants.push_token, "push");
        sp.put(Constants.device_id, "device");
        sp.put("seachhome_id", "1");
        sp.put("address", "backend.local");

        // cleanInfo ends the log-in and empties the school id, but keeps the name, the push token,
        // the device id, seachhome_id and address.
        User.getInstance().cleanInfo();

        assertFalse(User.getInstance().isLogin());
        assertEquals("", User.getInstance().getSchoolId());
        assertEquals("teacher01", User.getInstance().getName());
        assertEquals("push", sp.getString(Constants.push_token));
        assertEquals("device", sp.getString(Constants.device_id));
        assertEquals("1", sp.getString("seachhome_id"));
        assertEquals("backend.local", sp.getString("address"));
    }

    @Test
    public void openAppCountsEachOpeningAndStartsANewSessionAfterHalfAnHour() {
        // Two openings in the same session count to 2 and record one entry in aop_all_versions.
        User.getInstance().openApp();
        User.getInstance().openApp();
        assertEquals(2, sp.getInt("aop_count"));
        assertEquals(1, sp.getStringSet("aop_all_versions").size());

        // The stored time is in seconds, hence the division by 1000. Setting it 31 minutes back
        // makes the next opening count as a new session, which adds a second entry.
        sp.put("aop_current_time", System.currentTimeMillis() / 1000 - 31 * 60);
        User.getInstance().openApp();
        assertEquals(2, sp.getStringSet("aop_all_versions").size());
    }

    @Test
    public void setUserKeepsTheRoleAndTheSchoolApartAndNoPlainPassword() {
        User.getInstance().setUser("1", "teacher01", "1", "王老师", "10", "userType.teacher", "10", "138", "1",
                "teacher01", "123456", "1", 0, "第一职业学校");
        assertEquals("userType.teacher", User.getInstance().getRoter());
        assertEquals("第一职业学校", User.getInstance().getSchoolName());
        // No stored value equals the plain password "123456", so whatever setUser keeps for the
        // password is not that text.
        assertFalse(sp.getAll().containsValue("123456"));
    }
}
