/*
 * Turns the view model's LiveData streams into calls on per-stage hooks for interaction fragments,
 * and logs each message to LogUtil and through InteractUtility.alLog. Observers are attached once
 * in onCreateView, before the base class inflates the view. Playback messages take another path:
 * they are pushed into the replay subject inherited from BaseTransactionFragment, whose onStart
 * subscription calls emit. emit marks them as playback-to-live and hands them back to the view
 * model. A connectivity receiver is registered in onStart and unregistered in onStop, so it exists
 * only while the fragment is started.
 */
package com.garrora.xol.newclass.interact.base.view;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.online.utility.NetWorkStateReceiver;
import com.garrora.xol.thread.AppTaskServiceMan;

/**
 * 互动Fragment的基类，所有互动Fragment都需要继承它
 */
public abstract class BaseInteractFragment<T extends ViewBinding, M extends BaseInteractFragmentVM> extends BaseTransactionFragment<T,M> {

    private static final String TAG = "BaseInteractFragment";
    private NetWorkStateReceiver netReceiver;
    private boolean liveDataInited;

    /**
     * Unchecked cast of the inherited viewModel field; it returns null when viewModel has not been
     * set.
     */
    public M getBaseVM() {
        return (M) viewModel;
    }

    @Override
    protected void emit(InteractModel interactModel) {
        LogUtil.d(TAG, () -> "emit() " + InteractUtility.getLogString(interactModel));
        InteractUtility.alLog(TAG, "emit()", InteractUtility.getLogString(interactModel));
        // Sets the source type before the view model receives the message, so each playback item
        // reaches onInteractEvent tagged as playback-to-live.
        interactModel.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK_TO_LIVE);
        getBaseVM().onInteractEvent(interactModel);
    }

    protected void initLiveData() {
        // Fails fast because every observer registered below dereferences the view model.
        if(viewModel == null){
            throw new RuntimeException("BaseInteractFragment ViewModel can not be null");
        }
        // Each observer uses the fragment itself as lifecycle owner. Values are therefore
        // delivered only while the fragment is at least started, and the observers are removed
        // when it is destroyed.
        getBaseVM().getPlayBackMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "onNext() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "onNext()", InteractUtility.getLogString(interactModel));
                // The message is not handled here. It goes into the replay subject, which keeps
                // every item, so the onStart subscription still receives items that arrive before
                // it subscribes.
                promeloReplaySubject.onNext(interactModel);
            }
        });

        getBaseVM().getStartMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                // In a study room whose takeover state is not 1, only the study room show event is
                // tracked, with currentPosition divided by 1000 and rounded (12600 gives 13). The
                // regular show tracking and start logs are skipped in that case, but start still
                // runs.
                if(AppGlobal.getInstance().isStudyRoom() &&
                        (AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().getStudyRoomTakeOverState() != 1)){
                    LogUtil.e(TAG,() -> "自习室非接管状态下上报互动POPUP事件");
                    CourseFullLinkUtils.trackStudyRoomInteractShow(Math.round((float)AppGlobal.getInstance().currentPosition/1000),
                            interactModel.getInteractEventType().getType(), interactModel.getActId(),"1001","");
                } else {
                    // Show tracking happens only for messages that InteractUtility selects, while
                    // the start log just below is written for every message in this branch.
                    if (InteractUtility.isShouldWriteStartLog(interactModel)) {
                        LogUtil.d(TAG, () -> "start(): show(): " + InteractModel.getJsonStringFromInteractModel(interactModel));
                        InteractUtility.alLog(TAG, "start(): show(): ", InteractModel.getJsonStringFromInteractModel(interactModel));
                        InteractUtility.trackInteractShow(interactModel);
                    }
                    LogUtil.d(TAG, () -> "start() " + InteractModel.getJsonStringFromInteractModel(interactModel));
                    InteractUtility.alLog(TAG, "start()", InteractModel.getJsonStringFromInteractModel(interactModel));
                }
                // Reached from both branches.
                start(interactModel);
            }
        });

        getBaseVM().getStopMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "stop() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "stop()", InteractUtility.getLogString(interactModel));
                stop(interactModel);
            }
        });

        getBaseVM().getDisplayMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "display() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "display()", InteractUtility.getLogString(interactModel));
                display(interactModel);
            }
        });

        getBaseVM().getFinishMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "finish() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "finish()", InteractUtility.getLogString(interactModel));
                finish(interactModel);
            }
        });

        getBaseVM().getPreMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "pre() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "pre()", InteractUtility.getLogString(interactModel));
                pre(interactModel);
            }
        });

        getBaseVM().getClearMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "clear() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "clear()", InteractUtility.getLogString(interactModel));
                clear(interactModel);
            }
        });

        getBaseVM().getNormalMsg().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                LogUtil.d(TAG, () -> "normal() " + InteractUtility.getLogString(time));
                InteractUtility.alLog(TAG, "normal()", InteractUtility.getLogString(time));
                normal(time);
            }
        });

        getBaseVM().getAnswerMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "answer() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "answer()", InteractUtility.getLogString(interactModel));
                answer(interactModel);
            }
        });

        getBaseVM().getDefaultMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                LogUtil.d(TAG, () -> "defaultType() " + InteractUtility.getLogString(interactModel));
                InteractUtility.alLog(TAG, "defaultType()", InteractUtility.getLogString(interactModel));
                defaultType(interactModel);
            }
        });

        getBaseVM().getRevertMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                // A revert counts as a show only when the restored state is neither STOP nor
                // FINISH, so restoring an interaction that has already ended is not tracked.
                if (interactModel.getInteractEventState() != InteractEventState.STOP && interactModel.getInteractEventState() != InteractEventState.FINISH) {
                    InteractUtility.trackRevertInteractShow(interactModel);
                }
                LogUtil.d(TAG, () -> "revert(): show(): " + RevertInteractMessage.getJsonStringFromRevertInteractMessage(interactModel.getRevertInteractMessage()));
                InteractUtility.alLog(TAG, "revert(): show(): ", RevertInteractMessage.getJsonStringFromRevertInteractMessage(interactModel.getRevertInteractMessage()));
                revert(interactModel);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, () -> "onCreateView() " + InteractUtility.getLogString(getBaseVM().getInteractModel()));
        // Observers are registered once, before the first view is inflated, so that LiveData values
        // delivered once the fragment starts find them in place.
        if (!liveDataInited) {
            // The flag is set before registering and lives on the fragment instance. A view that
            // is recreated while the fragment survives therefore does not attach a second set of
            // observers to the same LiveData.
            liveDataInited = true;
            initLiveData();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, () -> "onViewCreated() " + InteractUtility.getLogString(getBaseVM().getInteractModel()));
        // Subclass view setup runs before the base class's onViewCreated.
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract void initView();

    protected void clear(InteractModel interactModel) {
        // When no view exists the hide step is skipped, but the removal request still goes to the
        // host.
        if(getView() != null){
            getView().setVisibility(View.GONE);
        }
        //fragment退出
        removeFragment();
    }

    // 统一处理网络
    private void addNetListener() {
        // At most one receiver is registered at a time. removeNetListener clears the field so that
        // the next onStart registers a new one.
        if (netReceiver == null) {
            netReceiver = new NetWorkStateReceiver() {
                @Override
                public void netStatus(int netMobile) {
                    super.netStatus(netMobile);
                    // Only a value of 0 leads to the toast. It is skipped when the activity is
                    // gone or finishing, and it is posted through the main task service rather
                    // than shown directly from the receiver callback.
                    if (netMobile == 0) {
                        //网络断开
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                                @Override
                                public void run() {
                                    Toasty.showToast(getContext(), "网络连接失败,请检查网络");
                                }
                            });
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Uses getContext(), so this must run while the fragment is attached, and
            // unregistering uses the same call.
            getContext().registerReceiver(netReceiver, intentFilter);
        }
    }

    private void removeNetListener() {
        if (netReceiver != null) {
            // The field is cleared after unregistering, so a second call does nothing.
            getContext().unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        addNetListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeNetListener();
    }

    /**
     * Empty default; subclasses override only the stages they need, as with display, normal,
     * answer and defaultType below.
     */
    protected void pre(InteractModel interactModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, () -> "onDestroy() " + InteractModel.getJsonStringFromInteractModel(getBaseVM().getInteractModel()));
    }

    protected abstract int setLayout();

    /**
     * 开始
     */
    protected abstract void start(InteractModel interactModel);

    /**
     * 结束
     */
    protected abstract void stop(InteractModel interactModel);

    /**
     * 显示
     */
    protected void display(InteractModel interactModel) {

    }

    /**
     * 交卷时间,结束回收时所处状态
     */
    protected abstract void finish(InteractModel interactModel);

    /**
     * 一秒一次回调,当前回调次数
     */
    protected void normal(int time) {
    }

    /**
     * 答题及对错
     */
    protected void answer(InteractModel interactModel) {
    }

    /**
     * 默认状态
     */
    protected void defaultType(InteractModel interactModel) {
    }

    /**
     * 返回互动状态
     */
    protected abstract void revert(InteractModel interactModel);

}
