/*
 * Contract for a paged list of learning-material packs: the presenter takes a page number, and the
 * view gets either the whole response or the failure code and message.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.LearningMaterialPackList;

public interface LearningMaterialsContract {
    interface Presenter extends BasePresenter<View> {
        void getLearningPacks(int page_no);
    }

    interface View extends BaseView {
        void onGetPacksFail(int code, String msg);

        void onGetPacksSucc(BaseResponse<LearningMaterialPackList> data);
    }
}
