/*
 * An abstract FrameLayout base for question interaction views. The constructor inflates the view
 * binding that the subclass supplies and adds its root as a child. Subclasses define how data,
 * answer time, revert, stop and close behave. The view model is not set in the constructor; it is
 * injected later through setViewModel.
 */
package com.garrora.xol.newclass.interact.question.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.question.model.RevertQuestionViewModel;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.List;

public abstract class BaseQuestionInteractView<T extends ViewBinding, M extends BaseViewModel> extends FrameLayout {

    /**
     * Null until setViewModel is called, so subclass code that runs earlier must not use it.
     */
    protected M viewModel;
    protected T binding;
    protected Context mContext;
    protected View mRootView;

    protected void setViewModel(M viewModel) {
        this.viewModel = viewModel;
    }

    public void destroy() {
        // Only the binding reference is dropped; mRootView stays attached as a child of this
        // layout.
        binding = null;
    }

    public BaseQuestionInteractView(@NonNull Context context) {
        this(context, null);
    }

    public BaseQuestionInteractView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseQuestionInteractView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        LayoutInflater from = LayoutInflater.from(context);
        // This runs inside the superclass constructor, before any subclass field initializers, so
        // getViewBinding must not depend on subclass fields.
        binding = getViewBinding(from);
        // A null binding is allowed: then no child is added and mRootView stays null.
        if (binding != null) {
            mRootView = binding.getRoot();
            addView(mRootView);
        }
    }

//    时间变更
    public abstract void updateAnswerTime(int answerTime);

    /**
     * init参数
     */
    protected abstract void initView();

    protected void initLivaData() {
    }

    /**
     * 开始回顾
     */
    public abstract void revert(RevertQuestionViewModel revertQuestionViewModel);

    public abstract void stop();

    public abstract void close();

    /**
     * 解析数据
     *
     * @param interactModel
     */
    public abstract void setData(InteractModel interactModel, List<BaseQuestionBundle> baseQuestionViewModels);

    /**
     * The returned root is passed to addView, so it must not already have a parent, or Android
     * throws IllegalStateException.
     */
    protected abstract T getViewBinding(LayoutInflater inflater);
}
