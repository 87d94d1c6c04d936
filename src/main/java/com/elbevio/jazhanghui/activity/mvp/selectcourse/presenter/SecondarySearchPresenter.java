/*
 * Drives the secondary search screen with three kinds of API calls: filter conditions, course
 * condition options and the search itself. Each outcome is routed to the view. Every call passes
 * through RxUtil.rxSchedulerHelper and is registered with addSubscribe, so the RxPresenter base
 * holds its subscription. Results arrive in NetSubscriber callbacks that all report to the shared
 * mView. Search and condition failures switch the view to an error state with a refresh label. An
 * empty search result is first sent to tracking and then shown as an empty state.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsRequest;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsResponse;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SecondarySearchPresenter extends RxPresenter<SecondarySearchContract.IView> implements SecondarySearchContract.IPresenter {

    /**
     * Network interface passed in through the injected constructor; every request in this class
     * goes through it.
     */
    private API mAPI;

    /**
     * Package-private, so only code in this package, such as the factory here, can build it with
     * an API from its provider.
     */
    @Inject
    SecondarySearchPresenter(API api) {
        mAPI = api;
    }

    /**
     * Fetches the condition list and hands the view the original request together with the reply.
     */
    @Override
    public void getConditions(final SecondarySearchConditionsRequest request) {
        addSubscribe(mAPI.secondarySearchConditions(request)
                .compose(RxUtil.<BaseResponse<List<SecondarySearchConditionsResponse>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<SecondarySearchConditionsResponse>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<SecondarySearchConditionsResponse>> response) {
                        super.onDataSuccess(response);
                        mView.onConditionsResponse(request, response);
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        super.onFailed(errorCode, message);
                        // The loading dialog is hidden before the error state is drawn, and a
                        // server failure shows the message the server returned.
                        mView.hideLoadingDialog();
                        mView.stateError(message, R.drawable.xeslogin_ic_common_connect_error, mView.getStringText(R.string.refresh_txt));
                    }

                    @Override
                    public void onNetFailed(int netErrorCode, String netErrorMessage) {
                        super.onNetFailed(netErrorCode, netErrorMessage);
                        mView.hideLoadingDialog();
                        // A network failure ignores netErrorMessage and shows the local
                        // search_net_error string instead.
                        mView.stateError(mView.getStringText(R.string.search_net_error), R.drawable.xeslogin_ic_common_connect_error, mView.getStringText(R.string.refresh_txt));
                    }
                }));
    }

    /**
     * Loads course condition options and passes isRequestList and isShowRequestListLoading through
     * to setSelectData unchanged. Success and server failure both reach the view this way, but
     * network failures are not overridden here and stay with NetSubscriber's own handling.
     */
    @Override
    public void queryCourseConditions(CourseConditionRequestBean requestBean, boolean isRequestList, boolean isShowRequestListLoading) {
        addSubscribe(mAPI.queryCourseConditions(requestBean)
                .compose(RxUtil.<BaseResponse<CourseConditionResponseBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CourseConditionResponseBean>>(mView, NetSubscriber.ACTION_NONE) {

                    @Override
                    public void onFailed(int errorCode, String message) {
                        super.onFailed(errorCode, message);
                        // Returns quietly when mView is null, so a reply that arrives with no view
                        // touches nothing.
                        if (null == mView) {
                            return;
                        }
                        // A server failure is delivered as null data with the same two flags.
                        mView.setSelectData(null, isRequestList, isShowRequestListLoading);
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<CourseConditionResponseBean> response) {
                        super.onDataSuccess(response);
                        if (null == mView) {
                            return;
                        }
                        // A null response is also mapped to null data; otherwise getData() is
                        // passed on, and it may itself be null.
                        if (null == response) {
                            mView.setSelectData(null, isRequestList, isShowRequestListLoading);
                        } else {
                            mView.setSelectData(response.getData(), isRequestList, isShowRequestListLoading);
                        }
                    }
                })
        );
    }


    /**
     * Runs the search. isRefresh and isLoadMore are only forwarded to onSearchResponse and play no
     * part in the empty or error paths.
     */
    @Override
    public void secondarySearch(final SearchRequestBean searchRequestBean, final boolean isRefresh, final boolean isLoadMore) {
        addSubscribe(mAPI.secondarySearch(searchRequestBean)
                .compose(RxUtil.<BaseResponse<SearchResultChildBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<SearchResultChildBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<SearchResultChildBean> response) {
                        super.onDataSuccess(response);
                        // Only a response with non-null data counts as a result. A null response
                        // and a response with null data both fall into the empty branch.
                        if (null != response && null != response.getData()) {
                            mView.onSearchResponse(response.getData(), response.getRequestId(), isRefresh, isLoadMore);
                        } else {
                            // Empty result: report it to tracking, then show the empty state
                            String gradeId = PreferenceUtil.getStr("user_grade_id");
                            // Guests do not use the stored grade id; CheckNullUtil.checkGradeId
                            // supplies one instead.
                            if (GuestBean.isGuest()) {
                                gradeId = CheckNullUtil.checkGradeId("");
                            }
                            // Holds at most ten keys. Six are always present (city_code, grade_id,
                            // user_id, stu_id, city_id, scene) and four are added only when
                            // available (grade, user_name, query, request_id).
                            Map<String, String> searchEmptyMap = new HashMap<>(11);
                            // city_code is read from getUserCity and city_id from getLocalCity;
                            // these are separate sources and need not match.
                            searchEmptyMap.put("city_code", XesCityUtils.getUserCity().getCityCode());
                            searchEmptyMap.put("grade_id", gradeId);
                            searchEmptyMap.put("user_id", PreferenceUtil.getStr("uid"));
                            searchEmptyMap.put("stu_id", PreferenceUtil.getStr("student_id"));
                            searchEmptyMap.put("city_id", XesCityUtils.getLocalCity().getCityCode());

                            // Grade name and user name are added only when non-empty, so the event
                            // leaves these keys out rather than sending blanks.
                            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_name"))) {
                                searchEmptyMap.put("grade", PreferenceUtil.getStr("user_grade_name"));
                            }
                            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_name"))) {
                                searchEmptyMap.put("user_name", PreferenceUtil.getStr("user_name"));
                            }
                            if (null != searchRequestBean && null != searchRequestBean.getKeyword()) {
                                searchEmptyMap.put("query", searchRequestBean.getKeyword());
                            }
                            searchEmptyMap.put("scene", "");
                            // request_id is present only when the response object exists. A
                            // response with null data still contributes its id, while a null
                            // response leaves the key out.
                            if (response != null) {
                                searchEmptyMap.put("request_id", response.getRequestId());
                            }
                            // The tracking event is sent before the empty state is shown, once for
                            // each empty reply.
                            TrackUtil.track("129-2165", searchEmptyMap);
                            mView.stateEmpty(mView.getStringText(R.string.search_empty), com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        super.onFailed(errorCode, message);
                        mView.hideLoadingDialog();
                        // Same handling as in getConditions: hide the dialog, then show the server
                        // message with the refresh text.
                        mView.stateError(message, R.drawable.xeslogin_ic_common_connect_error, mView.getStringText(R.string.refresh_txt));
                    }

                    @Override
                    public void onNetFailed(int netErrorCode, String netErrorMessage) {
                        super.onNetFailed(netErrorCode, netErrorMessage);
                        mView.hideLoadingDialog();
                        mView.stateError(mView.getStringText(R.string.search_net_error), R.drawable.xeslogin_ic_common_connect_error, mView.getStringText(R.string.refresh_txt));
                    }
                }));
    }

}
