/*
 * Checks WebViewActivity started with title and url extras: the title shows in txtTitle, the
 * WebView is asked to load the url, and tapping the back image finishes the activity.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvidor.cn.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    static final BackendServer SERVER = TestSupport.SERVER;

    @Test
    public void showsTitleAndUrlAndBackCloses() {
        // Any address would pass, as Robolectric's WebView only records the url; this one is a
        // media file the shared BackendServer serves.
        String url = SERVER.url() + "media/cover.jpg";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", url);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.txtTitle)).getText().toString());
        // getLastLoadedUrl returns what the shadow recorded from the last loadUrl call.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }
}
