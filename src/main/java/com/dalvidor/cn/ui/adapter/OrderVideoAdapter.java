/*
 * Shows video records as rows with a cover image and a play button, sizing each one from the
 * screen width. convert registers each row's views in the parallel views and videoViews lists,
 * loads the cover with Glide and wires the play button. A tap fetches the video through
 * FileUtil.VideoCache, then play starts it on the main thread while other registered rows that are
 * playing are stopped. onPause uses the same lists to stop whatever is playing and restore its
 * cover and button.
 */
package com.dalvidor.cn.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.OrderItemVideoBinding;
import com.dalvidor.cn.utils.FileUtil;
import com.dalvidor.cn.utils.SystemUtils;
import com.dalvidor.cn.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderVideoAdapter extends CommentAdapter<JSONObject> {
    private int selectPosition = 0;

    public interface OnItemClickListener {
        public void vipCycle(int position, int vipCycle);
    }

    private OnItemClickListener onItemClickListener;
    private Context context;
    private boolean isHome = false;
    /**
     * views and videoViews get each holder's views once, on its first bind, so index i in one pairs
     * with index i in the other. Entries are never removed.
     */
    public List<View> views = new ArrayList<>();
    public List<VideoView> videoViews = new ArrayList<>();
    /**
     * Bound to the main looper, so play runs on the main thread whatever thread the download
     * callback arrives on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public OrderVideoAdapter(Context context, boolean isHome) {
        super(context, R.layout.order_item_video);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject item, int position) {
        OrderItemVideoBinding binding = (OrderItemVideoBinding) holder.getBinding();
        // contains compares by reference, so a recycled holder is registered only once. The lists
        // grow with the number of holders created, not with the number of items.
        if (!views.contains(binding.bg)) {
            views.add(binding.bg);
            videoViews.add(binding.videoview);
        }
        // Marks the item the row now shows, so a cover that arrives after a rebind is dropped.
        binding.menuIcon.setTag(item);
        // Until the cover loads, the video view and cover take the screen width minus 60 dp and
        // the record's aspect ratio. Example: a 1080 px screen with dp2px(60) = 180 gives 900 px
        // wide, so a 720x1280 record gets 1280 * 900 / 720 = 1600 px high. With a width of 0, a
        // recycled row keeps its previous size.
        if (item.getIntValue("width") != 0) {
            int width = item.getIntValue("width");
            int height = item.getIntValue("height");
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.videoview.getLayoutParams();
                int sw = SystemUtils.getScreenWidth(context) - SystemUtils.dp2px(context, 60);
                params.width = sw;
                params.height = height * params.width / width;
                binding.videoview.setLayoutParams(params);
                binding.menuIcon.setLayoutParams(params);

        }

        // Once the cover arrives, the size is recomputed from the bitmap's real dimensions with a
        // 66 dp margin, replacing the record-based size.
        Glide.with(context).asBitmap().load(item.getString("imageUrl")).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (binding.menuIcon.getTag() != item) return;
                int height = resource.getHeight();
                int width = resource.getWidth();
                binding.menuIcon.setImageBitmap(resource);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.videoview.getLayoutParams();
                int sw = SystemUtils.getScreenWidth(context) - SystemUtils.dp2px(context, 66);
                params.width = sw;
                // Example: a 1080x1920 bitmap on a 1080 px screen with dp2px(66) = 198 gives 882
                // px wide and 1920 * 882 / 1080 = 1568 px high. ll, the cover and the video view
                // all receive this same params object.
                params.height = height * params.width / width;
                binding.ll.setLayoutParams(params);
                binding.menuIcon.setLayoutParams(params);
                binding.videoview.setLayoutParams(params);
                // Only a row bound at position 0 asks FileUtil.VideoCache for its video once the
                // cover is ready. Its listener ignores both outcomes, so no playback starts from
                // this call.
                if (position == 0) {
                    FileUtil.VideoCache(context, item.getString("videoUrl"), new FileUtil.VideoDownloadListener() {
                        @Override
                        public void onDownloadCompleted(String filePath) {

                        }

                        @Override
                        public void onDownloadFailed(String errorMessage) {

                        }
                    });
                }
            }
        });
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unselected play button means this row is idle. The row becomes
                // selectPosition, its video is fetched through FileUtil.VideoCache, and
                // any other row that is playing is stopped, its cover shown and its button cleared.
                if (!binding.play.isSelected()) {
                    // getAdapterPosition is read at tap time, so it gives the row's current place
                    // rather than the position captured at bind.
                    selectPosition = holder.getAdapterPosition();
                    // The row's own entry is found by reference, and each holder is registered
                    // once, so one tap starts one download. Every other entry takes the stop
                    // branch.
                    for (int i = 0; i < videoViews.size(); i++) {
                        if (videoViews.get(i) == binding.videoview) {
                            FileUtil.VideoCache(context, item.getString("videoUrl"), new FileUtil.VideoDownloadListener() {
                                @Override
                                public void onDownloadCompleted(String filePath) {
                                    // The download callback posts to the main-looper handler
                                    // before play touches any views.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            play(binding.videoview, filePath, binding.menuIcon, position, binding.play);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadFailed(String errorMessage) {
                                    ToastUtils.showToast("视频加载失败");
                                }
                            });

                        } else {
                            // The try swallows lookup failures for an entry, so one bad entry does
                            // not end the loop.
                            try {
                                ImageView play = views.get(i).findViewById(R.id.play);
                                if (videoViews.get(i) != null && videoViews.get(i).isPlaying()) {
                                    videoViews.get(i).stopPlayback();
                                    views.get(i).findViewById(R.id.menu_icon).setVisibility(View.VISIBLE);
                                    play.setSelected(false);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } else {
                    // Tapping again while selected clears the button, stops this row's
                    // playback and shows its cover again.
                    binding.play.setSelected(false);
                    binding.videoview.stopPlayback();
                    binding.menuIcon.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Shows the video view, points it at the downloaded file and starts it. The button is marked
     * selected first, so a second tap takes the stop branch in convert. The cover is hidden 300 ms
     * later, so it stays in place for the first moments of playback. On completion only the button
     * is cleared, leaving the cover hidden. On error, playback stops, and returning true marks the
     * error handled, so VideoView shows no dialog of its own. Any exception is ignored.
     */
    public void play(VideoView videoView, String filePath, ImageView cover, int position, ImageView playButton) {
        try {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(filePath);
            playButton.setSelected(true);
            videoView.start();
            new Handler().postDelayed(() -> cover.setVisibility(View.GONE), 300);
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playButton.setSelected(false);
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoView.stopPlayback();
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }
    /**
     * Walks every registered row and stops each one that is playing, showing its cover and
     * clearing its play button. Rows that are not playing are left as they are.
     */
    public void onPause() {
        for (int i = 0; i < videoViews.size(); i++) {
            try {
                View view = views.get(i);
                ImageView play = view.findViewById(R.id.play);
                ImageView menuIcon = view.findViewById(R.id.menu_icon);
                if (videoViews.get(i) != null && videoViews.get(i).isPlaying()) {
                    videoViews.get(i).stopPlayback();
                    menuIcon.setVisibility(View.VISIBLE);
                    play.setSelected(false);
                }
            } catch (Exception e) {
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
