/*
 * Hosts a red bag view inside an interaction fragment. The subclass creates the view in
 * dealRedBagView, and the fragment gives it the RedBagVM as presenter plus a close callback. The
 * fragment returns that view as its root instead of an inflated layout. Start, answer, stop and
 * finish commands are flattened into type, state and data and passed to the view's
 * onInteractEvent. Theme updates, HTTP answer results and study room answers arrive through
 * LiveData observers. Every forward is skipped while the view is null: before creation, and after
 * onDestroy.
 */
package com.garrora.xol.newclass.interact.redbag.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.manager.InteractAnswerListener;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.redbag.subview.BaseRedBagView;
import com.garrora.xol.newclass.interact.redbag.vm.RedBagVM;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.Map;

public abstract class AbstractRedBagFragment extends BaseInteractFragment<ViewBinding, RedBagVM> implements InteractAnswerListener {
    /**
     * Assigned by dealRedBagView. It is null before onCreateView, when no context was available,
     * and after onDestroy.
     */
    public  BaseRedBagView mRedBagView;
    private InteractAnswerListener.OnAnswerListener mOnAnswerListener;

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(RedBagVM.class);

        // Observers are tied to the fragment's lifecycle, so they stop delivering once it is
        // destroyed.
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

        // Study room answers come over a global bus key rather than the view model; null maps are
        // ignored.
        LiveDataBus.get().with("study_room_red_answer", Map.class).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map != null) {
                    if (mRedBagView != null) {
                        mRedBagView.handleStudyRoomAnswer(map);
                    }
                }
            }
        });
    }

    @Override
    public void setOnAnswerListener(OnAnswerListener onAnswerListener) {
        this.mOnAnswerListener = onAnswerListener;
    }

    public OnAnswerListener getOnAnswerListener() {
        return mOnAnswerListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The red bag view is built before the base setup runs and is returned as the fragment's
        // view; setLayout and getViewBinding here return 0 and null. Without a context nothing is
        // created and null is returned.
        createAndInitView();
        super.onCreateView(inflater, container, savedInstanceState);
        return  mRedBagView;
    }

    /**
     * Only reaches the view if it already exists. A call made before onCreateView is dropped, not
     * stored.
     */
    public void setCallBack(CallBack callBack) {
        if (mRedBagView != null) {
            mRedBagView.setCallBack(callBack);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected int setLayout() {
        return 0;
    }

    @Override
    protected void start(InteractModel interactModel) {
        final InteractEventType type = interactModel.getInteractEventType();
        final InteractEventState state = interactModel.getInteractEventState();
        Map data = interactModel.getData();
        dispatchCommand(type, state, data);
    }

    @Override
    protected void answer(InteractModel interactModel) {
        // The base answer handling runs first, then the same command goes on to the view.
        super.answer(interactModel);
        final InteractEventType type = interactModel.getInteractEventType();
        final InteractEventState state = interactModel.getInteractEventState();
        Map data = interactModel.getData();
        dispatchCommand(type, state, data);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        final InteractEventType type = interactModel.getInteractEventType();
        final InteractEventState state = interactModel.getInteractEventState();
        Map data = interactModel.getData();
        dispatchCommand(type, state, data);
    }

    /**
     * A null model is ignored.
     */
    @Override
    protected void finish(@Nullable InteractModel interactModel) {
        if (interactModel != null) {
            final InteractEventType type = interactModel.getInteractEventType();
            final InteractEventState state = interactModel.getInteractEventState();
            Map data = interactModel.getData();
            dispatchCommand(type, state, data);
        }
    }

    @Override
    protected void revert(InteractModel interactModel) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            return;
        }

        if (mRedBagView != null) {
            mRedBagView.onRevertInteractMessage(revertInteractMessage);
        }
    }

    /**
     * The single path by which all lifecycle commands reach the view. Commands arriving before the
     * view exists or after onDestroy are lost.
     */
    private void dispatchCommand(InteractEventType type, InteractEventState state, Map data) {
        if (mRedBagView != null) {
            mRedBagView.onInteractEvent(type, state, data);
        }
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void setRedBagTheme(String result) {
        if (mRedBagView != null) {
            mRedBagView.setRedBagTheme(result);
        }
    }

    private void handleAnswer(AnswerHttpModel answerHttpModel) {
        if (mRedBagView != null) {
            mRedBagView.handleAnswer(answerHttpModel);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the view and dropping the reference turns later observer callbacks and commands
        // into no-ops; both view-model players are then halted.
        super.onDestroy();
        if (mRedBagView != null) {
            mRedBagView.stop();
            mRedBagView = null;
        }
        getBaseVM().stopMediaPlayer();
        getBaseVM().stopBackGroundMediaPlayer();
    }

    private void createAndInitView() {
        if (getContext() == null) {
            return ;
        }
        // Subclasses must assign mRedBagView here, because the next line uses it without a null
        // check.
        dealRedBagView();
        mRedBagView.setPresenter(getBaseVM());
        mRedBagView.setViewCallBack(new ViewCallBack() {
            @Override
            public void close(boolean isForce) {
                removeFragment();
                if (getOnAnswerListener() != null && isForce) {
                    getOnAnswerListener().onAnswer(false);
                }
            }
        });
    }

    @Override
    public void stopInteractPlayBack() {
        stop(viewModel.getInteractModel());
    }

    @Override
    public void finishInteractPlayBack() {
        finish(viewModel.getInteractModel());
    }

    protected abstract void dealRedBagView();

    public interface CallBack {
        void addPoint(int num);
    }

    public interface ViewCallBack {
        void close(boolean isForce);
    }
}
