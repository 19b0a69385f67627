/*
 * Generic RecyclerView adapter over one item layout. Each row is inflated with DataBindingUtil and
 * wrapped in a CommentViewHolder. Subclasses fill a row in convert from the item at that position.
 * setListAll and clearAll change the internal list and redraw everything.
 */
package com.ray.common.uiltAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one data-bound item layout. The adapter keeps its own copy of the items, so two
 * adapters given the same list do not share it.
 */
public abstract class CommentAdapter<T> extends RecyclerView.Adapter<CommentViewHolder> {
    private final Context mContext;
    private final int layoutId;
    private final List<T> mTList = new ArrayList<>();

    public CommentAdapter(Context context, @LayoutRes int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    /**
     * Called for every bind with the holder, its item and its position; the subclass reads views
     * through holder.getBinding().
     */
    public abstract void convert(CommentViewHolder holder, T item, int position);

    /**
     * Returns the live internal list; changing it directly does not notify the RecyclerView.
     */
    public List<T> getmTList() {
        return mTList;
    }

    /** Replaces all items and redraws. */
    public void setListAll(List<T> list) {
        mTList.clear();
        mTList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mTList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return new CommentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // The position always indexes mTList, which getItemCount sizes.
        convert(holder, mTList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mTList.size();
    }
}
