/*
 * Drives a course details screen. It first fetches the course header and shows it alone, then
 * requests the location list (queryServiceCenterList) and the online course list together; after a
 * refreshed location list with GPS on, it also fetches offline courses for the first location.
 * Completion flags for the location, online and offline requests let doHindLoding() rebuild the
 * full section list only once all three have finished, ordering the sections by the header's
 * onlineIsTop value. Page counters, the stored filter, the course ids and the service center id
 * persist between calls, so paging requests reuse them.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.OnSelcletCourseDeatilsDismissListener;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.GoCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseQueryBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseRespsonBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.RequestCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ScreenFiltrateBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOfflineDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CountBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectCourseDetailsPresenter extends RxPresenter<SelectCourseDetailsContract.View> implements SelectCourseDetailsContract.Presenter {

    private API API;
    private boolean headOver;
    /**
     * Completion flags for the three section requests. Each is cleared when its request starts and
     * set in each of its callbacks, so doHindLoding() rebuilds the page only after all three are
     * true.
     */
    private boolean locationOver;
    private boolean onLineOver;
    private boolean offLineOver;
    /**
     * Page numbers start at 1; a refresh resets them to 1, and each paging call adds one before
     * the request is built.
     */
    private int offLinepageNum = 1;
    /**
     * Index into the location bean's locationInfoList whose offline courses are being loaded; a
     * call passing -1 leaves the stored value unchanged.
     */
    private int offLinePostion;
    private int onLinepageNum = 1;
    private int onLocationInfoNum = 1;
    private ScreenFiltrateBean screenFiltrateBean;
    private GoCourseDetailsBean goCourseDetailsBean;
    /**
     * The three page sections, each built with its own constructor code. The header bean is
     * replaced by the server's data, while the location and online beans are kept and their lists
     * are cleared or appended to.
     */
    private SelectCourseDetailsBean selectCourseDetailsBeanHead = new SelectCourseDetailsBean(0);
    private SelectCourseDetailsBean selectCourseDetailsBeanLocation = new SelectCourseDetailsBean(1);
    private SelectCourseDetailsBean selectCourseDetailsBeanOnline = new SelectCourseDetailsBean(2);
    /**
     * "1" puts the online section above the location section. It starts at "0" and is copied from
     * the header response.
     */
    private String onlineIsTop = "0";
    /**
     * Set when a first load returns no locations, or when the online response has no list;
     * doHindLoding() then leaves that section and its tab label out.
     */
    private boolean loacationDataIsNull = false;
    private boolean onLineDataIsNull = false;
    /**
     * Kept across calls, so a later offline request with an empty id reuses the last service
     * center.
     */
    private String serviceCenterId;

    /**
     * The injected API instance serves every request made here.
     */
    @Inject
    public SelectCourseDetailsPresenter(API API) {
        this.API = API;

    }

    /**
     * Stores the course ids that the later loaders read, then requests the header; its success
     * callback starts the location and online loads.
     */
    @Override
    public void getHeadData(final GoCourseDetailsBean goCourseDetailsBean, final boolean refresh) {
        headOver = false;
        this.goCourseDetailsBean = goCourseDetailsBean;
        RequestCourseLocationBean requestCourseLocationBean = new RequestCourseLocationBean();
        requestCourseLocationBean.subject_id = goCourseDetailsBean.subjectId;
        requestCourseLocationBean.grade_id = goCourseDetailsBean.gradeId;
        requestCourseLocationBean.class_level_id = goCourseDetailsBean.classLevelId;
        requestCourseLocationBean.term_id = goCourseDetailsBean.termId;
        // Coordinates are sent only while GPS is on; otherwise lat and lng go out as empty
        // strings.
        if (mView.gpsIsOpen()) {
            requestCourseLocationBean.lat = LatLngEncryptUtil.INSTANCE.getLat();
            requestCourseLocationBean.lng = LatLngEncryptUtil.INSTANCE.getLng();
        } else {
            requestCourseLocationBean.lat = "";
            requestCourseLocationBean.lng = "";
        }
        addSubscribe(API.getCourseHeadDetail(requestCourseLocationBean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<SelectCourseDetailsBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<SelectCourseDetailsBean> t) {
                headOver = true;
                // A null body keeps the default header bean and the default onlineIsTop of "0".
                if (t != null && t.getData() != null) {
                    selectCourseDetailsBeanHead = t.getData();
                    onlineIsTop = selectCourseDetailsBeanHead.onlineIsTop;
                    // The location section shows the same title as the header.
                    selectCourseDetailsBeanLocation.title = selectCourseDetailsBeanHead.title;
                }
                // Shows the header alone right away; the full list replaces it once the section
                // requests finish.
                doHindLoding(true);
                // A new, empty filter replaces any stored filter, and isFirst set to true lets an
                // empty location result drop the whole location section.
                getLocationInfoData(refresh, new ScreenFiltrateBean(), false, true);
                getOnLineData(refresh, false);
            }

            @Override
            public void onDataFailed(BaseResponse result) {
                // On failure, no section requests are made and the screen shows an error view
                // instead.
                mView.setErrorView("系统开小差,请稍候再试");
                mView.hideLoading();
                super.onDataFailed(result);
            }

            @Override
            public void onNetFailed(int code, String msg) {
                mView.hideLoading();
                mView.setErrorView(msg);
                super.onNetFailed(code, msg);
            }
        }));
    }

    /**
     * Loads one page of up to five offline courses for the location at offLinePostion, scoped to
     * serviceCenterId. An empty service_center_id keeps the stored id, and showCaiZhi controls the
     * loading indicator.
     */
    @Override
    public void getOffLineData(final boolean refresh, int offLinePostion, boolean showCaiZhi, String service_center_id) {
        offLineOver = false;
        if (!TextUtils.isEmpty(service_center_id)) {
            this.serviceCenterId = service_center_id;
        }
        if (offLinePostion != -1) {
            this.offLinePostion = offLinePostion;
        }
        offLineOver = false;
        // Example: after pages 1 and 2, a paging call asks for page 3, while a refresh asks for
        // page 1 again.
        if (refresh) {
            offLinepageNum = 1;
        } else {
            offLinepageNum++;
        }
        if (showCaiZhi) mView.showLoading();
        RequestCourseLocationBean requestCourseLocationBean = new RequestCourseLocationBean();
        requestCourseLocationBean.page = offLinepageNum;
        requestCourseLocationBean.limit = 5;
        // Course ids come from the last getHeadData call; they are left unset if none has run.
        if (goCourseDetailsBean != null) {
            requestCourseLocationBean.subject_id = goCourseDetailsBean.subjectId;
            requestCourseLocationBean.grade_id = goCourseDetailsBean.gradeId;
            requestCourseLocationBean.term_id = goCourseDetailsBean.termId;
            requestCourseLocationBean.class_level_id = goCourseDetailsBean.classLevelId;
        }
        requestCourseLocationBean.service_center_id = serviceCenterId;
        if (screenFiltrateBean != null) {
            requestCourseLocationBean.venue_id = screenFiltrateBean.address;
            requestCourseLocationBean.time_type = screenFiltrateBean.time;
            requestCourseLocationBean.teacher_id = screenFiltrateBean.teachList;
            requestCourseLocationBean.tutor_id = screenFiltrateBean.tutorList;
            requestCourseLocationBean.class_type = screenFiltrateBean.type;
            // venue_id is assigned twice, so the value sent is screenFiltrateBean.venue_id, which
            // is written last.
            requestCourseLocationBean.venue_id = screenFiltrateBean.venue_id;
            requestCourseLocationBean.area_info_id = screenFiltrateBean.zone_id;
        }
        if (mView.gpsIsOpen()) {
            requestCourseLocationBean.lat = LatLngEncryptUtil.INSTANCE.getLat();
            requestCourseLocationBean.lng = LatLngEncryptUtil.INSTANCE.getLng();
        } else {
            requestCourseLocationBean.lat = "";
            requestCourseLocationBean.lng = "";
        }
        addSubscribe(API.getCourseList(requestCourseLocationBean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<SelectCourseOfflineDetailsBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<SelectCourseOfflineDetailsBean> t) {
                if (showCaiZhi) mView.hideLoading();
                offLineOver = true;
                // A refresh hides and empties the offline block of every location, so afterwards
                // only the selected location shows courses.
                if (refresh) {
                    for (SelectCourseLocationBean selectCourseLocationBean : selectCourseDetailsBeanLocation.locationInfoList) {
                        selectCourseLocationBean.showOfflineInfo = false;
                        selectCourseLocationBean.showEmptyView = false;
                        selectCourseLocationBean.offLineList.clear();
                        selectCourseLocationBean.emptyText = "";
                    }
                }
                // The offline course page arrives in the response's onLineList field.
                if (t != null && t.getData() != null && t.getData().onLineList != null && t.getData().onLineList.size() > 0) {
                    List<SelectCourseOnlineBean> list = t.getData().onLineList;
                    for (SelectCourseOnlineBean bean : list) {
                        // A full page marks every item hasMore so the view can offer another page;
                        // for example, 5 items give true and 4 give false.
                        bean.hasMore = list.size() >= 5;
                    }
                    if (selectCourseDetailsBeanLocation != null && selectCourseDetailsBeanLocation.locationInfoList != null &&
                            selectCourseDetailsBeanLocation.locationInfoList.size() > offLinePostion && selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion) != null) {
                        selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showOfflineInfo = true;
                        selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).offLineList.addAll(list);
                    }
                } else {
                    if (selectCourseDetailsBeanLocation != null && selectCourseDetailsBeanLocation.locationInfoList != null &&
                            selectCourseDetailsBeanLocation.locationInfoList.size() > offLinePostion && selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion) != null) {
                        // An empty page after earlier pages means the end has been reached, so
                        // hasMore is cleared on every item already loaded for this location.
                        if (selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).offLineList.size() > 0) {
                            // 到底了
                            selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showOfflineInfo = true;
                            for (SelectCourseOnlineBean bean : selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).offLineList) {
                                bean.hasMore = false;
                            }
                        }

                    }
                    // On a refresh that returns no courses, the selected location shows an empty
                    // view with a no-more-data text.
                    if (refresh && selectCourseDetailsBeanLocation != null && selectCourseDetailsBeanLocation.locationInfoList != null &&
                            selectCourseDetailsBeanLocation.locationInfoList.size() > offLinePostion && selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion) != null) {

                        selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showOfflineInfo = true;
                        selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showEmptyView = true;
                        selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).emptyText = "暂无更多数据";
                    }
                }
                // The header's hasOfflineData becomes true only when the selected location's
                // offline list is non-empty.
                if (selectCourseDetailsBeanOnline != null && selectCourseDetailsBeanOnline.locationInfoList != null &&
                                selectCourseDetailsBeanLocation.locationInfoList.size() > offLinePostion && selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion) != null &&
                                selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).offLineList != null &&
                        selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).offLineList.size() > 0) {
                            selectCourseDetailsBeanHead.hasOfflineData = true;
                        } else {
                            selectCourseDetailsBeanHead.hasOfflineData = false;
                        }
                // Finishes the offline request's part of the page rebuild; nothing is shown until
                // the location and online requests are done too.
                doHindLoding();
            }

            @Override
            public void onDataFailed(BaseResponse result) {
                offLineOver = true;
                // The view is told about the failure with a parse-failure message and the flag
                // true.
                mView.onGetSelectCourseQueryListSucc("数据解析失败", true);
                if (refresh) {
                    for (SelectCourseLocationBean selectCourseLocationBean : selectCourseDetailsBeanLocation.locationInfoList) {
                        selectCourseLocationBean.showOfflineInfo = false;
                        selectCourseLocationBean.showEmptyView = false;
                        selectCourseLocationBean.offLineList.clear();
                    }
                }
                // The selected location still opens its empty view, with no text, and the header
                // keeps hasOfflineData true.
                if (selectCourseDetailsBeanLocation != null && selectCourseDetailsBeanLocation.locationInfoList != null &&
                        selectCourseDetailsBeanLocation.locationInfoList.size() > offLinePostion && selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion) != null) {

                    selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showOfflineInfo = true;
                    selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showEmptyView = true;
                    selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).emptyText = "";
                }
                selectCourseDetailsBeanHead.hasOfflineData = true;
                doHindLoding();
                super.onDataFailed(result);
            }

            @Override
            public void onNetFailed(int code, String msg) {
                offLineOver = true;
                // A failed paging request rolls its page number back, so the next paging call asks
                // for the same page again.
                if (!refresh) offLinepageNum--;
                if (refresh) {
                    for (SelectCourseLocationBean selectCourseLocationBean : selectCourseDetailsBeanLocation.locationInfoList) {
                        selectCourseLocationBean.showOfflineInfo = false;
                        selectCourseLocationBean.showEmptyView = false;
                        selectCourseLocationBean.offLineList.clear();
                    }
                }
                mView.onGetSelectCourseQueryListSucc(msg, true);
                if (selectCourseDetailsBeanLocation != null && selectCourseDetailsBeanLocation.locationInfoList != null &&
                        selectCourseDetailsBeanLocation.locationInfoList.size() > offLinePostion && selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion) != null) {

                    selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showOfflineInfo = true;
                    selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).showEmptyView = true;
                    selectCourseDetailsBeanLocation.locationInfoList.get(offLinePostion).emptyText = "";
                }
                selectCourseDetailsBeanHead.hasOfflineData = true;
                doHindLoding();
                super.onNetFailed(code, msg);
            }
        }));

    }

    /**
     * Rebuilds the whole section list once the location, online and offline requests have all
     * finished; an earlier call does nothing. The header always comes first, and a section marked
     * empty is left out along with its tab label.
     */
    private void doHindLoding() {
        if (locationOver && onLineOver && offLineOver) {
            mView.hideLoading();
            List<SelectCourseDetailsBean> list = new ArrayList<>();
            // Example: with onlineIsTop "1", an empty online result and locations present, the
            // list is header then location, and the tab labels are "课程介绍", "" and "线下课程".
            if ("1".equals(onlineIsTop)) {
                list.add(selectCourseDetailsBeanHead);
                if (!onLineDataIsNull) {
                    list.add(selectCourseDetailsBeanOnline);
                }
                if (!loacationDataIsNull) {
                    list.add(selectCourseDetailsBeanLocation);
                }
                mView.setTitleName("课程介绍", onLineDataIsNull ? "" : "在线课", loacationDataIsNull ? "" : "线下课程", onLineDataIsNull, onLineDataIsNull ? 1 : 2, onlineIsTop);
            } else {
                list.add(selectCourseDetailsBeanHead);
                if (!loacationDataIsNull) list.add(selectCourseDetailsBeanLocation);
                if (!onLineDataIsNull) {
                    // isMach is set only when the online section sits below the location section.
                    selectCourseDetailsBeanOnline.isMach = true;
                    list.add(selectCourseDetailsBeanOnline);
                }
                mView.setTitleName("课程介绍", loacationDataIsNull ? "" : "线下课程", onLineDataIsNull ? "" : "在线课   ", loacationDataIsNull, 1, onlineIsTop);
            }
            mView.setData(list);
        }
    }

    /**
     * Passes the click position and dismiss listener straight to the view.
     */
    public void setOnclick(int position, OnSelcletCourseDeatilsDismissListener listener) {
        mView.setOnclik(position, listener);
    }

    /**
     * Shows a list holding only the header, so the course intro appears before the other requests
     * return.
     */
    private void doHindLoding(boolean headIsOver) {
        if (headIsOver) {
            List<SelectCourseDetailsBean> list = new ArrayList<>();
            list.add(selectCourseDetailsBeanHead);
            mView.setData(list);
        }
    }

    /**
     * Loads one page of up to five online courses. It reads goCourseDetailsBean without a null
     * check, so getHeadData must have stored it first.
     */
    @Override
    public void getOnLineData(final boolean refresh, final boolean showZhuangTai) {
        if(showZhuangTai){
            mView.showLoading();
        }
        // The empty mark is cleared on every call and set again only if this response has no list.
        onLineDataIsNull = false;
        onLineOver = false;
        if (refresh) {
            onLinepageNum = 1;
        } else {
            onLinepageNum++;
        }
        RequestCourseLocationBean requestCourseLocationBean = new RequestCourseLocationBean();
        requestCourseLocationBean.subject_id = goCourseDetailsBean.subjectId;
        requestCourseLocationBean.grade_id = goCourseDetailsBean.gradeId;
        requestCourseLocationBean.term_id = goCourseDetailsBean.termId;
        requestCourseLocationBean.class_level_id = goCourseDetailsBean.classLevelId;
        requestCourseLocationBean.page = onLinepageNum;
        requestCourseLocationBean.limit = 5;
        addSubscribe(API.onlineCourseList(requestCourseLocationBean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<SelectCourseDetailsBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<SelectCourseDetailsBean> t) {
                if (showZhuangTai){
                    mView.hideLoading();
                }
                onLineOver = true;
                // Page 1 replaces the list, while later pages append to it.
                if (onLinepageNum == 1) {
                    selectCourseDetailsBeanOnline.onLineList.clear();
                }
                if (t != null && t.getData() != null && t.getData().onLineList != null) {
                    // Example: 5 returned items set onLineHasMore to true, and 3 set it to false.
                    selectCourseDetailsBeanOnline.onLineHasMore = t.getData().onLineList.size() >= 5;
                    selectCourseDetailsBeanOnline.onLineList.addAll(t.getData().onLineList);
                } else {
                    // Only a missing list marks the section empty; an empty list keeps the
                    // section, although hasOnlineData then turns false.
                    onLineDataIsNull = true;
                    selectCourseDetailsBeanOnline.onLineHasMore = false;
                }

                if (selectCourseDetailsBeanOnline != null && selectCourseDetailsBeanOnline.onLineList != null && selectCourseDetailsBeanOnline.onLineList.size() > 0) {
                    selectCourseDetailsBeanHead.hasOnlineData = true;
                } else {
                    selectCourseDetailsBeanHead.hasOnlineData = false;
                }

                // A refresh joins the full page rebuild, while a paging load only asks the view to
                // redraw the online section.
                if (refresh) {
                    doHindLoding();
                } else {
                    mView.refreshOnlinData();
                }
            }

            @Override
            public void onDataFailed(BaseResponse result) {
                // Failures still set hasOnlineData to true and mark the request done, so the page
                // rebuild is not held back.
                selectCourseDetailsBeanHead.hasOnlineData = true;
                onLineOver = true;
                doHindLoding();
                super.onDataFailed(result);

            }

            @Override
            public void onNetFailed(int code, String msg) {
                selectCourseDetailsBeanHead.hasOnlineData = true;
                onLineOver = true;
                doHindLoding();
                super.onNetFailed(code, msg);
            }
        }));
    }

    /**
     * Loads one page of up to three locations for the course. A null filter keeps the stored one,
     * and isFirst marks the load started by getHeadData, where an empty result drops the location
     * section.
     */
    @Override
    public void getLocationInfoData(final boolean refresh, ScreenFiltrateBean screenFiltrateBean, boolean showCaiZhi, boolean isFirst) {
        loacationDataIsNull = false;
        if (screenFiltrateBean != null) {
            this.screenFiltrateBean = screenFiltrateBean;
        }
        locationOver = false;
        if (refresh) {
            onLocationInfoNum = 1;
        } else {
            onLocationInfoNum++;
        }
        if (showCaiZhi) mView.showLoading();
        RequestCourseLocationBean requestCourseLocationBean = new RequestCourseLocationBean();
        if (goCourseDetailsBean != null) {
            requestCourseLocationBean.subject_id = goCourseDetailsBean.subjectId;
            // The class level id goes into level_degree_id here, while the online and offline
            // requests send it as class_level_id.
            requestCourseLocationBean.level_degree_id = goCourseDetailsBean.classLevelId;
            requestCourseLocationBean.term_id = goCourseDetailsBean.termId;
            requestCourseLocationBean.grade_id = goCourseDetailsBean.gradeId;
        }
        requestCourseLocationBean.page = onLocationInfoNum;
        // Whenever the filter parameter is non-null it has just been stored, so the parameter and
        // this.screenFiltrateBean are the same object inside this block.
        if (screenFiltrateBean != null) {
            requestCourseLocationBean.time_id = screenFiltrateBean.time;
            requestCourseLocationBean.venue_id = screenFiltrateBean.address;
            requestCourseLocationBean.class_type_id = screenFiltrateBean.type;
            requestCourseLocationBean.teacher_emp_no = screenFiltrateBean.teachList;
            requestCourseLocationBean.tutor_teacher_emp_no = screenFiltrateBean.tutorList;
            requestCourseLocationBean.zone_id = this.screenFiltrateBean.zone_id;
            requestCourseLocationBean.service_center_id = this.screenFiltrateBean.service_center_id;
            requestCourseLocationBean.venue_id = this.screenFiltrateBean.venue_id;
        }
        if (mView.gpsIsOpen()) {
            requestCourseLocationBean.lat = LatLngEncryptUtil.INSTANCE.getLat();
            requestCourseLocationBean.lng = LatLngEncryptUtil.INSTANCE.getLng();
        } else {
            requestCourseLocationBean.lat = "";
            requestCourseLocationBean.lng = "";
        }
        // A page holds three locations, which is also the threshold for locationHasMore below.
        requestCourseLocationBean.limit = 3;
        addSubscribe(API.queryServiceCenterList(requestCourseLocationBean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<SelectCourseLocationBean>>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<List<SelectCourseLocationBean>> t) {
                if (showCaiZhi) mView.hideLoading();
                locationOver = true;
                // A refresh drops the old locations and any old empty-view text before the new
                // page is added.
                if (refresh) {
                    selectCourseDetailsBeanLocation.locationInfoList.clear();
                    selectCourseDetailsBeanLocation.emptyText = "";
                }
                if (t != null && t.getData() != null && t.getData().size() > 0) {
                    List<SelectCourseLocationBean> selectCourseLocationBeanList = t.getData();
                    // Example: 3 returned locations mean more may follow, while 2 mean this was
                    // the last page.
                    if (selectCourseLocationBeanList != null && selectCourseLocationBeanList.size() >= 3) {
                        selectCourseDetailsBeanLocation.locationHasMore = true;
                    } else {
                        selectCourseDetailsBeanLocation.locationHasMore = false;
                    }
                    if (selectCourseLocationBeanList.size() > 0) {
                        selectCourseDetailsBeanLocation.locationInfoList.addAll(selectCourseLocationBeanList);
                    }
                } else {
                    // The no-more-data text is shown only for an empty first page, not for an
                    // empty later page.
                    if (refresh)
                        selectCourseDetailsBeanLocation.emptyText = "暂无更多数据";
                    selectCourseDetailsBeanLocation.locationHasMore = false;
                    if (isFirst) {
                        loacationDataIsNull = true;
                    }
                }
                // On a refreshed load with GPS on, the first location is opened and its offline
                // courses are fetched, so offLineOver waits for that request.
                if (refresh && mView.gpsIsOpen()) {
                    if (selectCourseDetailsBeanLocation.locationInfoList != null && selectCourseDetailsBeanLocation.locationInfoList.size() > 0) {
                        selectCourseDetailsBeanLocation.locationInfoList.get(0).showOfflineInfo = true;
                        // Position 0 and the first location's id become the stored offline
                        // position and service center for later offline paging.
                        SelectCourseDetailsPresenter.this.getOffLineData(refresh, 0, false, selectCourseDetailsBeanLocation.locationInfoList.get(0).id);
                    } else {
                        // No locations means no offline request, so the offline part is marked
                        // done here to let the page rebuild go ahead.
                        offLineOver = true;
                        doHindLoding();
                    }
                } else {
                    // Paging, or a refresh with GPS off, loads no offline courses. Only the online
                    // section is redrawn here; the full page list is rebuilt only on the first load.
                    offLineOver = true;
                    if (isFirst) doHindLoding();
                    refreshOnlinData();
                }

            }

            @Override
            public void onDataFailed(BaseResponse result) {
                // Failures mark both the location and offline requests done, since no offline
                // request will follow.
                locationOver = true;
                offLineOver = true;
                doHindLoding();
                super.onDataFailed(result);
            }

            @Override
            public void onNetFailed(int code, String msg) {
                locationOver = true;
                offLineOver = true;
                doHindLoding();
                super.onNetFailed(code, msg);
            }
        }));
    }

    public void refreshOnlinData() {
        mView.refreshOnlinData();
    }

    @Override
    public void getShopingCartNumber(String ebranchNo) {
        if (CheckLoginUtils.isGuest()) {
            return;
        }
        addSubscribe(API.getShoppingNum().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<CountBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<CountBean> t) {
                try {
                    // Example: a count of "3" shows 3, while a missing body or an empty count
                    // shows 0.
                    mView.onGetShopingCartNumber(t != null && t.getData() != null && !TextUtils.isEmpty(t.getData().getCount()) ? Integer.parseInt(t.getData().getCount()) : 0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void getSelectCourseQueryList(NewChooseSelectCourseQueryBean newChooseSelectCourseQueryBean) {
        addSubscribe(API.chooseSelectCourseQuery(newChooseSelectCourseQueryBean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<NewChooseSelectCourseRespsonBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<NewChooseSelectCourseRespsonBean> t) {
                if (t.getData() != null) {

                    mView.onGetSelectCourseQueryListSucc(t.getData());
                }
            }

            // Both failure overrides are empty and do not call super, so the view hears nothing
            // and the NetSubscriber's default failure handling is skipped.
            @Override
            public void onDataFailed(BaseResponse result) {

            }

            @Override
            public void onNetFailed(int code, String msg) {

            }
        }));
    }

    /**
     * Passes the position straight to the view, as scrollToPos below does.
     */
    public void setOffSetToPositon(int position) {
        mView.setOffSetToPositon(position);
    }

    public void scrollToPos(int position) {
        mView.scrollToPos(position);
    }
}
