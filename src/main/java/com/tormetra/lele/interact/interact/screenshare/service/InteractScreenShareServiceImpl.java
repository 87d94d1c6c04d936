/*
 * Service side of screen sharing. It registers the screen-share fragment for its interaction type,
 * owns a signal consumer, and relays state between shared view models and other services. The
 * fragment writes the video-mute flag, and the observer here passes it to the video player's audio
 * status. Teacher mic status arrives through handleTeacherMicStatus and is stored in the seat view
 * model, where the fragment observes it. initConsumer registers the consumer, and release
 * unregisters it and clears the field.
 */
package com.tormetra.lele.interact.interact.screenshare.service;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.base.servicevm.SeatInteractServiceVM;
import com.tormetra.lele.interact.base.servicevm.VideoInteractServiceVM;
import com.tormetra.lele.interact.interact.screenshare.view.ScreenShareFragment;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractScreenShareService;
import com.synenix.services.api.playback.IVideoPlayerService;

/**
 * 屏幕共享 Interact 服务
 */
public class InteractScreenShareServiceImpl extends AbsInteractService implements InteractScreenShareService {

    private static final String TAG = "InteractScreenShareServiceImpl";

    private InteractScreenShareSignalConsumer interactScreenShareSignalConsumer;

    public InteractScreenShareServiceImpl(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.SCREEN_SHARE, ScreenShareFragment.class);
    }

    @Override
    protected void initOuterData() {
        super.initOuterData();
        getOuterVm(VideoInteractServiceVM.class).getVideoMute().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Null values are skipped, so the player only ever receives an explicit true or
                // false.
                if (aBoolean == null) {
                    return;
                }
                // The player service is looked up on each change rather than kept, and the change
                // is dropped if none is found.
                IVideoPlayerService playerService = findService(IVideoPlayerService.class);
                if (playerService != null) {
                    playerService.setPlayerAudioStatus(aBoolean);
                }
            }
        });
    }

    @Override
    protected void initConsumer() {
        interactScreenShareSignalConsumer = new InteractScreenShareSignalConsumer(getActivity());
        interactScreenShareSignalConsumer.register();
    }

    @Override
    public void handleTeacherMicStatus(Boolean openMic) {
        LogUtil.d(TAG, "handleTeacherMicStatus:" + openMic);
        // Only stores the value. The screen-share fragment's observer then passes it to the share
        // manager as an audio-state action.
        getOuterVm(SeatInteractServiceVM.class).setTeacherMicStatus(openMic);
    }

    @Override
    public String configInteractType() {
        return InteractEventType.SCREEN_SHARE.getType();
    }

    @Override
    public void release() {
        super.release();
        if (interactScreenShareSignalConsumer != null) {
            interactScreenShareSignalConsumer.unregister();
            interactScreenShareSignalConsumer = null;
        }
    }
}
