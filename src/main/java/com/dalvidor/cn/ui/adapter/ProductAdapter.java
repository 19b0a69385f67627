/*
 * Binds product records to price cards and keeps one card selected. convert looks up the card's
 * views by id and colours them: white on a selected background for selectPosition, vip colours for
 * the rest. It then fills the name, the price and the per-day price. A tap reports the product's
 * vipCycle to the listener, moves the selection and rebinds every row.
 */
package com.dalvidor.cn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.ray.common.util.NumberUtils;
import com.dalvidor.cn.R;

public class ProductAdapter extends CommentAdapter<JSONObject> {
    private int selectPosition = 0;

    public interface OnItemClickListener {
        public void vipCycle(int position, int vipCycle);
    }

    private OnItemClickListener onItemClickListener;
    private Context context;
    public ProductAdapter(Context context) {
        super(context, R.layout.item_order_product);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject jsonObject, int position) {
        ViewDataBinding binding = holder.getBinding();
        LinearLayout bg = binding.getRoot().findViewById(R.id.bg);
        ImageView first_pay = binding.getRoot().findViewById(R.id.first_pay);
        TextView txtTitle = binding.getRoot().findViewById(R.id.txtTitle);
        TextView txtPrice = binding.getRoot().findViewById(R.id.txtPrice);
        TextView txtDetail = binding.getRoot().findViewById(R.id.txtDetail);
        if(selectPosition == position){
            bg.setSelected(true);
            txtTitle.setTextColor(context.getResources().getColor(R.color.white));
            txtPrice.setTextColor(context.getResources().getColor(R.color.white));
            txtDetail.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            bg.setSelected(false);
            txtTitle.setTextColor(context.getResources().getColor(R.color.vip_color1));
            txtPrice.setTextColor(context.getResources().getColor(R.color.vip_color2));
            txtDetail.setTextColor(context.getResources().getColor(R.color.vip_color3));
        }
        txtTitle.setText(jsonObject.getString("productName"));
        if("永久会员".equals(jsonObject.getString("productName"))){
            first_pay.setVisibility(View.VISIBLE);
        }else {
            first_pay.setVisibility(View.GONE);
        }
        // payPrice and pricePerDay are read as fen and shown as yuan through
        // NumberUtils.fenToYuan. The per-day value is wrapped as 每天仅…元.
        txtPrice.setText(NumberUtils.fenToYuan(jsonObject.getLong("payPrice")));
        txtDetail.setText("每天仅"+NumberUtils.fenToYuan(jsonObject.getLong("pricePerDay"))+"元");
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the tapped position and its vipCycle, which is 0 if the key is
                // absent, before selectPosition moves.
                if (onItemClickListener != null) {
                    onItemClickListener.vipCycle(position, jsonObject.getIntValue("vipCycle"));
                }
                selectPosition = position;
                // Rebinding every row is what clears the highlight on the previously selected
                // card.
                notifyDataSetChanged();
            }
        });
        // Binding the selected row also reports it. With a listener set, the initially selected
        // row 0 reports its vipCycle without any tap, and a tap reports twice: once from the click
        // and once from the rebind.
        if (onItemClickListener != null && selectPosition == position) {
            onItemClickListener.vipCycle(position, jsonObject.getIntValue("vipCycle"));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
