/*
 * Finds seven id-mapped views under a LinearLayout root and passes them to the parent. The public
 * constructor fills an eight-slot array, and the private one casts each slot, tags the root and
 * invalidates the binding.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each group's layout, text and line are mapped in that order, for example video_tab1 to
        // 2, video_tab1_tv to 3 and video_tab1_line to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.video_tab1, 2);
        sViewsWithIds.put(R.id.video_tab1_tv, 3);
        sViewsWithIds.put(R.id.video_tab1_line, 4);
        sViewsWithIds.put(R.id.video_tab2, 5);
        sViewsWithIds.put(R.id.video_tab2_tv, 6);
        sViewsWithIds.put(R.id.video_tab2_line, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the seven mapped slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the line before the text, so slot 4 is passed ahead of slot 3, and slot
        // 7 ahead of slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
