package com.dalvidor.cn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URI;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Shared by the tests: one backend stand-in on this machine, and a bounded wait on the main looper. */
public final class TestSupport {
    /** Listens where the app.server setting (surefire's system property) points. */
    public static final BackendServer SERVER =
            BackendServer.start(URI.create(System.getProperty("app.server")).getPort());

    private TestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after about ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }
}
