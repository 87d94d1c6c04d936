/*
 * Builds the graffiti manager for a class activity and pairs it with the network service it uses.
 * Identity values come from two sources: names of the lecturer, the tutor and the current user
 * come from the activity-scoped ChannelViewModel, while the user name and live id come from the
 * AppGlobal singleton. The returned GraffitiManagerHolder keeps the service, so incoming chat
 * messages can adjust it later.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.factory;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online.graffiti.excutor.HandlerExecutor;
import com.garrora.online.graffiti.holder.GraffitiManager;
import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.newclassroom.graffiti.holder.GraffitiManagerHolder;
import com.garrora.xol.newclass.newclassroom.graffiti.log.GraffitiAliLog;
import com.garrora.xol.newclass.newclassroom.graffiti.log.GraffitiLog;
import com.garrora.xol.newclass.newclassroom.graffiti.net.MarsGraffitiNetService;
import com.garrora.xol.newclass.newclassroom.graffiti.track.GraffitiTrack;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;

public class GraffitiFactory {

    public static GraffitiManagerHolder createGraffitiManager(FragmentActivity activity) {
        // ViewModelProviders.of(activity) scopes the view model to the activity, so this gets the
        // same ChannelViewModel instance as other code that uses that activity.
        ChannelViewModel channelViewModel = ViewModelProviders.of(activity).get(ChannelViewModel.class);
        // Missing user or live info falls back to empty strings, so the manager id and the label
        // may be empty but are never null.
        String userName = AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().userName : "";
        String liveId = AppGlobal.getInstance().getmLiveInfo() != null ? AppGlobal.getInstance().getmLiveInfo().liveId : "";
        // The same service instance goes into both the builder and the holder; with separate
        // instances, the holder's history and channel updates would not reach the service the
        // manager uses.
        final MarsGraffitiNetService marsGraffitiNetService = new MarsGraffitiNetService(channelViewModel, activity);
        // The time provider is called on demand and returns the synchronized clock from
        // SyncTimerManager, not the device clock.
        IGraffitiManager httpRetrofitManager = new GraffitiManager.Builder()
                .setApplication(activity.getApplication())
                .setGraffitiManagerId(liveId)
                .setExecutor(new HandlerExecutor())
                .setAliLog(new GraffitiAliLog())
                .setCurrentTimeProvider(() -> {
                    //同步时间
                    return SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                })
                .setGraffitiTrack(new GraffitiTrack())
                .setGraffitiLog(new GraffitiLog())
                .setGraffitiNetService(marsGraffitiNetService)
                .setLectureGraffitiUid(channelViewModel.getLectureName())//老师
                .sendTutorGraffitiUid(channelViewModel.getTutorName())//辅导老师
                .setSendGraffitiUid(channelViewModel.getMyMarsName()) //learningUID
                .setSendLabelContent(userName)
                .build();
        return new GraffitiManagerHolder(httpRetrofitManager, marsGraffitiNetService);
    }


}
