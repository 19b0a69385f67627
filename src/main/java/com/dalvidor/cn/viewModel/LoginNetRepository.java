/*
 * Runs account requests (WeChat login, SMS login, SMS code, user info, logout, account
 * cancellation) through ViseHttp with LoginService, and hands results out through LiveData fields
 * and LoginInterface callbacks. Each request builds a JSON body where needed, gets headers from
 * HeadersUtils for the same path and body, and tags the call with the method's name right after
 * cancelTag on that name. A code-0 login stores the returned jwt under "token" and then calls
 * getUserInfo, which caches the user through LoginManager and SharedPreferences. loginByWechat
 * leaves its dialog and callback in fields that getUserInfo reads later, so the two share state
 * across requests.
 */
package com.dalvidor.cn.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.google.gson.Gson;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.dalvidor.cn.bean.UserInfo;
import com.dalvidor.cn.utils.HeadersUtils;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.utils.SystemUtils;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoadingDialog;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginNetRepository {

    /**
     * Log tag for the header maps logged before each request.
     */
    private String TAG = "LoginNetRepository";
    /**
     * Set only by loginByWechat and read by getUserInfo, so it outlives one login and is called
     * again on every later user-info reply with code 0.
     */
    private LoginInterface loginInterface;
    /**
     * Created afresh by each loginByWechat and dismissed by getUserInfo, which checks it for null
     * because getUserInfo can run before any WeChat login.
     */
    private LoadingDialog loadingDialog;

    //登录成功返回数据
    public final MutableLiveData<JSONObject> loginSuccessData = new MutableLiveData<>();
    //短信发送成功返回数据
    public final MutableLiveData<JSONObject> smsSuccessData = new MutableLiveData<>();
    //用户信息
    public final MutableLiveData<JSONObject> userInfoData = new MutableLiveData<>();

    //退出登录成功信息
    public final MutableLiveData<JSONObject> logoutData = new MutableLiveData<>();
    //注销成功信息
    public final MutableLiveData<JSONObject> cancelAccountData = new MutableLiveData<>();

    //微信登录
    public void loginByWechat(Context context, String code, LoginInterface loginInterface) {
        // A new dialog replaces the field on each call; it is closed here on a non-zero code or on
        // failure, and otherwise later by getUserInfo.
        loadingDialog = new LoadingDialog(context);
        this.loginInterface = loginInterface;
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        JSONObject deviceObject = new JSONObject();
        // Device identifiers and the WebView user agent go into a nested uniqueDeviceInfo object
        // inside the body.
        deviceObject.put("oaid", DeviceID.getOAID());
        deviceObject.put("androidId", DeviceID.getAndroidID(context));
        deviceObject.put("imei", DeviceID.getUniqueID(context));
        deviceObject.put("ua", SystemUtils.getWebViewUA(context));
        // A fresh random UUID on every call, so this id differs between login attempts.
        jsonObject.put("anonymousDeviceId", UUID.randomUUID().toString());
        jsonObject.put("code", code);
        jsonObject.put("uniqueDeviceInfo", deviceObject);
        // The body text holds the keys anonymousDeviceId, code and uniqueDeviceInfo, and the same
        // string is also handed to HeadersUtils along with the path.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        // Headers are built once for this log line and again for the request itself, from the same
        // path and body.
        Log.d(TAG, HeadersUtils.addHeaders("/user/public/loginByWechat", jsonObject.toJSONString()).toString());
        // cancelTag and tag() use the same name, so this call targets whatever request the
        // previous call of this method registered.
        ViseHttp.cancelTag("loginByWechat");
        ViseHttp.RETROFIT()
                .tag("loginByWechat")
                .addHeaders(HeadersUtils.addHeaders("/user/public/loginByWechat", jsonObject.toJSONString()))
                .create(LoginService.class)
                .loginByWechat(requestBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Any non-zero code ends here: the dialog is closed and loginSuccessData
                        // is not posted, so its observers only see code-0 logins.
                        if (data.getLong("code") != 0) {
                            ToastUtils.showToast("登录异常");
                            loadingDialog.dismiss();
                            return null;
                        }
                        if (data.getLong("code") == 0) {
                            // The jwt is saved before getUserInfo starts, and the dialog stays
                            // open until that request's callback closes it.
                            SharedPreferencesUtils.setParam("token", data.getJSONObject("data").getString("jwt"));
                            getUserInfo();
                        }
                        // Posted once getUserInfo has only been started, so this value can reach
                        // observers before userInfoData does.
                        loginSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failed request closes the dialog and shows the error text; no LiveData
                        // is posted.
                        loadingDialog.dismiss();
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    //获取用户信息
    public void getUserInfo() {
        // Reached after either login and from LoginViewModel.requestUserInfo; the request carries
        // no body.
        Log.d(TAG, HeadersUtils.addHeaders("/user/getUserInfo").toString());
        ViseHttp.cancelTag("getUserInfo");
        ViseHttp.RETROFIT()
                .tag("getUserInfo")
                .addHeaders(HeadersUtils.addHeaders("/user/getUserInfo"))
                .create(LoginService.class)
                .getUserInfo()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Null until some loginByWechat has run; otherwise the last dialog, which
                        // is dismissed here whatever the code.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (data.getLong("code") == 0) {
                            // Parse, cache and notify run in that order, so if the Gson parse
                            // throws, nothing is stored and loginInterface is not told, yet the
                            // reply is still posted below.
                            try {
                                Gson gson = new Gson();
                                // The data object is turned back into JSON text so Gson can map it
                                // onto UserInfo.
                                LoginManager.setUserInfo(gson.fromJson(data.getJSONObject("data").toJSONString(), UserInfo.class));
                                // The same JSON text is also kept under "LoginInfo".
                                SharedPreferencesUtils.setParam("LoginInfo", data.getJSONObject("data").toJSONString());
                                if (loginInterface != null) {
                                    loginInterface.isLogin(true);
                                }
                            } catch (Exception ignore) {
                            }
                        }
                        // Posted for every reply, non-zero codes included, so observers must check
                        // code themselves.
                        userInfoData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failure posts null, which every observer of userInfoData has to
                        // handle.
                        userInfoData.postValue(null);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }));
    }

    //退出登录
    public void logout() {
        // A reply posts to logoutData, a failure posts null. The stored token is not touched in
        // this method.
        Log.d(TAG, HeadersUtils.addHeaders("/user/logout").toString());
        ViseHttp.cancelTag("logout");
        ViseHttp.RETROFIT()
                .tag("logout")
                .addHeaders(HeadersUtils.addHeaders("/user/logout"))
                .create(LoginService.class)
                .logout()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        logoutData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        logoutData.postValue(null);
                    }
                }));
    }

    //注销账号
    public void cancelAccount(LoginInterface loginInterface) {
        // Uses the argument, not the field, and it must be non-null. It receives true only for
        // code 0, and false for any other code or when the request fails.
        Log.d(TAG, HeadersUtils.addHeaders("/user/cancelAccount").toString());
        ViseHttp.cancelTag("cancelAccount");
        ViseHttp.RETROFIT()
                .tag("cancelAccount")
                .addHeaders(HeadersUtils.addHeaders("/user/cancelAccount"))
                .create(LoginService.class)
                .cancelAccount()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        loginInterface.isLogin(data.getLong("code") == 0);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        loginInterface.isLogin(false);
                    }
                }));
    }

    //获取验证码
    public void getPhoneCode(String phoneNumber) {
        // The body is only {"phoneNumber": phoneNumber}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNumber", phoneNumber);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/public/getSmsCode", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("getPhoneCode");
        ViseHttp.RETROFIT()
                .tag("getPhoneCode")
                .addHeaders(HeadersUtils.addHeaders("/public/getSmsCode", jsonObject.toJSONString()))
                .create(LoginService.class)
                .getSmsCode(requestBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // A non-zero code shows a toast and posts nothing, so smsSuccessData only
                        // ever carries code-0 replies.
                        if (data.getLong("code") != 0) {
                            ToastUtils.showToast("获取异常");
                            return null;
                        }
                        smsSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure only the error text is shown; no LiveData is posted.
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    //手机号登录
    public void loginByPhone(Context context, String phone, String code) {
        // Builds the same device block and random anonymousDeviceId as loginByWechat, with phone
        // and smsCode in place of the WeChat code.
        JSONObject jsonObject = new JSONObject();
        JSONObject deviceObject = new JSONObject();
        deviceObject.put("oaid", DeviceID.getOAID());
        deviceObject.put("androidId", DeviceID.getAndroidID(context));
        deviceObject.put("imei", DeviceID.getUniqueID(context));
        deviceObject.put("ua", SystemUtils.getWebViewUA(context));
        jsonObject.put("anonymousDeviceId", UUID.randomUUID().toString());
        jsonObject.put("phone", phone);
        jsonObject.put("smsCode", code);
        jsonObject.put("uniqueDeviceInfo", deviceObject);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/user/public/loginBySMS", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("loginByPhone");
        ViseHttp.RETROFIT()
                .tag("loginByPhone")
                .addHeaders(HeadersUtils.addHeaders("/user/public/loginBySMS", jsonObject.toJSONString()))
                .create(LoginService.class)
                .loginByPhone(requestBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // A non-zero code only shows a toast; this method opens no dialog, so
                        // there is none to close.
                        if (data.getLong("code") != 0) {
                            ToastUtils.showToast("登录异常");
                            return null;
                        }
                        if (data.getLong("code") == 0) {
                            // This method neither creates a dialog nor sets loginInterface, so the
                            // getUserInfo started here uses whatever those fields last held, or
                            // nothing if loginByWechat never ran.
                            SharedPreferencesUtils.setParam("token", data.getJSONObject("data").getString("jwt"));
                            getUserInfo();
                        }
                        loginSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Single-method callback: getUserInfo calls it with true after caching the user, and
     * cancelAccount with the outcome of that request.
     */
    public interface LoginInterface {
        void isLogin(boolean isLogin);
    }
}
