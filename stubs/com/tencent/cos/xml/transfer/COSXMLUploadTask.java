// Stands in for the COS SDK's COSXMLUploadTask: PUTs the file to <app.server>cos/<bucket>/<key> off the main thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class COSXMLUploadTask {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile CosXmlResultListener listener;

    COSXMLUploadTask(PutObjectRequest request, String token) {
        new Thread(() -> upload(request, token), "cos-upload").start();
    }

    /** The outcome is delivered on the main thread. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
    }

    private void upload(PutObjectRequest request, String token) {
        // The target is the app.server property (loopback by default) plus cos/bucket/key, not the
        // bucket's host in the COS region as in the COS SDK.
        String url = System.getProperty("app.server", "http://127.0.0.1:8080/") + "cos/" + request.getBucket() + "/" + request.getCosPath();
        try {
            File f = new File(request.getSrcPath());
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            // One PUT of the whole file, where the COS SDK switches to multipart upload for large
            // files.
            c.setFixedLengthStreamingMode(f.length());
            c.setRequestProperty("x-cos-security-token", token);
            try (OutputStream out = c.getOutputStream()) {
                Files.copy(f.toPath(), out);
            }
            int code = c.getResponseCode();
            String msg = code + " " + c.getResponseMessage();
            c.disconnect();
            if (code / 100 == 2) {
                COSXMLUploadTaskResult r = new COSXMLUploadTaskResult();
                r.accessUrl = url;
                main.post(() -> listener.onSuccess(request, r));
            } else {
                main.post(() -> listener.onFail(request, null, new CosXmlServiceException(msg)));
            }
        } catch (Exception e) {
            main.post(() -> listener.onFail(request, new CosXmlClientException(String.valueOf(e.getMessage())), null));
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String accessUrl;
    }
}
