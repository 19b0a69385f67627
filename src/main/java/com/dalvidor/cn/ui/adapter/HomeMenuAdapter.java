/*
 * Binds HomeMenu entries into menu rows, each showing the entry's icon and label, and forwards a
 * tap on a row's background to an optional listener with that row's position.
 */
package com.dalvidor.cn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.HomeMenu;

public class HomeMenuAdapter extends CommentAdapter<HomeMenu> {
    private int selectPosition = 0;
    private Context context;

    public HomeMenuAdapter(Context context) {
        super(context, R.layout.fragment_home_menu_item);
        this.context = context;
    }

    /**
     * Views are found by id on the binding's root, so the generic ViewDataBinding type is enough;
     * the click listener is set again on each bind and reports the position passed to this call.
     */
    @Override
    public void convert(CommentViewHolder holder, HomeMenu item, int position) {
        ViewDataBinding binding = holder.getBinding();
        LinearLayout bg = binding.getRoot().findViewById(R.id.bg);
        ImageView imageView = binding.getRoot().findViewById(R.id.menu_icon);
        TextView nameTV = binding.getRoot().findViewById(R.id.menu_tv);
        imageView.setImageResource(item.getMenuIcon());
        nameTV.setText(item.getMenuTv());
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Returns selectPosition, which starts at 0.
     */
    public int getSelectPosition() {
        return selectPosition;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
