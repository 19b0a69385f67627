/*
 * Robolectric tests of MainActivity. They cover the bottom navigation and ViewPager following each
 * other, the activation report the stub server receives at startup, and restoring a cached login.
 * They also check one child fragment per tab after recreation, EventBus unregistering on destroy,
 * and the MainEvent types that switch to the mine page. Each test resets app state first; start
 * keeps the built activity in main for the helpers.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dalvidor.cn.bean.MainEvent;
import com.dalvidor.cn.ui.home.MainActivity;
import com.dalvidor.cn.ui.home.MineFragment;
import com.dalvidor.cn.ui.home.VideoFragment;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    private MainActivity main;

    @Before
    public void reset() {
        TestSupport.resetAppState();
    }

    private MainActivity start() {
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads BackendServer's private "activations" list by reflection; every caller here reads it
     * inside a synchronized block on SERVER.
     */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> activations() throws Exception {
        Field f = BackendServer.class.getDeclaredField("activations");
        f.setAccessible(true);
        return (List<JSONObject>) f.get(SERVER);
    }

    @Test
    public void navigationAndPagesFollowEachOther() {
        start();
        ViewPager pager = main.findViewById(R.id.viewpager);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Three pages: navigation_home maps to index 0, navigation_near to 1 and navigation_2 to
        // 2, and the mapping must hold in both directions.
        assertEquals(3, pager.getAdapter().getCount());
        main.findViewById(R.id.navigation_2).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.navigation_near).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        pager.setCurrentItem(2);
        assertEquals(R.id.navigation_2, nav.getSelectedItemId());
    }

    @Test
    public void reportsActivationWithDeviceFields() throws Exception {
        // The count is taken before starting, so the wait below is satisfied only by a report from
        // this launch.
        int before;
        synchronized (SERVER) {
            before = activations().size();
        }
        start();
        TestSupport.waitFor(() -> {
            synchronized (SERVER) {
                try {
                    return activations().size() > before;
                } catch (Exception e) {
                    // The lambda cannot throw the checked reflection exception, so it is rethrown
                    // as an AssertionError to fail the test.
                    throw new AssertionError(e);
                }
            }
        });
        JSONObject a;
        synchronized (SERVER) {
            // The newest entry is the report from this launch.
            a = activations().get(activations().size() - 1);
        }
        // imei and androidId must match what DeviceID returns for this context; oaid only has to
        // be present as a key, whatever its value.
        assertEquals(DeviceID.getUniqueID(main), a.getString("imei"));
        assertEquals(DeviceID.getAndroidID(main), a.getString("androidId"));
        assertTrue(a.containsKey("oaid"));
        assertFalse(a.getString("ua").isEmpty());
    }

    @Test
    public void cachedLoginRestoresUser() {
        start();
        assertFalse(LoginManager.isLogin());
        // App state is reset between the two launches, so the second launch sees only the
        // LoginInfo JSON written next.
        TestSupport.resetAppState();
        SharedPreferencesUtils.setParam("LoginInfo", "{\"userId\":\"42\",\"nickname\":\"小明\",\"memberStatusStr\":\"未开通\"}");
        start();
        assertTrue(LoginManager.isLogin());
        assertEquals("42", LoginManager.getUserInfo().getUserId());
        assertEquals("小明", LoginManager.getUserInfo().getNickname());
    }

    /** The child fragments of the page of that class. */
    private List<Fragment> kids(Class<?> page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return f.getChildFragmentManager().getFragments();
        // Returns null when no fragment of that class is attached to the activity.
        return null;
    }

    @Test
    public void recreatedPagesKeepOneOfEachTabAndDestroyUnregisters() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        // Recreating only after the video page's child exists checks restoration of a fully built
        // page rather than a half-built one.
        TestSupport.waitFor(() -> kids(VideoFragment.class).size() == 1);
        c.recreate();
        main = c.get();
        // The video child's parent is the examples page; the test waits until its first tab has a
        // click listener again, which shows its views were wired after recreation.
        Fragment examples = kids(VideoFragment.class).get(0).getParentFragment();
        TestSupport.waitFor(() -> examples.getView().findViewById(R.id.video_tab1).hasOnClickListeners());
        // Recreation must not leave a restored child next to a newly added one on either page.
        assertEquals(1, kids(VideoFragment.class).size());
        List<Fragment> mine = kids(MineFragment.class);
        assertEquals(1, mine.size());
        assertEquals("制作视频", ((TextView) mine.get(0).getView().findViewById(R.id.to_dell)).getText().toString());

        Fragment minePage = mine.get(0).getParentFragment();
        // After destroy none of the activity, the mine page or its child may stay registered with
        // the default EventBus.
        c.pause().stop().destroy();
        for (Object o : new Object[]{main, minePage, mine.get(0)})
            assertFalse(EventBus.getDefault().isRegistered(o));
    }

    @Test
    public void mainEventsOneAndTwoOpenMinePage() {
        start();
        ViewPager pager = main.findViewById(R.id.viewpager);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Types 1 and 2 are each posted from page 0 and must both move the pager to page 2 and
        // select navigation_2.
        for (int type = 1; type <= 2; type++) {
            pager.setCurrentItem(0);
            EventBus.getDefault().post(new MainEvent(type));
            TestSupport.waitFor(() -> pager.getCurrentItem() == 2);
            assertEquals(R.id.navigation_2, nav.getSelectedItemId());
        }
        pager.setCurrentItem(0);
        EventBus.getDefault().post(new MainEvent(3));
        // The condition is already true, so this wait returns at once; type 3 must leave the pager
        // on page 0.
        TestSupport.waitFor(() -> true);
        assertEquals(0, pager.getCurrentItem());
    }
}
