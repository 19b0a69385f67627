/*
 * Shows a two-tab screen of example content, one tab for videos and one for photos, with each
 * tab's list in its own child VideoTypeFragment. When the view is created it requests the example
 * lists through VideoNetRepository. On success it stores the three returned JSON arrays in static
 * Constance fields, which VideoTypeFragment later reads, then selects the video tab and attaches
 * the tab click listeners. setTab creates each child only once, adds it under a tag and switches
 * between the two with hide and show, so neither child is destroyed when the other is shown.
 */
package com.dalvidor.cn.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.util.Constance;
import com.ray.common.util.DensityUtil;
import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.FragmentVideoBinding;
import com.dalvidor.cn.viewModel.VideoNetRepository;

public class   VideoFragment extends Fragment {

    private FragmentVideoBinding videoBinding;
    private FragmentManager fragmentManager;
    /**
     * Reassigned on every setTab call, because a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Both tabs use the same class: the "video" child is built with true and the "pic" child with
     * false, and those tags are how setTab finds them again.
     */
    private VideoTypeFragment videoTypeFragment, picTypeFragment;
    private VideoNetRepository videoNetRepository;

    public static VideoFragment newInstance() {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        videoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        // The child manager scopes the tab fragments to this fragment, and they are placed into
        // R.id.framelayout inside this fragment's layout.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        videoNetRepository = new VideoNetRepository();
        // Until success arrives, neither tab button has a listener and no child fragment is added.
        videoNetRepository.exampleList(getContext(), new VideoNetRepository.LoginInterface() {
            @Override
            public void success(JSONObject jsonObject) {
                // Storing all three arrays here lets VideoTypeFragment build its list without a
                // second request, since it fetches only when tabVideoExamples is still null.
                JSONObject data = jsonObject.getJSONObject("data");
                Constance.imageExamples = data.getJSONArray("imageExamples");
                Constance.indexVideoExamples = data.getJSONArray("indexVideoExamples");
                Constance.tabVideoExamples = data.getJSONArray("tabVideoExamples");
                // The video tab is the one selected first.
                setTab(true);
                videoBinding.videoTab1.setOnClickListener((v) -> {
                    setTab(true);
                });
                videoBinding.videoTab2.setOnClickListener((v) -> {
                    setTab(false);
                });
            }

            @Override
            public void fail(String msg) {

            }
        });


        return videoBinding.getRoot();
    }


    public void setTab(boolean isVideo) {
        // A re-created fragment finds the tabs its child manager restored, by tag.
        if (videoTypeFragment == null) {
            videoTypeFragment = (VideoTypeFragment) fragmentManager.findFragmentByTag("video");
        }
        if (picTypeFragment == null) {
            picTypeFragment = (VideoTypeFragment) fragmentManager.findFragmentByTag("pic");
        }
        if (isVideo) {
            videoBinding.title.setText("视频案例");
            fragmentTransaction = fragmentManager.beginTransaction();
            // A child is created and added only the first time its tab is chosen; later calls just
            // hide and show, so the adapter and its list are kept.
            if (videoTypeFragment == null) {
                videoTypeFragment = VideoTypeFragment.newInstance(true);
                fragmentTransaction.add(R.id.framelayout, videoTypeFragment, "video");
            }
            // On the first call the photo child does not exist yet, so there is nothing to hide.
            if (null != picTypeFragment)
                fragmentTransaction.hide(picTypeFragment);
            fragmentTransaction.show(videoTypeFragment);
            // This allows the commit after the state has been saved, for example when the network
            // callback lands late, instead of throwing; such a change can be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
            videoBinding.videoTab1Line.setVisibility(View.VISIBLE);
            videoBinding.videoTab1Tv.setSelected(true);
            // The selected label is sized with dip2px(7) and bold, while the other is sized with
            // dip2px(5) and normal, so the active tab stands out.
            videoBinding.videoTab1Tv.setTextSize(DensityUtil.dip2px(getActivity(), 7));
            videoBinding.videoTab1Tv.setTypeface(Typeface.DEFAULT_BOLD);
            videoBinding.videoTab2Line.setVisibility(View.GONE);
            videoBinding.videoTab2Tv.setSelected(false);
            videoBinding.videoTab2Tv.setTextSize(DensityUtil.dip2px(getActivity(), 5));
            videoBinding.videoTab2Tv.setTypeface(Typeface.DEFAULT);
        } else {
            // This mirrors the video branch with the roles of the two tabs swapped.
            videoBinding.title.setText("照片案例");
            fragmentTransaction = fragmentManager.beginTransaction();
            if (picTypeFragment == null) {
                picTypeFragment = VideoTypeFragment.newInstance(false);
                fragmentTransaction.add(R.id.framelayout, picTypeFragment, "pic");
            }
            if (null != videoTypeFragment)
                fragmentTransaction.hide(videoTypeFragment);
            fragmentTransaction.show(picTypeFragment);
            fragmentTransaction.commitAllowingStateLoss();
            videoBinding.videoTab2Line.setVisibility(View.VISIBLE);
            videoBinding.videoTab2Tv.setSelected(true);
            videoBinding.videoTab2Tv.setTextSize(DensityUtil.dip2px(getActivity(), 7));
            videoBinding.videoTab2Tv.setTypeface(Typeface.DEFAULT_BOLD);
            videoBinding.videoTab1Line.setVisibility(View.GONE);
            videoBinding.videoTab1Tv.setSelected(false);
            videoBinding.videoTab1Tv.setTextSize(DensityUtil.dip2px(getActivity(), 5));
            videoBinding.videoTab1Tv.setTypeface(Typeface.DEFAULT);
        }
    }
}
