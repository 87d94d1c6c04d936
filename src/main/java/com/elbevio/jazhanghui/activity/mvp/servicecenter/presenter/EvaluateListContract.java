/*
 * Pairs the evaluation-list view callbacks with the presenter request that drives them. A
 * getEvaluateList call is reported back through either the view's success method or its failure
 * method.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;

/**
 * @Description 评价
 */
public interface EvaluateListContract {

    public interface View extends BaseView {

        public void getEvaluateListSuc(EvaluateBean bean);

        public void getEvaluateListFail(int errorCode, String errorMsg);

    }

    public interface Presenter extends BasePresenter<EvaluateListContract.View> {

        /**
         * The presenter passes service_center_id, score_tag and offset unchanged to the API call.
         */
        public void getEvaluateList(String service_center_id, String score_tag, int offset);

    }
}
