/*
 * Declares the MVP contract for the home screen: a Presenter that starts requests for banners,
 * evaluation info, entrance assessment, home tabs, home entrance and a version check, and a View
 * that receives their outcomes. Every Presenter method returns void, so results reach the screen
 * only through the View callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.BannerBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.ClassEntranceResponseData;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EntranceAssessment;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeTabsBean;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;

import java.util.List;

public interface HomeContract {
    /**
     * Presenter is tied to this contract's View through the BasePresenter type parameter, so an
     * implementation can call only the callbacks declared below.
     */
    interface Presenter extends BasePresenter<View> {
        void getBanner(String city_code, String grade_id, String pyUid, String type);

        void getEvaluationInfo();

        void getEntranceAssessment(String pyUid,String cityCode,String gradeId);

        void getHomeTabs();

        void getHomeEntrance();

        void checkVersion(String pyUid, String pyCityCode);
    }

    interface View extends BaseView {
        void version(BaseResponse<AppVersionModel> result);

        //获取评测
        void onGetEvaluationSucc(EvauationInfo info);

        //获取Banner接口成功
        void onGetBannerSuccess(BaseResponse<List<BannerBean>> response);

        //获取Banner接口失败
        void onGetBannerFailed();

        /**
         * The list may be null. PkgHeadlinePresenter sends null with isNetCache true on failure
         * for its identical callback, so a view shared with it must handle that case.
         */
        void onGetHomeTabsSuccess(List<HomeTabsBean> result, boolean isNetCache);

        void onGetEntranceAssessment(EntranceAssessment entranceAssessmentData);

        void onGetClassEntranInfo(ClassEntranceResponseData responseData);
    }
}
