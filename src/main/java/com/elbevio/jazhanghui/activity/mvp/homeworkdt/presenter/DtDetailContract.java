/*
 * Contract between the question detail screen and its presenter: the presenter takes a
 * DtDetailRequest and answers the view with either a question list or an integer error code.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.DtDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Question;

import java.util.List;

public interface DtDetailContract {

    interface View extends BaseView {
        /**
         * Receives the errorCode from a failed request, as DtDetailPresenter forwards it.
         */
        void onDtDetailException(int exception);

        void onGetDtDetailSuccess(List<Question> data);

    }

    interface Presenter extends BasePresenter<View> {
        void getDtDetail(DtDetailRequest request);

    }
}
