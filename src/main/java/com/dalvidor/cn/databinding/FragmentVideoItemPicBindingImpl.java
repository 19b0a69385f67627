/*
 * Finds twelve id-mapped views under a LinearLayout root and hands them to the parent. The public
 * constructor walks the view tree into a thirteen-slot array. The private one casts each slot to
 * its declared type, RadiusImageView included, in the parent's parameter order, then clears the
 * root tag, stores the binding on the root and marks it dirty.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class FragmentVideoItemPicBindingImpl extends FragmentVideoItemPicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 follow view order, with the root at slot 0, so the array size passed below
        // is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surfaceview_rl, 1);
        sViewsWithIds.put(R.id.surfaceview, 2);
        sViewsWithIds.put(R.id.menu_icon, 3);
        sViewsWithIds.put(R.id.play, 4);
        sViewsWithIds.put(R.id.pic, 5);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_layout, 6);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_resultPath, 7);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_pathLayout, 8);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_path, 9);
        sViewsWithIds.put(R.id.fragment_picture_contrast2_bottomDrag, 10);
        sViewsWithIds.put(R.id.to_dell_pic, 11);
        sViewsWithIds.put(R.id.to_dell, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoItemPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentVideoItemPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.fragment_picture_contrast2_bottomDrag maps to slot 10 and is the first view
        // argument, while slot 1, R.id.surfaceview_rl, is the tenth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.dalvidor.cn.view.RadiusImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalvidor.cn.view.RadiusImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // A failed cast on any slot here or above throws ClassCastException during construction,
        // so a type change in the layout must be matched in these casts.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
