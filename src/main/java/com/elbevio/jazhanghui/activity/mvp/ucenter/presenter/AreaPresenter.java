/*
 * Runs the area and target-school requests through the injected API and passes each reply to the
 * view. Every call uses NetSubscriber in SHOW_ERROR_TOAST mode and overrides both success and
 * server failure without calling super. The view therefore gets a response in both cases and must
 * decide from its contents.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.SchoolBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取区域信息
 *
 */

public class AreaPresenter extends RxPresenter<AreaContract.View> implements AreaContract.Prenster {
    /**
     * Endpoint client given at construction; the field named API is what the API.x calls below
     * refer to.
     */
    private API API;

    @Inject
    public AreaPresenter(API api) {
        API = api;
    }

    @Override
    public void queryArea(String unionCode) {
        // A failed response goes to areaInfo just like a successful one, so the view must check
        // its status.
        addSubscribe(API.queryArea().compose(RxUtil.<BaseResponse<List<AreaBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<AreaBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<AreaBean>> response) {
                        mView.areaInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        mView.areaInfo(response);
                    }
                }));
    }

    @Override
    public void getTargetSchoolList(String unionCode, String areaId, String schoolType) {
        // Area id and school type go to the API in that order; on failure, targetSchoolInfo again
        // receives the failed response.
        addSubscribe(API.getTargetSchoolList(areaId, schoolType)
                .compose(RxUtil.<BaseResponse<List<SchoolBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<SchoolBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<SchoolBean>> response) {
                        mView.targetSchoolInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        mView.targetSchoolInfo(response);
                    }
                })
        );
    }

    @Override
    public void changeTargetSchool(CurrentSchoolBean bean) {
        addSubscribe(API.changeTargetSchool(bean)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                           @Override
                           public void onDataSuccess(BaseResponse response) {
                               // Success passes on the raw, untyped response.
                               mView.changeTargetSchoolInfo(response);
                           }

                           @Override
                           public void onDataFailed(BaseResponse response) {
                               // The view gets a new empty BaseResponse instead of the server's,
                               // so no field of the failed reply, message included, reaches
                               // changeTargetSchoolInfo.
                               BaseResponse baseResponse = new BaseResponse();
                               mView.changeTargetSchoolInfo(baseResponse);
                           }
                       }
                )
        );
    }
}
