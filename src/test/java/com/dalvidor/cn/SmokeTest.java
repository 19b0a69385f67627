package com.dalvidor.cn;

import static org.junit.Assert.*;

import com.dalvidor.cn.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    static { TestSupport.SERVER.url(); }

    @Test
    public void launcherShowsPrivacyDialog() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
