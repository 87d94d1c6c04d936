/*
 * Presenter that loads the teacher list through the injected API and passes each result to the
 * list view together with the refresh flag. A mode flag set by setShortMode picks one of two
 * subscribers for the same request. Short mode reports failures to the view as a
 * TeacherListFragment; the other mode relies on NetSubscriber's error view.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.login.presenter.ListContract;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherItemBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListFragment;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * desc  : 服务中心-老师列表
 */
public class TeacherListPresenter extends RxPresenter<ListContract.View> implements ListContract.Presenter<TeacherListRequestBean> {
    private API API;

    @Inject
    public TeacherListPresenter(API api) {
        this.API = api;
    }

    /**
     * False until setShortMode is called, and read on every loadListData call, so it must be set
     * before loading.
     */
    private boolean isShortMode;

    public void setShortMode(boolean mode) {
        isShortMode = mode;
    }

    @Override
    public void loadListData(final boolean isRefresh, TeacherListRequestBean requestBean) {
        //短列表
        if (isShortMode) {
            addSubscribe(API.getTeacherList(requestBean).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<List<TeacherItemBean>>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<List<TeacherItemBean>> response) {
                            mView.onListDataLoaded(isRefresh, response.getData());
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // After base handling, mView is cast to TeacherListFragment, so in
                            // short mode the attached view must be that fragment or the cast
                            // throws ClassCastException.
                            super.onFailed(code, msg);
                            ((TeacherListFragment) mView).onGetListFail(code, msg);
                        }
                    }));
        } else {
            // The full list uses SHOW_ERROR_VIEW and has no failure override, so errors are left
            // to NetSubscriber.
            addSubscribe(API.getTeacherList(requestBean).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<List<TeacherItemBean>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                        @Override
                        public void onDataSuccess(BaseResponse<List<TeacherItemBean>> teacherListBaseResponse) {
                            mView.onListDataLoaded(isRefresh, teacherListBaseResponse.getData());
                        }
                    }));
        }
    }
}
