/*
 * Loads the headline feed and head articles for the current learner and passes the lists, or a
 * failure signal, to the view. Both requests send a JSON content-type header. They identify the
 * learner by the cached device id for guests or the stored student id otherwise, together with the
 * user's city code. The feed request goes through the scheduler helper with no error toast, while
 * the article request is handed to NetHelper with a subscriber set to show an error toast. Both
 * subscriptions are registered with addSubscribe and read mView when results arrive.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;
import com.elbevio.jazhanghui.activity.utils.AppCacheUtil;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class XesHeadlinePresenter extends RxPresenter<XesHeadlineContract.View> implements XesHeadlineContract.Presenter {
    /**
     * The field has the same name as its type; in expressions such as API.getFeedInfos the
     * variable obscures the type under Java's naming rules, so those calls go to this injected
     * instance.
     */
    private API API;

    @Inject
    public XesHeadlinePresenter(API API) {
        this.API = API;
    }

    @Override
    public void getFeedInofs() {
        // 使用json方式
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Content-Type", "application/json");
        String studentId = "";
        // Guests are identified by the cached device id and everyone else by the stored student
        // id; getHeadArticle makes the same choice.
        if(GuestBean.isGuest()) {
            studentId = AppCacheUtil.getCacheDeviceId();
        } else {
            studentId = PreferenceUtil.getStr("student_id");
        }

        addSubscribe(API.getFeedInfos(headMap,
                studentId,
                PreferenceUtil.getStr("user_grade_id"),
                XesCityUtils.getUserCity().getCityCode())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<FeedInfo>>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<FeedInfo>> response) {
                        mView.onGetFeedInfoSucc(response.getData());
                    }

                    // Server-side failures and network failures are split into two overrides here;
                    // both run the base handling first and then give the view the same detail-free
                    // failure callback.
                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.onGetFeedInfoFailed();
                    }

                    @Override
                    public void onNetFailed(int failCode, String msg) {
                        super.onNetFailed(failCode, msg);
                        mView.onGetFeedInfoFailed();
                    }
                }));
    }

    @Override
    public void getHeadArticle(int lastFlag, String eTime) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Content-Type", "application/json");
        String id = "";
        if(GuestBean.isGuest()) {
            id = AppCacheUtil.getCacheDeviceId();
        } else {
            id = PreferenceUtil.getStr("student_id");
        }
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("stu_id", id);
        bodyMap.put("city", XesCityUtils.getUserCity().getCityCode());
        bodyMap.put("grade", CheckNullUtil.checkGradeId(""));
        bodyMap.put("date", eTime);
        // Paging values travel as text: eTime goes under date as given, and lastFlag is
        // stringified, so for example 1 becomes "1" under flag.
        bodyMap.put("flag", "" + lastFlag);

        NetSubscriber<BaseResponse<List<FeedInfo>>> rxSubscriber =
                new NetSubscriber<BaseResponse<List<FeedInfo>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<FeedInfo>> response) {
                        // The base success handling runs before the view receives the list, which
                        // is passed on as it is with no null or empty check.
                        super.onDataSuccess(response);
                        mView.onGetHeadAticleSucc(response.getData());
                    }
                    @Override
                    public void onFailed(int failCode, String msg) {
                        super.onFailed(failCode, msg);
                        mView.onGetHeadAticleFail();
                    }
                };

        // Unlike getFeedInofs, this request goes through NetHelper.request with the prepared
        // subscriber instead of compose and subscribeWith, and whatever request returns is still
        // registered with addSubscribe.
        addSubscribe(NetHelper.getInstance().request(API.getHeadArticle(headMap, bodyMap), rxSubscriber));
    }
}
