/*
 * Runs a filter screen that narrows a course list by tag, teacher and tutor teacher. startActivity
 * packs the current options and request into the intent, and initEventAndData unpacks them,
 * snapshots them and hands them to CourseOtherSelectView. The view calls back onOtherSelect. Picks
 * of type 1 to 3 rewrite the shared conditionRequestBean and ask the presenter for fresh options,
 * which come back through setSelectData. Type 4 either resets or confirms; a confirm is posted on
 * EventBus with the request code, then the screen finishes, with no setResult call.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.contract.QueryCourseListContract;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassConditionResponseBean.TeachersListEntity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean.Tag;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseOtherIntentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiagnoseResultResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.OtherSelectCallbackData;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.QueryCourseListPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseOtherSelectView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.OnOtherSelectCallback;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseOtherSelectActivity extends MvpActivity<QueryCourseListPresenter> implements
        QueryCourseListContract.IView, OnOtherSelectCallback<TeacherBean, TeacherBean, Tag> {

    private CourseOtherSelectView<TeacherBean, TeacherBean, Tag> courseOtherSelectView;
    /**
     * Used both as the startActivityForResult code and as the value echoed in
     * OtherSelectCallbackData, so the caller can match the posted result; defaults to 0 when the
     * extra is absent.
     */
    private int requestCode;
    private CourseOtherIntentBean intentBean;
    private ArrayList<Tag> tags;
    private TeachersListEntity teacherBeans;
    private ArrayList<TeacherBean> tutorTeacherBeans;
    /**
     * The live request that onOtherSelect edits in place, passes to queryConditions and posts on
     * confirm; it stays null if the intent carried none, and then no edits are made.
     */
    private CourseConditionRequestBean conditionRequestBean;
    /**
     * The last option set shown; each new response merges it in through setOldDataToNew.
     */
    private CourseConditionResponseBean oldConditionResponseBean;
    /**
     * Built by the copy constructor each time options are shown, so it is a separate object from
     * conditionRequestBean; the view receives it as the selection to display.
     */
    private CourseConditionRequestBean oldConditionRequestBean;

    /**
     * The caller must be an Activity because the screen opens for a result. Lists go in as
     * parcelable extras and beans as serializable extras, matching how initEventAndData reads them
     * back under the same keys.
     */
    public static void startActivity(Activity context, int requestCode,
                                     CourseOtherIntentBean intentBean,
                                     ArrayList<Tag> tags,
                                     TeachersListEntity teacherBeans,
                                     ArrayList<TeacherBean> tutorTeacherBeans,
                                     CourseConditionRequestBean conditionRequestBean) {
        Intent intent = new Intent(context, CourseOtherSelectActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("intentBean", intentBean);
        intent.putParcelableArrayListExtra("tags", tags);
        intent.putExtra("teacherBeans", teacherBeans);
        intent.putParcelableArrayListExtra("tutorTeacherBeans", tutorTeacherBeans);
        intent.putExtra("courseConditionRequestBean", conditionRequestBean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_other_select;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getResources().getString(R.string.hk_filter));
        if (getIntent() != null) {
            requestCode = getIntent().getIntExtra("requestCode", 0);
            Serializable intentBeanSerial = getIntent().getSerializableExtra("intentBean");
            // The instanceof check leaves intentBean null for a missing or wrongly typed extra. A
            // null intentBean then skips the view flags and turns off condition reloads.
            if (intentBeanSerial instanceof CourseOtherIntentBean) {
                intentBean = (CourseOtherIntentBean) getIntent().getSerializableExtra("intentBean");
            }
            tags = getIntent().getParcelableArrayListExtra("tags");
            Serializable teacherBeansSerial = getIntent().getSerializableExtra("teacherBeans");
            if (teacherBeansSerial instanceof TeachersListEntity) {
                teacherBeans = (TeachersListEntity) teacherBeansSerial;
            }
            // Defaults to an empty entity because setSelectData reads its recommend and normal
            // lists without a null check.
            if (this.teacherBeans == null) {
                this.teacherBeans = new TeachersListEntity();
            }
            tutorTeacherBeans = getIntent().getParcelableArrayListExtra("tutorTeacherBeans");
            Serializable conditionRequestBeanSerial = getIntent().getSerializableExtra("courseConditionRequestBean");
            if (conditionRequestBeanSerial instanceof CourseConditionRequestBean) {
                conditionRequestBean = (CourseConditionRequestBean) conditionRequestBeanSerial;
            }
        }

        // Seeds the snapshot with the passed-in options so the first setSelectData call has old
        // data to merge.
        oldConditionResponseBean = new CourseConditionResponseBean();
        oldConditionResponseBean.setTags(tags);
        oldConditionResponseBean.setTeachers(teacherBeans);
        oldConditionResponseBean.setTutorTeachers(tutorTeacherBeans);
        oldConditionRequestBean = new CourseConditionRequestBean(conditionRequestBean);

        courseOtherSelectView = findViewById(R.id.course_other);
        // Without an intent bean, the view keeps its default visibility flags and the presenter's
        // discount flag is never set.
        if (intentBean != null) {
            mPresenter.setDiscount(intentBean.isDiscount);
            courseOtherSelectView.setShowType(intentBean.isShowType);
            courseOtherSelectView.setShowTeacher(intentBean.isShowTeacher);
            courseOtherSelectView.setShowTutorTeacher(intentBean.isShowTutorTeacher);
            courseOtherSelectView.setOld(intentBean.isOld);
        }
        // Registered before the first fill, so every selection made from here on reaches
        // onOtherSelect.
        courseOtherSelectView.setOnOtherSelectCallback(this);

        // Shows the launch options at once, with the snapshot serving as both new and old data; no
        // query is made here.
        setSelectData(oldConditionResponseBean, true, false, false);
    }

    private void requestConditionData() {
        // Reloads only when an intent bean exists and isOld is false; otherwise the options stay
        // as passed in. The flags mean first load, not from cache and no refresh.
        if (intentBean != null && !intentBean.isOld) {
            mPresenter.queryConditions(conditionRequestBean, true, false, false);
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * No-op, since this screen shows only filter options and not course lists.
     */
    @Override
    public void setCourseList(List<CourseListResponseBean> courseListResponseBeans, String allSize, boolean isFirstLoad, boolean isRefresh) {

    }

    @Override
    public void setSelectData(CourseConditionResponseBean bean, boolean isFirstLoad, boolean isFromCache, boolean isNeedRefresh) {
        // A null response redisplays the kept options and the last request copy unchanged.
        if (bean == null) {
            courseOtherSelectView.setOtherData(teacherBeans.recommend, teacherBeans.normal, tutorTeacherBeans, tags, oldConditionRequestBean);
            return;
        }
        // Tag data is prepared and old data merged before the snapshots are retaken, so the next
        // response merges against this one.
        bean.setTagData();
        bean.setOldDataToNew(oldConditionResponseBean, conditionRequestBean);
        oldConditionResponseBean = new CourseConditionResponseBean(bean);
        oldConditionRequestBean = new CourseConditionRequestBean(conditionRequestBean);
        tags = bean.getTags();
        teacherBeans = bean.getTeachers();
        tutorTeacherBeans = bean.getTutorTeachers();
        courseOtherSelectView.setOtherData(teacherBeans.recommend, teacherBeans.normal, tutorTeacherBeans, tags, oldConditionRequestBean);
    }

    @Override
    public void onOtherSelect(List<Tag> list, List<TeacherBean> list1, List<TeacherBean> list2, int type) {
        Logger.e("更多筛选结果返回------");
        // First clears the fields of the changed group (all of them for type 4) and resets type
        // and current_index to 0, so an empty pick leaves no stale ids.
        if (conditionRequestBean != null) {
            if (type == 1 || type == 4) {
                conditionRequestBean.setClass_type(null);
                conditionRequestBean.setTags(null);
            }
            if (type == 2 || type == 4) {
                conditionRequestBean.setTeachers(null);
            }
            if (type == 3 || type == 4) {
                conditionRequestBean.setTutor_teachers(null);
            }
            conditionRequestBean.setType(0);
            conditionRequestBean.setCurrent_index("0");
        }

        // For a tag pick, type and current_index become 5 when something is chosen and 0
        // otherwise; teachers use 6 and tutors use 7 below. Ids are written only for the group's
        // own type or for type 4. For example, type 4 with two teacher picks stores both teacherNo
        // values but leaves type at 0.
        if (list != null ) {
            if (conditionRequestBean != null) {
                if (type == 1) {
                   if (!ListUtils.isEmpty(list)) {
                       conditionRequestBean.setType(5);
                       conditionRequestBean.setCurrent_index("5");
                   } else {
                       conditionRequestBean.setType(0);
                       conditionRequestBean.setCurrent_index("0");
                   }
                }
                if (type == 1 || type == 4) {
                    // An empty list yields null here, so the tags field stays cleared.
                    List<String> selectIdToRequestData = getSelectIdToRequestData(list);
                    conditionRequestBean.setTags(selectIdToRequestData);
                }
            }

            Logger.json(list);
        }
        if (list1 != null) {
            if (conditionRequestBean != null) {
                if (type == 2) {
                    if (!ListUtils.isEmpty(list1)) {
                        conditionRequestBean.setType(6);
                        conditionRequestBean.setCurrent_index("6");
                    } else {
                        conditionRequestBean.setType(0);
                        conditionRequestBean.setCurrent_index("0");
                    }
                }
                if (type == 2 || type == 4) {
                    List<String> selectTeacherIdToRequestData = getSelectTeacherIdToRequestData(list1);
                    conditionRequestBean.setTeachers(selectTeacherIdToRequestData);
                }
            }

            Logger.json(list1);
        }
        if (list2 != null) {
            if (conditionRequestBean != null) {
                if (type == 3) {
                    if (!ListUtils.isEmpty(list2)) {
                        conditionRequestBean.setType(7);
                        conditionRequestBean.setCurrent_index("7");
                    } else {
                        conditionRequestBean.setType(0);
                        conditionRequestBean.setCurrent_index("0");
                    }
                }
                if (type == 3 || type == 4) {
                    List<String> selectTutorIdTeacherToRequestData = getSelectTutorIdTeacherToRequestData(list2);
                    conditionRequestBean.setTutor_teachers(selectTutorIdTeacherToRequestData);
                }
            }

            Logger.json(list2);
        }

        // Type 4 with all three lists null is the reset case. It sends a tracking event and
        // reloads options without closing the screen.
        if (type == 4) {
            if (list == null && list1 == null && list2 == null) {
                //点击重置
                try {
                    HashMap<String, String> eventParams = new HashMap<>();
                    // scene_ID falls back to an empty string when the intent bean or its value is
                    // missing.
                    eventParams.put("scene_ID", intentBean != null && intentBean.scene_ID != null ? intentBean.scene_ID : "");
                    TrackUtil.track("click", "129-1088", eventParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //重置筛选
                requestConditionData();
                return;
            } else {
                //点击确定
                try {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("scene_ID", intentBean != null && intentBean.scene_ID != null ? intentBean.scene_ID : "");
                    // Each value is the comma-joined names of that group, or an empty string when
                    // the group is null or empty.
                    eventParams.put("teacher_option_value", getSelectNameToRequestData(list1));
                    eventParams.put("tutor_option_value", getSelectNameToRequestData(list2));
                    eventParams.put("type_option_value", getSelectNameToRequestData(list));
                    TrackUtil.track("click", "129-1089", eventParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //投递筛选结果
            EventBus.getDefault().post(new OtherSelectCallbackData(requestCode,
                    intentBean != null ? intentBean.checkCode : "", conditionRequestBean,
                    list1 == null ? null : new ArrayList<>(list1),
                    list2 == null ? null : new ArrayList<>(list2),
                    list == null ? null : new ArrayList<>(list)));
            // Closes the screen only after the result has been posted.
            finish();
        } else {
            // Types 1 to 3 keep the screen open and request options for the updated request.
            requestConditionData();
        }
    }

    /**
     * Returns null for null or empty input and skips items with empty ids. A non-empty list of
     * only blank ids gives an empty list, not null.
     */
    private List<String> getSelectIdToRequestData(List<? extends SelectItemBean> list) {
        if (list == null || list.isEmpty()) return null;
        List<String> idList = new ArrayList<>();
        for (SelectItemBean item : list) {
            if (!TextUtils.isEmpty(item.getId())) {//null不参与请求后台
                idList.add(item.getId());
            }
        }
        return idList;
    }

    /**
     * Joins non-empty names with commas and no trailing comma; e.g. names "A", "", "B" give "A,B",
     * and a null or empty list gives "".
     */
    private String getSelectNameToRequestData(List<? extends SelectItemBean> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getName())) {
                //防止多加
                if (builder.length() > 0) {
                    //拼接逗号
                    builder.append(",");
                }
                //拼接name
                builder.append(list.get(i).getName());
            }
        }
        return builder.toString();
    }

    /**
     * Unlike the tag helper, this adds teacherNo values without an emptiness check; null or empty
     * input returns null.
     */
    private List<String> getSelectTeacherIdToRequestData(List<TeacherBean> list) {
        if (list == null || list.isEmpty()) return null;
        List<String> idList = new ArrayList<>();
        for (TeacherBean item : list) {
            idList.add(item.teacherNo);
        }
        return idList;
    }

    /**
     * Same mapping as getSelectTeacherIdToRequestData, used for the tutor field.
     */
    private List<String> getSelectTutorIdTeacherToRequestData(List<TeacherBean> list) {
        if (list == null || list.isEmpty()) return null;
        List<String> idList = new ArrayList<>();
        for (TeacherBean item : list) {
            idList.add(item.teacherNo);
        }
        return idList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the view is only assigned in initEventAndData.
        if (courseOtherSelectView != null) {
            courseOtherSelectView.onDestroy();
        }
    }

    /**
     * The diagnosis and audition callbacks are no-ops on this screen.
     */
    @Override
    public void getDiagnoseResultError() {

    }

    @Override
    public void getDiagnoseResultSuccess(DiagnoseResultResponseBean bean) {

    }

    @Override
    public void isSubscribeClassOpenSucceed(ScheduleAuditionBean bean) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
