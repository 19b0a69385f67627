/*
 * Looks up the eighteen id-mapped views of a LinearLayout-rooted layout and passes them to the
 * parent. The public constructor fills a nineteen-slot array by walking the view tree. The private
 * one casts each slot to its declared type in the parent's parameter order, then clears the root's
 * tag, stores the binding on the root and requests a binding pass.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvidor.cn.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 18 in view order, with slot 0 kept for the root, which gives the size of
        // 19 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_header, 1);
        sViewsWithIds.put(R.id.mine_header_tologin, 2);
        sViewsWithIds.put(R.id.mine_username, 3);
        sViewsWithIds.put(R.id.mine_userid, 4);
        sViewsWithIds.put(R.id.copy, 5);
        sViewsWithIds.put(R.id.setting, 6);
        sViewsWithIds.put(R.id.vip, 7);
        sViewsWithIds.put(R.id.min_vip_title, 8);
        sViewsWithIds.put(R.id.min_vip_title1, 9);
        sViewsWithIds.put(R.id.mine_vip_time_ll, 10);
        sViewsWithIds.put(R.id.mine_vip_time, 11);
        sViewsWithIds.put(R.id.mine_vip_str, 12);
        sViewsWithIds.put(R.id.video_tab1, 13);
        sViewsWithIds.put(R.id.video_tab1_tv, 14);
        sViewsWithIds.put(R.id.video_tab1_line, 15);
        sViewsWithIds.put(R.id.video_tab2, 16);
        sViewsWithIds.put(R.id.video_tab2_tv, 17);
        sViewsWithIds.put(R.id.video_tab2_line, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If an id is added to the table above, this size must grow with it, or storing the new
        // slot would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: copy is slot 5 but the first view argument,
        // while mineHeader, slot 1, is fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Slot 0 is the root itself, kept in a private field rather than exposed by the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
