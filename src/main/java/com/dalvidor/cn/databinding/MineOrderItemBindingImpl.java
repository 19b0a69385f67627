/*
 * Builds the binding for one order-item layout. The static table gives each view that has an id a
 * slot in the array that mapBindings fills from the inflated root, with slot 0 holding the root
 * itself. The private constructor casts those slots to their widget types and hands them to the
 * parent, which stores them as public fields.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class MineOrderItemBindingImpl extends MineOrderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_icon, 1);
        sViewsWithIds.put(R.id.state_rl, 2);
        sViewsWithIds.put(R.id.state_iv, 3);
        sViewsWithIds.put(R.id.state_tv, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the table, not in table order: for example slot 6 is R.id.delete
        // and slot 2 is the RelativeLayout state_rl.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read, so the view is
        // not mapped a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass is scheduled.
        invalidateAll();
    }
}
