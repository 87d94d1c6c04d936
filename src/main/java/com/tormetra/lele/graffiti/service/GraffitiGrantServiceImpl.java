/*
 * Shows the whiteboard toolbar only while this student holds graffiti authorization and the
 * whiteboard history sync has completed, and removes it otherwise. Grant changes come from
 * GraffitiGrantSignalConsumer through handlePomeloMessage, or from recovery data, and both go
 * through handleGrantStatus. Sync changes come through InnerVm LiveData observers that the
 * constructor registers. Grant changes and sync success end in tryInitWhiteBoardToolBar, which
 * creates or releases the toolbar; the grant and sync flags are also copied into the
 * WhiteBoardGrant singleton. The container's context must be a FragmentActivity, because it is
 * cast for ViewModel lookup and for observer ownership.
 */
package com.tormetra.lele.graffiti.service;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.tools.WhiteBoardGrant;
import com.tormetra.lele.graffiti.tools.WhiteBoardTools;
import com.tormetra.lele.graffiti.vm.InnerVm;
import com.tormetra.lele.graffiti.whiteboard.manager.BoardManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.GetRecoveryMessageResult;
import com.garrora.service_provider.AbsService;

import java.util.Iterator;
import java.util.List;

/**
 * 涂鸦授权：授权且白板历史数据同步完成后显示工具栏，否则移除工具栏
 */
public class GraffitiGrantServiceImpl extends AbsService implements GraffitiGrantService {

    private static final String TAG = "GraffitiGrantService";

    /**
     * Taken from the container; used for toasts and ViewModel lookups.
     */
    private Context context;

    /**
     * Set by init and passed to the toolbar when the toolbar is created; it is still null if init
     * has not run by then.
     */
    private BoardManager boardManager;

    /**
     * 工具栏所在的容器
     */
    private ViewGroup container;

    /**
     * tryInitWhiteBoardToolBar creates a toolbar only while this is null, and the release paths
     * check it before releasing.
     */
    private WhiteBoardTools whiteBoardTools;

    private GraffitiGrantSignalConsumer graffitiGrantSignalConsumer;

    /**
     * 只处理带有该标签的白板事件
     */
    private String loadTag = "tag_like_live";

    /**
     * Grant status value sent by signals and recovery data; any other value, null included, is
     * treated as revoked.
     */
    private static final String authorized = "authorized";

    private boolean isInGrantStatus = false;
    private boolean historyDataSyncCompleted;
    /**
     * The observer instances are kept in fields so that release can remove exactly these from the
     * LiveData.
     */
    private Observer<InnerVm.DataWrapper<Boolean>> syncOb;
    private Observer<InnerVm.DataWrapper<Integer>> errorOb;
    private Observer<InnerVm.DataWrapper<String>> whiteBoardDestroyActionOb;
    private Observer<InnerVm.DataWrapper<Boolean>> whiteBoardUndoStatusChangedOb;

    public GraffitiGrantServiceImpl(ViewGroup containerViewGroup) {
        container = containerViewGroup;
        context = container.getContext();

        // 点击容器时收起颜色选择面板，不消费事件
        container.setOnTouchListener((v, event) -> {
            if (whiteBoardTools != null) {
                whiteBoardTools.releaseColorsSelectorPanel();
            }
            // Returning false leaves the touch to the container's normal handling, so the only
            // effect is closing the color panel.
            return false;
        });
        initMonitor();
        initConsumer();
    }

    private void initConsumer() {
        graffitiGrantSignalConsumer = new GraffitiGrantSignalConsumer(this);
        graffitiGrantSignalConsumer.register();
    }

    private void initMonitor() {
        // Resets the shared flags so that a new service does not start with grant or sync state
        // left in the singleton.
        WhiteBoardGrant.getInstance().setInGrantState(false);
        WhiteBoardGrant.getInstance().setHistoryDataSyncCompleted(false);
        InnerVm vm = ViewModelProviders.of((FragmentActivity) context).get(InnerVm.class);
        FragmentActivity activity = (FragmentActivity) context;
        vm.onTEBHistoryDataSyncCompleted.observe(activity, syncOb = wrapper -> {
            // Events carrying any other tag are ignored; the same check guards all four observers.
            if (!loadTag.equals(wrapper.tag)) {
                return;
            }
            // Only a sync success sets this flag, and so only this event can bring the toolbar up.
            this.historyDataSyncCompleted = true;
            WhiteBoardGrant.getInstance().setHistoryDataSyncCompleted(historyDataSyncCompleted);
            tryInitWhiteBoardToolBar();
        });
        vm.errorData.observe(activity, errorOb = wrapper -> {
            if (!loadTag.equals(wrapper.tag)) {
                return;
            }
            // An error only clears the flag; a toolbar already shown stays until the next
            // tryInitWhiteBoardToolBar or removeTools call.
            this.historyDataSyncCompleted = false;
            WhiteBoardGrant.getInstance().setHistoryDataSyncCompleted(historyDataSyncCompleted);
        });
        vm.whiteBoardDestroyAction.observe(activity, whiteBoardDestroyActionOb = wrapper -> {
            if (!loadTag.equals(wrapper.tag)) {
                return;
            }
            this.historyDataSyncCompleted = false;
            WhiteBoardGrant.getInstance().setHistoryDataSyncCompleted(historyDataSyncCompleted);
        });
        vm.whiteBoardUndoStatusChanged.observe(activity, whiteBoardUndoStatusChangedOb = wrapper -> {
            if (!loadTag.equals(wrapper.tag)) {
                return;
            }
            // Copies the local grant flag on every undo event; handleGrantStatus itself only ever
            // writes true to the singleton.
            WhiteBoardGrant.getInstance().setInGrantState(isInGrantStatus);
            boolean enable = wrapper.data;
            WhiteBoardLog.logD(TAG, "undo回调,是否可以undo= " + enable);
            if (whiteBoardTools != null) {
                whiteBoardTools.enableUndo(enable);
            }
        });
    }

    @Override
    public void init(BoardManager manager) {
        this.boardManager = manager;
        WhiteBoardLog.logD(TAG, "init " + manager);
        if (whiteBoardTools != null) {
            whiteBoardTools.updateBoardManager(manager);
        }
    }

    @Override
    public void removeTools() {
        if (whiteBoardTools != null) {
            // Also clears the sync flag, so the toolbar does not come back until another history
            // sync completes, even while the grant is held.
            historyDataSyncCompleted = false;
            WhiteBoardGrant.getInstance().setHistoryDataSyncCompleted(historyDataSyncCompleted);
            whiteBoardTools.release();
            whiteBoardTools = null;
        }
    }

    @Override
    public void handleRefresh(String curStatus) {

    }

    /**
     * Entry point for live signals: shows a toast for the new state, then applies it.
     */
    public void handlePomeloMessage(String status) {
        if (authorized.equals(status)) {
            Toasty.showToastDefault(context, "可以开始涂鸦啦～", 0, R.drawable.lele_white_board_grant_toast_enable);
        } else {
            Toasty.showToastDefault(context, "已取消涂鸦授权", 0, R.drawable.lele_white_board_grant_toast_disable);
        }
        handleGrantStatus(status);
    }

    private void handleGrantStatus(String status) {
        if (authorized.equals(status)) {
            isInGrantStatus = true;
            WhiteBoardGrant.getInstance().setInGrantState(true);
        } else {
            isInGrantStatus = false;
        }
        tryInitWhiteBoardToolBar();
    }

    private void tryInitWhiteBoardToolBar() {
        // Both conditions are required. For example, an "authorized" signal that arrives before
        // the sync finishes leaves the toolbar absent, and the later sync success creates it; if
        // either condition fails, an existing toolbar is released.
        if (isInGrantStatus && historyDataSyncCompleted) {
            if (whiteBoardTools == null) {
                whiteBoardTools = new WhiteBoardTools();
                whiteBoardTools.install(container, boardManager);
                InnerVm vm = ViewModelProviders.of((FragmentActivity) context).get(InnerVm.class);
                // 用当前已有的undo状态初始化工具栏
                InnerVm.DataWrapper<Boolean> value = vm.whiteBoardUndoStatusChanged.getValue();
                whiteBoardTools.enableUndo(value != null && value.data);
            }
        } else {
            if (whiteBoardTools != null) {
                whiteBoardTools.release();
                whiteBoardTools = null;
            }
        }
    }

    @Override
    public void handleRecoveryMessages(GetRecoveryMessageResult result) {
        ClassStateMessage message = result.getClassStateMessage();
        if (message == null) {
            return;
        }
        List<ClassStateMessage.StudentInfo> infoRecover = message.getInfoRecover();
        if (infoRecover != null) {
            int stuId = AppGlobal.getInstance().getUserInfo().stuId;
            Iterator<ClassStateMessage.StudentInfo> iterator = infoRecover.iterator();
            while (iterator.hasNext()) {
                ClassStateMessage.StudentInfo studentInfo = iterator.next();
                if (studentInfo.getStuId() == stuId) {
                    WhiteBoardLog.logD(TAG, "收到恢复数据 " + studentInfo.getWhiteBoardAuthState());
                    handleGrantStatus(studentInfo.getWhiteBoardAuthState());
                    break;
                }
            }
        }
    }

    @Override
    public void release() {
        // The observers were registered with the activity as owner, so they must be removed here
        // or they would keep calling this service for the activity's lifetime.
        super.release();
        if (container != null && container.getContext() != null) {
            InnerVm vm = ViewModelProviders.of((FragmentActivity) container.getContext()).get(InnerVm.class);
            if (errorOb != null) {
                vm.errorData.removeObserver(errorOb);
            }
            if (syncOb != null) {
                vm.onTEBHistoryDataSyncCompleted.removeObserver(syncOb);
            }
            if (whiteBoardDestroyActionOb != null) {
                vm.whiteBoardDestroyAction.removeObserver(whiteBoardDestroyActionOb);
            }
            if (whiteBoardUndoStatusChangedOb != null) {
                vm.whiteBoardUndoStatusChanged.removeObserver(whiteBoardUndoStatusChangedOb);
            }
        }
        if (whiteBoardTools != null) {
            whiteBoardTools.release();
        }
        if (graffitiGrantSignalConsumer != null) {
            graffitiGrantSignalConsumer.unregister();
        }
        container = null;
    }
}
