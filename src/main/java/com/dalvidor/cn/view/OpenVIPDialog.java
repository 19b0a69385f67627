/*
 * Membership payment dialog that shows itself on construction, displays the given price and
 * forwards a tap on pay to an optional onClick listener. Because show() already runs inside the
 * constructor, setOnClick can only be called afterwards. The pay handler reads the field at tap
 * time, so a listener set later still receives the tap.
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

import androidx.annotation.NonNull;

import com.dalvidor.cn.R;
import com.dalvidor.cn.utils.SystemUtils;

/**
 * 开通会员的dialog
 */
public class OpenVIPDialog extends Dialog {

    private View mContentView;
    private Context mContext;
    //价格
    private double payPrice;

    public interface onClick{
        void onConfirm();
    }

    private onClick onClick;

    public void setOnClick(OpenVIPDialog.onClick onClick) {
        this.onClick = onClick;
    }

    public OpenVIPDialog(@NonNull Context context , double payPrice) {
        super(context);
        this.mContext = context;
        this.payPrice = payPrice;
        initView();
    }


    private void initView() {

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_vip, null, false);
        mContentView.findViewById(R.id.iv_dismiss).setOnClickListener(v -> {
            dismiss();
        });
        mContentView.findViewById(R.id.tv_pay).setOnClickListener(v -> {
            // With no listener set, a tap on pay does nothing and the dialog stays open.
            if (onClick != null){
                onClick.onConfirm();
            }
        });

        TextView tv_price = mContentView.findViewById(R.id.tv_price);
        // 整数价格去掉末尾的 ".0"
        String priceText = String.valueOf(payPrice);
        // String.valueOf(double) gives "68.0" for 68, which becomes "68"; a price of 68.5 keeps
        // its decimals.
        if (priceText.endsWith(".0")) {
            priceText = priceText.substring(0, priceText.length() - 2);
        }
        tv_price.setText("¥ " + priceText);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Fixed width of 300dp converted to pixels; the height follows the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.dp2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(true);
        // Order matters: setCanceledOnTouchOutside(true) also turns cancelable on, and this call
        // turns it off again, leaving the close icon to dismiss the dialog.
        setCancelable(false);
        show();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

}
