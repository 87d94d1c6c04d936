/*
 * Base for interactive-lesson fragments: it subscribes to the message streams of its
 * BaseInteractFragmentVM and routes each event, after logging it, to a same-named hook that
 * subclasses override, clearing the message view model's caches on stop and finish. onCreateView
 * registers the observers and, unless a subclass opts out, stacks a shared overlay layout above
 * the subclass view; onViewCreated then looks up the countdown and playback cover views in that
 * overlay before calling initView. While started it listens for connectivity broadcasts and shows
 * a toast when the status is 0. On detach it releases the activity-scoped CourseInteractServiceVM,
 * and on destroy it drops the incentive listener, first reporting the PK status when the fragment
 * is a PkGameFragment.
 */
package com.tormetra.lele.interact.base.view;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.countdown.AbsCountDownView;
import com.tormetra.lele.basic_business.online.utility.NetWorkStateReceiver;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.manager.IInteractRequestIncentiveListener;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.servicevm.CourseInteractServiceVM;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.utils.InteractFullLinkTrack;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.base.vm.InteractMessageViewModel;
import com.tormetra.lele.interact.interact.base.view.PlayBackInteractCoverLayerView;
import com.tormetra.lele.interact.interact.pk.view.PkGameFragment;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.Toasty;

public abstract class BaseInteractFragment<T extends ViewBinding, M extends BaseInteractFragmentVM>
        extends BaseTransactionFragment<T, M> {

    private static final String TAG = "BaseInteractFragment";
    /**
     * Overlay inflated by wrapWithCommonLayout; it stays null when needCommonLayout returns false,
     * and then the countdown and cover views are never looked up.
     */
    private View commonLayout;
    /**
     * Set in addNetListener and cleared in removeNetListener; the null check there keeps a second
     * onStart from registering another receiver.
     */
    private NetWorkStateReceiver netReceiver;
    /**
     * Guards initLiveData so the observers are added only once per fragment instance, even when
     * the view is destroyed and rebuilt; without it each rebuild would add another observer and
     * every hook would run once more per event.
     */
    private boolean liveDataInited;
    /**
     * Countdown view from the common overlay; null when no overlay is used.
     */
    protected AbsCountDownView countDownLottieView;
    /**
     * Its local caches are cleared on stop and finish messages; those calls are skipped while it
     * is null.
     */
    protected InteractMessageViewModel interactMessageViewModel;
    /**
     * Shadows the same-named field of BaseTransactionFragment; the setter override below writes
     * only this one, and only once.
     */
    protected IInteractRequestIncentiveListener iInteractRequestIncentiveListener;
    /**
     * Playback cover from the common overlay; shown or hidden only in playback lessons and dropped
     * in onDestroyView.
     */
    public PlayBackInteractCoverLayerView mCoverLayoutView;

    @Override
    public M getBaseVM() {
        return viewModel;
    }

    /**
     * Subscribes with the fragment itself as lifecycle owner, so each observer lives until
     * onDestroy rather than for the view's lifetime and gets values only while the fragment is at
     * least started. A null view model stops the fragment with a RuntimeException.
     */
    protected void initLiveData() {
        if (viewModel == null) {
            throw new RuntimeException("BaseInteractFragment ViewModel can not be null");
        }

        // Start events are also reported to the full-link tracker before the subclass hook runs,
        // and are logged as full JSON rather than the short log string used by most other streams.
        getBaseVM().getStartMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "start()", InteractModel.getJsonStringFromInteractModel(showMessage));

                //互动全链路数据上报
                InteractFullLinkTrack.interactStartTrackReport(showMessage);

                start(showMessage);
            }
        });

        getBaseVM().getStopMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "stop()", InteractUtility.getLogString(showMessage));
                // stop clears only the message cache; finish below clears the UI cache as well.
                if (interactMessageViewModel != null) {
                    interactMessageViewModel.clearLocalCache();
                }
                stop(showMessage);
            }
        });

        getBaseVM().getPreMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "pre()", InteractUtility.getLogString(showMessage));
                pre(showMessage);
            }
        });

        getBaseVM().getFinishMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "finish()", InteractUtility.getLogString(showMessage));
                if (interactMessageViewModel != null) {
                    interactMessageViewModel.clearLocalCache();
                    interactMessageViewModel.clearUILocalCache();
                }
                finish(showMessage);
            }
        });

        getBaseVM().getClearMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "clear()", InteractUtility.getLogString(showMessage));
                clear(showMessage);
            }
        });

        // This stream carries an Integer countdown that is unboxed into normal(int).
        getBaseVM().getNormalMsg().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                InteractUtility.alLog(TAG, "normal()", InteractUtility.getLogString(time));
                normal(time);
            }
        });

        getBaseVM().getAnswerMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "answer()", InteractUtility.getLogString(showMessage));
                answer(showMessage);
            }
        });

        getBaseVM().getSyncScreenMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "syncScreen()", InteractUtility.getLogString(showMessage));
                syncScreen(showMessage);
            }
        });

        getBaseVM().getScreenShareMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "screenShare()", InteractUtility.getLogString(showMessage));
                screenShare(showMessage);
            }
        });

        getBaseVM().getDefaultMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "defaultType()", InteractUtility.getLogString(showMessage));
                defaultType(showMessage);
            }
        });

        getBaseVM().getRevertMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                // Revert logs the nested RevertInteractMessage as JSON and reports to the tracker
                // before the subclass hook runs.
                InteractUtility.alLog(TAG, "revert(): show(): ",
                        RevertInteractMessage.getJsonStringFromRevertInteractMessage(showMessage.getRevertInteractMessage()));
                //互动insertRevert全链路上报
                InteractFullLinkTrack.interactRevertTrackReport(showMessage);

                revert(showMessage);
            }
        });

        getBaseVM().getRankMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "getPkRandMsg()", InteractUtility.getLogString(showMessage));
                rank(showMessage);

            }
        });

        getBaseVM().getDisplayMsg().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel showMessage) {
                InteractUtility.alLog(TAG, "display()", InteractUtility.getLogString(showMessage));
                display(showMessage);
            }
        });
    }

    /**
     * Overlay layout stacked over the subclass view; an override must still contain the
     * count_down_lottie_view and pb_cover_layer ids, or those fields stay null after
     * onViewCreated.
     */
    protected int getCommonLayoutRes() {
        return R.layout.lele_interact_common_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        InteractUtility.alLog(TAG, "onCreateView()", InteractUtility.getLogString(getBaseVM().getInteractModel()));
        // Observers are registered once, before the first view is built; none of them fires until onStart.
        if (!liveDataInited) {
            liveDataInited = true;
            initLiveData();
        }
        // A null view from the superclass is passed through, so no overlay is built.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }

        if (needCommonLayout()) {
            return wrapWithCommonLayout(view, inflater);
        } else {
            return view;
        }
    }

    /**
     * Content is added first and the overlay second, so the overlay draws on top at full size.
     * Inflating with fl as parent but without attaching lets inflation parse the overlay root's
     * layout attributes; the explicit MATCH_PARENT params passed to addView then decide its size.
     */
    private View wrapWithCommonLayout(View view, LayoutInflater inflater) {
        FrameLayout fl = new FrameLayout(requireContext());
        fl.addView(view);
        commonLayout = inflater.inflate(getCommonLayoutRes(), fl, false);
        fl.addView(commonLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return fl;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        InteractUtility.alLog(TAG, "onViewCreated()", InteractUtility.getLogString(getBaseVM().getInteractModel()));
        // Lookups run before initView so subclass initialization can already use the countdown and
        // cover views.
        if (commonLayout != null) {
            countDownLottieView = commonLayout.findViewById(R.id.count_down_lottie_view);
            mCoverLayoutView = commonLayout.findViewById(R.id.pb_cover_layer);
        }
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The optional hooks here default to doing nothing; only revert, stop, start, finish and
     * initView must be implemented.
     */
    protected void answer(InteractModel message) {

    }

    /**
     * Returning false skips the overlay, leaving countDownLottieView and mCoverLayoutView null.
     */
    protected boolean needCommonLayout() {
        return true;
    }

    protected void screenShare(InteractModel message) {

    }

    protected void pre(InteractModel message) {

    }

    protected void normal(int countDown) {

    }

    protected abstract void revert(InteractModel message);

    protected abstract void stop(InteractModel message);

    protected abstract void start(InteractModel message);

    protected abstract void finish(InteractModel message);

    protected void syncScreen(InteractModel message) {

    }

    protected void display(InteractModel message) {
    }

    /**
     * Default clear hides the root at once and then reports the removal through
     * BaseTransactionFragment.removeFragment, which notifies the shared lifecycle handler.
     */
    protected void clear(InteractModel message) {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
        removeFragment();
    }

    protected void rank(InteractModel message) {
    }

    protected void defaultType(InteractModel message) {

    }

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * Called from onStart; a receiver is created only when none is held, so repeated starts
     * without a stop add nothing. A failed registration is logged instead of thrown.
     */
    private void addNetListener() {

        if (netReceiver == null) {
            netReceiver = new NetWorkStateReceiver() {
                @Override
                public void netStatus(int netStatus) {
                    super.netStatus(netStatus);

                    // A status of 0 shows the connection-failure toast on the application context;
                    // other values go only to the superclass handler.
                    if (netStatus == 0) {
                        Toasty.showToastCenter(OnlineApplication.APPLICATION, "网络连接失败,请检查网络");
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            try {
                getContext().registerReceiver(netReceiver, intentFilter);
            } catch (Exception e) {
                InteractUtility.alLog(TAG, "注册网络监听Exception: ", e);
            }
        }
    }

    /**
     * Undoes addNetListener in onStop and clears the field so the next onStart registers a fresh
     * receiver.
     */
    private void removeNetListener() {

        if (netReceiver != null) {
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
     * Scoped to the host activity, so the same instance is shared with the activity and any other
     * fragment asking for that class; the fragment must be attached.
     */
    protected <T extends BaseViewModel> T getOuterVm(Class<T> clazz) {
        return ViewModelProviders.of(getActivity()).get(clazz);
    }

    @Override
    protected void removeFragment() {
        super.removeFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity-scoped interaction service view model whenever an interaction
        // fragment detaches.
        getOuterVm(CourseInteractServiceVM.class).release(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cover reference with the view; showPlaybackCoverView and hidePlaybackCoverView
        // then do nothing until a new view is built.
        if (mCoverLayoutView != null) {
            mCoverLayoutView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InteractUtility.alLog(TAG, "onDestroy()", InteractModel.getJsonStringFromInteractModel(getBaseVM().getInteractModel()));
        // Only PK game fragments send the closing PK status; any fragment then clears the listener
        // so a later setter call can install a new one.
        if (iInteractRequestIncentiveListener != null) {
            if (this instanceof PkGameFragment) {
                iInteractRequestIncentiveListener.handlePkInteractStatus(false, true, "");
            }
            iInteractRequestIncentiveListener = null;
        }
    }

    /**
     * First listener wins: later calls are ignored while one is held.
     */
    @Override
    public void setInteractRequestIncentiveListener(IInteractRequestIncentiveListener interactRequestIncentiveListener) {
        if (iInteractRequestIncentiveListener == null) {
            iInteractRequestIncentiveListener = interactRequestIncentiveListener;
        }
    }

    public void showPlaybackCoverView() {
        // Has effect only in playback lessons and only when the overlay supplied a cover view.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson()
                && mCoverLayoutView != null) {
            mCoverLayoutView.setVisibility(View.VISIBLE);
        }
    }

    public void hidePlaybackCoverView() {
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson()
                && mCoverLayoutView != null) {
            mCoverLayoutView.setVisibility(View.GONE);
        }
    }

    public String getSeatDate() {
        // Empty string when no incentive listener is set.
        return iInteractRequestIncentiveListener != null ? iInteractRequestIncentiveListener.getSeatServiceData() : "";
    }
}
