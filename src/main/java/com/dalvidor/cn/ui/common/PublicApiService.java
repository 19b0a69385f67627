/*
 * Retrofit declaration for the activation report: it posts a prebuilt request body and emits the
 * response parsed as a fastjson JSONObject.
 */
package com.dalvidor.cn.ui.common;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PublicApiService {

    //上报设备硬件信息
    @POST("/promote/douyin/public/reportActivate")
    Observable<JSONObject> reportActivate(@Body RequestBody body);
}
