/*
 * Drives DellActivity against the shared BackendServer: each test opens the activity for one
 * processing mode through a HomeMenu extra, logs in through LoginNetRepository (paying a pre-order
 * when a member is needed), hands it a generated JPEG as the pick result, and then checks toasts,
 * view visibility or the records the server keeps. Replies from the server are awaited with
 * TestSupport.waitFor. setUp resets FileProvider's root cache and tearDown drops the logged-in
 * user, so each test starts logged out. The static helpers open, login, pay, pick, shared and
 * toast are reused by DetailTest.
 */
package com.dalvidor.cn;

import static com.dalvidor.cn.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.ui.VipActivity;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.view.OpenVIPDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.viewModel.OrderNetRepository;
import com.dalvidor.cn.viewModel.VideoNetRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DellTest {
    /**
     * The same server object TestSupport configures, kept here so pay can call payNotify on it
     * directly.
     */
    static final BackendServer SERVER = TestSupport.SERVER;

    @Before
    public void setUp() {
        // Runs before each test so the provider URIs built by the save and share steps resolve
        // against this test's own directories.
        clearFileProviderCache();
    }

    @After
    public void tearDown() {
        // Clearing the user between tests matters because tests decide whether to log in from
        // LoginManager.isLogin.
        LoginManager.setUserInfo(null);
    }

    /** FileProvider keeps the roots of the first test's data dir in a static cache. */
    static void clearFileProviderCache() {
        ((HashMap<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void memberRepairsAPickedPhoto() throws Exception {
        // First the idle sample and the divider drag are checked, then a member's pick runs
        // through to the result screen, the save and the share.
        DellActivity a = open("老照片修复");
        assertSample(a, R.mipmap.del_pic_oldp_after, R.mipmap.del_pic_oldp);
        View drag = a.findViewById(R.id.fragment_picture_contrast2_bottomDrag);
        // The touch lands 45 px right of the divider's current left margin, and the move goes 40
        // px further.
        int m0 = ((RelativeLayout.LayoutParams) drag.getLayoutParams()).leftMargin, x = m0 + 45;
        touch(drag, MotionEvent.ACTION_DOWN, x);
        touch(drag, MotionEvent.ACTION_MOVE, x + 40);
        // Worked numbers: down at m0+45 and move to m0+85 shift the margin by 40, to m0+40. The
        // before-image layout becomes m0+85 wide, which is the new margin plus 45.
        assertEquals(m0 + 40, ((RelativeLayout.LayoutParams) drag.getLayoutParams()).leftMargin);
        assertEquals(m0 + 85, a.findViewById(R.id.fragment_picture_contrast2_pathLayout).getLayoutParams().width);

        // A member skips the VIP dialog, so the pick goes straight to processing.
        login(a, true);
        pick(a);
        ImageView iv = a.findViewById(R.id.iv);
        assertEquals(View.VISIBLE, iv.getVisibility());
        assertNotNull(iv.getDrawable());
        // Once a pick is shown in iv, the sample comparison layout is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.fragment_picture_contrast2_layout).getVisibility());
        waitFor(() -> "制作成功".equals(toast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.del_success).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.loading_ll).getVisibility());

        // Robolectric can't decode a file for insertImage (no ImageDecoder file source on SDK 35),
        // so the copy written for the gallery is what is checked.
        a.findViewById(R.id.del_success_save).performClick();
        // Exactly one .jpg in filesDir shows that the save wrote one non-empty copy.
        File[] saved = a.getFilesDir().listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        a.findViewById(R.id.del_success_share).performClick();
        // shared also asserts that the file URI goes through the app's FileProvider authority.
        assertEquals("image/jpeg", shared(a).getType());
    }

    @Test
    public void eachModeSendsItsOwnRequestAndAgeSendsOld() throws Exception {
        String[] modes = {"画质修复", "黑白照上色", "年龄变化"};
        DellActivity a = null;
        for (String mode : modes) {
            a = open(mode);
            // Only the age mode shows the direction switch, and tapping its old option swaps the
            // sample pair.
            if (mode.equals("年龄变化")) {
                assertEquals(View.VISIBLE, a.findViewById(R.id.del_pic_change).getVisibility());
                assertSample(a, R.mipmap.ic_toyear_after, R.mipmap.ic_toyear);
                a.findViewById(R.id.del_pic_change_old).performClick();
                assertSample(a, R.mipmap.del_pic_old_after, R.mipmap.del_pic_old);
            }
            // Each loop opens a new activity, but the user stays logged in because tearDown runs
            // only after the whole test, so login happens on the first pass only.
            if (!LoginManager.isLogin()) login(a, true);
            // Without this reset, waitFor would match the previous mode's success toast at once.
            ShadowToast.reset();
            pick(a);
            waitFor(() -> "制作成功".equals(toast()));
        }
        // A one-element array lets the anonymous callback hand back the parsed list.
        List<JSONObject>[] records = new List[1];
        new VideoNetRepository().transferToImageList(a, new VideoNetRepository.LoginInterface() {
            public void success(JSONObject d) { records[0] = d.getJSONArray("data").toJavaList(JSONObject.class); }
            public void fail(String m) { }
        });
        waitFor(() -> records[0] != null);
        assertEquals(3, records[0].size());
        // The list comes newest first: record 0 must be "年龄变化" (modes[2]) and record 2 "画质修复"
        // (modes[0]).
        for (int i = 0; i < 3; i++) {
            assertEquals(modes[2 - i], records[0].get(i).getString("imageProcessTypeStr"));
        }
        // The stand-in darkens for oldOrYoung=true and lightens (+25 at least) for false.
        JSONObject age = records[0].get(0);
        // & 255 keeps the lowest ARGB byte (blue) of pixel (4,4). Since pick draws a uniform gray
        // image, that channel matches the others, so a result no brighter than the source shows
        // the age request went out as old.
        int src = ImageIO.read(new URL(age.getString("imageUrl"))).getRGB(4, 4) & 255;
        assertTrue((ImageIO.read(new URL(age.getString("resultUrl"))).getRGB(4, 4) & 255) <= src);
    }

    @Test
    public void nonMemberGetsVipDialogAndVipResultResumesUpload() throws Exception {
        DellActivity a = open("画质修复");
        login(a, false);
        pick(a);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenVIPDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("¥ 199", ((TextView) d.findViewById(R.id.tv_price)).getText().toString());
        // While the dialog is up, the pick button stays visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.to_dell).getVisibility());
        d.findViewById(R.id.tv_pay).performClick();
        ShadowActivity.IntentForResult vip = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VipActivity.class.getName(), vip.intent.getComponent().getClassName());
        // The VIP screen is started for a result with request code 1200, which the later
        // receiveResult answers.
        assertEquals(1200, vip.requestCode);
        // The payment is registered with the server before RESULT_OK is delivered, so whatever the
        // activity asks after the result already sees a paid order.
        pay(a);
        shadowOf(a).receiveResult(vip.intent, Activity.RESULT_OK, null);
        assertFalse(d.isShowing());
        waitFor(() -> "制作成功".equals(toast()));
    }

    @Test
    public void failureOnTheWayRestoresPickButton() throws Exception {
        // Two failures are checked: a pick that can't be copied, and an upload refused by the
        // server; both must bring the pick button back.
        DellActivity a = open("黑白照上色");
        // The temp copy of the pick can't be written: a file stands where the cache folder was.
        File cache = a.getCacheDir(), away = new File(cache.getPath() + "-away");
        // The && stops at the first step that fails, so the assertion holds only if the cache
        // folder was moved and a plain file now sits at its path.
        assertTrue(cache.renameTo(away) && cache.createNewFile());
        a.findViewById(R.id.to_dell).performClick();
        // The picked URI points into the moved folder, so the source exists while the temp copy
        // can't be written.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(away, "any.jpg"))));
        assertEquals("图片读取失败", toast());
        // The cache folder is put back before login and pick, because pick writes its JPEG there.
        assertTrue(cache.delete() && away.renameTo(cache));
        login(a, true);
        // A second repository ends the session on the server after login, and the next upload is
        // then expected to fail with "请先登录".
        LoginNetRepository repo = new LoginNetRepository();
        repo.logout();
        waitFor(() -> repo.logoutData.getValue() != null);
        pick(a);
        // The loading row shows as soon as the pick is handed over, and is hidden again once the
        // failure toast appears.
        assertEquals(View.VISIBLE, a.findViewById(R.id.loading_ll).getVisibility());
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.to_dell).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.loading_ll).getVisibility());
    }

    @Test
    public void twoUploadsOnOneDayAskForTwoNames() {
        DellActivity a = open("画质修复");
        login(a, false);
        List<String> names = new ArrayList<>();
        VideoNetRepository.LoginInterface got = new VideoNetRepository.LoginInterface() {
            // Only the part of the key from "shiguangji/" onward is compared, so two keys for the
            // same day must still differ there.
            public void success(JSONObject d) { String k = d.getJSONObject("data").getString("key"); names.add(k.substring(k.indexOf("shiguangji/"))); }
            public void fail(String m) { }
        };
        new VideoNetRepository().getUploadTempKey(a, got);
        waitFor(() -> names.size() == 1);
        new VideoNetRepository().getUploadTempKey(a, got);
        waitFor(() -> names.size() == 2);
        assertNotEquals(names.get(0), names.get(1));
    }

    /**
     * setup runs the activity through create, start and resume. The HomeMenu's second argument is
     * the mode title the activity switches on.
     */
    static DellActivity open(String mode) {
        return Robolectric.buildActivity(DellActivity.class,
                new Intent().putExtra("homeMenu", new HomeMenu(0, mode))).setup().get();
    }

    /**
     * A random WeChat code gives a new user per call. For a member, the paid order is confirmed
     * and user info is refetched until its status reads "已开通".
     */
    static void login(Activity a, boolean member) {
        new LoginNetRepository().loginByWechat(a, "code-" + UUID.randomUUID(), ok -> { });
        waitFor(LoginManager::isLogin);
        if (!member) return;
        pay(a);
        new LoginNetRepository().getUserInfo();
        waitFor(() -> "已开通".equals(LoginManager.getUserInfo().getMemberStatusStr()));
    }

    /** What the billing service does once the user pays on the VIP screen. */
    static void pay(Activity a) {
        // A one-element array carries the order number out of the callback. "102" is the product
        // id sent for every pre-order in these tests.
        String[] no = new String[1];
        new OrderNetRepository().createPreOrder("102", new OrderNetRepository.NetCallbackInterface() {
            public void onSuccess(JSONObject d) { no[0] = d.getJSONObject("data").getString("orderNo"); }
            public void onFail(int c, String m) { }
        });
        waitFor(() -> no[0] != null);
        SERVER.payNotify(no[0]);
    }

    /** Hands DellActivity a real image file as the system picker would. */
    static void pick(Activity a) throws Exception {
        // A 16×16 uniform gray JPEG at quality 90 is written to the cache folder, so its pixels
        // are easy to compare after processing.
        File f = new File(a.getCacheDir(), "pick.jpg");
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The tap must start an ACTION_PICK intent; the file URI is then returned to the activity
        // as a successful result.
        a.findViewById(R.id.to_dell).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, i.getAction());
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    static void assertSample(Activity a, int before, int after) {
        // The first id must be the resource the "path" image was created from, and the second the
        // "resultPath" one.
        assertEquals(before, shadowOf(((ImageView) a.findViewById(R.id.fragment_picture_contrast2_path)).getDrawable()).getCreatedFromResId());
        assertEquals(after, shadowOf(((ImageView) a.findViewById(R.id.fragment_picture_contrast2_resultPath)).getDrawable()).getCreatedFromResId());
    }

    static void touch(View v, int action, int x) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, y is fixed at 10, and no meta keys are
        // set; only x varies between calls.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10, 0));
    }

    /** The intent handed to the share chooser, after checking its file goes through the FileProvider. */
    static Intent shared(Activity a) {
        // The chooser carries the real SEND intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // is what gets checked.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.dalvidor.cn.provider", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getAuthority());
        return send;
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null before any toast, so waitFor conditions can be checked early. The text is
        // read from the app's own toast layout.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toastLayoutMessage)).getText().toString();
    }
}
