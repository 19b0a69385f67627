/*
 * Base activity that adds setStatusBarColor, which resolves a color resource through this activity
 * and paints the window's status bar with it.
 */
package com.ray.common.base;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity {

    public void setStatusBarColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
