/*
 * Shows the images from the activity-scoped ClimbGameViewModel in a three-column grid and sends
 * the selected urls back through takePhotoUrl when Done is tapped, while back sets closeTakePhoto.
 * Tapping an image opens ImageDetailFragment on top of this one. Confirm in that preview removes
 * it and posts the same selection, and cancel only removes it. Because all of these fragments take
 * the model from the activity, they share its item list and selected count.
 */
package com.garrora.saas.climbgame.fragment;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.adapter.ImageAdapter;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * 攀爬小游戏拍照选取 - 图片选择
 */
public class ClimbGameImagePickerFragment extends BaseFragment {

    /**
     * Activity-scoped, so the preview and the camera fragment see the same instance.
     */
    private ClimbGameViewModel viewModel;
    private ImageAdapter adapter;

    private void init() {
        viewModel = ViewModelProviders.of(requireActivity()).get(ClimbGameViewModel.class);
        // Views are found through the activity, so these ids must already be in the activity's
        // view tree when init runs.
        mActivity.findViewById(R.id.iv_back).setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            viewModel.getCloseTakePhoto().setValue(true);
        });
        RecyclerView recyclerView = mActivity.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter reads selection state from the model and reports the 0-based index of a
        // tapped image to toImageDetail.
        adapter = new ImageAdapter(viewModel, this::toImageDetail);
        TextView tvConfirm = mActivity.findViewById(R.id.tv_confirm);
        // Starts disabled and stays so until the count observer reports at least one selection.
        tvConfirm.setEnabled(false);
        tvConfirm.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Posts the urls of the current selection at tap time; whoever observes takePhotoUrl
            // takes it from there.
            List<String> list = viewModel.getSelectedImageUrls();
            viewModel.getTakePhotoUrl().setValue(list);
        });
        // Null lists are skipped, leaving the grid as it was.
        viewModel.getImageItemList().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                adapter.submitList(list);
            }
        });
        viewModel.getSelectedImageCount().observe(getViewLifecycleOwner(), count -> {
            // Count 2 gives "完成 (2)" with the button enabled; count 0 gives "完成 (0)" with it
            // disabled.
            tvConfirm.setText("完成 (" + count + ")");
            tvConfirm.setEnabled(count > 0);
        });
        recyclerView.setAdapter(adapter);
        // Fills imageItemList in the model; the observer above forwards each non-null list to the
        // adapter.
        viewModel.loadImageItemList();
    }

    /**
     * 跳转到预览页
     * @param index 跳转到第几个 从0开始
     */
    private void toImageDetail(int index) {
        ImageDetailFragment fragment = ImageDetailFragment.newInstance(index);
        // add rather than replace keeps the grid and its state alive underneath the preview.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_root, fragment)
                .commit();
        fragment.setImageDetailListener(new ImageDetailFragment.ImageDetailListener() {
            @Override
            public void onConfirm() {
                // Removes the preview first, then posts the selection exactly as the grid's Done
                // button does.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commit();
                //回传选中的图片url
                List<String> list = viewModel.getSelectedImageUrls();
                viewModel.getTakePhotoUrl().setValue(list);
            }

            @Override
            public void onCancel() {
                // Cancel posts nothing; it only takes the preview down.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_business_climb_game_fragment_image_picker;
    }

    @Override
    protected void initEventAndData() {
        init();
    }
}
