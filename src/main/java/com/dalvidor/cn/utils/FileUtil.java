/*
 * Holds file helpers. getTempFile and saveBitmap name and write JPEG files in the cache.
 * VideoCache keeps one copy of each video url under cache/video: it returns at once when a
 * non-empty copy exists, and otherwise downloads on a ThreadManager thread into a temp file, then
 * renames it into place. Every listener call is posted to the main thread.
 */
package com.dalvidor.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class FileUtil {

    /**
     * A new, not yet existing jpg file in the app's cache folder.
     */
    public static File getTempFile(Context context, String prefix) {
        // The name carries the current millisecond: prefix "crop" at 1700000000000 gives
        // "crop_1700000000000.jpg". Two calls with the same prefix in the same millisecond give
        // the same name.
        return new File(context.getCacheDir(), prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }

    public interface VideoDownloadListener {
        void onDownloadCompleted(String path);

        void onDownloadFailed(String e);
    }

    /**
     * Downloads url once into cache/video (named by the url's md5) off the main thread; the
     * listener hears the local path, or the error, on the main thread.
     */
    public static void VideoCache(Context context, final String url, final VideoDownloadListener listener) {
        // Even the early results below are posted, not called directly, so the listener always
        // runs later on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        if (StringUtil.isEmpty(url)) {
            main.post(() -> listener.onDownloadFailed("empty url"));
            return;
        }
        final File dir = new File(context.getCacheDir(), "video");
        final File file = new File(dir, md5(url) + ".mp4");
        // length() is 0 for a missing file, so only a cached file with content counts as a hit.
        if (file.length() > 0) {
            main.post(() -> listener.onDownloadCompleted(file.getAbsolutePath()));
            return;
        }
        ThreadManager.getInstance().execute(() -> {
            // The thread id in the name keeps concurrent downloads of the same url on different
            // threads from writing the same temp file.
            File tmp = new File(dir, file.getName() + "." + Thread.currentThread().getId() + ".tmp");
            HttpURLConnection conn = null;
            try {
                // If the folder cannot be made, opening the output stream below throws, and the
                // failure is reported.
                dir.mkdirs();
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                // Only the 2xx class passes: 200 and 204 give 2, while 404 gives 4 and throws.
                if (conn.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                // Another download of the same url may have finished first.
                if (!tmp.renameTo(file) && file.length() == 0) {
                    throw new IOException("cannot write " + file);
                }
                main.post(() -> listener.onDownloadCompleted(file.getAbsolutePath()));
            } catch (Exception e) {
                // String.valueOf turns a null message into "null", so the listener always gets a
                // string.
                final String msg = String.valueOf(e.getMessage());
                main.post(() -> listener.onDownloadFailed(msg));
            } finally {
                // After a successful rename the temp file no longer exists, so this delete only
                // clears leftovers from a failure.
                tmp.delete();
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    /**
     * Gives a fixed file name per url.
     */
    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // %032x pads with zeros, so the name is always 32 hex digits, even when the digest
            // starts with zero bytes.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            // Falls back to the hex hash code, which is shorter and can be shared by two different
            // urls.
            return Integer.toHexString(s.hashCode());
        }
    }
}
