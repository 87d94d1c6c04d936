/*
 * Hosts the red-bag interaction screen. onCreateView builds a RedBagViewPadImpl, hands it the view
 * model as presenter and returns it as the fragment's root, and every later callback forwards to
 * that view. Interaction commands from the countdown base class (start, answer, stop, finish,
 * revert) are passed on as they arrive. LiveData observers relay the theme, the answer commit
 * result and the back-answer result from the view model. The view reference is the shared state:
 * each forwarding path checks it for null, and onDestroyView stops and clears it, after which all
 * forwarding becomes a no-op.
 */
package com.tormetra.lele.interact.interact.redbag.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.model.AnswerHttpModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.model.logic.BackInteractAnswerModel;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownFragment;
import com.tormetra.lele.interact.interact.redbag.subview.InteractComposeLifecycleObserver;
import com.tormetra.lele.interact.interact.redbag.subview.RedBagViewPadImpl;
import com.tormetra.lele.interact.interact.redbag.subview.abs.BaseRedBagView;
import com.tormetra.lele.interact.interact.redbag.vm.RedBagVM;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import org.json.JSONObject;

public class RedBagFragment extends BaseCountDownFragment<ViewBinding, RedBagVM> {

    /**
     * Built in createAndInitView and cleared in onDestroyView. It stays null when the fragment had
     * no context at view creation, which turns every forwarding method into a no-op.
     */
    private BaseRedBagView mRedBagView;
    /**
     * Kept so that onDestroyView can unregister the same instance that initView added.
     */
    private InteractComposeLifecycleObserver composeLifecycleObserver;
    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // No observer is added while the view is null, so this relies on createAndInitView having
        // already run.
        if (mRedBagView!=null) {
            composeLifecycleObserver = new InteractComposeLifecycleObserver(mRedBagView);
            getLifecycle().addObserver(composeLifecycleObserver);
        }
    }

    /**
     * 初始化viewModel
     */
    @Override
    protected void initViewModel() {
        // Scoped to this fragment's ViewModelStore rather than the activity's. The observers below
        // use the fragment as lifecycle owner, so LiveData drops them once the fragment is
        // destroyed.
        viewModel = ViewModelProviders.of(this).get(RedBagVM.class);
        getBaseVM().getRedBagThemeLD().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String theme) {
                setRedBagTheme(theme);
            }
        });
        getBaseVM().getCommitSuccess().observe(this, new Observer<AnswerHttpModel>() {
            @Override
            public void onChanged(AnswerHttpModel answerHttpModel) {
                handleAnswer(answerHttpModel);
            }
        });
        // A failed back-answer request reaches the view as null, through the same method that
        // receives the model on success, so null there stands for failure.
        getBaseVM().getBackAnswerRequestError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mRedBagView != null) {
                    mRedBagView.setBackAnswerResult(null);
                }
            }
        });
        getBaseVM().getBackAnswerRequestSuccess().observe(this, new Observer<BackInteractAnswerModel>() {
            @Override
            public void onChanged(BackInteractAnswerModel backInteractAnswerModel) {
                if (mRedBagView != null) {
                    mRedBagView.setBackAnswerResult(backInteractAnswerModel);
                }
            }
        });
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // No binding is inflated here; the root view is the mRedBagView that onCreateView returns
        // instead.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean needCommonLayout() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is created before the super call so mRedBagView is already set for any setup
        // the base class runs. The method returns null when there was no context.
        createAndInitView();
        super.onCreateView(inflater, container, savedInstanceState);
        return mRedBagView;
    }

    /**
     * 开始答题
     *
     * @param interactModel
     */
    @Override
    protected void start(InteractModel interactModel) {
        super.start(interactModel);
        // Runs the base class handling first, then forwards the event's type, state and JSON data
        // to the view.
        dispatchCommand(interactModel.getInteractEventType(), interactModel.getInteractEventState(), interactModel.getData());
    }

    /**
     * 开始答题
     *
     * @param interactModel
     */
    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        dispatchCommand(interactModel.getInteractEventType(), interactModel.getInteractEventState(), interactModel.getData());
    }

    /**
     * 停止答题
     *
     * @param interactModel
     */
    @Override
    protected void stop(InteractModel interactModel) {
        // Unlike start and answer, stop forwards without calling the base implementation.
        dispatchCommand(interactModel.getInteractEventType(), interactModel.getInteractEventState(), interactModel.getData());
    }

    /**
     * 答题隐藏
     * @param interactModel
     */
    @Override
    protected void finish(InteractModel interactModel) {
        // Only this handler checks the model for null before reading from it.
        if (interactModel != null) {
            dispatchCommand(interactModel.getInteractEventType(), interactModel.getInteractEventState(), interactModel.getData());
        }
    }

    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        // Revert events without a message end after the base handling and never reach the view.
        if (revertInteractMessage == null) return;

        if (mRedBagView!=null) {
            mRedBagView.onRevertInteractMessage(revertInteractMessage);
        }
    }
    /**
     * 通过 {@link InteractEventState} 来执行不同的动画
     * @param eventType          互动事件 {@link InteractEventType}
     * @param eventState         互动事件状态  {@link InteractEventState}
     * @param data               互动数据
     */
    private void dispatchCommand(InteractEventType eventType, InteractEventState eventState, JSONObject data) {
        if (mRedBagView != null) {
            mRedBagView.onInteractEvent(eventType, eventState, data);
        }
    }

    /**
     * 设置红包皮肤主题
     * @param redBagTheme 主题
     */
    public void setRedBagTheme(String redBagTheme){
        if (mRedBagView != null) {
            mRedBagView.setRedBagTheme(redBagTheme);
        }
    }

    /**
     * 处理答题成功和失败
     * @param answerHttpModel http请求结果
     */
    private void handleAnswer(AnswerHttpModel answerHttpModel) {
        if (mRedBagView != null) {
            // 展示服务器返回的成功或者失败结果
            mRedBagView.handleAnswer(answerHttpModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Once the view is stopped and nulled, the null checks drop later commands and LiveData
        // callbacks, even though the fragment-scoped view model outlives the view.
        super.onDestroyView();

        if (mRedBagView != null) {
            mRedBagView.stop();
            mRedBagView = null;
        }
        if (composeLifecycleObserver!=null) {
            // Unregisters the instance that initView added.
            getLifecycle().removeObserver(composeLifecycleObserver);
        }
    }

    private void createAndInitView() {
        if (getContext() == null) {
            return;
        }
        mRedBagView = new RedBagViewPadImpl(getContext());

        //埋点
        TrackManager.viewTrackNew(TrackConstant.VIEW_RED_ENVELOPE_RECEIVE.name,null,null,false);

        // The view reaches the view model through this presenter.
        mRedBagView.setPresenter(getBaseVM());
        mRedBagView.setViewCallBack(new ViewCallBack() {
            @Override
            public void close() {
                // A close from the view removes this fragment.
                removeFragment();
            }
        });
    }

    /**
     *  view层回调
     */
    public interface ViewCallBack {

        /**
         * 关闭
         */
        void close();

    }

}
