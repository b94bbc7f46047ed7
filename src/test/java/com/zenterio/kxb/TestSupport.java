// Shared test helper: starts the tutoring server stand-in once, points kxb.api.url at it, and idles the main looper until a condition holds.
package com.zenterio.kxb;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import tutoringserver.TutoringServer;

public final class TestSupport {

    /**
     * Created once per JVM and reused by every test. server() is synchronized so the first start
     * happens only once.
     */
    private static TutoringServer server;

    private TestSupport() {
    }

    public static synchronized TutoringServer server() {
        // ButterKnife turns clicks off until the main looper runs again; a test that ends right after a
        // click must not leave them off for the next test.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Only the first call starts the server. Later calls just turn clicks back on and return
        // the same server.
        if (server == null) {
            TutoringServer s = new TutoringServer();
            try {
                // start() returns the base URL, which is published as a system property before any
                // client reads it.
                System.setProperty("kxb.api.url", s.start());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Assigned only after start succeeded, so a failed start is tried again on the next
            // call.
            server = s;
        }
        return server;
    }

    public static String serverUrl() {
        // Goes through server(), so asking for the URL also starts the server if needed.
        return server().baseUrl();
    }

    public static String smsCode(String phone) {
        // The code the server last sent to this phone; the SMS request must have reached the
        // server first.
        return server().lastSmsCode(phone);
    }

    /** Answers the activity's last permission request as the system would: all granted, or all denied. */
    public static void answerPermissions(Activity activity, boolean grant) {
        // Only the latest permission request is answered.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Grants at the application level as well, so later permission checks agree with the
            // result delivered below.
            Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivered directly, the way the system callback would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper before each check so posted work can make the condition true, and
     * sleeps 20 ms between tries so background threads can progress. With seconds 1 that is about
     * 50 tries.
     */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so it is tried at least once even with
            // 0 seconds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + seconds + " s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
