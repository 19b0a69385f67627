/*
 * Shows one list of the user's made items, videos or images, in a two-column staggered grid, or an
 * empty state when there is nothing to show. isVideo fixes which list an instance shows and is
 * read from the arguments in onCreateView. initData resets the views to the empty state, then
 * requests the list; it runs on view creation and on each UserInfo event. toUpdateData requests
 * the same list without that reset; it runs on resume, on MainEvent type 3, and when
 * MineFragment's tab switch unhides this fragment. Both paths feed one shared adapter.
 */
package com.dalvidor.cn.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.bean.MainEvent;
import com.dalvidor.cn.bean.UserInfo;
import com.dalvidor.cn.databinding.FragmentHomeOrderBinding;
import com.dalvidor.cn.ui.adapter.MineOrderAdapter;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.viewModel.VideoNetRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineTypeFragment extends Fragment{
    private FragmentHomeOrderBinding orderBinding;
    private VideoNetRepository videoNetRepository;
    /**
     * Created on the first non-empty response and reused after that; each later response replaces
     * its list.
     */
    private MineOrderAdapter adapter;
    /**
     * false by default; set by the constructor and then overwritten from the arguments in
     * onCreateView.
     */
    private boolean isVideo = false;

    /**
     * No-argument constructor for framework re-creation; isVideo then comes only from the restored
     * arguments.
     */
    public MineTypeFragment() {
    }

    public MineTypeFragment(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public static MineTypeFragment newInstance(boolean isVideo) {
        MineTypeFragment fragment = new MineTypeFragment(isVideo);
        Bundle args = new Bundle();
        // Kept in the arguments, so a fragment the system re-creates knows its list again.
        args.putBoolean("isVideo", isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments win over the field, which serves only as the default when the key is
        // missing.
        if (getArguments() != null) {
            isVideo = getArguments().getBoolean("isVideo", isVideo);
        }
        // Guarded so a re-created view does not register this subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        videoNetRepository = new VideoNetRepository();
        orderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_order, container, false);
        // Two vertical columns whose items may have different heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        orderBinding.rv.setLayoutManager(staggeredGridLayoutManager);
        // initData runs here, and onResume then calls toUpdateData, so the first display sends two
        // list requests; the response handled last decides what is shown.
        initData();
        // Only the video list wires the make-video button. When logged out it goes through the
        // login dialog first and opens DellActivity only if that login succeeds; otherwise it
        // opens DellActivity directly with the photo-to-video HomeMenu.
        if (isVideo) {
            orderBinding.toDell.setText("制作视频");
            orderBinding.toDell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginManager.isLogin()) {
                        startActivity(new Intent(getActivity(), DellActivity.class)
                                .putExtra("homeMenu", new HomeMenu(R.mipmap.ic_home_menu1, "照片转视频")));
                    } else {
                        //登录弹窗
                        new LoginDialog(getActivity(), new LoginNetRepository.LoginInterface() {
                            @Override
                            public void isLogin(boolean login) {
                                if (login) {
                                    startActivity(new Intent(getActivity(), DellActivity.class)
                                            .putExtra("homeMenu", new HomeMenu(R.mipmap.ic_home_menu1, "照片转视频")));
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Runs after initData, so for the image list it overrides the VISIBLE set by
            // initData's logged-out branch.
            orderBinding.toDell.setVisibility(View.GONE);
        }


        return orderBinding.getRoot();
    }

    /**
     * Any user change, login or logout, rebuilds the list from the empty state through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        toUpdateData();
    }

    /**
     * Type 3 reloads the list without initData's reset; MineFragment's tab types 1 and 2 are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent mainEvent) {
        if (mainEvent.getType() == 3) {
            toUpdateData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called when MineFragment's setTab shows or hides this fragment; becoming visible reloads the
     * list so the tab just shown is current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            toUpdateData();
        }
    }

    /**
     * Logged out: no request, only the empty state with the button visible. Logged in: the empty
     * state shows while waiting, then the response's "data" array picks grid or empty state.
     * Example: three items show the grid with three cells and hide the button; an empty array
     * keeps the empty state, with the button only on the video list.
     */
    public void initData() {
        if (!LoginManager.isLogin()) {
            orderBinding.rv.setVisibility(View.GONE);
            orderBinding.nodata.setVisibility(View.VISIBLE);
            orderBinding.toDell.setVisibility(View.VISIBLE);
            return;
        }
        if (isVideo) {
            orderBinding.rv.setVisibility(View.GONE);
            orderBinding.nodata.setVisibility(View.VISIBLE);
            orderBinding.toDell.setVisibility(View.GONE);
            videoNetRepository.transferToVideoList(getContext(), new VideoNetRepository.LoginInterface() {
                @Override
                public void success(JSONObject jsonObject) {
                    // The response must carry a "data" array; its elements become JSONObjects
                    // handed to the adapter.
                    List<JSONObject> list = jsonObject.getJSONArray("data").toJavaList(JSONObject.class);
                    if (list.size() > 0) {
                        orderBinding.rv.setVisibility(View.VISIBLE);
                        orderBinding.nodata.setVisibility(View.GONE);
                        orderBinding.toDell.setVisibility(View.GONE);
                        // The adapter is attached to the grid only when first created; later
                        // responses swap its list and redraw.
                        if (adapter == null) {
                            adapter = new MineOrderAdapter(getContext(), true);
                            adapter.setListAll(list);
                            orderBinding.rv.setAdapter(adapter);
                        } else {
                            adapter.setListAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        orderBinding.rv.setVisibility(View.GONE);
                        orderBinding.nodata.setVisibility(View.VISIBLE);
                        orderBinding.toDell.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void fail(String message) {

                }
            });
        } else {
            orderBinding.rv.setVisibility(View.GONE);
            orderBinding.nodata.setVisibility(View.VISIBLE);
            orderBinding.toDell.setVisibility(View.GONE);
            videoNetRepository.transferToImageList(getContext(), new VideoNetRepository.LoginInterface() {
                @Override
                public void success(JSONObject jsonObject) {
                    List<JSONObject> list = jsonObject.getJSONArray("data").toJavaList(JSONObject.class);
                    if (list.size() > 0) {
                        orderBinding.rv.setVisibility(View.VISIBLE);
                        orderBinding.nodata.setVisibility(View.GONE);
                        orderBinding.toDell.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new MineOrderAdapter(getContext(), false);
                            adapter.setListAll(list);
                            orderBinding.rv.setAdapter(adapter);
                        } else {
                            adapter.setListAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        orderBinding.rv.setVisibility(View.GONE);
                        orderBinding.nodata.setVisibility(View.VISIBLE);
                        orderBinding.toDell.setVisibility(View.GONE);
                    }
                }

                @Override
                public void fail(String message) {

                }
            });
        }

    }

    /**
     * Same request and result handling as initData, without the early reset or a logged-out
     * branch. When logged out it returns at once and leaves the views as they are until initData
     * runs.
     */
    public void toUpdateData() {
        if (!LoginManager.isLogin()) {
            return;
        }
        if (isVideo) {
            videoNetRepository.transferToVideoList(getContext(), new VideoNetRepository.LoginInterface() {
                @Override
                public void success(JSONObject jsonObject) {
                    List<JSONObject> list = jsonObject.getJSONArray("data").toJavaList(JSONObject.class);
                    if (list.size() > 0) {
                        orderBinding.rv.setVisibility(View.VISIBLE);
                        orderBinding.nodata.setVisibility(View.GONE);
                        orderBinding.toDell.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new MineOrderAdapter(getContext(), true);
                            adapter.setListAll(list);
                            orderBinding.rv.setAdapter(adapter);
                        } else {
                            adapter.setListAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        orderBinding.rv.setVisibility(View.GONE);
                        orderBinding.nodata.setVisibility(View.VISIBLE);
                        orderBinding.toDell.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void fail(String message) {

                }
            });
        } else {
            videoNetRepository.transferToImageList(getContext(), new VideoNetRepository.LoginInterface() {
                @Override
                public void success(JSONObject jsonObject) {
                    List<JSONObject> list = jsonObject.getJSONArray("data").toJavaList(JSONObject.class);
                    if (list.size() > 0) {
                        orderBinding.rv.setVisibility(View.VISIBLE);
                        orderBinding.nodata.setVisibility(View.GONE);
                        orderBinding.toDell.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new MineOrderAdapter(getContext(), false);
                            adapter.setListAll(list);
                            orderBinding.rv.setAdapter(adapter);
                        } else {
                            adapter.setListAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        orderBinding.rv.setVisibility(View.GONE);
                        orderBinding.nodata.setVisibility(View.VISIBLE);
                        orderBinding.toDell.setVisibility(View.GONE);
                    }
                }

                @Override
                public void fail(String message) {

                }
            });
        }

    }
}
