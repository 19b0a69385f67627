/*
 * Sends the app's photo and video feature requests to the backend. Each request method builds a
 * JSON body, turns it into an application/json RequestBody, and gets headers from HeadersUtils
 * using the endpoint path and the body text. It then posts through a tagged ViseHttp Retrofit
 * request to the matching VideoService method. Replies pass through ApiTransformer.norTransformer
 * into one callback shape: code 0 goes to LoginInterface.success with the whole reply, while other
 * codes and transport or API errors go to fail with a message. picDell only routes to one of four
 * photo methods by a type label.
 */
package com.dalvidor.cn.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.request.RetrofitRequest;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.ray.common.util.DateUtils;
import com.dalvidor.cn.utils.HeadersUtils;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SystemUtils;

import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no request state between calls except the last listener. Each method builds its own body
 * and request under its own tag, so calls to different methods can be in flight at the same time.
 */
public class VideoNetRepository {
    private String TAG = VideoNetRepository.class.getSimpleName();
    /**
     * Overwritten by every request method except picDell. The anonymous callbacks refer to the
     * method parameter of the same name, which shadows this field, so a later call that replaces
     * the field does not redirect the replies of an earlier one.
     */
    private LoginInterface loginInterface;
    public final MutableLiveData<JSONObject> loginSuccessData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> smsSuccessData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> userInfoData = new MutableLiveData<>();

    public final MutableLiveData<JSONObject> logoutData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> cancelAccountData = new MutableLiveData<>();


    //获取上传的临时密钥
    public void getUploadTempKey(Context context,LoginInterface loginInterface){

        // Stores this caller as the latest listener; the reply below still goes to the parameter
        // that the callback captured.
        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        // A new random UUID is drawn on every call, so the anonymous device id differs between any
        // two requests, even two from the same device.
        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        // The name is "shiguangji/" + user id + date text + a random UUID + ".jpg", with no
        // separator between id and date. User 42 with date text D gives "shiguangji/42D<uuid>.jpg",
        // so two uploads by one user on the same day ask for different names.
        body.put("fileName", "shiguangji/"+ LoginManager.getUserInfo().getUserId()+ DateUtils.stampToDateYMD(new Date().getTime())+ UUID.randomUUID()+".jpg");
        // Sent as the JSON boolean true; the rest of the body is the two strings above.
        body.put("isPrivate", true);

        // The body is serialized here and again for the header helper. Both strings must come from
        // the finished body, so any new field has to be put before this line, or the sent body and
        // the header input would differ.
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // Cancels any earlier request still running under this tag before the new request is
        // tagged with the same name, so repeated calls leave only the newest key request pending.
        ViseHttp.cancelTag("getUploadTempKey");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("getUploadTempKey");
        // HeadersUtils receives the path and the same body text that is sent. The path has to
        // equal the @POST path of uploadTempKey in VideoService, or the headers describe a
        // different endpoint from the one called.
        request.addHeaders(HeadersUtils.addHeaders("/public/getUploadTempKey",body.toJSONString())).create(VideoService.class)
                .uploadTempKey(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                // Zero is the only success code. For example, a reply with code 0
                                // hands the whole object, code and msg included, to success, while
                                // a reply with code 1001 sends only its msg text to fail.
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            // Network-layer and API-layer errors both arrive here. errCode is
                            // dropped, so the listener sees only errMsg and cannot tell this path
                            // from a non-zero code in onSuccess.
                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //获取图生视频列表
    public void transferToVideoList(Context context,LoginInterface loginInterface){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        // Always asks for page number 0 with at most 10 tasks. The method takes no paging
        // parameters, so it never fetches tasks beyond that first page.
        body.put("pageNum", 0);
        body.put("pageSize", 10);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // A second list load started while the first is pending cancels the first before tagging
        // the new one.
        ViseHttp.cancelTag("transferToVideoList");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("transferToVideoList");
        // The header path and the VideoService transferToVideoList path are the same task list
        // path; if one changes, the other must follow.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/transferToVideo/task/list",body.toJSONString())).create(VideoService.class)
                .transferToVideoList(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                // The list is not unpacked here. The listener receives the full
                                // reply and must read the records out of it itself.
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //获取照片列表
    public void transferToImageList(Context context,LoginInterface loginInterface){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        // Same fixed paging as the video task list: page 0, size 10, with no way to ask for more.
        body.put("pageNum", 0);
        body.put("pageSize", 10);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        ViseHttp.cancelTag("transferToImageList");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("transferToImageList");
        // Reads photo processing records from a different path than the video task list, but with
        // the same body shape.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/image/process/records",body.toJSONString())).create(VideoService.class)
                .transferToImageList(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //图生视频
    public void picToVideo(Context context,LoginInterface loginInterface,String url){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        // url is put unchanged as imageUrl. With a null url, fastjson's default output leaves the
        // imageUrl key out of the JSON text, and the header helper sees that same shortened text.
        body.put("imageUrl", url);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // The tag text is the VideoService method name, not this method's name. Cancelling and
        // tagging use the same text, so a repeat submission replaces one that is still pending.
        ViseHttp.cancelTag("transferToVideo");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("transferToVideo");
        // Submits the image for conversion to video. The reply goes to the listener whole, and any
        // task data must be read from it there.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/image/transferToVideo",body.toJSONString())).create(VideoService.class)
                .transferToVideo(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //照片处理
    public void picDell(Context context, boolean oldOrYoung, LoginInterface loginInterface, String url, String type){
        // Matches the type label by exact string equality, with the literal first so a null type
        // falls through without an exception. The four labels route to repair, colorize, age
        // change and enhance. Any other label sends no request and calls neither listener method,
        // so a caller waiting on the listener gets no reply.
        if("老照片修复".equals(type)){
            oldPicDell(context,loginInterface,url);
        }else if("黑白照上色".equals(type)){
            picColor(context,loginInterface,url);
        }else if("年龄变化".equals(type)){
            // oldOrYoung is used only on this branch; the other three branches ignore it.
            picAgeChange(context,loginInterface,url,oldOrYoung);
        }else if("画质修复".equals(type)){
            picEnhance(context,loginInterface,url);
        }
    }

    //老照片修复
     public void oldPicDell(Context context,LoginInterface loginInterface,String url){

        // As in the other methods, the callback below uses the parameter, not this field.
        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        // The body holds only the device id and imageUrl; picColor, picEnhance and picNoWater send
        // the same shape, and only path and tag differ.
        body.put("imageUrl", url);

        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // Tag and cancel text both use oldPicDell, so a second repair request replaces a pending
        // one only from this method, not from picColor or picEnhance.
        ViseHttp.cancelTag("oldPicDell");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("oldPicDell");
        // The repair path must match oldPicDell's @POST path in VideoService for the headers to
        // describe the request actually sent.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/image/process/repair",body.toJSONString())).create(VideoService.class)
                .oldPicDell(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //照片上色
    public void picColor(Context context, LoginInterface loginInterface,String url){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        body.put("imageUrl", url);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // Cancelling by picColor affects only colorize requests; other photo operations keep
        // running.
        ViseHttp.cancelTag("picColor");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("picColor");
        // The colorize path goes both to the header helper and, through the picColor annotation,
        // to the real request.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/image/process/colorize",body.toJSONString())).create(VideoService.class)
                .picColor(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //照片画质修复
    public void picEnhance(Context context, LoginInterface loginInterface,String url){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        body.put("imageUrl", url);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // Only an earlier enhance request is cancelled; a repair or colorize request in flight is
        // untouched.
        ViseHttp.cancelTag("picEnhance");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("picEnhance");
        // Must match picEnhance in VideoService.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/image/process/enhance",body.toJSONString())).create(VideoService.class)
                .picEnhance(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //年龄变化
    public void picAgeChange(Context context, LoginInterface loginInterface,String url,boolean oldOrYoung){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        body.put("imageUrl", url);
        // Serialized as JSON true or false under oldOrYoung. It is the only field that other photo
        // requests lack, and as a primitive boolean it is always present, unlike a null url.
        body.put("oldOrYoung", oldOrYoung);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        ViseHttp.cancelTag("picAgeChange");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("picAgeChange");
        // The age change path must match picAgeChange in VideoService, and the header input
        // includes the oldOrYoung field.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/image/process/changeAgeOfPhoto",body.toJSONString())).create(VideoService.class)
                .picAgeChange(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //去水印
    public void picNoWater(Context context, LoginInterface loginInterface,String url){

        // Not reached through picDell; callers invoke this method directly.
        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        body.put("imageUrl", url);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        ViseHttp.cancelTag("picNoWater");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("picNoWater");
        // This path sits under a task path rather than the image process paths used by the other
        // photo calls, and it must equal the picNoWater annotation in VideoService.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/blt/test/task/remove/watermark",body.toJSONString())).create(VideoService.class)
                .picNoWater(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //获取案例列表
    public void exampleList(Context context, LoginInterface loginInterface){
        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        // The body carries only the random device id; no paging or filter is sent.
        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // Unlike the other methods, there is no cancelTag before tagging, so overlapping calls all
        // stay pending and each listener gets its own reply.
        RetrofitRequest request = ViseHttp.RETROFIT().tag("exampleList");
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/public/example/list",body.toJSONString())).create(VideoService.class)
                .exampleList(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //删除照片
    public void picRemove(Context context,String recordId, LoginInterface loginInterface){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        // recordId becomes the string value of id. A null recordId drops the key under fastjson's
        // default output.
        body.put("id", recordId);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        ViseHttp.cancelTag("picRemove");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("picRemove");
        // The photo record remove path must match picRemove in VideoService.
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/image/process/record/remove",body.toJSONString())).create(VideoService.class)
                .picRemove(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    //删除视频
    public void videoRemove(Context context,String recordId, LoginInterface loginInterface){

        this.loginInterface = loginInterface;

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();

        headers.put("oaid", DeviceID.getOAID());
        headers.put("androidId", DeviceID.getAndroidID(context));
        headers.put("imei", DeviceID.getUniqueID(context));
        headers.put("ua", SystemUtils.getWebViewUA(context));

        body.put("anonymousDeviceId", UUID.randomUUID().toString());
        // recordId is sent as "id" to the task remove path. picRemove uses the same key on the
        // photo record path.
        body.put("id", recordId);
        RequestBody convert = RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        // Cancels only a pending video removal, so a photo removal in flight is not affected.
        ViseHttp.cancelTag("videoRemove");
        RetrofitRequest request = ViseHttp.RETROFIT().tag("videoRemove");
        request.addHeaders(HeadersUtils.addHeaders("/apps/ai/video/transferToVideo/task/remove",body.toJSONString())).create(VideoService.class)
                .videoRemove(convert)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                            @Override
                            public Object onSuccess(JSONObject data) {
                                if (data.getLong("code")!=0L){
                                    loginInterface.fail(data.getString("msg"));
                                }else {
                                    loginInterface.success(data);
                                }
                                return null;
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                //在此处理Api请求失败（网络层/业务层）情况
                                loginInterface.fail(errMsg);

                            }
                        })
                );
    }

    /**
     * The callback pair used by every request here, not only login. success gets the raw reply
     * whose code is 0. fail gets a message, taken either from the reply's msg or from the
     * transport error. A finished request calls one of the two.
     */
    public interface LoginInterface{
        void success(JSONObject data);
        void fail(String errMsg);
    }

}
