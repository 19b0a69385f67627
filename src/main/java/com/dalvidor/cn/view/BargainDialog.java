/*
 * Full-screen centred dialog that shows itself as soon as it is constructed and passes taps on its
 * two buttons to an optional onClick listener. Neither button dismisses the dialog, so the
 * listener decides whether to close it. Because the constructor already shows the dialog,
 * setOnClick is always called on a visible dialog.
 */
package com.dalvidor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvidor.cn.R;

public class BargainDialog extends Dialog {

    private View mContentView;
    private Context mContext;
    private onClick onClick;

    public BargainDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        Window window = this.getWindow();
//        设置对话框的方向
        window.setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bargain, null, false);
        getWindow().setBackgroundDrawableResource(R.color.bg_dialog);

        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView);
//        设置点击外部消失
        setCanceledOnTouchOutside(true);
//        是否可以按返回键消失
        setCancelable(false);
        show();

        // The size is applied after show so that the window fills the screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
//        宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
//        高度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mContentView.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnClick, or while the listener is null, are ignored.
                if (onClick != null) {
                    onClick.onCancel();
                }
            }
        });
        mContentView.findViewById(R.id.small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onSmall();
                }
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

//    设置点击事件

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Implemented by the caller; neither callback closes the dialog by itself.
     */
    public interface onClick {
        void onCancel();

        void onSmall();
    }
}
