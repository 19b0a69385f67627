/*
 * Sends product-list and payment-order requests through ViseHttp with OrderService, each a JSON
 * POST whose headers come from HeadersUtils for the same path and body. Every reply is delivered
 * twice: posted to the matching LiveData field, then passed to the caller's NetCallbackInterface.
 * No method reads another's result, and the only state kept is the four LiveData fields.
 */
package com.dalvidor.cn.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.dalvidor.cn.utils.HeadersUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderNetRepository {

    /**
     * Log tag for the header maps logged before each request.
     */
    private String TAG = "OrderNetRepository";

    // 商品列表
    public final MutableLiveData<JSONObject> appProductListV3Data = new MutableLiveData<>();
    // 创建预支付订单
    public final MutableLiveData<JSONObject> createPreOrderData = new MutableLiveData<>();
    // 微信支付
    public final MutableLiveData<JSONObject> wechatPayOrderData = new MutableLiveData<>();
    // 支付宝支付
    public final MutableLiveData<JSONObject> alipayPayOrderData = new MutableLiveData<>();

    // 获取商品列表
    public void getAppProductListV3(int productType, int showPlaceType, NetCallbackInterface netCallbackInterface) {
        // For productType 1 and showPlaceType 2 the body is {"productType":1,"showPlaceType":2},
        // with both ints sent as JSON numbers.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productType", productType);
        jsonObject.put("showPlaceType", showPlaceType);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/public/getAppProductListV3", jsonObject.toJSONString()).toString());
        // cancelTag and tag() use the same name, so this call targets whatever request the
        // previous call of this method registered.
        ViseHttp.cancelTag("getAppProductListV3");
        ViseHttp.RETROFIT()
                .tag("getAppProductListV3")
                .addHeaders(HeadersUtils.addHeaders("/public/getAppProductListV3", jsonObject.toJSONString()))
                .create(OrderService.class)
                .getAppProductListV3(requestBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // The reply is posted and passed on whatever its code field holds, since
                        // code is not read here; netCallbackInterface must be non-null.
                        appProductListV3Data.postValue(data);
                        netCallbackInterface.onSuccess(data);
                        return null;
                    }

                    // On failure nothing is posted and netCallbackInterface is not called.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

    //创建预支付订单
    public void createPreOrder(String productId, NetCallbackInterface callbackInterface) {
        // The body holds only productId, as a JSON string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", productId);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/createPreOrder", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("createPreOrder");
        ViseHttp.RETROFIT()
                .tag("createPreOrder")
                .addHeaders(HeadersUtils.addHeaders("/order/createPreOrder", jsonObject.toJSONString()))
                .create(OrderService.class)
                .createPreOrder(requestBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // The LiveData is posted first and the callback runs after it; no code
                        // check is made, so callers must inspect the reply's code themselves.
                        createPreOrderData.postValue(data);
                        callbackInterface.onSuccess(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Failures here are forwarded with the error code and text, unlike in
                        // getAppProductListV3.
                        callbackInterface.onFail(errCode, errMsg);
                    }
                }));
    }

    //微信支付订单
    public void wechatPayOrder(String orderNo, NetCallbackInterface netCallbackInterface) {
        // The body is {"orderNo": orderNo}; alipayPayOrder sends the same shape.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/wechat/payOrder", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("wechatPayOrder");
        ViseHttp.RETROFIT()
                .tag("wechatPayOrder")
                .addHeaders(HeadersUtils.addHeaders("/order/wechat/payOrder", jsonObject.toJSONString()))
                .create(OrderService.class)
                .wechatPayOrder(requestBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Same pattern as createPreOrder: post, then callback, with no code check.
                        wechatPayOrderData.postValue(data);
                        netCallbackInterface.onSuccess(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        netCallbackInterface.onFail(errCode, errMsg);
                    }
                }));
    }

    //支付宝支付订单
    public void alipayPayOrder(String orderNo, NetCallbackInterface netCallbackInterface) {
        // Differs from wechatPayOrder only in path, tag, service method and LiveData field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/alipay/payOrder", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("alipayPayOrder");
        ViseHttp.RETROFIT()
                .tag("alipayPayOrder")
                .addHeaders(HeadersUtils.addHeaders("/order/alipay/payOrder", jsonObject.toJSONString()))
                .create(OrderService.class)
                .alipayPayOrder(requestBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        alipayPayOrderData.postValue(data);
                        netCallbackInterface.onSuccess(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        netCallbackInterface.onFail(errCode, errMsg);
                    }
                }));
    }

    /**
     * Result hook for callers: onSuccess gets the whole reply JSON whatever its code, and onFail
     * gets the error code and message, except for getAppProductListV3, which never calls onFail.
     */
    public interface NetCallbackInterface {
        void onSuccess(JSONObject data);
        void onFail(int errCode, String errMsg);
    }
}
