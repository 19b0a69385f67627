/*
 * Declares the Retrofit endpoints used by LoginNetRepository, each a POST returning an RxJava
 * Observable of a fastjson JSONObject. Methods with @Body take a prebuilt JSON RequestBody, while
 * getUserInfo, logout and cancelAccount send no body.
 */
package com.dalvidor.cn.viewModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    // 微信登录
    @POST("/user/public/loginByWechat")
    Observable<JSONObject> loginByWechat(@Body RequestBody body);

    // 获取用户信息
    @POST("/user/getUserInfo")
    Observable<JSONObject> getUserInfo();

    // 获取验证码
    @POST("/public/getSmsCode")
    Observable<JSONObject> getSmsCode(@Body RequestBody body);

    // 手机号登录
    @POST("/user/public/loginBySMS")
    Observable<JSONObject> loginByPhone(@Body RequestBody body);

    // 退出登录
    @POST("/user/logout")
    Observable<JSONObject> logout();

    // 注销用户
    @POST("/user/cancelAccount")
    Observable<JSONObject> cancelAccount();
}
