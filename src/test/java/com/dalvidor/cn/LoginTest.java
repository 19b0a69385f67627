/*
 * Robolectric tests of login against the stub backend. One test drives WeChat login from the home
 * screen's entry through LoginDialog, handing WXEntryActivity the SDK's response by hand. The
 * others call LoginNetRepository and LoginViewModel directly for an error reply, a refused or
 * failed user-info request, and SMS login followed by logout. Each test starts from
 * TestSupport.resetAppState, and replies arrive off the test thread. Tests therefore poll with
 * TestSupport.waitFor until an observer list fills, a toast appears or an activity is started.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.ui.home.MainActivity;
import com.dalvidor.cn.ui.web.WebViewActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.viewModel.LoginViewModel;
import com.dalvidor.cn.wxapi.WXEntryActivity;
import com.ray.common.net.http.ViseHttp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    private MainActivity main;

    @Before
    public void reset() {
        TestSupport.resetAppState();
    }

    /**
     * Reads the message from the app's custom toast layout, not the toast's plain text; this
     * throws if no toast has been shown yet.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastLayoutMessage)).getText().toString();
    }

    // Plays the WeChat app: its answer to the auth request, as it reaches the app's wxapi activity.
    private static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "login";
        // The activity is only created, not resumed, and its onResp is called directly with a
        // successful SendAuth response carrying the given code.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void wechatLoginFromHomeEntry() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.togo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginDialog);

        // The agreement line under the checkbox must hold exactly two clickable links, each
        // opening WebViewActivity.
        Spanned links = (Spanned) ((TextView) d.findViewById(R.id.checkbox_tv)).getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            String text = links.subSequence(links.getSpanStart(span), links.getSpanEnd(span)).toString();
            span.onClick(d.findViewById(R.id.checkbox_tv));
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            // The link text picks the expected title: a span reading "《用户协议》" must open "用户协议",
            // and the other span must open "隐私协议".
            assertEquals(text.equals("《用户协议》") ? "用户协议" : "隐私协议", web.getStringExtra("title"));
        }
        // Pressing the login row before ticking the checkbox only shows the "please agree" toast
        // and starts nothing.
        d.findViewById(R.id.ll).performClick();
        assertEquals("请阅读并同意协议", toast());
        d.findViewById(R.id.checkbox).performClick();
        d.findViewById(R.id.ll).performClick();
        // No WeChat app here: the SDK refuses the auth request, and the test gives WeChat's answer.
        assertEquals("请先安装微信", toast());
        wechatAnswers("wx-code-1");
        // peekNextStartedActivity does not consume the intent, so the same intent is still there
        // to be read and checked further down.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertFalse(d.isShowing());
        // The stored token must be the one issued by the stub server, whose tokens start with
        // "stub.".
        assertTrue(SharedPreferencesUtils.getParam("token", "").toString().startsWith("stub."));
        assertTrue(LoginManager.isLogin());
        String name = LoginManager.getUserInfo().getNickname();
        assertTrue(name.startsWith("微信用户"));
        // The cached "LoginInfo" JSON must carry the same nickname as LoginManager's in-memory
        // user, so a restart would restore the same name.
        assertEquals(name, JSONObject.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString()).getString("nickname"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DellActivity.class.getName(), next.getComponent().getClassName());
        // After login the home entry continues to DellActivity with the menu item labelled
        // "照片转视频".
        assertEquals("照片转视频", ((HomeMenu) next.getSerializableExtra("homeMenu")).getMenuTv());
        // The mine page's name is updated asynchronously, so the test waits for it instead of
        // asserting at once.
        TestSupport.waitFor(() -> name.equals(((TextView) main.findViewById(R.id.mine_username)).getText().toString()));
    }

    @Test
    public void loginReplyWithNonZeroCodeStoresNothing() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LoginNetRepository repo = new LoginNetRepository();
        List<Object> seen = new ArrayList<>();
        repo.loginSuccessData.observeForever(seen::add);
        // Login is called with an empty code, and the same list observes both loginSuccessData and
        // the callback; an empty list afterwards means neither of them fired.
        repo.loginByWechat(a, "", seen::add);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录异常", toast());
        // The loading dialog must be dismissed on the error path too, not only on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(seen.isEmpty());
        assertEquals("", SharedPreferencesUtils.getParam("token", ""));
        assertFalse(LoginManager.isLogin());
    }

    @Test
    public void userInfoRefusedOrFailedLeavesUserOut() throws Exception {
        LoginViewModel vm = new LoginViewModel();
        List<JSONObject> seen = new ArrayList<>();
        vm.getUserInfo().observeForever(seen::add);
        vm.requestUserInfo();
        // With nobody logged in, the stub answers the user-info request with code 401, and the
        // view model still posts that reply.
        TestSupport.waitFor(() -> !seen.isEmpty());
        assertEquals(401, seen.get(0).getIntValue("code"));
        assertFalse(LoginManager.isLogin());
        assertEquals("", SharedPreferencesUtils.getParam("LoginInfo", ""));

        int dead;
        // Binding port 0 gets a free port from the OS; closing the socket at once leaves nothing
        // listening, so a connection to that port fails.
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        // The base URL is global client configuration, so the finally block restores it even if
        // the wait fails; otherwise later tests could not reach the stub.
        String url = ViseHttp.CONFIG().getBaseUrl();
        ViseHttp.CONFIG().baseUrl("http://127.0.0.1:" + dead + "/");
        try {
            vm.requestUserInfo();
            TestSupport.waitFor(() -> seen.size() == 2);
        } finally {
            ViseHttp.CONFIG().baseUrl(url);
        }
        // On a network failure the view model posts null rather than a reply object, and the user
        // stays logged out.
        assertNull(seen.get(1));
        assertFalse(LoginManager.isLogin());
    }

    @Test
    public void phoneLoginAndLogoutReachServer() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LoginNetRepository repo = new LoginNetRepository();
        List<JSONObject> sms = new ArrayList<>(), out = new ArrayList<>(), info = new ArrayList<>();
        repo.smsSuccessData.observeForever(sms::add);
        repo.logoutData.observeForever(out::add);
        repo.userInfoData.observeForever(info::add);
        String phone = "13800001234";
        repo.getPhoneCode(phone);
        TestSupport.waitFor(() -> !sms.isEmpty());
        // Reads back the code the stub server recorded for this number, which the test uses in
        // place of the text message.
        String code = SERVER.smsCode(phone);
        assertNotNull(code);

        repo.loginByPhone(a, phone, code);
        TestSupport.waitFor(LoginManager::isLogin);
        // The nickname is built from the phone number: "13800001234" yields "用户1234", its last
        // four digits.
        assertEquals("用户1234", LoginManager.getUserInfo().getNickname());

        repo.logout();
        TestSupport.waitFor(() -> !out.isEmpty());
        assertEquals(0, out.get(0).getIntValue("code"));
        repo.getUserInfo();
        // Login already delivered one user-info reply, so the reply after logout is the second
        // entry, and it must be 401.
        TestSupport.waitFor(() -> info.size() == 2);
        assertEquals(401, info.get(1).getIntValue("code"));
    }
}
