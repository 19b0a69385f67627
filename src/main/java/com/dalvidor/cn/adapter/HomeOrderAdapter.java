/*
 * Shows a list of MessageItem entries as rows inflated from fragment_home_order_item, each filled
 * from the item's good: its image loaded through Glide, its price, its name and a read label. The
 * caller's list is kept by reference, not copied, so getItemCount and onBindViewHolder read its
 * current contents and the RecyclerView has to be notified after that list changes.
 */
package com.dalvidor.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.MessageItem;

import java.util.List;

public class HomeOrderAdapter extends RecyclerView.Adapter<HomeOrderAdapter.ViewHolder> {
    private List<MessageItem> list;
    private Context context;

    public HomeOrderAdapter(List<MessageItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout parameters, while attachToRoot is false because
        // RecyclerView adds the row to itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageItem item = list.get(position);
        // Only items with a good fill the row; for other items the holder's views are emptied, so
        // a recycled row shows nothing of the item it held before.
        if (item.getGood() != null) {
            Glide.with(context).load(item.getGood().getGoodImg()).into(holder.good_ll_img);
            holder.goodPrice.setText(item.getGood().getGoodPrice());
            holder.goodName.setText(item.getGood().getGoodName());
            // isRead alone picks which of the two fixed labels appears.
            holder.good_ll_isread.setText(item.isRead() ? "已读" : "未读");
        } else {
            // Clearing cancels any Glide load still pending for this view, so an image requested
            // for an earlier item cannot land after the row was emptied.
            Glide.with(context).clear(holder.good_ll_img);
            holder.goodPrice.setText("");
            holder.goodName.setText("");
            holder.good_ll_isread.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The count bounds the positions passed to onBindViewHolder to 0 through size minus one,
        // so list.get stays in range while the list is unchanged.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView sender_message, receiver_message;
        private ImageView receiver_header;
        private TextView receiver_time;

        private ImageView good_ll_img;
        private TextView goodPrice;
        private TextView goodName, good_ll_isread;

        /**
         * Each child view is looked up once per inflated row, so binding only sets values and does
         * not search the view tree.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            sender_message = view.findViewById(R.id.sender_message);
            receiver_header = view.findViewById(R.id.receive_header);
            receiver_message = view.findViewById(R.id.receive_message);
            receiver_time = view.findViewById(R.id.receiver_time);

            good_ll_img = view.findViewById(R.id.good_ll_img);
            goodPrice = view.findViewById(R.id.good_ll_price);
            goodName = view.findViewById(R.id.good_ll_name);
            good_ll_isread = view.findViewById(R.id.good_ll_isread);
        }


    }
}
