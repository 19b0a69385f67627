/*
 * Tests custom views and a RecyclerView helper on a plain activity built for each test. Two
 * helpers do the shared work. layout forces a view to an exact size at the origin. draw runs a
 * view's draw against a Canvas that logs drawColor and clipPath, so tests can assert what a view
 * filled or clipped. The adapter test creates and binds a row by hand, with no RecyclerView. The
 * nested scroll test lays out a real view tree and idles the main looper, so row positions are
 * settled before HfNestedRecyclerViewUtil is asked about them.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.databinding.OrderItemPicBindingImpl;
import com.dalvidor.cn.ui.adapter.OrderPicAdapter;
import com.dalvidor.cn.utils.HfNestedRecyclerViewUtil;
import com.dalvidor.cn.view.MySurfaceView;
import com.dalvidor.cn.view.RadiusImageView;
import com.ray.common.uiltAdapter.CommentViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    static final BackendServer SERVER = TestSupport.SERVER;

    /**
     * JUnit makes a new instance per test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View v, int w, int h) {
        // EXACTLY specs fix the size whatever the view asks for, and layout at 0,0 makes getWidth
        // and getHeight match it.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /** Draws the view on a canvas that records drawColor and clipPath calls. */
    private static List<String> draw(View v) {
        List<String> calls = new ArrayList<>();
        // Other calls still reach the base Canvas unlogged, so an empty list means no clip and no
        // fill.
        v.draw(new Canvas() {
            @Override
            public void drawColor(int color) {
                // toHexString shows the colour as unsigned ARGB, so opaque white reads ffffffff.
                calls.add("color " + Integer.toHexString(color));
            }

            @Override
            public boolean clipPath(Path path) {
                calls.add("clip");
                return true;
            }
        });
        return calls;
    }

    @Test
    public void orderPicAdapterBindsItsRows() {
        OrderPicAdapter adapter = new OrderPicAdapter(activity, true);
        adapter.setListAll(Arrays.asList(new HomeMenu(R.mipmap.ic_home_menu1, "a"), new HomeMenu(R.mipmap.ic_home_menu1, "b")));
        assertEquals(2, adapter.getItemCount());
        // A bare FrameLayout serves as parent, with view type 0.
        CommentViewHolder h = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(h, 1);
        assertTrue(h.getBinding() instanceof OrderItemPicBindingImpl);
        assertNotNull(h.itemView.findViewById(R.id.menu_icon));
        // Binding row 1 leaves the selected position at 0.
        assertEquals(0, adapter.getSelectPosition());
    }

    @Test
    public void mySurfaceViewPaintsWhite() {
        MySurfaceView v = new MySurfaceView(activity);
        layout(v, 20, 20);
        List<String> calls = draw(v);
        // Only the last fill is checked, so earlier fills are allowed.
        assertEquals("color ffffffff", calls.get(calls.size() - 1));
    }

    @Test
    public void radiusImageViewClipsUnlessRadiusFillsASide() {
        RadiusImageView v = new RadiusImageView(activity);
        v.setImageDrawable(new ColorDrawable(Color.RED));
        layout(v, 100, 100);
        // With the default radius, the 100 by 100 view is clipped once per draw.
        assertEquals(Arrays.asList("clip"), draw(v));
        v.setRadiusSize(99);
        assertEquals(Arrays.asList("clip"), draw(v));
        v.setRadiusSize(100);
        // A radius of 100, the full side, draws with no clip; 99 still clips.
        assertEquals(Arrays.asList(), draw(v));
    }

    @Test
    public void nestedRecyclerUtilTellsVisibleRows() {
        RecyclerView rv = new RecyclerView(activity);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        rv.setLayoutManager(lm);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                View row = new View(activity);
                // Fixed 300-high rows put each row's top at a multiple of 300.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.addView(rv);
        FrameLayout root = new FrameLayout(activity);
        // The scroll view gets a 200 by 600 window inside the root.
        root.addView(scroll, new FrameLayout.LayoutParams(200, 600));
        activity.setContentView(root);
        // Idling runs the layout pass, so findViewByPosition returns laid-out rows.
        shadowOf(Looper.getMainLooper()).idle();
        HfNestedRecyclerViewUtil util = new HfNestedRecyclerViewUtil(lm, activity);
        // Rows are 300 high and the window 600: rows 0 and 1 show, row 2 shows once the offset is 300.
        View first = lm.findViewByPosition(0), third = lm.findViewByPosition(2);
        // Before a scroll view is set, the helper reports the row as not visible.
        assertFalse(util.isChildVisible(first));
        util.setNestedScrollView(scroll);
        assertTrue(util.isChildVisible(first));
        assertFalse(util.isChildVisible(third));
        assertTrue(util.isChildVisible(third, 300));
        // The window starts 300 down the screen and is scrolled by 300: row 0 has gone above it.
        ((FrameLayout.LayoutParams) scroll.getLayoutParams()).topMargin = 300;
        // Requesting layout and idling apply the new margin before the scroll.
        scroll.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 300);
        assertFalse(util.isChildVisible(first, 300));
        assertTrue(util.isChildVisible(lm.findViewByPosition(1), 300));
    }
}
