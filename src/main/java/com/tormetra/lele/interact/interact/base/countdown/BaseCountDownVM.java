/*
 * Holds the per-interaction settings that countdown fragments and their view models read, all
 * filled in one step by interactData from an InteractModel. The fragment calls interactData on
 * start and revert, so these public fields hold defaults or stale values until then.
 */
package com.tormetra.lele.interact.interact.base.countdown;

import android.app.Application;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import org.json.JSONObject;

public abstract class BaseCountDownVM extends BaseInteractFragmentVM {

    /**
     * 互动ID
     */
    public String interactID;
    /**
     * 互动类型
     */
    public String interactType;


    /**
     * 互动开始时间戳
     */
    public long interactStartTimestamp;


    /**
     * 页面ID
     */
    public String pageID;

    /**
     * 倒计时是否显示
     */
    public boolean countdownDisplay;

    public boolean personalBrankUp;

    public String lang;

    public JSONObject voiceJson;


    public BaseCountDownVM(Application application) {
        super(application);
    }


    protected void interactData(InteractModel interactModel) {
        interactType = interactModel.getInteractEventType().getType();
        interactID = interactModel.getActId();
        pageID = InteractModelHelper.getPageID(interactModel);
        // Only the exact string "yes" turns the countdown on; null or any other value leaves it
        // off.
        countdownDisplay = "yes".equals(InteractModelHelper.getCountdownDisplay(interactModel));

        // Playback and recorded lessons measure from now, while live and study-hall lessons take
        // the start time from the model. Any other course type keeps the previous value, which is
        // 0 on a new instance, and AbcChoiceVM then reports a total answer time of 0.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            interactStartTimestamp = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        } else if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            interactStartTimestamp = InteractModelHelper.getInteractStartTime(interactModel);
        }

        // Follows the same exact-"yes" rule as countdownDisplay.
        personalBrankUp = "yes".equals(InteractModelHelper.getPersonalRankUp(interactModel));
        lang = InteractModelHelper.getLang(interactModel);

        voiceJson = InteractModelHelper.getVoiceExtParam(interactModel);
    }
}
