/*
 * Transparent loading overlay, sized to the full screen, whose progress image spins. Unlike the
 * other dialogs, its constructor does not call show, so the caller must. The spin starts at
 * construction, and dismiss stops it.
 */
package com.dalvidor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidor.cn.R;
import com.dalvidor.cn.utils.SystemUtils;

public class LoadingDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private TextView txtToast;
    private ImageView progress;
    RotateAnimation animation;

    public LoadingDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        Window window = this.getWindow();
//        设置对话框的方向
        window.setGravity(Gravity.BOTTOM);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null, false);
        progress = mContentView.findViewById(R.id.progress);
        txtToast = mContentView.findViewById(R.id.txtToast);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The content takes the full screen width and height reported by SystemUtils.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), SystemUtils.getScreenHeight(mContext));


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
//        设置点击外部消失
        setCanceledOnTouchOutside(true);
//        是否可以按返回键消失
        setCancelable(true);
        // Rotates 200000 degrees about the image centre over 1000000 ms at a linear rate: 0.2
        // degrees per ms, or about 200 degrees a second, for roughly 16.7 minutes before it stops.
        animation = new RotateAnimation(0f, 200000f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//围绕着圆心旋转
        animation.setDuration(1000000L);//持续时间
        // Holds the final angle once the long run ends instead of snapping back to the start.
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());//线性渐变器
        progress.startAnimation(animation);

    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling the animation and clearing it from the image stops the rotation after the
        // dialog closes. Any exception here is caught, so it does not escape dismiss.
        if (animation != null) {
            try {
                animation.cancel();
                progress.clearAnimation();
            } catch (Exception ignored) {

            }
        }
    }
}
