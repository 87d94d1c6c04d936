/*
 * Hook interface for the preparation flow: implementers must supply showHardwareNoSupport and
 * actionDakuanData, while every other method is a no-op by default and alreadyBegun returns false
 * by default, so implementers override only what they handle.
 */
package com.tormetra.lele.classbefore.prepare;

import com.tormetra.lele.classbefore.prepare.model.DakuanTip;

public interface IPrepareProtocol {

    void showHardwareNoSupport();

    default void handleFetch() {

    }

    default void gotoRoom() {

    }

    default void goToClass() {

    }

    default boolean alreadyBegun() {
        return false;
    }

    void actionDakuanData(DakuanTip tip);

    default void showGroupLogoAnimation(String folder, String jsonPath, int groupID, String name) {

    }

    default void handleDaKuanCloseTip() {

    }

    default void dealKickUser() {

    }

    default void handleJump(boolean isShow) {

    }

    default void goAttend() {

    }

    default void handleDownloadTip() {

    }

    default void handleTipFinish() {

    }
}
