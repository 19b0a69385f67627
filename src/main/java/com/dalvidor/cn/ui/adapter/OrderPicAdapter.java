/*
 * Binds HomeMenu items to rows inflated from order_item_pic. convert only fetches each row's
 * binding and writes no data to it, so every row looks as the layout defines it. The constructor
 * keeps the context and the isHome flag, and a vipCycle listener can be set.
 */
package com.dalvidor.cn.ui.adapter;

import android.content.Context;

import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.HomeMenu;

public class OrderPicAdapter extends CommentAdapter<HomeMenu> {
    private int selectPosition = 0;

    public interface OnItemClickListener {
        public void vipCycle(int position, int vipCycle);
    }

    private OnItemClickListener onItemClickListener;
    private Context context;
    private boolean isHome;

    public OrderPicAdapter(Context context, boolean isHome) {
        super(context, R.layout.order_item_pic);
        this.context = context;
        this.isHome = isHome;
    }

    @Override
    public void convert(CommentViewHolder holder, HomeMenu homeMenu, int i) {
        holder.getBinding();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
