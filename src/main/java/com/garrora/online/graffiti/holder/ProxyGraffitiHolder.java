/*
 * Wraps a GraffitiHolder and its GraffitiHolderVM behind a work flag, so calls stop having any
 * effect once the wrapper is released. Data and user calls (recover, deal, add users) go straight
 * to the view model on the caller's thread. turnPage, show and release are queued on the executor
 * and check the flag again when they run. release clears the flag, can remove this proxy from the
 * shared list, destroys the holder and drops both references, so every guarded call after that
 * returns early. getGraffitiState fills a single reused GraffitiState object.
 */
package com.garrora.online.graffiti.holder;

import android.text.TextUtils;

import com.garrora.online.graffiti.excutor.IExecutor;
import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.mode.GraffitiDbKeyMode;
import com.garrora.online.graffiti.mode.GraffitiHistoryMode;
import com.garrora.online.graffiti.mode.GraffitiState;
import com.garrora.online.graffiti.vm.GraffitiHolderVM;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ProxyGraffitiHolder implements IGraffitiHolder, IGraffitiInner {
    /**
     * The constructor's string argument is appended to this tag so that log lines from different
     * proxies can be told apart; for example "A" gives "ProxyGraffitiHolderA".
     */
    private String logTag = "ProxyGraffitiHolder";
    private final IGraffitiLog log;
    /**
     * Starts true and is set false only inside release's queued task. Every public method except
     * destroy checks it before touching holderVm or graffitiHolder, which are null after release.
     */
    private boolean isWork = true;
    private GraffitiHolderVM holderVm;
    private GraffitiHolder graffitiHolder;
    private final IExecutor executor;
    /**
     * List shared with sibling proxies. It may be null, in which case release skips the removal.
     */
    private final List<ProxyGraffitiHolder> graffitiHolders;
    /**
     * The same instance is returned by every getGraffitiState call, so a result held from an
     * earlier call is overwritten by the next one.
     */
    private final GraffitiState graffitiState = new GraffitiState();

    protected ProxyGraffitiHolder(GraffitiHolder graffitiHolder, GraffitiHolderVM holderVM, String string,
                                  IExecutor executor, List<ProxyGraffitiHolder> graffitiHolders, IGraffitiLog log) {
        this.log = log;
        this.graffitiHolder = graffitiHolder;
        this.holderVm = holderVM;
        this.executor = executor;
        this.graffitiHolders = graffitiHolders;
        this.logTag += string;
    }

    @Override
    public void recoverForce() {
        if (!isWork) {
            return;
        }
        log.logI(logTag, "recoverForce");
        holderVm.recoverForce();
    }

    @Override
    public void recoverByJoinRoom(String graffitiId) {
        if (!isWork) {
            return;
        }
        // A null or empty id is ignored without logging.
        if (TextUtils.isEmpty(graffitiId)) {
            return;
        }
        log.logI(logTag, "recoverByJoinRoom->roomId:" + graffitiId);
        holderVm.recoverGraffiti(graffitiId);
    }

    @Override
    public void dealGraffitiData(GraffitiDbKeyMode dbKeyMode, WXWBAction wxwbAction) {
        if (!isWork) {
            return;
        }
        holderVm.dealSourceGraffitiData(dbKeyMode, wxwbAction);
    }

    @Override
    public void dealGraffitiRemoteHistoryData(String dbKey, List<WXWBAction> wxwbActionList) {
        if (!isWork) {
            return;
        }
        holderVm.dealGraffitiRemoteHistoryData(dbKey, wxwbActionList);
    }

    @Override
    public void dealGraffitiRemoteMultiUserPageHistoryData(String dbKey, Map<String, GraffitiHistoryMode> mapHistory) {
        if (!isWork) {
            return;
        }
        holderVm.dealMultiUserPageHistory(dbKey, mapHistory);
    }

    public void addUsers(HashSet<String> userWhiteList) {
        if (!isWork) {
            return;
        }
        holderVm.addUsers(userWhiteList);
        log.logI(logTag, "addUsers->users:" + userWhiteList);
    }

    @Override
    public void addUser(String uStuId) {
        if (!isWork) {
            return;
        }
        log.logI(logTag, "addUser->user:" + uStuId);
        holderVm.addUser(uStuId);
    }

    @Override
    public void turnPage(String pageId) {
        // The flag is read when the task runs on the executor, not when it is queued.
        executor.execute(() -> {
            if (!isWork) {
                return;
            }
            log.logI(logTag, "turnPage->pageId:" + pageId);
            graffitiHolder.turnPage(pageId);
        });
    }

    @Override
    public void show(boolean isShow) {
        executor.execute(() -> {
            if (!isWork) {
                return;
            }
            log.logI(logTag, "show->isShow:" + isShow);
            // The visibility is recorded in the proxy's own state object as well as being passed
            // to the holder.
            graffitiState.setVisible(isShow);
            graffitiHolder.show(isShow);
        });
    }

    public void release(boolean isRemove) {
        executor.execute(() -> {
            if (!isWork) {
                return;
            }
            // Cleared first, so a second queued release or any later task returns at the check
            // above instead of calling methods on a null holder.
            isWork = false;
            if (isRemove && graffitiHolders != null) {
                graffitiHolders.remove(this);
            }
            graffitiHolder.destroy();
            holderVm = null;
            graffitiHolder = null;
            log.logI(logTag, "destroy");
        });
    }

    @Override
    public GraffitiState getGraffitiState() {
        // The state is reset before each fill. After release the caller gets only the reset state,
        // because holderVm is then null.
        graffitiState.reset();
        if (isWork) {
            holderVm.setGraffitiState(graffitiState);
        }
        return graffitiState;
    }

    @Override
    public void destroy() {
        // A destroy through the interface always removes this proxy from the shared list.
        release(true);
    }
}
