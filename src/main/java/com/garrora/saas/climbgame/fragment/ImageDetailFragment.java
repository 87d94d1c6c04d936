/*
 * Shows the shared image list full-screen in a ViewPager2, starting at the index passed to
 * newInstance, with back and Done buttons that report to an ImageDetailListener the host sets.
 * initEventAndData fetches the activity-scoped model, and initData, which reads it, must run
 * afterwards. Only the first non-null list moves the pager to the starting index, so later list
 * updates leave the user on the page they are viewing. The Done label and enabled state follow the
 * shared selected count, just as they do in the grid.
 */
package com.garrora.saas.climbgame.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.adapter.ImageDetailAdapter;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 攀爬小游戏拍照选取 - 图片预览
 */
public class ImageDetailFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the starting index.
     */
    private static final String ARG_CURRENT_POSITION = "current_position";
    private ClimbGameViewModel viewModel;
    private ImageDetailListener imageDetailListener;
    /**
     * Cleared after the first non-null list, so the starting index is applied once only.
     */
    private boolean isFirst = true;

    /**
     * Set by the host after creation; while it is null, back and Done do nothing.
     */
    public void setImageDetailListener(ImageDetailListener imageDetailListener) {
        this.imageDetailListener = imageDetailListener;
    }

    /**
     * 当前第几个
     */
    public static ImageDetailFragment newInstance(int currentPosition) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_POSITION, currentPosition);
        fragment.setArguments(args);
        return fragment;
    }

    protected void initData() {
        ViewPager2 viewPager2 = requireActivity().findViewById(R.id.vp_content);
        TextView tvConfirm = requireActivity().findViewById(R.id.tv_confirm);
        tvConfirm.setEnabled(false);
        ImageView backIv = requireActivity().findViewById(R.id.iv_back);
        // Falls back to the first image when no arguments were set.
        int currentPosition = 0;
        if (getArguments() != null) {
            currentPosition = getArguments().getInt(ARG_CURRENT_POSITION);
        }
        ImageDetailAdapter adapter = new ImageDetailAdapter(viewModel);
        viewPager2.setAdapter(adapter);
        backIv.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (imageDetailListener != null) {
                imageDetailListener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (imageDetailListener != null) {
                imageDetailListener.onConfirm();
            }
        });
        // currentPosition is reassigned above, so the lambda needs this effectively final copy.
        int initialPosition = currentPosition;
        viewModel.getImageItemList().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                //第一次初始化
                if (isFirst) {
                    isFirst = false;
                    //设置初始化 position
                    adapter.submitList(list);
                    // The list is submitted before jumping; false moves straight to the page
                    // without scrolling.
                    viewPager2.setCurrentItem(initialPosition, false);
                } else {
                    adapter.submitList(list);
                }
            }
        });
        viewModel.getSelectedImageCount().observe(getViewLifecycleOwner(), count -> {
            // Same rule as the grid: count 0 shows "完成 (0)" and disables the button.
            tvConfirm.setText("完成 (" + count + ")");
            tvConfirm.setEnabled(count > 0);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_business_climb_game_fragment_image_detail;
    }

    @Override
    protected void initEventAndData() {
        viewModel = ViewModelProviders.of(requireActivity()).get(ClimbGameViewModel.class);
    }

    /**
     * onCancel is fired by back and onConfirm by Done; the host decides what each one does.
     */
    public interface ImageDetailListener {
        void onCancel();
        void onConfirm();
    }
}
