/*
 * Three-column grid picker for the images in a shared H5BridgeCommonVM. Tapping an item opens an
 * H5ClassImageDetailView over the grid that uses the same view model. Confirming in either the
 * grid or the overlay commits the selection through updateSelectImageList. The back button does
 * not remove this view; it sets closeTakePhoto on the view model for whatever observes it. init
 * runs once and triggers the image load last.
 */
package com.tormetra.lele.basic_business.base.h5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.adapter.H5ImageAdapter;
import com.tormetra.lele.basic_business.base.h5.vm.H5BridgeCommonVM;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class H5ClassImagePickerView extends ConstraintLayout {

    private static final String TAG = "H5ClassImagePickerView";

    /**
     * Set once by init. The click handlers and the detail overlay assume it is non-null.
     */
    private H5BridgeCommonVM mViewModel;

    private H5ImageAdapter adapter;

    //H5ClassImageDetailView
    private H5ClassImageDetailView mImageDetailView;

    public H5ClassImagePickerView(@NonNull Context context) {
        this(context, null);
    }

    public H5ClassImagePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5ClassImagePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * 初始化设置viewModel
     * @param viewModel
     */
    public void init(H5BridgeCommonVM viewModel) {
        if (mViewModel != null) {
            return;
        }
        mViewModel = viewModel;
        initData();

    }

    private void initData() {
        //加载布局
        inflate(getContext(), R.layout.lele_h5_class_image_picker, this);

        //XButton
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Only signals closing through the view model. Removing or hiding this view is left to
            // the observer of closeTakePhoto.
            mViewModel.getCloseTakePhoto().setValue(true);

        });


        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_content);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) ;
        rvContent.setLayoutManager(layoutManager);
        // Item taps call back with the adapter position, which toImageDetail uses as the overlay's
        // starting page.
        adapter = new H5ImageAdapter(mViewModel, this::toImageDetail);

        //确认按钮
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        //按钮初始状态为未激活
        tvConfirm.setEnabled(false);

        tvConfirm.setOnClickListener(v-> {
            MethodAgent.onViewClicked(v);
            updateSelectImageList();
        });

        // These observers are tied to the context's lifecycle and stay registered until it is
        // destroyed, even after this view is detached.
        mViewModel.getImageItemList().observe((LifecycleOwner) getContext(), list -> {
            if (list != null) {
                adapter.submitList(list);
            }
        });

        mViewModel.getSelectedImageCount()
                .observe((LifecycleOwner) getContext(), integer -> {
            tvConfirm.setText("完成 (" + integer + ")");
            //选择图片数大于0时，激活完成按钮
            tvConfirm.setEnabled(integer > 0);
        });

        // Loading is triggered after the adapter and observers are in place, so the loaded list
        // and count reach the grid and the button.
        rvContent.setAdapter(adapter);

        //获取图片列表
        mViewModel.loadImageItemList();

    }

    private void toImageDetail(int position) {
        //显示H5ImageDetail界面

        if (mImageDetailView == null) {
            // The overlay is created lazily and added as the last child at full size, so it draws
            // over the grid.
            mImageDetailView = new H5ClassImageDetailView(getContext());
            addView(mImageDetailView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Must come before init, because init's list observer can fire immediately and reads the
        // position on its first emission.
        mImageDetailView.setPosition(position);

        // Ignored when this overlay instance is already initialized.
        mImageDetailView.init(mViewModel);
        // A new listener replaces the previous one on each tap.
        mImageDetailView.setImageDetailListener(new H5ClassImageDetailView.ImageDetailListener(){

            @Override
            public void onConfirm() {
                // Removing the overlay first detaches it, which drops its observers and listener,
                // and then the selection is committed.
                safeRemoveImageDetailView();

                updateSelectImageList();
            }

            @Override
            public void onCancel() {
                safeRemoveImageDetailView();
            }
        });

    }

    /**
     * Commits the selected items and then clears takePhotoUrl to null. Both steps are skipped when
     * no view model has been set.
     */
    private void updateSelectImageList() {
        if (mViewModel != null) {
            mViewModel.updateSelectImageItemList();
            mViewModel.getTakePhotoUrl().setValue(null);
        }

    }

    /**
     * Clearing the field makes the next tap build a new overlay instead of reusing the detached
     * one.
     */
    private void safeRemoveImageDetailView() {
        if(mImageDetailView != null) {
            ViewParent parent = mImageDetailView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mImageDetailView);
            }
            mImageDetailView = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching the picker also removes any open overlay, so that overlay's observers are
        // released too.
        safeRemoveImageDetailView();
    }

}
