/*
 * Binds membership tiers to comparison columns, one per position. The row at selectPosition shows
 * its top view and a selected title. setSelectPosition only stores the index, so rows change only
 * when the host rebinds them. Position 2 gets cross marks on six of the comparison icons and the
 * other positions get ticks on all eight. The retention text is fixed by position: 360, 30 and 7
 * days for positions 0, 1 and 2.
 */
package com.dalvidor.cn.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.ActivityVipQuanyiItemBinding;

public class VipQYAdapter extends CommentAdapter<JSONObject> {
    private int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public interface OnItemClickListener {
        public void vipCycle(int position, int vipCycle);
    }

    private OnItemClickListener onItemClickListener;
    private Context context ;
    public VipQYAdapter(Context context) {
        super(context, R.layout.activity_vip_quanyi_item);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject object, int position) {
        ActivityVipQuanyiItemBinding binding = (ActivityVipQuanyiItemBinding) holder.getBinding();
        if(position==selectPosition){
            binding.viewTop.setVisibility(View.VISIBLE);
            binding.tv1.setSelected(true);
        }else {
            binding.viewTop.setVisibility(View.GONE);
            binding.tv1.setSelected(false);
        }
        // At position 2, iv1 and iv3 are not set, so they keep whatever the layout or an earlier
        // bind left in them.
        if(position == 2){
            binding.iv2.setImageResource(R.mipmap.ic_cha);
            binding.iv4.setImageResource(R.mipmap.ic_cha);
            binding.iv5.setImageResource(R.mipmap.ic_cha);
            binding.iv6.setImageResource(R.mipmap.ic_cha);
            binding.iv7.setImageResource(R.mipmap.ic_cha);
            binding.iv8.setImageResource(R.mipmap.ic_cha);
        }else {
            binding.iv1.setImageResource(R.drawable.ic_vip_dui);
            binding.iv2.setImageResource(R.drawable.ic_vip_dui);
            binding.iv3.setImageResource(R.drawable.ic_vip_dui);
            binding.iv4.setImageResource(R.drawable.ic_vip_dui);
            binding.iv5.setImageResource(R.drawable.ic_vip_dui);
            binding.iv6.setImageResource(R.drawable.ic_vip_dui);
            binding.iv7.setImageResource(R.drawable.ic_vip_dui);
            binding.iv8.setImageResource(R.drawable.ic_vip_dui);
        }
        // credit appears as 约N个视频 and, multiplied by 10, in tv2. For example, credit 30 gives
        // 约30个视频 and 300, and a missing credit reads as 0 through getIntValue.
        try{
            binding.tv1.setText(object.getString("productName"));
            int credit = object.getIntValue("credit");
            binding.tv22.setText("约"+credit+"个视频");
            binding.tv2.setText(credit*10+"");
        }catch (Exception e){
        }
        // Positions above 2 match no case, so tv3 keeps its previous text.
        switch (position){
            case 0:
                binding.tv3.setText("保存360天");
                break;
            case 1:
                binding.tv3.setText("保存30天");
                break;
            case 2:
                binding.tv3.setText("保存7天");
                break;

        }
    }

    public void setOnItemClickListener(VipQYAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
