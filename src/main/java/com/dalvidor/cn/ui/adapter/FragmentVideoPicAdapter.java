/*
 * Binds JSON items into rows that show either a playable video with its cover, or a before/after
 * image pair split by a draggable divider, chosen by the isHome flag given at construction. In
 * video mode each holder is recorded on its first bind into three parallel lists, which
 * setSelectPosition, the play button and onPause walk to stop other playing rows. Playback goes
 * through FileUtil.VideoCache, whose completion hands a file path to play on the main thread. The
 * detail buttons open DellActivity, asking for a login first when the user is not logged in.
 */
package com.dalvidor.cn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.databinding.FragmentVideoItemPicBinding;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.utils.FileUtil;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SystemUtils;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows bind JSONObject items, read back by position through the base class's getmTList.
 */
public class FragmentVideoPicAdapter extends CommentAdapter<JSONObject> {
    /**
     * Row last chosen for playback; set by setSelectPosition and by a play click, and read through
     * getSelectPosition.
     */
    private int selectPosition = 0;

    /**
     * Fixed at construction: true binds the video layout, false binds the before/after comparison.
     */
    private boolean isHome = false;

    private Context context;

    /**
     * Bound to the main looper so download callbacks can hand playback back to the UI thread.
     */
    private Handler handler;

    public FragmentVideoPicAdapter(Context context, boolean isHome) {
        super(context, R.layout.fragment_video_item_pic);
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        this.isHome = isHome;
    }

    /**
     * Walks the recorded rows and stops every playing video whose holder is not at selectPosition;
     * if the selected row is already playing it returns at once, so rows later in the list are not
     * visited.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        FragmentVideoItemPicBinding binding = (FragmentVideoItemPicBinding) commentViewHolders.get(selectPosition).getBinding();
        // The lists hold each holder once, so the row is found by its adapter position.
        try {
            for (int i = 0; i < commentViewHolders.size(); i++) {
                VideoView videoView = videoViews.get(i);
                if (commentViewHolders.get(i).getAdapterPosition() == selectPosition) {
                    if (videoView.isPlaying()) {
                        return;
                    } else {
                        ImageView pic = binding.menuIcon;
                        JSONObject item = getmTList().get(selectPosition);
                        FileUtil.VideoCache(context, item.getString("videoUrl"), new FileUtil.VideoDownloadListener() {
                            @Override
                            public void onDownloadCompleted(String filePath) {

                            }

                            @Override
                            public void onDownloadFailed(String errorMessage) {

                            }
                        });
                    }
                } else {
                    if (videoView.isPlaying()) {
                        videoView.stopPlayback();
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Binds one row; listeners are installed again on every bind, so each one captures the item,
     * position and holder of the current bind.
     */
    @Override
    public void convert(CommentViewHolder holder, JSONObject item, int position) {
        FragmentVideoItemPicBinding binding = (FragmentVideoItemPicBinding) holder.getBinding();
        // A holder is appended on its first bind only, so these lists hold each holder once, in
        // the same order. The cover tag marks the item the row now shows.
        if (isHome) {
            if (!commentViewHolders.contains(holder)) {
                commentViewHolders.add(holder);
                viewList.add(binding.getRoot());
                videoViews.add(binding.surfaceview);
            }
            binding.menuIcon.setTag(item);
            // Video mode shows the player area and the cover, and hides the static picture.
            binding.surfaceviewRl.setVisibility(View.VISIBLE);
            binding.pic.setVisibility(View.GONE);
            binding.menuIcon.setVisibility(View.VISIBLE);
            // A zero JSON width skips this sizing, so the division below never divides by zero;
            // the cover callback still sizes the row later.
            if (item.getIntValue("width") != 0) {
                int videoWidth = item.getIntValue("width");
                int videoHeight = item.getIntValue("height");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.surfaceview.getLayoutParams();
                layoutParams.width = SystemUtils.getScreenWidth(context) - SystemUtils.dp2px(context, 60);
                // Height keeps the aspect ratio with integer division: on a 1080 px screen where
                // 60 dp is 180 px the width is 900, and a 1920 by 1080 video gives 900 * 1080 /
                // 1920 = 506.
                layoutParams.height = layoutParams.width * videoHeight / videoWidth;
                binding.surfaceview.setLayoutParams(layoutParams);
                // Cover and player share one params object, so the cover lies exactly over the
                // video.
                binding.menuIcon.setLayoutParams(layoutParams);
            }
            // Once the cover arrives, its own pixel size replaces the JSON size. A cover that
            // arrives after the row was bound to another item is dropped.
            Glide.with(context)
                    .asBitmap()
                    .load(item.getString("imageUrl"))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (binding.menuIcon.getTag() != item) return;
                            // The bitmap's pixel size stands in for the video size, so the cover's
                            // aspect ratio sets the row height.
                            int videoHeight = resource.getHeight();
                            int videoWidth = resource.getWidth();
                            binding.menuIcon.setImageBitmap(resource);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.surfaceview.getLayoutParams();
                            layoutParams.width = SystemUtils.getScreenWidth(context) - SystemUtils.dp2px(context, 60);
                            layoutParams.height = layoutParams.width * videoHeight / videoWidth;
                            binding.surfaceview.setLayoutParams(layoutParams);
                            binding.menuIcon.setLayoutParams(layoutParams);
                        }
                    });
            // The play button's selected state doubles as the playing flag: unselected starts this
            // row, selected stops it.
            binding.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!binding.play.isSelected()) {
                        // getAdapterPosition gives the row's current position, which may differ
                        // from the position captured at bind time.
                        selectPosition = holder.getAdapterPosition();
                        // This row's index starts its download; every other index is checked and
                        // stopped if playing.
                        for (int i = 0; i < commentViewHolders.size(); i++) {
                            if (commentViewHolders.get(i) == holder) {
                                FileUtil.VideoCache(context, item.getString("videoUrl"), new FileUtil.VideoDownloadListener() {
                                    @Override
                                    public void onDownloadCompleted(String filePath) {
                                        // The path is posted to the main-looper handler so play
                                        // touches the VideoView on the UI thread.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                play(binding.surfaceview, filePath, binding.menuIcon, position, binding.play);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(String errorMessage) {
                                        // A failed download only shows a toast; the button stays
                                        // unselected, so the next click retries.
                                        ToastUtils.showToast("视频加载失败");
                                    }
                                });

                            } else {
                                try {
                                    // The same index in viewList and videoViews reaches this other
                                    // row's play button and player.
                                    View view = viewList.get(i);
                                    ImageView playView = view.findViewById(R.id.play);
                                    if (videoViews.get(i) != null && videoViews.get(i).isPlaying()) {
                                        playView.setSelected(false);
                                        videoViews.get(i).stopPlayback();
                                    }
                                } catch (Exception ignored) {

                                }

                            }
                        }


                    } else {
                        binding.play.setSelected(false);
                        binding.surfaceview.stopPlayback();
                    }
                }
            });
            // Opens DellActivity with a fixed HomeMenu label; without a login the LoginDialog is
            // shown first, and the activity opens only when its callback reports success.
            binding.toDell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(LoginManager.isLogin()){
                        context.startActivity(new Intent(context, DellActivity.class).putExtra("homeMenu",new HomeMenu(R.mipmap.ic_home_menu1,"照片转视频")));
                    }else{
                        new LoginDialog(context, new LoginNetRepository.LoginInterface() {
                            @Override
                            public void isLogin(boolean isLogin) {
                                if(isLogin){
                                    context.startActivity(new Intent(context, DellActivity.class).putExtra("homeMenu",new HomeMenu(R.mipmap.ic_home_menu1,"照片转视频")));
                                }
                            }
                        });
                    }
                }
            });
            // The process-type caption belongs to comparison mode, so it is hidden here.
            binding.toDellPic.setVisibility(View.GONE);
        } else {
            // Comparison mode hides the video area and stacks two images, the top one clipped by a
            // container whose width the handle controls.
            binding.surfaceviewRl.setVisibility(View.GONE);
            // A one-slot array lets the touch listener keep the drag offset between events; each
            // bind gets its own.
            int[] xDelta = new int[1];
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            // Full display width in pixels, used below to bound where a drag is accepted.
            int width = dm.widthPixels;
            binding.fragmentPictureContrast2ResultPath.setRadiusSize(15);
            binding.fragmentPictureContrast2Path.setRadiusSize(15);
            binding.fragmentPictureContrast2ResultPath.postInvalidate();
            binding.fragmentPictureContrast2Path.postInvalidate();
            binding.menuIcon.setVisibility(View.GONE);
            binding.toDellPic.setText(item.getString("imageProcessTypeStr"));
            // afterUrl fills the clipped top image; beforeUrl fills the image beneath it.
            Glide.with(context)
                    .asBitmap()
                    .load(item.getString("afterUrl"))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.fragmentPictureContrast2Path.setImageBitmap(resource);
                        }
                    });
            Glide.with(context)
                    .asBitmap()
                    .load(item.getString("beforeUrl"))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.fragmentPictureContrast2ResultPath.setImageBitmap(resource);
                        }
                    });
            binding.toDell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginManager.isLogin()) {
                        context.startActivity(new Intent(context, DellActivity.class)
                                .putExtra("homeMenu", new HomeMenu(R.mipmap.ic_home_menu1, item.getString("imageProcessTypeStr"))));
                    } else {
                        new LoginDialog(context, new LoginNetRepository.LoginInterface() {
                            @Override
                            public void isLogin(boolean isLogin) {
                                if (isLogin) {
                                    context.startActivity(new Intent(context, DellActivity.class)
                                            .putExtra("homeMenu", new HomeMenu(R.mipmap.ic_home_menu1, item.getString("imageProcessTypeStr"))));
                                }
                            }
                        });

                    }
                }
            });
            // Sizing waits for layout because the container's width is not known until then.
            binding.fragmentPictureContrast2Layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int widthContrast = binding.fragmentPictureContrast2Layout.getWidth();
                    // The 90 px handle gets a left margin of half the width minus 45, which
                    // centres it: a 1000 px container gives margin 455, so the handle spans 455 to
                    // 545 around 500.
                    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(90, LinearLayout.LayoutParams.MATCH_PARENT);
                    rllp.setMargins(widthContrast / 2 - 45, 0, 0, 0);
                    binding.fragmentPictureContrast2BottomDrag.setLayoutParams(rllp);
                    binding.fragmentPictureContrast2BottomDrag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //上半部分布局的尺寸设置
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.fragmentPictureContrast2PathLayout.getLayoutParams();
                    // The top container starts at half width while its image keeps the full width,
                    // so the image is cut at the middle rather than squeezed.
                    params2.width = widthContrast / 2;
                    binding.fragmentPictureContrast2PathLayout.setLayoutParams(params2);
                    //内容imageView2的尺寸设置
                    LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) binding.fragmentPictureContrast2Path.getLayoutParams();
                    mLayoutParams.width = widthContrast;
                    binding.fragmentPictureContrast2Path.setLayoutParams(mLayoutParams);
                }
            });
            // Moves the handle and widens or narrows the top container so its edge follows the
            // handle's centre.
            binding.fragmentPictureContrast2BottomDrag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int X = (int) event.getRawX();
                    int leftMargin = SystemUtils.dp2px(context, 45);
                    // Touches within 45 dp of either screen edge are ignored, yet still consumed,
                    // since the method returns true.
                    if (X > leftMargin && X < width - leftMargin) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN:
                                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                                // Offset of the finger from the handle's left edge, kept so the
                                // handle does not jump under the finger.
                                xDelta[0] = X - lParams.leftMargin;
                                // Stops parent views from taking over the horizontal drag.
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                                ViewGroup.LayoutParams rParams = binding.fragmentPictureContrast2PathLayout.getLayoutParams();
                                // Example: a down at X 520 with margin 455 gives offset 65; moving
                                // to X 620 sets the margin to 555 and the container width to 600,
                                // the handle's centre.
                                rParams.width = X - xDelta[0] + 45;
                                layoutParams.leftMargin = X - xDelta[0];
                                layoutParams.rightMargin = -40;
                                v.setLayoutParams(layoutParams);
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            default:
                                break;
                        }
                        binding.fragmentPictureContrast2Layout.invalidate();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Starts a local file on the given VideoView and marks the button as playing; convert reaches
     * it through the main-looper handler, so it runs on the UI thread.
     */
    public void play(VideoView videoView, String filePath, ImageView cover, int position, ImageView playButton) {
        try {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(filePath);
            videoView.start();
            playButton.setSelected(true);
            // new Handler() uses the calling thread's looper, so the cover hides 300 ms after
            // start on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cover.setVisibility(View.GONE);
                }
            }, 300);
            // Returning true marks the error as handled by this listener after playback is
            // stopped.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoView.stopPlayback();
                    return true;
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the button goes back to unselected, so the next click starts
                    // playback again.
                    playButton.setSelected(false);
                    videoView.stopPlayback();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commentViewHolders, viewList and videoViews grow together, once per holder, so index i of
     * each is the same row.
     */
    private List<CommentViewHolder> commentViewHolders = new ArrayList<>();
    public List<VideoView> videoViews = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();

    /**
     * For each recorded row that is playing, stops the video, shows the cover again and resets the
     * play button; a failure on one row is swallowed so the remaining rows are still visited.
     */
    public void onPause() {
        for (int i = 0; i < videoViews.size(); i++) {
            try {
                View view = viewList.get(i);
                ImageView playView = view.findViewById(R.id.play);
                ImageView pic = view.findViewById(R.id.menu_icon);
                if (videoViews.get(i) != null && videoViews.get(i).isPlaying()) {
                    videoViews.get(i).stopPlayback();
                    pic.setVisibility(View.VISIBLE);
                    playView.setSelected(false);
                }
            } catch (Exception ignored) {

            }

        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void vipCycle(int position, int type);
    }

}
