/*
 * Robolectric tests of MessageAdapter and HomeOrderAdapter that create and bind holders by hand,
 * without a RecyclerView. For each MessageItem row they check which of the good, sender, receiver
 * and time views are visible and what text they show. They also rebind one holder to rows of other
 * kinds to show that no visibility or text from the previous item survives.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvidor.cn.adapter.HomeOrderAdapter;
import com.dalvidor.cn.adapter.MessageAdapter;
import com.dalvidor.cn.bean.MessageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MessageAdaptersTest {
    static final BackendServer SERVER = TestSupport.SERVER;

    /**
     * JUnit creates a new test instance per test, so each test gets its own activity, parent
     * layout and good.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);
    private final MessageItem.Good good = new MessageItem.Good(null, "相框", "9.9");

    /**
     * Raw types let one helper bind the holders of both adapters.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private View bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder h, int position) {
        adapter.bindViewHolder(h, position);
        return h.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks all four section views: exactly those passed in must be VISIBLE. For example,
     * assertShown(row, R.id.sender_ll) also requires good_ll, receive_ll and receiver_time to be
     * not VISIBLE.
     */
    private static void assertShown(View row, int... ids) {
        for (int id : new int[]{R.id.good_ll, R.id.sender_ll, R.id.receive_ll, R.id.receiver_time}) {
            boolean want = false;
            for (int s : ids) want |= s == id;
            assertEquals(want, row.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void messageAdapterShowsEachRowKind() {
        // Four rows: a good with both flags true, a sender message, a received message with a
        // time, and a received message with an empty time.
        List<MessageItem> items = Arrays.asList(
                new MessageItem(null, null, "09:00", true, true, good),
                new MessageItem("你好", null, "09:01", true, false, null),
                new MessageItem("在的", null, "09:02", false, false, null),
                new MessageItem("好的", null, "", false, false, null));
        MessageAdapter adapter = new MessageAdapter(items, activity);
        assertEquals(4, adapter.getItemCount());
        // View type 0 is passed for every row, because the row kind is chosen when the holder is
        // bound.
        View row = bind(adapter, adapter.createViewHolder(parent, 0), 0);
        assertShown(row, R.id.good_ll);
        assertEquals("相框", text(row, R.id.good_ll_name));
        assertEquals("9.9", text(row, R.id.good_ll_price));
        // This row, with both flags true, shows "已读"; the HomeOrderAdapter test below, with both
        // flags false, expects "未读".
        assertEquals("已读", text(row, R.id.good_ll_isread));
        row = bind(adapter, adapter.createViewHolder(parent, 0), 1);
        assertShown(row, R.id.sender_ll);
        assertEquals("你好", text(row, R.id.sender_message));
        row = bind(adapter, adapter.createViewHolder(parent, 0), 2);
        assertShown(row, R.id.receive_ll, R.id.receiver_time);
        assertEquals("在的", text(row, R.id.receive_message));
        assertEquals("09:02", text(row, R.id.receiver_time));
        row = bind(adapter, adapter.createViewHolder(parent, 0), 3);
        // An empty time string hides receiver_time, while "09:02" on the row above shows it.
        assertShown(row, R.id.receive_ll);
    }

    @Test
    public void recycledMessageRowKeepsNothingOfTheLastItem() {
        List<MessageItem> items = Arrays.asList(
                new MessageItem("在的", null, "09:02", false, false, null),
                new MessageItem(null, null, null, false, false, good),
                new MessageItem("你好", null, null, true, false, null));
        MessageAdapter adapter = new MessageAdapter(items, activity);
        // One holder is reused for every bind, so each bind must undo the visibility set by the
        // one before.
        RecyclerView.ViewHolder h = adapter.createViewHolder(parent, 0);
        assertShown(bind(adapter, h, 0), R.id.receive_ll, R.id.receiver_time);
        assertShown(bind(adapter, h, 1), R.id.good_ll);
        assertShown(bind(adapter, h, 2), R.id.sender_ll);
        // Binding the first item again after the others must restore the receiver layout with its
        // time.
        assertShown(bind(adapter, h, 0), R.id.receive_ll, R.id.receiver_time);
    }

    @Test
    public void homeOrderAdapterFillsTheGoodRow() {
        List<MessageItem> items = Arrays.asList(new MessageItem(null, null, null, false, false, good));
        HomeOrderAdapter adapter = new HomeOrderAdapter(items, activity);
        assertEquals(1, adapter.getItemCount());
        View row = bind(adapter, adapter.createViewHolder(parent, 0), 0);
        assertEquals("相框", text(row, R.id.good_ll_name));
        assertEquals("9.9", text(row, R.id.good_ll_price));
        assertEquals("未读", text(row, R.id.good_ll_isread));
    }

    @Test
    public void recycledHomeOrderRowWithoutGoodKeepsNoOldGood() {
        List<MessageItem> items = Arrays.asList(new MessageItem(null, null, null, true, true, good),
                new MessageItem("你好", null, null, true, false, null));
        HomeOrderAdapter adapter = new HomeOrderAdapter(items, activity);
        RecyclerView.ViewHolder h = adapter.createViewHolder(parent, 0);
        bind(adapter, h, 0);
        View row = bind(adapter, h, 1);
        // An item without a good must clear the name, price and read texts rather than keep "相框"
        // and "9.9" from the previous bind.
        for (int id : new int[]{R.id.good_ll_name, R.id.good_ll_price, R.id.good_ll_isread})
            assertEquals("", text(row, id));
    }
}
