/*
 * Robolectric tests of the launcher's first-run privacy consent. Each test builds a fresh
 * LauncherActivity and drives it through its PrivacyDialog or the stored "privacy" preference.
 * They check which intents it starts, what it stores, whether the intro video starts and when the
 * activity finishes.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.VideoView;

import com.dalvidor.cn.ui.LauncherActivity;
import com.dalvidor.cn.ui.home.MainActivity;
import com.dalvidor.cn.ui.web.WebViewActivity;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.view.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Reading this non-constant static field makes the JVM initialize TestSupport before any test
     * here runs.
     */
    static final BackendServer SERVER = TestSupport.SERVER;

    /**
     * Fails the test unless the most recent dialog is a PrivacyDialog that is still showing, which
     * is how each test proves the launcher asked for consent.
     */
    private static Dialog privacyDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PrivacyDialog);
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void firstLaunchConsentThenNextPage() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog d = privacyDialog();
        d.findViewById(R.id.txtUserAgree).performClick();
        // getNextStartedActivity consumes the intent, so the check on the privacy link below sees
        // only the intent that link started.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        d.findViewById(R.id.txtPrivacy).performClick();
        assertEquals("隐私协议", shadowOf(a).getNextStartedActivity().getStringExtra("title"));

        d.findViewById(R.id.txtConfirm).performClick();
        assertFalse(d.isShowing());
        // Confirming stores true under "privacy"; the decline test expects false to be stored (or
        // left at the default) instead.
        assertEquals(true, SharedPreferencesUtils.getParam("privacy", false));
        ShadowVideoView v = shadowOf((VideoView) a.findViewById(R.id.surfaceview));
        assertTrue(v.getVideoURIString().endsWith("/" + R.raw.video));
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        // After consent the launcher stays open on the video until the next-page button is
        // pressed.
        assertFalse(a.isFinishing());

        a.findViewById(R.id.nextpage).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void declineClosesAndAsksAgainNextLaunch() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog d = privacyDialog();
        d.findViewById(R.id.txtCancel).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(false, SharedPreferencesUtils.getParam("privacy", false));

        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A second launch after declining builds a new dialog rather than reusing the old one, so
        // the user is asked again.
        assertNotSame(d, privacyDialog());
        assertFalse(again.isFinishing());
    }

    @Test
    public void storedConsentGoesStraightToMain() {
        SharedPreferencesUtils.setParam("privacy", true);
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With consent already stored, no dialog is created at all and the launcher forwards to
        // MainActivity at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
