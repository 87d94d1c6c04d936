/*
 * Contract for the after-class appraisal screen: the presenter submits a lesson appraisal or a
 * card action, and the view is told the result, with a duplicate flag for appraisals.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AppraiseBean;

import java.util.Map;

/**
 * 课后评价
 */
public interface ClassAppraiseContract {

    /*-----PRESENTER------*/
    interface Presenter extends BasePresenter<View> {
        /**
         * 提交评价
         * @param appraiseBean
         */
        void lessonAppraise(AppraiseBean appraiseBean);
        /**
         * In ClassAppraisePresenter, pos is echoed back together with card_id to
         * sendActionSuccess.
         */
        void sendAction(Map<String, String> map, String student_id, String card_id, CardNotices.Actions action, final int pos);
    }



    /*-----VIEW------*/
    interface View extends BaseView {
        /**
         * 提交评价
         * @param msg 服务器返回的提示信息
         * @param isDuplicated true 重复，false 非重复
         */
        void onLeesonAppraiseSucc(String msg, boolean isDuplicated);

        /** 获取card数据成功 */
        void queryCommentDataSucc(CardNotices appraiseTagBean);

        /**
         * Receives the card id and position that were given to sendAction, so the view knows which
         * card the action was for.
         */
        void sendActionSuccess(String card_id, int pos);
    }
}
