/*
 * Runs the screen for one image feature, chosen by the HomeMenu passed in the intent. It shows a
 * demo, which is a looping video for the "照片转视频" title and a draggable before/after comparison for
 * the others. The user picks a gallery image, and chooseImg stores its temp copy in path. Members
 * go straight to toUpload, and others go to toJudgeVip, whose purchase flow returns through
 * onActivityResult with code 1200 and reuses path. toUpload gets temporary credentials, uploadFile
 * puts the file in a COS bucket, and toDell sends the returned URL for processing; every failure
 * restores the pick button and hides the loading area.
 */
package com.dalvidor.cn.ui.dell;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ray.common.util.DateUtils;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.bean.MainEvent;
import com.dalvidor.cn.bean.UploadInfo;
import com.dalvidor.cn.databinding.ActivityDellBinding;
import com.dalvidor.cn.ui.VipActivity;
import com.dalvidor.cn.utils.FileUtil;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SystemUtils;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoadingDialog;
import com.dalvidor.cn.view.OpenVIPDialog;
import com.dalvidor.cn.viewModel.OrderNetRepository;
import com.dalvidor.cn.viewModel.VideoNetRepository;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the touch listener of the comparison drag handle, through onTouch.
 */
public class DellActivity extends AppCompatActivity implements View.OnTouchListener {
    private ActivityDellBinding binding;
    /**
     * Distance between the finger's raw x and the handle's left margin, taken on ACTION_DOWN and
     * subtracted on each ACTION_MOVE so the handle keeps its offset under the finger instead of
     * jumping to it.
     */
    private int xDelta;
    private VideoNetRepository videoNetRepository;
    private OrderNetRepository orderNetRepository;
    private LoadingDialog loadingDialog;
    private RotateAnimation animation;
    /**
     * Created only for the photo-to-video flow by startLoading, and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Kept so onActivityResult can dismiss it when the purchase screen returns with code 1200.
     */
    private OpenVIPDialog openVIPDialog;
    /**
     * Menu entry from the intent extra "homeMenu"; its title string picks the layout, the demo
     * images and which request toDell sends, so initView, toUpload and toDell all read it.
     */
    private HomeMenu homeMenu;
    /**
     * Launcher for the gallery pick in takePhotoFromGallery; registering it in a field initializer
     * means it exists before the activity starts, which registerForActivityResult requires.
     */
    public ActivityResultLauncher chooseImg = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick, or one with no data, leaves the screen unchanged.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri uri = result.getData().getData();

                        try {//拿到照片的bitmap
                            // Decodes the full picked image through the content resolver; the copy
                            // written next gives uploadFile a file path to read.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                            File file = FileUtil.getTempFile(DellActivity.this, "photo");
                            FileUtil.saveBitmap(file.getAbsolutePath(), bitmap);
                            // Switches from the demo to the picked image by hiding the video
                            // surface, the description, the age toggle and the comparison layout.
                            binding.surfaceview.setVisibility(View.GONE);
                            binding.iv.setVisibility(View.VISIBLE);
                            binding.iv.setImageBitmap(bitmap);
                            binding.oldDelDesc.setVisibility(View.GONE);
                            binding.delPicChange.setVisibility(View.GONE);
                            binding.fragmentPictureContrast2Layout.setVisibility(View.GONE);
                            // Stored so the re-upload after a purchase (request code 1200) can
                            // find the same file.
                            path = file.getPath();
                            // With no logged-in user the image is only shown and nothing is
                            // uploaded; a member status equal to "已开通" uploads at once, and any
                            // other status goes to the purchase offer.
                            if (LoginManager.getUserInfo() != null) {
                                if ("已开通".equals(LoginManager.getUserInfo().getMemberStatusStr())) {
                                    toUpload(file.getPath());
                                } else {
                                    toJudgeVip();
                                }
                            }

                        } catch (Exception e) {
                            // An unreadable pick (no file, or no bitmap decoded) is reported.
                            ToastUtils.showToast("图片读取失败");
                        }
                    }
                }
            });
    /**
     * Created anew in each surfaceCreated and released in surfaceDestroyed, so it is only valid
     * while the demo surface exists.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the layout draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        videoNetRepository = new VideoNetRepository();
        orderNetRepository = new OrderNetRepository();
        // The binding must exist before initView, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dell);
        homeMenu = (HomeMenu) getIntent().getSerializableExtra("homeMenu");
        if (homeMenu != null) {
            binding.title.setText(homeMenu.getMenuTv());
        }
        loadingDialog = new LoadingDialog(this);
        initView();

    }

    /**
     * Sets the screen up by menu title. The photo-to-video title shows and starts the looping demo
     * video and uses the word for video in the hint; every other title shows the before/after
     * comparison with demo images picked by title, and the age-change title also gets a two-button
     * toggle between two demo pairs.
     */
    public void initView() {
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Two-character word placed at the start of the hint; both possible values have two
        // characters, which the fixed span offsets below depend on.
        String tips = "图片";
        if ("照片转视频".equals(homeMenu.getMenuTv())) {
            binding.iv.setVisibility(View.GONE);
            binding.surfaceview.setVisibility(View.VISIBLE);
            binding.oldDelDesc.setVisibility(View.VISIBLE);
            binding.fragmentPictureContrast2Layout.setVisibility(View.GONE);
            play();
            tips = "视频";
        } else {
            binding.oldDelDesc.setVisibility(View.GONE);
            binding.iv.setVisibility(View.GONE);
            binding.surfaceview.setVisibility(View.GONE);
            binding.fragmentPictureContrast2Layout.setVisibility(View.VISIBLE);
        }
        // The year button starts selected, and toDell later reads that selection to set the
        // picDell flag, so this default matters.
        if ("年龄变化".equals(homeMenu.getMenuTv())) {
            binding.delPicChange.setVisibility(View.VISIBLE);
            binding.delPicChangeYear.setSelected(true);
            binding.delPicChangeOld.setSelected(false);
            binding.fragmentPictureContrast2Path.setImageResource(R.mipmap.ic_toyear_after);
            binding.fragmentPictureContrast2ResultPath.setImageResource(R.mipmap.ic_toyear);
            // The two buttons act as a radio pair: each click selects one, clears the other and
            // swaps both demo images.
            binding.delPicChangeYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.delPicChangeYear.setSelected(true);
                    binding.delPicChangeOld.setSelected(false);
                    binding.fragmentPictureContrast2Path.setImageResource(R.mipmap.ic_toyear_after);
                    binding.fragmentPictureContrast2ResultPath.setImageResource(R.mipmap.ic_toyear);
                }
            });
            binding.delPicChangeOld.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.delPicChangeYear.setSelected(false);
                    binding.delPicChangeOld.setSelected(true);
                    binding.fragmentPictureContrast2Path.setImageResource(R.mipmap.del_pic_old_after);
                    binding.fragmentPictureContrast2ResultPath.setImageResource(R.mipmap.del_pic_old);
                }
            });
        } else if ("画质修复".equals(homeMenu.getMenuTv())) {
            binding.fragmentPictureContrast2Path.setImageResource(R.mipmap.del_pic_storage_after);
            binding.fragmentPictureContrast2ResultPath.setImageResource(R.mipmap.del_pic_storage);
        } else if ("黑白照上色".equals(homeMenu.getMenuTv())) {
            binding.fragmentPictureContrast2Path.setImageResource(R.mipmap.del_pic_writer_after);
            binding.fragmentPictureContrast2ResultPath.setImageResource(R.mipmap.del_pic_writer);
        } else if ("老照片修复".equals(homeMenu.getMenuTv())) {
            binding.fragmentPictureContrast2Path.setImageResource(R.mipmap.del_pic_oldp_after);
            binding.fragmentPictureContrast2ResultPath.setImageResource(R.mipmap.del_pic_oldp);
        }

        // With a two-character prefix the newline sits at index 14, so indices 17 to 23 cover the
        // space, the four-character link phrase and the following space; changing the wording
        // moves these offsets.
        SpannableStringBuilder text = new SpannableStringBuilder(tips + "由AI生成，等待时间较长\n可到 我的页面 查看结果");
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#176AFD")), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span only reacts to taps because LinkMovementMethod is set on the view
        // below.
        text.setSpan(new MyClickText(DellActivity.this, "我的页面"), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.loadingDesc.setText(text);
        binding.loadingDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.toDell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK with the image type opens a gallery chooser whose result comes back
                // to chooseImg.
                takePhotoFromGallery(Intent.ACTION_PICK);
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Screen width in pixels, used by onTouch to keep the handle clear of both screen edges.
        screenWidth = metrics.widthPixels; //实际屏幕像素点
        // Both demo images get the same radius size of 15 and are asked to redraw with it.
        binding.fragmentPictureContrast2ResultPath.setRadiusSize(15);
        binding.fragmentPictureContrast2Path.setRadiusSize(15);
        binding.fragmentPictureContrast2ResultPath.postInvalidate();
        binding.fragmentPictureContrast2Path.postInvalidate();
        // These sizes depend on the measured width, so they are set after layout has run. The
        // handle is centred, the clip container gets half the width and the image inside it gets
        // the full width, so only the left half of that image shows until the handle is dragged.
        binding.fragmentPictureContrast2Layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = binding.fragmentPictureContrast2Layout.getWidth();
                // The drag handle is a fixed 90 px wide, and the left margin of half the width
                // minus 45 centres it. For a 1080 px layout, halfWidth = 540, so the margin is 495
                // and the handle spans 495..585.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(90, ViewGroup.LayoutParams.MATCH_PARENT);
                int halfWidth = width / 2;
                layoutParams.setMargins(halfWidth - 45, 0, 0, 0);
                binding.fragmentPictureContrast2BottomDrag.setLayoutParams(layoutParams);
                binding.fragmentPictureContrast2BottomDrag.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                RelativeLayout.LayoutParams pathLayout = (RelativeLayout.LayoutParams) binding.fragmentPictureContrast2PathLayout.getLayoutParams();
                pathLayout.width = halfWidth;
                binding.fragmentPictureContrast2PathLayout.setLayoutParams(pathLayout);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.fragmentPictureContrast2Path.getLayoutParams();
                params.width = width;
                binding.fragmentPictureContrast2Path.setLayoutParams(params);
            }
        });
        binding.fragmentPictureContrast2BottomDrag.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RelativeLayout.LayoutParams layoutParams;
        int x = (int) event.getRawX();
        // Edge margin in pixels from SystemUtils.dp2px; if it gives 135 on a 1080 px screen, only
        // raw x from 136 to 944 is handled.
        int dpX = SystemUtils.dp2px(this, 45.0F);
        if (x > dpX && x < (screenWidth - dpX)) {
            // ACTION_MASK drops the pointer index bits, so the action is compared alone.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    xDelta = x - layoutParams.leftMargin;
                    // Stops the parent chain from intercepting the gesture, so an ancestor cannot
                    // take the horizontal drag over.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    ViewGroup.LayoutParams params = binding.fragmentPictureContrast2PathLayout.getLayoutParams();
                    // The clip width is the handle's left margin plus 45, which is the handle's
                    // centre because it is 90 px wide. For example, x = 600 with xDelta = 30 gives
                    // margin 570 and clip width 615.
                    params.width = x - xDelta + 45;
                    layoutParams.leftMargin = x - xDelta;
                    layoutParams.rightMargin = -40;
                    v.setLayoutParams(layoutParams);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Redraws the comparison so the new clip width shows on screen.
            binding.fragmentPictureContrast2Layout.invalidate();
        }
        return true;
    }

    private SurfaceHolder surfaceHolder;
    private int screenWidth;

    /**
     * Plays the bundled demo clip on the surface view and loops it. The player is built when the
     * surface is created and released when it is destroyed, so returning to the screen builds a
     * fresh one.
     */
    public void play() {
        // The android.resource URI addresses the raw resource inside this package, which
        // setDataSource can open.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.del_demo);
        surfaceHolder = binding.surfaceview.getHolder();
        surfaceHolder.setFixedSize(100, 100);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDisplay(surfaceHolder);
                // prepare runs synchronously, so playback starts here; a failure is only logged
                // and the surface stays blank.
                try {
                    player.setDataSource(DellActivity.this, videoUri);
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Surface height follows the video's aspect ratio at the current surface
                        // width: a 1080 px surface with a 720 x 1280 video gets 1080 * 1280 / 720
                        // = 1920 px, and multiplying before dividing keeps integer precision.
                        int videoWidth = mp.getVideoWidth();
                        int videoHeight = mp.getVideoHeight();
                        int currentVideoWidth = binding.surfaceview.getWidth();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.surfaceview.getLayoutParams();
                        layoutParams.height = currentVideoWidth * videoHeight / videoWidth;
                        binding.surfaceview.setLayoutParams(layoutParams);
                    }
                });
                // Restarting on completion is what makes the demo loop.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the player only if it is still playing, then releases it to free what it
                // holds.
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
        });
    }


    /**
     * The image type restricts the chooser to images, and the result goes to chooseImg.
     */
    public void takePhotoFromGallery(String action) {
        Intent intent = new Intent(action);
        intent.setType("image/*");
        chooseImg.launch(intent);
    }

    /**
     * Puts the screen in its loading state, then asks the server for temporary upload credentials,
     * uploads the file at path with them and hands the resulting URL to toDell. The progress
     * percentage and the link hint appear only for the photo-to-video title.
     */
    public void toUpload(String path) {
        binding.delSuccess.setVisibility(View.GONE);
        binding.toDell.setVisibility(View.GONE);
        binding.loadingLl.setVisibility(View.VISIBLE);
        binding.delPicChange.setVisibility(View.GONE);
        binding.oldDelDesc.setVisibility(View.GONE);
        if ("照片转视频".equals(homeMenu.getMenuTv())) {
            startLoading(true);
            binding.loadingDesc.setVisibility(View.VISIBLE);
        } else {
            binding.loadingDesc.setVisibility(View.GONE);
            startLoading(false);
        }
        videoNetRepository.getUploadTempKey(this, new VideoNetRepository.LoginInterface() {
            @Override
            public void success(JSONObject data) {
                // A null response skips the upload and leaves the loading view showing.
                if (data != null) {
                    Gson gson = new Gson();
                    // The credentials sit under the "data" key of the response; Gson maps them to
                    // UploadInfo, whose key becomes the object key in the bucket.
                    UploadInfo info = gson.fromJson(data.getJSONObject("data").toJSONString(), UploadInfo.class);
                    uploadFile(info, info.getKey(), path, new UpLoadCallBack() {
                        @Override
                        public void onSuccess(String url) {
                            // Logs the uploaded file's access URL before processing starts.
                            Log.d("tagurl", url);
                            toDell(url);
                        }

                        @Override
                        public void onFail(String msg) {
                            // View changes are posted with runOnUiThread so they run on the main
                            // thread, whichever thread reports the failure.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An upload failure restores the pick button and hides the
                                    // loading area so the user can try again.
                                    binding.delSuccess.setVisibility(View.GONE);
                                    binding.toDell.setVisibility(View.VISIBLE);
                                    binding.loadingLl.setVisibility(View.GONE);
                                    ToastUtils.showToast(msg);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void fail(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed credential request does the same and shows the server's
                        // message.
                        binding.delSuccess.setVisibility(View.GONE);
                        binding.toDell.setVisibility(View.VISIBLE);
                        binding.loadingLl.setVisibility(View.GONE);
                        ToastUtils.showToast(data);
                    }
                });
            }
        });
    }

    /**
     * Fetches the product list (arguments 1 and 3) and builds an OpenVIPDialog priced from it;
     * confirming opens VipActivity with request code 1200, which onActivityResult handles.
     */
    public void toJudgeVip() {
        orderNetRepository.getAppProductListV3(1, 3, new OrderNetRepository.NetCallbackInterface() {

            @Override
            public void onSuccess(JSONObject data) {
                // The products are the "data" array of the response.
                JSONArray array = data.getJSONArray("data");
                List<JSONObject> list = array.toJavaList(JSONObject.class);
                // Stays 0 when no product has vipCycle 5, and when several do, the last one wins.
                double payPrice = 0;
                for (JSONObject json : list) {
                    int vipCycle = json.getInteger("vipCycle");
                    if (vipCycle == 5) {
                        // payPrice is divided by 100, so 1990 becomes 19.9.
                        payPrice = json.getDouble("payPrice") / 100;
                    }
                }
                openVIPDialog = new OpenVIPDialog(DellActivity.this, payPrice);
                openVIPDialog.setOnClick(new OpenVIPDialog.onClick() {
                    @Override
                    public void onConfirm() {
                        startActivityForResult(new Intent(DellActivity.this, VipActivity.class), 1200);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure dismisses the loading dialog and shows the server message.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Sends the uploaded image URL for processing: picToVideo for the photo-to-video title,
     * otherwise picDell with the menu title. Only picDell's success changes this screen, by
     * loading the result image and wiring the save and share buttons.
     */
    public void toDell(String imgUrl) {
        if ("照片转视频".equals(homeMenu.getMenuTv())) {
            videoNetRepository.picToVideo(this, new VideoNetRepository.LoginInterface() {
                @Override
                public void success(JSONObject data) {

                }

                @Override
                public void fail(String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A picToVideo failure restores the pick button and hides the loading
                            // area.
                            binding.delSuccess.setVisibility(View.GONE);
                            binding.toDell.setVisibility(View.VISIBLE);
                            binding.loadingLl.setVisibility(View.GONE);
                            ToastUtils.showToast(data);
                        }
                    });
                }
            }, imgUrl);
        } else {
            // The flag is the inverse of the year button's selection. It is true when the other
            // age button is chosen, and also for every other title, since only the age-change
            // title ever selects the year button.
            videoNetRepository.picDell(this, !binding.delPicChangeYear.isSelected(), new VideoNetRepository.LoginInterface() {
                @Override
                public void success(JSONObject data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide loads the "data" string as a Bitmap, and the buttons are wired
                            // only once it is ready, so save and share act on a loaded result.
                            Glide.with(DellActivity.this).asBitmap()
                                    .load(data.getString("data"))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            binding.iv.setImageBitmap(resource);
                                            binding.delSuccess.setVisibility(View.VISIBLE);
                                            binding.toDell.setVisibility(View.GONE);
                                            binding.loadingLl.setVisibility(View.GONE);
                                            ToastUtils.showToast("制作成功");
                                            binding.delSuccessSave.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Save writes the shown bitmap as a quality-100 JPEG
                                                        // named by the current time into the app's files
                                                        // directory, then adds it to the media store and
                                                        // asks the scanner to index the file.
                                                        String fileName = DateUtils.stampToDateYMD_HMS(new Date().getTime()) + ".jpg";
                                                        File file = new File(getFilesDir(), DateUtils.stampToDateYMD_HMS(new Date().getTime()) + ".jpg");
                                                        FileOutputStream fos = new FileOutputStream(file);
                                                        // The cast expects the BitmapDrawable that
                                                        // setImageBitmap put on the image view.
                                                        BitmapDrawable bmpDrawable = (BitmapDrawable) binding.iv.getDrawable();
                                                        Bitmap bmp = bmpDrawable.getBitmap();
                                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                        fos.flush();
                                                        fos.close();
                                                        try {
                                                            // A missing file here is only logged, and the scan
                                                            // below still runs.
                                                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                                                    file.getAbsolutePath(), fileName, null);
                                                        } catch (FileNotFoundException e) {
                                                            e.printStackTrace();
                                                        }
                                                        //这里第一个参数是上下文，第二个参数是要扫描的文件路径，第三个是MIME类型，第四个是扫描结果的回调
                                                        MediaScannerConnection.scanFile(DellActivity.this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                                            @Override
                                                            public void onScanCompleted(String path, Uri uri) {
                                                            }

                                                        });
                                                        ToastUtils.showToast("保存成功！");
                                                    } catch (Exception e) {
                                                        // Any other failure in the save is only logged, with
                                                        // no message to the user.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            binding.delSuccessShare.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Share writes a fresh JPEG the same way and sends
                                                        // it through a FileProvider content URI. The
                                                        // authority, the package name plus ".provider", must
                                                        // match a provider the app declares, or
                                                        // getUriForFile throws and the catch shows the
                                                        // share-failure toast.
                                                        File file = new File(getFilesDir(), DateUtils.stampToDateYMD_HMS(new Date().getTime()) + ".jpg");
                                                        FileOutputStream fos = new FileOutputStream(file);
                                                        BitmapDrawable bmpDrawable = (BitmapDrawable) binding.iv.getDrawable();
                                                        Bitmap bmp = bmpDrawable.getBitmap();
                                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                        fos.flush();
                                                        fos.close();
                                                        //这里添加了provider
                                                        Uri uri = FileProvider.getUriForFile(DellActivity.this, getApplicationContext().getPackageName() + ".provider", file);

                                                        // ACTION_SEND with EXTRA_STREAM, wrapped in a
                                                        // chooser, lets the user pick the target app.
                                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                                        intent.setType("image/jpeg");
                                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                                        startActivity(Intent.createChooser(intent, "Share Image"));
                                                    } catch (Exception e) {
                                                        ToastUtils.showToast("分享失败");
                                                    }
                                                }
                                            });
                                        }
                                    });
                        }
                    });
                }

                @Override
                public void fail(String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.delSuccess.setVisibility(View.GONE);
                            binding.toDell.setVisibility(View.VISIBLE);
                            binding.loadingLl.setVisibility(View.GONE);
                            ToastUtils.showToast(data);
                        }
                    });
                }
            }, imgUrl, homeMenu.getMenuTv());
        }

    }

    /**
     * Result of uploadFile: onSuccess gets the object's access URL, and onFail gets the message
     * from the client or service error.
     */
    public interface UpLoadCallBack {
        void onSuccess(String url);

        void onFail(String msg);
    }

    /**
     * 正在加载
     */
    public void startLoading(boolean isVideo) {
        // 200000 degrees over 1000000 ms is 200 degrees a second, so with the linear interpolator
        // this reads as a steady spin lasting about 16 minutes.
        animation = new RotateAnimation(0f, 200000.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000000);//设置动画持续时间
        // fillAfter keeps the last rotation if the animation ever ends.
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());//不停顿

        binding.loadingIm.startAnimation(animation);

        // Only the video flow shows a percentage, driven by a 500 s timer that ticks each second
        // from 0% toward 100%.
        if (isVideo) {
            binding.loadingPriceTv.setText(0 + "%");
            binding.loadingPriceTv.setVisibility(View.VISIBLE);
            myCountDownTimer = new MyCountDownTimer(500 * 1000, 1000, isVideo);
            myCountDownTimer.start();
        } else {
            binding.loadingPriceTv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the views and to SystemUtils.videoLoading after
        // the screen is gone.
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    /**
     * Uploads filePath over HTTPS to the bucket and region in uploadInfo, under the object key
     * path, and reports the access URL or an error message to callBack.
     */
    private void uploadFile(UploadInfo uploadInfo, String path, String filePath, DellActivity.UpLoadCallBack callBack) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(uploadInfo.getRegion())
                .isHttps(true)//使用 HTTPS 请求
                .builder();
        // Credentials come straight from uploadInfo and expire 6000 seconds after its current UTC
        // seconds; a new provider is built for each upload.
        BasicLifecycleCredentialProvider credentialProvider = new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() {
                return new SessionQCloudCredentials(uploadInfo.getTmpSecretId(),
                        uploadInfo.getTmpSecretKey(), uploadInfo.getSessionToken(), uploadInfo.getCurrentUtcSeconds().intValue() + 6000);
            }
        };
        //初始化 COS Service
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);
        //初始化转移管理
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        //对象键(Key)是对象在存储桶中的唯一标识
        //上传文件
        PutObjectRequest putObjectRequest = new PutObjectRequest(uploadInfo.getBucketName(), path, filePath);
        //设置上传结果回调
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(putObjectRequest, null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The transfer manager's result is an upload task result, and its accessUrl is
                // passed on.
                COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                callBack.onSuccess(uploadTaskResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // A client error supplies its message; otherwise the service exception's HTTP
                // message is used.
                String msg = "";
                if (exception != null) {
                    exception.printStackTrace();
                    msg = exception.getMessage();
                } else {
                    serviceException.printStackTrace();
                    msg = serviceException.getHttpMessage();
                }
                callBack.onFail(msg);
            }
        });
    }

    /**
     * Countdown that shows time-based progress in loadingPriceTv; with isVideo it also copies the
     * remaining milliseconds into SystemUtils.videoLoading.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private boolean isVideo;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, boolean isVideo) {
            super(millisInFuture, countDownInterval);
            this.isVideo = isVideo;
        }

        /**
         * This constructor leaves isVideo false.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isVideo) {
                // For the 500 s timer this is 100 minus remaining over 5000: 500000 ms left gives
                // 0%, 250000 gives 50% and 4999 gives 100%.
                binding.loadingPriceTv.setText((100 - millisUntilFinished / 5000) + "%");
                SystemUtils.videoLoading = millisUntilFinished;
            } else {
                // Without isVideo the percentage counts down from 100 in seconds left, so it stays
                // within 0 to 100 only for timers of at most 100 s.
                binding.loadingPriceTv.setText((100 - millisUntilFinished / 1000) + "%");
            }

        }

        @Override
        public void onFinish() {
            // Clears videoLoading to 0, then pins the label at 100%.
            if (isVideo) {
                SystemUtils.videoLoading = 0L;
            }
            binding.loadingPriceTv.setText(100 + "%");
        }
    }

    /**
     * Temp file path of the last pick, set in chooseImg or the 1001 branch and reused by the 1200
     * branch.
     */
    private String path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // Any failure to resolve or decode the file is swallowed, and the screen stays as
                // it was.
                try {
                    File file = uriToFile(this, data.getData());
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    binding.iv.setImageBitmap(bitmap);
                    path = file.getPath();
                    if (LoginManager.getUserInfo() != null) {
                        if ("已开通".equals(LoginManager.getUserInfo().getMemberStatusStr())) {
                            toUpload(file.getPath());
                        } else {
                            toJudgeVip();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        if (requestCode == 1200 && resultCode == RESULT_OK) {
            if (openVIPDialog != null && openVIPDialog.isShowing()) {
                openVIPDialog.dismiss();
            }
            // 上传图片
            toUpload(path);
            ToastUtils.showToast("支付成功");

        }
    }

    /**
     * Click span for the "我的页面" link in the loading hint; it closes this screen and posts
     * MainEvent 1 for the photo-to-video title or 2 for the others to EventBus subscribers.
     */
    public class MyClickText extends ClickableSpan {
        private Context context;
        private String type;

        public MyClickText(Context context, String type) {
            this.context = context;
            this.type = type;
        }

        //点击之后的响应
        @Override
        public void onClick(@NonNull View widget) {
            if ("我的页面".equals(type)) {
                //关闭当前页并发送事件
                finish();
                if ("照片转视频".equals(homeMenu.getMenuTv())) {
                    EventBus.getDefault().post(new MainEvent(1));
                } else {
                    EventBus.getDefault().post(new MainEvent(2));
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the link underlined, in the same blue as the ForegroundColorSpan on that
            // range.
            super.updateDrawState(ds);
            ds.setUnderlineText(true);//超连接的下划线
            ds.setColor(Color.parseColor("#176AFD"));//超连接字体颜色

        }
    }

    /**
     * Reads the file path of a content URI from the DATA column of the cursor's first row. The
     * cursor must be non-null with a row whose column holds a path, otherwise an exception is
     * thrown, which the 1001 caller catches.
     */
    public File uriToFile(Context context, Uri uri) {
        String[] proj = {MediaStore.Video.Media.DATA};

        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

        cursor.moveToFirst();

        String filePath = cursor.getString(cursor.getColumnIndex(proj[0]));

        cursor.close();

        return new File(filePath);

    }
}
