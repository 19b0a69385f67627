/*
 * Blocking consent dialog for the privacy policy and user agreement, shown from its constructor
 * with the ImmersiveDialog style and a blurred background. Back presses and outside taps are
 * turned off, so only the cancel and confirm buttons close it. Each button first notifies the
 * optional OnClick listener and then dismisses. The two document links open WebViewActivity with a
 * title and url and leave the dialog in place.
 */
package com.dalvidor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalvidor.cn.R;
import com.dalvidor.cn.ui.web.WebViewActivity;

public class PrivacyDialog extends Dialog {

    private View mContentView;
    private Context mContext;

    public PrivacyDialog(@NonNull Context context) {
        super(context , R.style.ImmersiveDialog);
        this.mContext = context;
        initView();
    }

    public interface OnClick{
        void onCancel();
        void onConfirm();
    }

    /**
     * Set through setOnClick after construction; both button handlers check it for null at tap
     * time.
     */
    private OnClick onClick;

    private void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null, false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Must come before setContentView, which is why it is called here and not after the
        // content is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();


        mContentView.findViewById(R.id.txtCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so at that point the dialog is still showing.
                if (onClick != null){
                    onClick.onCancel();
                }
                dismiss();
            }
        });

        mContentView.findViewById(R.id.txtConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null){
                    onClick.onConfirm();
                }
                dismiss();
            }
        });

        mContentView.findViewById(R.id.txtPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the document on top without dismissing, so the user comes back to the same
                // undecided dialog.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title" , "隐私协议").putExtra("url" , "http://www.docs-host.example/doc/privacy.html"));
            }
        });

        mContentView.findViewById(R.id.txtUserAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title" , "用户协议").putExtra("url" , "http://www.docs-host.example/doc/agreement.html "));

            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
