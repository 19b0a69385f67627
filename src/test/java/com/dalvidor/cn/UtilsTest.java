/*
 * Tests the app's utilities under Robolectric. They cover the thread pool and its cancel, and
 * HandlerUtils posting to the main looper and to its own worker thread. SyntheticUtils.muxerMp4
 * runs both on shadow extractor tracks and on missing files. They also cover SignUtil, AesUtil
 * with and without the BC provider, and the headers HeadersUtils signs. Media tests write small
 * files into the app's cache directory and register track data for their paths. Only the headers
 * test reads the stored token, which it writes itself.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaFormat;
import android.os.Looper;

import com.dalvidor.cn.utils.AesUtil;
import com.dalvidor.cn.utils.HandlerUtils;
import com.dalvidor.cn.utils.HeadersUtils;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.utils.SignUtil;
import com.dalvidor.cn.utils.SyntheticUtils;
import com.dalvidor.cn.utils.ThreadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    static final BackendServer SERVER = TestSupport.SERVER;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void threadManagerRunsAndCancelsQueuedWork() throws Exception {
        ThreadManager.ThreadPool pool = ThreadManager.getInstance();
        // The test expects this many blocking tasks to keep every pool worker busy, so queued
        // waits in the queue where cancel can still remove it; with 8 cores that is 17 tasks.
        int threads = Runtime.getRuntime().availableProcessors() * 2 + 1;
        // done counts the blockers plus the last task: 17 + 1 = 18 with 8 cores.
        CountDownLatch gate = new CountDownLatch(1), done = new CountDownLatch(threads + 1);
        for (int i = 0; i < threads; i++) {
            pool.execute(() -> {
                try {
                    // The wait is bounded, so a stuck gate cannot hold a worker past five seconds.
                    gate.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                done.countDown();
            });
        }
        AtomicBoolean ran = new AtomicBoolean();
        Runnable queued = () -> ran.set(true);
        pool.execute(queued);
        pool.cancel(queued);
        // Submitted after queued; taken in submission order, queued would already have run by the
        // time done reaches zero, had cancel left it in the queue.
        pool.execute(done::countDown);
        gate.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(ran.get());
    }

    @Test
    public void handlerUtilsPostsToUiAndWorkThreads() throws Exception {
        AtomicReference<Thread> ui = new AtomicReference<>(), work = new AtomicReference<>();
        HandlerUtils.postUiMessage(() -> ui.set(Thread.currentThread()));
        // Returns the posted runnable, the handle removeUiRunnable takes.
        Runnable late = HandlerUtils.postUiMessageDelayed(1000, () -> fail("removed"));
        HandlerUtils.removeUiRunnable(late);
        // Two seconds of looper time pass the 1000 ms delay, so the removed runnable would fail
        // the test had it stayed queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(Looper.getMainLooper().getThread(), ui.get());
        CountDownLatch ran = new CountDownLatch(1);
        HandlerUtils.postWorkMessage(() -> {
            work.set(Thread.currentThread());
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("Unity-HandlerUtils", work.get().getName());
    }

    @Test
    public void muxerWritesVideoThenAudioIntoNewFile() throws Exception {
        File video = new File(app.getCacheDir(), "v.mp4"), audio = new File(app.getCacheDir(), "a.aac");
        File out = new File(app.getCacheDir(), "out.mp4");
        // The files only need to exist; the shadow extractor serves the registered track bytes for
        // each path.
        Files.write(video.toPath(), new byte[]{1});
        Files.write(audio.toPath(), new byte[]{2});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getAbsolutePath()),
                MediaFormat.createVideoFormat("video/avc", 16, 16), "VIDEO".getBytes());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(audio.getAbsolutePath()),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), "AUDIO".getBytes());
        // The arguments go audio, video, output; success returns the output path.
        assertEquals(out.getAbsolutePath(), SyntheticUtils.muxerMp4(app, audio.getAbsolutePath(), video.getAbsolutePath(), out.getAbsolutePath()));
        assertEquals("合并完成", ShadowToast.getTextOfLatestToast());
        // The shadow extractor fills the reused buffer from its position, so only the sizes of the two writes show.
        byte[] muxed = Files.readAllBytes(out.toPath());
        assertEquals(10, muxed.length);
        // Five bytes per track make ten in all, with the video samples first.
        assertEquals("VIDEO", new String(muxed, 0, 5, StandardCharsets.US_ASCII));
    }

    @Test
    public void muxerRefusesMissingInputs() throws Exception {
        File video = new File(app.getCacheDir(), "v.mp4"), out = new File(app.getCacheDir(), "out.mp4");
        String missing = new File(app.getCacheDir(), "none").getAbsolutePath();
        // The output exists beforehand so the test can see muxerMp4 delete it on refusal.
        Files.write(out.toPath(), new byte[]{1});
        // The video source is checked first: with both missing, the toast names the video, and ""
        // marks the refusal.
        assertEquals("", SyntheticUtils.muxerMp4(app, missing, missing, out.getAbsolutePath()));
        assertEquals("视频源文件不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(out.exists());
        Files.write(video.toPath(), new byte[]{1});
        // With the video now present, the missing audio is refused the same way.
        assertEquals("", SyntheticUtils.muxerMp4(app, missing, video.getAbsolutePath(), out.getAbsolutePath()));
        assertEquals("音频源文件不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(out.exists());
    }

    @Test
    public void signIsSha256OfSecretThenText() {
        // The secret "a" comes before the text "bc", so the expected value is the SHA-256 digest
        // of "abc".
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", SignUtil.sign("bc", "a"));
    }

    @Test
    public void aesDecryptsWhatItEncrypts() {
        String key = "0123456789abcdef", iv = "fedcba9876543210";
        // Key and IV are 16 characters each, giving 128-bit AES.
        String enc = AesUtil.encrypt("照片".getBytes(StandardCharsets.UTF_8), key, iv);
        assertFalse(enc.isEmpty());
        assertEquals("照片", AesUtil.decrypt(enc.getBytes(StandardCharsets.UTF_8), key, iv));
        // A five-character key fails, and decrypt reports that as an empty string rather than
        // throwing.
        assertEquals("", AesUtil.decrypt(enc.getBytes(StandardCharsets.UTF_8), "short", iv));
    }

    @Test
    public void aesNeedsNoBcProvider() {
        // Android 9 and later serve no AES from BC; the text is the same as BC's.
        String key = "0123456789abcdef", iv = "fedcba9876543210";
        Provider bc = Security.getProvider("BC");
        // Removed for the test and added back in finally, so later tests in the JVM still find it.
        Security.removeProvider("BC");
        try {
            // The six UTF-8 bytes fill one 16-byte block, which is 24 Base64 characters. encrypt's
            // text ends in a newline, and decrypt takes the text without it.
            assertEquals("mTsdHPsmeZgBtjGcT10QFw==\n", AesUtil.encrypt("照片".getBytes(StandardCharsets.UTF_8), key, iv));
            assertEquals("照片", AesUtil.decrypt("mTsdHPsmeZgBtjGcT10QFw==".getBytes(StandardCharsets.UTF_8), key, iv));
        } finally {
            Security.addProvider(bc);
        }
    }

    @Test
    public void headersCarryStoredTokenAndSign() {
        SharedPreferencesUtils.setParam("token", "jwt-1");
        Map<String, String> h = HeadersUtils.addHeaders("/user/getUserInfo");
        assertEquals("jwt-1", h.get("JC-Authorization"));
        String time = h.get("JC-TimeStamp");
        // The sign covers the app key, the path and the timestamp, in that order.
        assertEquals(SignUtil.sign(h.get("JC-AppKey") + "/user/getUserInfo" + time, "YOUR_APP_SECRET"), h.get("JC-Sign"));
        h = HeadersUtils.addHeaders("/public/getSmsCode", "{}");
        assertEquals("jwt-1", h.get("JC-Authorization"));
        // With a body, its aesRequestBody header joins the signed text after the timestamp; the
        // stored token is sent either way.
        assertEquals(SignUtil.sign(h.get("JC-AppKey") + "/public/getSmsCode" + h.get("JC-TimeStamp") + h.get("aesRequestBody"), "YOUR_APP_SECRET"), h.get("JC-Sign"));
    }
}
