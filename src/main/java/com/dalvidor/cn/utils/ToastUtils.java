/*
 * Shows a message in a custom toast layout, reusing one app-wide Toast object and inflating a new
 * view for each message.
 */
package com.dalvidor.cn.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvidor.cn.App;
import com.dalvidor.cn.R;

public class ToastUtils {
    private static Toast mToast = null;
    private TextView tv;

    public static void showToast(String msg) {
        // 创建toast
        if (mToast == null)
            mToast = new Toast(App.getInstance());
        // 为toast设置样式
        LayoutInflater inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.toast_layout, null);
        TextView toastMessageView = root.findViewById(R.id.toastLayoutMessage);
        toastMessageView.setText(msg);

        // Each call replaces the view on the shared Toast, so the new message takes the place of
        // the old one.
        mToast.setView(root);
        mToast.show();
    }
}
