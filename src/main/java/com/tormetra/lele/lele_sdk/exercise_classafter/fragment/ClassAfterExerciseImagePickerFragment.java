/*
 * Shows album images in a three-column grid backed by the activity-shared ClassAfterExerciseVM.
 * The view model holds the image list and the selected count. The fragment renders the list and
 * enables its confirm button only while at least one image is selected. Tapping an image opens
 * ImageDetailFragment at that index. Confirm, from the grid or from the detail page, commits the
 * selection to the view model and clears the take-photo URL.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleFragmentClassAfterExerciseImagePickerBinding;
import com.tormetra.lele.lele_sdk.exercise_classafter.adapter.ImageAdapter;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;
import com.tormetra.lele.lele_sdk.track.TrackConstant;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 编辑相册图片
 */
public class ClassAfterExerciseImagePickerFragment extends BaseFragment<LeleFragmentClassAfterExerciseImagePickerBinding, ClassAfterExerciseVM> {
    private ImageAdapter adapter;

    @Override
    protected void initViewModel() {
        // Activity scope lets this grid, the detail pager and the take-photo fragment share one
        // selection state.
        viewModel = ViewModelProviders.of(requireActivity()).get(ClassAfterExerciseVM.class);
    }

    @Override
    protected LeleFragmentClassAfterExerciseImagePickerBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LeleFragmentClassAfterExerciseImagePickerBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initData() {
        init();
    }

    private void init() {
        binding.getRoot().findViewById(R.id.iv_back).setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            // Closing is only signalled through the shared LiveData; whoever observes the flag
            // does the actual closing.
            viewModel.getCloseTakePhoto().setValue(true);
        });
        RecyclerView rvContent = binding.getRoot().findViewById(R.id.rv_content);

        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter reports a tapped item's index, which toImageDetail uses as the starting
        // page.
        adapter = new ImageAdapter(viewModel, this::toImageDetail);
        TextView tvConfirm = binding.getRoot().findViewById(R.id.tv_confirm);
        // Stays disabled until the count observer reports a positive value.
        tvConfirm.setEnabled(false);
        tvConfirm.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            updateSelectImageList();
            TrackManager.clickTrackNew(TrackConstant.PIC_FINISH_CLICK_BTN.name, null, null, false);
        });

        viewModel.getImageItemList().observe(getViewLifecycleOwner(), imageItems -> {
            if (imageItems != null) {
                adapter.submitList(imageItems);
            }
        });

        viewModel.getSelectedImageCount().observe(getViewLifecycleOwner(), value -> {
            // A count of 2 shows "完成 (2)" and enables the button; 0 shows "完成 (0)" and disables
            // it.
            tvConfirm.setText("完成 (" + value + ")");
            tvConfirm.setEnabled(value > 0);
        });

        rvContent.setAdapter(adapter);
        viewModel.loadImageItemList();
    }

    /**
     * The detail page is added on top of this one in fl_root, not replacing it, so the grid keeps
     * its state underneath. The listener is read only when a button is clicked, so setting it
     * after commit still takes effect.
     */
    private void toImageDetail(int index) {
        ImageDetailFragment fragment = ImageDetailFragment.newInstance(index);
        getParentFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
        fragment.setImageDetailListener(new ImageDetailFragment.ImageDetailListener() {
            @Override
            public void onConfirm() {
                safeRemoveFragment(fragment);
                updateSelectImageList();
            }

            @Override
            public void onCancel() {
                safeRemoveFragment(fragment);
            }
        });
    }

    /**
     * Commits the current selection in the view model and resets the take-photo URL to null.
     */
    private void updateSelectImageList() {
        if (viewModel != null) {
            viewModel.updateSelectImageItemList();
            viewModel.getTakePhotoUrl().setValue(null);
        }
    }

    /**
     * Returns silently if either fragment is no longer attached. commitAllowingStateLoss lets
     * removal go ahead after state is saved, and any IllegalStateException still thrown is logged
     * instead of crashing.
     */
    private void safeRemoveFragment(ImageDetailFragment fragment) {
        if (!isAdded() || isDetached() || getActivity() == null) return;

        if (fragment == null || !fragment.isAdded() || fragment.isDetached()) return;

        try {
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            ClassAfterExerciseLog.logE("safeRemoveFragment", "捕获可能抛出的 IllegalStateException");
        }
    }

}
