/*
 * Shows one list of examples, either the tab videos or the images depending on isVideo, in a
 * RecyclerView through FragmentVideoPicAdapter. It reads the arrays that VideoFragment stored in
 * Constance. If they are not there yet, it makes the same request itself and fills all three
 * arrays before building the list. For the video list it pauses the adapter when the fragment is
 * paused or hidden.
 */
package com.dalvidor.cn.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ray.common.util.Constance;
import com.dalvidor.cn.R;
import com.dalvidor.cn.databinding.FragmentHomeOrderBinding;
import com.dalvidor.cn.ui.adapter.FragmentVideoPicAdapter;
import com.dalvidor.cn.viewModel.VideoNetRepository;

import java.util.ArrayList;
import java.util.List;

public class VideoTypeFragment extends Fragment {
    private VideoNetRepository videoNetRepository;
    private FragmentHomeOrderBinding orderBinding;
    private FragmentVideoPicAdapter adapter;
    /**
     * Chooses the data source: true uses tabVideoExamples and false uses imageExamples.
     */
    private boolean isVideo;

    /**
     * The system re-creates fragments through this empty constructor, and isVideo is then
     * recovered from the arguments in onCreateView.
     */
    public VideoTypeFragment() {
    }

    public VideoTypeFragment(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public static VideoTypeFragment newInstance(boolean isVideo) {
        Bundle args = new Bundle();
        // Kept in the arguments, so a fragment the system re-creates knows its list again.
        args.putBoolean("isVideo", isVideo);
        VideoTypeFragment fragment = new VideoTypeFragment(isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the default, so a bundle without the key keeps whatever
            // the constructor set.
            isVideo = getArguments().getBoolean("isVideo", isVideo);
        }
        orderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_order, container, false);
        // Only tabVideoExamples is checked, because both success handlers set all three arrays
        // together.
        if (null != Constance.tabVideoExamples) {
            initView();
        } else {
            videoNetRepository = new VideoNetRepository();
            videoNetRepository.exampleList(getContext(), new VideoNetRepository.LoginInterface() {
                @Override
                public void success(JSONObject jsonObject) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Constance.imageExamples = data.getJSONArray("imageExamples");
                    Constance.indexVideoExamples = data.getJSONArray("indexVideoExamples");
                    Constance.tabVideoExamples = data.getJSONArray("tabVideoExamples");
                    // This runs from the callback after orderBinding has been inflated, so the
                    // views it touches exist.
                    initView();
                }

                @Override
                public void fail(String msg) {

                }
            });
        }

        return orderBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each JSONArray is serialized and parsed back into a List<JSONObject> for the adapter. Both
     * branches show rv and hide nodata whatever the list size.
     */
    public void initView() {
        List<JSONObject> list = new ArrayList<>();
        if (isVideo) {
            list = JSON.parseArray(Constance.tabVideoExamples.toJSONString(), JSONObject.class);
            // The video adapter is kept in the field so that onPause and onHiddenChanged can reach
            // it.
            adapter = new FragmentVideoPicAdapter(getContext(), true);
            adapter.setListAll(list);
            orderBinding.rv.setVisibility(View.VISIBLE);
            orderBinding.nodata.setVisibility(View.GONE);
            orderBinding.rv.setAdapter(adapter);
        } else {
            list = JSON.parseArray(Constance.imageExamples.toJSONString(), JSONObject.class);
            // This local variable shadows the field, so for the photo list the field stays null
            // and the pause calls below skip it.
            FragmentVideoPicAdapter adapter = new FragmentVideoPicAdapter(getContext(), false);
            adapter.setListAll(list);
            orderBinding.rv.setVisibility(View.VISIBLE);
            orderBinding.nodata.setVisibility(View.GONE);
            orderBinding.rv.setAdapter(adapter);
        }
    }

    // 暂停播放
    @Override
    public void onPause() {
        // The null check covers a pause that comes before initView has run, for example while the
        // fetch is still pending.
        super.onPause();
        if (isVideo) {
            if (null != adapter)
                adapter.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (isVideo) {
                if (null != adapter)
                    adapter.onPause();
            }
        }
    }
}
