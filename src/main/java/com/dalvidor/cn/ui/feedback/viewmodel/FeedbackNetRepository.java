/*
 * Sends one feedback submission and publishes the reply. A JSON object with contact, content and
 * type becomes both the POST body and the input for the request headers. The request goes through
 * FeedbackService, and a successful reply is posted into addUserFeedbackData, which the view model
 * exposes to the activity. A failed request only shows a toast and posts nothing.
 */
package com.dalvidor.cn.ui.feedback.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.dalvidor.cn.utils.HeadersUtils;
import com.dalvidor.cn.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackNetRepository {
    private String TAG = FeedbackNetRepository.class.getSimpleName();


    /**
     * Final and public so the view model can hand this same LiveData to observers; it holds only
     * the latest reply.
     */
    public final MutableLiveData<JSONObject> addUserFeedbackData = new MutableLiveData<>();

    public void addUserFeedback(String contact, String feedbackContent, int feedbackType) {
        JSONObject params = new JSONObject();
        params.put("contact", contact);
        params.put("feedbackContent", feedbackContent);
        params.put("feedbackType", feedbackType);
        // The body is the same JSON string that the header helper receives, so headers and body
        // describe identical content.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params.toJSONString());
        // addHeaders is called twice with the same path and body: once here for the log and once
        // for the real request.
        Log.d(TAG, HeadersUtils.addHeaders("/public/addUserFeedback",params.toJSONString()).toString());
        // Requests carrying this tag are cancelled before the new one is tagged the same way, so a
        // repeated tap replaces an earlier pending submission.
        ViseHttp.cancelTag("addUserFeedback");
                ViseHttp.RETROFIT().tag("addUserFeedback")
                .addHeaders(HeadersUtils.addHeaders("/public/addUserFeedback",params.toJSONString()))
                .create(FeedbackService.class)
                .addUserFeedback(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // postValue can be called from any thread; LiveData delivers the value to
                        // observers on the main thread.
                        addUserFeedbackData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Nothing is posted on failure, so the activity's own success and failure
                        // toasts are skipped here.
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }
}
