/*
 * Backs a course filter bar with term, difficulty, time, site and "other" dimensions, built on the
 * PackageSelectView base class. A server response arrives through setSelectData, which stores each
 * non-empty option list and toggles that item's visibility. It then rebuilds the dropdowns and
 * works out the item badges from the selections saved in a snapshot of the request bean. Term,
 * difficulty, time and site each open a dropdown anchored under lineView. "Other" opens
 * CourseOtherSelectActivity, whose result returns as an EventBus event accepted only when its
 * request code and checkCode match this view. setConditionRequestBean must run before
 * setSelectData or any dropdown is shown, because every dropdown reads oldConditionRequestBean.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.message.common.util.sys.ClipboardUtil;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.cytato.commonutils.display.ToastUtils;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.CourseOtherSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CopyFliterBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseOtherIntentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.LiveFliterBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.OtherSelectCallbackData;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ServiceVenuesBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeOtherRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeParentBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own item-click and long-click listener. It keeps the latest option lists from the
 * server, the selections made in each dropdown, and a snapshot of the last request, so selections
 * carry over when the options are reloaded.
 */
public class CourseSelectView extends PackageSelectView implements
        PackageSelectView.OnSelectItemClickListener, PackageSelectView.OnFliterLongClickListener {
    //更多筛选，ID随意
    private final int intentToOtherSelectRequestCode = 20000;
    /**
     * Sent with every click-tracking event and passed to the other-select screen; a null value is
     * tracked as "".
     */
    private String scene_ID = "";

    /**
     * Created lazily on the first setSelectData call and reused after that, so the dismiss
     * listener and select callback are wired only once for each window.
     */
    private SitePopWindow<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>, ServiceVenuesBean.VenuesBean> sitePopWindow;
    private TimePopWindow<TimeParentBean<TimeParentBean.TimeChildBean>, TimeParentBean.TimeChildBean> timePopWindow;
    private CourseDiffPopWindow<CourseConditionResponseBean.LevelDegreeBean> diffPopWindow;
    private CourseTermPopWindow<CourseConditionResponseBean.TermsBean> termPopWindow;
    private Context context;
    /**
     * Cleared only when the first response is null; setSelectItemShow then hides this bar and
     * lineView.
     */
    private boolean isShowSelect = true;
    private boolean isShowType = true; // 课程类型
    private boolean isShowTeacher = true; // 课程教师
    private boolean isShowTutorTeacher = true;// 课程助教
    /**
     * Only forwarded to CourseOtherSelectActivity inside CourseOtherIntentBean.
     */
    private boolean isDiscount;
    /**
     * Handed to each dropdown as its dim view when the dropdown is created, so it must be set
     * before the first setSelectData.
     */
    private MultipleStatusLayout statusLayout;
    /**
     * Anchor for every dropdown. While it is null, a tap on an item still refreshes that
     * dropdown's selection but shows nothing.
     */
    private View lineView;
    /**
     * The live request bean owned by the caller; onOtherSelectCallback writes the tags, teachers,
     * tutor teachers and type from the other-select screen straight into it.
     */
    private CourseConditionRequestBean conditionRequestBean;

    /**
     * Key that pairs this view with results from the other-select screen. It is set to
     * selectType_areaCode_gradeId_subjectId whenever a non-null request bean is set, and
     * setCheckCode can overwrite it.
     */
    private String checkCode = "";
    /**
     * Read only when building checkCode, so it must be set before setConditionRequestBean to take
     * effect.
     */
    private int selectType;
    /**
     * Passed to the term and difficulty dropdowns when they are created and to the other-select
     * screen.
     */
    private boolean isOld;
    private List<CourseConditionResponseBean.TermsBean> termViewList; // 学期列表
    private List<CourseConditionResponseBean.LevelDegreeBean> diffViewList; // 难度列表
    private List<TimeParentBean<TimeParentBean.TimeChildBean>> timeViewList; // 时间列表
    private List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> siteViewList; //场地列表
    private ArrayList<CourseConditionResponseBean.Tag> tagArrayList;
    private ClassConditionResponseBean.TeachersListEntity teacherViewList;
    private ArrayList<TeacherBean> tutorTeacherViewList;

    //----- 上次请求的课程选择数据
    private CourseConditionResponseBean oldConditionResponseBean;
    /**
     * Copy of the request taken at setConditionRequestBean and again on each non-null
     * setSelectData. Each dropdown restores its checked items from this copy, not from the live
     * bean.
     */
    private CourseConditionRequestBean oldConditionRequestBean;

    //选择弹框选中的数据
    private List<CourseConditionResponseBean.TermsBean> reallyTermViewSelect; // 实际选择的学期列表
    private List<CourseConditionResponseBean.LevelDegreeBean> reallyDiffViewSelect; // 实际选择的难度列表
    private List<TimeParentBean.TimeChildBean> reallyTimeViewSelect; // 实际选择的时间列表
    private List<ServiceVenuesBean.VenuesBean> reallySiteViewSelect; //实际选择的场地列表

    // 课程类型 tag_ids
    private List<CourseConditionResponseBean.Tag> reallyTypeViewSelect;
    // 课程教师
    private List<TeacherBean> reallyTeacherViewSelect;
    // 课程助教
    private List<TeacherBean> reallyTutorTeacherViewSelect;

    /**
     * The All flag is set once a non-null response has been applied, and after that a null
     * response no longer clears the lists. The other flags are set when their own list arrives
     * with data.
     */
    private boolean isHaveLoadSelectDataAll;
    private boolean isHaveLoadSelectDataTerm;
    private boolean isHaveLoadSelectDataDiff;
    private boolean isHaveLoadSelectDataTime;
    private boolean isHaveLoadSelectDataSite;
    private boolean isHaveLoadSelectDataOther;
    private boolean isHaveLoadSelectDataType;
    private boolean isHaveLoadSelectDataTeacher;
    private boolean isHaveLoadSelectDataTutorTeacher;

    /**
     * Told true when any dropdown opens and false when it closes, so a host can show or hide its
     * own mask.
     */
    private OnPopChangeListener onPopChangeListener;
    private OtherSelectCallbackListener otherSelectCallbackListener;
    /**
     * These are wired into a dropdown only when it is created, so a callback set after the first
     * setSelectData never reaches the existing window.
     */
    private CourseTermView.OnTermSelectCallback<CourseConditionResponseBean.TermsBean> callbackTerm;
    private CourseDiffView.OnDiffSelectCallback<CourseConditionResponseBean.LevelDegreeBean> callbackDiff;
    private TimeView.OnTimeSelectCallback<TimeParentBean.TimeChildBean> callbackTime;
    private SiteView.OnSiteSelectCallback<ServiceVenuesBean.VenuesBean> callbackSite;

    /**
     * Only reported in tracking events.
     */
    private int package_quantity = 0;

    public CourseSelectView(Context context) {
        this(context, null);
    }

    public CourseSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, since getActivity casts it for the dropdowns and the
     * other-select screen.
     */
    public CourseSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Routes the base class's item taps and filter long-press back into this view.
        setOnSelectItemClickListener(this);
        setOnFliterLongClickListener(this);
        // Registered in the constructor and unregistered on detach; any failure is printed rather
        // than thrown so that building the view never fails.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters so that a detached view no longer receives results from the other-select
        // screen.
        super.onDetachedFromWindow();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求接口后设置选择数据
     */
    public boolean setSelectData(CourseConditionResponseBean bean) {
        // A null response means there are no filter data. It wipes the lists and hides the bar
        // only if no response has been applied yet; after that, it leaves the existing filters as
        // they are.
        if (bean == null) {
            if (!isHaveLoadSelectDataAll) {
                termViewList = null;
                diffViewList = null;
                tagArrayList = null;
                timeViewList = null;
                siteViewList = null;
                teacherViewList = null;
                tutorTeacherViewList = null;
                isShowSelect = false;
                //隐藏展示出来的view
                initSelectItemPopData();
                setSelectItemShow();
            }
            return false;
        }
        // Merges in selections from the previous response that also appear in this one, and only
        // then takes the snapshots, so both copies hold the merged state.
        bean.setTagData();
        //添加上次选中数据与本次相同的数据
        bean.setOldDataToNew(oldConditionResponseBean, conditionRequestBean);
        // Snapshots of both beans are taken here so that later dropdown opens and dismissals
        // restore the checks from this point, not from edits made afterwards.
        oldConditionResponseBean = new CourseConditionResponseBean(bean);
        oldConditionRequestBean = new CourseConditionRequestBean(conditionRequestBean);
        //设置返回后变化的数据列表
        setTermViewData(bean.getTerms());
        // Each setter hides its item when its list is empty. The earlier list stays in the field,
        // so a dropdown built later still sees the previous options.
        setDiffViewData(bean.getLevel_degree());
        setTimeViewData(bean.getCourseTimes());
        setSiteViewData(bean.getServiceVenues());
        setOtherViewData(bean.getTags(), bean.getTeachers(), bean.getTutorTeachers());

        // Runs before the badges are set because it refreshes the really*Select lists from the new
        // options and the snapshot request.
        initSelectItemPopData();
        initSelectView();
        // Set before the badge counts so that a later null response will not clear this loaded
        // state.
        isHaveLoadSelectDataAll = true;
        // Each badge shows the count of restored selections; for example, 2 selected terms make
        // the item selected with a size of 2, and 0 clears it.
        setItemSelect(getTermSelectItem(), haveSelectSize(reallyTermViewSelect));
        setItemSelect(getDiffSelectItem(), haveSelectSize(reallyDiffViewSelect));
        setItemSelect(getTimeSelectItem(), haveSelectSize(reallyTimeViewSelect));
        setItemSelect(getSiteSelectItem(), haveSelectSize(reallySiteViewSelect));
        // "Other" counts as active if the other-select screen returned any type, teacher or tutor
        // teacher, or if the request bean already carries any.
        if (conditionRequestBean != null) {
            getOtherSelectItem().setItemSelect(haveSelect(reallyTypeViewSelect) ||
                    haveSelectSize(conditionRequestBean.getTags()) != 0 ||
                    haveSelect(reallyTeacherViewSelect) ||
                    haveSelectSize(conditionRequestBean.getTeachers()) != 0 ||
                    haveSelect(reallyTutorTeacherViewSelect) ||
                    haveSelectSize(conditionRequestBean.getTutor_teachers()) != 0);
        }

        // Redraws every item at once so that the visibility and badge changes take effect.
        if (getSelectItemListView() != null) {
            getSelectItemListView().notifyAllViewImmediately();
        }
        return true;
    }

    /**
     * 点击学期item
     */
    @Override
    public void onTermItemClick() {
        // The dropdown is shown first, so a failure in tracking, which is caught and printed,
        // never keeps it from opening.
        showTermPop();
        try {
            // Every dimension tap sends the same event ID; dimension_value tells the dimensions
            // apart, and the package count and scene ID go along with it.
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("dimension_value", "学期");
            param.put("package_quantity", String.valueOf(package_quantity));
            param.put("scene_ID", scene_ID == null ? "" : scene_ID);
            TrackUtil.track("click", "129-1083", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击难度item
     */
    @Override
    public void onDiffItemClick() {
        showDiffPop();
        try {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("dimension_value", "难度");
            param.put("package_quantity", String.valueOf(package_quantity));
            param.put("scene_ID", scene_ID == null ? "" : scene_ID);
            TrackUtil.track("click", "129-1083", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击时间item
     */
    @Override
    public void onTimeItemClick() {
        showTimePop();
        try {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("dimension_value", "时间");
            param.put("package_quantity", String.valueOf(package_quantity));
            param.put("scene_ID", scene_ID == null ? "" : scene_ID);
            TrackUtil.track("click", "129-1083", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击地点item
     */
    @Override
    public void onSiteItemClick() {
        showSitePop();
        try {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("dimension_value", "地点");
            param.put("package_quantity", String.valueOf(package_quantity));
            param.put("scene_ID", scene_ID == null ? "" : scene_ID);
            TrackUtil.track("click", "129-1083", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击其他item
     */
    @Override
    public void onOtherItemClick() {
        // Hands the option lists and the live request bean to the other-select screen. Its result
        // comes back through onOtherSelectCallback, keyed by this request code and checkCode.
        CourseOtherSelectActivity.startActivity(getActivity(), getIntentToOtherSelectRequestCode(),
                new CourseOtherIntentBean(checkCode, scene_ID, isDiscount, isShowType, isShowTeacher, isShowTutorTeacher, isOld)
                , tagArrayList, teacherViewList, tutorTeacherViewList, conditionRequestBean);
        try {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("package_quantity", String.valueOf(package_quantity));
            param.put("scene_ID", scene_ID == null ? "" : scene_ID);
            TrackUtil.track("click", "129-1086", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示学期筛选窗口
     */
    private void showTermPop() {
        // Does nothing until setSelectData has created the window. Each open restores the checks
        // from the snapshot request, so changes made in the dropdown but not yet applied are
        // dropped.
        if (termPopWindow == null) return;
        // 初始化弹框学期数据
        reallyTermViewSelect = termPopWindow.setTermData(termViewList, oldConditionRequestBean.getTerms(), true);
        if (lineView != null) {
            if (onPopChangeListener != null) {
                onPopChangeListener.showPop(true); //显示遮罩层
            }
            // Marks the item as selected and clicked while the dropdown is open; the dismiss
            // listener clears the click state and clears selected when nothing is checked.
            if (getTermSelectItem() != null) {
                getTermSelectItem().setSelect(true);
                getTermSelectItem().setClick(true);
            }
            if (lineView != null) {
                termPopWindow.showAsDropDown(lineView);
            }
        }
    }

    /**
     * 展示难度筛选窗口
     */
    private void showDiffPop() {
        if (diffPopWindow == null) return;
        // Same flow as the term dropdown, with the difficulty list and the level_degree values
        // from the snapshot.
        reallyDiffViewSelect = diffPopWindow.setDiffData(diffViewList, oldConditionRequestBean.getLevel_degree(), true);
        if (lineView != null) {
            if (onPopChangeListener != null) {
                onPopChangeListener.showPop(true); //显示遮罩层
            }
            if (getDiffSelectItem() != null) {
                getDiffSelectItem().setSelect(true);
                getDiffSelectItem().setClick(true);
            }
            if (lineView != null) {
                diffPopWindow.showAsDropDown(lineView);
            }
        }
    }

    /**
     * 展示时间筛选窗口
     */
    private void showTimePop() {
        if (timePopWindow == null) return;
        // Same flow, but the time window takes no trailing flag; checks come from the snapshot's
        // times.
        reallyTimeViewSelect = timePopWindow.setTimeList(timeViewList, oldConditionRequestBean.getTimes());
        if (lineView != null) {
            if (onPopChangeListener != null) {
                onPopChangeListener.showPop(true); //显示遮罩层
            }
            if (getTimeSelectItem() != null) {
                getTimeSelectItem().setSelect(true);
                getTimeSelectItem().setClick(true);
            }
            if (lineView != null) {
                timePopWindow.showAsDropDown(lineView);
            }
        }
    }

    /**
     * 展示地点筛选窗口
     */
    private void showSitePop() {
        if (sitePopWindow == null) return;
        // Same flow, with site checks restored from the snapshot's locations.
        reallySiteViewSelect = sitePopWindow.setSiteList(siteViewList, oldConditionRequestBean.getLocations());
        if (lineView != null) {
            if (onPopChangeListener != null) {
                onPopChangeListener.showPop(true); //显示遮罩层
            }
            if (getSiteSelectItem() != null) {
                getSiteSelectItem().setSelect(true);
                getSiteSelectItem().setClick(true);
            }
            if (lineView != null) {
                sitePopWindow.showAsDropDown(lineView);
            }
        }
    }

    /**
     * True only for a non-null, non-empty list.
     */
    private boolean haveSelect(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Treats null as 0, so the badge logic needs no separate null check.
     */
    private int haveSelectSize(List list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 设置选择item是否选择
     */
    private void setItemSelect(SelectItemBean childAt, int selectSize) {
        // The selected flag follows the count, so a count of 0 always shows the item as
        // unselected.
        childAt.setSelect(selectSize != 0);
        childAt.setSelectSize(selectSize);
    }

    /**
     * 初始化选择item
     */
    private void initSelectView() {
        // Applies the visibility flags that the set*ViewData calls just computed before the base
        // class rebuilds its items.
        setShowTermItem(showTermItem);
        setShowDiffItem(showDiffItem);
        setShowTimeItem(showTimeItem);
        setShowSiteItem(showSiteItem);
        setShowOtherItem(showOtherItem);
        initSelectItemView();
        // Keeps the anchor line's visibility in step with the bar.
        if (lineView != null) {
            lineView.setVisibility(getVisibility());
        }
    }

    /**
     * 设置学期数据
     *
     * @param termViewList 学期数据
     */
    private void setTermViewData(List<CourseConditionResponseBean.TermsBean> termViewList) {
        // A null or empty list hides the term item but keeps the previous termViewList.
        if (termViewList == null || termViewList.size() <= 0) {
            showTermItem = false;
        } else {
            showTermItem = true;
            isHaveLoadSelectDataTerm = true;
            this.termViewList = termViewList;
        }
    }

    /**
     * 设置难度数据
     *
     * @param diffViewList 难度数据
     */
    private void setDiffViewData(List<CourseConditionResponseBean.LevelDegreeBean> diffViewList) {
        if (diffViewList == null || diffViewList.size() <= 0) {
            showDiffItem = false;
        } else {
            showDiffItem = true;
            isHaveLoadSelectDataDiff = true;
            this.diffViewList = diffViewList;
        }
    }

    /**
     * 设置时间数据
     *
     * @param timeViewList 时间数据
     */
    public void setTimeViewData(List<TimeParentBean<TimeParentBean.TimeChildBean>> timeViewList) {
        // Counts children across all groups, so a list that contains only empty groups still hides
        // the time item.
        if (timeViewList == null || getAllTimeSize(timeViewList) <= 0) {
            showTimeItem = false;
        } else {
            showTimeItem = true;
            isHaveLoadSelectDataTime = true;
            this.timeViewList = timeViewList;
        }
    }

    /**
     * 设置地点数据
     *
     * @param siteViewList 地点数据
     */
    public void setSiteViewData(List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> siteViewList) {
        // Like time: the site item shows only when at least one venue child exists across the
        // groups.
        if (siteViewList == null || getAllSiteSize(siteViewList) <= 0) {
            showSiteItem = false;
        } else {
            showSiteItem = true;
            isHaveLoadSelectDataSite = true;
            this.siteViewList = siteViewList;
        }
    }

    /**
     * 设置课程类型，课程老师数据
     */
    public void setOtherViewData(ArrayList<CourseConditionResponseBean.Tag> tagArrayList, ClassConditionResponseBean.TeachersListEntity teacherViewList, ArrayList<TeacherBean> tutorTeacherViewList) {
        // The "other" item is hidden only when tags, normal teachers and tutor teachers are all
        // empty or null; otherwise each part gets its own show flag and all three lists are
        // replaced, even with null.
        if ((tagArrayList == null || tagArrayList.size() <= 0) && (teacherViewList == null || teacherViewList.normal == null || teacherViewList.normal.size() <= 0)&&(tutorTeacherViewList == null || tutorTeacherViewList.size() <= 0)) {
            showOtherItem = false;
        } else {
            isHaveLoadSelectDataOther = true;
            showOtherItem = true;
            //课程类型列表
            this.tagArrayList = tagArrayList;
            // For example, tags empty but two normal teachers gives isShowType false,
            // isShowTeacher true and showOtherItem true.
            if (tagArrayList == null || tagArrayList.size() <= 0) {
                isShowType = false;
            } else {
                isShowType = true;
            }
            isHaveLoadSelectDataType = true;


            //课程老师列表
            this.teacherViewList = teacherViewList;
            if (teacherViewList == null || teacherViewList.normal == null || teacherViewList.normal.size() <= 0) {
                isShowTeacher = false;
            }else {
                isShowTeacher = true;
            }
            isHaveLoadSelectDataTeacher = true;

            //课程助教列表
            this.tutorTeacherViewList = tutorTeacherViewList;
            if (tutorTeacherViewList == null || tutorTeacherViewList.size() <= 0) {
                isShowTutorTeacher = false;
            }else {
                isShowTutorTeacher = true;
            }
            isHaveLoadSelectDataTutorTeacher = true;
        }
    }

    /**
     * 计算时间子项总数量
     *
     * @param timeViewList 时间数据列表
     * @return 子项总数量
     */
    private int getAllTimeSize(List<TimeParentBean<TimeParentBean.TimeChildBean>> timeViewList) {
        // Adds up the children of every non-null group and skips null or empty groups; for
        // example, groups with 3 children, null and 0 children give 3.
        int size = 0;
        if (timeViewList == null || timeViewList.isEmpty()) return size;
        for (TimeParentBean<TimeParentBean.TimeChildBean> bean : timeViewList) {
            if (bean == null) continue;
            if (bean.getChildItemList() == null || bean.getChildItemList().isEmpty()) continue;
            size = size + (bean.getChildItemList().size());
        }
        return size;
    }

    /**
     * 计算场地子项总数量
     *
     * @param siteViewList 地点数据列表
     * @return 子项总数量
     */
    private int getAllSiteSize(List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> siteViewList) {
        // The same sum as getAllTimeSize, applied to venue groups.
        int size = 0;
        if (siteViewList == null || siteViewList.isEmpty()) return size;
        for (ServiceVenuesBean<ServiceVenuesBean.VenuesBean> bean : siteViewList) {
            if (bean == null) continue;
            if (bean.getChildItemList() == null || bean.getChildItemList().isEmpty()) continue;
            size = size + (bean.getChildItemList().size());
        }
        return size;
    }

    /**
     * 初始化筛选item弹框data
     */
    private void initSelectItemPopData() {
        // Builds each dropdown on first use and refreshes its selection from the snapshot request
        // every time; this needs oldConditionRequestBean to be non-null.
        initTermPopData();
        initDiffPopData();
        initTimePopData();
        initSitePopData();
    }

    /**
     * 初始化学期筛选窗口
     */
    private void initTermPopData() {
        // Creates the term window once, with its dim view, old flag, dismiss handling and
        // selection callback, from the values current at that moment.
        if (termPopWindow == null) {
            termPopWindow = new CourseTermPopWindow<>(getActivity());
            termPopWindow.setDimView(statusLayout);
            termPopWindow.setOld(isOld);
            // On dismiss, hides the host mask and then resets the dropdown from the snapshot, so a
            // selection counts only after the snapshot changes through a new setSelectData.
            termPopWindow.setOnDismissListener(() -> {
                if (onPopChangeListener != null) {
                    onPopChangeListener.showPop(false); //隐藏遮罩层
                }
                if (getSelectItemListView() != null) {
                    reallyTermViewSelect = termPopWindow.setTermData(termViewList, oldConditionRequestBean.getTerms(), true);
                    // Clears every item's click state, then clears the term badge when nothing is
                    // checked, and redraws the items.
                    getSelectItemListView().clearAllClick();
                    if (getTermSelectItem() != null && !haveSelect(reallyTermViewSelect)) {
                        getTermSelectItem().setSelect(false);
                    }
                    getSelectItemListView().notifyAllViewImmediately();
                }
            });
            // Captures whatever callbackTerm holds now; a later setCallbackTerm does not change
            // this window.
            termPopWindow.setOnTermSelectCallback(callbackTerm);
        }
        // 初始化弹框学期数据
        reallyTermViewSelect = termPopWindow.setTermData(termViewList, oldConditionRequestBean.getTerms(), true);
    }

    /**
     * 初始化难度筛选窗口
     */
    private void initDiffPopData() {
        // Same creation and dismiss rules as the term window, with difficulty data.
        if (diffPopWindow == null) {
            diffPopWindow = new CourseDiffPopWindow<>(getActivity());
            diffPopWindow.setOld(isOld);
            diffPopWindow.setDimView(statusLayout);
            diffPopWindow.setOnDismissListener(() -> {
                if (onPopChangeListener != null) {
                    onPopChangeListener.showPop(false); //隐藏遮罩层
                }
                if (getSelectItemListView() != null) {
                    reallyDiffViewSelect = diffPopWindow.setDiffData(diffViewList, oldConditionRequestBean.getLevel_degree(), true);
                    getSelectItemListView().clearAllClick();
                    if (getDiffSelectItem() != null && !haveSelect(reallyDiffViewSelect)) {
                        getDiffSelectItem().setSelect(false);
                    }
                    getSelectItemListView().notifyAllViewImmediately();
                }
            });
            diffPopWindow.setOnDiffSelectCallback(callbackDiff);
        }
        // 初始化弹框难度数据
        reallyDiffViewSelect = diffPopWindow.setDiffData(diffViewList, oldConditionRequestBean.getLevel_degree(), true);
    }

    /**
     * 初始化时间筛选窗口
     */
    private void initTimePopData() {
        // Same as the term window, except that no old flag is applied.
        if (timePopWindow == null) {
            timePopWindow = new TimePopWindow<>(getActivity());
            timePopWindow.setDimView(statusLayout);
            timePopWindow.setOnDismissListener(() -> {
                if (onPopChangeListener != null) {
                    onPopChangeListener.showPop(false); //隐藏遮罩层
                }
                if (getSelectItemListView() != null) {
                    reallyTimeViewSelect = timePopWindow.setTimeList(timeViewList, oldConditionRequestBean.getTimes());
                    getSelectItemListView().clearAllClick();
                    if (getTimeSelectItem() != null && !haveSelect(reallyTimeViewSelect)) {
                        getTimeSelectItem().setSelect(false);
                    }
                    getSelectItemListView().notifyAllViewImmediately();
                }
            });
            timePopWindow.setOnTimeSelectCallback(callbackTime);
        }
        // 初始化弹框时间数据
        reallyTimeViewSelect = timePopWindow.setTimeList(timeViewList, oldConditionRequestBean.getTimes());
    }

    /**
     * 初始化地点筛选窗口
     */
    private void initSitePopData() {
        // Same as the time window, with venue data and the snapshot's locations.
        if (sitePopWindow == null) {
            sitePopWindow = new SitePopWindow<>(getActivity());
            sitePopWindow.setDimView(statusLayout);
            sitePopWindow.setOnDismissListener(() -> {
                if (onPopChangeListener != null) {
                    onPopChangeListener.showPop(false); //隐藏遮罩层
                }
                if (getSelectItemListView() != null) {
                    reallySiteViewSelect = sitePopWindow.setSiteList(siteViewList, oldConditionRequestBean.getLocations());
                    getSelectItemListView().clearAllClick();
                    if (getSiteSelectItem() != null && !haveSelect(reallySiteViewSelect)) {
                        getSiteSelectItem().setSelect(false);
                    }
                    getSelectItemListView().notifyAllViewImmediately();
                }
            });

            sitePopWindow.setOnSiteSelectCallback(callbackSite);
        }
        // 初始化弹框地点数据
        reallySiteViewSelect = sitePopWindow.setSiteList(siteViewList, oldConditionRequestBean.getLocations());
    }

    /**
     * 设置是否展示筛选item
     */
    private void setSelectItemShow() {
        // Only the first null response clears isShowSelect, so once data have loaded the bar stays
        // visible through this path.
        if (isShowSelect) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        if (lineView != null) {
            lineView.setVisibility(getVisibility());
        }
    }

    public void setLineView(View lineView) {
        this.lineView = lineView;
    }

    public void setStatusLayout(MultipleStatusLayout statusLayout) {
        this.statusLayout = statusLayout;
    }

    public void setOnPopChangeListener(OnPopChangeListener onPopChangeListener) {
        this.onPopChangeListener = onPopChangeListener;
    }

    /**
     * Sets the live bean and a fresh snapshot; call this before setSelectData and before any
     * dropdown opens.
     */
    public void setConditionRequestBean(CourseConditionRequestBean conditionRequestBean) {
        this.conditionRequestBean = conditionRequestBean;
        this.oldConditionRequestBean = new CourseConditionRequestBean(this.conditionRequestBean);

        if (this.conditionRequestBean != null) {
            // Example: selectType 2, area code "010", grade 5 and subject 3 give the checkCode
            // "2_010_5_3". With a null bean, the previous checkCode is kept.
            checkCode = selectType + "_"
                    + this.conditionRequestBean.getArea_code() + "_"
                    + this.conditionRequestBean.getGrade_id() + "_"
                    + this.conditionRequestBean.getSubject_id();
        }
    }

    /**
     * Receives results posted over EventBus from the other-select screen while this view is
     * registered.
     */
    @Subscribe
    public void onOtherSelectCallback(OtherSelectCallbackData data) {
        // Drops the event if it has no data or if the host Activity is going away.
        if (data == null ||
                getActivity().isDestroyed() ||
                getActivity().isFinishing()) return;
        Logger.e("CourseSelectView---checkCode：" + this.checkCode + "----" + data.checkCode);
        // Accepts the event only if it carries this view's request code, the same checkCode and a
        // request bean, so other filter bars that share the event type ignore it.
        if (getIntentToOtherSelectRequestCode() == data.viewCode &&
                checkCode.equals(data.checkCode) && data.courseConditionRequestBean != null) {
            // Writes the result into the caller's live bean, not into the snapshot.
            if (conditionRequestBean != null) {
                conditionRequestBean.setTags(data.courseConditionRequestBean.getTags());
                conditionRequestBean.setTeachers(data.courseConditionRequestBean.getTeachers());
                conditionRequestBean.setTutor_teachers(data.courseConditionRequestBean.getTutor_teachers());
                conditionRequestBean.setType(data.courseConditionRequestBean.getType());
            }

            // Refills existing lists in place rather than replacing them, so lists already handed
            // out by the getters show the new selection.
            if (reallyTypeViewSelect == null) {
                reallyTypeViewSelect = new ArrayList<>(data.selectTypeList);
            } else {
                reallyTypeViewSelect.clear();
                reallyTypeViewSelect.addAll(data.selectTypeList);
            }
            if (reallyTeacherViewSelect == null) {
                reallyTeacherViewSelect = new ArrayList<>(data.addTeacherList);
            } else {
                reallyTeacherViewSelect.clear();
                reallyTeacherViewSelect.addAll(data.addTeacherList);
            }
            if (reallyTutorTeacherViewSelect == null) {
                reallyTutorTeacherViewSelect = new ArrayList<>(data.addTutorTeacherList);
            } else {
                reallyTutorTeacherViewSelect.clear();
                reallyTutorTeacherViewSelect.addAll(data.addTutorTeacherList);
            }
            // Forwards the accepted result to the host, which can, for example, trigger a reload.
            if (otherSelectCallbackListener != null) {
                otherSelectCallbackListener.onDataCallback(data);
            }
        }
    }

    /**
     * Also the viewCode that onOtherSelectCallback matches against.
     */
    public int getIntentToOtherSelectRequestCode() {
        return intentToOtherSelectRequestCode;
    }

    /**
     * 获取activity对象
     *
     * @return activity
     */
    private Activity getActivity() {
        // A cast, not a lookup; it throws if the view was built with a non-Activity context.
        return (Activity) getContext();
    }

    public void setOtherSelectCallbackListener(OtherSelectCallbackListener otherSelectCallbackListener) {
        this.otherSelectCallbackListener = otherSelectCallbackListener;
    }

    /**
     * Takes effect only if set before the term window is created in the first setSelectData.
     */
    public void setCallbackTerm(CourseTermView.OnTermSelectCallback<CourseConditionResponseBean.TermsBean> callbackTerm) {
        this.callbackTerm = callbackTerm;
    }

    public void setCallbackDiff(CourseDiffView.OnDiffSelectCallback<CourseConditionResponseBean.LevelDegreeBean> callbackDiff) {
        this.callbackDiff = callbackDiff;
    }

    public void setCallbackTime(TimeView.OnTimeSelectCallback<TimeParentBean.TimeChildBean> callbackTime) {
        this.callbackTime = callbackTime;
    }

    public void setCallbackSite(SiteView.OnSiteSelectCallback<ServiceVenuesBean.VenuesBean> callbackSite) {
        this.callbackSite = callbackSite;
    }

    public List<CourseConditionResponseBean.TermsBean> getTermViewList() {
        return termViewList;
    }

    public List<CourseConditionResponseBean.LevelDegreeBean> getDiffViewList() {
        return diffViewList;
    }

    public List<TimeParentBean<TimeParentBean.TimeChildBean>> getTimeViewList() {
        return timeViewList;
    }

    public List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> getSiteViewList() {
        return siteViewList;
    }

    public ArrayList<CourseConditionResponseBean.Tag> getClassTypeList() {
        return tagArrayList;
    }

    public ClassConditionResponseBean.TeachersListEntity getTeacherViewList() {
        return teacherViewList;
    }

    /**
     * These return the live selection lists, which are replaced on each refresh of a dropdown or
     * filled in place by the other-select result.
     */
    public List<CourseConditionResponseBean.TermsBean> getReallyTermViewSelect() {
        return reallyTermViewSelect;
    }

    public List<CourseConditionResponseBean.LevelDegreeBean> getReallyDiffViewSelect() {
        return reallyDiffViewSelect;
    }

    public List<TimeParentBean.TimeChildBean> getReallyTimeViewSelect() {
        return reallyTimeViewSelect;
    }

    public List<ServiceVenuesBean.VenuesBean> getReallySiteViewSelect() {
        return reallySiteViewSelect;
    }

    public ArrayList<TeacherBean> getTutorTeacherViewList() {
        return tutorTeacherViewList;
    }

    /**
     * Returns the same list object that onOtherSelectCallback refills, so callers that hold it see
     * later results.
     */
    public List<CourseConditionResponseBean.Tag> getReallyTypeViewSelect() {
        return reallyTypeViewSelect;
    }

    public List<TeacherBean> getReallyTeacherViewSelect() {
        return reallyTeacherViewSelect;
    }

    public List<TeacherBean> getReallyTutorTeacherViewSelect() {
        return reallyTutorTeacherViewSelect;
    }

    public void setScene_ID(String scene_ID) {
        this.scene_ID = scene_ID;
    }

    public String getScene_ID() {
        return scene_ID;
    }

    public void setPackage_quantity(int package_quantity) {
        this.package_quantity = package_quantity;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public CourseConditionResponseBean getOldConditionResponseBean() {
        return oldConditionResponseBean;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    // 复制 filter 到剪切板
    @Override
    public void onFliterLongClicked() {
        // Long-pressing the filter copies the current filter as JSON to the clipboard; it does
        // nothing before a request bean is set.
        if (conditionRequestBean == null) return;
        String fliterJson = getFliterJson();
        Log.e("json", "" + fliterJson);
        // Copies the text and confirms with a toast that reads "copy succeeded".
        ClipboardUtil.clipboardCopyText(getContext(), fliterJson);
        ToastUtils.show(context, "复制成功");
    }
    /**
     * Builds the outer bean from the live request's grade, area, subject and the app version. The
     * current selections go in as a nested JSON string named conditionStr, and the whole bean is
     * then serialized again.
     */
    public String getFliterJson() {
        LiveFliterBean liveFliterBean = new LiveFliterBean();
        liveFliterBean.gradeId = conditionRequestBean.getGrade_id();
        liveFliterBean.gradeName = CheckNullUtil.checkGradeName(null);
        liveFliterBean.areaCode = conditionRequestBean.getArea_code();
        liveFliterBean.localAreaCode = conditionRequestBean.getLocal_area_code();
        liveFliterBean.subjectId = conditionRequestBean.getSubject_id();
        liveFliterBean.subjectName = conditionRequestBean.getSubject_name();
        // Reads the version name of the installed app through the app-wide Application instance.
        liveFliterBean.clientVersion = AppUtils.getAppVersionName(XesApplicationUtil.application);

        // 过滤字段，生成 conditionStr
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Leaves out fields named isSelect, isClick and selectSize at any level, so the copied
        // filter holds no UI state.
        gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return "isSelect".equals(f.getName()) || "isClick".equals(f.getName()) || "selectSize".equals(f.getName());
            }
            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        Gson gson = gsonBuilder.create();
        try {
            // Copies each selected tag's tagId and tagName into its id and name fields, which
            // changes the shared tag objects themselves. A failure is printed and the JSON is
            // still produced.
            if (reallyTypeViewSelect != null && reallyTypeViewSelect.size() > 0){
                for (CourseConditionResponseBean.Tag tag : reallyTypeViewSelect){
                    tag.setId(tag.getTagId());
                    tag.setName(tag.getTagName());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Time selections are regrouped by parent type before serializing; the other lists go in
        // as they are, and null lists are passed straight to CopyFliterBean.
        String conditionStr = gson.toJson(new CopyFliterBean(reallyTermViewSelect
                , reallyDiffViewSelect
                , getSelectTimeToConditionRequestData(reallyTimeViewSelect)
                , reallySiteViewSelect
                , reallyTypeViewSelect
                , reallyTeacherViewSelect
                , reallyTutorTeacherViewSelect));
        Log.e("json  constr ", "" + conditionStr);
        liveFliterBean.conditionStr = conditionStr;

        // Serialized with the shared GsonUtil instance, without the exclusion strategy above.
        return GsonUtil.gson().toJson(liveFliterBean);
    }

    /**
     * 选择的时间集合转换成请求的json对象
     *
     * @param timeChildList 选择的时间集合
     * @return 请求的json对象
     */
    private List<TimeOtherRequestBean> getSelectTimeToConditionRequestData(List<TimeParentBean.TimeChildBean> timeChildList) {
        // Returns null, not an empty list, when nothing is selected.
        if (timeChildList == null || timeChildList.isEmpty()) return null;
        List<TimeOtherRequestBean> timeTypeList = new ArrayList<>();
        //将选择的时间集合分成时间类型
        for (TimeParentBean.TimeChildBean bean : timeChildList) {
            // Groups the selected children by parent ID; a child with a null parent ID gets -1 and
            // always starts a new group.
            int timeIdPos = getTimeIdPos(timeTypeList, bean.getParentId());
            // The first child of a parent opens a group from its getTime_name.
            if (timeIdPos == -1) {
                TimeOtherRequestBean timeTypeBean = new TimeOtherRequestBean();
                timeTypeBean.timeTypeId = bean.getParentId();
                timeTypeBean.timeTypeName = bean.getParentName();
                List<String> timeNames = new ArrayList<>();
                timeNames.add(bean.getTime_name());
                timeTypeBean.times = timeNames;
                timeTypeList.add(timeTypeBean);
            } else if (timeIdPos >= 0 && timeIdPos < timeTypeList.size()) {
                if (timeTypeList.get(timeIdPos).times == null) continue;
                timeTypeList.get(timeIdPos).times.add(bean.getName());
            }
        }
        return timeTypeList;
    }

    /**
     * 获取列表中时间类型对象位置
     *
     * @param timeTypeList 时间类型集合
     * @param timeTypeId   时间id
     * @return 时间类型对象位置
     */
    private int getTimeIdPos(List<TimeOtherRequestBean> timeTypeList, String timeTypeId) {
        // Returns -1 for a null ID or a null or empty list, so the caller creates a new group.
        if (timeTypeId == null || timeTypeList == null || timeTypeList.isEmpty()) return -1;
        for (int pos = 0; pos < timeTypeList.size(); pos++) {
            if (timeTypeList.get(pos) == null) continue;
            // Linear search that skips null entries and returns the first group whose timeTypeId
            // equals the given ID.
            if (timeTypeId.equals(timeTypeList.get(pos).timeTypeId)) return pos;
        }
        return -1;
    }

    /**
     * Hook through which the host receives each accepted other-select result, after this view has
     * updated its own state.
     */
    public interface OtherSelectCallbackListener {
        void onDataCallback(OtherSelectCallbackData data);
    }
}
