/*
 * Wires the twenty-three id-bearing views of the dell layout into its binding and tracks whether a
 * rebind is pending. The public constructor has mapBindings walk the view tree into a 24-slot
 * array, and the private constructor casts each slot into a base-class field. The layout binds no
 * variables or observables, so the dirty-flag methods only set and clear one bit.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class ActivityDellBindingImpl extends ActivityDellBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, in id-name order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.del_pic_change, 1);
        sViewsWithIds.put(R.id.del_pic_change_old, 2);
        sViewsWithIds.put(R.id.del_pic_change_year, 3);
        sViewsWithIds.put(R.id.del_success, 4);
        sViewsWithIds.put(R.id.del_success_save, 5);
        sViewsWithIds.put(R.id.del_success_share, 6);
        sViewsWithIds.put(R.id.finish, 7);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_bottomDrag, 8);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_layout, 9);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_path, 10);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_pathLayout, 11);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_resultPath, 12);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_resultPathLayout, 13);
        sViewsWithIds.put(R.id.iv, 14);
        sViewsWithIds.put(R.id.loading_desc, 15);
        sViewsWithIds.put(R.id.loading_im, 16);
        sViewsWithIds.put(R.id.loading_ll, 17);
        sViewsWithIds.put(R.id.loading_price, 18);
        sViewsWithIds.put(R.id.loading_price_tv, 19);
        sViewsWithIds.put(R.id.old_del_desc, 20);
        sViewsWithIds.put(R.id.surfaceview, 21);
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.to_dell, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the 23 ids plus the root. For example, R.id.finish maps to 7, so
        // bindings[7] becomes the finish ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must be passed in the base constructor's parameter order, or a cast fails. The 0
        // is the count of observed local fields, and there are none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.dalvidor.cn.view.RadiusImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalvidor.cn.view.RadiusImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.SurfaceView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit under the instance lock, which hasPendingBindings and
                // executeBindings also take. After this call, hasPendingBindings is true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones when instance initializers run after super returns. The constructor's
     * invalidateAll then narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
