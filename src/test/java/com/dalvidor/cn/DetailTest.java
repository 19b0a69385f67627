/*
 * Exercises DetailActivity for finished records built from JSON (a video or an image result with a
 * cover), and for a live course passed as a bare URL under "zb". The video tests wait for the
 * cover and the downloaded clip path, then capture the gallery write through a ContentResolver
 * output stream registered ahead of time. The image test counts the .jpg copy, as DellTest does.
 * Shares and toasts are checked through DellTest's helpers.
 */
package com.dalvidor.cn;

import static com.dalvidor.cn.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dalvidor.cn.bean.VideoListBean;
import com.dalvidor.cn.ui.dell.DetailActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    static final BackendServer SERVER = TestSupport.SERVER;

    @Before
    public void setUp() {
        // Same FileProvider cache reset as DellTest, since the share steps build provider URIs
        // here too.
        DellTest.clearFileProviderCache();
    }

    @Test
    public void videoRecordPlaysSavesAndShares() {
        DetailActivity a = open(true, "media/clip.mp4");
        ImageView iv = a.findViewById(R.id.iv);
        VideoView video = a.findViewById(R.id.surfaceview);
        // The clip is downloaded before it plays, so the video path may be set after the cover has
        // loaded.
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable && shadowOf(video).getVideoPath() != null);
        File clip = new File(shadowOf(video).getVideoPath());
        // The path lies in the cache folder and is non-empty, showing that the player gets a local
        // download rather than the remote URL.
        assertTrue(clip.getPath().startsWith(a.getCacheDir().getPath()) && clip.length() > 0);
        assertEquals(View.VISIBLE, video.getVisibility());

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The stream is registered for the URI the save is expected to insert as its first video,
        // so the bytes written there can be counted.
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        a.findViewById(R.id.del_success_save).performClick();
        waitFor(() -> "保存成功！".equals(DellTest.toast()));
        // Equal sizes show that the whole cached clip was copied into the gallery.
        assertEquals(clip.length(), gallery.size());

        a.findViewById(R.id.del_success_share).performClick();
        assertEquals("video/*", DellTest.shared(a).getType());
    }

    @Test
    public void videoSaveWhoseDownloadFailsEndsTheLoading() {
        // The file is missing on the server. The loading dialog must show at once and close after
        // the "保存失败" toast.
        DetailActivity a = open(true, "media/missing.mp4");
        a.findViewById(R.id.del_success_save).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> "保存失败".equals(DellTest.toast()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void imageRecordShowsResultSavesAndShares() {
        DetailActivity a = open(false, "media/after.jpg");
        ImageView iv = a.findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, a.findViewById(R.id.surfaceview).getVisibility());
        a.findViewById(R.id.del_success_save).performClick(); // insertImage: see DellTest
        assertEquals(1, a.getFilesDir().listFiles((d, n) -> n.endsWith(".jpg")).length);
        a.findViewById(R.id.del_success_share).performClick();
        assertEquals("image/jpeg", DellTest.shared(a).getType());
    }

    @Test
    public void liveCoursePlaysWithoutSaveRow() {
        // The live course is given as a full URL, not a record, and is played from that URL
        // without the save and share row.
        String zb = SERVER.url() + "media/clip.mp4";
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("zb", zb)).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.control_rl).getVisibility());
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.surfaceview));
        assertEquals(zb, video.getVideoPath());
        // Prepared before its size is known: the stream still starts.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    static DetailActivity open(boolean video, String file) {
        // The JSON keys must match VideoListBean's serialized names for Gson to fill it. isvideo
        // chooses between the video and image paths.
        String json = "{\"isvideo\":" + video + ",\"resultUrl\":\"" + SERVER.url() + file
                + "\",\"resultPreviewUrl\":\"" + SERVER.url() + "media/cover.jpg\"}";
        return Robolectric.buildActivity(DetailActivity.class, new Intent()
                .putExtra("homeMenu", new Gson().fromJson(json, VideoListBean.class))).setup().get();
    }
}
