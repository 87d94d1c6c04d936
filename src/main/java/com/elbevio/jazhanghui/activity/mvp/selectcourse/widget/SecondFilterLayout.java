/*
 * Builds and drives a right-side drawer panel that filters courses by class type, time slot,
 * venue, main teacher, tutor and whether full classes are hidden. The host fills it with
 * fillDataToView or reSetData. Both copy the incoming parameters into the working
 * SecondFilterALLReqBean, mark the class type, and rebuild the time grid and the three picker
 * dialogs from the server response. Each user choice writes into that shared bean and is reported
 * through OnSelectChangeListener: class-type taps go through onClassTypeChange, other picks and
 * the reset button through OnConditionChange, and the confirm button through OnFilterConfirm just
 * before the drawer closes. resetState then repaints labels, tags, dialog selections and the time
 * highlight from the bean, so the views are always redrawn from that bean rather than from their
 * own state.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSecondFilterRequestParam;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSencondFilterResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog.SearchFilterLocationDialog;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog.SearchFilterSimpleListDialog;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItem;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondFilterALLReqBean;
import com.elbevio.jazhanghui.activity.widget.GridVHSpaceItemDecoration;
import com.elbevio.jazhanghui.activity.widget.secondarylist.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 右子列表数据处理
 */
public class SecondFilterLayout extends LinearLayout implements View.OnClickListener {
    public static final String FILTER_CLASS_TYPE = "FILTER_CLASS_TYPE";

    public static final String FILTER_CLASS_TIME = "FILTER_CLASS_TIME";
    public static final String FILTER_CLASS_LOCATION = "FILTER_CLASS_LOCATION";
    public static final String FILTER_CLASS_MAJOR = "FILTER_CLASS_MAJOR";
    public static final String FILTER_CLASS_TOTUR = "FILTER_CLASS_TOTUR";
    public static final String FILTER_LEVEL = "FILTER_LEVEL";
    public static final String FILTRE_IS_FULL = "FILTER_IS_FULL";
    /**
     * Class type codes, each matching the string id the server sends in the class-type list and
     * that claCourseType stores: FACE 4 pairs with "4", DOUBLE 2 with "2", ONLINE 1 with "1", and
     * NO_TYPE 0 with "0", meaning no type chosen.
     */
    public static final int FACE = 4;
    public static final int DOUBLE = 2;
    public static final int ONLINE = 1;
    public static final int NO_TYPE = 0;
    private Context mContext;
    private LinearLayout class_type_linear;

    private LinearLayout ll_class_type_face;
    private LinearLayout ll_class_type_double;
    private LinearLayout ll_class_type_online;
    private LinearLayout rl_classtime;

    /**
     * Int form of the selected class type, kept in step with the bean's claCourseType by
     * chenageClassType and reSetData; it is the type argument of every OnConditionChange sent by
     * the pickers.
     */
    private int currentType = NO_TYPE;
    /**
     * Check mark drawn left of the selected item's text, shared by the three class-type chips and
     * the time grid adapter.
     */
    private Drawable leftDuiGouDrawable;

    private RecyclerView recylerView_class_time;

    private FilterInnnerAdapter filterTimeAdapter;

    private OnSelectChangeListener onSelectChangeListener;

    private RelativeLayout rl_classlocation, rl_classmajor, rl_classtotur, rl_isfull;
    private TextView rb_first_filter_item_face, rb_first_filter_item_double, rb_first_filter_item_online,
            tv_location, tv_major, tv_totur, tv_top_name;
    private View view_full_class_line, view_full, view_major, view_totor;
    private RadioButton is_full_class_yes;
    private Button bt_reset, bt_ok;

    private Bundle bundle;

    private HashMap selectFilterHash = new HashMap();
    private SearchFilterLocationDialog locationDiglog;
    private SearchFilterSimpleListDialog majorDialog, toturDialog;
    /**
     * Host's common request parameters; refreshCommonParams attaches them to allReqBean.
     */
    private PYSecondFilterRequestParam requestParam;
    /**
     * Working copy of every filter choice. It is created in fillDataToView or reSetData, and the
     * click handlers, dialog callbacks and chenageClassType all write into it, so one of those two
     * calls has to come first.
     */
    private SecondFilterALLReqBean allReqBean;

    /**
     * Entry mode passed to fillDataToView; when it equals FILTER_START_TYPE_SEARCHCLASS the panel
     * title is switched to the course-type string.
     */
    private String mStartMode;
    public static final String FILTER_STRAR_TYPE_SWITCH = "FILTER_STRAR_TYPE_SWITCH";
    public static final String FILTER_START_TYPE_SEARCHCLASS = "FILTER_START_TYPE_SEARCHCLASS";
    private ProgressBar mLoadingPb;
    /**
     * Drawer that hosts this panel, set through bindDrawerLayout; show opens its right side and
     * the confirm button closes it.
     */
    DrawerLayout mDrawerLayout;
    /**
     * Values the host reads through the getters at the end. sensorDistinctName starts as the
     * 'unlimited' string and takes the parent text of a picked venue. sensorTime and sensorTimeID
     * start empty and take the name and id of the last clicked time slot.
     */
    private String sensorDistinctName;
    private String sensorTime;
    private String sensorTimeID;

    /**
     * Without a listener, class-type taps and reset do nothing at all, while time, venue and
     * teacher picks still update the bean but are not reported.
     */
    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    View rootView;

    /**
     * All three constructors set the same tracking defaults and then call initView, so every way
     * of creating the view ends with the same children bound.
     */
    public SecondFilterLayout(Context context) {
        super(context);
        this.mContext = context;
        sensorDistinctName = getResources().getString(R.string.hk_unlimit);
        sensorTime = "";
        sensorTimeID = "";
        initView();
    }

    public SecondFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        sensorDistinctName = getResources().getString(R.string.hk_unlimit);
        sensorTime = "";
        sensorTimeID = "";
        initView();
    }

    public SecondFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        sensorDistinctName = getResources().getString(R.string.hk_unlimit);
        sensorTime = "";
        sensorTimeID = "";
        initView();
    }

    public void initView() {
        // Inflated with no parent and then added as this layout's only child, so the whole panel
        // lives inside this LinearLayout.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.xes_second_filter_layout, null);
        addView(rootView);
        leftDuiGouDrawable = getResources().getDrawable(R.mipmap.xesapp_left_duigou);
        // 这一步必须要做,否则不会显示.
        leftDuiGouDrawable.setBounds(0, 0, leftDuiGouDrawable.getMinimumWidth(), leftDuiGouDrawable.getMinimumHeight());
        class_type_linear = (LinearLayout) rootView.findViewById(R.id.class_type_linear);
        ll_class_type_face = rootView.findViewById(R.id.ll_class_type_face);
        // The three chip containers reuse one inner layout whose label has the id
        // rb_first_filter_item, so each label is looked up inside its own container instead of
        // from rootView.
        rb_first_filter_item_face = ll_class_type_face.findViewById(R.id.rb_first_filter_item);

        ll_class_type_double = rootView.findViewById(R.id.ll_class_type_double);
        rb_first_filter_item_double = ll_class_type_double.findViewById(R.id.rb_first_filter_item);

        ll_class_type_online = rootView.findViewById(R.id.ll_class_type_online);
        rb_first_filter_item_online = ll_class_type_online.findViewById(R.id.rb_first_filter_item);

        tv_top_name = (TextView) rootView.findViewById(R.id.filter_top_name);

        // The chip containers are looked up again here only to attach this class as their click
        // listener; onClick tells them apart by view id.
        ll_class_type_face = rootView.findViewById(R.id.ll_class_type_face);
        ll_class_type_face.setOnClickListener(this);
        ll_class_type_double = rootView.findViewById(R.id.ll_class_type_double);
        ll_class_type_double.setOnClickListener(this);
        ll_class_type_online = rootView.findViewById(R.id.ll_class_type_online);
        ll_class_type_online.setOnClickListener(this);

        rl_classtime = (LinearLayout) rootView.findViewById(R.id.class_filter_time_rl);
        rl_classtime.setOnClickListener(this);
        recylerView_class_time = (RecyclerView) rootView.findViewById(R.id.recylerView_class_time);
        // Time slots are laid out four per row with 10 dp between cells; the decoration receives
        // the same column count.
        recylerView_class_time.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recylerView_class_time.addItemDecoration(new GridVHSpaceItemDecoration(ScreenUtil.dip2px(XesApplicationUtil.application, 10), 4));

        rl_classlocation = (RelativeLayout) rootView.findViewById(R.id.class_filter_location_rl);
        rl_classlocation.setOnClickListener(this);
        rl_classmajor = (RelativeLayout) rootView.findViewById(R.id.class_filter_major_teacher_rl);
        rl_classmajor.setOnClickListener(this);
        rl_classtotur = (RelativeLayout) rootView.findViewById(R.id.class_filter_tutor_teacher_rl);
        rl_classtotur.setOnClickListener(this);
        view_full = rootView.findViewById(R.id.view_full);
        view_totor = rootView.findViewById(R.id.view_totor);
        view_major = rootView.findViewById(R.id.view_major);
        rl_isfull = (RelativeLayout) rootView.findViewById(R.id.is_full_class_rl);
        is_full_class_yes = (RadioButton) rootView.findViewById(R.id.is_full_class_yes);
        view_full_class_line = rootView.findViewById(R.id.view_full_class_line);
        // Toggles the 'hide full classes' option. The bean stores the inverse of the check mark:
        // checked means isHiddenFull 0 and unchecked means 1, the same mapping resetState uses
        // when it restores the box.
        rl_isfull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the tracking switch is on, the tap is only recorded and the toggle is not
                // applied; onClick follows the same rule.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // For example, tapping a checked box unchecks it and stores 1, and tapping it
                // again checks it and stores 0.
                if (is_full_class_yes.isChecked()) {
                    is_full_class_yes.setChecked(false);
                    allReqBean.setIsHiddenFull(1);
                } else {
                    allReqBean.setIsHiddenFull(0);
                    is_full_class_yes.setChecked(true);
                }
            }
        });

        bt_reset = (Button) rootView.findViewById(R.id.class_filter_reset);
        bt_reset.setOnClickListener(this);

        bt_ok = (Button) rootView.findViewById(R.id.class_filter_ok);
        bt_ok.setOnClickListener(this);

        tv_location = (TextView) rootView.findViewById(R.id.class_filter_location_value);
        tv_major = (TextView) rootView.findViewById(R.id.class_filter_major_teacher_value);
        tv_totur = (TextView) rootView.findViewById(R.id.class_filter_tutor_teacher_value);
        mLoadingPb = rootView.findViewById(R.id.pb_content_loading);
    }

    /**
     * Shows or hides the loading spinner, and does nothing if the inflated layout had no view with
     * id pb_content_loading.
     */
    public void toogleLoading(boolean show) {
        if (mLoadingPb != null) {
            if (show) {
                mLoadingPb.setVisibility(View.VISIBLE);
            } else {
                mLoadingPb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 请求数据回来后,初始化数据
     *
     * @param mStartMode   过滤器进入的类型
     * @param currentType  来自上一页面的课程类型：双师，线下或是直播
     */
    public void fillDataToView(String mStartMode, int currentType, PYSecondFilterRequestParam oldparam, PYSencondFilterResponse pyfilterBean, PYSecondFilterRequestParam requestParam) {
        // mStartMode must be non-null because equals is called on it. oldparam, not the last
        // parameter, is kept as requestParam, while the working bean is seeded from the last
        // parameter.
        this.mStartMode = mStartMode;
        this.requestParam = oldparam;
        if (mStartMode.equals(FILTER_START_TYPE_SEARCHCLASS)) {
            tv_top_name.setText(mContext.getString(R.string.hk_course_type));
        }
        this.allReqBean = new SecondFilterALLReqBean();
        // The copy fills the bean only when requestParam is a SecondFilterALLReqBean. The course
        // type written next is replaced by chenageClassType, which maps currentType to "0", "4",
        // "2" or, for any other value such as 3, to "1".
        ObjectCopy(requestParam, this.allReqBean);
        this.allReqBean.setClaCourseType(currentType + "");
        chenageClassType(currentType);
        // Runs after chenageClassType so the rebuilt dialogs and the labels repainted by
        // resetState read the bean with its final course type.
        this.initViewWithData(pyfilterBean);
    }

    /**
     * Restores a saved filter state. An empty or "0" claCourseType gives NO_TYPE; any other value
     * is parsed, so "2" gives DOUBLE, and a non-numeric value would make parseInt throw
     * NumberFormatException. When respone is null, only the bean and currentType change and no
     * view is repainted.
     */
    public void reSetData(PYSencondFilterResponse respone, SecondFilterALLReqBean bean) {
        if (allReqBean == null)
            allReqBean = new SecondFilterALLReqBean();
        ObjectCopy(bean, this.allReqBean);
        String claCourseType = allReqBean.getClaCourseType();
        if (!TextUtils.isEmpty(claCourseType) && !"0".equals(claCourseType)) {
            currentType = Integer.parseInt(claCourseType);
        } else {
            currentType = NO_TYPE;
        }
        if (respone != null) {
            chenageClassType(currentType);
            this.initViewWithData(respone);
        }
    }

    /**
     * Copies every filter field from requestParam into allReqBean one by one, but only when
     * requestParam is itself a SecondFilterALLReqBean. For any other type, including null, nothing
     * is copied and the target keeps its current values.
     */
    private void ObjectCopy(PYSecondFilterRequestParam requestParam, SecondFilterALLReqBean allReqBean) {
        if (allReqBean == null)
            allReqBean = new SecondFilterALLReqBean();
        if (requestParam instanceof SecondFilterALLReqBean) {
            SecondFilterALLReqBean requestParamajor = (SecondFilterALLReqBean) requestParam;
            allReqBean.setClaCourseType(requestParamajor.getClaCourseType());
            allReqBean.setTeaId(requestParamajor.getTeaId());
            allReqBean.setTeaName(requestParamajor.getTeaName());
            allReqBean.setTimeType(requestParamajor.getTimeType());
            allReqBean.setTutorTeaId(requestParamajor.getTutorTeaId());
            allReqBean.setTutorTeaName(requestParamajor.getTutorTeaName());
            allReqBean.setVenueId(requestParamajor.getVenueId());
            allReqBean.setVenueName(requestParamajor.getVenueName());
            allReqBean.setGradeId(requestParamajor.getGradeId());
            allReqBean.setIsHiddenFull(requestParamajor.getIsHiddenFull());
            allReqBean.setLevelIds(requestParamajor.getLevelIds());
            allReqBean.setSubjectIds(requestParamajor.getSubjectIds());
            allReqBean.setTerm(requestParamajor.getTerm());
            allReqBean.setToken(requestParamajor.getToken());
            allReqBean.setGroups(requestParamajor.getGroups());
        }
    }

    /**
     * 初始化界面
     */
    private void initViewWithData(PYSencondFilterResponse detailBean) {
        //初始化是线下还是双师直播
        initClassTypeLayout(detailBean);

        // Only the first entry of the response's time list supplies the slots; a null or empty
        // list leaves the grid empty.
        List<FilterItem> timeTypes;
        if (!ListUtils.isEmpty(detailBean.getTime())) {
            timeTypes = detailBean.getTime().get(0).getTimeType();
        } else {
            timeTypes = new ArrayList<>();
        }
        //筛选器，时间初始化
        filterTimeAdapter = new FilterInnnerAdapter(getContext(), R.layout.xes_item_first_filter_inner_little, timeTypes);
        // A tap on a time slot stores its id in the bean and reports the change. The highlight
        // does not move here; setSelectedId moves it when resetState runs again.
        filterTimeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // pos indexes the adapter's data list, which is the timeTypes list the adapter was
                // built with.
                FilterItem item = filterTimeAdapter.getDatas().get(pos);
                allReqBean.setTimeType(item.id);
                sensorTime = item.name;
                sensorTimeID = item.id;
                if (onSelectChangeListener != null) {
                    onSelectChangeListener.OnConditionChange(currentType, allReqBean);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        recylerView_class_time.setAdapter(filterTimeAdapter);

        //地点初始化
        locationDiglog = new SearchFilterLocationDialog(getContext());
        // Each call builds new dialogs, so listeners tied to an earlier response go away with the
        // old dialogs. A null address, teacher or tutor list is replaced by an empty one before it
        // is handed over.
        List<PYSencondFilterResponse.AddressBean> addressBeans = detailBean.getAddress();
        if (addressBeans == null) {
            addressBeans = new ArrayList<>();
        }
        // The tag holds the venue id saved by the previous resetState, or null before the first
        // one, so the new dialog starts on the last chosen venue; resetState at the end then
        // resets it to the bean's venue id.
        String locationId = (String) tv_location.getTag();

        locationDiglog.setData(addressBeans, locationId);
        locationDiglog.setOnSelectListener(new SearchFilterLocationDialog.OnSelectListener() {
            @Override
            public void getValue(MenuItem item) {
                allReqBean.setVenueId(item.getId());
                allReqBean.setVenueName(item.getText());
                // The venue's parent text, not its own text, is kept for getSensorDistinctName.
                sensorDistinctName = item.getParentText();
                if (onSelectChangeListener != null) {
                    onSelectChangeListener.OnConditionChange(currentType, allReqBean);
                }
            }

        });

        //老师
        majorDialog = new SearchFilterSimpleListDialog(getContext(), R.style.fullScreendialogStyle, 0);
        // The main-teacher and tutor dialogs are the same class, built with 0 and 1 as the last
        // argument; their callbacks fill different bean fields.
        List<PYSencondFilterResponse.TeacherBean> majorBeans = detailBean.getTeacher();
        if (majorBeans == null) {
            majorBeans = new ArrayList<>();
        }
        majorDialog.setData(majorBeans);
        majorDialog.setOnTeacherSelectListener(new SearchFilterSimpleListDialog.OnTeacherSelectListener() {
            @Override
            public void onTeacherSelect(FilterItem item) {
                allReqBean.setTeaId(item.id);
                allReqBean.setTeaName(item.name);
                // The employee number goes straight into the bean's public field, alongside the id
                // and name set through setters.
                allReqBean.tea_emp_no = item.tea_emp_no;
                if (onSelectChangeListener != null) {
                    onSelectChangeListener.OnConditionChange(currentType, allReqBean);
                }
            }
        });
        //辅导老师
        toturDialog = new SearchFilterSimpleListDialog(getContext(), R.style.fullScreendialogStyle, 1);
        List<PYSencondFilterResponse.TeacherBean> toturBeans = detailBean.getTutor();
        if (toturBeans == null) {
            toturBeans = new ArrayList<>();
        }
        toturDialog.setData(toturBeans);
        toturDialog.setOnTeacherSelectListener(new SearchFilterSimpleListDialog.OnTeacherSelectListener() {
            @Override
            public void onTeacherSelect(FilterItem item) {
                allReqBean.setTutorTeaId(item.id);
                allReqBean.setTutorTeaName(item.name);
                // The tutor's employee number is also read from the item's tea_emp_no field, since
                // both dialogs return the same FilterItem type.
                allReqBean.tutor_emp_no = item.tea_emp_no;
                if (onSelectChangeListener != null) {
                    onSelectChangeListener.OnConditionChange(currentType, allReqBean);
                }
            }
        });
        // Must come after the dialogs and the time adapter are created, because resetState pushes
        // the bean's selections into them and uses filterTimeAdapter without a null check.
        resetState();
    }

    /**
     * 初始化班级类型
     */
    private void initClassTypeLayout(PYSencondFilterResponse detailBean) {
        // Hides all three chips, then shows only those whose id is "4", "2" or "1", labelled with
        // the server's name. Other ids are ignored, and a null or empty list leaves every chip
        // hidden. For example, ids "2" and "1" show only the double and online chips. Each item id
        // must be non-null for equals.
        List<FilterItem> claCourseType = detailBean.getClaCourseType();
        if (claCourseType != null && claCourseType.size() > 0) {
            ll_class_type_face.setVisibility(GONE);
            ll_class_type_double.setVisibility(GONE);
            ll_class_type_online.setVisibility(GONE);
            for (int i = 0; i < claCourseType.size(); i++) {
                FilterItem item = claCourseType.get(i);
                if (item.id.equals("4")) {
                    ll_class_type_face.setVisibility(VISIBLE);
                    rb_first_filter_item_face.setText(item.name);
                } else if (item.id.equals("2")) {
                    ll_class_type_double.setVisibility(VISIBLE);
                    rb_first_filter_item_double.setText(item.name);
                } else if (item.id.equals("1")) {
                    ll_class_type_online.setVisibility(VISIBLE);
                    rb_first_filter_item_online.setText(item.name);
                }
            }
        } else {
            ll_class_type_face.setVisibility(GONE);
            ll_class_type_online.setVisibility(GONE);
            ll_class_type_double.setVisibility(GONE);
        }
    }

    /**
     * Clears all three chips to a gray border, gray text and no check mark, then gives only the
     * chip matching type a blue border and the check mark. NO_TYPE or any other value leaves all
     * three cleared.
     */
    private void reSetClassTypeViewState(int type) {
        ll_class_type_face.setBackgroundResource(R.drawable.xes_round_corner_gray_boder);
        ll_class_type_double.setBackgroundResource(R.drawable.xes_round_corner_gray_boder);
        ll_class_type_online.setBackgroundResource(R.drawable.xes_round_corner_gray_boder);
        rb_first_filter_item_face.setCompoundDrawables(null, null, null, null);
        rb_first_filter_item_double.setCompoundDrawables(null, null, null, null);
        rb_first_filter_item_online.setCompoundDrawables(null, null, null, null);
        rb_first_filter_item_face.setTextColor(getContext().getResources().getColor(R.color.COLOR_666666));
        rb_first_filter_item_double.setTextColor(getContext().getResources().getColor(R.color.COLOR_666666));
        rb_first_filter_item_online.setTextColor(getContext().getResources().getColor(R.color.COLOR_666666));
        if (type == FACE) {
            ll_class_type_face.setBackgroundResource(R.drawable.xes_round_corner_blue_boder);
            rb_first_filter_item_face.setCompoundDrawables(leftDuiGouDrawable, null, null, null);
        } else if (type == DOUBLE) {
            ll_class_type_double.setBackgroundResource(R.drawable.xes_round_corner_blue_boder);
            rb_first_filter_item_double.setCompoundDrawables(leftDuiGouDrawable, null, null, null);
        } else if (type == ONLINE) {
            ll_class_type_online.setBackgroundResource(R.drawable.xes_round_corner_blue_boder);
            rb_first_filter_item_online.setCompoundDrawables(leftDuiGouDrawable, null, null, null);
        }
    }


    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // With the tracking switch on, the click is only recorded and none of the branches below
        // run.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int viewId = v.getId();
        // Tapping a class-type chip toggles it: if it is already the current type the bean gets
        // "0", otherwise the chip's own id. For example, with currentType FACE, tapping face sends
        // 0 and tapping double sends 2. The chip highlight is not changed here; it moves only when
        // the host calls chenageClassType, fillDataToView or reSetData.
        if (viewId == R.id.ll_class_type_face) {
            if (onSelectChangeListener != null) {
                if (currentType == FACE) {
                    allReqBean.setClaCourseType("0");
                } else {
                    allReqBean.setClaCourseType("4");
                }
                onSelectChangeListener.onClassTypeChange(Integer.parseInt(allReqBean.getClaCourseType()), allReqBean);
            }
        } else if (viewId == R.id.ll_class_type_double) {
            if (onSelectChangeListener != null) {
                if (currentType == DOUBLE) {
                    allReqBean.setClaCourseType("0");
                } else {
                    allReqBean.setClaCourseType("2");
                }
                onSelectChangeListener.onClassTypeChange(Integer.parseInt(allReqBean.getClaCourseType()), allReqBean);
            }
        } else if (viewId == R.id.ll_class_type_online) {
            if (onSelectChangeListener != null) {
                if (currentType == ONLINE) {
                    allReqBean.setClaCourseType("0");
                } else {
                    allReqBean.setClaCourseType("1");
                }
                onSelectChangeListener.onClassTypeChange(Integer.parseInt(allReqBean.getClaCourseType()), allReqBean);
            }
        } else if (viewId == R.id.class_filter_location_rl) {
            if (locationDiglog != null) {
                // The tags set in resetState carry the current ids, so each dialog opens with the
                // bean's present choice marked.
                String id = (String) tv_location.getTag();
                locationDiglog.reset(id);
                locationDiglog.show();
            }
        } else if (viewId == R.id.class_filter_major_teacher_rl) {
            if (majorDialog != null) {
                String id = (String) tv_major.getTag();
                majorDialog.setSelectedId(id);
                majorDialog.show();
            }
        } else if (viewId == R.id.class_filter_tutor_teacher_rl) {
            if (toturDialog != null) {
                String id = (String) tv_totur.getTag();
                toturDialog.setSelectedId(id);
                toturDialog.show();
            }
        } else if (viewId == R.id.class_filter_ok) {
            // Reports the bean before closing the right drawer, and closes the drawer only if one
            // is bound.
            if (onSelectChangeListener != null) {
                onSelectChangeListener.OnFilterConfirm(allReqBean);
            }
            if (mDrawerLayout != null) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
        } else if (viewId == R.id.class_filter_reset) {
            // Reset puts every field back to its default: empty ids, the 'unlimited' names, time
            // "0", isHiddenFull 0 (the box shows checked once resetState runs) and course type
            // "0", then reports type 0. The views are not repainted here.
            if (onSelectChangeListener != null) {
                allReqBean.setTeaId("");
                allReqBean.setTeaName(mContext.getString(R.string.hk_unlimit));
                allReqBean.setTimeType("0");
                allReqBean.setVenueId("");
                allReqBean.setVenueName(mContext.getString(R.string.hk_unlimit));
                allReqBean.setTutorTeaId("");
                allReqBean.setTutorTeaName(mContext.getString(R.string.hk_unlimit));
                allReqBean.setIsHiddenFull(0);
                allReqBean.setClaCourseType("0");
                allReqBean.tutor_emp_no = "";
                allReqBean.tea_emp_no = "";
                onSelectChangeListener.OnConditionChange(0, allReqBean);
            }
        }
    }


    /**
     * 改变课程类型选中状态
     */
    public void chenageClassType(int classtype) {
        // Sets currentType and the bean's claCourseType together, then repaints the chips and the
        // rows. Any value other than 0, 4 or 2 is stored as "1". It needs allReqBean to exist
        // already.
        currentType = classtype;
        if (classtype == NO_TYPE) {
            allReqBean.setClaCourseType("0");
        } else if (classtype == FACE) {
            allReqBean.setClaCourseType("4");
        } else if (classtype == DOUBLE) {
            allReqBean.setClaCourseType("2");
        } else {
            allReqBean.setClaCourseType("1");
        }
        reSetClassTypeViewState(currentType);
        viewShow(currentType);
    }

    /**
     * Shows the rows each class type supports. NO_TYPE and DOUBLE show every row and divider, FACE
     * hides the tutor row and the view_full divider, and ONLINE keeps only the time row. A value
     * with no case leaves visibility as it was.
     */
    private void viewShow(int currentType) {
        switch (currentType) {
            case NO_TYPE:
                rl_classtotur.setVisibility(View.VISIBLE);
                rl_classlocation.setVisibility(View.VISIBLE);
                rl_classmajor.setVisibility(View.VISIBLE);
                rl_classtime.setVisibility(View.VISIBLE);
                rl_isfull.setVisibility(View.VISIBLE);
                view_full_class_line.setVisibility(View.VISIBLE);
                view_full.setVisibility(View.VISIBLE);
                view_major.setVisibility(View.VISIBLE);
                view_totor.setVisibility(View.VISIBLE);
                break;
            case FACE:
                rl_classtotur.setVisibility(View.GONE);
                rl_classlocation.setVisibility(View.VISIBLE);
                rl_classmajor.setVisibility(View.VISIBLE);
                rl_isfull.setVisibility(View.VISIBLE);
                rl_classtime.setVisibility(View.VISIBLE);
                view_full.setVisibility(View.GONE);
                view_full_class_line.setVisibility(View.VISIBLE);
                view_major.setVisibility(View.VISIBLE);
                view_totor.setVisibility(View.VISIBLE);
                break;
            case DOUBLE:
                rl_classtotur.setVisibility(View.VISIBLE);
                rl_classlocation.setVisibility(View.VISIBLE);
                rl_classmajor.setVisibility(View.VISIBLE);
                rl_isfull.setVisibility(View.VISIBLE);
                rl_classtime.setVisibility(View.VISIBLE);
                view_full.setVisibility(View.VISIBLE);
                view_full_class_line.setVisibility(View.VISIBLE);
                view_major.setVisibility(View.VISIBLE);
                view_totor.setVisibility(View.VISIBLE);
                break;
            case ONLINE:
                rl_classtotur.setVisibility(View.GONE);
                rl_classlocation.setVisibility(View.GONE);
                rl_classmajor.setVisibility(View.GONE);
                rl_classtime.setVisibility(View.VISIBLE);
                rl_isfull.setVisibility(View.GONE);
                view_full_class_line.setVisibility(View.GONE);
                view_full.setVisibility(View.GONE);
                view_major.setVisibility(View.GONE);
                view_totor.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the host's common parameters and attaches them to the working bean at once, so it
     * needs allReqBean to exist.
     */
    public void setRequestParam(PYSecondFilterRequestParam requestParam) {
        this.requestParam = requestParam;
        refreshCommonParams();
    }

    private void refreshCommonParams() {
        allReqBean.setmRequestParam(requestParam);
    }

    /**
     * Repaints the panel from the bean. For venue, main teacher and tutor, an empty name is shown
     * as the 'unlimited' string in COLOR_666666 and any other name in COLOR_4CAFFD. Each id goes
     * into its text view's tag, where onClick reads it for the dialog.
     */
    private void resetState() {
        if (allReqBean != null) {
            //筛选级当前列表合并数据，管理filter选中结果和popup的请求参数
            String locationName = allReqBean.getVenueName();
            if (TextUtils.isEmpty(locationName)) locationName = mContext.getString(R.string.hk_unlimit);
            tv_location.setText(locationName);
            tv_location.setTag(allReqBean.getVenueId());
            if (!TextUtils.isEmpty(locationName) && mContext.getString(R.string.hk_unlimit).equals(locationName)) {
                tv_location.setTextColor(getContext().getResources().getColor(R.color.COLOR_666666));
            } else {
                tv_location.setTextColor(getContext().getResources().getColor(R.color.COLOR_4CAFFD));
            }
            String classMajor = allReqBean.getTeaName();
            if (TextUtils.isEmpty(classMajor)) classMajor = mContext.getString(R.string.hk_unlimit);
            tv_major.setText(classMajor);
            tv_major.setTag(allReqBean.getTeaId());
            if (!TextUtils.isEmpty(classMajor) && mContext.getString(R.string.hk_unlimit).equals(classMajor)) {
                tv_major.setTextColor(getContext().getResources().getColor(R.color.COLOR_666666));
            } else {
                tv_major.setTextColor(getContext().getResources().getColor(R.color.COLOR_4CAFFD));
            }
            // The dialogs are told the bean's current ids, so their lists match the labels just
            // set.
            if (majorDialog != null)
                majorDialog.fillDataAndAdapter(allReqBean.getTeaId());
            if (locationDiglog != null)
                locationDiglog.reset(allReqBean.getVenueId());
            if (toturDialog != null)
                toturDialog.fillDataAndAdapter(allReqBean.getTutorTeaId());
            String classTototr = allReqBean.getTutorTeaName();
            if (TextUtils.isEmpty(classTototr)) classTototr = mContext.getString(R.string.hk_unlimit);
            tv_totur.setText(classTototr);
            tv_totur.setTag(allReqBean.getTutorTeaId());
            if (!TextUtils.isEmpty(classTototr) && mContext.getString(R.string.hk_unlimit).equals(classTototr)) {
                tv_totur.setTextColor(getContext().getResources().getColor(R.color.COLOR_666666));
            } else {
                tv_totur.setTextColor(getContext().getResources().getColor(R.color.COLOR_4CAFFD));
            }

            // The time highlight follows the bean's time id. isHiddenFull 0 checks the box and any
            // other value unchecks it.
            filterTimeAdapter.setSelectedId(allReqBean.getTimeType());
            is_full_class_yes.setChecked(allReqBean.getIsHiddenFull() == 0);
        }
    }


    /**
     * Grid adapter for time slots that marks one row as selected. selectedPos starts at -1, so no
     * row is highlighted until a position or id is set.
     */
    public class FilterInnnerAdapter extends CommonAdapter<FilterItem> {

        private int selectedPos = -1;
        private String selectedText = "";

        public FilterInnnerAdapter(Context context, int layoutId, List<FilterItem> datas) {
            super(context, layoutId, datas);
        }

        public void setSelectedPos(int pos) {
            this.selectedPos = pos;
        }

        @Override
        protected void convert(ViewHolder holder, FilterItem temBean, int position) {
            LinearLayout rl_Item = holder.getView(R.id.ll_rb);
            TextView radioButton = holder.getView(R.id.rb_first_filter_item);
            radioButton.setText(temBean.name);
            // Every row but selectedPos gets a gray border, gray text and no mark; the selected
            // row gets a blue border, blue text and the shared check mark.
            if (position != selectedPos) {
                rl_Item.setBackgroundResource(R.drawable.xes_round_corner_gray_boder);
                radioButton.setCompoundDrawables(null, null, null, null);
                radioButton.setTextColor(getContext().getResources().getColor(R.color.COLOR_666666));
            } else {
                rl_Item.setBackgroundResource(R.drawable.xes_round_corner_blue_boder);
                radioButton.setCompoundDrawables(leftDuiGouDrawable, null, null, null);
                radioButton.setTextColor(getContext().getResources().getColor(R.color.COLOR_4CAFFD));
            }
        }


        /**
         * Selects by position and redraws the list; a position at or past the end of the list is
         * ignored.
         */
        public void setSelectedPosition(int pos) {
            if (mDatas == null || pos >= mDatas.size()) {
                return;
            }
            selectedPos = pos;
            selectedText = mDatas.get(selectedPos).name;
            notifyDataSetChanged();
        }

        /**
         * Same as setSelectedPosition but without a redraw, for callers that refresh the list
         * themselves.
         */
        public void setSelectedPositionNoNotify(int pos) {
            if (mDatas == null || pos >= mDatas.size()) {
                return;
            }
            selectedPos = pos;
            selectedText = mDatas.get(selectedPos).name;
        }

        /**
         * Selects the first item whose id equals id; if none matches, the earlier selection stays.
         * Item ids must be non-null for equals. The redraw goes through the outer
         * filterTimeAdapter field, which is this adapter when resetState calls it.
         */
        public void setSelectedId(String id) {
            if (mDatas == null) {
                return;
            }
            for (int i = 0; i < mDatas.size(); i++) {
                FilterItem item = mDatas.get(i);
                if (item.id.equals(id)) {
                    selectedPos = i;
                    selectedText = item.name;
                    break;
                }
            }
            filterTimeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Callbacks to the host. Each one passes the panel's own working bean object, so later changes
     * made here show through the same reference.
     */
    public interface OnSelectChangeListener {
        /**
         * Fired on a chip tap with the new type as an int, which is 0 when the tapped chip was
         * already current.
         */
        void onClassTypeChange(int type, PYSecondFilterRequestParam allReqBean);

        /**
         * Fired by time, venue, main-teacher and tutor picks with currentType, and by reset with
         * 0.
         */
        void OnConditionChange(int type, PYSecondFilterRequestParam allReqBean);

        /**
         * Fired by the confirm button just before the drawer closes.
         */
        void OnFilterConfirm(PYSecondFilterRequestParam allReqBean);
    }

    /**
     * Getters for the values tracked by the venue and time callbacks; reset does not change them.
     */
    public String getSensorDistinctName() {
        return sensorDistinctName;
    }

    public String getSensorTime() {
        return sensorTime;
    }

    public String getSensorTimeID() {
        return sensorTimeID;
    }

    /**
     * Must be called before show or the confirm button can act on the drawer.
     */
    public void bindDrawerLayout(DrawerLayout drawerLayout) {
        this.mDrawerLayout = drawerLayout;
    }

    /**
     * Opens the bound drawer from the right; it does nothing until bindDrawerLayout has been
     * called.
     */
    public void show() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
