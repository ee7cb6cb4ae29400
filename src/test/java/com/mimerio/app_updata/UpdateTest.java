/*
 * Robolectric tests of the app update flow, run against the backend that the Host class rule sets
 * up once for the class. They drive the version check through the home and login presenters and
 * open UpdataDialogAct with the extras that check sends. UpdataService is run by hand, and the
 * download classes are called directly with a Calls recorder. The served update file is 256 KiB,
 * which is the 262144 the recorder checks for.
 */
package com.mimerio.app_updata;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimerio.app_login.presenter.LoginPresenter;
import com.mimerio.basicres.utils.Constants;
import com.mimerio.home.presenter.HomePresenter;
import com.mimerio.hscp.Host;
import com.mimerio.hscp.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app update: version check, update dialog, download with progress, install notification. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private static final String APK = "http://update-server.example/download/app_update.apk";

    @ClassRule
    public static final ExternalResource BACKEND = Host.backend();

    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens the dialog with version "1.1", some notes, the given update method and the download
     * address in the four key extras.
     */
    private static UpdataDialogAct dialog(String method) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataDialogAct.class)
                .putExtra(Constants.key1, "1.1").putExtra(Constants.key2, "notes")
                .putExtra(Constants.key3, method).putExtra(Constants.key4, APK);
        return Robolectric.buildActivity(UpdataDialogAct.class, intent).setup().get();
    }

    @Test
    public void aNewerVersionOpensTheDialogWhoseUpdateDownloadsWithProgressAndNotifiesTheInstall() throws Exception {
        new HomePresenter(screen(), null).getVersions();
        // Waits for the activity that the version check starts once the backend replies.
        Intent intent = Host.waitForStarted();
        assertEquals(UpdataDialogAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("1.1", intent.getStringExtra(Constants.key1));
        assertEquals("1", intent.getStringExtra(Constants.key3));
        assertEquals(APK, intent.getStringExtra(Constants.key4));

        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted before the click, because the download writes to external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdataDialogAct dialog = Robolectric.buildActivity(UpdataDialogAct.class, intent).setup().get();
        assertEquals("V1.1", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // A background update starts the service and shows the progress frame while the dialog
        // stays open.
        dialog.findViewById(R.id.btn_background_update).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdataService.class.getName(), service.getComponent().getClassName());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.frame_layout).getVisibility());
        assertFalse(dialog.isFinishing());

        // Robolectric only records a started service, so the service is created and given its
        // start command by hand.
        Robolectric.buildService(UpdataService.class, service).create().startCommand(0, 1);
        ProgressBar bar = dialog.findViewById(R.id.bar2);
        // Progress and the dialog closing come after the service call returns, so both are waited
        // for.
        Host.waitFor(() -> bar.getProgress() > 0);
        Host.waitFor(dialog::isFinishing);
        File apk = new File(Environment.getExternalStorageDirectory(), "AppUpdate/app_update.apk");
        assertEquals(256 * 1024, apk.length());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Holds until there is exactly one notification and its content intent carries a VIEW
        // action, which is the install step.
        Host.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1
                && shadowOf(manager).getAllNotifications().get(0).contentIntent != null
                && Intent.ACTION_VIEW.equals(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent().getAction()));
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        // The install intent has the package-archive MIME type and a content URI from the app's
        // file provider.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.mimerio.foshan.provider", install.getData().getAuthority());
    }

    @Test
    public void theSameVersionOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 2 makes the installed app count as up to date for
        // the backend's answer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        new LoginPresenter(screen(), null).getVersions();
        // When nothing opens there is no event to wait for, so the test lets two seconds pass for
        // the reply before checking.
        long answered = System.currentTimeMillis() + 2000;
        Host.waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(Host.nextStarted());
    }

    @Test
    public void anUpdateMethodOtherThanOneClosesTheDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdataDialogAct dialog = dialog("0");
        // With update method "0", the click finishes the dialog instead of starting a download.
        dialog.findViewById(R.id.btn_background_update).performClick();
        assertTrue(dialog.isFinishing());
    }

    /** The calls a download makes, in order. */
    private static final class Calls extends CopyOnWriteArrayList<String> implements UpdateDownloadListener {
        @Override
        public void onStarted() {
            add("started");
        }

        @Override
        public void onProgressChanged(int progress, String downloadUrl) {
            // Progress is stored as decimal text so the tests can parse it back and compare
            // values.
            add(String.valueOf(progress));
        }

        @Override
        public void onFinished(float completeSize, String downloadUrl) {
            // The size is cut to an int, e.g. 262144.0 becomes "finished 262144".
            add("finished " + (int) completeSize);
        }

        @Override
        public void onFailure() {
            add("failure");
        }
    }

    @Test
    public void aSecondUpdateInTheSameProcessDownloadsAgain() throws IOException {
        File file = File.createTempFile("update", ".apk");
        // Two rounds through the shared UpdateManager, each with a fresh recorder, check that a
        // second download in the same process runs and finishes.
        for (int i = 0; i < 2; i++) {
            Calls calls = new Calls();
            UpdateManager.getInstance().startDownloads(APK, file.getPath(), calls);
            Host.waitFor(() -> calls.contains("finished 262144"));
        }
    }

    @Test
    public void theDownloadReportsRisingProgressThenItsSizeOrAFailure() throws IOException {
        File file = File.createTempFile("update", ".apk");
        Calls calls = new Calls();
        // run() is called on the test thread, so every call has been recorded by the time it
        // returns.
        new UpdateDownloadRequest(APK, file.getPath(), calls).run();
        assertEquals("started", calls.get(0));
        assertEquals("100", calls.get(calls.size() - 2));
        assertEquals("finished 262144", calls.get(calls.size() - 1));
        // Each entry from index 2 is compared with the one before it, so the progress values from
        // index 1 up to the final 100 rise strictly.
        for (int i = 2; i < calls.size() - 1; i++) {
            assertTrue(Integer.parseInt(calls.get(i)) > Integer.parseInt(calls.get(i - 1)));
        }

        calls.clear();
        // A file the server does not have yields a single failure and no started call.
        new UpdateDownloadRequest("http://update-server.example/download/missing.apk", file.getPath(), calls).run();
        assertEquals(List.of("failure"), calls);
    }
}
