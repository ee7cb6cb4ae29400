/*
 * A single Robolectric test that opens screens through both MyARouter helpers and checks the
 * started activity and its extras.
 */
package com.mimerio.arouter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.mimerio.app_login.ui.CommAct;
import com.mimerio.arouter.commact.image.comm.Guide2Act;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.basicres.weigst.arouter.MyARouter;
import com.mimerio.hscp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Routes, through ARouter and TestInterceptor. ARouter keeps the first application of a JVM,
 * so its test stands alone in its class.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @Test
    public void routeHelpersOpenTheRoutedScreensWithTheirExtras() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The route path selects Guide2Act; the two trailing strings become its extras.
        MyARouter.callUI("/app_service/Guide2Act", from, "first", "second");
        Intent guide = Host.waitForStarted();
        assertEquals(Guide2Act.class.getName(), guide.getComponent().getClassName());
        assertEquals("first", guide.getStringExtra("bundle1"));
        assertEquals("second", guide.getStringExtra("bundle2"));

        // A fragment route does not open a screen of its own: it opens the host CommAct with the
        // fragment path in the key1 extra.
        MyARouter.ARouterCallFM("/app_login/LoginManager", "/app_login/LoginUserFM");
        Intent login = Host.waitForStarted();
        assertEquals(CommAct.class.getName(), login.getComponent().getClassName());
        assertEquals("/app_login/LoginUserFM", login.getStringExtra(Constants.key1));
    }
}
