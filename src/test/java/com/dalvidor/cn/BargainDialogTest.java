/*
 * Robolectric test of BargainDialog: it checks that the dialog shows as soon as it is built, that
 * clicks before a listener is set do nothing, and that the finish and small buttons call onCancel
 * and onSmall in order without closing the dialog.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;

import android.app.Activity;

import com.dalvidor.cn.view.BargainDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BargainDialogTest {
    /**
     * Initialising this field loads TestSupport's static state before the tests run.
     */
    static final BackendServer SERVER = TestSupport.SERVER;

    @Test
    public void showsAndButtonsCallTheirListener() {
        // setup() takes the activity through creation to resumed, so it can host a dialog.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // No show() call follows; the assertion expects the constructor to show the dialog.
        BargainDialog d = new BargainDialog(a);
        assertTrue(d.isShowing());
        d.findViewById(R.id.finish).performClick(); // no listener yet: ignored
        List<String> calls = new ArrayList<>();
        d.setOnClick(new BargainDialog.onClick() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onSmall() {
                calls.add("small");
            }
        });
        // With the listener set, finish maps to onCancel and small maps to onSmall, which the list
        // order below checks.
        d.findViewById(R.id.finish).performClick();
        d.findViewById(R.id.small).performClick();
        assertEquals(Arrays.asList("cancel", "small"), calls);
        // Neither click closes the dialog.
        assertTrue(d.isShowing());
    }
}
