/*
 * Builds the home tab. It shows a muted, looping intro video, a fixed four-item feature menu, an
 * entry button, a tutorial button, and a list of example videos loaded from the network. Menu and
 * entry taps open DellActivity with a HomeMenu; when no user is logged in, a LoginDialog callback
 * repeats that step only after a successful login. The tutorial also requires membership, and
 * non-members get toJudgeVip, which loads prices and offers VipActivity. onPause and
 * setUserVisibleHint pause the list's videos, and onResume restarts the intro video.
 */
package com.dalvidor.cn.ui.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ray.common.util.Constance;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.HomeMenu;
import com.dalvidor.cn.databinding.FragmentHomeBinding;
import com.dalvidor.cn.ui.VipActivity;
import com.dalvidor.cn.ui.adapter.HomeMenuAdapter;
import com.dalvidor.cn.ui.adapter.OrderVideoAdapter;
import com.dalvidor.cn.ui.dell.DellActivity;
import com.dalvidor.cn.ui.dell.DetailActivity;
import com.dalvidor.cn.utils.HfNestedRecyclerViewUtil;
import com.dalvidor.cn.utils.LoginManager;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoadingDialog;
import com.dalvidor.cn.view.LoginDialog;
import com.dalvidor.cn.view.OpenVIPDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.viewModel.OrderNetRepository;
import com.dalvidor.cn.viewModel.VideoNetRepository;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding homeBinding;

    private VideoNetRepository videoNetRepository;
    private LoginNetRepository loginNetRepository;
    private LoadingDialog loadingDialog;
    private OrderVideoAdapter orderVideoAdapter;

    private OrderNetRepository orderNetRepository;

    private OpenVIPDialog openVIPDialog;
    /**
     * Parsed copy of the index video examples; it stays null until the example request succeeds.
     */
    private List<JSONObject> homeVideo;
    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private VideoView videoView;
    /**
     * Filled only once the example list arrives, from the RecyclerView's own layout manager.
     */
    private LinearLayoutManager layoutManager = null;
    private int scrollPositon = 0;
    /**
     * Ties the example list's layout manager to the outer NestedScrollView; it is created only
     * after the list has data.
     */
    private HfNestedRecyclerViewUtil util;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        videoNetRepository = new VideoNetRepository();
        loadingDialog = new LoadingDialog(getContext());
        loginNetRepository = new LoginNetRepository();

        // Final so the click listeners can index it; the adapter reports positions in this same
        // order.
        final List<HomeMenu> homeMenus = new ArrayList<>();
        homeMenus.add(new HomeMenu(R.mipmap.ic_home_menu1, "老照片修复"));
        homeMenus.add(new HomeMenu(R.mipmap.ic_home_menu2, "画质修复"));
        homeMenus.add(new HomeMenu(R.mipmap.ic_home_menu3, "黑白照上色"));
        homeMenus.add(new HomeMenu(R.mipmap.ic_home_menu6, "年龄变化"));

        // play reads homeBinding and getActivity, so it must run after the binding is inflated;
        // onResume calls it again later.
        play();
        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(getContext());
        homeMenuAdapter.setListAll(homeMenus);
        homeBinding.homeMenu.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setOnItemClickListener(new HomeMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A logged-in user goes straight to DellActivity with the tapped item; otherwise
                // the LoginDialog callback opens it only when success is true.
                if (LoginManager.isLogin()) {
                    startActivity(new Intent(getActivity(), DellActivity.class).putExtra("homeMenu", homeMenus.get(position)));
                } else {
                    new LoginDialog(getContext(), new LoginNetRepository.LoginInterface() {
                        @Override
                        public void isLogin(boolean success) {
                            if (success) {
                                startActivity(new Intent(getActivity(), DellActivity.class).putExtra("homeMenu", homeMenus.get(position)));
                            }
                        }
                    });
                }
            }
        });
        videoNetRepository.exampleList(getContext(), new VideoNetRepository.LoginInterface() {
            @Override
            public void success(JSONObject jsonObject) {
                // The three example arrays are stored in static Constance fields, so they outlive
                // this fragment.
                JSONObject data = jsonObject.getJSONObject("data");
                Constance.imageExamples = data.getJSONArray("imageExamples");
                Constance.indexVideoExamples = data.getJSONArray("indexVideoExamples");
                Constance.tabVideoExamples = data.getJSONArray("tabVideoExamples");

                // Round-trips the array through a JSON string to get the List<JSONObject> that the
                // adapter takes.
                homeVideo = JSON.parseArray(Constance.indexVideoExamples.toJSONString(), JSONObject.class);

                // The adapter exists only after this success path, which is why onPause and
                // setUserVisibleHint check it for null.
                orderVideoAdapter = new OrderVideoAdapter(getContext(),false);
                orderVideoAdapter.setListAll(homeVideo);
                homeBinding.homeOrder.setAdapter(orderVideoAdapter);

                // The cast relies on the list's layout manager being a LinearLayoutManager.
                layoutManager = (LinearLayoutManager) homeBinding.homeOrder.getLayoutManager();
                util = new HfNestedRecyclerViewUtil(layoutManager,getContext());
                util.setNestedScrollView(homeBinding.scrollview);
                // Scrolls back to the top after the list has been filled.
                homeBinding.scrollview.smoothScrollTo(0, 0);
            }

            // On failure nothing is shown and the example list stays without an adapter.
            @Override
            public void fail(String result) {

            }
        });

        homeBinding.togo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {

                    // The entry button reuses the first menu icon with its own title, so
                    // DellActivity gets a HomeMenu that is not in the grid.
                    startActivity(new Intent(getActivity(), DellActivity.class).putExtra("homeMenu", new HomeMenu(R.mipmap.ic_home_menu1, "照片转视频")));
                } else {
                    new LoginDialog(getActivity(), new LoginNetRepository.LoginInterface() {
                        @Override
                        public void isLogin(boolean success) {
                            if (success) {
                                startActivity(new Intent(getActivity(), DellActivity.class).putExtra("homeMenu", new HomeMenu(R.mipmap.ic_home_menu1, "照片转视频")));
                            }
                        }
                    });
                }
            }
        });

        homeBinding.jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LoginManager.isLogin()){
                    //判断vip
                    if("已开通".equals(LoginManager.getUserInfo().getMemberStatusStr())){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        // The tutorial video URL is passed under the extra key "zb".
                        intent.putExtra("zb","https://media.example/oldPhoto/material/live_course.mp4");
                        getActivity().startActivity(intent);
                    }else{
                        toJudgeVip();
                    }
                }else {
                  new LoginDialog(getActivity(), new LoginNetRepository.LoginInterface() {
                      @Override
                      public void isLogin(boolean success) {
                          if(success){
                              if("已开通".equals(LoginManager.getUserInfo().getMemberStatusStr())){
                                  Intent intent=new Intent(getActivity(), DetailActivity.class);
                                  intent.putExtra("zb","https://media.example/oldPhoto/material/live_course.mp4");
                                  getActivity().startActivity(intent);
                              }else{
                                  toJudgeVip();
                              }
                          }
                      }
                  });
                }
            }
        });
        return homeBinding.getRoot();
    }

    /**
     * Loads the product list and takes the item whose vipCycle is 5; its payPrice is divided by
     * 100, so 2990 becomes 29.9. If several items match, the last one wins, and if none match the
     * dialog shows 0. Confirming dismisses the dialog and starts VipActivity with request code
     * 1200.
     */
    public void toJudgeVip(){
        orderNetRepository=new OrderNetRepository();
    orderNetRepository.getAppProductListV3(1, 3, new OrderNetRepository.NetCallbackInterface() {
        @Override
        public void onSuccess(JSONObject data) {
            double priceNew = 0;
            JSONArray dataArray = data.getJSONArray("data");
            List<JSONObject> payInfo = dataArray.toJavaList(JSONObject.class);
            for (JSONObject item : payInfo) {
                if (item.getInteger("vipCycle") == 5) {
                    double payPrice = item.getDouble("payPrice");
                    priceNew = payPrice / 100.0;
                }
            }
            openVIPDialog = new OpenVIPDialog(getContext(), priceNew);
            openVIPDialog.setOnClick(new OpenVIPDialog.onClick() {
                @Override
                public void onConfirm() {
                    openVIPDialog.dismiss();
                    startActivityForResult(new Intent(getActivity(), VipActivity.class), 1200);
                }
            });
        }

        @Override
        public void onFail(int errCode, String errMsg) {
            // The loading dialog is dismissed only if it exists; the server message is then
            // toasted.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.showToast(errMsg);
        }
    });
    }
    @Override
    public void onResume() {
        super.onResume();
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is skipped until the example list has loaded and created the adapter.
        if (orderVideoAdapter!=null){
            orderVideoAdapter.onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding pauses the list videos; becoming visible again does not resume them here.
        if (!isVisibleToUser){
            if (orderVideoAdapter!=null){
                orderVideoAdapter.onPause();
            }
        }
    }

    /**
     * Bound to the main looper, so the delayed hide of the cover image runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void play() {

        // The cover image stays over the video until 400 ms after the player is prepared.
        homeBinding.surfaceviewIv.setVisibility(View.VISIBLE);
        videoView = homeBinding.surfaceview;
        // Builds an android.resource URI from the package name and the raw resource id of the
        // bundled video.
        String uriPath = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.video_home;
        Uri uri = Uri.parse(uriPath);
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟需要执行的代码
                        homeBinding.surfaceviewIv.setVisibility(View.GONE);
                    }
                }, 400);
                // Both channels are set to 0, so the video plays silently.
                mp.setVolume(0, 0);//中间的数值范围是：0-1
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the intro video loop for as long as the view
                // exists.
                videoView.start();
            }
        });

    }

}
