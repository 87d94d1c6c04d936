/*
 * Keeps the local student's own seat tile in step with the live stream it publishes and with the
 * tile's LiveData. After the base view model is built, the item is marked as the "my" type using
 * push mode. checkStream runs changePushState only once item info exists and the room has been
 * entered. changePushState then opens, adjusts or closes publishing so that the camera and mic
 * flags match what the seat state says. Hand-raise, point and mic events change the shared
 * SeatItemInfo objects in place and post them to the LiveData fields of the base class.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.newclass.newclassroom.seat.item.model.SeatItemState;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatQuickRemind;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemHandsUp;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemPoint;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatDeviceState;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;

public class SeatMyItemVM extends SeatItemVM {

    private final String TAG = "SeatMyItemVM";
    public MutableLiveData<SeatDeviceState> myDeviceLiveData = new MutableLiveData<>();
    public MutableLiveData<SeatQuickRemind> quickRemindLiveData = new MutableLiveData<>();
    /**
     * Holds exactly the Boolean given to handleTakeMyStreamEvent; nothing here reads it back.
     */
    public MutableLiveData<Boolean> takeMySeatStream = new MutableLiveData<>();

    public SeatMyItemVM(SeatViewModel viewModel) {
        super(viewModel);

        setMyItemType();
    }

    /**
     * Runs from the constructor after super(viewModel), so it relies on the base constructor
     * having already created seatItemState.
     */
    private void setMyItemType(){
        seatItemState.itemType = SeatItemState.ITEM_TYPE_MY;
        seatItemState.seatStreamMode = SeatItemState.STREAM_PUSH;
    }

    public void checkStartPreview() {
        seatItemStream.checkStartPreview();
    }

    public void reStartPreview() {
        seatItemStream.restartPreview();
    }

    @Override
    public void checkStream(boolean viewState) {
        // No push work is done before item info exists and the room is entered; the log records
        // which of the two checks failed.
        if (seatItemState.getItemInfo() == null ||  !seatItemStream.isEnterRoom()) {
            SeatLog.info(TAG, getStuId(), "检测推流  checkStream myItemInfo =" + CommonUtils.nullableToString(seatItemState.getItemInfo())
                            + " 是否进房成功：" + seatItemStream.isEnterRoom());
            return;
        }
        changePushState();
    }

    /**
     * Item info must be set before calling this. It is dereferenced without a check.
     */
    public void changePushState() {
        String stuId = seatItemState.getItemInfo().stuName;
        boolean shouldOpenStream = seatItemState.shouldOpenStream();
        boolean shouldOpenMic = seatItemState.shouldOpenMic();

        if (shouldOpenStream || shouldOpenMic) {
            // A stream is opened only when none is publishing, so repeated checks never reopen it;
            // changes to camera or mic on a live stream go through the two flag checks below.
            if (!seatItemStream.isPublishingStream()) {
                SeatLog.info(TAG, getStuId(),"开始推流   user " + getStuId() + "  currentVideoStatus: " + shouldOpenStream
                        + "  currentAudioState:" + shouldOpenMic);
                seatItemStream.openPushStream(shouldOpenStream, shouldOpenMic);
                seatItemStream.updateCameraState();
            }

            // Each flag is set only when it differs. For example, if video is recording and
            // shouldOpenStream is now false, only setRecordVideo(false) runs, and the audio flag
            // is left alone if it already matches.
            if (seatItemStream.isRecordVideo() != shouldOpenStream) {
                SeatLog.info(TAG, getStuId(),  "设置推流 video 状态  user " + getStuId() + "  setVideo " + shouldOpenStream);
                seatItemStream.setRecordVideo(shouldOpenStream);
            }

            if (seatItemStream.isRecordAudio() != shouldOpenMic) {
                SeatLog.info(TAG, getStuId(), "设置推流 audio  user " + getStuId() + "   setAudio " + shouldOpenMic);
                seatItemStream.setRecordAudio(shouldOpenMic);
            }
        } else {
            // When neither camera nor mic should be open, a running stream is closed and both
            // record flags are cleared. If nothing is publishing, nothing happens.
            if (seatItemStream.isPublishingStream()) {
                SeatLog.info(TAG, getStuId(),"推流中 -> 结束推流 closePushStream");
                seatItemStream.closePushStream();
                seatItemStream.setRecordVideo(false);
                seatItemStream.setRecordAudio(false);
            }
        }
    }

    public void updateCameraState(SeatDeviceState myDeviceState) {
        // Passes false, but this class's checkStream does not read its viewState argument.
        checkStream(false);
        seatItemStream.updateCameraState();
    }

    public void updatePreView() {
        seatItemStream.updatePreView();
    }

    @Override
    public boolean shouldShowAvatar() {
        return seatItemState.myShouldShowAvatar();
    }

    public void handleHandUpEvent(String state) {
        SeatLog.info(TAG, "收到举手动作 state = " + state);
        if (getSeatItemInfo() == null) {
            return;
        }
        ItemHandsUp handsUp = getSeatItemInfo().handsUp;
        // Only "up" and "down" change the field. Any other string leaves it as it was, yet the
        // object is still posted below.
        switch (state) {
            case "up": {
                handsUp.handsUp = "up";
                break;
            }
            case "down": {
                handsUp.handsUp = "down";
                break;
            }
        }

        handUpLiveData.setValue(handsUp);
    }

    public void handleTakeMyStreamEvent(Boolean openStream){
        takeMySeatStream.setValue(openStream);
    }

    public void addMyPoint(int addPoint, String pointType) {
        if (getSeatItemInfo() == null) {
            return;
        }
        ItemPoint point = getSeatItemInfo().points;
        // Adds to the stored total, so a negative addPoint lowers it; 10 points plus 5 gives 15.
        point.points = point.points + addPoint;
        point.pointFrom = pointType;
        point.isMe = true;
        pointLiveData.setValue(point);
        // setValue hands the object to active observers before this line runs, so they see
        // pointType. The shared object then goes back to "0" for anyone who reads it later.
        point.pointFrom = "0";
        SeatLog.info(TAG, getStuId(), "添加积分 = addPoint ： [ " + addPoint + " ] from ： 【 " + pointType + " 】");
    }

    public void addPoint(int changePoint, int totalPoints, String fromType, int addPointType) {
        if (getSeatItemInfo() == null) {
            return;
        }
        ItemPoint point = getSeatItemInfo().points;
        // The total is only ever raised. With 10 stored, totalPoints 8 leaves it at 10 and 12
        // raises it to 12.
        if (totalPoints > point.points) {
            point.points = totalPoints;
        }
        // If changePoint is zero or negative, the changePoint from the last call is kept.
        if (changePoint > 0) {
            point.changePoint = changePoint;
        }
        point.isMe = true;
        point.pointFrom = fromType;
        point.addPointType = addPointType;

        // This posts to pointsLiveData, unlike addMyPoint and setTotalPoint, which post to
        // pointLiveData. pointFrom is then reset to "0" the same way.
        pointsLiveData.setValue(point);
        point.pointFrom = "0";
    }

    public void setTotalPoint(int point, String pointType) {
        if (getSeatItemInfo() == null) {
            return;
        }
        ItemPoint itemPoint = getSeatItemInfo().points;
        itemPoint.points = point;
        itemPoint.pointFrom = pointType;
        pointLiveData.setValue(itemPoint);
        itemPoint.pointFrom = "0";

        SeatLog.info(TAG, getStuId(), "添加积分 = setTotalPoint ： [ " + point + " ] from ： 【 " + pointType + " 】");
    }

    public void setSelfStream(boolean isOpen) {
        if (getSeatItemInfo() == null) {
            SeatLog.info(TAG, getStuId(), "座位席 设置自己Mic Camera 状态 getSeatItemInfo == null return  ");
            return;
        }
        SeatLog.info(TAG, getStuId(), "座位席 设置自己Mic Camera  setTeacherStream  isOpen =" + isOpen);
        SeatItemInfo itemInfo = getSeatItemInfo();
        if (itemInfo == null) {
            return;
        }
        // The same micStatus object goes to both the mic and mic-interaction LiveData.
        itemInfo.micStatus.setNativeMicStatus(isOpen);
        micLiveData.setValue(itemInfo.micStatus);
        micInteractLiveData.setValue(itemInfo.micStatus);
    }

    @Override
    protected boolean attentionModeVideoState() {
        return true;
    }
}
