/*
 * Loads the discounted course data for one term through the injected API and hands it to the view.
 * The request runs through the shared scheduler transformer and is registered with addSubscribe.
 * On success the data bean is split across three view callbacks: activity, subject list, and the
 * whole bean for images. A flag records that data has reached the view, and failures only call the
 * view's failure callback while that flag is still false.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.contract.DiscountCoursePackageListContract;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiscountCourseListResponseBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class DiscountCoursePackageListPresenter extends RxPresenter<DiscountCoursePackageListContract.View> implements DiscountCoursePackageListContract.Presenter {
    private API mAPI;

    /**
     * Set to true on the first successful delivery to a non-null view and never reset here. After
     * that, a failed reload leaves the content already shown instead of calling onFail.
     */
    private boolean isHaveData;

    @Inject
    DiscountCoursePackageListPresenter(API api) {
        this.mAPI = api;
    }

	@Override
	public void getSubjectByTerm(String stuId, String subjectGroupId, String termId, String status, String gradeId) {
        addSubscribe(mAPI.getDiscountSubjectByTerm(stuId, subjectGroupId,termId,status,gradeId)
                .compose(RxUtil.<BaseResponse<DiscountCourseListResponseBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<DiscountCourseListResponseBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onFailed(int resultCode, String message) {
                        // The base subscriber's failure handling, built with SHOW_ERROR_VIEW, runs
                        // before the check below.
                        super.onFailed(resultCode, message);
                        if (!isHaveData) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<DiscountCourseListResponseBean> courseListBean) {
                        // A null response or null data returns without touching isHaveData, so a
                        // later failure can still reach onFail.
                        if (courseListBean == null || courseListBean.getData() == null) {
                            return;
                        }
                        if (mView != null) {
                            // The flag is set before the view callbacks, so it stays true even if
                            // one of them throws.
                            isHaveData = true;
                            mView.onGetActivity(courseListBean.getData().activity);
                            mView.onGetSubjectByTerm(courseListBean.getData().subject);
                            mView.onGetImg(courseListBean.getData());
                        }
                    }
                }));
    }

}
