/*
 * Shows a full-screen WeChat login dialog that opens itself as soon as it is constructed. A
 * consent checkbox gates the login area: only when it is checked does a tap start
 * WechatUtils.login. A successful login closes the dialog and passes the returned code to
 * LoginNetRepository.loginByWechat, together with the caller's LoginInterface. The consent
 * sentence carries two MyClickText spans, and each one opens WebViewActivity with the matching
 * document's title and url.
 */
package com.dalvidor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvidor.cn.R;
import com.dalvidor.cn.ui.web.WebViewActivity;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.utils.social.IShareCallBack;
import com.dalvidor.cn.utils.social.WechatUtils;
import com.dalvidor.cn.viewModel.LoginNetRepository;

public class LoginDialog extends Dialog {

    private Context mContext;
    private View mContentView;

    /**
     * Passed straight through to loginByWechat; with the one-argument constructor it stays null
     * and is passed on as null.
     */
    private LoginNetRepository.LoginInterface loginInterface;
    private LoginNetRepository loginNetRepository;

    private LinearLayout login;
    private CheckBox private_ck;
    private TextView checkbox_tv;

    public LoginDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LoginDialog(@NonNull Context context, LoginNetRepository.LoginInterface loginInterface) {
        super(context);
        mContext = context;
        this.loginInterface = loginInterface;
        initView();
    }

    public interface onClick{
        void onConfirm();
    }

    /**
     * Builds the window, wires the listeners and then calls show(), so both constructors leave the
     * dialog visible.
     */
    private void initView() {
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_login, null, false);
        loginNetRepository = new LoginNetRepository();
        private_ck = mContentView.findViewById(R.id.checkbox);
        checkbox_tv = mContentView.findViewById(R.id.checkbox_tv);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView);
        // The attributes are changed after setContentView and written back with setAttributes, so
        // the window fills the screen in both directions.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        // The span offsets count the two leading spaces: 《用户协议》 covers indices 9 to 14 (the end
        // index 15 is exclusive), index 15 is 和, and 《隐私政策》 runs from 16 to the end of the text.
        // If the sentence is edited, these numbers must be worked out again.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("  我已阅读并同意《用户协议》和《隐私政策》");
        stringBuilder.setSpan(new MyClickText(mContext, "《用户协议》"), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new MyClickText(mContext, "《隐私政策》"), 16, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkbox_tv.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
        // neither link would open.
        checkbox_tv.setMovementMethod(LinkMovementMethod.getInstance());
        mContentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        login = mContentView.findViewById(R.id.ll);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unchecked, a tap only shows a toast and the WeChat login is never
                // started.
                if (private_ck.isChecked()) {
                    WechatUtils.login(mContext, new IShareCallBack() {
                        @Override
                        public void Fail(String errorMessage) {
                            ToastUtils.showToast(errorMessage);
                        }

                        @Override
                        public void shareSuccess(String pid) {
                        }

                        @Override
                        public void Cancel() {
                            dismiss();
                        }

                        @Override
                        public void loginSuccess(String code, String name, String avatar, String token, String type) {
                            dismiss();
                            loginNetRepository.loginByWechat(mContext, code, loginInterface);
                        }
                    });
                } else {
                    ToastUtils.showToast("请阅读并同意协议");
                }
            }
        });
        setCanceledOnTouchOutside(true);
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Link span that picks its target by comparing type with the exact bracketed title strings;
     * any other value makes a tap do nothing.
     */
    public static class MyClickText extends ClickableSpan {
        private Context context;
        private String type;

        public MyClickText(Context context, String type) {
            this.context = context;
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super keeps the link colour on the paint; only the underline is removed.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {

            if ("《用户协议》".equals(type)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.docs-host.example/doc/agreement.html ");
                context.startActivity(intent);
            }
            if ("《隐私政策》".equals(type)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "http://www.docs-host.example/doc/privacy.html");
                context.startActivity(intent);
            }
        }
    }
}
