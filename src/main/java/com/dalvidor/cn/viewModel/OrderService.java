/*
 * Declares the Retrofit POST endpoints behind OrderNetRepository. Each takes a prebuilt JSON
 * RequestBody and returns an RxJava Observable of the reply as a fastjson JSONObject. The paths
 * start with a slash, so Retrofit resolves them from the base URL's host root.
 */
package com.dalvidor.cn.viewModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderService {

    // 商品列表
    @POST("/public/getAppProductListV3")
    Observable<JSONObject> getAppProductListV3(@Body RequestBody body);

    @POST("/order/createPreOrder")
    Observable<JSONObject> createPreOrder(@Body RequestBody body);

    @POST("/order/wechat/payOrder")
    Observable<JSONObject> wechatPayOrder(@Body RequestBody body);

    @POST("/order/alipay/payOrder")
    Observable<JSONObject> alipayPayOrder(@Body RequestBody body);
}
