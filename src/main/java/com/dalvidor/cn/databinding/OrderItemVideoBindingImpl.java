/*
 * Builds the video order-item binding. mapBindings fills a six-slot array from the root, with the
 * root in slot 0 and the five views that have ids in slots 1 to 5. The private constructor passes
 * those slots, cast, to OrderItemVideoBinding's fields.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class OrderItemVideoBindingImpl extends OrderItemVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.videoview, 2);
        sViewsWithIds.put(R.id.menu_icon, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.play, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order bg, ll, menuIcon, play, videoview reads slots 1, 4, 3, 5, 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.VideoView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag stops the layout marker from being mapped again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
