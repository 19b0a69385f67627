/*
 * Binds each generated record, held as a fastjson JSONObject, to a card showing its preview image,
 * creation time and a delete button, for either video records or picture records as chosen at
 * construction. For video rows, taskStatus picks one of three states: a spinning progress state
 * driven by MyCountDownTimer, a finished state that opens DetailActivity, or an error state.
 * Picture rows always open DetailActivity. A delete goes through VideoNetRepository and, on code
 * 0, posts MainEvent(3) on EventBus. The countdown stores its remaining time in the shared
 * SystemUtils.videoLoading, so progress carries on across rebinds instead of restarting.
 */
package com.dalvidor.cn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.MainEvent;
import com.dalvidor.cn.bean.VideoListBean;
import com.dalvidor.cn.databinding.MineOrderItemBinding;
import com.dalvidor.cn.ui.dell.DetailActivity;
import com.dalvidor.cn.utils.SystemUtils;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.viewModel.VideoNetRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Items are read by key: width, height, recordId, createTime, resultPreviewUrl, resultUrl and
 * taskStatus.
 */
public class MineOrderAdapter extends CommentAdapter<JSONObject> {
    private int selectPosition = 0;
    private boolean isVideo;
    public interface OnItemClickListener {
        public void vipCycle(int position, int vipCycle);
    }

    private MineOrderAdapter.OnItemClickListener onItemClickListener;
    private Context context ;
    private VideoNetRepository videoNetRepository;

    /**
     * isVideo is fixed for the adapter's life, so one instance shows only video rows or only
     * picture rows. The one VideoNetRepository made here serves every delete from this adapter.
     */
    public MineOrderAdapter(Context context, boolean isVideo) {
        super(context, R.layout.mine_order_item);
        this.context = context;
        this.isVideo = isVideo;
        videoNetRepository = new VideoNetRepository();
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject item, int position) {
        MineOrderItemBinding binding = (MineOrderItemBinding) holder.getBinding();
        // A width of 0 or a missing width is skipped, which also avoids dividing by zero, and the
        // layout's own height (200 dp) is set back. Example: on a 1080 px screen with dp2px(20) =
        // 60, sw = 540 - 60 = 480, so a 720x1280 record gets height 1280 * 480 / 720 = 853 px
        // after integer division.
        if (item.getIntValue("width") != 0) {
            int width = item.getIntValue("width");
            int height = item.getIntValue("height");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.menuIcon.getLayoutParams();
            int sw = SystemUtils.getScreenWidth(context) / 2 - SystemUtils.dp2px(context, 20);
            params.height = height * sw / width;
            binding.menuIcon.setLayoutParams(params);
        } else {
            binding.menuIcon.getLayoutParams().height = SystemUtils.dp2px(context, 200);
        }
        if (isVideo) {
            //视频
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The server record is chosen by recordId. The success path here does not take
                    // the row out of the list; the MainEvent(3) post is the only signal that it is
                    // gone.
                    videoNetRepository.videoRemove(context, item.getString("recordId"), new VideoNetRepository.LoginInterface() {
                        @Override
                        public void success(JSONObject data) {
                            // Only a response code of 0 counts as removed. Any other code changes
                            // nothing and shows no message; a failed request shows 删除失败.
                            if (data.getLong("code") != 0) return;
                            EventBus.getDefault().post(new MainEvent(3));
                            ToastUtils.showToast("删除成功");
                        }

                        @Override
                        public void fail(String error) {
                            ToastUtils.showToast("删除失败");
                        }
                    });
                }
            });
            // stateRl holds the status icon and the progress text, and it is shown only on video
            // rows.
            binding.stateRl.setVisibility(View.VISIBLE);
            binding.time.setText(item.getString("createTime"));
            Glide.with(context).load(item.getString("resultPreviewUrl")).placeholder(R.drawable.ic_loading_placeholer)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(SystemUtils.dp2px(context, 8))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.menuIcon);
            // Status 1 to 3 spins and shows progress. Status 4 shows the finished icon and lets
            // the row open. Status 5 and 7 show the error icon. Any other value leaves the state
            // views as they were. A recycled row's countdown and open handler are dropped first.
            if (binding.stateTv.getTag() != null) ((MyCountDownTimer) binding.stateTv.getTag()).cancel();
            binding.menuIcon.setOnClickListener(null);
            int taskStatus = item.getIntValue("taskStatus");
            switch (taskStatus) {
                case 1:
                case 2:
                case 3:
                    binding.stateIv.setImageResource(R.mipmap.ic_dell_loading);
                    binding.stateTv.setVisibility(View.VISIBLE);
                    startLoading(binding.stateIv);
                    // SystemUtils.videoLoading is a shared remaining time in milliseconds. A
                    // nonzero value means an earlier countdown still has time left, so the new
                    // timer resumes from it. Zero means it ran out, so the text is pinned at 99%
                    // until the status changes.
                    if (SystemUtils.videoLoading != 0) {
                        // Ticks once a second. The timer is kept both in the field and in
                        // stateTv's tag, and the tag is what a later bind of this row cancels.
                        myCountDownTimer = new MyCountDownTimer(SystemUtils.videoLoading, 1 * 1000, binding.stateTv);
                        myCountDownTimer.start();
                        binding.stateTv.setTag(myCountDownTimer);
                    } else binding.stateTv.setText("99%");
                    break;
                case 4:
                    // Stops this row's own spin; the animation field holds only the most
                    // recently started one.
                    try {
                        binding.stateIv.clearAnimation();
                    } catch (Exception e) {
                    }
                    binding.stateIv.setImageResource(R.mipmap.ic_video_state_finish);
                    binding.stateTv.setVisibility(View.GONE);
                    // Only finished records open DetailActivity. Rows in other states have no click
                    // handler.
                    binding.menuIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, DetailActivity.class);
                            // isvideo is written into the list item itself. The whole object then
                            // goes through a JSON string into a VideoListBean, so Gson fills the
                            // fields whose names match the keys.
                            item.put("isvideo",true);
                            intent.putExtra("homeMenu", new Gson().fromJson(item.toJSONString(), VideoListBean.class));
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 5:
                case 7:
                    try {
                        binding.stateIv.clearAnimation();
                    } catch (Exception e) {
                    }
                    binding.stateIv.setImageResource(R.mipmap.ic_video_state_error);
                    binding.stateTv.setVisibility(View.GONE);
                    break;
            }
        } else {
            //图片
            binding.stateRl.setVisibility(View.GONE);
            // Picture rows load the full resultUrl rather than a preview, with the same
            // placeholder, 8 dp corners and full disk caching.
            Glide.with(context).load(item.getString("resultUrl")).placeholder(R.drawable.ic_loading_placeholer)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(SystemUtils.dp2px(context, 8))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.menuIcon);
            binding.time.setText(item.getString("createTime"));
            // Picture rows open DetailActivity whatever their state, since no taskStatus is
            // checked on this branch.
            binding.menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailActivity.class);
                    item.put("isvideo",false);
                    intent.putExtra("homeMenu", new Gson().fromJson(item.toJSONString(), VideoListBean.class));
                    context.startActivity(intent);
                }
            });
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoNetRepository.picRemove(context, item.getString("recordId"), new VideoNetRepository.LoginInterface() {
                        @Override
                        public void success(JSONObject data) {
                            if (data.getLong("code") != 0) return;
                            EventBus.getDefault().post(new MainEvent(3));
                            ToastUtils.showToast("删除成功");
                        }

                        @Override
                        public void fail(String error) {
                            ToastUtils.showToast("删除失败");
                        }
                    });
                }
            });
        }
    }

    /**
     * Turns 200000 degrees over 1000000 ms with a linear interpolator, a steady 0.2 degrees per
     * millisecond (about 200 degrees a second), so one spin lasts about 16.7 minutes. Both pivots
     * are half the view's size, so the view turns on its centre. setFillAfter keeps the last angle
     * once it ends.
     */
    public void startLoading(ImageView view) {
        animation = new RotateAnimation(0.0f, 200000.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//以自身中心为轴旋转
        animation.setDuration(1000000);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    public void setOnItemClickListener(MineOrderAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    private MyCountDownTimer myCountDownTimer;
    private RotateAnimation animation;


    /**
     * Reports progress only through the TextView it was given and through the shared
     * SystemUtils.videoLoading.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private TextView textView;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Saving the remaining time on each tick is what lets the next bind resume from here.
            SystemUtils.videoLoading = millisUntilFinished;
            // Each full 5000 ms left takes one percent off 100. For example, 200000 ms left shows
            // 100 - 40 = 60%, and below 5000 ms the division gives 0, so the text reads 100%.
            textView.setText(100 - millisUntilFinished / 5000 + "%");
        }

        @Override
        public void onFinish() {
            // Zero tells later binds not to start a timer, so they show 99%. The text this timer
            // last set stays as it was.
            SystemUtils.videoLoading = 0L;
        }

    }
}
