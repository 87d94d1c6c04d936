/*
 * Drives the seat tile for the local student, which publishes a stream instead of pulling one. The
 * constructor marks the shared seatItemState as the "my" type in push mode. checkStream runs only
 * once item info exists and seatItemStream reports the room entered; it then makes the push stream
 * match what seatItemState says video and mic should be. The other methods change the hand-raise,
 * points and mic models inside getSeatItemInfo() and publish them through LiveData fields, so
 * observers see each change.
 */
package com.tormetra.lele.seats.item.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemHandsUp;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemPoint;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatDeviceState;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.viewmodel.UnPeekLiveData;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.seats.item.model.SeatItemState;
import com.tormetra.lele.seats.messagebox.ChatMessageBundle;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

public class SeatMyItemVM extends SeatItemVM {

    private final String TAG = "SeatMyItemVM";

    public MutableLiveData<SeatDeviceState> myDeviceLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> takeMySeatStream = new MutableLiveData<>();
    public UnPeekLiveData<ChatMessageBundle> myChatMessageBundle = new UnPeekLiveData<>();
    public SeatMyItemVM(SeatViewModel seatViewModel) {
        super(seatViewModel);
        // Must come after super(...), because it writes into the seatItemState that the parent
        // already holds.
        setMyItemType() ;
    }

    private void setMyItemType(){
        // 设置自己为我自己的类型
        seatItemState.itemType = SeatItemState.ITEM_TYPE_MY;
        seatItemState.seatStreamMode = SeatItemState.STREAM_PUSH;
    }

    public void checkStartPreview(){
        seatItemStream.checkStartPreview();
    }

    public void reStartPreview(){
        seatItemStream.restartPreview();

    }

    @Override
    protected boolean attentionModeVideoState() {
        return true;
    }


    @Override
    public void checkStream(boolean isTalking) {
        // Both guards matter: changePushState reads getItemInfo().stuName directly, and no push is
        // attempted before the room is entered.
        if(seatItemState.getItemInfo() == null || !seatItemStream.isEnterRoom()) {
            SeatLog.info(TAG ,getStuId() ,"\u68c0\u6d4b\u63a8\u6d41  checkStream myItemInfo =" + CommonUtils.nullableToString(seatItemState.getItemInfo()) + " \u662f\u5426\u8fdb\u623f\u6210\u529f\uff1a" + seatItemStream.isEnterRoom());
            return;
        }
        changePushState();
    }

    /**
     * Works in three steps. If neither video nor audio is wanted, it stops an active publish and
     * clears both record flags. Otherwise it opens the push if not already publishing, then writes
     * the video and audio record flags only where they differ. Example: video=false, audio=true,
     * not publishing gives openPushStream(false,true) and updateCameraState(), then
     * setRecordVideo(false) only if isRecordVideo() was true.
     */
    private void changePushState(){
        String sLog = seatItemState.getItemInfo().stuName;
        boolean video =  seatItemState.shouldOpenStream();
        boolean audio = seatItemState.shouldOpenMic();

        if (!video && ! audio){
            // 关闭推流
            if(seatItemStream.isPublishingStream()) {
                SeatLog.info(TAG, getStuId(), "\u63a8\u6d41\u4e2d -> \u7ed3\u675f\u63a8\u6d41 closePushStream");
                seatItemStream.closePushStream();
                seatItemStream.setRecordVideo(false);
                seatItemStream.setRecordAudio(false);
            }else{
                return;
            }
            return;
        }

        if(!seatItemStream.isPublishingStream()){
            // 初始化推流
            SeatLog.info(TAG, getStuId(), "\u5f00\u59cb\u63a8\u6d41   user "+getStuId() +"    currentVideoStatus: " +  video + "  currentAudioState:" + audio );
            seatItemStream.openPushStream(video, audio);
            // 其他情况下需要手动打开摄像头
            seatItemStream.updateCameraState();
        }

        // Only changed flags are written, so a repeat check with an unchanged state makes no
        // further stream calls.
        if(seatItemStream.isRecordVideo() != video){
            SeatLog.info(TAG,getStuId() ,"\u8bbe\u7f6e\u63a8\u6d41 video \u72b6\u6001  user " + getStuId() + "  setVideo " + video);
            seatItemStream.setRecordVideo(video);
        }

        if(seatItemStream.isRecordAudio() != audio) {
            SeatLog.info(TAG, getStuId(), "\u8bbe\u7f6e\u63a8\u6d41 audio  user " + getStuId() + "   setAudio " + audio);
            seatItemStream.setRecordAudio(audio);
        }
    }

    public void updateCameraState(SeatDeviceState myDeviceState){
        // Reconciles the push stream before refreshing the camera, the same order changePushState
        // uses when it opens a stream.
        checkStream(false);
        seatItemStream.updateCameraState();
    }

    public void updatePreView(){
        seatItemStream.updatePreView();
    }

    @Override
    public boolean shouldShowAvatar() {
        return seatItemState.myShouldShowAvatar() ;
    }

    /**
     * 更新举手 状态
     */
    public void handleHandUpEvent(String handsUpString){
        SeatLog.info(TAG,"\u6536\u5230\u4e3e\u624b\u52a8\u4f5c state = " + handsUpString);
        if(getSeatItemInfo() == null)
            return;
        ItemHandsUp handsUp = getSeatItemInfo().handsUp;
        // Only "up" and "down" change the model; any other string leaves handsUp as it was, but it
        // is still republished below.
        switch (handsUpString){
            case "up":
                // 更新自己为举手状态
                handsUp.handsUp = "up";
                break;
            case "down":
                // 更新自己为不举手状态
                handsUp.handsUp = "down";
                break;
            default:
                break;
        }
        handUpLiveData.setValue(handsUp);

    }

    /**
     * 更新自己为推流/ 停止推流状态
     */
    public void handleTakeMyStreamEvent(Boolean isTalking){
        takeMySeatStream.setValue(isTalking);
    }

    /**
     * 添加积分
     */
    public void addPoint(int changePoints , int points ,String from ,int addPointType ,Boolean isMuteAudio){
        // The stored total only ever rises: a stored 10 with an incoming 8 keeps 10. changePoint
        // is overwritten only by a positive delta.
        if(getSeatItemInfo() == null)
            return ;
        ItemPoint itemPoint = getSeatItemInfo().points;
        if(points > itemPoint.points)
            itemPoint.points = points ;
        if(changePoints > 0)
            itemPoint.changePoint = changePoints ;
        itemPoint.isMe = true;
        itemPoint.pointFrom = from ;
        itemPoint.addPointType = addPointType ;
        itemPoint.isMuteAudio = isMuteAudio ;
        // pointFrom is set just for this dispatch and reset to "0" right after. Observers called
        // during setValue see the source, and anyone reading the object later sees "0".
        pointsLiveData.setValue(itemPoint);
        itemPoint.pointFrom = "0" ;
        SeatLog.info(TAG , getStuId() ,"\u6dfb\u52a0\u79ef\u5206 = changePoint \uff1a [ "+ changePoints +" ] from \uff1a \u3010 "+ from +" \u3011");
    }

    /**
     * 设置总积分
     */
    public void setTotalPoint(int points , String from){
        // Unlike addPoint, this overwrites the total even when it is lower, and it publishes on
        // pointLiveData rather than pointsLiveData. pointFrom is set and then reset in the same
        // way.
        if(getSeatItemInfo() == null)
            return ;
        ItemPoint itemPoint = getSeatItemInfo().points;
        itemPoint.points = points ;
        itemPoint.pointFrom = from ;
        pointLiveData.setValue(itemPoint);
        itemPoint.pointFrom = "0" ;
        SeatLog.info(TAG , getStuId() ,"\u6dfb\u52a0\u79ef\u5206 = setTotalPoint \uff1a [ "+ points +" ] from \uff1a \u3010 "+ from +" \u3011");

    }

    /**
     * Sets the native mic status from isyes, then posts the same micStatus object to both
     * micLiveData and micInteractLiveData.
     */
    public void setSelfStream(boolean isyes){
        if(getSeatItemInfo() == null) {
            SeatLog.info(TAG ,getStuId() ,"\u5ea7\u4f4d\u5e2d \u8bbe\u7f6e\u81ea\u5df1Mic Camera \u72b6\u6001 getSeatItemInfo == null return  ");
            return;
        }
        SeatLog.info(TAG ,getStuId() ,"\u5ea7\u4f4d\u5e2d \u8bbe\u7f6e\u81ea\u5df1Mic Camera  setTeacherStream  isOpen =" + isyes);
        SeatItemInfo seatItemInfo = getSeatItemInfo();
        if(seatItemInfo != null) {
            seatItemInfo.micStatus.setNativeMicStatus(isyes);
            micLiveData.setValue(seatItemInfo.micStatus);
            micInteractLiveData.setValue(seatItemInfo.micStatus);
        }
    }

}
