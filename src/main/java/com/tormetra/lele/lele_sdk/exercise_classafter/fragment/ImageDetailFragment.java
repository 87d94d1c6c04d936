/*
 * Shows the shared image list as a swipeable pager that opens at the index it was created with.
 * Back and confirm are only reported to the ImageDetailListener; the owner removes this fragment.
 * The confirm button follows the selected count the same way as the grid.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleFragmentImageDetailBinding;
import com.tormetra.lele.lele_sdk.exercise_classafter.adapter.ImageDetailAdapter;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;
import com.tormetra.lele.lele_sdk.track.TrackConstant;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 看图
 */
public class ImageDetailFragment extends BaseFragment<LeleFragmentImageDetailBinding, ClassAfterExerciseVM> {
    public interface ImageDetailListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Bundle key under which newInstance stores the starting page index.
     */
    private static final String ARG_CURRENT_POSITION = "current_position";

    private ImageDetailListener imageDetailListener;
    /**
     * Only the first non-null list jumps to the starting index. Later updates, such as selection
     * changes, just resubmit the list, so the page the user swiped to is kept.
     */
    private boolean isFirst = true;

    public void setImageDetailListener(ImageDetailListener imageDetailListener) {
        this.imageDetailListener = imageDetailListener;
    }

    /**
     * Storing the index in arguments rather than a field keeps it across fragment recreation.
     */
    public static ImageDetailFragment newInstance(int index) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_POSITION, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LeleFragmentImageDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LeleFragmentImageDetailBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(requireActivity()).get(ClassAfterExerciseVM.class);
    }

    @Override
    protected void initData() {
        ViewPager2 vpContent = binding.getRoot().findViewById(R.id.vp_content);
        TextView tvConfirm = binding.getRoot().findViewById(R.id.tv_confirm);
        tvConfirm.setEnabled(false);
        ImageView ivBack = binding.getRoot().findViewById(R.id.iv_back);
        // Without arguments the pager starts at page 0.
        int index = getArguments() != null ? getArguments().getInt(ARG_CURRENT_POSITION) : 0;
        ImageDetailAdapter adapter = new ImageDetailAdapter(viewModel);
        vpContent.setAdapter(adapter);
        ivBack.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            // With no listener set, back does nothing.
            if (imageDetailListener != null) {
                imageDetailListener.onCancel();
            }
        });

        tvConfirm.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            if (imageDetailListener != null) {
                imageDetailListener.onConfirm();
            }
            // Logs the same tracking event as confirm on the grid.
            TrackManager.clickTrackNew(TrackConstant.PIC_FINISH_CLICK_BTN.name, null, null, false);
        });
        viewModel.getImageItemList().observe(getViewLifecycleOwner(), imageItems -> {
            if (imageItems != null) {
                if (isFirst) {
                    isFirst = false;
                    adapter.submitList(imageItems);
                    // Jumps without smooth scrolling: index 4 opens straight on the fifth page.
                    vpContent.setCurrentItem(index, false);
                } else {
                    adapter.submitList(imageItems);
                }
            }
        });

        viewModel.getSelectedImageCount().observe(getViewLifecycleOwner(), value -> {
            // A count of 3 shows "完成 (3)" and enables the button; 0 disables it.
            tvConfirm.setText("完成 (" + value + ")");
            tvConfirm.setEnabled(value > 0);
        });
    }
}
