/*
 * Row holder whose item view is the root of the binding it keeps, so a row's views are reached
 * through getBinding().
 */
package com.ray.common.uiltAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public CommentViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Returned as the base binding type; callers cast it to the layout's own binding class.
     */
    public ViewDataBinding getBinding() {
        return binding;
    }
}
