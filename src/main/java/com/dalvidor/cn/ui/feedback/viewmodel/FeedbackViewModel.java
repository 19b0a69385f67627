/*
 * Passes feedback submissions to its own FeedbackNetRepository and exposes that repository's
 * LiveData. The repository therefore lives as long as the view model, and replies stay observable
 * across activity recreation.
 */
package com.dalvidor.cn.ui.feedback.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class FeedbackViewModel extends ViewModel {
    FeedbackNetRepository feedbackNetRepository = new FeedbackNetRepository();

    public LiveData<JSONObject> addUserFeedbackData(){
        return feedbackNetRepository.addUserFeedbackData;
    }
    public void addUserFeedback(String contact, String feedbackContent, int feedbackType){
        feedbackNetRepository.addUserFeedback(contact, feedbackContent, feedbackType);
    }
}
