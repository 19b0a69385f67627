/*
 * Robolectric tests of VipActivity's membership screen, run against the shared BackendServer from
 * TestSupport. Each test clears the logged-in user, builds the activity and waits for three
 * product rows; tearDown unregisters the activity from EventBus and clears the user again. The
 * WeChat purchase plays both outside parties: playWeChatApp installs a package that looks like
 * WeChat so the SDK starts a pay request, SERVER.payNotify marks the order paid, and weChatAnswers
 * hands the pay result to WXPayEntryActivity. Alipay outcomes are fed as raw result strings into
 * the activity's mHandler field, read by reflection.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvidor.cn.ui.VipActivity;
import com.dalvidor.cn.ui.web.WebViewActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Shared with the other tests through TestSupport, so orders and users made in one test stay
     * on the server for the rest of the run.
     */
    static final BackendServer SERVER = TestSupport.SERVER;
    // WeChat's signing certificate, as the WeChat SDK checks it before it hands a request to the app.
    static final String WX_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    VipActivity vip;

    @Before
    public void setUp() {
        // Clears any user an earlier test left logged in, before the activity is built.
        LoginManager.setUserInfo(null);
        vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView list = vip.findViewById(R.id.vip_list);
        // The rows only appear after the product request to the server returns, so the test polls;
        // the tests below rely on rows 0 to 2 being there.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        // Unregistered here so one test's activity is no longer a subscriber when later tests post
        // events.
        EventBus.getDefault().unregister(vip);
        LoginManager.setUserInfo(null);
    }

    @Test
    public void buysWithWeChat() {
        // Done first, so the WeChat package is already present when the pay request is sent.
        playWeChatApp();
        RecyclerView list = vip.findViewById(R.id.vip_list), benefits = vip.findViewById(R.id.vip_quanyi);
        // Row 0 is the forever product, shown with the first-pay badge; row 2 is a plain product
        // without it.
        View row = list.getChildAt(0), plain = list.getChildAt(2);
        assertEquals("永久会员", text(row, R.id.txtTitle));
        assertEquals("199", text(row, R.id.txtPrice));
        assertEquals("每天仅0.05元", text(row, R.id.txtDetail));
        assertEquals(View.VISIBLE, row.findViewById(R.id.first_pay).getVisibility());
        assertEquals("29.9", text(plain, R.id.txtPrice));
        assertEquals(View.GONE, plain.findViewById(R.id.first_pay).getVisibility());
        TestSupport.waitFor(() -> benefits.getChildCount() == 3);
        assertEquals("年度会员", text(benefits.getChildAt(1), R.id.tv1));
        assertEquals("约30个视频", text(benefits.getChildAt(1), R.id.tv22));
        // Paying needs a server user: the server answers payOrder with code 401 when no token is
        // sent, and payNotify grants membership only to the order's user.
        login();
        vip.findViewById(R.id.button).performClick();
        // WeChat gets the pay request built from the server's fields.
        Intent[] req = new Intent[1];
        // A one-slot array carries the polled intent out, as the lambda can only capture
        // effectively final locals; getNextStartedActivity gives null until the SDK has started
        // WeChat.
        TestSupport.waitFor(() -> (req[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", req[0].getComponent().getPackageName());
        // Both values pass unchanged from the server's payOrder reply, which copies the partner id
        // from its pay config.
        assertEquals("1900000109", req[0].getStringExtra("_wxapi_payreq_partnerid"));
        assertEquals("Sign=WXPay", req[0].getStringExtra("_wxapi_payreq_packagevalue"));
        String prepayId = req[0].getStringExtra("_wxapi_payreq_prepayid");
        // The server builds prepayId as "wx" plus the order number, so dropping two characters
        // gives the order to mark paid; doing it before WeChat's answer means the server already
        // reports the membership when the user info is next fetched.
        SERVER.payNotify(prepayId.substring(2));
        // errCode 0 is BaseResp.ErrCode.ERR_OK, the success answer.
        weChatAnswers(0);
        TestSupport.waitFor(() -> "已开通".equals(LoginManager.getUserInfo().getMemberStatusStr()));
        assertEquals("支付成功", toast());
        // Success closes the screen with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void productTapMovesBothSelectionsAndAgreementOpens() {
        RecyclerView list = vip.findViewById(R.id.vip_list), benefits = vip.findViewById(R.id.vip_quanyi);
        TestSupport.waitFor(() -> benefits.getChildCount() == 3);
        // Tapping row 2 must move the selection off row 0 and move the highlight in the benefits
        // list to the same index.
        list.getChildAt(2).findViewById(R.id.bg).performClick();
        TestSupport.waitFor(() -> list.getChildAt(2).findViewById(R.id.bg).isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.bg).isSelected());
        // The benefits list follows the product list by index: after choosing product 2, item 2
        // shows its view_top marker and item 0 hides it.
        assertEquals(View.VISIBLE, benefits.getChildAt(2).findViewById(R.id.view_top).getVisibility());
        assertEquals(View.GONE, benefits.getChildAt(0).findViewById(R.id.view_top).getVisibility());
        // Robolectric records the started activity instead of launching it, so the agreement
        // intent is read back from the activity's shadow.
        vip.findViewById(R.id.check).performClick();
        Intent web = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("会员协议", web.getStringExtra("title"));
    }

    @Test
    public void weChatFailureKeepsScreen() {
        // No WeChat install or login is needed, since the answer goes straight to
        // WXPayEntryActivity; a cancel must leave the screen open with the failure toast.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", toast());
        assertFalse(vip.isFinishing());
        // needShowVipDialog is static, so the value asserted here carries over to later tests in
        // the same JVM.
        assertTrue(VipActivity.needShowVipDialog);
    }

    @Test
    public void alipayStatusPicksOutcome() throws Exception {
        login();
        // dispatchMessage calls handleMessage on this thread at once, so each toast can be read
        // right after the call; the result string travels as the message's obj.
        Field f = VipActivity.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(vip);
        // The test plays PayTask's answers.
        h.dispatchMessage(Message.obtain(h, VipActivity.SDK_PAY_FLAG, "resultStatus={6001};memo={};result={}"));
        assertEquals("用户中途取消", toast());
        h.dispatchMessage(Message.obtain(h, VipActivity.SDK_PAY_FLAG, "resultStatus={4000};memo={};result={}"));
        assertEquals("系统异常", toast());
        assertFalse(vip.isFinishing());
        LoginManager.setLogin(false); // set again by the user refresh that 9000 starts
        // The success status, unlike 6001 and 4000, sets RESULT_OK and finishes the activity.
        h.dispatchMessage(Message.obtain(h, VipActivity.SDK_PAY_FLAG, "resultStatus={9000};memo={};result={}"));
        assertEquals("支付完成", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertTrue(vip.isFinishing());
        TestSupport.waitFor(LoginManager::isLogin);
    }

    private static String text(View v, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view lacks it.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // The app's toasts carry their own layout, so the message is read from its
        // toastLayoutMessage text; this fails with a NullPointerException if no toast has been
        // shown yet.
        return text(ShadowToast.getLatestToast().getView(), R.id.toastLayoutMessage);
    }

    private void login() {
        // A fresh code each call makes the server create a new user under "wx:" plus the code, so
        // no membership from an earlier test carries over; the callback is ignored and
        // LoginManager is polled instead.
        new LoginNetRepository().loginByWechat(vip, "vip" + System.nanoTime(), ok -> {});
        TestSupport.waitFor(LoginManager::isLogin);
    }

    // The test plays the WeChat app: installed, it takes pay requests.
    private static void playWeChatApp() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(WX_CERT)};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // Registers the package with Robolectric's package manager, where the WeChat SDK's lookups
        // find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    // WeChat's answer to a payment, sent the way the WeChat app sends it to WXPayEntryActivity.
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // toBundle writes the response fields, errCode among them, under the keys the receiving
        // side reads back.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // send returns true once it has started an intent aimed at WXPayEntryActivity; Robolectric
        // only records it, so the intent is taken from the queue and the activity is built with
        // it, running its create, start and resume.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Idling the main looper runs whatever the entry activity posted to the main thread before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
