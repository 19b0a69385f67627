/*
 * Builds the signed-in user's profile page. It has a header with name, ID, avatar and membership
 * state, links to settings and the VIP screen, and two tabs that swap child list fragments inside
 * R.id.framelayout. Three sources refresh the header, and each ends in initData or showLoggedOut:
 * onResume, the LoginViewModel user-info LiveData, and UserInfo events posted on the EventBus.
 * MainEvent types 1 and 2 switch tabs from elsewhere. setTab, initData and showLoggedOut all write
 * to the binding, so they depend on being called after onCreateView has set it.
 */
package com.dalvidor.cn.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ray.common.util.DateUtils;
import com.ray.common.util.DensityUtil;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.MainEvent;
import com.dalvidor.cn.bean.UserInfo;
import com.dalvidor.cn.databinding.FragmentMineBinding;
import com.dalvidor.cn.ui.VipActivity;
import com.dalvidor.cn.ui.setting.SettingActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.StringUtil;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.viewModel.LoginViewModel;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends Fragment{
    /**
     * Set in onCreateView and read by every method that changes the header or the tab views.
     */
    private FragmentMineBinding mineBinding;
    /**
     * Scoped to this fragment through ViewModelProvider(this); its user-info LiveData drives one
     * of the header refresh paths.
     */
    private LoginViewModel loginViewModel;
    /**
     * Public no-argument constructor, which the fragment framework needs to re-create this
     * fragment from saved state.
     */
    public MineFragment() {
    }

    /**
     * The Bundle stays empty, so this fragment carries no arguments.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the same view model serves every view
        // the fragment inflates.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);

        // The isRegistered guard stops a second onCreateView, after onDestroyView, from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mineBinding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        // The avatar and the to-login prompt open the login dialog only when logged out; once
        // logged in, taps on them do nothing.
        mineBinding.mineHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.isLogin()) {
                    new LoginDialog(getActivity());
                }
            }
        });
        mineBinding.mineHeaderTologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.isLogin()) {
                    new LoginDialog(getActivity());
                }
            }
        });
        // VIP needs a session: logged-in users go straight to VipActivity, and everyone else gets
        // the login dialog.
        mineBinding.vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    Intent intent = new Intent(getActivity(), VipActivity.class);
                    startActivity(intent);
                } else {
                    new LoginDialog(getActivity());
                }
            }
        });

        // The tabs live in the child fragment manager, so they are restored together with this
        // fragment; setTab(true) then makes the video list the default each time the view is
        // created.
        fragmentManager = getChildFragmentManager();
        setTab(true);
        mineBinding.videoTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(true);
            }
        });
        mineBinding.videoTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(false);
            }
        });

        // The posted JSONObject is not read; the header is rebuilt from
        // LoginManager.getUserInfo(), which must be non-null here because initData dereferences
        // it.
        loginViewModel.getUserInfo().observe(getViewLifecycleOwner(), new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject data) {
                initData(LoginManager.getUserInfo());
            }
        });

        return mineBinding.getRoot();
    }

    /**
     * Tab fragments created lazily by setTab; the tags "video" and "img" let setTab find them
     * again after re-creation.
     */
    private MineTypeFragment videoTypeFragment;
    private MineTypeFragment imgTypeFragment;
    /**
     * Reassigned on each setTab call and committed before the method returns, so no transaction is
     * reused.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    /**
     * Shows one tab and hides the other in one transaction, creating the requested fragment on
     * first use. Example: the first setTab(true) adds and shows the video fragment. A later
     * setTab(false) adds the image fragment and hides the video one. After that, both fragments
     * only change visibility, so each keeps its loaded list.
     */
    public void setTab(boolean isVideo) {
        // A re-created fragment finds the tabs its child manager restored, by tag.
        if (videoTypeFragment == null) {
            videoTypeFragment = (MineTypeFragment) fragmentManager.findFragmentByTag("video");
        }
        if (imgTypeFragment == null) {
            imgTypeFragment = (MineTypeFragment) fragmentManager.findFragmentByTag("img");
        }
        if (isVideo) {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (videoTypeFragment == null) {
                videoTypeFragment = MineTypeFragment.newInstance(true);
                fragmentTransaction.add(R.id.framelayout, videoTypeFragment, "video");
            }
            if (imgTypeFragment != null) {
                fragmentTransaction.hide(imgTypeFragment);
            }
            fragmentTransaction.show(videoTypeFragment);
            // commitAllowingStateLoss lets the switch go through, instead of throwing, when an
            // event arrives after state is saved; such a change may not survive re-creation.
            fragmentTransaction.commitAllowingStateLoss();

            // Selected tab: underline shown, bold text, and a text size from the 7-dp pixel value.
            // The other tab gets the 5-dp value and normal weight. The else branch mirrors this.
            mineBinding.videoTab1Line.setVisibility(View.VISIBLE);
            mineBinding.videoTab1Tv.setSelected(true);
            mineBinding.videoTab1Tv.setTextSize(DensityUtil.dip2px(getActivity(), 7));
            mineBinding.videoTab1Tv.setTypeface(Typeface.DEFAULT_BOLD);
            mineBinding.videoTab2Line.setVisibility(View.GONE);
            mineBinding.videoTab2Tv.setSelected(false);
            mineBinding.videoTab2Tv.setTextSize(DensityUtil.dip2px(getActivity(), 5));
            mineBinding.videoTab2Tv.setTypeface(Typeface.DEFAULT);
        } else {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (imgTypeFragment == null) {
                imgTypeFragment = MineTypeFragment.newInstance(false);
                fragmentTransaction.add(R.id.framelayout, imgTypeFragment, "img");
            }
            if (videoTypeFragment != null) {
                fragmentTransaction.hide(videoTypeFragment);
            }
            fragmentTransaction.show(imgTypeFragment);
            fragmentTransaction.commitAllowingStateLoss();

            mineBinding.videoTab2Line.setVisibility(View.VISIBLE);
            mineBinding.videoTab2Tv.setSelected(true);
            mineBinding.videoTab2Tv.setTextSize(DensityUtil.dip2px(getActivity(), 7));
            mineBinding.videoTab2Tv.setTypeface(Typeface.DEFAULT_BOLD);
            mineBinding.videoTab1Line.setVisibility(View.GONE);
            mineBinding.videoTab1Tv.setSelected(false);
            mineBinding.videoTab1Tv.setTextSize(DensityUtil.dip2px(getActivity(), 5));
            mineBinding.videoTab1Tv.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        // A null user or an empty user id counts as logged out.
        if (userInfo == null || StringUtil.isEmpty(userInfo.getUserId())) {
            showLoggedOut();
        } else {
            initData(userInfo);
        }
    }

    /**
     * Type 1 selects the video tab and type 2 the image tab. Other types leave the tab alone, such
     * as type 3, which MineTypeFragment handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent mainEvent) {
        if (mainEvent.getType() == 1) {
            setTab(true);
        }
        if (mainEvent.getType() == 2) {
            setTab(false);
        }
    }

    /**
     * Each resume starts a fresh user request and fills the header from the cached user at once,
     * so the cached values show until the LiveData observer redraws.
     */
    @Override
    public void onResume() {
        super.onResume();
        //去请求个人信息
        if (LoginManager.isLogin()) {
            loginViewModel.requestUserInfo();
            initData(LoginManager.getUserInfo());
        } else {
            showLoggedOut();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering along with the view keeps bus events from reaching a binding whose views
        // are gone; onCreateView registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The logged-out header, shared by onEvent(UserInfo) and onResume. It also undoes what a
     * status branch of initData changed, leaving the title views as the layout first shows them.
     */
    private void showLoggedOut() {
        mineBinding.copy.setVisibility(View.GONE);
        mineBinding.mineVipTimeLl.setVisibility(View.GONE);
        mineBinding.mineUsername.setText("");
        mineBinding.mineUserid.setText("");
        mineBinding.mineVipStr.setText("去登录");
        mineBinding.mineVipStr.setVisibility(View.VISIBLE);
        mineBinding.minVipTitle.setText("开通会员");
        mineBinding.minVipTitle.setVisibility(View.VISIBLE);
        mineBinding.minVipTitle1.setVisibility(View.GONE);
        mineBinding.mineHeader.setImageResource(R.mipmap.ic_mine_header);
        mineBinding.mineHeaderTologin.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the header for a logged-in user; userInfo and its member status string must be
     * non-null, since both are dereferenced. The first lines reset every view that a later branch
     * may hide. Without them, a second call with a different status, such as a forever VIP
     * followed by an expired one, would leave views hidden.
     */
    public void initData(UserInfo userInfo) {
        mineBinding.mineHeaderTologin.setVisibility(View.GONE);
        mineBinding.mineUsername.setText(userInfo.getNickname());
        mineBinding.mineUserid.setText("ID:" + userInfo.getUserId());
        mineBinding.mineVipStr.setVisibility(View.VISIBLE);
        mineBinding.minVipTitle1.setVisibility(View.GONE);
        mineBinding.minVipTitle.setVisibility(View.VISIBLE);
        mineBinding.mineVipTime.setVisibility(View.VISIBLE);
        mineBinding.copy.setVisibility(View.VISIBLE);
        // The listener is replaced on each call, so the copied ID is the one from the latest
        // userInfo.
        mineBinding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("label", userInfo.getUserId());
                //添加ClipData对象到剪切板中
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showToast("已复制到粘贴板");
            }
        });
        // Loads the avatar with 40-pixel rounded corners and shows the default header image until
        // the load finishes. DiskCacheStrategy.ALL keeps both the source and the transformed image
        // on disk.
        Glide.with(getActivity())
                .load(userInfo.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                .placeholder(R.mipmap.ic_mine_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mineBinding.mineHeader);
        // The not-yet-opened status swaps the title for minVipTitle1 and labels today's date as
        // the expiry. Expired and any other status show getMemberExpireTime formatted by
        // DateUtils.stampToDateYMD with the " 到期" suffix.
        if (userInfo.getMemberStatusStr().equals("未开通")) {
            mineBinding.mineVipStr.setText("立即开通");
            mineBinding.mineVipTime.setText(DateUtils.stampToDateYMD(new Date().getTime()) + " 到期");
            mineBinding.minVipTitle.setText("会员时间");
            mineBinding.minVipTitle1.setVisibility(View.VISIBLE);
            mineBinding.minVipTitle.setVisibility(View.GONE);
            mineBinding.mineVipTimeLl.setVisibility(View.VISIBLE);
        } else if (userInfo.getMemberStatusStr().equals("已过期")) {
            mineBinding.minVipTitle.setText("会员时间");
            mineBinding.mineVipStr.setText("马上续费");
            mineBinding.mineVipTime.setText(DateUtils.stampToDateYMD(userInfo.getMemberExpireTime()) + " 到期");
            mineBinding.mineVipTimeLl.setVisibility(View.VISIBLE);
        } else {
            mineBinding.mineVipTime.setText(DateUtils.stampToDateYMD(userInfo.getMemberExpireTime()) + " 到期");
            mineBinding.mineVipTimeLl.setVisibility(View.VISIBLE);
            mineBinding.mineVipStr.setText("马上续费");
            mineBinding.minVipTitle.setText("会员时间");
        }
        // Checked after the status branches, so a forever VIP overrides what they set: the action
        // text and date are hidden and the title announces permanent membership.
        if (userInfo.isIsForeverVip()) {
            mineBinding.mineVipStr.setVisibility(View.GONE);
            mineBinding.minVipTitle.setText("您是永久会员");
            mineBinding.mineVipTime.setVisibility(View.GONE);
            mineBinding.mineVipTimeLl.setVisibility(View.VISIBLE);
        }

    }

}
