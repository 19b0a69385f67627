/*
 * Creates the settings binding. mapBindings fills a ten-slot array from the view tree, and the
 * private constructor casts slots 1 to 9 into the base fields in id order. The root LinearLayout
 * in slot 0 has its tag cleared before this binding is set as the root tag.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 9 in id-name order; for example, login_out is 4 and lands in
        // loginOut.
        sViewsWithIds.put(R.id.about_us, 1);
        sViewsWithIds.put(R.id.about_us_version, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.login_out, 4);
        sViewsWithIds.put(R.id.mine_lxkf, 5);
        sViewsWithIds.put(R.id.mine_yjfk, 6);
        sViewsWithIds.put(R.id.tologin, 7);
        sViewsWithIds.put(R.id.user_order, 8);
        sViewsWithIds.put(R.id.ysxy, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field and the root tag are set.
        invalidateAll();
    }
}
