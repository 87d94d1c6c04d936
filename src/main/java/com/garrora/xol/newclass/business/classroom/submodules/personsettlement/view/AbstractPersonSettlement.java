/*
 * Shared base for the phone and pad implementations of the personal settlement screen, holding the
 * overlay view and the callback that closes the host fragment. onCreate links the overlay's
 * dismiss event to that callback, and sendPointMessageBean publishes a points message on a
 * LiveDataBus channel.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;
import com.garrora.xol.newclass.business.classroom.model.SettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter.PersonSettlementPresenterable;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.online.incentive.newclass.logic.DealMessageLogic;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean;

public abstract class AbstractPersonSettlement extends AbstractFragmentInf<PersonSettlementPresenterable> implements PersonSettlementViewable {

    /**
     * A subclass must create this before onCreate runs; if it is still null there, the dismiss
     * link is never made.
     */
    protected AbsPersonSettlementView mPersonSettlementView;
    PersonSettlementFragment.SubCallBack mSubCallBack;

    /**
     * The base bodies of both setters are empty, so any handling comes from subclass overrides.
     */
    public void setSettlementAmount(SettlementAmount bean) {
    }

    public void setData(SettlementBean bean) {
    }

    public void setSubCallBack(PersonSettlementFragment.SubCallBack callBack) {
        mSubCallBack = callBack;
    }

    @Override
    public void onCreate() {
        // Closing the overlay, by button or countdown, calls mSubCallBack.close, which the host
        // fragment uses to remove itself.
        if (mPersonSettlementView != null) {
            mPersonSettlementView.setOnPageDismissListener(() -> {
                if (mSubCallBack != null)
                    mSubCallBack.close();
            });
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
    /**
     * Builds the message for Point added points through DealMessageLogic and marks it as a
     * no-answer, done scene. For the first student it sets the total to pointNum plus Point (e.g.
     * 120 and 30 give 150) with add type 0. With an empty student list, the message is sent
     * without that total.
     */
    public void sendPointMessageBean(int Point,int pointNum){
        PointMessageBean pointMessageBean = DealMessageLogic.INSTANCE.dealAddPointData(Point);
        pointMessageBean.setAnswerResult(IncentiveBundle.AnswerResult.NoAnswer);
        pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_DONE);
        if(pointMessageBean.getStuList().size() >0){
            ((PointStuBean) pointMessageBean.getStuList().get(0)).setPointTotal(pointNum+Point);
            ((PointStuBean) pointMessageBean.getStuList().get(0)).setAddPointType(0);
        }
        LogUtil.e("sendPointMessageBean",()->"point"+Point);
        LiveDataBus.get().with("small_group_class_settle_account_point").postValue(pointMessageBean);
    }

}
