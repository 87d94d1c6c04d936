/*
 * Adapts the classroom's incentive service interface onto the single shared
 * IncentiveStrategiesSmallClassManager, forwarding each call unchanged, so all callers share one
 * set of incentive state. Only init(Context) does nothing, and addPoint fills in a null answer
 * result.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

public class IncentiveManagerServiceImpl implements IIncentiveManagerService {
    @Override
    public void init() {
        // Loads the reward config into the scoring strategies and decides which interaction types
        // get their points delayed; call it before any scoring query.
        IncentiveStrategiesSmallClassManager.getInstance().init();
    }

    @Override
    public void init(Context context) {

    }



    @Override
    public <F2 extends Fragment> void registerRankListFragment(F2 rankListFragment) {
        // The fragment is later cast to IPkTotalRankControl, so it must implement that interface
        // or the call throws ClassCastException.
        IncentiveStrategiesSmallClassManager.getInstance().registerRankListFragment(rankListFragment);
    }

    @Override
    public Result getFinishModelResult(boolean isVisited) {
        return IncentiveStrategiesSmallClassManager.getInstance().getFinishModelResult(isVisited);
    }

    @Override
    public Result getRightModelResult(boolean isVisited, boolean isRight) {
        return IncentiveStrategiesSmallClassManager.getInstance().getRightModelResult(isVisited,isRight);
    }

    @Override
    public Result getSetQuestionsPoints(int rightNum, float rightPercent) {
        return IncentiveStrategiesSmallClassManager.getInstance().getSetQuestionsPoints(rightNum, rightPercent);
    }

    @Override
    public Result getVoiceSetQuestionsPoints(int excellentNum, int fineNum, int commonNum, int noReplyNum, int noResponseNum) {
        return IncentiveStrategiesSmallClassManager.getInstance().getVoiceSetQuestionsPoints(excellentNum, fineNum, commonNum, noReplyNum, noResponseNum);
    }
    @Override
    public void addIncentiveNumDirect(IncentiveBundle bundle, InteractEventType type) {
        IncentiveStrategiesSmallClassManager.getInstance().addIncentiveNumDirect(bundle, type);
    }

    @Override
    public void updateGroupRank(int rank) {
        IncentiveStrategiesSmallClassManager.getInstance().updateGroupRank(rank);
    }

    @Override
    public void destroy() {
        IncentiveStrategiesSmallClassManager.getInstance().destroy();
    }

    @Override
    public void addPoint(int point, InteractEventType interactEventType) {
        // No answer result exists here, so null is passed; a point value of 0 is dropped by the
        // manager.
        IncentiveStrategiesSmallClassManager.getInstance().addPoint(point, null, interactEventType);
    }
}
