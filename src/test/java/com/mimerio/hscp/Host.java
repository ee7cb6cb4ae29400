package com.mimerio.hscp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test and run helpers for the host's part: the backend stand-in as a child process reached as
 * the JVM's HTTP and HTTPS proxy, its certificate trusted, the main looper run until something
 * holds, and started activities followed.
 */
public final class Host {

    private static Process backend;

    private Host() {
    }

    /** A class rule that runs the backend stand-in around the tests of a class. */
    public static ExternalResource backend() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                startBackend();
            }

            @Override
            protected void after() {
                stopBackend();
            }
        };
    }

    /**
     * Starts stubs/server/BackendStub.java on free local ports, points http.proxy* and https.proxy*
     * at it and trusts the certificate that it made.
     */
    public static void startBackend() throws Exception {
        int port;
        int tlsPort;
        try (ServerSocket socket = new ServerSocket(0); ServerSocket tls = new ServerSocket(0)) {
            port = socket.getLocalPort();
            tlsPort = tls.getLocalPort();
        }
        File trust = new File("target/backend-trust.p12");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        backend = new ProcessBuilder(java, "stubs/server/BackendStub.java", String.valueOf(port), String.valueOf(tlsPort),
                trust.getPath()).redirectErrorStream(true).redirectOutput(new File("target/backend-stub.log")).start();
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end || !backend.isAlive()) {
                    throw new IllegalStateException("backend stand-in did not start", e);
                }
                Thread.sleep(100);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tlsPort));
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend-stub");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public static void stopBackend() {
        if (backend != null) {
            backend.destroy();
            backend = null;
        }
    }

    /**
     * Runs the main looper, its clock moving on with real time passing for the network, until the
     * condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next activity that the application was asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity that the application is asked to start. */
    public static Intent waitForStarted() {
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> {
            started.set(nextStarted());
            return started.get() != null;
        });
        return started.get();
    }

    /** Starts the activity of the intent as Android would, up to resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast: utilcode's toasts carry it in their own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : String.join("", texts(toast.getView()));
    }

    /** The texts of the visible text views below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
