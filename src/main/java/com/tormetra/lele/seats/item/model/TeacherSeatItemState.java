/*
 * Teacher seat state that loosens the base checks: after room entry a stream depends only on the
 * demotion check, and the mic follows its switch alone.
 */
package com.tormetra.lele.seats.item.model;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

/**
 * 老师座位视图的状态
 */
public class TeacherSeatItemState extends SeatItemState {

    private final static String TAG = "TeacherSeatItemState";

    /**
     * Unlike the base version, this check skips the seatItemInfo null guard and the push/pull mode
     * branches.
     */
    @Override
    public boolean shouldOpenStream() {

        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            SeatLog.info(TAG, getStuId(), "拉流检测 未进房 return false");
            return false;
        }
        return getDemotionStreamState();
    }


    @Override
    public boolean shouldOpenMic() {
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            return false;
        }
        return isAudioOpen(seatItemInfo);
    }

}
