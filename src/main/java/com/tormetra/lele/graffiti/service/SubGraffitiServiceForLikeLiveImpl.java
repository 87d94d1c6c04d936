/*
 * Hosts the live whiteboard inside the given container. The constructor registers two tag-filtered
 * observers on the activity's InnerVm and then calls init. init builds fresh managers and starts
 * the IM SDK, and the WhiteBoardView is added only when login succeeds. Login errors go to
 * errorData, whose observer runs clear and schedules init again after a delay. handleRefresh does
 * the same after one second, but only once history is synced and the board is visible. release
 * removes the observers, drops the handler, clears and forgets the container, so pending or later
 * retries do nothing.
 */
package com.tormetra.lele.graffiti.service;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.vm.InnerVm;
import com.tormetra.lele.graffiti.whiteboard.IMAssistant;
import com.tormetra.lele.graffiti.whiteboard.WhiteBoardView;
import com.tormetra.lele.graffiti.whiteboard.manager.BoardManager;
import com.tormetra.lele.graffiti.whiteboard.manager.IMManager;
import com.synenix.services.api.courseware.SubGraffitiServiceForLikeLive;
import com.garrora.service_provider.AbsService;

/**
 * 白板组件内置动态加载协议实现（直播）
 */
public class SubGraffitiServiceForLikeLiveImpl extends AbsService implements SubGraffitiServiceForLikeLive {

    /**
     * 日志tag
     */
    private static final String TAG        = "liveGraffiti";
    /**
     * 当前逻辑所在的模式
     */
    private static final String modeTag    = "tag_like_live";
    /**
     * new Handler() binds to the constructing thread's Looper; release sets it to null, which the
     * error observer checks.
     */
    private              Handler handler   = new Handler();
    private              Observer<InnerVm.DataWrapper<Boolean>> syncOb;
    private              Observer<InnerVm.DataWrapper<Integer>> errorOb;
    /**
     * Remembered so a view created later, after login, gets the last requested visibility.
     */
    private              boolean containerVisible = true;
    /**
     * 容器
     */
    private ViewGroup container;
    /**
     * WhiteBoardView 承载的manager
     */
    private BoardManager boardManager;
    private IMManager imManager;
    /**
     * 白板历史数据是否已同步完成
     */
    private boolean     historyDataSyncCompleted;

    public SubGraffitiServiceForLikeLiveImpl(ViewGroup container) {
        this.container = container;
        // The container's context must be a FragmentActivity that is also the LifecycleOwner, or
        // these casts throw.
        InnerVm vm = ViewModelProviders.of((FragmentActivity) container.getContext()).get(InnerVm.class);
        //监听服务器透传的直播白板数据消息是否同步完成
        syncOb = wrapper -> {
            // InnerVm is shared per activity and other modes post to the same LiveData, so only
            // events tagged with this mode are handled.
            if (!modeTag.equals(wrapper.tag)) return;
            WhiteBoardLog.serverLog(TAG, "同步完成 , tag=" + wrapper.tag);
            // Gates handleRefresh; clear resets it to false.
            historyDataSyncCompleted = true;
        };
        vm.onTEBHistoryDataSyncCompleted.observe((LifecycleOwner) container.getContext(), syncOb);
        //监听错误重试
        errorOb = wrapper -> {
            // After release the handler is null and no retry is scheduled.
            if (handler == null) return;
            if (!modeTag.equals(wrapper.tag)) return;
            Integer errorCode = wrapper.data;
            clear();
            // Default 5000 ms unless an ErrorDataWrapper supplies its own delay; the login error
            // callback posts a plain DataWrapper, so it waits 5000 ms.
            long delay = 5000;
            if (wrapper instanceof InnerVm.ErrorDataWrapper) {
                delay = ((InnerVm.ErrorDataWrapper) wrapper).delayRebuildMillions;
            }
            WhiteBoardLog.serverLogE(TAG, "error[" + errorCode + "] , " + delay + "毫秒后重试一下 , tag= " + wrapper.tag);
            // Drops any pending retry or refresh so only one delayed init runs.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, delay);
        };
        vm.errorData.observe((LifecycleOwner) container.getContext(), errorOb);

        init();
    }

    /**
     * 初始化接口
     */
    private void init() {
        // An init posted before release finds the container null and does nothing.
        if (container == null) {
            return;
        }
        // Fresh managers on every attempt, since clear destroys and nulls the previous ones.
        boardManager = new BoardManager();
        imManager = new IMManager();
        IMAssistant.getInstance().initSDK(imManager);
        IMAssistant.getInstance().setLoginSuccessCallBack(new IMAssistant.WhiteBoardLoginSuccessCallBack() {
            @Override
            public void loginSuccess() {
                WhiteBoardLog.serverLog(TAG, "loginSuccess " + container + " , " + boardManager);
                // 白板权限服务
                GraffitiGrantService grantService
                        = findService(GraffitiGrantService.class);
                if (grantService != null) {
                    grantService.init(boardManager);
                }
                // clear or release may have nulled these between init and the login callback.
                if (container != null && boardManager != null) {
                    WhiteBoardView view = new WhiteBoardView(container.getContext(),modeTag, boardManager,imManager);
                    IMAssistant.getInstance().setCallBack(view);
                    // This id is how clear and visibleWhiteBoardInner find the view again.
                    view.setId(R.id.lele_white_board_component_like_live);
                    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    visibleWhiteBoardInner(containerVisible);
                }
            }

            @Override
            public void error(int errorCode, String error) {
                if (container != null) {
                    // Routes the failure through errorData so errorOb performs the teardown and
                    // delayed retry; LiveData.setValue must run on the main thread.
                    ViewModelProviders.of((FragmentActivity) container.getContext()).get(InnerVm.class).errorData
                            .setValue(new InnerVm.DataWrapper<Integer>(modeTag, errorCode));
                }
            }
        });
    }

    /**
     * 销毁所有的东西，不再直接释放，服务还在，只是在刷新。
     */
    private void clear() {
        // Unhooks the IM SDK and both callbacks before removing the view, so no IM event reaches a
        // destroyed view.
        IMAssistant.getInstance().unInitSDK(true);
        if(imManager != null){
            imManager.unInitSDK();
        }
        IMAssistant.getInstance().setLoginSuccessCallBack(null);
        IMAssistant.getInstance().setCallBack(null);
        // Other listeners learn of the teardown through whiteBoardDestroyAction tagged with this
        // mode.
        if (container != null) {
            ViewModelProviders.of((FragmentActivity) container.getContext()).get(InnerVm.class).whiteBoardDestroyAction
                    .setValue(new InnerVm.DataWrapper<>(modeTag,null));
        }
        GraffitiGrantService service = findService(GraffitiGrantService.class);
        if (service != null) {
            service.removeTools();
        }

        if (container != null) {
            View view = container.findViewById(R.id.lele_white_board_component_like_live);
            if (view != null) {
                ((WhiteBoardView) view).destroy();
                container.removeView(view);
            }
        }
        if(imManager != null){
            imManager = null;
        }
        if(boardManager != null){
            boardManager.destroyBoard();
            boardManager = null;
        }
        // A refresh is not accepted again until the next sync completes.
        historyDataSyncCompleted = false;
    }

    @Override
    public void visibleWhiteBoard(boolean visiable) {
        // Stored before applying so a view added after a later login still gets it.
        containerVisible = visiable;
        visibleWhiteBoardInner(visiable);
    }

    private void visibleWhiteBoardInner(boolean visiable) {
        View view = container == null ? null : container.findViewById(R.id.lele_white_board_component_like_live);
        if (view != null) {
            view.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void handleRefresh(String reason) {
        // Refresh requests are ignored until synced and while the board is hidden.
        if (historyDataSyncCompleted && containerVisible) {
            WhiteBoardLog.serverLog(TAG, "刷新重新初始化白板");
            //重新初始化
            clear();
            // Cancels a pending error retry so only this 1000 ms init runs.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, 1000);
        }
    }

    @Override
    public void release() {
        super.release();
        if (container != null && container.getContext() != null) {
            InnerVm vm = ViewModelProviders.of((FragmentActivity) container.getContext()).get(InnerVm.class);
            if (errorOb != null) {
                vm.errorData.removeObserver(errorOb);
            }
            if (syncOb != null) {
                vm.onTEBHistoryDataSyncCompleted.removeObserver(syncOb);
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // With the handler null, errorOb returns early and no retry can be posted.
            handler = null;
        }
        clear();
        // Any later init returns immediately.
        container = null;
    }

}
