/*
 * Renders a chat list from MessageItem entries, each row inflated from message_item, which holds
 * three containers: a good card, a sender bubble and a receiver bubble. onBindViewHolder shows
 * exactly one of them per item: the good card when the item carries a good, otherwise the sender
 * or receiver bubble chosen by isSender. The caller's list is held by reference and read afresh on
 * every bind.
 */
package com.dalvidor.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.MessageItem;
import com.dalvidor.cn.utils.StringUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private List<MessageItem> list;
    private Context context;

    public MessageAdapter(List<MessageItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageItem item = list.get(position);
        MessageItem.Good good = item.getGood();

        // Every branch sets the visibility of all three containers and of receiver_time, because a
        // recycled row may still show the views of the kind it held before.
        if (good != null) {
            holder.sender_ll.setVisibility(View.GONE);
            holder.good_ll.setVisibility(View.VISIBLE);
            holder.receiver_ll.setVisibility(View.GONE);
            holder.receiver_time.setVisibility(View.GONE);


            Glide.with(context).load(item.getGood().getGoodImg()).into(holder.good_ll_img);
            holder.goodPrice.setText(item.getGood().getGoodPrice());
            holder.goodName.setText(item.getGood().getGoodName());
            // Text inside the hidden bubbles is left over from earlier binds; it stays unseen
            // because those containers are GONE.
            holder.good_ll_isread.setText(item.isRead() ? "已读" : "未读");

        } else {
            if (item.isSender()) {
                holder.sender_ll.setVisibility(View.VISIBLE);
                holder.good_ll.setVisibility(View.GONE);
                holder.receiver_ll.setVisibility(View.GONE);
                holder.sender_message.setText(item.getMessage());
                // The sender and receiver header images are separate views, so each branch loads
                // into the one it shows.
                Glide.with(context).load(item.getHeader()).into(holder.sender_header);
                holder.receiver_time.setVisibility(View.GONE);
            } else {
                holder.sender_ll.setVisibility(View.GONE);
                holder.receiver_ll.setVisibility(View.VISIBLE);
                holder.receiver_message.setText(item.getMessage());
                Glide.with(context).load(item.getHeader()).into(holder.receiver_header);
                holder.good_ll.setVisibility(View.GONE);
                // The time line appears only for received messages, and only when
                // StringUtil.isEmpty reports that the time has content; its text is set even when
                // the view stays hidden.
                holder.receiver_time.setVisibility(StringUtil.isEmpty(item.getTime()) ? View.GONE : View.VISIBLE);
                holder.receiver_time.setText(item.getTime());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of all three containers, looked up once per row, so onBindViewHolder can
     * switch between row kinds without searching the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView sender_header, receiver_header;
        private TextView sender_message, receiver_message;
        private LinearLayout sender_ll, receiver_ll, good_ll;
        private TextView receiver_time;

        private ImageView good_ll_img;
        private TextView goodPrice;
        private TextView goodName, good_ll_isread;

        public ViewHolder(@NonNull View view) {
            super(view);
            sender_header = view.findViewById(R.id.sender_header);
            sender_message = view.findViewById(R.id.sender_message);
            receiver_header = view.findViewById(R.id.receive_header);
            receiver_message = view.findViewById(R.id.receive_message);
            sender_ll = view.findViewById(R.id.sender_ll);
            receiver_ll = view.findViewById(R.id.receive_ll);
            receiver_time = view.findViewById(R.id.receiver_time);
            good_ll = view.findViewById(R.id.good_ll);
            good_ll_img = view.findViewById(R.id.good_ll_img);
            goodPrice = view.findViewById(R.id.good_ll_price);
            goodName = view.findViewById(R.id.good_ll_name);
            good_ll_isread = view.findViewById(R.id.good_ll_isread);
        }


    }
}
