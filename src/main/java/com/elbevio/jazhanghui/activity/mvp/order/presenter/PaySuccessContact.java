/*
 * Defines the pay-success screen contract. The presenter fetches a teacher list for a student, and
 * the view gets either payTeacherSuccess with the list bean or payTeacherFailure.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessTeacherListBean;

public interface PaySuccessContact {
    interface Presenter extends BasePresenter<View> {
        void getPayTeacherList(String student_id);
    }

    interface View extends BaseView {
        void payTeacherSuccess(PaySuccessTeacherListBean bean);
        void payTeacherFailure();
    }
}
