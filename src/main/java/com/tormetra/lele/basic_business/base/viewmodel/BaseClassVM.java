/*
 * Pauses and resumes a class's live media when the screen goes to and comes back from the
 * background. These methods are not lifecycle overrides, so the owning screen must call onStop and
 * onStart itself. onStop does nothing if the user was kicked out or the class has ended. Otherwise
 * it pauses all pulled audio, sends live to the background and plays an audio cue. onStart brings
 * live back and stops that cue, and onCleared releases the shared player.
 */
package com.tormetra.lele.basic_business.base.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.global.KickOutManager;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.LiveManager;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;

public abstract class BaseClassVM extends AndroidViewModel {
    private static final String TAG = "BaseClassVM";
    public BaseClassVM(Application application) {
        super(application);
    }

    public void onStop() {
        // Both checks are evaluated before returning, and either one skips all background
        // handling.
        boolean kickedOut = KickOutManager.isKickOut();
        boolean afterClass = isAfterClass();
        if (kickedOut || afterClass) {
            return;
        }
        GroupLiveManager.getInstance().liveManager().puller().pausePullAllAudio();
        LiveManager.getInstance().goBackground();
        MediaPlayerHelper.get().playOnIO(OnlineApplication.APPLICATION, R.raw.lele_lecture_absentminded, "lele_lecture_absentminded");
    }

    private boolean isAfterClass() {

        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (classStatusAndConf != null && classStatusAndConf.classStatus != null) {
            // The class counts as ended only when liveStatus is exactly "end"; missing status data
            // counts as not ended, so the background steps still run.
            return TextUtils.equals(classStatusAndConf.classStatus.liveStatus, "end");
        }
        return false;
    }

    public void onStart() {
        LiveManager.getInstance().backForeground();
        // Stops the cue that onStop may have started.
        MediaPlayerHelper.get().stop();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        MediaPlayerHelper.get().release();
    }
}
