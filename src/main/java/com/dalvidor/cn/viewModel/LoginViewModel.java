/*
 * Exposes the user-info LiveData of its own LoginNetRepository and starts that request on demand;
 * replies, or null on failure, arrive through getUserInfo().
 */
package com.dalvidor.cn.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class LoginViewModel extends ViewModel {
    LoginNetRepository loginNetRepository;

    public LoginViewModel() {
        loginNetRepository = new LoginNetRepository();
    }

    // 用户信息
    public LiveData<JSONObject> getUserInfo() {
        return loginNetRepository.userInfoData;
    }

    public void requestUserInfo() {
        loginNetRepository.getUserInfo();
    }
}
