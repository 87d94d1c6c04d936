/*
 * Declares the contract for the purchase activity list screen. The presenter loads subjects for a
 * device and pages of activities filtered by source and grade type. The view receives each raw
 * response, which PurchaseListPresenter may pass as null.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ActivityListBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubjectBean;

import java.util.List;

public interface PurchaseListContract {
    interface View extends BaseView {
        void subjectResult(BaseResponse<List<SubjectBean>> subjectBaseResponse);

        void activityResult(BaseResponse<ActivityListBean> baseResponse);
    }

    interface Presenter extends BasePresenter<View> {
        void getSubject(String device);

        /**
         * @param page 当前页
         * @param pageSize 数量
         */
        void getActivityList(String from, String gradeType, int page, int pageSize);
    }
}
