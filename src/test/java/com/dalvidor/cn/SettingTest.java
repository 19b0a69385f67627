package com.dalvidor.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalvidor.cn.ui.about.AboutUsActivity;
import com.dalvidor.cn.ui.feedback.FeedbackActivity;
import com.dalvidor.cn.ui.setting.SettingActivity;
import com.dalvidor.cn.ui.web.WebViewActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.view.CancelAccountDialog;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.ray.common.net.http.ViseHttp;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    ActivityController<SettingActivity> c;
    SettingActivity s;

    @Before
    public void setUp() {
        // Cleared before building, so the screen is set up logged out.
        LoginManager.setUserInfo(null);
        s = (c = Robolectric.buildActivity(SettingActivity.class).setup()).get();
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(s)) EventBus.getDefault().unregister(s);
        LoginManager.setUserInfo(null);
        ViseHttp.CONFIG().baseUrl(SERVER.url());
        RxJavaPlugins.reset();
    }

    @Test
    public void entriesAndLogOut() {
        login();
        assertEquals("v1.1.2", text(s, R.id.about_us_version));
        s.findViewById(R.id.about_us).performClick();
        // Builds the about screen from the very intent the settings screen started, so it sees the
        // same extras.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next(AboutUsActivity.class)).setup().get();
        assertEquals("v1.1.2", text(about, R.id.txtVersion));
        about.findViewById(R.id.imgBack).performClick();
        assertTrue(about.isFinishing());
        s.findViewById(R.id.ysxy).performClick();
        assertEquals("隐私协议", next(WebViewActivity.class).getStringExtra("title"));
        s.findViewById(R.id.user_order).performClick();
        assertEquals("用户协议", next(WebViewActivity.class).getStringExtra("title"));
        s.findViewById(R.id.mine_lxkf).performClick();
        // The contact entry starts an ACTION_VIEW intent rather than one of the app's screens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(s).getNextStartedActivity().getAction());
        s.findViewById(R.id.mine_yjfk).performClick();
        // Feedback opens directly here because the test logged in first; compare
        // feedbackAsksLoginFirst.
        next(FeedbackActivity.class);
        s.findViewById(R.id.tologin).performClick();
        // Runs the work the tap posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(s.isFinishing());
        assertNull(LoginManager.getUserInfo());
        // A missing entry would return the default "x", so the empty result shows the entry was
        // written as empty.
        assertEquals("", SharedPreferencesUtils.getParam("LoginInfo", "x"));
        c.pause().stop().destroy();
        // Destroying the screen must unregister it from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(s));
    }

    @Test
    public void feedbackAsksLoginFirst() {
        s.findViewById(R.id.mine_yjfk).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog stands in the way: no screen was started.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void cancelAccount() {
        login();
        confirmCancel();
        TestSupport.waitFor(s::isFinishing);
        // The toast uses a custom layout, so its text is read from that layout's message view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastLayoutMessage);
        assertEquals("账号注销成功", toast.getText().toString());
        assertNull(LoginManager.getUserInfo());
        assertEquals("", SharedPreferencesUtils.getParam("LoginInfo", "x"));
        // The server no longer knows the account's token.
        LoginNetRepository r = new LoginNetRepository();
        r.getUserInfo();
        // userInfoData is set once the answer is handled on the main looper, which waitFor keeps
        // idling.
        TestSupport.waitFor(() -> r.userInfoData.getValue() != null);
        assertEquals(401, r.userInfoData.getValue().getIntValue("code"));
    }

    @Test
    public void cancelAccountRefusedOrFailingKeepsLogin() {
        login();
        // First the server refuses (it knows no such token), then no server answers. Each request
        // is handed to OkHttp during the tap, and its answer has reached the main looper once
        // OkHttp is done with it.
        RxJavaPlugins.setIoSchedulerHandler(x -> Schedulers.trampoline());
        SharedPreferencesUtils.setParam("token", "stale");
        for (String url : new String[]{null, "http://127.0.0.1:1/"}) {
            if (url != null) ViseHttp.CONFIG().baseUrl(url);
            confirmCancel();
            Dispatcher d = ViseHttp.client().dispatcher();
            // Waits until OkHttp has no running calls, then idles so the answer or failure posted
            // to the main looper is handled before the checks.
            TestSupport.waitFor(() -> d.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(s.isFinishing());
            assertTrue(LoginManager.isLogin());
            assertNotEquals("", SharedPreferencesUtils.getParam("LoginInfo", ""));
        }
    }

    private void confirmCancel() {
        // This entry opens the cancel-account dialog, and its confirm button sends the request.
        s.findViewById(R.id.login_out).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CancelAccountDialog);
        d.findViewById(R.id.txtConfirm).performClick();
    }

    private Intent next(Class<?> screen) {
        // getNextStartedActivity consumes the intent, so successive calls walk the started screens
        // in order.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private void login() {
        // nanoTime makes the code differ on every call; the callback is ignored, and waitFor polls
        // LoginManager instead.
        new LoginNetRepository().loginByWechat(s, "set" + System.nanoTime(), ok -> {});
        TestSupport.waitFor(LoginManager::isLogin);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
