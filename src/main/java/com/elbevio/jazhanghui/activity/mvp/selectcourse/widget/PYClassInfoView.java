/*
 * Fills one reusable course-information card from whichever order, refund, transfer, history or
 * checkout model the screen holds, by hiding, showing and filling the same set of child views.
 * Each bindData overload maps its own model's fields onto those views, and bindData(Object) picks
 * an overload by runtime type for five of the models. The overloads share three helpers:
 * bindRangeData for the capacity row, showAddress for the address row, and setViewValueOrGone,
 * which joins text pieces and hides the row when nothing is left. Two fields carry state between
 * calls. payTypeCode is set from outside and steers the refund binding and its map navigation,
 * while classType is set by some bindings and read by isLSchoolDual, so a value left by an earlier
 * bind can still apply. A reused instance also keeps any view state that the current overload does
 * not touch.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PriceUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.util.CommonDataHandleUtil;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.XubaoBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.message.model.BrowseHistoryInfoResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

/**
 * @description 公共课程信息展示View
 */
public class PYClassInfoView extends LinearLayout implements LSchoolProcesser {
    /**
     * Class-type badge: every overload that touches it hides it, except the XubaoBean path through
     * showLabel and the second-classroom case in the order-list binding.
     */
    TextView mClassType;//线上课，双师课，3.其他，4.面授课
    /**
     * Labelled name view used by most overloads; it gets tag labels from the model plus the name
     * after BracketsStringUtils.convert, while mClassName below stays hidden.
     */
    LabelTextView mClassName1;//课程名称
    TextView mClassName;//课程名称
    TextView tvClassTime;//上课时间
    LinearLayout layoutClassTime;
    TextView classAddress;//线下课上课地址
    TextView mClassMajorTeacher;//班主任
    TextView mClassPrice;//班级价格
    ConstraintLayout mShoppingPriceLayout;
    RelativeLayout mLayoutall;
    TextView mTvMoneySigle;
    RelativeLayout mLayoutMaincontent;

    /**
     * Class-type codes compared against classTypeCode and getClassType(); code 3 has no constant
     * here, and CLASSTYPE_GONE is not referenced in this class.
     */
    public static final int CLASSTYPE_GONE = 0;
    public static final int CLASSTYPE_ONLINE = 1;
    public static final int CLASSTYPE_SHUANGSHI = 2;
    public static final int CLASSTYPE_FACE = 4;
    TextView mTutorTeachers;//辅导老师
    /**
     * Despite its name, this row holds teacher or tutor text in the order-list, create-order and
     * wait-order bindings.
     */
    TextView tv_select_course_list_class_adress_forshopping;
    TextView onlinePayDes;//支付方式描述

    TextView tvOrderStatus;

    TextView tvClassDate;
    LinearLayout layoutDate;

    /**
     * Equals this view itself, because inflate with a non-null root attaches the layout to that
     * root and returns the root.
     */
    View rootview;

    /**
     * Shown with 0 (View.VISIBLE) or made invisible with 4 (View.INVISIBLE, which keeps its space)
     * depending on the model's is_given flag.
     */
    ImageView ivRefundClass;

    /**
     * Navigation entry next to the address, shown only on the payTypeCode 1 refund path when both
     * coordinates are non-zero.
     */
    TextView mCslNav;

    /**
     * Capacity row, driven only by bindRangeData.
     */
    LinearLayout llClassCountRange;
    TextView tvClassCountRange;

    /**
     * Kept so go2MapDetail can cast it to XesBaseActivity and show toasts; that cast requires the
     * view to be created from such an activity.
     */
    private Context mContext;
    /**
     * Defaults to 0 and is set only by setPayTypeCode, so that setter must run before
     * bindData(OrderRefundResult) for the value 1 paths to take effect.
     */
    private int payTypeCode;
    /**
     * Only setClassType writes this, and isLSchoolDual reads it; overloads that never call
     * setClassType see whatever the last bind left, or null on a fresh view.
     */
    private String classType;

    /**
     * Both constructors inflate and look up the children at once, so the bind methods can assume
     * every view field is set.
     */
    public PYClassInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PYClassInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Inflates the shared item layout into this view and caches each child; a view id missing from
     * the layout would leave a null field and break the first bind that uses it.
     */
    public void init() {
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.include_classinfo_item, this);
        mClassType = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_type);
        mClassName = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_name);
        mClassName1 = (LabelTextView) rootview.findViewById(R.id.tv_select_course_list_class_name1);
        tvClassTime = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_time);
        classAddress = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_adress);
        mClassMajorTeacher = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_major_teacher);
        mClassPrice = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_price_shopping);
        mShoppingPriceLayout = (ConstraintLayout) rootview.findViewById(R.id.shopping_price_layout);
        mLayoutall = (RelativeLayout) rootview.findViewById(R.id.layoutall);
        mTvMoneySigle = (TextView) rootview.findViewById(R.id.money_sigle);
        mLayoutMaincontent = (RelativeLayout) rootview.findViewById(R.id.layout_maincontent);
        tv_select_course_list_class_adress_forshopping = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_adress_forshopping);
        onlinePayDes = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_online_pay);
        mTutorTeachers = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_tutor_teacher);

        tvOrderStatus = (TextView) rootview.findViewById(R.id.tv_order_status);
        tvClassDate = (TextView) rootview.findViewById(R.id.tv_class_time_range);
        ivRefundClass = (ImageView) rootview.findViewById(R.id.iv_refund_class);
        mCslNav = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_nav);
        layoutClassTime = (LinearLayout) rootview.findViewById(R.id.class_time_layout);
        layoutDate = (LinearLayout) rootview.findViewById(R.id.class_date_layout);
        tvClassCountRange = (TextView) rootview.findViewById(R.id.tv_class_count_range);
        llClassCountRange = (LinearLayout) rootview.findViewById(R.id.ll_class_count_range);
    }

    /**
     * Routes five model types to their overloads; any other object, including null, is silently
     * ignored. The remaining overloads and the two-argument order-list binding must be called
     * directly.
     */
    public void bindData(Object data) {
        if (data instanceof ClassInfoBean) {
            bindData((ClassInfoBean) data);
        } else if (data instanceof OrderRefundResult) {
            bindData((OrderRefundResult) data);
        } else if (data instanceof CreateOrderResult.PromotGroupsBean.ClassesBean) {
            bindData((CreateOrderResult.PromotGroupsBean.ClassesBean) data);
        } else if (data instanceof OrderWaitResult.ClassInfosBean) {
            bindData((OrderWaitResult.ClassInfosBean) data);
        } else if (data instanceof ClassinfoZhuanbanBean) {
            bindData((ClassinfoZhuanbanBean) data);
        }
    }

    /**
     * Capacity row: an empty label hides it, and otherwise the label shows alone or after its type
     * name with a full-width colon, e.g. ("班型", "小班") gives "班型：小班" and (null, "小班") gives "小班".
     */
    private void bindRangeData(String typeName, String labelName) {
        if(TextUtils.isEmpty(labelName)){
            llClassCountRange.setVisibility(GONE);
        }else{
            llClassCountRange.setVisibility(VISIBLE);
            if(TextUtils.isEmpty(typeName)){
                tvClassCountRange.setText(labelName);
            }else{
                tvClassCountRange.setText(String.format("%s：%s",typeName,labelName));
            }
        }
    }


    //转班详情课程信息
    public void bindData(ClassinfoZhuanbanBean mData) {
        // Transfer-detail binding: it never calls setClassType, so getTeacherName below decides
        // its label from the classType left by an earlier bind.
        mClassType.setVisibility(GONE);
        mClassName.setVisibility(GONE);
        mClassName1.setVisibility(VISIBLE);

        mClassName1.setLabels(mData.tagName);

        mClassName1.setText(BracketsStringUtils.convert(mContext, mData.getCla_name()));

        // A class_type of "1" hides the address row; any other value, including an unparsable one,
        // shows it before the venue text decides below.
        showAddress(mData.getCla_class_type());
        mClassName.setText(mData.getCla_name());

        // Hides the whole time layout, not just the text, when the time names are empty.
        setViewValueOrGone(layoutClassTime, tvClassTime, mData.getCla_classtime_names());
        // Joins area and venue with no separator, e.g. "海淀" and "中关村校区" become "海淀中关村校区"; the row
        // hides if both are empty.
        setViewValueOrGone(classAddress, mData.getCla_area_name(), mData.getCla_venue_name());

        // The price text is used as given, with no formatting.
        mClassPrice.setText(mData.getCla_price());

        mClassMajorTeacher.setVisibility(VISIBLE);
        // The label is the L-school teacher appellation in the dual case, otherwise the assist
        // string resource, followed by a full-width colon and the teacher names.
        mClassMajorTeacher.setText(getTeacherName(XesApplicationUtil.application.getString(R.string.hk_assist)) + "：" + mData.getCla_teacher_names());

        if (!TextUtils.isEmpty(mData.getCla_tutor_real_name())) {
            mTutorTeachers.setVisibility(VISIBLE);
            mTutorTeachers.setText(getContext().getString(R.string.hk_assistant_teacher) + mData.getCla_tutor_real_name());
        } else {
            mTutorTeachers.setVisibility(GONE);
        }

        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
    }

    //浏览历史课程信息
    public void bindData(BrowseHistoryInfoResult.BrowseHistory classInfoBean) {

        // A null record returns before any view changes, so the card keeps what the previous bind
        // showed.
        if (classInfoBean == null) return;

        bindRangeData(classInfoBean.classCapacityTypeName, classInfoBean.classCapacityLabelName);

        // History cards show only the labelled name, with no badge, refund flag or teacher rows.
        mClassName.setVisibility(GONE);
        mClassType.setVisibility(GONE);
        mClassName1.setVisibility(VISIBLE);

        showAddress(classInfoBean.class_type);

        ivRefundClass.setVisibility(GONE);
        mClassMajorTeacher.setVisibility(GONE);
        mTutorTeachers.setVisibility(GONE);

        mClassName1.setLabels(classInfoBean.tagName);

        mClassName1.setText(BracketsStringUtils.convert(getContext(), classInfoBean.class_name));

        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());

        setViewValueOrGone(layoutClassTime, tvClassTime, classInfoBean.cst_class_time);
        setViewValueOrGone(classAddress, classInfoBean.location);

        // Both branches hide the shopping price layout. Only when type is 1 or the class is not a
        // premium class is the price parsed and formatted into mClassPrice.
        if (classInfoBean.type == 1 || !ValueMap.ZKClassType.isJingPinClass(classInfoBean.class_type)) {
            mShoppingPriceLayout.setVisibility(GONE);

            double num = 0d;
            // A null or non-numeric price throws inside parseDouble and is caught, so num stays 0
            // and 0 is formatted instead.
            try {
                num = Double.parseDouble(classInfoBean.price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mClassPrice.setText(PriceUtils.formatDoublePrice(num));
        } else {
            mShoppingPriceLayout.setVisibility(GONE);
        }


    }

    public void bindData(XubaoBean mData) {
        // Passes 0 as the type, so showLabel hides the badge and leaves the address row alone
        // unless the class is a second classroom, which shows the badge with that icon.
        showLabel(0, mClassType, mData.isSecondClassRoom());
        mClassName.setText(mData.getCla_name());

        // Date and time names are joined by two spaces; if both are empty strings, the joined "  "
        // trims to nothing and the time layout is hidden.
        setViewValueOrGone(layoutClassTime, tvClassTime, (mData.getCla_classdate_name() + "  " + mData.getCla_classtime_names()));

        setViewValueOrGone(classAddress, mData.getVn_name());

        // Price and currency sign are hidden here, so setting the currency text just below only
        // matters if a caller shows the sign again.
        mClassPrice.setVisibility(GONE);
        mTvMoneySigle.setVisibility(GONE);

        mClassMajorTeacher.setVisibility(VISIBLE);
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());

        // When no teacher text exists, the tutor text takes the main teacher row and the second
        // row is hidden; otherwise the teacher goes first and the tutor second.
        String strTutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(mData.getTutorTypeName(), mData.getCla_tutor_real_name());
        String strTeacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(mData.getTeacherTypeName(), mData.getTea_teacher_name());

        if (TextUtils.isEmpty(strTeacher)) {
            mClassMajorTeacher.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(GONE);
            mClassMajorTeacher.setText(strTutor);
        } else {
            mClassMajorTeacher.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(VISIBLE);
            mClassMajorTeacher.setText(strTeacher);
            mTutorTeachers.setText(strTutor);
        }
    }

    public void bindData(ClassInfoBean mData) {

        // setClassType must run before isLSchoolDual further down, because that check reads the
        // stored classType.
        bindRangeData(mData.classCapacityTypeName, mData.classCapacityLabelName);

        setClassType(mData.classType);
        showAddress(mData.classType);
        mClassType.setVisibility(GONE);
        mClassName.setVisibility(GONE);
        mClassName1.setVisibility(VISIBLE);
        mClassName1.setLabels(mData.tagName);
        mClassName1.setText(BracketsStringUtils.convert(getContext(), mData.className));

        // A non-empty cst_class_time wins and hides the date range; otherwise the time names are
        // shown, and the date range appears only when both timestamps are positive.
        if (TextUtils.isEmpty(mData.cst_class_time)) {
            try {
                setViewValueOrGone(layoutClassTime, tvClassTime, mData.classTimeNames);
                if (mData.classStartDate > 0 && mData.classEndDate > 0) {
                    layoutDate.setVisibility(VISIBLE);
                    // Both ends use the same DateUtil pattern and are joined with a plain hyphen.
                    tvClassDate.setText(DateUtil.formatTime(mData.classStartDate, DateUtil.dateTimeformat2) + "-" + DateUtil.formatTime(mData.classEndDate, DateUtil.dateTimeformat2));
                } else {
                    layoutDate.setVisibility(GONE);
                }
            } catch (Exception e) {
                setViewValueOrGone(layoutClassTime, tvClassTime, mData.classTimeNames);
            }
        } else {
            setViewValueOrGone(layoutClassTime, tvClassTime, mData.cst_class_time);
            layoutDate.setVisibility(GONE);
        }
        // Area, service centre and venue are concatenated with no separator, skipping empty parts.
        setViewValueOrGone(classAddress, mData.areaName, mData.serviceCenterName, mData.venueName);

        mClassPrice.setVisibility(GONE);
        mTvMoneySigle.setVisibility(GONE);
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        // The dual L-school case shows only the tutor, in the main teacher row, and leaves
        // mTutorTeachers as the previous bind set it; the other case shows the teacher and tutor
        // in separate rows.
        if (isLSchoolDual()) {
            //L专业课
            if (!TextUtils.isEmpty(mData.tutorRealName) && (mData.classTypeCode != CLASSTYPE_FACE)) {
                StringBuilder tutorNames = new StringBuilder();
                // Each comma-separated name gets a leading space, e.g. "张三,李四" becomes " 张三 李四"
                // before displayTeacherText adds the type name.
                for (String a : mData.tutorRealName.split(",")) {
                    tutorNames.append(" ").append(a);
                }

                String strTutor = CommonDataHandleUtil.INSTANCE
                        .displayTeacherText(mData.tutorTypeName, tutorNames.toString());

                mClassMajorTeacher.setText(strTutor);
                mClassMajorTeacher.setVisibility(View.VISIBLE);
            } else {
                mClassMajorTeacher.setVisibility(GONE);
            }
        } else {
            //L基础课
            if (!TextUtils.isEmpty(mData.teacherNames)) {
                StringBuilder tearcherSB = new StringBuilder();
                for (String a : mData.teacherNames.split(",")) {
                    tearcherSB.append(" ").append(a);
                }

                String strTeacher = CommonDataHandleUtil.INSTANCE
                        .displayTeacherText(mData.teacherTypeName, tearcherSB.toString());

                mClassMajorTeacher.setText(strTeacher);
                mClassMajorTeacher.setVisibility(View.VISIBLE);
            } else {
                mClassMajorTeacher.setVisibility(GONE);
            }

            //辅导老师
            if (!TextUtils.isEmpty(mData.tutorRealName) && (mData.classTypeCode != CLASSTYPE_FACE)) {
                StringBuilder tutorNames = new StringBuilder();
                for (String a : mData.tutorRealName.split(",")) {
                    tutorNames.append(" ").append(a);
                }

                String strTutor = CommonDataHandleUtil.INSTANCE
                        .displayTeacherText(mData.tutorTypeName, tutorNames.toString());

                mTutorTeachers.setText(strTutor);
                mTutorTeachers.setVisibility(VISIBLE);
            } else {
                mTutorTeachers.setVisibility(GONE);
            }
        }

        // The payment description appears only for online classes (code 1) that have a non-empty
        // buyType.
        if (mData.classTypeCode == CLASSTYPE_ONLINE && !StringUtil.isEmpty(mData.buyType)) {
            onlinePayDes.setVisibility(VISIBLE);
            onlinePayDes.setText(mData.buyType);
        } else {
            onlinePayDes.setVisibility(GONE);
        }
    }


    /**
     * Payment-history binding: it does not touch the badge, the plain name, the date range or the
     * address visibility, so those keep the state of the previous bind.
     */
    public void bindData(PayHistoryOrderItemBean bean) {
        mClassName1.setVisibility(VISIBLE);
        mClassName1.setLabels(bean.tagName);
        mClassName1.setText(BracketsStringUtils.convert(getContext(), bean.xesclassName));
        bindRangeData(bean.classCapacityTypeName, bean.classCapacityLabelName);
        // Prefers cst_class_time over classTime; the row hides if the chosen value is empty.
        if (TextUtils.isEmpty(bean.cst_class_time))
            setViewValueOrGone(layoutClassTime, tvClassTime, bean.classTime);
        else setViewValueOrGone(layoutClassTime, tvClassTime, bean.cst_class_time);
        setViewValueOrGone(classAddress, bean.classPlace);
        mClassPrice.setVisibility(GONE);

        // Same rule as the XubaoBean binding: with no teacher text, the tutor moves up to the main
        // row and the tutor row is hidden.
        String strTutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(bean.tutorTypeName, bean.tutorName);
        String strTeacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(bean.teacherTypeName, bean.teacherNames);

        if (TextUtils.isEmpty(strTeacher)) {
            mClassMajorTeacher.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(GONE);
            mClassMajorTeacher.setText(strTutor);
        } else {
            mClassMajorTeacher.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(VISIBLE);
            mClassMajorTeacher.setText(strTeacher);
            mTutorTeachers.setText(strTutor);
        }

        mTvMoneySigle.setVisibility(GONE);
    }

    /**
     * Refund-detail binding. payTypeCode decides the address source, whether the navigation entry
     * shows, and which views open the map.
     */
    public void bindData(final OrderRefundResult basebean) {
        try {
            Integer.parseInt(basebean.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        bindRangeData(basebean.classCapacityTypeName, basebean.classCapacityLabelName);

        // getType() is passed as a string; "1" hides the address row, and any other value shows it
        // before the address text is applied below.
        showAddress(basebean.getType());

        mClassType.setVisibility(GONE);
        mClassName.setVisibility(GONE);
        mClassName1.setVisibility(VISIBLE);

        mClassName1.setText(BracketsStringUtils.convert(getContext(), basebean.getTitle()));
        mClassName1.setLabels(basebean.tagName);

        // When cst_class_time is empty, the date range is shown only if both dates are non-empty;
        // if either date is null, the date layout keeps its previous visibility.
        if(TextUtils.isEmpty(basebean.getCst_class_time())){
            if ((basebean.getStart_date() != null) && (basebean.getEnd_date() != null)) {
                if ((!TextUtils.isEmpty(basebean.getStart_date())) && (!TextUtils.isEmpty(basebean.getEnd_date()))){
                    layoutDate.setVisibility(VISIBLE);
                    // Dates are inserted as received, e.g. "2020.01.01" and "2020.03.01" give
                    // "2020.01.01-2020.03.01".
                    tvClassDate.setText(String.format("%s-%s", basebean.getStart_date(), basebean.getEnd_date()));
                }else{
                    layoutDate.setVisibility(GONE);
                }
            }
            setViewValueOrGone(layoutClassTime, tvClassTime, basebean.getTime());
        }else{
            layoutDate.setVisibility(GONE);
            setViewValueOrGone(layoutClassTime, tvClassTime, basebean.getCst_class_time());
        }

        // On the payTypeCode 1 path, the address row shows the detailed classroom name, and the
        // navigation entry hides when either coordinate is exactly 0.
        if (payTypeCode == 1) {
            String classroomName = basebean.getClassroomNameDetail();
            double latitude = basebean.getLatitude();
            double longitude = basebean.getLongitude();
            mCslNav.setVisibility((latitude == 0 || longitude == 0) ? GONE : VISIBLE);
            setViewValueOrGone(classAddress, classroomName);
        } else {
            // Without a classroom name only the location is shown; with one, location and
            // classroom name are joined and the row gets an address icon, a right arrow, 6 dp
            // padding and multi-line text to signal it is tappable.
            if (basebean.getClassroom_name() == null) {
                setViewValueOrGone(classAddress, basebean.getLocation());
            } else {
                setViewValueOrGone(classAddress, basebean.getLocation(), basebean.getClassroom_name());
                classAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xesapp_ic_list_item_address, 0, R.mipmap.xesapp_address_right_arrow, 0);
                classAddress.setCompoundDrawablePadding(ScreenUtil.dip2px(mContext, 6));
                classAddress.setSingleLine(false);
            }
        }
        // The total price is written and then hidden a few lines below, so it stays in mClassPrice
        // for callers that read it through the getter.
        mClassPrice.setText(basebean.getTotal_price());

        ivRefundClass.setVisibility(basebean.getIs_given() == 0 ? 4 : 0);

        mClassPrice.setVisibility(GONE);
        mTvMoneySigle.setVisibility(GONE);

        mClassMajorTeacher.setVisibility(VISIBLE);
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        // The tutor row is hidden first, so only the non-dual branch with a tutor type name can
        // show it again.
        mTutorTeachers.setVisibility(View.GONE);
        // Dual L-school classes with a tutor put the tutor in the main teacher row instead of the
        // teacher.
        if (isLSchoolDual() && !TextUtils.isEmpty(basebean.getClass_tutorRealName())) {
            String strTutor = CommonDataHandleUtil.INSTANCE
                    .displayTeacherText(basebean.getTutorTypeName(),
                            basebean.getClass_tutorRealName());

            mClassMajorTeacher.setText(strTutor);

        } else {
            String strTeacher = CommonDataHandleUtil.INSTANCE
                    .displayTeacherText(basebean.getTeacherTypeName(), basebean.getTeacher_name());

            mClassMajorTeacher.setText(strTeacher);

            if (!TextUtils.isEmpty(basebean.getClass_tutorRealName())) {
                String strTutor = CommonDataHandleUtil.INSTANCE
                        .displayTeacherText(basebean.getTutorTypeName(),
                                basebean.getClass_tutorRealName());
                // 当普通标签为空的时候，不显示该名字
                if (TextUtils.isEmpty(basebean.getTutorTypeName())) {
                    mTutorTeachers.setVisibility(GONE);
                } else {
                    mTutorTeachers.setVisibility(VISIBLE);
                    mTutorTeachers.setText(strTutor);
                }
            }
        }

        if (!StringUtil.isEmpty(basebean.buy_type)) {
            onlinePayDes.setVisibility(VISIBLE);
            onlinePayDes.setText(basebean.buy_type);
        } else {
            onlinePayDes.setVisibility(GONE);
        }

        // Listeners capture basebean, so a tap opens the map for the record bound when the
        // listener was set. With payTypeCode 1, both the address and the navigation entry open the
        // map; otherwise only the address does, and only when a classroom name exists.
        if (payTypeCode == 1) {
            classAddress.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler reports the click to MethodAgent first and skips navigation
                    // while MethodAgent.trackSwitch is true.
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    go2MapDetail(basebean);
                }
            });
            mCslNav.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    go2MapDetail(basebean);
                }
            });
        } else {
            if (basebean.getClassroom_name() != null) {
                classAddress.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        go2MapDetail(basebean);
                    }
                });
            }
        }
    }

    /**
     * Refund-stage class binding; orderType comes from classType and falls back to 0 when the
     * string is not a number.
     */
    public void bindData(final TuifeiV2StagesBean.ClassBean bean) {
        int orderType = 0;
        try {
            orderType = Integer.parseInt(bean.classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClassType.setVisibility(GONE);
        mClassName.setVisibility(GONE);
        mClassName1.setVisibility(VISIBLE);
        mClassName1.setLabels(bean.tagName);

        mClassName1.setText(BracketsStringUtils.convert(getContext(), bean.className));
        showAddress(bean.classType);

        bindRangeData(bean.classCapacityTypeName, bean.classCapacityLabelName);
        // Same time and date rule as the refund binding: cst_class_time wins, otherwise the date
        // range needs both dates non-empty.
        if(TextUtils.isEmpty(bean.cst_class_time)){
            if ((bean.start_date != null) && (bean.end_date != null)) {
                if ((!TextUtils.isEmpty(bean.start_date)) && (!TextUtils.isEmpty(bean.end_date))){
                    layoutDate.setVisibility(VISIBLE);
                    tvClassDate.setText(String.format("%s-%s", bean.start_date, bean.end_date));
                }else{
                    layoutDate.setVisibility(GONE);
                }
            }
            setViewValueOrGone(layoutClassTime, tvClassTime, bean.time);
        }else{
            layoutDate.setVisibility(GONE);
            setViewValueOrGone(layoutClassTime, tvClassTime, bean.cst_class_time);
        }

        setViewValueOrGone(classAddress, bean.location);
        mClassPrice.setVisibility(GONE);

        mTvMoneySigle.setVisibility(GONE);

        mClassMajorTeacher.setVisibility(View.VISIBLE);
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        // A missing teacher object gives an empty main teacher row rather than hiding it.
        String strTeacher = bean.teacher != null ? CommonDataHandleUtil.INSTANCE
                .displayTeacherText(bean.teacher.teacherTypeName, bean.teacher.teacherName) : "";

        mClassMajorTeacher.setText(strTeacher);

        if (!StringUtil.isEmpty(bean.buy_type)) {
            onlinePayDes.setVisibility(VISIBLE);
            onlinePayDes.setText(bean.buy_type);
        } else {
            onlinePayDes.setVisibility(GONE);
        }

        mTutorTeachers.setVisibility(View.GONE);

        // Tutor text is built only when the tutor list is non-empty; names are joined with a
        // trailing space each, e.g. ["A","B"] gives "A B ", and the type name is taken from the
        // first entry.
        if (!ListUtils.isEmpty(bean.teaTutorList)) {
            // For types 1 and 2, a dual L-school class replaces the main teacher row with the
            // tutors and hides the tutor row; other classes show the tutors in the tutor row.
            if ((orderType == 1) || (orderType == 2)) {

                mTutorTeachers.setVisibility(VISIBLE);

                String strTutor = "";
                for (TuifeiV2StagesBean.ClassBean.TeaTutorListBean teaBean : bean.teaTutorList) {
                    strTutor = strTutor + teaBean.tutorName + " ";
                }
                if (isLSchoolDual() && !TextUtils.isEmpty(strTutor)) {
                    strTutor = CommonDataHandleUtil.INSTANCE
                            .displayTeacherText(bean.teaTutorList.get(0).tutorTypeName, strTutor);
                    mClassMajorTeacher.setText(strTutor);
                    mTutorTeachers.setVisibility(GONE);
                } else {
                    strTutor = CommonDataHandleUtil.INSTANCE
                            .displayTeacherText(bean.teaTutorList.get(0).tutorTypeName, strTutor);
                    mTutorTeachers.setText(strTutor);
                }

            } else {
                String strTutor = "";
                for (TuifeiV2StagesBean.ClassBean.TeaTutorListBean teaBean : bean.teaTutorList) {
                    strTutor = strTutor + teaBean.tutorName + " ";
                }
                // For other types, the tutor row appears only when the first entry has a tutor
                // type name.
                if (TextUtils.isEmpty(bean.teaTutorList.get(0).tutorTypeName)) {
                    mTutorTeachers.setVisibility(GONE);
                } else {
                    mTutorTeachers.setVisibility(VISIBLE);
                    strTutor = CommonDataHandleUtil.INSTANCE
                            .displayTeacherText(bean.teaTutorList.get(0).tutorTypeName, strTutor);
                    mTutorTeachers.setText(strTutor);
                }
            }
        }
    }


    /**
     * Order-list binding; status 1, 2 and 3 pick return, paid and waiting-payment labels, and any
     * other status hides the label.
     */
    public void bindData(final AllOrderInfoResult.ClassInfo info, int status) {

        bindRangeData(info.classCapacityTypeName, info.classCapacityLabelName);

        mClassName.setVisibility(GONE);
        mClassMajorTeacher.setVisibility(GONE);
        mShoppingPriceLayout.setVisibility(GONE);
        tvOrderStatus.setVisibility(VISIBLE);

        if (status == 1) {
            tvOrderStatus.setText(R.string.hk_order_status_return);
        } else if (status == 2) {
            tvOrderStatus.setText(R.string.haved_pay);
        } else if (status == 3) {
            tvOrderStatus.setText(R.string.wait_pay);
        } else {
            tvOrderStatus.setVisibility(GONE);
        }

        mClassName.setText(info.className);

        setViewValueOrGone(layoutClassTime, tvClassTime, info.cst_class_time);

        setViewValueOrGone(classAddress, info.location);

        // Both branches of the teacher/tutor check below set this row visible again, so it ends up
        // visible in every case.
        if (TextUtils.isEmpty(info.teacherName)) {
            tv_select_course_list_class_adress_forshopping.setVisibility(GONE);
        } else {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
        }

        String strTutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.tutorTypeName, info.tutorName);
        String strTeacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.teacherTypeName, info.teacherName);

        // With no teacher text, the tutor text fills this row and the tutor row is hidden;
        // otherwise the teacher fills it and the tutor row shows only when tutor text exists.
        if (TextUtils.isEmpty(strTeacher)) {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(GONE);
            tv_select_course_list_class_adress_forshopping.setText(strTutor);
        } else {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
            tv_select_course_list_class_adress_forshopping.setText(strTeacher);
            if (TextUtils.isEmpty(strTutor)) {
                mTutorTeachers.setVisibility(View.GONE);
            } else {
                mTutorTeachers.setVisibility(VISIBLE);
                mTutorTeachers.setText(strTutor);
            }
        }

        // bussionId 1 switches to the labelled name. In that branch classType must be a numeric
        // string, because this parseInt has no catch.
        if (info.bussionId == 1) {
            mClassName.setVisibility(GONE);
            mClassName1.setVisibility(VISIBLE);
            mClassName1.setLabels(info.tagName);
            mClassName1.setText(BracketsStringUtils.convert(getContext(), info.className));

            int mClaCourseType = Integer.parseInt(info.classType);
            // Online classes (type 1) hide the address even if a location was set above.
            if (1 == mClaCourseType) {
                classAddress.setVisibility(GONE);
            }
            // Only the badge background changes here; its visibility is left as the previous bind
            // set it.
            if (info.isSecondClassRoom()) {
                mClassType.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_secondclass);
            }
        } else {
            // Other businesses use the plain name and drop the tutor row, leaving just the teacher
            // text when a teacher name exists.
            mClassName.setVisibility(VISIBLE);
            mClassName1.setVisibility(GONE);
            mTutorTeachers.setVisibility(GONE);
            if (!TextUtils.isEmpty(info.teacherName)) {
                tv_select_course_list_class_adress_forshopping.setText(strTeacher);
            }
        }

    }

    public void bindData(CreateOrderResult.PromotGroupsBean.ClassesBean mData) {
        // Stores the integer class type as a string so isLSchoolDual reflects this class.
        setClassType(mData.getClassType() + "");

        bindRangeData(mData.classCapacityTypeName, mData.classCapacityLabelName);

        mClassMajorTeacher.setVisibility(GONE);

        mClassType.setVisibility(GONE);
        mClassName.setVisibility(GONE);
        mClassName1.setVisibility(VISIBLE);

        mClassName1.setLabels(mData.tagName);

        mClassName1.setText(BracketsStringUtils.convert(getContext(), mData.getClassName()));
        if (TextUtils.isEmpty(mData.cst_class_time))
            setViewValueOrGone(layoutClassTime, tvClassTime, mData.getClassDateName() + "  " + mData.getClassTimeNames());
        else setViewValueOrGone(layoutClassTime, tvClassTime, mData.cst_class_time);
        // Refund flag: is_given 0 makes it invisible and any other value shows it.
        ivRefundClass.setVisibility(mData.getIs_given() == 0 ? 4 : 0);
        try {
            // Formats to two decimals, e.g. "12.5" becomes "12.50"; an unparsable price leaves the
            // old text, and the price is hidden just below in either case.
            mClassPrice.setText(String.format("%.2f", Double.parseDouble(mData.getShouldPrice())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClassPrice.setVisibility(GONE);
        mTvMoneySigle.setVisibility(GONE);
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        if (!StringUtil.isEmpty(mData.buyType)) {
            onlinePayDes.setVisibility(VISIBLE);
            onlinePayDes.setText(mData.buyType);
        } else {
            onlinePayDes.setVisibility(GONE);
        }

        // Teacher names from the list are joined with a trailing space each, and the type name
        // comes from the first teacher.
        String strTeacher = null;
        if (!ListUtils.isEmpty(mData.getTeachers())) {
            StringBuilder tearcherSB = new StringBuilder();
            List<CreateOrderResult.PromotGroupsBean.ClassesBean.TeachersBean> teachers = mData.getTeachers();
            for (int i = 0; i < teachers.size(); i++) {
                tearcherSB.append(teachers.get(i).getTeacherName()).append(" ");
            }
            strTeacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(teachers.get(0).getTeacherTypeName(), tearcherSB.toString());
        }

        String strTutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(mData.getTutorTypeName(), mData.getTutorRealName());
        if (TextUtils.isEmpty(strTeacher)) {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(GONE);
            tv_select_course_list_class_adress_forshopping.setText(strTutor);
        } else {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(VISIBLE);
            tv_select_course_list_class_adress_forshopping.setText(strTeacher);
            mTutorTeachers.setText(strTutor);
        }

        // Type 1 hides the address and types 2 and 4 show it; any other value keeps the previous
        // visibility. The call after the switch can still hide it when area, service centre and
        // venue are all empty.
        switch (mData.getClassType()) {
            case 1://线上
                classAddress.setVisibility(GONE);
                break;
            case 2://双师
            case 4://面授
                classAddress.setVisibility(VISIBLE);
                break;
        }

        setViewValueOrGone(classAddress, mData.getAreaName(), mData.getServicecenterName(), mData.getVenueName());
    }

    /**
     * Mirrors the create-order binding but never calls setClassType, and it skips empty teacher
     * names while joining.
     */
    public void bindData(OrderWaitResult.ClassInfosBean mData) {
        mClassMajorTeacher.setVisibility(GONE);

        mClassType.setVisibility(GONE);
        mClassName.setVisibility(GONE);
        mClassName1.setVisibility(VISIBLE);

        mClassName1.setLabels(mData.tagName);
        mClassName1.setText(BracketsStringUtils.convert(getContext(), mData.getClassName()));
        bindRangeData(mData.classCapacityTypeName, mData.classCapacityLabelName);
        if (TextUtils.isEmpty(mData.getCst_class_time()))
            setViewValueOrGone(layoutClassTime, tvClassTime, mData.getClassDateName() + "  " + mData.getClassTimeNames());
        else setViewValueOrGone(layoutClassTime, tvClassTime, mData.getCst_class_time());
        mClassPrice.setText(mData.getOriginalPrice());
        mClassPrice.setVisibility(GONE);
        mTvMoneySigle.setVisibility(GONE);
        mTvMoneySigle.setText(InternationalizeUtils.priceLabel());
        if (!StringUtil.isEmpty(mData.buyType)) {
            onlinePayDes.setVisibility(VISIBLE);
            onlinePayDes.setText(mData.buyType);
        } else {
            onlinePayDes.setVisibility(GONE);
        }

        ivRefundClass.setVisibility(mData.getIs_given() == 0 ? 4 : 0);

        String strTeacher = null;
        if (!ListUtils.isEmpty(mData.getTeachers())) {
            List<OrderWaitResult.ClassInfosBean.TeachersBean> teachers = mData.getTeachers();
            StringBuilder tearcherSB = new StringBuilder();
            for (int i = 0; i < teachers.size(); i++) {
                if (!TextUtils.isEmpty(teachers.get(i).getTeacherName())) {
                    tearcherSB.append(teachers.get(i).getTeacherName()).append(" ");
                }
            }
            // An empty list leaves strTeacher null, which falls into the tutor-only branch below.
            strTeacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(teachers.get(0).getTeacherTypeName(), tearcherSB.toString());
        }

        String strTutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(mData.getTutorTypeName(), mData.getTutorRealName());
        if (TextUtils.isEmpty(strTeacher)) {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(GONE);
            tv_select_course_list_class_adress_forshopping.setText(strTutor);
        } else {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
            mTutorTeachers.setVisibility(VISIBLE);
            tv_select_course_list_class_adress_forshopping.setText(strTeacher);
            mTutorTeachers.setText(strTutor);
        }

        switch (mData.getClassType()) {
            case 1://线上
                classAddress.setVisibility(GONE);
                break;
            case 2://双师
            case 4://面授
                classAddress.setVisibility(VISIBLE);
                break;
        }
        setViewValueOrGone(classAddress, mData.getAreaName(), mData.getServicecenterName(), mData.getVenueName());
    }


    /**
     * Parses the type string; unparsable or null input logs the exception and counts as 0, so only
     * exactly "1" hides the address row.
     */
    private void showAddress(String type) {
        int mClaCourseType = 0;
        try {
            mClaCourseType = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (1 == mClaCourseType) {
            classAddress.setVisibility(GONE);
        } else {
            classAddress.setVisibility(VISIBLE);
        }
    }

    // 1在线 2双师 4面授
    private void showLabel(int mClaCourseType, TextView view, boolean isSecondClass) {
        // Codes 1, 2 and 4 set the badge icon and the address visibility but do not make the badge
        // visible; any other code hides it. A second-classroom flag then forces the badge visible
        // with its own icon.
        switch (mClaCourseType) {
            case 1:
                view.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_online);
                classAddress.setVisibility(GONE);
                break;
            case 2:
                view.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_dt);
                classAddress.setVisibility(VISIBLE);
                break;
            case 4:
                view.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_face);
                classAddress.setVisibility(VISIBLE);
                break;
            default:
                view.setVisibility(GONE);
                break;
        }
        if (isSecondClass) {
            view.setVisibility(VISIBLE);
            view.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_secondclass);
        }
    }

    /**
     * Exposes the price view so callers can show or restyle the price that most bindings hide.
     */
    public TextView getmTvSelectCourseListClassPriceShopping() {
        return mClassPrice;
    }

    /**
     * Replaces only this field's reference; the view inside the inflated layout stays as it is,
     * and later binds write to the new reference.
     */
    public void setmTvSelectCourseListClassPriceShopping(TextView mTvSelectCourseListClassPriceShopping) {
        this.mClassPrice = mTvSelectCourseListClassPriceShopping;
    }

    public TextView getmTvMoneySigle() {
        return mTvMoneySigle;
    }

    public void setmTvMoneySigle(TextView mTvMoneySigle) {
        this.mTvMoneySigle = mTvMoneySigle;
    }

    /**
     * Must be called before binding an OrderRefundResult; the click handlers read the value at tap
     * time.
     */
    public void setPayTypeCode(int payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    /**
     * On payTypeCode 1, missing coordinates show a toast and stop. Otherwise the detailed or plain
     * address and classroom name are passed to the map page, and a tracking event is sent with the
     * venue id, or an empty string when there is none.
     */
    private void go2MapDetail(OrderRefundResult basebean) {
        if (payTypeCode == 1) {
            if (basebean.getLatitude() == 0 || basebean.getLongitude() == 0) {
                ToastUtil.show(mContext, mContext.getString(R.string.no_navigation_data));
                return;
            }
        }

        String address = payTypeCode == 1 ? basebean.getClassAddressDetail() : basebean.getLocation();
        String classroomName = payTypeCode == 1 ? basebean.getClassroomNameDetail() : basebean.getClassroom_name();
        UiUtil.JumpToMapPage((XesBaseActivity) mContext, address, classroomName, basebean.getLatitude(), basebean.getLongitude());

        HashMap<String, String> track = new HashMap<>();
        track.put("serv_id", TextUtils.isEmpty(basebean.getVenue_id()) ? "" : basebean.getVenue_id());
        TrackUtil.track("14-016-005$0.0.6", track);
    }

    /**
     * Stores the type used by isLSchoolDual for this and later binds.
     */
    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * Returns the L-school appellation for dual classes and the caller's default otherwise.
     */
    @Override
    public String getTeacherName(String defaultValue) {
        return isLSchoolDual() ? SchoolLevelUtils.getTeacherAppellation() : defaultValue;
    }

    /**
     * True only when the school level is L and the stored classType counts as a dual class.
     */
    @Override
    public boolean isLSchoolDual() {
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }


    /**
     * Uses the text view as its own parent, so an empty value hides the text view itself.
     */
    private void setViewValueOrGone(TextView v, String... text) {
        setViewValueOrGone(v, v, text);
    }

    /**
     * Joins the non-empty pieces without separators. If the result is empty or blank, the parent
     * is hidden; otherwise the text is set. It never sets anything VISIBLE, so a row hidden once
     * stays hidden until other code shows it.
     */
    private void setViewValueOrGone(View parent, TextView v, String... text) {
        if (v == null) {
            return;
        }
        // Reached when no pieces are passed. A single null argument arrives as an array holding
        // null, so it takes the join path and hides the row there.
        if (text == null || text.length < 1) {
            if (parent != null) {
                parent.setVisibility(GONE);
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : text) {
                if (!TextUtils.isEmpty(s)) {
                    stringBuilder.append(s);
                }
            }
            // Blank pieces such as " " pass isEmpty and are appended, but the trim check still
            // hides the row; e.g. (" ", "") hides it, while ("A", null, "B") shows "AB".
            if (stringBuilder.toString().trim().length() < 1) {
                if (parent != null) {
                    parent.setVisibility(GONE);
                }
            } else {
                v.setText(stringBuilder.toString());
            }
        }

    }
}
