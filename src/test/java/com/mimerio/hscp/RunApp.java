package com.mimerio.hscp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, the host here (README's run command): the backend
 * stand-in, then the launcher activity of the manifest, following each activity that is started
 * and printing each screen's class and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Host.startBackend();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
            Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            for (int screens = 0; next != null && screens < 10; screens++) {
                Activity screen = Host.start(next);
                next = null;
                for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; ) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    Thread.sleep(50);
                    next = Host.nextStarted();
                }
                System.out.println("== screen: " + screen.getClass().getName());
                System.out.println("   texts: " + Host.texts(screen.getWindow().getDecorView()));
            }
        } finally {
            Host.stopBackend();
        }
    }
}
