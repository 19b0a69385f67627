/*
 * Settings screen that connects each row to an action: going back, feedback that needs a login,
 * account cancellation, an external support link, an about page, the privacy and user agreement
 * pages in WebViewActivity, and local logout. Cancellation and logout both clear the saved
 * "LoginInfo" preference and set LoginManager's user to null, but neither finishes the activity
 * directly. The screen registers with EventBus in onCreate and unregisters in onDestroy; while
 * registered, onEvent is the only path that closes it after a user change.
 */
package com.dalvidor.cn.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ray.common.base.BaseActivity;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.UserInfo;
import com.dalvidor.cn.databinding.ActivitySettingBinding;
import com.dalvidor.cn.ui.about.AboutUsActivity;
import com.dalvidor.cn.ui.feedback.FeedbackActivity;
import com.dalvidor.cn.ui.web.WebViewActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.utils.StringUtil;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.CancelAccountDialog;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen. It listens for UserInfo events and closes when an empty user is posted.
 */
public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding settingBinding;
    /**
     * Used only by the cancel-account confirmation.
     */
    private LoginNetRepository loginNetRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginNetRepository=new LoginNetRepository();
        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        settingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        settingBinding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settingBinding.mineYjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes straight to feedback. Otherwise a LoginDialog is created
                // whose callback opens feedback only when the login succeeds.
                if (LoginManager.isLogin())
                    startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                else
                    new LoginDialog(SettingActivity.this, new LoginNetRepository.LoginInterface() {
                        @Override
                        public void isLogin(boolean isLogin) {
                            if (isLogin)
                                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                        }
                    });
            }
        });
        settingBinding.loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancellation request is sent only after the user confirms in the dialog.
                new CancelAccountDialog(SettingActivity.this).setOnClick(new CancelAccountDialog.onClick() {
                    @Override
                    public void onConfirm() {
                        loginNetRepository.cancelAccount(new LoginNetRepository.LoginInterface() {
                            @Override
                            public void isLogin(boolean isLogin) {
                                // Only on success are the persisted login info and the in-memory
                                // user cleared; a false result changes nothing here.
                                if(isLogin) {
                                    ToastUtils.showToast("账号注销成功");
                                    SharedPreferencesUtils.setParam("LoginInfo", "");
                                    LoginManager.setUserInfo(null);
                                }
                            }
                        });

                    }
                });
            }
        });
        settingBinding.mineLxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the support link in whichever app handles ACTION_VIEW for that URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wpa1.qq.com/tKgeulxu?_type=wpa&qidian=true")));
            }
        });
        settingBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
            }
        });
        // The version label is a fixed string rather than being read from the package info.
        settingBinding.aboutUsVersion.setText("v1.1.2");
        settingBinding.ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebViewActivity receives the page title and URL as the "title" and "url" extras.
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "http://www.appdocs.example/doc/yszc.html"));
            }
        });
        settingBinding.userOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "http://www.appdocs.example/doc/yhxy.html ")
                );
            }
        });
        // Logs out locally with the same two clearing steps as cancellation, but sends no server
        // request.
        settingBinding.tologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils.setParam("LoginInfo", "");
                LoginManager.setUserInfo(null);
                ToastUtils.showToast("退出登录成功");
            }
        });
    }

    /**
     * Runs on the main thread because it finishes the activity. Only the empty UserInfo that
     * LoginManager posts on log out closes the screen; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        if (userInfo == null || StringUtil.isEmpty(userInfo.getUserId()))
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the guarded registration, so the default bus no longer holds this
        // destroyed activity or delivers events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
