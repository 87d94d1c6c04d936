/*
 * A compound view that inflates a course-item layout into itself and fills its text rows from one
 * of nine course, order or history data types. The generic bindData(Object) picks the matching
 * overload by runtime type. Each overload writes the name, time, address, price and teacher text,
 * and most of them also call showLabel, which sets the type badge background and shows or hides
 * the address and teacher rows by class type code. Visibility is never reset between binds, so a
 * reused view keeps whatever an earlier bind set unless the next bind touches the same view.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialFaceResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialOnlineResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.mvp.message.model.BrowseHistoryInfoResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.List;

/**
 * 选课-课程列表-课程信息视图
 */
public class PYClassInfoViewSelectList extends LinearLayout {



    /**
     * Type codes are matched only by equality in the switch statements below. Any other code, such
     * as 0, matches no case.
     */
    public static final int CLASSTYPE_ONLINE = 1;//在线
    public static final int CLASSTYPE_SHUANGSHI = 2;//双师
    public static final int CLASSTYPE_FACE = 4;//面授

    TextView mClassType;//班级类型
    TextView mClassName;//班级名称
    TextView mClassTime;//班级上课时间
    TextView mClassAddress;//上课地点
    TextView mClassMajorTeacher;//主课老师
    TextView mClassMajorTutor;//主课助教老师
    TextView mClassPrice;//班级费用
    /**
     * The layout is inflated with this view as its parent, so the view that inflate returns, and
     * that is stored here, is this view itself.
     */
    View rootview;
    private Context mContext;
    /**
     * Used only by the ClassInfoBean bind, which shows this row in place of mClassMajorTeacher.
     */
    TextView tv_select_course_list_class_adress_forshopping;
    TextView mTvMoneySigle;
    RelativeLayout mLayoutall;
    /**
     * Hidden by showLabel and by the PYLessonInfo bind. Nothing in this class sets it visible
     * again.
     */
    LinearLayout mShoppingPriceLayout;
    LinearLayout mLayoutMaincontent;
    /**
     * Both constructors call init, so the child views are looked up before any bind can run.
     */
    public PYClassInfoViewSelectList(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PYClassInfoViewSelectList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void init() {
        // Attaches the inflated children to this LinearLayout. Every findViewById below depends on
        // this step.
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.include_item_select_cource_maincontent, this);
        mClassType = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_type);
        mClassName = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_name);
        mClassTime = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_time);
        mClassAddress = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_adress);
        mClassMajorTeacher = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_major_teacher);
        mClassMajorTutor = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_major_tutor);
        mClassPrice = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_price_shopping);
        mShoppingPriceLayout = (LinearLayout) rootview.findViewById(R.id.shopping_price_layout);
        mLayoutall = (RelativeLayout) rootview.findViewById(R.id.layoutall);
        mTvMoneySigle = (TextView) rootview.findViewById(R.id.money_sigle);
        mLayoutMaincontent = (LinearLayout) rootview.findViewById(R.id.layout_maincontent);
        tv_select_course_list_class_adress_forshopping = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_adress_forshopping);
    }

    /**
     * 按数据类型分发到对应的bindData方法
     *
     * @param classInfoBean 视图数据
     */
    public void bindData(Object classInfoBean) {
        // A null or unlisted type matches no branch, so the call leaves the view unchanged.
        if (classInfoBean instanceof ClassInfoBean) {
            bindData((ClassInfoBean) classInfoBean);
        } else if (classInfoBean instanceof OrderRefundResult) {
            bindData((OrderRefundResult) classInfoBean);
        } else if (classInfoBean instanceof PYListDataResponse.PYLessonInfo) {
            bindData((PYListDataResponse.PYLessonInfo) classInfoBean);
        } else if (classInfoBean instanceof CreateOrderResult.PromotGroupsBean.ClassesBean) {
            bindData((CreateOrderResult.PromotGroupsBean.ClassesBean) classInfoBean);
        } else if (classInfoBean instanceof OrderWaitResult.ClassInfosBean) {
            bindData((OrderWaitResult.ClassInfosBean) classInfoBean);
        } else if (classInfoBean instanceof PYCourceDetialOnlineResponseBean) {
            bindData((PYCourceDetialOnlineResponseBean) classInfoBean);
        } else if (classInfoBean instanceof PYCourceDetialFaceResponseBean) {
            bindData((PYCourceDetialFaceResponseBean) classInfoBean);
        } else if (classInfoBean instanceof ClassinfoZhuanbanBean) {
            bindData((ClassinfoZhuanbanBean) classInfoBean);
        } else if (classInfoBean instanceof BrowseHistoryInfoResult.BrowseHistory) {
            bindData((BrowseHistoryInfoResult.BrowseHistory) classInfoBean);
        }
    }

    public void bindData(PYCourceDetialOnlineResponseBean cla) {
        // getBase is dereferenced without a check, so a response with a null base throws here.
        PYCourceDetialOnlineResponseBean.ClassBean base = cla.getBase();
        showLabel(CLASSTYPE_ONLINE, mClassType);
        mClassName.setText(base.getName());
        // Joins the two fields with a comma, as "times,date".
        mClassTime.setText(base.getCla_class_times() + "," + base.getCla_class_date());
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) + base.getTeacher());
        mClassPrice.setText(" "+base.getPrice());
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
    }
    public void bindData(PYCourceDetialFaceResponseBean bean) {
        // Integer.parseInt throws NumberFormatException for a non-numeric type. Unlike the refund
        // bind, this overload does not catch it.
        showLabel(Integer.parseInt(bean.getCla_class_type()), mClassType);
        mClassName.setText(bean.getCla_name());
        // Dashes in each date become slashes, and the start and end dates are joined by "-". For
        // example, "times" with dates YYYY-MM-DD and YYYY-MM-DD gives
        // "times,YYYY/MM/DD-YYYY/MM/DD".
        mClassTime.setText(bean.getCla_classtime_names() + "," + bean.getCla_start_date().replaceAll("-", "/") + "-" + bean.getCla_end_date().replaceAll("-", "/"));
        mClassAddress.setText(bean.getD_name() + " " + bean.getCla_venue_name());
        mClassPrice.setText(" "+bean.getCla_price());
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) + bean.getCla_teacher_names());
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
    }

    public void bindData(PYListDataResponse.PYLessonInfo cla) {
        // The badge is made visible first because the non-"1" branch below hides it. Without this
        // step, a reused item would keep a hidden badge.
        mShoppingPriceLayout.setVisibility(GONE);
        mClassType.setVisibility(VISIBLE);
        String claBizType = cla.getClaBizType();
        // An empty biz type lets the numeric class type drive the badge. "1" shows a
        // second-classroom text badge. Any other value hides the badge. Both non-empty branches
        // hide the address and teacher rows.
        if (TextUtils.isEmpty(claBizType)) {
            showLabel(cla.getCla_class_type(), mClassType);
        } else {
            if ("1".equals(claBizType)) {
                mClassType.setText(getContext().getString(R.string.second_classroom));
                mClassType.setBackgroundResource(R.drawable.sobot_py_label_online);
                mClassAddress.setVisibility(GONE);
                mClassMajorTeacher.setVisibility(GONE);
            } else {
                mClassType.setVisibility(GONE);
                mClassAddress.setVisibility(GONE);
                mClassMajorTeacher.setVisibility(GONE);
            }
        }
        mClassName.setText(cla.getCla_name());
        mClassTime.setText(cla.getCla_classtime_names() + "," + cla.getCla_start_date().replaceAll("-", "/") + "-" + cla.getCla_end_date().replaceAll("-", "/"));
        // The text is still set even when the row was hidden above.
        mClassAddress.setText(cla.getD_name() + " " + cla.getCla_venue_name());
        mClassPrice.setText(" " + cla.getCla_price());
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) + cla.getCla_teacher_names());
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
    }

    public void bindData(ClassinfoZhuanbanBean cla) {
        showLabel(Integer.parseInt(cla.getCla_class_type()), mClassType);
        mClassName.setText(cla.getCla_name());
        mClassTime.setText(cla.getCla_classtime_names() + "," + cla.getCla_start_date().replaceAll("-", "/") + "-" + cla.getCla_end_date().replaceAll("-", "/"));
        mClassAddress.setText(cla.getCla_area_name() + " " + cla.getCla_venue_name());
        mClassPrice.setText(" " + cla.getCla_price());
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) + cla.getCla_teacher_names());
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
    }


    //浏览历史课程信息
    public void bindData(BrowseHistoryInfoResult.BrowseHistory cla) {
        // This overload does not call showLabel, so the badge and row visibility stay as an
        // earlier bind left them.
        mClassName.setText(cla.class_name);
        mClassTime.setText(cla.cst_class_time);
        mClassAddress.setText(cla.location);
        mClassPrice.setText(" " + cla.price);
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) + cla.teacher);
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
    }

    public void bindData(ClassInfoBean cla) {
        // Code 1 hides the address row. The teacher row is hidden afterwards by
        // showTeacherWithIcon whatever the code is.
        showLabel(cla.classTypeCode, mClassType);
        mClassName.setText(cla.className);
        mClassTime.setText(cla.classTimeNames);
        mClassAddress.setText(cla.areaName + cla.serviceCenterName + cla.venueName);
        // This is the only overload that sets the price without a leading space.
        mClassPrice.setText(cla.price);
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher));
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        // Builds the teacher text for the second row. For example, teacherNames "A,B" gives "label
        // A B". For code 1 it then adds a newline, the assistant label, and each tutor in the same
        // way.
        StringBuilder shopping_teacher = new StringBuilder(getContext().getString(R.string.hk_main_teacher));
        if (!TextUtils.isEmpty(cla.teacherNames)) {
            for (String teacher : cla.teacherNames.split(",")) {
                shopping_teacher.append(" ").append(teacher);
            }
        }
        if (cla.classTypeCode == 1) {
            shopping_teacher.append("\n");
            shopping_teacher.append(getContext().getString(R.string.hk_assistant_teacher));
            // Unlike teacherNames, tutorRealName is split without an empty check, so a null value
            // throws here when the class type code is 1.
            for (String tutor : cla.tutorRealName.split(",")) {
                shopping_teacher.append(" ").append(tutor);
            }
        }
        showTeacherWithIcon(shopping_teacher.toString());
    }

    /**
     * Moves the teacher text into the shopping row, shows that row, and hides the regular teacher
     * row.
     */
    private void showTeacherWithIcon(String  shopping_teacher)
    {
         tv_select_course_list_class_adress_forshopping.setText(shopping_teacher);
        tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
        mClassMajorTeacher.setVisibility(GONE);

    }

    /**
     * 绑定退费结果数据
     *
     * @param refundResult 视图数据
     */
    public void bindData(OrderRefundResult refundResult) {
        // A non-numeric type lands in the catch. There, showLabel(0, …) matches no case, so it
        // only hides the shopping price layout and leaves the badge as it was.
        try {
            showLabel(Integer.parseInt(refundResult.getType()), mClassType);
        } catch (Exception e) {
            showLabel(0, mClassAddress);
            e.printStackTrace();
        }
        mClassName.setText(refundResult.getTitle());
        mClassTime.setText(refundResult.getTime());
        mClassAddress.setText(refundResult.getLocation());
        mClassPrice.setText(" " + refundResult.getTotal_price());
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) + refundResult.getTeacher_name());
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
    }

    public void bindData(CreateOrderResult.PromotGroupsBean.ClassesBean cla) {
        showLabel(cla.getClassType(), mClassType);
        mClassName.setText(cla.getClassName());
        mClassTime.setText(cla.getClassTimeNames());
        mClassAddress.setText(cla.getAreaName() + cla.getServicecenterName() + cla.getVenueName());
        mClassPrice.setText(" " + cla.getActualPrice());
        // The label is set first, and each teacher name is then appended with a space. For
        // example, two teachers give "label N1 N2".
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher));
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        // An empty or missing teacher list leaves only the label.
        if (!ListUtils.isEmpty(cla.getTeachers())) {
            List<CreateOrderResult.PromotGroupsBean.ClassesBean.TeachersBean> teacherList = cla.getTeachers();
            for (int i = 0; i < teacherList.size(); i++) {
                mClassMajorTeacher.append(" " + teacherList.get(i).getTeacherName());
            }
        }
    }

    /**
     * 绑定待报班结果页数据
     *
     * @param cla 视图数据
     */
    public void bindData(OrderWaitResult.ClassInfosBean cla) {
        mClassName.setText(cla.getClassName());
        mClassTime.setText(cla.getClassTimeNames());
        mClassAddress.setText(cla.getAreaName() + cla.getServicecenterName() + cla.getVenueName());
        mClassPrice.setText(" " + cla.getActualPrice());
        mClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher));
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        if (!ListUtils.isEmpty(cla.getTeachers())) {
            List<OrderWaitResult.ClassInfosBean.TeachersBean> teacherList = cla.getTeachers();
            for (int i = 0; i < teacherList.size(); i++) {
                mClassMajorTeacher.append(" " + teacherList.get(i).getTeacherName());
            }
        }
        // This overload uses its own switch instead of showLabel. It sets text labels and
        // different drawables, shows the teacher row for online classes, and leaves the shopping
        // price layout untouched. An unlisted type leaves the badge and rows as they were.
        switch (cla.getClassType()) {
            case CLASSTYPE_ONLINE:
                mClassType.setText(R.string.py_cource_online);
                mClassType.setBackgroundResource(R.drawable.sobot_py_label_online);
                mClassAddress.setVisibility(GONE);
                mClassMajorTeacher.setVisibility(VISIBLE);
                break;
            case CLASSTYPE_SHUANGSHI:
                mClassType.setText(R.string.py_cource_shuangshi);
                mClassType.setBackgroundResource(R.drawable.sobot_py_label_shuangshi);
                mClassAddress.setVisibility(VISIBLE);
                mClassMajorTeacher.setVisibility(VISIBLE);
                break;
            case CLASSTYPE_FACE:
                mClassType.setText(R.string.class_type_mianshou);
                mClassType.setBackgroundResource(R.drawable.sobot_py_label_face_blue);
                mClassAddress.setVisibility(VISIBLE);
                mClassMajorTeacher.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The parameter shadows the mClassType field. Only the badge background goes to the passed
     * view, while row visibility always acts on the fields. Online hides both rows, two-teacher
     * shows both, and face-to-face shows only the address.
     */
    private void showLabel(int classType, TextView mClassType) {
        mShoppingPriceLayout.setVisibility(GONE);
        switch (classType) {
            case CLASSTYPE_ONLINE:
                mClassType.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_online);
                mClassAddress.setVisibility(GONE);
                mClassMajorTeacher.setVisibility(GONE);
                break;
            case CLASSTYPE_SHUANGSHI:
                mClassType.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_dt);
                mClassAddress.setVisibility(VISIBLE);
                mClassMajorTeacher.setVisibility(VISIBLE);
                break;
            case CLASSTYPE_FACE:
                mClassType.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_face);
                mClassAddress.setVisibility(VISIBLE);
                mClassMajorTeacher.setVisibility(GONE);
                break;
        }
    }

    /**
     * The getter and setter expose the price view. A view passed to the setter is used by later
     * binds, but it is not added to this layout.
     */
    public TextView getmTvSelectCourseListClassPriceShopping() {
        return mClassPrice;
    }

    public void setmTvSelectCourseListClassPriceShopping(TextView mTvSelectCourseListClassPriceShopping) {
        this.mClassPrice = mTvSelectCourseListClassPriceShopping;
    }

    public TextView getmTvMoneySigle() {
        return mTvMoneySigle;
    }

    /**
     * Replaces the currency label view that later binds write to with priceLabel.
     */
    public void setmTvMoneySigle(TextView mTvMoneySigle) {
        this.mTvMoneySigle = mTvMoneySigle;
    }
}
