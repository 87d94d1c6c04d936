/*
 * Presenter for a course-selection screen that sends network queries and hands each result to the
 * attached view: filter conditions, course lists, diagnosis results and audition availability.
 * Filter conditions and course lists pick a regular or discount endpoint from isDiscount. Every
 * call is wrapped with the scheduler helper and registered through addSubscribe, so the base
 * presenter holds the subscription. Two flags, haveDataCondition and haveData, become true after
 * the first successful load. From then on they change the load-state value given to NetSubscriber
 * and decide whether failure toasts appear. setDiscount and setTimeCollector should run before the
 * queries they affect, because each query reads those fields when it starts.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.CourseBaleTimeCollector;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.contract.QueryCourseListContract;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiagnoseResultResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * description: 课程选择查询课程列表页面 xes-student
 */
public class QueryCourseListPresenter extends RxPresenter<QueryCourseListContract.IView>
                                        implements QueryCourseListContract.IPresenter{
    /**
     * Set only through the constructor. queryConditions and queryCourseList return early when it
     * is null; getDiagnoseResult and isSubscribeClassOpen call it without a check.
     */
    private API api;
    /**
     * Optional. When set, queryConditions and queryCourseList each record a timing mark under
     * their own name on entry.
     */
    private CourseBaleTimeCollector timeCollector;

    //是否属于打折课
    private boolean isDiscount;

    //是否获取过课程列表
    private boolean haveData = false;

    //是否获取过筛选条件的数据
    private boolean haveDataCondition = false;

    /**
     * Only the API is injected. Discount mode and the time collector come later through setters,
     * so a new presenter queries the regular endpoints until setDiscount(true) is called.
     */
    @Inject
    QueryCourseListPresenter(API api) {
        this.api = api;
    }

    /**
     * 获取筛选条件
     * @param requestBean 筛选条件请求体
     * @param checkToQuery 是否显示加载框
     * @param isRequest 是否开始检索
     */
    @Override
    public void queryConditions(CourseConditionRequestBean requestBean, boolean checkToQuery, boolean isRequest, boolean isRequestListLoading) {
        // Timing is recorded even for calls that the null check below then drops.
        if(timeCollector != null) {
            timeCollector.collectTime("queryConditions");
        }

        if(api == null || requestBean == null)  {
            return;
        }

        // Chosen once per call from haveDataCondition and made final so the anonymous subscriber
        // can pass it to NetSubscriber: 2 until condition data has arrived once, 4 after that.
        final int loadState;
        if(!haveDataCondition) {
            loadState = 2;
        } else {
            loadState = 4;
        }

        // The regular and discount branches differ only in the endpoint and have identical
        // callbacks, so an edit to one must be copied to the other to keep both modes alike.
        if(!isDiscount) {
            // The dialog is shown only when checkToQuery is true, and both callbacks hide it under
            // the same condition, so show and hide stay paired.
            if(checkToQuery && mView != null) {
                mView.showLoadingDialog();
            }
            addSubscribe(api.queryCourseConditions(requestBean)
                    .compose(RxUtil.<BaseResponse<CourseConditionResponseBean>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<CourseConditionResponseBean>>(mView, loadState) {
                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            // The view may have been detached while the request ran; in that case
                            // only the base class handling runs.
                            if(mView == null) {
                                return;
                            }

                            if(checkToQuery) {
                                mView.hideLoadingDialog();
                            }
                            // Clears the filter data with success=false; isRequest and
                            // isRequestListLoading are passed through unchanged.
                            mView.setSelectData(null, false, isRequest, isRequestListLoading);
                            // The toast appears only after an earlier request has succeeded, so a
                            // failure on the very first load shows no toast.
                            if(haveDataCondition) {
                                ToastUtil.show(mView.getContext(), mView.getContext().getString(R.string.condition_error));
                            }
                        }

                        @Override
                        public void onDataSuccess(BaseResponse<CourseConditionResponseBean> baseResponse) {
                            super.onDataSuccess(baseResponse);
                            if(mView == null) {
                                return;
                            }

                            if(checkToQuery) {
                                mView.hideLoadingDialog();
                            }

                            //请求成功，可以设置成已请求
                            if(!haveDataCondition && baseResponse != null && baseResponse.getData() != null) {
                                haveDataCondition = true;
                            }

                            // A null response still reaches the view as success=true with null
                            // data. Because haveDataCondition stays false in that case, the next
                            // call keeps load state 2.
                            if(baseResponse == null) {
                                mView.setSelectData(null, true, isRequest, isRequestListLoading);
                            } else {
                                mView.setSelectData(baseResponse.getData(), true, isRequest, isRequestListLoading);
                            }
                        }

                    }));
        } else {
            // Discount conditions endpoint, same flow as above. haveDataCondition is shared with
            // regular mode, so switching modes does not reset it.
            if(checkToQuery && mView != null) {
                mView.showLoadingDialog();
            }
            addSubscribe(api.queryDiscountConditions(requestBean)
                    .compose(RxUtil.<BaseResponse<CourseConditionResponseBean>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<CourseConditionResponseBean>>(mView, loadState) {
                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            if(mView == null) {
                                return;
                            }

                            if(checkToQuery) {
                                mView.hideLoadingDialog();
                            }
                            mView.setSelectData(null, false, isRequest, isRequestListLoading);
                            if(haveDataCondition) {
                                ToastUtil.show(mView.getContext(), mView.getContext().getString(R.string.condition_error));
                            }
                        }

                        @Override
                        public void onDataSuccess(BaseResponse<CourseConditionResponseBean> baseResponse) {
                            super.onDataSuccess(baseResponse);
                            if(mView == null) {
                                return;
                            }
                            if(checkToQuery) {
                                mView.hideLoadingDialog();
                            }
                            //请求成功，可以设置成已请求
                            if(!haveDataCondition && baseResponse != null && baseResponse.getData() != null) {
                                haveDataCondition = true;
                            }

                            if(baseResponse == null) {
                                mView.setSelectData(null, true, isRequest, isRequestListLoading);
                            } else {
                                mView.setSelectData(baseResponse.getData(), true, isRequest, isRequestListLoading);
                            }
                        }
                    }));
        }
    }

    /**
     * 根据筛选信息进行查询
     * @param requestBean 请求体
     * @param isCurStatuLoadClick 无数据时是否展示空页面
     * @param loadFromDiagnosis 诊断结果回来之后，再次进行的查询
     */
    @Override
    public void queryCourseList(CourseListRequestBean requestBean, boolean isCurStatuLoadClick, boolean loadFromDiagnosis) {
        // Timing is recorded before the null check, so dropped calls are still counted.
        if(timeCollector != null) {
            timeCollector.collectTime("queryCourseList");
        }

        if(api == null || requestBean == null) {
            return;
        }

        if(!isDiscount) {
            //由于诊断而进行的请求，需要单独特殊处理
            final int loadState;
            // Worked example: a diagnosis-driven reload always uses 4. Otherwise the first call
            // uses 2, and once a non-empty list has arrived later calls use 1.
            if(loadFromDiagnosis) {
                loadState = 4;
            } else {
                if(!haveData) {
                    loadState = 2;
                } else {
                    loadState = 1;
                }
            }

            addSubscribe(api.queryCourseList(requestBean)
                    .compose(RxUtil.<BaseResponse<List<CourseListResponseBean>>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<List<CourseListResponseBean>>>(mView, loadState) {
                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            if(mView == null) {
                                return;
                            }

                            // On failure the view gets a null list with success=false, and
                            // loadFromDiagnosis is passed through as-is.
                            mView.setCourseList(null, null, false, loadFromDiagnosis);
                            mView.hideLoadingDialog();
                            // No toast for the first load or for diagnosis-driven reloads.
                            if(haveData && !loadFromDiagnosis) {
                                ToastUtil.show(mView.getContext(), mView.getContext().getString(R.string.course_list_error));
                            }
                        }

                        @Override
                        public void onDataSuccess(BaseResponse<List<CourseListResponseBean>> baseResponse) {
                            super.onDataSuccess(baseResponse);
                            if(mView == null) {
                                return;
                            }

                            // A diagnosis-driven reload leaves the current page state as it is
                            // instead of switching to the main state.
                            if(!loadFromDiagnosis) {
                                mView.stateMain();
                            }

                            // haveData turns true only for a non-empty list, so an empty result
                            // keeps later calls on load state 2.
                            if(!haveData && baseResponse != null && baseResponse.getData() != null && !baseResponse.getData().isEmpty()) {
                                haveData = true;
                            }

                            // A null response, a null list and an empty list are all handled as an
                            // empty result.
                            if(baseResponse == null || baseResponse.getData() == null || baseResponse.getData().isEmpty()) {
                                // The tracking report and the empty page happen only for a query
                                // with isCurStatuLoadClick set that is not a diagnosis reload.
                                if(isCurStatuLoadClick && !loadFromDiagnosis) {
                                    //无数据上报
                                    String gradeId = PreferenceUtil.getStr("user_grade_id");
                                    // For guests, the stored grade id is replaced by what
                                    // CheckNullUtil returns for an empty input.
                                    if (GuestBean.isGuest()) {
                                        gradeId = CheckNullUtil.checkGradeId("");
                                    }
                                    Map<String, String> map = new HashMap<>();
                                    map.put("city_code", XesCityUtils.getUserCity().getCityCode());
                                    map.put("grade_id", gradeId);
                                    map.put("user_id", PreferenceUtil.getStr("uid"));
                                    map.put("stu_id", PreferenceUtil.getStr("student_id"));
                                    map.put("city_id", XesCityUtils.getLocalCity().getCityCode());
                                    if(!TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_name"))) {
                                        map.put("grade", PreferenceUtil.getStr("user_grade_name"));
                                    }
                                    if(!TextUtils.isEmpty(PreferenceUtil.getStr("user_name"))) {
                                        map.put("user_name", PreferenceUtil.getStr("user_name"));
                                    }
                                    // query is always sent as an empty string; scene and
                                    // request_id are added only when present.
                                    map.put("query", "");
                                    if(requestBean.getScene() != null) {
                                        map.put("scene", requestBean.getScene());
                                    }
                                    if(baseResponse != null) {
                                        map.put("request_id", baseResponse.getRequestId());
                                    }
                                    // Sent under a fixed event id before the view switches to the
                                    // empty page.
                                    TrackUtil.track("129-2165", map);

                                    mView.stateEmpty();
                                }
                                // On an empty result the request id is still passed on when a
                                // response object exists.
                                mView.setCourseList(null, baseResponse == null ? null : baseResponse.getRequestId(), true, loadFromDiagnosis);
                            } else {
                                mView.setCourseList(baseResponse.getData(), baseResponse.getRequestId(), true, loadFromDiagnosis);
                            }
                            // On success the dialog is hidden in both branches, after
                            // setCourseList.
                            mView.hideLoadingDialog();
                        }
                    }));
        } else {
            //由于诊断而进行的请求，需要单独特殊处理
            final int loadState;
            if(loadFromDiagnosis) {
                loadState = 4;
            } else {
                if(!haveData) {
                    loadState = 2;
                } else {
                    loadState = 1;
                }
            }

            // Discount list endpoint. It is handled like the regular branch, except that an empty
            // result sends no tracking report. haveData is shared with regular mode.
            addSubscribe(api.queryDiscountCourseList(requestBean)
                    .compose(RxUtil.<BaseResponse<List<CourseListResponseBean>>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<List<CourseListResponseBean>>>(mView, loadState) {
                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            if(mView == null) {
                                return;
                            }

                            mView.setCourseList(null, null, false, loadFromDiagnosis);
                            mView.hideLoadingDialog();
                            if(haveData && !loadFromDiagnosis) {
                                ToastUtil.show(mView.getContext(), mView.getContext().getString(R.string.course_list_error));
                            }
                        }

                        @Override
                        public void onDataSuccess(BaseResponse<List<CourseListResponseBean>> baseResponse) {
                            super.onDataSuccess(baseResponse);
                            if(mView == null) {
                                return;
                            }

                            if(!loadFromDiagnosis) {
                                mView.stateMain();
                            }

                            if(!haveData && baseResponse != null && baseResponse.getData() != null && !baseResponse.getData().isEmpty()) {
                                haveData = true;
                            }

                            if(baseResponse == null || baseResponse.getData() == null || baseResponse.getData().isEmpty()) {
                                if(isCurStatuLoadClick && !loadFromDiagnosis) {
                                    mView.stateEmpty();
                                }
                                mView.setCourseList(null, baseResponse == null ? null : baseResponse.getRequestId(), true, loadFromDiagnosis);
                            } else {
                                mView.setCourseList(baseResponse.getData(), baseResponse.getRequestId(), true, loadFromDiagnosis);
                            }
                            mView.hideLoadingDialog();
                        }
                    }));
        }
    }

    /**
     * 查询诊断结果
     * @param studentId
     * @param subjectId
     * @param examType
     */
    @Override
    public void getDiagnoseResult(String studentId, String subjectId, String examType) {
        // The last three arguments are always empty strings. ERROR_NONE is passed as the load
        // state.
        addSubscribe(api.getDiagnoseResult(studentId, subjectId, examType, "", "","")
                .compose(RxUtil.<BaseResponse<DiagnoseResultResponseBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<DiagnoseResultResponseBean>>(mView, NetSubscriber.ERROR_NONE) {

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (mView == null) {
                            return;
                        }
                        mView.getDiagnoseResultError();
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<DiagnoseResultResponseBean> responseBean) {
                        super.onDataSuccess(responseBean);
                        if(mView == null) {
                            return;
                        }
                        // Only a null wrapper counts as an error; a response whose data is null
                        // still goes to getDiagnoseResultSuccess.
                        if (responseBean != null) {
                            mView.getDiagnoseResultSuccess(responseBean.getData());
                        } else {
                            mView.getDiagnoseResultError();
                        }
                    }
                }));
    }

    /**
     * Checks audition availability for a student. Only the success path is overridden, so failures
     * get only NetSubscriber's own handling, and a null response is ignored.
     */
    @Override
    public void isSubscribeClassOpen(String stuId) {
        addSubscribe(api.isOpen(stuId)
                .compose(RxUtil.<BaseResponse<ScheduleAuditionBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ScheduleAuditionBean>>(mView, NetSubscriber.ERROR_NONE) {

                    @Override
                    public void onDataSuccess(BaseResponse<ScheduleAuditionBean> responseBean) {
                        super.onDataSuccess(responseBean);
                        if(mView == null) {
                            return;
                        }
                        if (responseBean != null) {
                            mView.isSubscribeClassOpenSucceed(responseBean.getData());
                        }
                    }
                }));
    }

    /**
     * Chooses regular or discount endpoints for later queryConditions and queryCourseList calls;
     * requests already sent keep their endpoint.
     */
    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    /**
     * May be null, in which case no timing is recorded.
     */
    public void setTimeCollector(CourseBaleTimeCollector timeCollector) {
        this.timeCollector = timeCollector;
    }
}
