/*
 * Hosts the playback whiteboard. The board and view are created directly in init, with no login
 * step. Incoming signals are cached for the current page only and applied to the board directly
 * once history sync has completed. On sync, a single-thread executor replays the cache. It then
 * posts to the main handler, which applies signals that arrived during the replay, sets the sync
 * flag and notifies ITimeLineService. Errors clear the board and call init again after a delay,
 * handleSeekAction resets the board, and handleRefresh does nothing. isTEduBoardReady reports the
 * same condition that allows a signal to be applied directly.
 */
package com.tormetra.lele.graffiti.service;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.vm.InnerVm;
import com.tormetra.lele.graffiti.whiteboard.WhiteBoardView;
import com.tormetra.lele.graffiti.whiteboard.manager.BoardManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.services.api.courseware.SubGraffitiServiceForLikePlayback;
import com.synenix.services.api.playback.ITimeLineService;
import com.garrora.service_provider.AbsService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 白板组件内置动态加载协议实现（录播）
 */
class SubGraffitiServiceForLikePlaybackImpl extends AbsService implements SubGraffitiServiceForLikePlayback {

    /**
     * 日志tag
     */
    private static final String TAG        = "playbackGraffiti";
    /**
     * 当前逻辑所在的模式
     */
    private static final String modeTag    = "tag_like_playback";
    private              Handler handler   = new Handler();
    private              Observer<InnerVm.DataWrapper<Boolean>> syncOb;
    private              Observer<InnerVm.DataWrapper<Integer>> errorOb;
    /**
     * Holds only the current page's signals; it is cleared when the page id changes.
     */
    private              List<String> signalCache      = new ArrayList<>();
    /**
     * Null before the first signal, so the first signal always counts as a page change.
     */
    private              String       lastPageId;
    private              boolean containerVisible = true;
    /**
     * 白板历史数据是否已同步完成
     */
    private volatile     boolean historyDataSyncCompleted;
    /**
     * 容器
     */
    private              ViewGroup    container;
    /**
     * WhiteBoardView 承载的manager
     */
    private BoardManager boardManager;
    /**
     * 新开的一个线程去处理缓存的信令
     */
    private ExecutorService mSingleExecutor;

    public SubGraffitiServiceForLikePlaybackImpl(ViewGroup container) {
        this.container = container;
        InnerVm vm = ViewModelProviders.of((FragmentActivity) container.getContext()).get(InnerVm.class);
        //监听白板历史数据是否同步完成
        syncOb = wrapper -> {
            if (!modeTag.equals(wrapper.tag)) return;
            WhiteBoardLog.serverLog(TAG, "同步完成 , tag=" + wrapper.tag);
            // A new executor is created for each sync event; the field keeps the latest one for
            // release to shut down.
            mSingleExecutor = Executors.newSingleThreadExecutor();
            mSingleExecutor.submit(() -> {
                // The page is read before the cache is copied, so a page change during the replay
                // is seen below.
                String replayedPageId = lastPageId;
                int replayed = tryConsumeCachedSignals();
                // Read into a local because release may null the field; a null handler means the
                // service is released and the result is dropped.
                Handler handler = this.handler;
                if (handler == null) return;
                handler.post(() -> {
                    // Signals that came in during the replay went only into the cache; they are
                    // applied here, and after a page change the board is reset and the new page's
                    // cache is applied whole.
                    if (boardManager != null && boardManager.getBoardController() != null) {
                        // Example: 3 signals were replayed and 2 more arrived on the same page, so
                        // indexes 3 and 4 are applied. If the page changed, the board is reset and
                        // the new page's cache is applied from index 0.
                        int from = replayed;
                        if (!TextUtils.equals(replayedPageId, lastPageId)) {
                            boardManager.getBoardController().reset();
                            from = 0;
                        }
                        for (int i = from; i < signalCache.size(); i++) {
                            boardManager.getBoardController().addSyncData(signalCache.get(i));
                        }
                    }
                    // Set only after the catch-up, so until now incoming signals were cached and
                    // not applied twice.
                    historyDataSyncCompleted = true;
                    ITimeLineService controlService
                            = findService(ITimeLineService.class);
                    if (controlService != null) {
                        // Tells the timeline service the board is usable.
                        controlService.onTEduBoardInitialized();
                    }

                });
            });
        };
        vm.onTEBHistoryDataSyncCompleted.observe((LifecycleOwner) container.getContext(), syncOb);
        //监听错误重试
        errorOb = wrapper -> {
            // After release the handler is null and no retry is scheduled.
            if (handler == null) return;
            if (!modeTag.equals(wrapper.tag)) return;
            Integer errorCode = wrapper.data;
            clear();
            // Default 5000 ms unless an ErrorDataWrapper carries its own delay.
            long delay = 5000;
            if (wrapper instanceof InnerVm.ErrorDataWrapper) {
                delay = ((InnerVm.ErrorDataWrapper) wrapper).delayRebuildMillions;
            }
            WhiteBoardLog.serverLogE(TAG, "error[" + errorCode + "] , " + delay + "毫秒后重试一下 , tag= " + wrapper.tag);
            // Drops any earlier pending retry so only one init runs.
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
        // A retry posted before release does nothing once the container is null.
        if (container == null) return;
        boardManager = new BoardManager();
        // Playback passes no IMManager; there is no IM login here.
        WhiteBoardView whiteboardview = new WhiteBoardView(container.getContext(), modeTag, boardManager, null);
        whiteboardview.setId(R.id.lele_white_board_component_like_playback);
        container.addView(whiteboardview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Applies the last visibility requested through visibleWhiteBoard.
        visibleWhiteBoardInner(containerVisible);
    }

    @Override
    public void handleSeekAction() {
        // Only resets the board; signalCache and lastPageId are kept.
        if (historyDataSyncCompleted && boardManager != null && boardManager.getBoardController() != null) {
            boardManager.getBoardController().reset();
        }
    }

    @Override
    public void handleTencentWhiteBoardSignal(String pageId, String signal) {
        if (LogUtil.isOpenLog()) {
            WhiteBoardLog.logD(TAG, "收到信令 pageId=" + pageId + " , historyDataSyncCompleted=" + historyDataSyncCompleted
                    + " , signal=" + signal);
        }
        // Before sync, or with no controller, the signal is only cached, to be replayed when sync
        // completes.
        if (historyDataSyncCompleted && boardManager != null && boardManager.getBoardController() != null) {
            WhiteBoardLog.logD(TAG, "直接执行信令 pageId=" + pageId);
            //换页时先重置白板
            if (!pageId.equals(lastPageId)) {
                // A page change starts the board from a blank state before the new page's signal.
                boardManager.getBoardController().reset();
            }
            boardManager.getBoardController().addSyncData(signal);
        }
        //如果跟上次的页码不一致，那就清空缓存
        if (!pageId.equals(lastPageId)) {
            signalCache.clear();
        }
        signalCache.add(signal);
        lastPageId =pageId;
    }

    /**
     * 销毁所有的东西，不再直接释放，服务还在，只是在刷新。
     */
    private void clear() {
        // Cleared first so incoming signals stop going to the board being torn down and are only
        // cached.
        this.historyDataSyncCompleted = false;
        if (container != null) {
            View whiteboardview = container.findViewById(R.id.lele_white_board_component_like_playback);
            if (whiteboardview != null) {
                ((WhiteBoardView) whiteboardview).destroy();
                container.removeView(whiteboardview);
            }
        }
        if(boardManager != null){
            boardManager.destroyBoard();
            boardManager = null;
        }
    }

    /**
     * 集体消费一下缓存的数据
     */
    private int tryConsumeCachedSignals() {
        // Returns the number of signals replayed, 0 without replaying when the board is gone or
        // has no controller. The caller still marks the sync complete afterwards.
        if (boardManager == null){
            return 0;
        }
        WhiteBoardLog.serverLog(TAG, "集体消费缓存信令 " + signalCache.size());
        if (boardManager.getBoardController() == null) {
            return 0;
        }
        // Iterates over a snapshot, so signals added after this point are not part of this replay;
        // the caller applies them.
        List<String> copyArray = new ArrayList<>(signalCache);
        // An empty cache replays nothing and returns 0.
        if (copyArray.isEmpty()) return 0;
        for (String s : copyArray) {
            if (LogUtil.isOpenLog()) {
                WhiteBoardLog.logD(TAG, "消费信令前 " + s);
            }
            boardManager.getBoardController().addSyncData(s);
        }
        // The caller uses this count as the index where catch-up starts.
        return copyArray.size();
    }


    @Override
    public void visibleWhiteBoard(boolean visiable) {
        // Stored so a view rebuilt by init gets the same visibility.
        containerVisible = visiable;
        visibleWhiteBoardInner(visiable);
    }

    private void visibleWhiteBoardInner(boolean visiable) {
        View view = container == null ? null : container.findViewById(R.id.lele_white_board_component_like_playback);
        if (view != null) {
            view.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void handleRefresh(String reason) {

    }

    @Override
    public void release() {
        super.release();
        // shutdownNow interrupts a replay still running on the executor.
        if (mSingleExecutor != null && !mSingleExecutor.isShutdown()) {
            mSingleExecutor.shutdownNow();
            mSingleExecutor = null;
        }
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
            // With the handler null, a finishing replay posts nothing and errorOb returns early.
            handler = null;
        }
        clear();
        // Any later init returns immediately.
        container = null;
    }

    @Override
    public boolean isTEduBoardReady() {
        // True exactly when handleTencentWhiteBoardSignal would apply a signal directly.
        return historyDataSyncCompleted && boardManager != null && boardManager.getBoardController() != null;
    }
}
