/*
 * Confirmation dialog, 300 dp wide and as tall as its content, that shows itself when constructed.
 * Cancel only dismisses it. Confirm first calls onConfirm on the optional onClick listener and
 * then dismisses, so the listener runs while the dialog is still showing. The back key and outside
 * taps also close it without calling the listener.
 */
package com.dalvidor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalvidor.cn.R;
import com.dalvidor.cn.utils.SystemUtils;

public class CancelAccountDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private TextView txtCancel;
    private TextView txtConfirm;
    private onClick onClick;

    public CancelAccountDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        Window window = this.getWindow();
//        设置对话框的方向
        window.setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_account, null, false);
        txtConfirm = mContentView.findViewById(R.id.txtConfirm);
        txtCancel = mContentView.findViewById(R.id.txtCancel);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The width is converted from 300 dp to pixels for the current screen density, and the
        // height follows the layout's content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.dp2px(mContext, 300f), ViewGroup.LayoutParams.WRAP_CONTENT);


        // Has to run before setContentView, which uses layoutParams to size the inflated view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
//        设置点击外部消失
        setCanceledOnTouchOutside(true);
//        是否可以按返回键消失
        setCancelable(true);
        // The dialog is shown here, so callers attach setOnClick only after it is already visible.
        show();
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelAccountDialog.this.dismiss();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onConfirm();
                }
                CancelAccountDialog.this.dismiss();
            }
        });
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface onClick {
        void onConfirm();
    }
}
