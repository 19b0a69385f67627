/*
 * Robolectric tests of the mine tab inside MainActivity. They check the header for a logged-out
 * user and for each membership status, the video and image record lists with their empty states,
 * opening and deleting records, and MineOrderAdapter rows rebound across task states. Before each
 * test, app state is reset, stubserver.videoMs is set to "0" and the activity is opened on the
 * mine page; restore clears the property afterwards. memberWithRecords builds real server state by
 * logging in, paying for a plan, uploading an image to the stub storage and creating one image
 * task and one video task. Replies arrive off the test thread, so checks poll with waitFor.
 */
package com.dalvidor.cn;

import static com.dalvidor.cn.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalvidor.cn.bean.UserInfo;
import com.dalvidor.cn.bean.VideoListBean;
import com.dalvidor.cn.ui.adapter.MineOrderAdapter;
import com.dalvidor.cn.ui.dell.DetailActivity;
import com.dalvidor.cn.ui.home.MainActivity;
import com.dalvidor.cn.ui.home.MineFragment;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SystemUtils;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.viewModel.OrderNetRepository;
import com.dalvidor.cn.viewModel.VideoNetRepository;
import com.google.gson.Gson;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.ray.common.util.DateUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    MainActivity a;
    View root;

    @Before
    public void reset() throws Exception {
        TestSupport.resetAppState();
        // Set before the activity opens, so it is in place for every request of the test; restore
        // clears it so it does not carry over to other tests in the same JVM.
        System.setProperty("stubserver.videoMs", "0");
        open();
    }

    private void open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // navigation_2 selects the mine page; its root view is taken once here and used by every
        // text lookup.
        a.findViewById(R.id.navigation_2).performClick();
        root = mine().getView();
    }

    @After
    public void restore() {
        System.clearProperty("stubserver.videoMs");
    }

    private MineFragment mine() {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) return (MineFragment) f;
        // Returns null if no MineFragment is attached yet.
        return null;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list child fragment (0 video, 1 image) and its view with the given id. */
    private View list(int child, int id) {
        List<Fragment> kids = mine().getChildFragmentManager().getFragments();
        // Returns null while the child does not exist yet; the image list is created only after
        // its tab is opened, which is why callers guard list(1, ...) against null.
        return kids.size() <= child ? null : kids.get(child).getView().findViewById(id);
    }

    /**
     * The call passes the reference to a callback that fills it, and the helper polls until it is
     * non-null; if the callback never fires, waitFor's own limit ends the test.
     */
    private static JSONObject await(Consumer<AtomicReference<JSONObject>> call) {
        AtomicReference<JSONObject> r = new AtomicReference<>();
        call.accept(r);
        waitFor(() -> r.get() != null);
        return r.get();
    }

    private static VideoNetRepository.LoginInterface into(AtomicReference<JSONObject> r) {
        return new VideoNetRepository.LoginInterface() {
            public void success(JSONObject data) {
                r.set(data);
            }

            public void fail(String msg) {
                // A failure reply fails the test through an AssertionError, on whatever thread
                // delivers the callback.
                throw new AssertionError(msg);
            }
        };
    }

    private void login(String code) {
        // The callback is ignored; login is detected through LoginManager.isLogin instead.
        new LoginNetRepository().loginByWechat(a, code, ok -> { });
        waitFor(LoginManager::isLogin);
    }

    /** Logs in, buys the 30-day plan (billing's notification from here), makes one photo-to-video task and one repaired image. */
    private void memberWithRecords() throws Exception {
        login("mine-user");
        // onFail does nothing, so a failed order shows up as this await never completing.
        JSONObject order = await(r -> new OrderNetRepository().createPreOrder("103", new OrderNetRepository.NetCallbackInterface() {
            public void onSuccess(JSONObject data) {
                r.set(data);
            }

            public void onFail(int c, String m) {
            }
        }));
        // The order is paid only through this call, so membership becomes active only from here
        // on.
        SERVER.payNotify(order.getJSONObject("data").getString("orderNo"));
        // The temporary key supplies the bucketName, key and sessionToken that form the upload URL
        // SERVER.url() + "cos/" + bucket + "/" + key.
        JSONObject key = await(r -> new VideoNetRepository().getUploadTempKey(a, into(r))).getJSONObject("data");
        String url = SERVER.url() + "cos/" + key.getString("bucketName") + "/" + key.getString("key");
        // The stub's sample image is uploaded by HTTP PUT with the session token header, and 200
        // is required before any task refers to that URL.
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("x-cos-security-token", key.getString("sessionToken"));
        try (InputStream in = new URL(SERVER.url() + "media/before.jpg").openStream()) {
            put.getOutputStream().write(in.readAllBytes());
        }
        assertEquals(200, put.getResponseCode());
        // The same uploaded URL feeds both tasks: oldPicDell makes the image record and picToVideo
        // the video record.
        await(r -> new VideoNetRepository().oldPicDell(a, into(r), url));
        await(r -> new VideoNetRepository().picToVideo(a, into(r), url));
        // The user info is refreshed so that LoginManager picks up the now-active membership
        // status.
        new LoginNetRepository().getUserInfo();
    }

    @Test
    public void mineHeaderListsOpenAndDelete() throws Exception {
        // A logged-out header offers "去登录", and tapping the header opens LoginDialog.
        assertEquals("去登录", text(R.id.mine_vip_str));
        root.findViewById(R.id.mine_header_tologin).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        memberWithRecords();
        UserInfo u = LoginManager.getUserInfo();
        // The test waits for both the model's status and the header's button text, since they
        // update separately.
        waitFor(() -> "已开通".equals(LoginManager.getUserInfo().getMemberStatusStr()) && "马上续费".equals(text(R.id.mine_vip_str)));
        assertEquals(u.getNickname(), text(R.id.mine_username));
        assertEquals("ID:" + u.getUserId(), text(R.id.mine_userid));
        assertTrue(text(R.id.mine_vip_time).endsWith(" 到期"));
        root.findViewById(R.id.copy).performClick();
        // The copy button puts the bare user id on the clipboard, without the "ID:" prefix shown
        // on screen.
        assertEquals(u.getUserId(), a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // The video list: the finished task opens DetailActivity.
        waitFor(() -> ((RecyclerView) list(0, R.id.rv)).getChildCount() == 1 && list(0, R.id.rv).getVisibility() == View.VISIBLE);
        ((RecyclerView) list(0, R.id.rv)).getChildAt(0).findViewById(R.id.menu_icon).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), i.getComponent().getClassName());
        VideoListBean v = (VideoListBean) i.getSerializableExtra("homeMenu");
        // The finished video task opens as a video whose result URL ends in ".mp4".
        assertTrue(v.isIsvideo() && v.getResultUrl().endsWith(".mp4"));

        // The image list: the record opens DetailActivity; delete empties the list from the server.
        root.findViewById(R.id.video_tab2).performClick();
        // The image list fragment may not exist right after its tab is pressed, hence the null
        // check before its row count.
        waitFor(() -> list(1, R.id.rv) != null && ((RecyclerView) list(1, R.id.rv)).getChildCount() == 1
                && list(1, R.id.rv).getVisibility() == View.VISIBLE);
        View row = ((RecyclerView) list(1, R.id.rv)).getChildAt(0);
        row.findViewById(R.id.menu_icon).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), i.getComponent().getClassName());
        v = (VideoListBean) i.getSerializableExtra("homeMenu");
        // The image record opens as a non-video whose result URL lies in the stub storage.
        assertTrue(!v.isIsvideo() && v.getResultUrl().startsWith(SERVER.url() + "cos/"));
        row.findViewById(R.id.delete).performClick();
        // Deleting the only record must leave the image list showing its empty view and hiding the
        // list.
        waitFor(() -> list(1, R.id.nodata).getVisibility() == View.VISIBLE && list(1, R.id.rv).getVisibility() == View.GONE);
    }

    @Test
    public void membershipLineForEachStatus() {
        // Fixed expiry stamp used for every case.
        long t = 1600000000000L;
        // Columns: status, isForeverVip, expected button text (null for a permanent member) and
        // expected expiry line. "未开通" shows today's date, while "已过期" and a non-permanent "已开通"
        // show the date of t.
        String[][] cases = {
                {"已开通", "true", null, null},
                {"未开通", "false", "立即开通", DateUtils.stampToDateYMD(new Date().getTime()) + " 到期"},
                {"已过期", "false", "马上续费", DateUtils.stampToDateYMD(t) + " 到期"},
                {"已开通", "false", "马上续费", DateUtils.stampToDateYMD(t) + " 到期"}};
        for (String[] c : cases) {
            // Gson's lenient parsing accepts the unquoted names and single-quoted strings in this
            // JSON.
            LoginManager.setUserInfo(new Gson().fromJson("{userId:'77',nickname:'n',memberStatusStr:'" + c[0]
                    + "',memberExpireTime:" + t + ",isForeverVip:" + c[1] + "}", UserInfo.class));
            // Waiting for the user id shows the header has redrawn for this case before its other
            // views are checked.
            waitFor(() -> "ID:77".equals(text(R.id.mine_userid)));
            assertEquals(View.VISIBLE, root.findViewById(R.id.mine_vip_time_ll).getVisibility());
            // A permanent member hides both the button and the expiry date and shows "您是永久会员".
            if (c[2] == null) {
                assertEquals(View.GONE, root.findViewById(R.id.mine_vip_str).getVisibility());
                assertEquals(View.GONE, root.findViewById(R.id.mine_vip_time).getVisibility());
                assertEquals("您是永久会员", text(R.id.min_vip_title));
            } else {
                assertEquals(c[2], text(R.id.mine_vip_str));
                assertEquals(c[3], text(R.id.mine_vip_time));
                assertEquals(View.VISIBLE, root.findViewById(R.id.mine_vip_time).getVisibility());
                // min_vip_title1 is visible only for "未开通"; every other status shows min_vip_title
                // instead.
                boolean none = c[0].equals("未开通");
                assertEquals(none ? View.VISIBLE : View.GONE, root.findViewById(R.id.min_vip_title1).getVisibility());
                assertEquals(none ? View.GONE : View.VISIBLE, root.findViewById(R.id.min_vip_title).getVisibility());
            }
            // Logging out brings back the logged-out header, whatever the status was.
            LoginManager.setUserInfo(null);
            waitFor(() -> "去登录".equals(text(R.id.mine_vip_str)));
            assertEquals(View.VISIBLE, root.findViewById(R.id.mine_vip_str).getVisibility());
            assertEquals("开通会员", text(R.id.min_vip_title));
            assertEquals(View.GONE, root.findViewById(R.id.min_vip_title1).getVisibility());
        }
    }

    @Test
    public void emptyListsLoggedOutAndWithoutRecords() {
        // Runs once logged out, then once logged in as a user with no records; open() builds a new
        // activity so the lists load for that user.
        for (boolean in : new boolean[]{false, true}) {
            if (in) {
                login("mine-empty");
                open();
            }
            root.findViewById(R.id.video_tab2).performClick();
            // The video list's empty state offers to make one; the image list's does not.
            waitFor(() -> list(1, R.id.nodata) != null && list(0, R.id.to_dell).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, list(0, R.id.nodata).getVisibility());
            assertEquals(View.GONE, list(0, R.id.rv).getVisibility());
            assertEquals(View.VISIBLE, list(1, R.id.nodata).getVisibility());
            assertEquals(View.GONE, list(1, R.id.rv).getVisibility());
            // The image list's empty state must not show the to_dell button that the video list's
            // empty state shows.
            assertEquals(View.GONE, list(1, R.id.to_dell).getVisibility());
        }
    }

    @Test
    public void recycledVideoRowsDropTheirOldSpinCountdownAndOpen() {
        // A large loading value set before binding gives the first row's spin or countdown time to
        // still be pending when the holder is rebound.
        SystemUtils.videoLoading = 100000;
        MineOrderAdapter ad = new MineOrderAdapter(a, true);
        ad.setListAll(Arrays.asList(JSONObject.parseObject("{taskStatus:1}"), JSONObject.parseObject("{taskStatus:2}"),
                JSONObject.parseObject("{taskStatus:4,resultUrl:'r4'}"), JSONObject.parseObject("{taskStatus:5}")));
        FrameLayout parent = new FrameLayout(a);
        CommentViewHolder h1 = ad.createViewHolder(parent, 0), h2 = ad.createViewHolder(parent, 0);
        ad.bindViewHolder(h1, 0);
        ad.bindViewHolder(h2, 1);
        // h1 is rebound from the status-1 item to the finished status-4 item while the status-1
        // row's timing is still pending.
        ad.bindViewHolder(h1, 2);
        TextView state = h1.itemView.findViewById(R.id.state_tv);
        String shown = state.getText().toString();
        // Running everything queued on the main looper must not change the rebound row's text or
        // leave an animation on its state icon.
        shadowOf(Looper.getMainLooper()).idle();
        // videoLoading is a static field, so it is put back to 0 before the assertions.
        SystemUtils.videoLoading = 0;
        assertEquals(shown, state.getText().toString());
        assertNull(h1.itemView.findViewById(R.id.state_iv).getAnimation());
        View icon = h1.itemView.findViewById(R.id.menu_icon);
        icon.performClick();
        // The rebound row opens the finished item's own result URL, "r4".
        assertEquals("r4", ((VideoListBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("homeMenu")).getResultUrl());
        ad.bindViewHolder(h1, 3);
        // After rebinding to status 5, which has no resultUrl, the same icon starts no activity.
        icon.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
