/*
 * Opens MainActivity after resetting app state and drives the examples tab. Its VideoFragment
 * holds child fragments: the video list first, and the photo list added on first switch. Tab
 * switches hide and show those children rather than replacing them. The photo row's "make one"
 * button goes through the login dialog and a simulated WeChat answer to DellActivity. The two
 * remaining tests run HomeTabTest's shared adapter checks on FragmentVideoPicAdapter, whose player
 * is surfaceview.
 */
package com.dalvidor.cn;

import static com.dalvidor.cn.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.ui.adapter.FragmentVideoPicAdapter;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.ui.home.MainActivity;
import com.dalvidor.cn.ui.home.VideoFragment;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExamplesTabTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    /**
     * A new MainActivity is built for every test, after TestSupport.resetAppState.
     */
    MainActivity a;

    @Before
    public void reset() throws Exception {
        TestSupport.resetAppState();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView rv(Fragment f) {
        // Needs the fragment's view to exist already, since getView is dereferenced.
        return f.getView().findViewById(R.id.rv);
    }

    /** The examples page's child fragments: video first, photo once opened. */
    private List<Fragment> kids() {
        // Returns the first VideoFragment's children, or null when none is attached yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof VideoFragment) return f.getChildFragmentManager().getFragments();
        return null;
    }

    @Test
    public void examplesTabsRowsAndMakeOne() {
        a.findViewById(R.id.navigation_near).performClick();
        // The tab opens with only the video child, and its list must have laid out rows before the
        // checks.
        waitFor(() -> kids().size() == 1 && rv(kids().get(0)).getChildCount() > 0);
        View root = kids().get(0).getParentFragment().getView();
        Fragment video = kids().get(0);
        assertEquals(2, rv(video).getAdapter().getItemCount());
        // A video row downloads its clip and plays it.
        View play = rv(video).getChildAt(0).findViewById(R.id.play);
        // The play view gets its listener only later, so the test waits before tapping.
        waitFor(play::hasOnClickListeners);
        play.performClick();
        waitFor(play::isSelected);

        // The photo tab: both children kept, the selected tab bold and underlined.
        root.findViewById(R.id.video_tab2).performClick();
        waitFor(() -> kids().size() == 2);
        Fragment photo = kids().get(1);
        assertTrue(video.isHidden());
        assertFalse(play.isSelected());
        assertFalse(photo.isHidden());
        assertEquals("照片案例", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.video_tab2_line).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.video_tab1_line).getVisibility());
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) root.findViewById(R.id.video_tab2_tv)).getTypeface());
        assertSame(Typeface.DEFAULT, ((TextView) root.findViewById(R.id.video_tab1_tv)).getTypeface());

        // A photo row: its before and after images, and the divider follows the finger.
        RecyclerView rows = rv(photo);
        waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        ImageView after = row.findViewById(R.id.fragment_picture_contrast2_path);
        ImageView before = row.findViewById(R.id.fragment_picture_contrast2_resultPath);
        // The row's two images load from the server, so both drawables are awaited.
        waitFor(() -> after.getDrawable() != null && before.getDrawable() != null);
        assertEquals("老照片修复", ((TextView) row.findViewById(R.id.to_dell_pic)).getText().toString());
        View drag = row.findViewById(R.id.fragment_picture_contrast2_bottomDrag);
        int margin = ((RelativeLayout.LayoutParams) drag.getLayoutParams()).leftMargin;
        // Worked numbers: down at x=100 and move to 150 add 50 to the margin. The layout width
        // becomes the new margin plus 45 (margin+95), the same 45 offset DellTest sees.
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 10, 0));
        assertEquals(margin + 50, ((RelativeLayout.LayoutParams) drag.getLayoutParams()).leftMargin);
        assertEquals(margin + 95, row.findViewById(R.id.fragment_picture_contrast2_pathLayout).getLayoutParams().width);

        // "Make one" behind the login: the dialog, WeChat's answer, then DellActivity for that kind.
        row.findViewById(R.id.to_dell).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginDialog);
        ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(true);
        d.findViewById(R.id.ll).performClick();
        SendAuth.Resp r = new SendAuth.Resp();
        r.code = "examples-user";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(r);
        // peek waits without consuming the intent; getNextStartedActivity then takes it for the
        // checks.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DellActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("老照片修复", ((HomeMenu) i.getSerializableExtra("homeMenu")).getMenuTv());

        // Back to the video tab: the same child shown again.
        root.findViewById(R.id.video_tab1).performClick();
        // Going back shows the very same video fragment again, and no third child is created.
        waitFor(() -> !video.isHidden() && photo.isHidden());
        assertEquals(2, kids().size());
    }

    @Test
    public void videoRowsBoundOutOfOrderStopEachOther() {
        HomeTabTest.rowsBoundOutOfOrderStopEachOther(a, new FragmentVideoPicAdapter(a, true), R.id.surfaceview);
    }

    @Test
    public void videoRowRecycledBeforeItsCoverKeepsTheNewItem() throws Exception {
        HomeTabTest.rowRecycledBeforeItsCoverPlaysOnlyTheNewVideo(a, new FragmentVideoPicAdapter(a, true), R.id.surfaceview);
    }
}
