package com.dalvidor.cn;

import static com.dalvidor.cn.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalvidor.cn.bean.MainEvent;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.viewModel.VideoNetRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoToVideoTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    /**
     * Only events posted after the registration near the end of the test land here.
     */
    private final List<MainEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MainEvent e) {
        events.add(e);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // System properties live for the whole JVM, so the value set by the test would otherwise
        // reach later tests.
        System.clearProperty("stubserver.videoMs");
        LoginManager.setUserInfo(null);
    }

    @Test
    public void photoBecomesVideoTaskOnMine() throws Exception {
        System.setProperty("stubserver.videoMs", "0");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener runs for every MediaPlayer created; players.get(0) below is the first one,
        // the screen's demo player.
        ShadowMediaPlayer.setCreateListener((p, s) -> {
            // ShadowMediaPlayer reports no frame size; the clip is 16:9.
            ReflectionHelpers.setField(s, "videoWidth", 16);
            ReflectionHelpers.setField(s, "videoHeight", 9);
            players.add(s);
        });
        DellActivity a = DellTest.open("照片转视频");
        DataSource demo = DataSource.toDataSource(a, Uri.parse("android.resource://com.dalvidor.cn/" + R.raw.del_demo));
        // The shadow player needs media info for its source: here a 2000 ms clip with no
        // preparation delay, registered before surfaceCreated starts playback below.
        ShadowMediaPlayer.addMediaInfo(demo, new ShadowMediaPlayer.MediaInfo(2000, 0));
        SurfaceView sv = a.findViewById(R.id.surfaceview);
        assertEquals(View.VISIBLE, sv.getVisibility());
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(sv).getFakeSurfaceHolder();
        // The fake holder does not call its callbacks on its own, so the test announces the
        // surface by hand.
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        assertEquals(demo, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        DellTest.login(a, true);
        DellTest.pick(a);
        TextView pct = a.findViewById(R.id.loading_price_tv);
        assertEquals("0%", pct.getText().toString());
        // Unpaused, each frame of the 1000 s spinner moves the clock on, so idling ran it to its end.
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals("10%", pct.getText().toString());
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        List<JSONObject> tasks = new ArrayList<>();
        // A one-element array lets the callbacks change captured state. It keeps a single list
        // request in flight: it is set before the call and cleared by either callback, so a
        // failure lets the next poll ask again.
        boolean[] asking = {false};
        waitFor(() -> {
            if (!asking[0] && tasks.isEmpty()) {
                asking[0] = true;
                new VideoNetRepository().transferToVideoList(a, new VideoNetRepository.LoginInterface() {
                    public void success(JSONObject d) { tasks.addAll(d.getJSONArray("data").toJavaList(JSONObject.class)); asking[0] = false; }
                    public void fail(String m) { asking[0] = false; }
                });
            }
            return !tasks.isEmpty();
        });
        assertEquals(1, tasks.size());
        assertEquals(4, tasks.get(0).getIntValue("taskStatus"));
        assertTrue(tasks.get(0).getString("imageUrl").startsWith(SERVER.url() + "cos/"));

        // Registering only now keeps earlier events out, so the count of one below covers only
        // what the link posts.
        EventBus.getDefault().register(this);
        TextView desc = a.findViewById(R.id.loading_desc);
        assertEquals(View.VISIBLE, desc.getVisibility());
        Spanned text = (Spanned) desc.getText();
        // The first ClickableSpan in the description is taken as the link; trim drops spaces the
        // span covers.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("我的页面", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim());
        // Calls the span directly, as a tap on it would.
        link.onClick(desc);
        assertTrue(a.isFinishing());
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).getType());
    }
}
