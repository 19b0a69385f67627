package com.dalvidor.cn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvidor.cn.utils.LoginManager;
import com.ray.common.util.Constance;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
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

    /**
     * Clears the app's static state between tests: a new EventBus (screens of earlier tests stay
     * registered on the old one), no user, no cached example lists.
     */
    public static void resetAppState() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LoginManager.setUserInfo(null);
        Constance.imageExamples = Constance.indexVideoExamples = Constance.tabVideoExamples = null;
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
