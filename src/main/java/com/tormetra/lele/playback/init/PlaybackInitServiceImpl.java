/*
 * Sets up playback mode at construction: it installs a video player service on the given
 * container, tells the seat playback service, if one is registered, that this is video playback
 * without H5 teaching, and registers three signal interceptors with the shared
 * SignalMessageDispatcher. One interceptor forwards interaction signals to the graffiti service;
 * the other two check basic signals and START-module interaction signals against WhiteListManager
 * and return whether each is intercepted. release unregisters all three from the dispatcher.
 */
package com.tormetra.lele.playback.init;

import android.view.ViewGroup;

import com.tormetra.lele.basic_business.online.functionlist.WhiteListManager;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.playback.player.service.VideoPlayerServiceImpl;
import com.synenix.services.api.InitService;
import com.synenix.services.api.courseware.GraffitiService;
import com.synenix.services.api.seats.SeatPlaybackService;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.synenix.signal.dispatcher.interceptor.ISignalMessageInterceptor;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

public class PlaybackInitServiceImpl extends AbsService implements InitService {
    private static final String TAG = "PlaybackInitServiceImpl";
    /**
     * These fields hold the exact references handed to the dispatcher, which remove needs, because
     * evaluating a method reference again would create a different object.
     */
    private ISignalMessageInterceptor interceptor;
    private ISignalMessageInterceptor basicInterceptor;
    private ISignalMessageInterceptor interactInterceptor;

    /**
     * All setup runs in the constructor in this order: player install, seat config, then
     * interceptor registration.
     */
    public PlaybackInitServiceImpl(ViewGroup videoContainer) {
        new VideoPlayerServiceImpl(videoContainer).install();
        setSeatConfig(true, false);
        initSignalMonitor();
    }

    private void initSignalMonitor() {
        // each interceptor is kept so it can be removed on release
        SignalMessageDispatcher.getInstance().config(this.interceptor = this::handleInteractionGraffiti)
                .config(this.basicInterceptor = PlaybackInitServiceImpl::interceptBasicWhiteList)
                .config(this.interactInterceptor = PlaybackInitServiceImpl::interceptInteractWhiteList);
    }

    /**
     * Forwards only messages whose data has parentType "interaction", passing the type, data and
     * module value; the graffiti service is looked up for each message and skipped if absent.
     * Always returns false, the value the white-list interceptors give for messages they leave
     * alone.
     */
    private boolean handleInteractionGraffiti(SignalModel model) {
        GraffitiService graffitiService;
        // The null check on data comes first, so messages without data are passed over without
        // reading any field.
        boolean isParentInteraction = model.data != null && "interaction".equals(model.data.optString("parentType"));
        if (isParentInteraction && (graffitiService = findService(GraffitiService.class)) != null) {
            graffitiService.onlyHandleSignalInteractionGraffiti(model.type, model.data, model.data.optString("module"));
        }
        return false;
    }

    /**
     * Only messages with parentType "basic" reach the basic white list; the decision is logged
     * with the type and returned as the interception result.
     */
    private static boolean interceptBasicWhiteList(SignalModel model) {
        boolean isParentBasic = model.data != null && "basic".equals(model.data.optString("parentType"));
        if (isParentBasic) {
            boolean isIntercept = WhiteListManager.getInstance().dealBasicWhiteList(model.type);
            OnlineLog.logD(TAG, "基础能力拦截 -> type = " + model.type + " isIntercept = " + isIntercept);
            return isIntercept;
        }
        return false;
    }

    private static boolean interceptInteractWhiteList(SignalModel model) {
        boolean isParentInteraction = model.data != null && "interaction".equals(model.data.optString("parentType"));
        // Only interaction signals whose module is "START" are checked, with "START" passed on as
        // the module argument.
        if (isParentInteraction && "START".equals(model.data.optString("module"))) {
            boolean isIntercept = WhiteListManager.getInstance().dealInteractWhiteList(model.type, "START");
            OnlineLog.logD(TAG, "互动白名单拦截 -> type = " + model.type + " isIntercept = " + isIntercept);
            return isIntercept;
        }
        return false;
    }

    @Override // com.garrora.service_provider.AbsService
    public void release() {
        // After the superclass release, each interceptor is removed only if it was set.
        super.release();
        if (this.interceptor != null) {
            SignalMessageDispatcher.getInstance().remove(this.interceptor);
        }
        if (this.basicInterceptor != null) {
            SignalMessageDispatcher.getInstance().remove(this.basicInterceptor);
        }
        if (this.interactInterceptor != null) {
            SignalMessageDispatcher.getInstance().remove(this.interactInterceptor);
        }
    }

    @Override // com.synenix.services.api.InitService
    public void onRefresh() {
    }

    private void setSeatConfig(boolean isVideoPlayback, boolean isH5Teaching) {
        // Looked up through the global ServiceProvider, and if no seat service is registered the
        // config step is skipped without error.
        SeatPlaybackService seatPlaybackService = ServiceProvider.getInstance().findService(SeatPlaybackService.class);
        if (seatPlaybackService != null) {
            seatPlaybackService.setSeatConfig(isVideoPlayback, isH5Teaching);
        }
    }
}
