/*
 * Pairs a browsing-history presenter with its view. The presenter requests a page either for the
 * first load or for a later load. The view gets separate success and failure callbacks for each of
 * those two cases, and each failure carries a code and a message.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.BrowseHistoryInfoResult;

public interface BrowseHistoryContract {
    interface Presenter extends BasePresenter<View> {
        void getHistoryFirst(String studentsId, int page);

        void getHistory(String studentsId, int page);
    }

    interface View extends BaseView {
        void getHistoryFailureFirst(int code,String msg);

        void getHistorySuccessFirst(BaseResponse<BrowseHistoryInfoResult> data);

        void getHistorySuccess(BaseResponse<BrowseHistoryInfoResult> data);

        void getHistoryFailure(int code,String msg);

    }

}
