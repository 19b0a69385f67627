/*
 * Shows a web page in a WebView, with the URL and header title taken from the launching intent's
 * "url" and "title" extras and a back button that acts like the system back key. The settings are
 * applied before the URL is loaded, so the first page already runs with them.
 */
package com.dalvidor.cn.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.ray.common.base.BaseActivity;
import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.ActvityWebviewBinding;

public class WebViewActivity extends BaseActivity {
    private ActvityWebviewBinding binding;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // The binding must exist before initView and onClick run, because both reach views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.actvity_webview);
        intent = getIntent();
        initView();
        onClick();
    }

    private void initView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // If an extra is missing, the title keeps its layout text and no page is loaded.
        if (intent.getStringExtra("title") != null) {
            binding.txtTitle.setText(intent.getStringExtra("title"));
        }
        if (intent.getStringExtra("url") != null) {
            binding.webView.loadUrl(intent.getStringExtra("url"));
        }
    }

    private void onClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
