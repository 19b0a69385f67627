/*
 * Retrofit interface for the feedback endpoint: one POST that sends a prebuilt JSON body and emits
 * the reply as a JSONObject.
 */
package com.dalvidor.cn.ui.feedback.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackService {
    @POST("/public/addUserFeedback")
    Observable<JSONObject> addUserFeedback(@Body RequestBody params);
}
