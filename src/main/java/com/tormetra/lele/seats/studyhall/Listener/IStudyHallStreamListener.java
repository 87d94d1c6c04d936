/*
 * Callbacks for study-hall streaming: muting study-hall or private-chat audio, toggling video,
 * taking the teacher video container and handling teacher online status.
 */
package com.tormetra.lele.seats.studyhall.Listener;

import android.view.ViewGroup;

public interface IStudyHallStreamListener {

    void setStudyHallAudioStreamStatus(boolean mute);

    void changeStudyHallStream(boolean hasVideo);

    void setTeacherStudyHallVideoView(ViewGroup view);

    void setPrivateChatAudioStreamStatus(boolean mute);

    void handleTeacherOnlineStatus(boolean justConnectRtnc);

}
