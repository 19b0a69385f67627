/*
 * Builds the detail layout's binding. mapBindings fills a ten-slot array from the view tree using
 * sViewsWithIds. The private constructor casts slots 1 to 9 into the base fields and slot 0 into
 * the root LinearLayout, and rebind-state handling is inherited.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the base constructor's parameter order; for example, control_rl is 1
        // and becomes controlRl.
        sViewsWithIds.put(R.id.control_rl, 1);
        sViewsWithIds.put(R.id.del_success, 2);
        sViewsWithIds.put(R.id.del_success_save, 3);
        sViewsWithIds.put(R.id.del_success_share, 4);
        sViewsWithIds.put(R.id.finish, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.loading_ll, 7);
        sViewsWithIds.put(R.id.surfaceview, 8);
        sViewsWithIds.put(R.id.to_dell, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.VideoView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root is cast to LinearLayout, so the cast fails if the layout's top element is
        // another type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial binding pass once the root tag holds this binding.
        invalidateAll();
    }
}
