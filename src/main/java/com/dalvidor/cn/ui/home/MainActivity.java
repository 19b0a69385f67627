/*
 * Hosts three tabs (home, video, mine) in a ViewPager that is kept in step with a
 * BottomNavigationView in both directions. On creation it reports activation through
 * PublicApiViewModel and restores a saved login from SharedPreferences into LoginManager. It
 * listens on EventBus for MainEvent to jump to the third page. Registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.dalvidor.cn.ui.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.MainEvent;
import com.dalvidor.cn.bean.UserInfo;
import com.dalvidor.cn.databinding.ActivityMainBinding;
import com.dalvidor.cn.ui.VipActivity;
import com.dalvidor.cn.ui.adapter.HomeAdapter;
import com.dalvidor.cn.ui.common.PublicApiViewModel;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding mainBinding;
    private PublicApiViewModel publicApiViewModel;

    /**
     * List order is the page order and must match the order of the bottom menu items, since both
     * sync paths use the same index.
     */
    private List<Fragment> fragments = new ArrayList();
    private HomeFragment homeFragment;
    private VideoFragment videoFragment;
    private MineFragment mineFragment;
    private FragmentTransaction fragmentTransaction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        publicApiViewModel = new ViewModelProvider(this).get(PublicApiViewModel.class);
        publicApiViewModel.reportActivate(this);

        homeFragment = HomeFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        videoFragment = VideoFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(videoFragment);
        fragments.add(mineFragment);
        try {
            // The default is an empty string, for which Gson returns null, so a first launch
            // leaves LoginManager untouched. Malformed JSON throws into the empty catch with the
            // same result.
            String loginInfo = SharedPreferencesUtils.getParam("LoginInfo", "").toString();
            Gson gson = new Gson();

            // 将JSON转换为对象
            UserInfo user = gson.fromJson(loginInfo, UserInfo.class);

            if (user != null) {
                LoginManager.setUserInfo(user);
            }
        } catch (Exception e) {
        }

        HomeAdapter homeAdapter = new HomeAdapter(getSupportFragmentManager(),fragments);
        mainBinding.viewpager.setAdapter(homeAdapter);
        // With three pages and a limit of 2, every page keeps both others alive, so no fragment is
        // destroyed when switching tabs.
        mainBinding.viewpager.setOffscreenPageLimit(2);

        // A null tint list lets the menu icons keep their own colors.
        mainBinding.navView.setItemIconTintList(null);
        mainBinding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each menu id maps to a fixed page index; an unknown id returns false, so that
                // item is not shown as selected.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        mainBinding.viewpager.setCurrentItem(0);
                        return true;
                    case R.id.navigation_near:
                        mainBinding.viewpager.setCurrentItem(1);
                        return true;
                    case R.id.navigation_2:
                        mainBinding.viewpager.setCurrentItem(2);
                        return true;
                }
                return false;
            }
        });
        mainBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping checks the menu item with the same index as the page, which keeps the
                // bar in step with the pager.
                mainBinding.navView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent mainEvent) {
        // Event types 1 and 2 both switch to page 2; other types are ignored.
        switch (mainEvent.getType()) {
            case 1:
                mainBinding.viewpager.setCurrentItem(2);
                break;
            case 2:
                mainBinding.viewpager.setCurrentItem(2);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // For a logged-in user without the permanent VIP flag, the static needShowVipDialog flag
        // on VipActivity is cleared if it was set.
        if (LoginManager.isLogin() && !LoginManager.getUserInfo().isIsForeverVip()) {
            if (VipActivity.needShowVipDialog) {
                VipActivity.needShowVipDialog = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the registration in onCreate, so a destroyed activity no longer
        // receives MainEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }




}
