/*
 * Collects the OAID, Android ID, a unique device ID and the WebView user agent into a JSON body.
 * It posts that body to the activation-report endpoint through the Retrofit service interface and
 * publishes the parsed response on a LiveData for observers. Each call cancels any pending request
 * under the same tag before sending, so only the latest report can deliver a result. Failures are
 * dropped and leave the LiveData unchanged.
 */
package com.dalvidor.cn.ui.common;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.dalvidor.cn.utils.HeadersUtils;
import com.dalvidor.cn.utils.SystemUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublicApiRepository {

    private String TAG = "PublicApiRepository";

    /**
     * Set with postValue from the network callback, so it may be updated off the main thread; it
     * only ever receives successful responses.
     */
    public final MutableLiveData<JSONObject> reportActivateData = new MutableLiveData<>();

    public void reportActivate(Context context){
        //上报激活数据

        JSONObject json = new JSONObject();
        json.put("oaid", DeviceID.getOAID());
        json.put("androidId", DeviceID.getAndroidID(context));
        json.put("imei", DeviceID.getUniqueID(context));
        json.put("ua", SystemUtils.getWebViewUA(context));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toJSONString());
        // Logs the header set built from the same path and body string that the request below
        // passes to addHeaders.
        Log.d(TAG, HeadersUtils.addHeaders("/promote/douyin/public/reportActivate", json.toJSONString()).toString());
        // Cancelling by tag before the new request is tagged means a repeated call supersedes an
        // in-flight one instead of running alongside it.
        ViseHttp.cancelTag("reportActivate");
        // The path given to addHeaders repeats the one in the service's POST annotation, and the
        // body string is the same toJSONString output wrapped in requestBody.
        ViseHttp.RETROFIT().tag("reportActivate").addHeaders(HeadersUtils.addHeaders("/promote/douyin/public/reportActivate", json.toJSONString())).create(PublicApiService.class).reportActivate(requestBody).compose(ApiTransformer.norTransformer()).subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
            public Object onSuccess(JSONObject data) {
                reportActivateData.postValue(data);
                return null;
            }

            // Errors are ignored, so reportActivateData keeps its previous value, or null if no
            // report has succeeded.
            public void onFail(int errCode, String errMsg) {
            }
        }));
    }



}
