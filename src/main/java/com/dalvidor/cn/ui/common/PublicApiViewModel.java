/*
 * Thin ViewModel that owns one repository for its lifetime. It exposes the repository's activation
 * LiveData read-only and forwards report requests to it, so results outlive configuration changes.
 */
package com.dalvidor.cn.ui.common;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class PublicApiViewModel extends ViewModel {

    PublicApiRepository publicApiRepository = new PublicApiRepository();

    public LiveData<JSONObject> reportActivateData(){
        return publicApiRepository.reportActivateData;
    }

    public void reportActivate(Context context){
        publicApiRepository.reportActivate(context);
    }





}
