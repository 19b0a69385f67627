/*
 * Opens the app's first screen by reading a stored privacy-consent flag, then either moving
 * straight on to MainActivity or setting up a PrivacyDialog. Confirming the dialog saves the flag,
 * registers the device identifier and WeChat with the App instance, and then loops a bundled
 * video, while cancelling closes the screen. Tapping the nextpage view leads to MainActivity from
 * either state.
 */
package com.dalvidor.cn.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.ray.common.base.BaseActivity;
import com.dalvidor.cn.App;
import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.ActivityLauncherBinding;
import com.dalvidor.cn.ui.home.MainActivity;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.utils.social.WechatUtils;
import com.dalvidor.cn.view.PrivacyDialog;

public class LauncherActivity extends BaseActivity {


    private static final String TAG = "LauncherApp";
    private final boolean mIsHalfSize = false;
    ActivityLauncherBinding binding;
    private static final int AD_TIME_OUT = 3000;
    private VideoView videoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        start2Main();
        binding.nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp();
            }
        });
    }



    //启动APP
    private void start2Main() {
        try {
            Boolean isAgree = (Boolean) SharedPreferencesUtils.getParam("privacy", false);
            if (!isAgree) {
                showPrivacyDialog();
            } else {
                startApp();
            }
        } catch (Exception e) {
            // Any failure while reading the flag, such as a stored value that is not a Boolean and
            // fails the cast, is treated like prior consent and opens the main screen.
            startApp();
        }

    }

    private void startApp() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    // 隐私协议弹窗
    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnClick(new PrivacyDialog.OnClick() {
            @Override
            public void onConfirm() {
                // The flag is saved before the SDK setup so that later launches take the startApp
                // branch of start2Main.
                SharedPreferencesUtils.setParam("privacy", true);
                DeviceIdentifier.register(App.getInstance());
                    WechatUtils.init(App.getInstance(), "YOUR_WECHAT_APP_ID");
                play();
            }

            @Override
            public void onCancel() {
                // The flag stays false, so consent is asked for again on the next launch.
                finish();
            }
        });
    }

    public void play() {
        videoView = binding.surfaceview;
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);
        videoView.setVideoURI(uri);
        videoView.start();
        //播放完成回调
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion keeps the video looping until the user taps nextpage.
                videoView.start();
            }
        });

    }

}
