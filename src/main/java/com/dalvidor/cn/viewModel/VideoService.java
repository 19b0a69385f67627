/*
 * Declares the Retrofit endpoints that VideoNetRepository calls. Each method POSTs a ready-made
 * RequestBody to a fixed path and yields the parsed reply as an RxJava Observable of JSONObject.
 * The repository passes the same path text to HeadersUtils, so a path changed here must also be
 * changed there.
 */
package com.dalvidor.cn.viewModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoService {
    /**
     * The only path here outside the /apps/ai/video prefix; getUploadTempKey posts to it.
     */
    @POST("/public/getUploadTempKey")
    Observable<JSONObject> uploadTempKey(@Body RequestBody convert);

    @POST("/apps/ai/video/transferToVideo/task/list")
    Observable<JSONObject> transferToVideoList(@Body RequestBody convert);

    @POST("/apps/ai/video/transferToVideo/task/remove")
    Observable<JSONObject> videoRemove(@Body RequestBody convert);

    @POST("/apps/ai/video/blt/test/task/result")
    Observable<JSONObject> videoResult(@Body RequestBody convert);

    @POST("/apps/ai/video/image/process/records")
    Observable<JSONObject> transferToImageList(@Body RequestBody convert);

    @POST("/apps/ai/video/image/process/record/remove")
    Observable<JSONObject> picRemove(@Body RequestBody convert);

    @POST("/apps/ai/video/image/transferToVideo")
    Observable<JSONObject> transferToVideo(@Body RequestBody convert);

    @POST("/apps/ai/video/image/process/repair")
    Observable<JSONObject> oldPicDell(@Body RequestBody convert);

    @POST("/apps/ai/video/image/process/colorize")
    Observable<JSONObject> picColor(@Body RequestBody convert);

    @POST("/apps/ai/video/image/process/enhance")
    Observable<JSONObject> picEnhance(@Body RequestBody convert);

    @POST("/apps/ai/video/image/process/changeAgeOfPhoto")
    Observable<JSONObject> picAgeChange(@Body RequestBody convert);

    @POST("/apps/ai/video/blt/test/task/remove/watermark")
    Observable<JSONObject> picNoWater(@Body RequestBody convert);


    @POST("/apps/ai/video/public/example/list")
    Observable<JSONObject> exampleList(@Body RequestBody convert);


}
