/*
 * Checks MainActivity's home tab: the four menu entries and the "togo" entry open DellActivity
 * with their titles, the first one only after the login dialog and a simulated WeChat answer, and
 * the example video list downloads and plays a clip. The tutorial entry shows OpenVIPDialog to a
 * non-member and opens DetailActivity with a live course for a paid member. Two static helpers
 * drive a video list adapter's view holders directly, outside any RecyclerView; ExamplesTabTest
 * reuses them with FragmentVideoPicAdapter. row builds the JSON items those helpers bind.
 */
package com.dalvidor.cn;

import static com.dalvidor.cn.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.ui.VipActivity;
import com.dalvidor.cn.ui.adapter.OrderVideoAdapter;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.ui.dell.DetailActivity;
import com.dalvidor.cn.ui.home.HomeFragment;
import com.dalvidor.cn.ui.home.MainActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.view.OpenVIPDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.viewModel.OrderNetRepository;
import com.dalvidor.cn.wxapi.WXEntryActivity;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    MainActivity a;

    @Before
    public void reset() throws Exception {
        TestSupport.resetAppState();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The cast to T is unchecked, so the caller's target type must match the view. Returns null if
     * no HomeFragment is attached.
     */
    private <T> T find(int id) {
        for (Object f : a.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (T) ((HomeFragment) f).getView().findViewById(id);
        return null;
    }

    /**
     * Consumes the next started intent, asserts that it targets DellActivity, and returns the
     * HomeMenu title it carries.
     */
    private String nextDell() {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DellActivity.class.getName(), i.getComponent().getClassName());
        return ((HomeMenu) i.getSerializableExtra("homeMenu")).getMenuTv();
    }

    @Test
    public void homeEntriesExamplesAndTutorial() {
        RecyclerView menu = find(R.id.home_menu);
        waitFor(() -> menu.getChildCount() == 4);
        // Logged out: the login dialog first, DellActivity once WeChat's answer has logged in.
        menu.getChildAt(2).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginDialog);
        ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(true);
        d.findViewById(R.id.ll).performClick();
        SendAuth.Resp r = new SendAuth.Resp();
        r.code = "home-user";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(r);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("黑白照上色", nextDell());
        String[] titles = {"老照片修复", "画质修复", "黑白照上色", "年龄变化"};
        // Now that the user is logged in, every entry opens DellActivity directly, and the titles
        // must match in menu order.
        for (int i = 0; i < 4; i++) {
            menu.getChildAt(i).performClick();
            assertEquals(titles[i], nextDell());
        }
        ((TextView) find(R.id.togo)).performClick();
        assertEquals("照片转视频", nextDell());

        // The example video list: a tapped row downloads its clip and plays it.
        RecyclerView videos = find(R.id.home_order);
        waitFor(() -> videos.getChildCount() == 1 && videos.getChildAt(0).findViewById(R.id.play).hasOnClickListeners());
        videos.getChildAt(0).findViewById(R.id.play).performClick();
        waitFor(() -> videos.getChildAt(0).findViewById(R.id.play).isSelected());
        String path = shadowOf((VideoView) videos.getChildAt(0).findViewById(R.id.videoview)).getVideoPath();
        // The player gets a non-empty local file, which shows the clip was downloaded first.
        assertTrue(new File(path).length() > 0);

        // Tutorial, non-member: the vipCycle-5 price (19900 fen) in OpenVIPDialog, whose button opens VipActivity.
        ((TextView) find(R.id.jc)).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenVIPDialog);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("¥ 199", ((TextView) vip.findViewById(R.id.tv_price)).getText().toString());
        vip.findViewById(R.id.tv_pay).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialOpensLiveCourseForMember() {
        // Becomes a member the same way DellTest.login does: the pre-order is confirmed through
        // payNotify and user info is refetched until it reads "已开通".
        new LoginNetRepository().loginByWechat(a, "home-member", ok -> { });
        waitFor(LoginManager::isLogin);
        AtomicReference<JSONObject> order = new AtomicReference<>();
        new OrderNetRepository().createPreOrder("102", new OrderNetRepository.NetCallbackInterface() {
            public void onSuccess(JSONObject data) {
                order.set(data);
            }

            public void onFail(int c, String m) {
            }
        });
        waitFor(() -> order.get() != null);
        SERVER.payNotify(order.get().getJSONObject("data").getString("orderNo"));
        new LoginNetRepository().getUserInfo();
        waitFor(() -> "已开通".equals(LoginManager.getUserInfo().getMemberStatusStr()));
        ((TextView) find(R.id.jc)).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), i.getComponent().getClassName());
        // A member skips the dialog and gets the live course URL under "zb".
        assertTrue(i.getStringExtra("zb").endsWith("live_course.mp4"));
    }

    static JSONObject row(String cover, String clip) {
        // fastjson accepts the unquoted keys and single quotes. With a null cover the imageUrl key
        // is left out entirely.
        return JSONObject.parseObject("{videoUrl:'" + SERVER.url() + clip + "'" + (cover == null ? "" : ",imageUrl:'" + SERVER.url() + cover + "'") + "}");
    }

    @Test
    public void exampleRowsBoundOutOfOrderStopEachOther() {
        rowsBoundOutOfOrderStopEachOther(a, new OrderVideoAdapter(a, false), R.id.videoview);
    }

    @Test
    public void rowRecycledBeforeItsCoverPlaysOnlyTheNewVideo() throws Exception {
        rowRecycledBeforeItsCoverPlaysOnlyTheNewVideo(a, new OrderVideoAdapter(a, false), R.id.videoview);
    }

    /** Two video rows bound in reverse order: tapping one stops the other. Shared by both video list adapters. */
    static void rowsBoundOutOfOrderStopEachOther(Activity a, CommentAdapter<JSONObject> ad, int videoId) {
        // The query suffixes make two distinct URLs for the same file, so each row downloads to a
        // file of its own.
        ad.setListAll(Arrays.asList(row("media/cover.jpg", "media/clip.mp4?0"), row("media/cover.jpg", "media/clip.mp4?1")));
        FrameLayout parent = new FrameLayout(a);
        // The FrameLayout only serves as the inflation parent; the holders are never attached to a
        // RecyclerView.
        CommentViewHolder h0 = ad.createViewHolder(parent, 0), h1 = ad.createViewHolder(parent, 0);
        // Binding position 1 before position 0 makes the binding order differ from the list order.
        ad.bindViewHolder(h1, 1);
        ad.bindViewHolder(h0, 0);
        View p0 = h0.itemView.findViewById(R.id.play), p1 = h1.itemView.findViewById(R.id.play);
        waitFor(() -> p0.hasOnClickListeners() && p1.hasOnClickListeners());
        p1.performClick();
        waitFor(p1::isSelected);
        p0.performClick();
        waitFor(p0::isSelected);
        assertFalse(p1.isSelected());
        // After p0 is played, p1 must be both deselected and stopped.
        assertFalse(((VideoView) h1.itemView.findViewById(videoId)).isPlaying());
    }

    /** A row rebound before its first cover arrives keeps no old cover and plays only the new video. */
    static void rowRecycledBeforeItsCoverPlaysOnlyTheNewVideo(Activity a, CommentAdapter<JSONObject> ad, int videoId) throws Exception {
        // The second row has no cover, so any image left in the holder could only come from the
        // first row.
        ad.setListAll(Arrays.asList(row("media/cover.jpg?a", "media/clip.mp4?a"), row(null, "media/clip.mp4?b")));
        CommentViewHolder h = ad.createViewHolder(new FrameLayout(a), 0);
        ad.bindViewHolder(h, 0);
        // The same holder is rebound to position 1 before the first row's cover can arrive.
        ad.bindViewHolder(h, 1);
        AtomicBoolean cover = new AtomicBoolean();
        // A separate Glide load of the first row's cover is awaited, so the next checks run only
        // after that image has been fetched.
        Glide.with(a).asBitmap().load(SERVER.url() + "media/cover.jpg?a").into(new SimpleTarget<Bitmap>() {
            public void onResourceReady(Bitmap b, Transition<? super Bitmap> t) {
                cover.set(true);
            }
        });
        View play = h.itemView.findViewById(R.id.play);
        waitFor(() -> cover.get() && play.hasOnClickListeners());
        assertNull(((ImageView) h.itemView.findViewById(R.id.menu_icon)).getDrawable());
        play.performClick();
        waitFor(play::isSelected);
        String path = shadowOf((VideoView) h.itemView.findViewById(videoId)).getVideoPath();
        // The expected name is the MD5 of the full clip b URL as 32 zero-padded hex digits plus
        // ".mp4"; a match proves that the played file came from the new row, not the old one.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((SERVER.url() + "media/clip.mp4?b").getBytes());
        assertTrue(path.endsWith(String.format("%032x.mp4", new BigInteger(1, md5))));
    }
}
