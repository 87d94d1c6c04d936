/*
 * Decides, from the current playback time, which interaction segment of a recorded lesson to
 * start, stop or finish, and hands those moments to the BasePlayBackVm it was built with.
 * setSctionRect supplies the segment list and total duration, and initData fills the static list
 * of accepted interaction types that getInteractionSegment and the filter methods read; both need
 * to run before playback polling starts. getInteractionSegment opens a segment and records its
 * index in isCurrentPosition. processInteractionFinishAndStopSegment later reports stop and finish
 * for non-pausing segments, and doSkip or closeInteract end a segment early. Start and end are
 * also posted as "start" and "end" on the playback_interact_start_end LiveDataBus channel.
 */
package com.garrora.xol.online.playback.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.PlaybackVideoTimeModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.vm.PlaybackCoursewareUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayBackInteractHelper {

    /**
     * Set once stop has been reported for the current segment, so the stop callback fires only
     * once; it is cleared on finish, on skip, and when a skip meets an out-of-range index.
     */
    private boolean isStop = false;//处理快速拖动进度条逻辑，seekto后，不能outtime的事件不回调stop
    private List<PlayBackInteractionTimesModel> playBackInteractionTimesModels;
    private boolean isCurrentInteract;  //当前是否处于互动中
    /**
     * Static, so every instance shares it. It stays empty until initData runs, and while it is
     * empty every segment is treated as unsupported.
     */
    private static List<InteractEventType> arrayInteractList = new ArrayList<>();// 需要展示的互动列表
    /**
     * Index into playBackInteractionTimesModels of the segment last returned by
     * getInteractionSegment, or -1 when none is active; doSkip, closeInteract and
     * processInteractionFinishAndStopSegment all read it as an index into that same list.
     */
    private int isCurrentPosition = -1;  //当前进入了哪个互动segment
    /**
     * Public flag; when it is true, processInteractionFinishAndStopSegment skips the finish
     * callback. Nothing in this class sets it.
     */
    public boolean isFinish;
    /**
     * Total length in the same units as the converTime given to
     * processInteractionFinishAndStopSegment; reaching it finishes the current segment even before
     * its finishOffset.
     */
    private int totalDuration;
    private BasePlayBackVm playbackPresenterable;
    private static final String TAG = "PlayBackInteractHelper";


    /**
     * Segment most recently returned by getInteractionSegment. A later segment with the same actId
     * is not returned again, and when this segment does not pause (pause 0), a time outside every
     * segment closes the interaction. Only resetMark clears it.
     */
    private PlayBackInteractionTimesModel mLastModel;

    public PlayBackInteractHelper(BasePlayBackVm playbackPresenterable) {
        this.isCurrentInteract = false;
        this.playbackPresenterable = playbackPresenterable;
    }

    /**
     * 跳过当前互动
     */
    public void doSkip(boolean isSeekToProgress) {
        //跳转时，如果已经不在互动边界了，就不处理了
        LogUtil.e(TAG, () -> "isCurrentPosition = " + isCurrentPosition);
        // With no active segment there is nothing to end, so a seek outside any interaction does
        // nothing.
        if (isCurrentPosition == -1) {
            return;
        }
        if (playBackInteractionTimesModels == null) {
            return;
        }
        //跳转时，结束被跳过的互动
        if (!playBackInteractionTimesModels.isEmpty()) {
            try {
                // Throws IndexOutOfBoundsException when isCurrentPosition is past the end of the
                // current list; the catch below only clears isStop and leaves isCurrentPosition
                // unchanged.
                PlayBackInteractionTimesModel playBackInteractionTimesModel = playBackInteractionTimesModels.get(isCurrentPosition);
                InteractEventType interactType = InteractEventType.getInteractType(playBackInteractionTimesModel.getActInfo().getActType());
                //跳转后，要finish互动
                playbackPresenterable.finishInteractPlayBackFromSkip(playBackInteractionTimesModels.get(isCurrentPosition), isSeekToProgress);
                isCurrentPosition = -1;
                LogUtil.e("BSLog", () -> "PlayBackInteractHelper doSkip, isStop false");
                isStop = false;
                // Tracking sends the type name, the actId, and "1" when the segment is unlimited
                // or "0" otherwise.
                PlaybackTrackLogic.trackSkipInteract(interactType.getName(), playBackInteractionTimesModel.getActId(), playBackInteractionTimesModel.getUnlimited() ? "1" : "0");
            } catch (IndexOutOfBoundsException e) {
                //快速拖动进度条，seekto后，然后又正常播放，这时可能下标越界，捕获下，不处理
                isStop = false;
            }
        }
    }

    /**
     * Stores the list by reference, so the display flags set by getInteractionSegment and cleared
     * by resetMark live on the caller's models; isCurrentPosition is not reset here.
     */
    public void setSctionRect(List<PlayBackInteractionTimesModel> playBackInteractionTimesModels, int totalDuration) {
        this.playBackInteractionTimesModels = playBackInteractionTimesModels;
        this.totalDuration = totalDuration;
    }

    /**
     * Refills the static list. The accepted types depend on the live type at the time of the
     * call; COURSE_GAME is accepted in both cases.
     */
    public void initData() {
        // Cleared first so that repeated calls add no duplicates and the list reflects the live
        // type read at this moment.
        arrayInteractList.clear();
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS
                || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_CLASS_SKU
                || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_V2_MODE) {
            arrayInteractList.add(InteractEventType.QUESTION_CHALLENGE);
            arrayInteractList.add(InteractEventType.QUESTION_ONCE_CHOICE);
            arrayInteractList.add(InteractEventType.QUESTION_ONCE_VOICE);
            arrayInteractList.add(InteractEventType.RESTCLASS);
            arrayInteractList.add(InteractEventType.RED_BAG);
            arrayInteractList.add(InteractEventType.VOICE_BARRAGE);
            arrayInteractList.add(InteractEventType.QUESTION_WARM_UP);
            arrayInteractList.add(InteractEventType.QUESTION_ONCE_BLANK);
            arrayInteractList.add(InteractEventType.QUESTION_GAME);
        } else {
            arrayInteractList.add(InteractEventType.QUESTION_CHALLENGE);
            arrayInteractList.add(InteractEventType.QUESTION_EXAM);
            arrayInteractList.add(InteractEventType.RED_BAG);
            arrayInteractList.add(InteractEventType.QUESTION_WARM_UP);
            arrayInteractList.add(InteractEventType.QUESTION_GAME);
            arrayInteractList.add(InteractEventType.VOICE_BARRAGE);
            arrayInteractList.add(InteractEventType.QUESTION_ONLINE_TEST);
            arrayInteractList.add(InteractEventType.QUESTION_ONCE_CHOICE);
            arrayInteractList.add(InteractEventType.QUESTION_ONCE_VOICE);
            arrayInteractList.add(InteractEventType.QUESTION_ONCE_BLANK);
            arrayInteractList.add(InteractEventType.RESTCLASS);
        }
        arrayInteractList.add(InteractEventType.COURSE_GAME);
    }


    /**
     * time is the playback position in seconds and videoTime the video length in milliseconds (it
     * is divided by 1000 before the comparison); isSeekbarTime means time is used as given. A
     * segment is returned only the first time it is entered; every other path returns null.
     */
    public PlayBackInteractionTimesModel getInteractionSegment(long time, long videoTime, boolean isSeekbarTime) {

        //如果互动事件/原信号为空就直接返回
        if (playBackInteractionTimesModels == null) {
            LogUtil.e("BSLog", () -> {
                return "playBackInteractionTimesModels == null";
            });
            return null;
        }
        // getConvertedCurrentPosition returns its argument unchanged, so converTime ends up equal
        // to time: 75 becomes 75000 and then 75 again.
        long converTime = (int) PlayBackVideoTimeConvertUtil.getConvertedCurrentPosition(time * 1000) / 1000;  //注意，这里还是秒了，前面返回的是毫秒的转换

        if (isSeekbarTime){
            converTime = time;
        }

        //遍历当前互动列表
        for (int i = 0; i < playBackInteractionTimesModels.size(); i++) {
            PlayBackInteractionTimesModel playInteractBean = playBackInteractionTimesModels.get(i);
            // A null entry ends the search for all later segments, not just this one.
            if (null == playInteractBean)
                return null;
            // Both bounds are inclusive, so a segment from 30 to 45 matches at 30 and at 45; the
            // first matching index in list order wins.
            if (playInteractBean.getStartOffset() <= converTime && converTime <= playInteractBean.getFinishOffset()) {
                InteractEventType interactType = InteractEventType.getInteractType(playInteractBean.getActInfo().getActType());
                // An unsupported type ends the interaction and returns null without checking
                // whether one was active, so an "end" event is posted on every call while the time
                // is inside such a segment.
                if (!arrayInteractList.contains(interactType)) {
                    LogUtil.e("PlayBackInteractHelper", () -> {
                        return interactType.getName();
                    });
                    isCurrentPosition = -1;
                    isCurrentInteract = false;
                    LogUtil.e("BSLog", () -> "回放互动结束-0");
                    LiveDataBus.get().with("playback_interact_start_end").postValue("end"); //播放
                    return null;
                } else {
                    //当前已经在互动中了，不继续进入方法找下一个
                    if (isCurrentPosition == i) {
                        // Returning here, before the start event below, means "start" is not
                        // posted again while polling stays on the active index.
                        return null;
                    }
                }

                // Reached for a supported segment whose index differs from isCurrentPosition. A
                // segment that was already shown but is not current still posts "start" on each
                // poll and then falls through to the next segment.
                isCurrentInteract = true;
                LogUtil.e("BSLog", () -> "回放互动开始:" + time + ":互动类型->" + interactType.getType());
                LiveDataBus.get().with("playback_interact_start_end").postValue("start"); //暂停

                //这里判断当前互动大于视频时长
                if (time >= videoTime / 1000) {
                    LogUtil.e("PlayBackInteractHelper", () -> "getInteractionSegment");
                    closeInteract();
                    return null;
                }
                //互动还未显示过时才返回该互动
                if (!playInteractBean.isInteractDisplay()) {

                    //与上一个互动相同时不再重复回调
                    if (mLastModel != null && playInteractBean.getActId().equals(mLastModel.getActId())) {
                        return null;
                    } else {
                        // Once marked as shown, the segment yields null when this time is reached
                        // again, until resetMark clears the flags.
                        playInteractBean.setInteractDisplay(true);
                        mLastModel = playInteractBean;
                        isCurrentPosition = i;
                        return playInteractBean;
                    }
                }
            }
        }
        // Reached when the loop returned nothing. Leaving a non-pausing segment (pause 0) ends it
        // here, while a pausing one (pause 1) stays open until it is skipped or closed.
        if (mLastModel != null && mLastModel.getPause() == 0) {
            LogUtil.e("PlayBackInteractHelper", () -> "才去关闭互动");
            closeInteract();
        }
        return null;
    }

    /**
     * Lets getInteractionSegment return every segment again, including the one shown last.
     */
    public void resetMark() {
        mLastModel = null;
        resetInteractDisplayStatus();
    }

    /**
     * The view model is told to finish the segment only when isCurrentInteract and a valid index
     * are both set, and "end" is posted only if isCurrentInteract was true, so a second call has
     * no visible effect. On a null or empty list it returns at once and leaves the flags as they
     * were.
     */
    public void closeInteract() {
        LogUtil.e("PlayBackInteractHelper", () -> "closeInteract: isCurrentInteract == " + isCurrentInteract + ", isCurrentPosition = " + isCurrentPosition);
        if (playBackInteractionTimesModels == null || playBackInteractionTimesModels.isEmpty()) {
            return;
        }
        //跳转后，要finish之前的互动
        if (isCurrentInteract && isCurrentPosition != -1) {
            if (playbackPresenterable != null) {
                playbackPresenterable.finishInteractPlayBackFromSkip(playBackInteractionTimesModels.get(isCurrentPosition), true);
            }
        }

        isCurrentPosition = -1;
        if (isCurrentInteract) {
            isCurrentInteract = false;
            LogUtil.e("BSLog", () -> "回放互动结束-1");
            LiveDataBus.get().with("playback_interact_start_end").postValue("end"); //播放
        }
    }

    /**
     * Passes the call straight to the view model; none of this helper's state changes.
     */
    public void startInteractPlayBack(PlayBackInteractionTimesModel model, boolean isCurrentInteract, boolean isUser) {
        playbackPresenterable.startInteractPlayBack(model, isCurrentInteract, isUser);
    }

    public boolean isCurrentInteract() {
        return isCurrentInteract;
    }

    /**
     * 回放暂停，卡顿，拖动时，需要判断一下是否需要回调互动的stop和finish事件.
     */
    public void processInteractionFinishAndStopSegment(long converTime) {
        // converTime must be in the same units as the segment offsets and totalDuration. Only an
        // active segment whose pause is not 1 gets stop and finish here: with stopOffset 30 and
        // finishOffset 45, a call at 31 reports stop once and a call at 45 reports finish.
        LogUtil.e("BSLog", () -> "processInteractionFinishAndStopSegment... isCurrentPosition == " + isCurrentPosition + ", isCurrentInteract == " + isCurrentInteract + ", time == " + converTime);
        //互动列表为空时不处理
        if (playBackInteractionTimesModels == null || playBackInteractionTimesModels.isEmpty()) {
            return;
        }
        if (isCurrentPosition == -1) {
            return;
        }
        //如果当前不在互动中
        if (!isCurrentInteract) {
            return;
        }
        //下标越界时不处理，防崩溃
        if (playBackInteractionTimesModels.size() <= isCurrentPosition) {
            return;
        }
        PlayBackInteractionTimesModel playBackInteractionTimesModel = playBackInteractionTimesModels.get(isCurrentPosition);
        if (playBackInteractionTimesModel == null) {
            return;
        }

        // 常规互动（pause == 1）不在这里回调
        if (playBackInteractionTimesModel.getPause() == 1) {
            return;
        }

        int stopOffset = playBackInteractionTimesModel.getStopOffset();
        int finishOffset = playBackInteractionTimesModel.getFinishOffset();

        //优先取原始互动列表中对应互动的时间
        if (PlayBackVideoTimeConvertUtil.playBackInteractionTimesModelList != null && PlayBackVideoTimeConvertUtil.playBackInteractionTimesModelList.size() > isCurrentPosition) {
            PlayBackInteractionTimesModel playBackInteractionTimesModel2 = PlayBackVideoTimeConvertUtil.playBackInteractionTimesModelList.get(isCurrentPosition);
            if (playBackInteractionTimesModel2 != null) {
                stopOffset = playBackInteractionTimesModel2.getStopOffset();
                finishOffset = playBackInteractionTimesModel2.getFinishOffset();
            }
        }

        //到达stopOffset时回调stop，只回调一次
        if (converTime >= stopOffset) {
            if (playbackPresenterable != null) {
                if (!isStop) {
                    isStop = true;
                    playbackPresenterable.stopInteractPlayBack(playBackInteractionTimesModel);
                }
            }
        }

        //到达finishOffset或视频总时长时，回调finish互动
        if (converTime >= finishOffset || converTime >= totalDuration) {
            // Clearing isStop here lets the next segment report its own stop.
            isStop = false;//处理快速拖动进度条逻辑
            //防止多次回调finishInteract
            if (isFinish) {
                return;
            }
            if (playbackPresenterable != null) {
                InteractEventType interactType = InteractEventType.getInteractType(playBackInteractionTimesModel.getActInfo().getActType());
                //非暂停的语音互动延迟1s回调结束
                if (playBackInteractionTimesModel.getPause() == 0 && interactType == InteractEventType.QUESTION_ONCE_VOICE) {
                    // A non-pausing voice segment is finished one second later on the main thread.
                    // The Runnable holds the model captured now, so the result does not depend on
                    // isCurrentPosition at that later moment.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playbackPresenterable.finishInteractPlayBack(playBackInteractionTimesModel);
                        }
                    }, 1000);
                } else {
                    playbackPresenterable.finishInteractPlayBack(playBackInteractionTimesModel);
                }
            }
        }
    }

    /**
     * Keeps, in input order, only the models whose type is in the static list; before initData
     * runs the result is empty.
     */
    public List<PlayBackInteractionTimesModel> getSupportInteractionModel(List<? extends PlayBackInteractionTimesModel> playBackInteractionTimesModels) {

        List<PlayBackInteractionTimesModel> list = new ArrayList<>();
        for (PlayBackInteractionTimesModel playBackInteractionTimesModel : playBackInteractionTimesModels) {
            InteractEventType interactType = InteractEventType.getInteractType(playBackInteractionTimesModel.getActInfo().getActType());
            if (arrayInteractList.contains(interactType)) {
                list.add(playBackInteractionTimesModel);
            }
        }
        return list;
    }

    /**
     * Interaction entries are kept only when their JSON body names a supported type, and are then
     * changed in place to the type "interact"; every other entry passes through unchanged.
     */
    public List<CatalogItem> getSupportCatelogItem(List<? extends CatalogItem> catalogItems) {

        List<CatalogItem> list = new ArrayList<>();
        for (CatalogItem catalogItem : catalogItems) {
            if (PlaybackCoursewareUtil.isInteractionType(catalogItem.getType())) {
                if (supportInteractType(catalogItem.getBodyStr())) {
                    catalogItem.setType("interact");
                    list.add(catalogItem);
                }
            } else {
                list.add(catalogItem);
            }
        }
        return list;
    }

    /**
     * Parses the body as a PlayBackInteractionTimesModel. An empty body, a null parse result, or a
     * missing actInfo or actType all count as unsupported.
     */
    private boolean supportInteractType(String body) {

        if (!TextUtils.isEmpty(body)) {
            PlayBackInteractionTimesModel playBackInteractionTimesModel = GsonUtils.parseJsonWithGson(body, PlayBackInteractionTimesModel.class);
            if (playBackInteractionTimesModel != null && playBackInteractionTimesModel.getActInfo() != null && !TextUtils.isEmpty(playBackInteractionTimesModel.getActInfo().getActType())) {

                InteractEventType interactType = InteractEventType.getInteractType(playBackInteractionTimesModel.getActInfo().getActType());
                return arrayInteractList.contains(interactType);
            }
        }
        return false;
    }

    /**
     * Static twin of supportInteractType that reads the same static list and needs no instance.
     */
    public static boolean isSupportInteractType(String body) {

        if (!TextUtils.isEmpty(body)) {
            PlayBackInteractionTimesModel playBackInteractionTimesModel = GsonUtils.parseJsonWithGson(body, PlayBackInteractionTimesModel.class);
            if (playBackInteractionTimesModel != null && playBackInteractionTimesModel.getActInfo() != null && !TextUtils.isEmpty(playBackInteractionTimesModel.getActInfo().getActType())) {

                InteractEventType interactType = InteractEventType.getInteractType(playBackInteractionTimesModel.getActInfo().getActType());
                return arrayInteractList.contains(interactType);
            }
        }
        return false;
    }


    /**
     * 全部互动
     */
    public List<? extends PlaybackVideoTimeModel> getPlaybackVideoTimeModels(List<PlayBackInteractionTimesModel> playBackInteractionTimesModels) {

        // Raw list of PlaybackVideoTimeModel items; entries without actInfo are left out.
        List playbackVideoTimeModels = new ArrayList();
        for (PlayBackInteractionTimesModel playBackInteractionTimesModel : playBackInteractionTimesModels) {
            if (playBackInteractionTimesModel.getActInfo() != null) {
                playbackVideoTimeModels.add(getPlaybackVideoTimeModel(playBackInteractionTimesModel));
            }
        }
        return playbackVideoTimeModels;
    }

    /**
     * 过滤不可点击互动
     *
     * @param interactWhiteList 不可点击互动白名单
     */
    public List<? extends PlaybackVideoTimeModel> getPlaybackVideoTimeModels(List<PlayBackInteractionTimesModel> playBackInteractionTimesModels, List<String> interactWhiteList) {

        List playbackVideoTimeModels = new ArrayList();
        for (PlayBackInteractionTimesModel playBackInteractionTimesModel : playBackInteractionTimesModels) {

            PlayBackInteractionTimesModel.ActInfo actInfo = playBackInteractionTimesModel.getActInfo();
            if (actInfo != null) {
                // The key joins act type and version with an underscore, so type A with version 2
                // gives A_2; keys found in the whitelist are left out of the result.
                String interactType = actInfo.getActType() + "_" + actInfo.getVersion();
                if (!interactWhiteList.contains(interactType)) {
                    playbackVideoTimeModels.add(getPlaybackVideoTimeModel(playBackInteractionTimesModel));
                }
            }
        }
        return playbackVideoTimeModels;
    }

    /**
     * 互动点SeekModel数据转换
     */
    public PlaybackVideoTimeModel getPlaybackVideoTimeModel(PlayBackInteractionTimesModel interactionModel) {

        InteractEventType interactType = InteractEventType.getInteractType(interactionModel.getActInfo().getActType());
        String seekName = interactType.getName();
        // An empty queIds list also gets the single-challenge label, because a size of 0 is not
        // above 1.
        if (interactType.getType().equals(InteractEventType.QUESTION_CHALLENGE.getType()) && interactionModel.getActInfo() != null && interactionModel.getActInfo().getQueIds() != null) {//单题闯关：多于一题为无限互动，否则为单题互动
            if (interactionModel.getActInfo() != null && interactionModel.getActInfo().getQueIds() != null && interactionModel.getActInfo().getQueIds().size() > 1) {
                seekName = interactType.getName();
            } else { //单题互动，name设置为单题闯关
                seekName = "单题闯关"; //单题闯关的seekbar
            }
        }
        Log.e("PlayBackInteractHelper", "seekName:" + seekName + " startOffset:" + interactionModel.getStartOffset() + " stopOffset" + interactionModel.getStopOffset());
        // Offsets are copied as they are, so the seekbar model keeps the units of the interaction
        // model.
        return new PlaybackVideoTimeModel(interactionModel.getStartOffset(), interactionModel.getStopOffset(), interactionModel.getFinishOffset(),
                seekName, interactionModel.getPause(), interactionModel.getStatus());
    }


    /**
     * 重置互动是否已显示的标识
     */
    private void resetInteractDisplayStatus() {
        // Changes the models held in the list given to setSctionRect.
        if (playBackInteractionTimesModels != null && playBackInteractionTimesModels.size() > 0) {
            for (PlayBackInteractionTimesModel model : playBackInteractionTimesModels) {
                model.setInteractDisplay(false);
            }
        }
    }

    /**
     * 获取最后一个互动数据
     */
    public PlayBackInteractionTimesModel getLastModel() {
        // Null before the first segment is returned and after resetMark.
        return mLastModel;
    }
}
