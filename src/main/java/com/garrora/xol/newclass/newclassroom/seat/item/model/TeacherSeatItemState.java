/*
 * Teacher seat: the stream and mic decisions skip the base class's room, mode and stream-added
 * checks.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.model;

/**
 * 老师
 */
public class TeacherSeatItemState extends SeatItemState {

    private static final String TAG = "TeacherSeatItemState";

    @Override
    public boolean shouldOpenStream() {
        return getDemotionStreamState();
    }

    @Override
    public boolean shouldOpenMic() {
        return isAudioOpen(seatItemInfo);
    }
}
