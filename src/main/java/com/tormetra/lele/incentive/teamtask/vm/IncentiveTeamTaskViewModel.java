/*
 * Holds shared state for the team task screens in six LiveData holders: two ranking lists, box
 * progress, PK student answers, a live-start flag and an animation-end flag. The ViewModel has no
 * logic of its own. Each getter returns the MutableLiveData instance itself, so any caller can
 * both post values and observe them. Every holder starts without a value until something sets it.
 */
package com.tormetra.lele.incentive.teamtask.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;
import com.tormetra.lele.incentive.teamtask.model.TeamBoxProgressData;
import com.tormetra.lele.incentive.teamtask.model.TeamPointRankingData;

import java.util.List;

public class IncentiveTeamTaskViewModel extends BaseViewModel {
    /**
     * Every holder is final and created once, so observers registered early keep getting later
     * values. Observers are notified only when a value is set or posted, not when a list that was
     * already posted is changed in place.
     */
    private final MutableLiveData<List<TeamPointRankingData>> teamPointRankingItemData = new MutableLiveData<>();
    private final MutableLiveData<List<TeamPointRankingData>> teamPointRankingList = new MutableLiveData<>();
    private final MutableLiveData<TeamBoxProgressData> teamBoxProgressData = new MutableLiveData<>();
    private final MutableLiveData<List<IncentivePkAnswerData>> teamPkStudentAnswerDataMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> liveStart = new MutableLiveData<>();
    private final MutableLiveData<Boolean> teamTaskAnimationEnd = new MutableLiveData<>();

    public IncentiveTeamTaskViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<TeamPointRankingData>> getTeamPointRankingItemData() {
        return teamPointRankingItemData;
    }

    public MutableLiveData<List<TeamPointRankingData>> getTeamPointRankingList() {
        return teamPointRankingList;
    }

    public MutableLiveData<TeamBoxProgressData> getTeamBoxProgressData() {
        return teamBoxProgressData;
    }

    public MutableLiveData<List<IncentivePkAnswerData>> getTeamPkStudentAnswerDataMutableLiveData() {
        return teamPkStudentAnswerDataMutableLiveData;
    }

    public MutableLiveData<Boolean> getLiveStart() {
        return liveStart;
    }

    public MutableLiveData<Boolean> getTeamTaskAnimationEnd() {
        return teamTaskAnimationEnd;
    }
}
