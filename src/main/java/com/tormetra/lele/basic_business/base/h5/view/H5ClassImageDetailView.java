/*
 * Full-screen pager that shows the images of a shared H5BridgeCommonVM one per page, with a
 * counter-labelled confirm button and a back button. Both buttons are forwarded to
 * ImageDetailListener. init wires everything once, and setPosition must come before it to pick the
 * starting page. Each LiveData observer is recorded so that onDetachedFromWindow can remove it
 * even though the hosting lifecycle carries on. Detaching also clears the view model, listener and
 * paging state.
 */
package com.tormetra.lele.basic_business.base.h5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.adapter.H5ImageDetailAdapter;
import com.tormetra.lele.basic_business.base.h5.vm.H5BridgeCommonVM;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class H5ClassImageDetailView extends ConstraintLayout {

    private H5BridgeCommonVM viewModel;
    private ImageDetailListener imageDetailListener;
    private int mCurrentPosition;
    private boolean isFirst = true;
    /**
     * Holds one removal action per observer added through observeWithView.
     */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * getContext() must be a LifecycleOwner, such as an activity, or the cast throws
     * ClassCastException.
     */
    private <T> void observeWithView(LiveData<T> data, Observer<T> observer) {
        data.observe((LifecycleOwner) getContext(), observer);
        observerRemovals.add(() -> data.removeObserver(observer));
    }


    public void setImageDetailListener(ImageDetailListener listener) {
        imageDetailListener = listener;
    }

    public H5ClassImageDetailView(@NonNull Context context) {
        this(context, null);
    }

    public H5ClassImageDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5ClassImageDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * 初始化设置viewModel
     * @param viewModel
     */
    public void init(H5BridgeCommonVM viewModel) {
        // The guard stops a second inflation and a second set of observers. Because
        // onDetachedFromWindow resets viewModel to null, the guard lasts only while the view is
        // attached.
        if (this.viewModel != null) {
            return;
        }
        this.viewModel = viewModel;
        initData();
    }

    /**
     * Takes effect only on the first non-null list emission. After that, a new position does not
     * move the pager.
     */
    public void setPosition(int position) {
        mCurrentPosition = position;
    }

    private void initData() {
        //加载布局
        inflate(getContext(), R.layout.lele_h5_class_image_detail, this);
        ViewPager2 vp = (ViewPager2) findViewById(R.id.vp_content);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // Stays disabled until the count observer reports at least one selection.
        tvConfirm.setEnabled(false);
        //X按钮
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        H5ImageDetailAdapter adapter = new H5ImageDetailAdapter(viewModel);

        vp.setAdapter(adapter);

        ivBack.setOnClickListener(v -> {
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

        // LiveData delivers its current value on observe, so the first call can happen right here
        // with the existing list.
        observeWithView(viewModel.getImageItemList(), list -> {
            if (list != null) {
                // The jump happens once and without animation. Later emissions, such as selection
                // changes, only resubmit the list, so the page the user is on is kept.
                if(isFirst) {
                    isFirst = false;
                    adapter.submitList(list);
                    vp.setCurrentItem(mCurrentPosition, false);
                } else {
                    adapter.submitList(list);
                }

            }
        });

        observeWithView(viewModel.getSelectedImageCount(), integer -> {
            // For example, a count of 3 shows "完成 (3)".
            tvConfirm.setText("完成 (" + integer + ")");

            //选择图片数大于0时，激活完成按钮
            tvConfirm.setEnabled(integer > 0);
        });


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Observers are removed before viewModel is cleared, so no callback runs against a
        // torn-down view.
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        observerRemovals.clear();
        //将viewModel与Listener均置为空
        viewModel = null;
        imageDetailListener = null;
        // Resetting these lets a later init apply a new starting position again.
        isFirst = true;
        mCurrentPosition = 0;
    }

    public interface ImageDetailListener {
        void onConfirm();
        void onCancel();
    }
}
