package com.dalvidor.cn.ui.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ray.common.base.BaseActivity;
import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.ActivityFeedBackBinding;
import com.dalvidor.cn.ui.feedback.viewmodel.FeedbackViewModel;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoginDialog;

/**
 * Feedback screen. The view model keeps its LiveData across rotation, so a re-created screen
 * receives the last reply again.
 */
public class FeedbackActivity extends BaseActivity {
    private ActivityFeedBackBinding binding;
    FeedbackViewModel  viewModel;
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_feed_back);
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);

        onClick();

        observeFeedbackResult();
    }

    private void observeFeedbackResult(){
        viewModel.addUserFeedbackData().observe(this,(data)->{
            try {
                // Only code 0 counts as success and clears both inputs. A reply without "code"
                // gives a null Long, and unboxing it throws into the catch, so the inputs keep
                // their text.
                if (data.getLong("code") == 0) {
                    ToastUtils.showToast("提交成功");
                    binding.editContact.setText("");
                    binding.editTextContent.setText("");
                } else if (data.getLong("code") == 502455) {

                } else {
                    ToastUtils.showToast(data.getString("msg"));
                }
            }catch (Exception e){

            }

        });
    }

    private void onClick(){
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is checked before contact, so if both are empty only the content prompt
                // shows. Whitespace-only text passes both checks.
                if(binding.editTextContent.getText().toString().isEmpty()){
                    ToastUtils.showToast("请输入反馈内容");
                    return;
                }

                if(binding.editContact.getText().toString().isEmpty()){
                    ToastUtils.showToast("请输入联系方式");
                    return;
                }

                // This screen always sends feedback type 1.
                viewModel.addUserFeedback(binding.editContact.getText().toString(), binding.editTextContent.getText().toString(), 1);
            }
        });
    }
}
