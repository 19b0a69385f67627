/*
 * Shows a result passed in through the intent: either a stream URL in the "zb" extra, played at
 * once with no controls, or a VideoListBean under "homeMenu" that is a video or an image. For a
 * video, a preview bitmap sizes the placeholder and the video view, and the file is downloaded to
 * a local path, with playback starting when it arrives. Save and share reuse that path, or
 * download again while it is still empty. For an image, the Glide-loaded bitmap is read back from
 * the ImageView and written as a JPEG into app storage, then inserted into the gallery or shared
 * through a FileProvider URI.
 */
package com.dalvidor.cn.ui.dell;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ray.common.util.DateUtils;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.VideoListBean;
import com.dalvidor.cn.databinding.ActivityDetailBinding;
import com.dalvidor.cn.utils.FileUtil;
import com.dalvidor.cn.utils.StringUtil;
import com.dalvidor.cn.utils.SystemUtils;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoadingDialog;
import com.dalvidor.cn.viewModel.VideoNetRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class DetailActivity extends AppCompatActivity {

    private VideoNetRepository videoNetRepository;
    private ActivityDetailBinding binding;
    private VideoListBean homeMenu;
    /**
     * Local file of the downloaded video. It is null until a download completes and is then set by
     * whichever download finishes, so later save or share clicks skip downloading.
     */
    private String path;
    /**
     * Created only on the non-stream path, so it stays null while a stream plays; hence the null
     * checks before show and dismiss.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        videoNetRepository = new VideoNetRepository();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        // Read before the stream check but used only on the non-stream path, which calls isIsvideo
        // on it directly.
        homeMenu = (VideoListBean) getIntent().getSerializableExtra("homeMenu");
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String zb = getIntent().getStringExtra("zb");
        // A non-empty stream URL takes precedence: the method returns right after starting
        // playback, so no loading dialog and no save or share listeners are set up.
        if (!StringUtil.isEmpty(zb)) {
            //直播
            binding.surfaceview.setVisibility(View.VISIBLE);
            binding.iv.setVisibility(View.GONE);
            binding.controlRl.setVisibility(View.GONE);
            play(zb);
            return;
        }
        loadingDialog = new LoadingDialog(this);
        binding.controlRl.setVisibility(View.VISIBLE);
        binding.delSuccess.setVisibility(View.VISIBLE);
        binding.toDell.setVisibility(View.GONE);
        binding.loadingLl.setVisibility(View.GONE);
        //编辑得到的素材
        if (homeMenu.isIsvideo()) {
            binding.iv.setVisibility(View.VISIBLE);
            binding.surfaceview.setVisibility(View.VISIBLE);

            // The preview frame is loaded as a bitmap only to size the views. The width is the
            // screen width minus 44dp, the height keeps the frame's aspect ratio, and one params
            // object is given to both the image and the video view so they overlap exactly.
            Glide.with(this)
                    .asBitmap()
                    .load(homeMenu.getResultPreviewUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int height = resource.getHeight();
                            int width = resource.getWidth();
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.iv.getLayoutParams();
                            layoutParams.width = SystemUtils.getScreenWidth(DetailActivity.this) - SystemUtils.dp2px(DetailActivity.this, 44);
                            // For example, a 1080px screen where dp2px turns 44dp into 132px gives
                            // width 948, and a 720x1280 frame gives height 948*1280/720 = 1685.
                            layoutParams.height = (layoutParams.width * height) / width;
                            binding.iv.setImageBitmap(resource);
                            binding.surfaceview.setLayoutParams(layoutParams);
                            binding.iv.setLayoutParams(layoutParams);
                        }
                    });

            //下载视频
            FileUtil.VideoCache(this, homeMenu.getResultUrl(), new FileUtil.VideoDownloadListener() {
                @Override
                public void onDownloadCompleted(String filePath) {
                    // Playback is posted with runOnUiThread because this callback may arrive off
                    // the main thread.
                    path = filePath;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            play(path);
                        }
                    });
                }

                // A failed first download leaves path null, so save and share each try the
                // download again.
                @Override
                public void onDownloadFailed(String e) {
                }
            });

            binding.delSuccessSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shown before either save route; addVideoToGallery dismisses it on success
                    // and on failure, and the download-failure callback below also dismisses it.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // With a cached path the copy runs here on the main thread; otherwise the file
                    // is downloaded first and saved from the download callback.
                    if (!StringUtil.isEmpty(path)) {
                        try {
                            saveVideoToAlbum(path);
                        } catch (IOException e) {
                            // saveVideoToAlbum declares IOException, which is rethrown unchecked
                            // here.
                            throw new RuntimeException(e);
                        }
                    } else {
                        FileUtil.VideoCache(DetailActivity.this, homeMenu.getResultUrl(), new FileUtil.VideoDownloadListener() {
                            @Override
                            public void onDownloadCompleted(String filePath) {
                                path = filePath;
                                try {
                                    //保存到相册
                                    saveVideoToAlbum(path);
                                } catch (IOException e) {
                                    throw new RuntimeException(e);
                                }
                            }

                            @Override
                            public void onDownloadFailed(String e) {
                                // No null check is needed here: the dialog is created before any
                                // listener on this branch is registered.
                                loadingDialog.dismiss();
                                ToastUtils.showToast("保存失败");
                            }
                        });
                    }
                }
            });

            binding.delSuccessShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Unlike save, share shows no loading dialog, and a failed download gives no
                    // feedback.
                    if (!StringUtil.isEmpty(path)) {
                        toShareVideo(path);
                    } else {
                        FileUtil.VideoCache(DetailActivity.this, homeMenu.getResultUrl(), new FileUtil.VideoDownloadListener() {
                            @Override
                            public void onDownloadCompleted(String filePath) {
                                path = filePath;
                                toShareVideo(path);
                            }

                            @Override
                            public void onDownloadFailed(String e) {

                            }
                        });
                    }
                }
            });

        } else {

            // Image results are shown straight from the result URL. Save and share read the bitmap
            // back from the ImageView, so if no drawable is set yet, getBitmap throws and the
            // catch shows the failure toast.
            binding.iv.setVisibility(View.VISIBLE);
            binding.surfaceview.setVisibility(View.GONE);
            Glide.with(this)
                    .load(homeMenu.getResultUrl())
                    .into(binding.iv);

            binding.delSuccessSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // fileName is only passed to insertImage as the gallery title; the file on
                        // disk takes its name from a second clock read.
                        String fileName = DateUtils.stampToDateYMD_HMS(new Date().getTime())+ ".jpg";
                        File file = new File(getFilesDir(), DateUtils.stampToDateYMD_HMS(new Date().getTime()) + ".jpg");
                        Bitmap bitmap = ((BitmapDrawable) binding.iv.getDrawable()).getBitmap();
                        FileOutputStream fos = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG setting; the file sits in app-private
                        // storage, and insertImage reads it from that path into the media store.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                    file.getAbsolutePath(), fileName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The scan listener does nothing, and the success toast is shown without
                        // waiting for the scan.
                        MediaScannerConnection.scanFile(DetailActivity.this,
                                new String[] { file.toString() }, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {}
                                });
                        ToastUtils.showToast("保存成功！");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast("保存失败");
                    }
                }
            });

            binding.delSuccessShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each share writes a fresh JPEG. getUriForFile throws if no provider with
                        // the package-name-plus-".provider" authority covers the files directory,
                        // and the catch then shows the share-failure toast.
                        File file = new File(getFilesDir(), DateUtils.stampToDateYMD_HMS(new Date().getTime()) + ".jpg");
                        Bitmap bitmap = ((BitmapDrawable) binding.iv.getDrawable()).getBitmap();
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                        Uri contentUri = FileProvider.getUriForFile(DetailActivity.this,
                                getApplicationContext().getPackageName() + ".provider",
                                file);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    } catch (Exception e) {
                        ToastUtils.showToast("分享失败");
                    }
                }
            });

        }

    }

    private String saveVideoToAlbum(String path) throws IOException {
        File file = new File(path);
        addVideoToGallery(file, "rqw");
        return file.getAbsolutePath();
    }

    public interface VideoDownloadListener {
        void onDownloadCompleted(InputStream inputStream);

        void onDownloadFailed(String e);
    }

    /**
     * Inserts an empty row into the external video collection to get a writable URI, streams the
     * file into it in 1 KB chunks, then updates the row with title, MIME type and source path. The
     * MediaStore.Images column constants resolve to the same shared column names used for video
     * rows.
     */
    public void addVideoToGallery(File videoFile, String title) {
        //创建一个ContentValues对象
        ContentValues values = new ContentValues();

        //获取视频文件的URI
        Uri videoUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        //将视频文件写入相册
        try (InputStream inputStream = new FileInputStream(videoFile); OutputStream outputStream = getContentResolver().openOutputStream(videoUri)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, and only the bytes actually read are written, so a
            // short last chunk is copied exactly.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            //更新ContentValues对象的属性值
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Images.Media.DATA, videoFile.getAbsolutePath());
            getContentResolver().update(videoUri, values, null, null);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // This can run inside a download callback, so the success toast is posted to the UI
            // thread; the failure path below shows its toast directly.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("保存成功！");
                }
            });
        } catch (Exception e) {
            // Any exception in the copy lands here, including one raised by opening a stream on a
            // null URI returned from insert.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.showToast("保存失败");
        }


    }

    /**
     * Shares the local video through the same FileProvider authority with a generic video MIME
     * type; any exception, such as a path the provider does not cover, shows the share-failure
     * toast.
     */
    public void toShareVideo(String path) {
        try {

            File file = new File(path);
            Uri contentUri = FileProvider.getUriForFile(DetailActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));

        } catch (Exception e) {
            ToastUtils.showToast("分享失败");
        }
    }

    /**
     * Plays a local path or stream URL muted in the VideoView. Sizing waits for onPrepared because
     * the video dimensions are only known from the prepared player.
     */
    public void play(final String path) {
        try {
            binding.surfaceview.setVisibility(View.VISIBLE);
            //加载指定的视频文件
            binding.surfaceview.setVideoPath(path);
            binding.surfaceview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Volume 0 on both channels mutes playback.
                    mp.setVolume(0f, 0f);
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    //手动设置播放视频的宽高
                    int w = binding.surfaceview.getWidth();
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.surfaceview.getLayoutParams();
                    // For example, a 1080px-wide view with a 1920x1080 video gives 1080*1080/1920
                    // = 607.
                    // A stream may be prepared before its size is known; its height then stays.
                    if (videoWidth > 0) {
                        lp.height = videoHeight * w / videoWidth;
                    }
                    lp.width = w;
                    binding.surfaceview.setLayoutParams(lp);
                    // 延迟300毫秒隐藏背景图
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.iv.setVisibility(View.GONE);
                        }
                    }, 300);
                    //开始或继续播放视频
                    binding.surfaceview.start();
                }
            });
            //播放完之后就循环播放
            binding.surfaceview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Restarting the same player on completion makes the video loop indefinitely.
                    mp.start();
                }
            });
        } catch (Exception e) {

        }
    }


}
