/*
 * Shows the about screen: the back image closes the activity, and the version text shows the
 * installed version name read from the package manager.
 */
package com.dalvidor.cn.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.ActivityAboutUsBinding;

/**
 * About screen: shows the installed version; back closes it.
 */
public class AboutUsActivity extends AppCompatActivity {
    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout and returns its binding, so binding is set
        // before any view is used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Flag 0 asks for basic package info, which includes versionName; for example "1.2.0"
            // is shown as "v1.2.0".
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.txtVersion.setText("v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up this app's own package should succeed; if it does not, the text is left
            // blank instead of showing a version.
            binding.txtVersion.setText("");
        }
    }
}
