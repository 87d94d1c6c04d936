package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.FullScreenMvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.OnSelcletCourseDeatilsDismissListener;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.SelectCourseDetailsAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.VideoOtto;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.GoCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseQueryBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseRespsonBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseListDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ScreenFiltrateBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SelectCourseDetailsContract;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SelectCourseDetailsPresenter;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesLocationUtil;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.CheckStatus;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.NewCourseListFilterPop;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.NewCourseListOneLinePop;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.NewCourseListThreelLinkagePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选课详情页
 */
public class SelectCourseDetailsActivity extends FullScreenMvpActivity<SelectCourseDetailsPresenter> implements View.OnClickListener, SelectCourseDetailsContract.View {

    /**
     * When a result comes back with this request code and RESULT_OK, onActivityResult selects tab
     * 2.
     */
    public static final int REQUEST_CODE_CHECKTAB2 = 1001;
    //跳转系统设置的请求码
    public static final int GPS_REQUEST_CODE = 100;

    //视频的位置
    public static int POS_VIDEO = 0;
    //面授的位置
    public static int POS_FACE = 1;
    //课程详情页用到的id
    private String subjectId;
    /**
     * Copied from the incoming GoCourseDetailsBean in initIntent, together with the subject, term
     * and level ids around it.
     */
    private String gradeId;
    //学期id
    private String termId;
    //等级id
    private String classLevelId;

    //展示筛选时选中tab_2还是tab_3
    private boolean goScrollto;
    //课程详情页的model
    private GoCourseDetailsBean goCourseDetailsBean;
    //直播的位置
    public int POS_ONLINE = 2;
    //列表
    RecyclerView recyCourseDetailsBodyInfo;
    //课程详情adapter
    private SelectCourseDetailsAdapter selectCourseDetailsAdapter;
    //数据列表数据
    private List<SelectCourseDetailsBean> selectCourseDetailsBeanList = new ArrayList<>();
    //列表的布局管理器
    private LinearLayoutManager mLayoutManager;
    /**
     * First inflated by initAdapter from the course error layout with a retry button; setErrorView
     * later inflates a different layout into this field and gives it to the adapter as its empty
     * view.
     */
    private View empOrerrorView;
    //错误显示
    private TextView errorTextView;
    //错误button显示
    private TextView longErrorBtn;
    //Tab1  RadioButton
    RadioButton mTab1;
    //Tab2  RadioButton
    RadioButton mTab2;
    //Tab3  RadioButton
    RadioButton mTab3;
    //Tab和按钮的容器
    RadioGroup mTablayout;
    //顶部的返回按钮
    ImageView mBtnFinish;
    //toolbartop
    RelativeLayout mToolbarTop;
    //toolbar中间的购物车
    TextView mTvCartNoTop;
    //顶部购物车的容器
    RelativeLayout mLayoutCartTopbar;
    //toolbar下面的阴影，，在toolbartop中
    View mBaseToolbarShadow;
    //顶部toolbar的高度，，在toolbartop中
    private int mToolbarHeight;
    //控制toolbar
    private SmoothScrollWithOffeset mSmoothScrollWithOffesetToolbar;
    //控制tab
    private SmoothScrollWithOffeset mSmoothScrollWithOffesetTop;
    //第一个显示的item的position，，在toolbartop中
    private int firstVisibleItemPosition;
    //toolbar透明度渐变所需的最大滑动距离
    private int mMaxDistance;
    // 透明值最大为255
    private static final int ALPHA_MAX = 0xFF;
    //最后展示的tab展示的控件设置view，，，在tab点击中
    View viewShowSelectView;
    //隐藏的区域，，在tab点击中
    RelativeLayout rlRootDim;
    //提示文字和筛选,线性布局容器，，在tab点击中
    LinearLayout llViewGroupSelectHint;
    //提示文字，，在tab点击中
    TextView tvHintTitle;
    //文字地点，，在tab点击中
    TextView tvSelectAddressName;
    //地点绲边，，在tab点击中
    ImageView ivSelectAddressName;
    //时间
    TextView tvSelectTimeName;
    //时间绲边
    ImageView ivSelectTimeName;
    //文字老师
    TextView tvSelectTeacherName;
    //老师绲边
    ImageView ivSelectTeacherName;
    //文字方式
    TextView tvSelectTypeName;
    //方式绲边
    ImageView ivSelectTypeName;
    //三级联动
    private NewCourseListThreelLinkagePop newCourseListThreelLinkagePop;
    //老师筛选框
    private NewCourseListFilterPop newCourseListFilterPop;
    //时间
    private NewCourseListOneLinePop newCourseTimePop;
    //全部类型    类型
    private NewCourseListOneLinePop newCourseTypePop;
    //选课相关的数据
    private NewCourseListDataBean newCourseListDataBean;
    //  全部课程列表查询的筛选条件
    private NewChooseSelectCourseQueryBean bean;
    //筛选条件的数据
    private ScreenFiltrateBean screenFiltrateBean;

    /**
     * Set by onGetSelectCourseQueryListSucc and holds the option lists (address, time, teacher,
     * tutor teacher, class type) that the filter pop-ups show; while it is null, doShowscreen
     * returns at once, so no filter can open before the first query answer arrives.
     */
    private NewChooseSelectCourseRespsonBean mChooseSelectCourseBean;

    //打点用的课程组id
    private String mGroupId;

    /**
     * Top pixel of the first visible item, recorded by scrollChangeTab; doShowHintView makes the
     * toolbar partly opaque when it is 0, and the time pop-up uses it to put the list back where
     * it was.
     */
    private int visibleViewTop;

    /**
     * Shared by the time and class-type pop-ups: each selection stores its name here, and each
     * dismiss listener shows this value on its own label, so it holds whichever of the two was
     * picked last.
     */
    private String timeTypeData;

    /**
     * Name of the last teacher or tutor teacher picked; when both are picked in one click the
     * tutor's name wins, and the teacher dismiss listener then swaps it for the multi-select label
     * or clears it.
     */
    private String teacherName;


    //视频播放控件
    private DefinitionIjkVideoView mXesVideoView;
    //筛选时列表滚动到的位置，默认为1
    private int scrollPosition = 1;

    /**
     * Stores the player used by onBackPressed, onPause and onDestroy; while it is null those three
     * fall back to plain activity behaviour.
     */
    public void setXesVideoView(DefinitionIjkVideoView mXesVideoView) {
        this.mXesVideoView = mXesVideoView;
    }


    /**
     * Hands this activity to the activity component for injection.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(SelectCourseDetailsActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_course_details;
    }

    /**
     * Binds every view first, because configToolbar reads the toolbar's layout params and
     * setToolbarAlpha touches the toolbar, shadow and top line backgrounds.
     */
    @Override
    protected void initEventAndData() {
        recyCourseDetailsBodyInfo = (RecyclerView) findViewById(R.id.recy_course_details_body_info);
        mTab1 = (RadioButton) findViewById(R.id.tab_1);
        mTab2 = (RadioButton) findViewById(R.id.tab_2);
        mTab3 = (RadioButton) findViewById(R.id.tab_3);
        mTablayout = (RadioGroup) findViewById(R.id.tablayout);
        mBtnFinish = (ImageView) findViewById(R.id.btn_finish);
        mToolbarTop = (RelativeLayout) findViewById(R.id.toolbar_top);
        mTvCartNoTop = (TextView) findViewById(R.id.tv_cart_no_top);
        mLayoutCartTopbar = (RelativeLayout) findViewById(R.id.layout_cart_topbar);
        mBaseToolbarShadow = (View) findViewById(R.id.base_toolbar_shadow);

        viewShowSelectView = findViewById(R.id.view_show_select_view);
        rlRootDim = (RelativeLayout) findViewById(R.id.rl_base_root_dim);
        llViewGroupSelectHint = findViewById(R.id.ll_view_group_select_hint);
        tvHintTitle = findViewById(R.id.tv_hint_title);
        tvSelectAddressName = findViewById(R.id.tv_select_address_name);
        ivSelectAddressName = findViewById(R.id.iv_select_address_name);

        tvSelectTimeName = findViewById(R.id.tv_select_time_name);
        ivSelectTimeName = findViewById(R.id.iv_select_time_name);

        tvSelectTeacherName = findViewById(R.id.tv_select_teacher_name);
        ivSelectTeacherName = findViewById(R.id.iv_select_teacher_name);

        tvSelectTypeName = findViewById(R.id.tv_select_type_name);
        ivSelectTypeName = findViewById(R.id.iv_select_type_name);

        tvTopLine = findViewById(R.id.tv_top_line);

        // Page view tracking event, sent once per creation with no extra parameters.
        TrackUtil.track("view", "11-032-023$0.0.5", null);

        // Order matters: initIntent must fill goCourseDetailsBean before initData reads it, and
        // initAdapter must create the adapter and layout manager before doAdapterOnclick attaches
        // its child click listener and before any scroll callback runs.
        configToolbar();
        initIntent();
        initAdapter();
        initData(true);
        doAdapterOnclick();

        //设置eventbus为注册
        EventBus.getDefault().register(SelectCourseDetailsActivity.this);
        // ALPHA_MAX & 0x00 is 0, so the toolbar starts fully transparent and setToolbarAlpha hides
        // the tab row until the list is scrolled.
        setToolbarAlpha(ALPHA_MAX & 0x00);
    }

    /**
     * 接收数据
     */
    private void initIntent() {
        // The "goCourseDetailsModel" extra is required: the four id reads below dereference it
        // without a check.
        goCourseDetailsBean = (GoCourseDetailsBean) getIntent().getSerializableExtra("goCourseDetailsModel");
        // Optional extra; when present its id becomes mGroupId for the video tracking events, and
        // setData attaches it to the first list item.
        newCourseListDataBean = getIntent().getParcelableExtra("newCourseListDataBean");
        if (newCourseListDataBean != null) {
            mGroupId = newCourseListDataBean.id;
        }

        subjectId = goCourseDetailsBean.subjectId;
        gradeId = goCourseDetailsBean.gradeId;
        termId = goCourseDetailsBean.termId;
        classLevelId = goCourseDetailsBean.classLevelId;

    }

    /**
     * 更改toolbar
     */
    private void configToolbar() {
        // The toolbar is stretched under the status bar: its height grows by the status bar height
        // and the same amount is used as top padding; for example 144 px plus a 72 px status bar
        // gives mToolbarHeight 216.
        mToolbarHeight = mToolbarTop.getLayoutParams().height + StatusBarCompat.getStatusBarHeight(this);

        mToolbarTop.getLayoutParams().height = mToolbarHeight;
        mToolbarTop.setPadding(0, StatusBarCompat.getStatusBarHeight(this), 0, 0);

        // Scroll distance over which the toolbar fades from clear to opaque; at density 3, 211 dp
        // is 633 px, so with a 216 px toolbar mMaxDistance is 417 px.
        mMaxDistance = ScreenUtil.dip2px(this, 211.0F) - mToolbarHeight;

        // One helper is built with the toolbar height as its offset and the other with no offset.
        mSmoothScrollWithOffesetToolbar = new SmoothScrollWithOffeset(this, mToolbarHeight);
        mSmoothScrollWithOffesetTop = new SmoothScrollWithOffeset(this, 0);
    }


    /**
     * 点击的获取
     */
    private void doAdapterOnclick() {
        // Requests location permission through XesLocationUtil before the list's child click
        // handler is set up.
        XesLocationUtil locationUtil = new XesLocationUtil(SelectCourseDetailsActivity.this);
        locationUtil.setiPermission(

                new XesLocationUtil.IPermission() {
                    @Override
                    public void accepte() {


                    }

                    @Override
                    public void refuse() {


                    }
                });
        locationUtil.getPermission(3);

        // The listener is attached only if initAdapter has already created the adapter.
        if (null != selectCourseDetailsAdapter) {
            selectCourseDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Two child views are handled: the location setting view opens system settings
                    // only while GPS is off, and the expand view asks the presenter for more
                    // service centers.
                    int id = view.getId();
                    if (id == R.id.tv_location_setting) {
                        if (!XesLocationUtil.gpsIsOpen(SelectCourseDetailsActivity.this)) {
                            TrackUtil.track("11-032-016$0.0.5");
                            // The settings screen reports back through onActivityResult with
                            // GPS_REQUEST_CODE, which redraws the list if GPS is now on.
                            goSystemSetting();
                        }
                    } else if (id == R.id.ll_can_show_more_server_center) {//展开更多服务中心
                        TrackUtil.track("11-032-022$0.0.5");
                        mPresenter.getLocationInfoData(false, null, true, false);

                    }
                }
            });
        }
    }


    /**
     * 点击的部分
     *
     * @param pos      点击的position
     * @param listener 是否隐藏的监听
     */
    private void doShowscreen(int pos, OnSelcletCourseDeatilsDismissListener listener) {

        //拿不到信息
        if (mChooseSelectCourseBean == null) {
            return;
        }

        // pos 0 is place, 1 time, 2 teacher, 3 class type; any other value does nothing. Each case
        // returns if its option list is null, shows the hint header and highlights its label,
        // builds its pop-up and selection listener on the first open or refreshes it with the
        // current selection afterwards, replaces the dismiss listener when one is passed, and
        // shows the pop-up below viewShowSelectView. Any exception in a case is caught and
        // printed.
        switch (pos) {
            case 0:
                try {
                    // No address options yet means the pop-up is not shown and the hint header
                    // stays hidden.
                    if (mChooseSelectCourseBean.getAddress() == null) {
                        return;
                    }
                    // Header and highlight are set before the pop-up appears; doShowHintView also
                    // scrolls the list and may change the checked tab.
                    doShowHintView();
                    doShowSelectDiglog(pos);

                    ArrayList<CheckStatus> address = mChooseSelectCourseBean.getAddress();
                    // The pop-up and its listener are created once and reused; later opens only
                    // refresh it.
                    if (newCourseListThreelLinkagePop == null) {
                        newCourseListThreelLinkagePop = new NewCourseListThreelLinkagePop(mContext, rlRootDim, address);

                        newCourseListThreelLinkagePop.setOnDataChooseListener(new NewCourseListThreelLinkagePop.onDataChooseListener() {
                            @Override
                            public void onDataChoose(int zonePosition, int serviceCenterPosition, int venuePosition, CheckStatus zoneData, CheckStatus serviceCenterData, CheckStatus venueData) {
                                // "site_id" is overwritten by each level that is not null, so the
                                // tracked id is the deepest chosen level: zone Z, service center C
                                // and no venue sends C.
                                HashMap<String, String> map = new HashMap<>();
                                if (zoneData != null) {
                                    // A null zone leaves the previous zone ids in both beans,
                                    // while a null service center or venue clears its ids to null
                                    // below.
                                    bean.zone_id = zoneData.id;
                                    screenFiltrateBean.zone_id = zoneData.id;
                                    screenFiltrateBean.address = zoneData.name;

                                    map.put("site_id", zoneData.id);

                                }

                                if (serviceCenterData != null) {
                                    bean.service_center_id = serviceCenterData.id;
                                    screenFiltrateBean.service_center_id = serviceCenterData.id;

                                    map.put("site_id", serviceCenterData.id);

                                    // The address label takes the deepest chosen level's name
                                    // unless that level's id is "9999", in which case the name
                                    // from the level above stays; zone "A" with center id "9999"
                                    // keeps the label "A".
                                    if (!"9999".equals(serviceCenterData.id))
                                        screenFiltrateBean.address = serviceCenterData.name;
                                } else {

                                    screenFiltrateBean.service_center_id = null;
                                    bean.service_center_id = null;

                                }
                                if (venueData != null) {
                                    bean.venue_id = venueData.id;
                                    screenFiltrateBean.venue_id = venueData.id;

                                    map.put("site_id", venueData.id);

                                    if (!"9999".equals(venueData.id))
                                        screenFiltrateBean.address = venueData.name;
                                } else {
                                    screenFiltrateBean.venue_id = null;
                                    bean.venue_id = null;

                                }
                                // Tracking fires after the beans are updated, with the site_id
                                // chosen above.
                                TrackUtil.track("11-032-005$0.0.5", map);
                                if (newCourseListThreelLinkagePop != null) {
                                    newCourseListThreelLinkagePop.dismiss();
                                }
                                //重新获取列表
                                mPresenter.getSelectCourseQueryList(bean);
                                mPresenter.getLocationInfoData(true, screenFiltrateBean, true, false);

                            }
                        });

                    } else {
                        // Refreshes the existing pop-up with the current address list and marks
                        // the ids already stored in the query bean as selected.
                        newCourseListThreelLinkagePop.notifyThreeList(address, bean.zone_id, bean.service_center_id, bean.venue_id);

                    }

                    // The dismiss listener is set again on every open, so it always reports to the
                    // latest caller; it hides the hint header, recomputes toolbar alpha and tab
                    // from the real scroll position, and sets the place label, falling back to the
                    // default text when no address was chosen.
                    if (null != listener) {
                        newCourseListThreelLinkagePop.setOnDismissListener(() -> {
                            llViewGroupSelectHint.setVisibility(View.GONE);
                            tvHintTitle.setVisibility(View.GONE);
                            scrollChangeToolbar();
                            scrollChangeTab();
                            if (!TextUtils.isEmpty(screenFiltrateBean.address)) {
                                tvSelectAddressName.setText(screenFiltrateBean.address);
                            } else {
                                tvSelectAddressName.setText("地点");
                            }
                            listener.onDismiss("", screenFiltrateBean.address);
                        });

                    }
                    // Every case anchors its pop-up to viewShowSelectView, the bar under the hint
                    // header.
                    newCourseListThreelLinkagePop.showAsDropDown(viewShowSelectView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 1:
                try {
                    // No time options means nothing is shown.
                    if (mChooseSelectCourseBean.getTime() == null) {
                        return;
                    }
                    doShowHintView();
                    doShowSelectDiglog(pos);
                    if (newCourseTimePop == null) {
                        newCourseTimePop = new NewCourseListOneLinePop(this, rlRootDim, mChooseSelectCourseBean.getTime());
                        newCourseTimePop.setOnSelectCourseClickListener(new NewCourseListOneLinePop.SelectCourseClickListener() {
                            @Override
                            public void onClick(CheckStatus data) {
                                if (data != null) {
                                    // The location info is reloaded only when the time id changed,
                                    // while the course list query below runs on every click.
                                    if (!data.id.equals(screenFiltrateBean.time)) {
                                        screenFiltrateBean.time = data.id;
                                        mPresenter.getLocationInfoData(true, screenFiltrateBean, true, false);
                                    }
                                    // Stored for this pop-up's dismiss listener, which shows it on
                                    // the time label.
                                    timeTypeData = data.name;

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("classtime_id", data.name);
                                    TrackUtil.track("11-032-007$0.0.5", map);
                                }
                                if (newCourseTimePop != null) {
                                    newCourseTimePop.dismiss();
                                }
                                // Puts the list back at the item and offset recorded by the last
                                // scrollChangeTab, undoing the jump that doShowHintView made when
                                // the pop-up opened.
                                mLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, visibleViewTop);

                                // A null selection keeps the previous time_id but the list is
                                // still queried again.
                                if (data != null) bean.time_id = data.id;
                                //重新获取列表
                                mPresenter.getSelectCourseQueryList(bean);

                            }
                        });

                    } else {
                        // Refreshes the list and marks bean.time_id as selected.
                        newCourseTimePop.notifyList(mChooseSelectCourseBean.getTime(), bean.time_id);

                    }

                    // The dismiss listener shows timeTypeData, which the class-type pop-up also
                    // writes, and falls back to the default time text when it is empty.
                    if (null != listener) {
                        newCourseTimePop.setOnDismissListener(() -> {
                            llViewGroupSelectHint.setVisibility(View.GONE);
                            tvHintTitle.setVisibility(View.GONE);
                            scrollChangeToolbar();
                            scrollChangeTab();
                            if (!TextUtils.isEmpty(timeTypeData)) {
                                tvSelectTimeName.setText(timeTypeData);
                            } else {
                                tvSelectTimeName.setText("时间");
                            }
                            listener.onDismiss("", timeTypeData);
                        });

                    }
                    newCourseTimePop.showAsDropDown(viewShowSelectView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                try {
                    // Both the teacher and tutor teacher lists must be present before the pop-up
                    // opens.
                    if (mChooseSelectCourseBean.getTeacher() == null || mChooseSelectCourseBean.getTutorTeacher() == null) {
                        return;
                    }
                    doShowHintView();
                    doShowSelectDiglog(pos);
                    ArrayList<CheckStatus> teacher = mChooseSelectCourseBean.getTeacher();
                    ArrayList<CheckStatus> tutorTeacher = mChooseSelectCourseBean.getTutorTeacher();
                    if (newCourseListFilterPop == null) {
                        newCourseListFilterPop = new NewCourseListFilterPop(mContext, rlRootDim, viewShowSelectView, rlRootDim, teacher, tutorTeacher);

                        newCourseListFilterPop.setFullClassItemGone(false);
                        newCourseListFilterPop.setOnSelectCourseClickListener(new NewCourseListFilterPop.SelectCourseClickListener() {
                            @Override
                            public void onClick(CheckStatus teacherdata, CheckStatus tutorTeacherData, boolean hiddenFullChecked) {
                                // A cleared choice is stored as null in the query bean but as an
                                // empty string in screenFiltrateBean; the dismiss listener tests
                                // the screenFiltrateBean values with TextUtils.isEmpty.
                                if (teacherdata != null) {
                                    bean.teacher_emp_no = teacherdata.id;
                                    screenFiltrateBean.teachList = teacherdata.id;
                                    teacherName = teacherdata.name;
                                } else {
                                    bean.teacher_emp_no = null;
                                    screenFiltrateBean.teachList = "";
                                }

                                // When both a teacher and a tutor teacher are chosen, teacherName
                                // ends up holding the tutor's name.
                                if (tutorTeacherData != null) {
                                    screenFiltrateBean.tutorList = tutorTeacherData.id;
                                    bean.tutor_teacher_emp_no = tutorTeacherData.id;
                                    teacherName = tutorTeacherData.name;
                                } else {
                                    screenFiltrateBean.tutorList = "";
                                    bean.tutor_teacher_emp_no = null;
                                }

                                // The flag is inverted: a checked "hide full classes" box sends
                                // "0" and an unchecked one sends "1"; notifyTeacherList gets the
                                // same string back on the next open.
                                bean.hidden_full_flag = hiddenFullChecked ? "0" : "1";

                                // Both requests go out before the pop-up is dismissed, so the
                                // dismiss listener sees the updated screenFiltrateBean.
                                mPresenter.getSelectCourseQueryList(bean);
                                mPresenter.getLocationInfoData(true, screenFiltrateBean, true, false);

                                // Tracking has its own try block so an error there still lets the
                                // pop-up be dismissed below.
                                try {
                                    HashMap<String, String> logMap = new HashMap<>();
                                    if (teacherdata != null) {
                                        logMap.put("teacher_id", !TextUtils.isEmpty(teacherdata.name) ? teacherdata.name : "");

                                    } else {
                                        logMap.put("teacher_id", "");

                                    }

                                    if (tutorTeacherData != null) {
                                        logMap.put("tutor_id", !TextUtils.isEmpty(tutorTeacherData.name) ? tutorTeacherData.name : "");

                                    } else {
                                        logMap.put("tutor_id", "");

                                    }
                                    TrackUtil.track("11-032-006$0.0.5", logMap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (newCourseListFilterPop != null) {
                                    newCourseListFilterPop.dismiss();
                                }

                            }
                        });

                    } else {
                        // Refreshes both lists and restores the stored teacher, tutor and
                        // hide-full choices.
                        newCourseListFilterPop.notifyTeacherList(teacher, tutorTeacher, bean.teacher_emp_no, bean.tutor_teacher_emp_no, bean.hidden_full_flag);

                    }

                    if (null != listener) {
                        newCourseListFilterPop.setOnDismissListener(() -> {
                            llViewGroupSelectHint.setVisibility(View.GONE);
                            tvHintTitle.setVisibility(View.GONE);
                            scrollChangeToolbar();
                            scrollChangeTab();

                            // Label rules: both lists set shows the multi-select text, neither set
                            // clears the name so the default teacher text shows, and one set shows
                            // the last picked name.
                            if (!TextUtils.isEmpty(screenFiltrateBean.teachList) && !TextUtils.isEmpty(screenFiltrateBean.tutorList)) {
                                teacherName = "多选";
                            }

                            if (TextUtils.isEmpty(screenFiltrateBean.teachList) && TextUtils.isEmpty(screenFiltrateBean.tutorList)) {
                                teacherName = "";
                            }


                            if (!TextUtils.isEmpty(teacherName)) {
                                tvSelectTeacherName.setText(teacherName);
                            } else {
                                tvSelectTeacherName.setText("教师");
                            }
                            listener.onDismiss("", teacherName);
                        });

                    }
                    newCourseListFilterPop.showAsDropDown(viewShowSelectView);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                try {
                    // No class type options means nothing is shown.
                    if (mChooseSelectCourseBean.getClassType() == null) {
                        return;
                    }
                    doShowHintView();
                    doShowSelectDiglog(pos);
                    if (newCourseTypePop == null) {

                        newCourseTypePop = new NewCourseListOneLinePop(this, rlRootDim, mChooseSelectCourseBean.getClassType());
                        newCourseTypePop.setOnSelectCourseClickListener(new NewCourseListOneLinePop.SelectCourseClickListener() {
                            @Override
                            public void onClick(CheckStatus data) {
                                if (data != null) {
                                    // As with time, location info reloads only when the type id
                                    // changed; unlike time, the list query here runs only when a
                                    // type was actually picked.
                                    if (!data.id.equals(screenFiltrateBean.type)) {
                                        screenFiltrateBean.type = data.id;
                                        mPresenter.getLocationInfoData(true, screenFiltrateBean, true, false);
                                    }
                                    // Shared with the time pop-up; this pop-up's dismiss listener
                                    // shows it on the type label.
                                    timeTypeData = data.name;
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("class_type", data.id);
                                    TrackUtil.track("11-032-008$0.0.5", map);
                                    bean.class_type_id = data.id;
                                    //重新获取列表
                                    mPresenter.getSelectCourseQueryList(bean);

                                }
                                if (newCourseTypePop != null) {
                                    newCourseTypePop.dismiss();
                                }

                            }
                        });

                    } else {
                        // Refreshes the list and marks bean.class_type_id as selected.
                        newCourseTypePop.notifyList(mChooseSelectCourseBean.getClassType(), bean.class_type_id);

                    }

                    if (null != listener) {
                        // Shows timeTypeData on the type label, or the default type text when it
                        // is empty, and reports it to the caller.
                        newCourseTypePop.setOnDismissListener(() -> {
                            llViewGroupSelectHint.setVisibility(View.GONE);
                            tvHintTitle.setVisibility(View.GONE);
                            scrollChangeToolbar();
                            scrollChangeTab();
                            if (!TextUtils.isEmpty(timeTypeData)) {
                                tvSelectTypeName.setText(timeTypeData);
                            } else {
                                tvSelectTypeName.setText("方式");
                            }
                            listener.onDismiss("", timeTypeData);
                        });
                    }
                    newCourseTypePop.showAsDropDown(viewShowSelectView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }


    }

    /**
     * 点击后展示的布局
     */
    private void doShowHintView() {
        // Makes the hint header visible and scrolls scrollPosition to 70 dp below the top so the
        // filter bar sits under the toolbar.
        llViewGroupSelectHint.setVisibility(View.VISIBLE);
        tvHintTitle.setVisibility(View.VISIBLE);
        mLayoutManager.scrollToPositionWithOffset(scrollPosition, ScreenUtil.dip2px(this, 70));

        // When the first visible item's top was exactly 0, the toolbar is given alpha 160 so it is
        // partly visible behind the header.
        if (visibleViewTop == 0) {
            setToolbarAlpha(160);

        }

        // goScrollto picks tab 2 or tab 3. If the checked tab changes while the listener from
        // setRdpListener is installed, the check also runs scrollToPos, which scrolls again and
        // makes the toolbar fully opaque.
        if (goScrollto) {
            mTablayout.check(R.id.tab_2);
        } else {
            mTablayout.check(R.id.tab_3);

        }

    }

    /**
     * 选择字体颜色变化
     */
    private void doShowSelectDiglog(int pos) {
        // All four labels and arrows are reset to dark text and black triangles first, so only the
        // label for pos ends up highlighted; a pos outside 0 to 3 leaves all four reset.
        tvSelectAddressName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_333333));
        tvSelectTimeName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_333333));
        tvSelectTeacherName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_333333));
        tvSelectTypeName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_333333));

        ivSelectAddressName.setImageResource(R.mipmap.xesapp_triangle_black);
        ivSelectTimeName.setImageResource(R.mipmap.xesapp_triangle_black);
        ivSelectTeacherName.setImageResource(R.mipmap.xesapp_triangle_black);
        ivSelectTypeName.setImageResource(R.mipmap.xesapp_triangle_black);
        switch (pos) {
            case 0:
                tvSelectAddressName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_2567FF));
                ivSelectAddressName.setImageResource(R.mipmap.xesapp_triangle);
                break;
            case 1:
                tvSelectTimeName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_2567FF));
                ivSelectTimeName.setImageResource(R.mipmap.xesapp_triangle);

                break;
            case 2:
                tvSelectTeacherName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_2567FF));
                ivSelectTeacherName.setImageResource(R.mipmap.xesapp_triangle);
                break;
            case 3:
                tvSelectTypeName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_2567FF));
                ivSelectTypeName.setImageResource(R.mipmap.xesapp_triangle);
                break;
        }
    }

    /**
     * 跳转手机系统设置
     */
    private void goSystemSetting() {
        // The action string is the platform's location source settings action.
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        //再次判断系统设置界面跳转页面是否存在
        if (getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // The resolveActivity check keeps startActivityForResult from being called on devices
            // that have no such settings screen.
            startActivityForResult(mIntent, GPS_REQUEST_CODE);
        }
    }

    /**
     * 初始化adapter
     */
    public void initAdapter() {
        // Requests location permission through XesLocationUtil; the setup below runs only once
        // because it is guarded by the adapter being null.
        XesLocationUtil locationUtil = new XesLocationUtil(SelectCourseDetailsActivity.this);
        locationUtil.setiPermission(

                new XesLocationUtil.IPermission() {
                    @Override
                    public void accepte() {


                    }

                    @Override
                    public void refuse() {


                    }
                });
        locationUtil.getPermission(3);

        if (null == selectCourseDetailsAdapter) {
            // The retry button calls initData(true), which builds new query and filter beans, so
            // any filters already chosen are dropped.
            empOrerrorView = View.inflate(this, R.layout.layout_course_error, null);
            errorTextView = empOrerrorView.findViewById(R.id.long_error_text);
            longErrorBtn = empOrerrorView.findViewById(R.id.long_error_btn);
            longErrorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    initData(true);
                }
            });
            // Screen height in pixels is read from the default display and passed to the adapter's
            // constructor.
            WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(outMetrics);
            int screenHeight = outMetrics.heightPixels;
            // The same selectCourseDetailsBeanList object is given to the adapter, which is why
            // setData changes its contents instead of replacing it.
            selectCourseDetailsAdapter = new SelectCourseDetailsAdapter(selectCourseDetailsBeanList, mPresenter, recyCourseDetailsBodyInfo, screenHeight);
            mLayoutManager = new LinearLayoutManager(this);
            recyCourseDetailsBodyInfo.setLayoutManager(mLayoutManager);
            recyCourseDetailsBodyInfo.setAdapter(selectCourseDetailsAdapter);
            recyCourseDetailsBodyInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Once scrolling stops, the first and last visible rows are redrawn, except
                    // position 0: first 0 and last 2 redraws only 2, first 3 and last 5 redraws 3
                    // and 5, and a single visible row redraws just that row.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        int first = mLayoutManager.findFirstVisibleItemPosition();
                        int last = mLayoutManager.findLastVisibleItemPosition();

                        if (selectCourseDetailsAdapter != null) {
                            if (first != last) {
                                if (first != 0)
                                    selectCourseDetailsAdapter.notifyItemChanged(first);
                                selectCourseDetailsAdapter.notifyItemChanged(last);
                            } else {
                                selectCourseDetailsAdapter.notifyItemChanged(last);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Every scroll step recalculates toolbar opacity and the checked tab.
                    scrollChangeToolbar();
                    scrollChangeTab();
                }
            });
        }
    }


    /**
     * Tab改变
     */
    private void scrollChangeTab() {
        //第一个显示出来的item
        firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        // Records the first visible item and its top for later use by the time pop-up and
        // doShowHintView. The tab listener is removed during the checks below so that a tab chosen
        // from the scroll position does not scroll the list itself.
        View firstVisibleItemView = mLayoutManager.findViewByPosition(firstVisibleItemPosition);
        //item顶部的坐标
        visibleViewTop = firstVisibleItemView.getTop();
        //item底部的坐标
        int itemViewBottom = firstVisibleItemView.getBottom();
        //忽略rdp监听
        setRdpListener(true);

        //底部的坐标不大于头部标题栏高度 说明被标题栏遮住或完全看不到了
        boolean itemUnderToolbar = itemViewBottom <= (float) mToolbarHeight;
        // With the default positions, first item 0 picks tab 2 once its bottom is at or above the
        // toolbar's bottom edge, otherwise tab 1; first item 1 picks tab 3 or tab 2 the same way.
        // For example, with a 216 px toolbar and item 0's bottom at 200, tab 2 is checked. Other
        // positions leave the tab unchanged.
        if (firstVisibleItemPosition + 1 == POS_FACE) {
            if (itemUnderToolbar) {
                mTablayout.check(R.id.tab_2);
            } else {
                mTablayout.check(R.id.tab_1);
            }

        } else if (firstVisibleItemPosition + 1 == POS_ONLINE) {
            if (itemUnderToolbar) {
                mTablayout.check(R.id.tab_3);
            } else {
                mTablayout.check(R.id.tab_2);
            }
        }
        // Installing the listener here means tab taps only scroll the list after scrollChangeTab
        // has run at least once.
        setRdpListener(false);
    }


    /**
     * 改变Toolbar显示
     */
    private void scrollChangeToolbar() {

        //第一个显示出来的Item
        int currentFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        //相对于顶部的偏移量
        View firstVisibleViewItem = mLayoutManager.findViewByPosition(currentFirstVisibleItem);
        // Top of the first visible item, 0 or negative once it starts to scroll under the top
        // edge.
        int diff = firstVisibleViewItem.getTop();

        //第一个显示的item为第一个时按滑动距离渐变
        if (currentFirstVisibleItem == 0) {
            //按已滑动距离占最大距离的比例计算透明度
            int distance = mMaxDistance;
            int disAnce = Math.abs(diff);
            // Only item 0 fades the toolbar: a top of 0 is transparent, a scroll of mMaxDistance
            // or more is opaque, and anything between is proportional.
            if (disAnce == 0) {
                setToolbarAlpha(ALPHA_MAX & 0x00);
            } else if (disAnce < distance) {
                // Example: mMaxDistance 417 and a top of -200 gives 255 * 200 / 417 = 122.3, cast
                // down to alpha 122.
                int alpha = (int) (ALPHA_MAX * (disAnce / (double) distance));
                setToolbarAlpha(alpha);
            } else {
                setToolbarAlpha(ALPHA_MAX & 0xFF);
            }
        } else {
            // Once any later item is first, the toolbar stays fully opaque.
            setToolbarAlpha(ALPHA_MAX & 0xFF);
        }
    }

    /**
     * Bound in initEventAndData with the other views and faded together with the toolbar in
     * setToolbarAlpha.
     */
    TextView tvTopLine;


    /**
     * mutate() gives each background its own drawable state so changing its alpha does not alter
     * other views that share the same drawable. The tab row is hidden only at exactly 0, and
     * INVISIBLE keeps its layout space.
     */
    private void setToolbarAlpha(int alpha) {
        mToolbarTop.getBackground().mutate().setAlpha(alpha);
        mBaseToolbarShadow.getBackground().mutate().setAlpha(alpha);
        tvTopLine.getBackground().mutate().setAlpha(alpha);

        if (alpha == 0) {
            mTablayout.setVisibility(View.INVISIBLE);
        } else {
            mTablayout.setVisibility(View.VISIBLE);

        }


    }

    /**
     * 获得数据
     *
     * @param needLoading 传给头部数据请求的标记
     */
    private void initData(boolean needLoading) {
        // Every call builds a new filter bean and a new query bean, so both the first load and a
        // retry start with no filters.
        screenFiltrateBean = new ScreenFiltrateBean();
        showLoadingDialog();

        // needLoading is passed through to the presenter with the header request.
        mPresenter.getHeadData(goCourseDetailsBean, needLoading);

        //获取课程最新的   课程列表
        bean = new NewChooseSelectCourseQueryBean();
        bean.subject_id = goCourseDetailsBean.subjectId;
        bean.term_id = goCourseDetailsBean.termId;
        // Fixed query values: long_term_flag is always "1", and the grade comes from preferences
        // while subject, term and level come from goCourseDetailsBean.
        bean.long_term_flag = "1";
        bean.level_degree_id = goCourseDetailsBean.classLevelId;
        bean.grade_id = PrefKey.getPYSelectcourceGradeid();
        mPresenter.getSelectCourseQueryList(bean);

        // The list is reset to the first tab.
        mTablayout.check(R.id.tab_1);
    }


    /**
     * Passing true removes the listener so programmatic checks do not scroll; false installs a
     * listener that maps tab 1, 2 and 3 to POS_VIDEO, POS_FACE and POS_ONLINE.
     */
    private void setRdpListener(boolean isIgnore) {
        if (isIgnore) {
            mTablayout.setOnCheckedChangeListener(null);
            return;
        }
        mTablayout.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.tab_1) {//视频
                scrollToPos(POS_VIDEO);
            } else if (checkedId == R.id.tab_2) {//面授
                scrollToPos(POS_FACE);
            } else if (checkedId == R.id.tab_3) {//直播
                scrollToPos(POS_ONLINE);
            }
        });
    }


    /**
     * item滑动
     *
     * @param pos
     */
    @Override
    public void scrollToPos(int pos) {
        // Any position except 0 is placed just below the toolbar with the toolbar opaque; position
        // 0 goes to the very top with the toolbar transparent and the tab row hidden.
        if (pos != 0) {
            mLayoutManager.scrollToPositionWithOffset(pos, mToolbarHeight);
            setToolbarAlpha(ALPHA_MAX & 0xFF);

        } else {
            mLayoutManager.scrollToPositionWithOffset(pos, 0);
            setToolbarAlpha(ALPHA_MAX & 0x00);
        }
    }


    /**
     * Selecting tab 2 also scrolls to POS_FACE when the tab listener is installed and the check
     * changes the tab.
     */
    public void checkTab2() {
        mTablayout.check(R.id.tab_2);
    }

    @Override
    protected void setListener() {
        // The back arrow finishes the activity directly and does not go through onBackPressed, so
        // the video player gets no chance to handle it.
        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                finish();
            }
        });
        // The cart click is tracked before the login check in toShopCart.
        mLayoutCartTopbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                TrackUtil.track("11-032-015$0.0.5");
                toShopCart();
            }
        });
    }

    /**
     * 跳转到购物车
     */
    private void toShopCart() {
        // The shopping page opens only when CheckLoginUtils.checkAndNavigateToLogin returns true.
        if(CheckLoginUtils.checkAndNavigateToLogin("","")){
            IntentUtil.toShoppingRecommend(this);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs on return from the system location settings page. The list is redrawn only if GPS
        // is now on.
        if (requestCode == GPS_REQUEST_CODE) {
            if (XesLocationUtil.gpsIsOpen(SelectCourseDetailsActivity.this)) {
                if (selectCourseDetailsAdapter != null) {
                    selectCourseDetailsAdapter.notifyDataSetChanged();
                }
            }

        }
        // Handled apart from the GPS check, so one result can match at most one of the two request
        // codes.
        if (requestCode == REQUEST_CODE_CHECKTAB2 && resultCode == RESULT_OK) {
            checkTab2();
        }
    }

    @Override
    public void hideLoading() {
        // Hides the same dialog that showLoading and initData show.
        hideLoadingDialog();
    }

    @Override
    public void setData(List<SelectCourseDetailsBean> selectCourseDetailsBeans) {
        // Contents are replaced in place because this list object was handed to the adapter's
        // constructor.
        selectCourseDetailsBeanList.clear();
        selectCourseDetailsBeanList.addAll(selectCourseDetailsBeans);
        if (selectCourseDetailsBeanList.size() > 0) {
            // An empty result skips this; otherwise the first item receives the optional group
            // data from the intent.
            if (newCourseListDataBean != null)
                selectCourseDetailsBeanList.get(0).newCourseListDataBean = newCourseListDataBean;
        }
        if (null != selectCourseDetailsAdapter) {
            selectCourseDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first, and the activity handles it only when the player
        // returns false.
        if (mXesVideoView != null) {
            if (!mXesVideoView.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mXesVideoView != null) {
            // Pausing here stops playback whenever the activity leaves the foreground.
            mXesVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in initEventAndData, and the player is released
        // only if one was set.
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(SelectCourseDetailsActivity.this);
        if (mXesVideoView != null) {
            mXesVideoView.release();
        }
    }

    @Override
    public void refreshOnlinData() {
        // Does nothing until the adapter exists; otherwise it hides the loading dialog and redraws
        // the list.
        if (selectCourseDetailsAdapter != null) {
            hideLoading();
            selectCourseDetailsAdapter.notifyDataSetChanged();
            //有需要偏移的位置时滚动过去
            if (onlinePostion != 0) {

                //获取view的position和positionoffes
                int offesPositon = ScreenUtil.dip2px(this, 54) * onlinePostion + ScreenUtil.dip2px(this, 64);

                //初始化标记位
                onlinePostion = 0;
                // A pending row offset moves scrollPosition up by 54 dp per row plus 64 dp: at
                // density 3 with onlinePostion 2 that is 2 * 162 + 192 = 516 px above the list
                // top. onlinePostion is reset first, so the jump happens only once per
                // setOffSetToPositon call.
                mLayoutManager.scrollToPositionWithOffset(scrollPosition, -offesPositon);
            }

        }
    }

    @Override
    protected void onResume() {
        // Trace markers bracket onResume with true before and false after; the cart count is
        // requested on every resume so the badge stays current.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onResume", true);
        super.onResume();

        //获取购物车数量
        mPresenter.getShopingCartNumber(PrefKey.getToken());
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onResume", false);
    }

    @Override
    public void onGetShopingCartNumber(int cartNumber) {
        if (mTvCartNoTop != null) {
            // A count of zero or less hides the badge with INVISIBLE, keeping its space in the top
            // bar.
            if (cartNumber <= 0) {
                mTvCartNoTop.setVisibility(View.INVISIBLE);
            } else {
                mTvCartNoTop.setVisibility(View.VISIBLE);
                mTvCartNoTop.setText(String.valueOf(cartNumber));
            }
        }
    }

    @Override
    public void onGetSelectCourseQueryListSucc(NewChooseSelectCourseRespsonBean data) {
        // Storing the response is what allows doShowscreen to open the filter pop-ups.
        mChooseSelectCourseBean = data;
    }

    @Override
    public void onGetSelectCourseQueryListSucc(String msg, boolean visible) {
        // Writes to the error text and retry button that initAdapter stored in fields; an empty
        // message keeps the previous text, and visible toggles the retry button.
        if (!TextUtils.isEmpty(msg)) {
            errorTextView.setText(msg);
        }
        longErrorBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void setErrorView(String msg) {
        // Each call inflates a new error layout and sets it as the adapter's empty view; its
        // buttons are held only in locals, and retrying shows the loading dialog and re-requests
        // just the header data, keeping the current filters.
        empOrerrorView = View.inflate(mContext, R.layout.layout_select_course_error, null);
        TextView longErrorBtn = empOrerrorView.findViewById(R.id.long_error_btn);
        TextView errorTextView = empOrerrorView.findViewById(R.id.long_error_text);
        errorTextView.setText(msg);

        longErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                showLoadingDialog();
                mPresenter.getHeadData(goCourseDetailsBean, true);
            }
        });
        selectCourseDetailsAdapter.setEmptyView(empOrerrorView);
    }

    /**
     * 设置title上面的名字
     *
     * @param tab1
     * @param tab2
     * @param tab3
     * @param praseOnline
     */
    @Override
    public void setTitleName(String tab1, String tab2, String tab3, boolean praseOnline, int scrollPosition, String goScrollto) {
        // Tabs 2 and 3 are hidden when their titles are empty, while tab 1 is always titled.
        mTab1.setText(tab1);
        if (!TextUtils.isEmpty(tab2)) {
            mTab2.setText(tab2);
        } else {
            mTab2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tab3)) {
            mTab3.setText(tab3);
        } else {
            mTab3.setVisibility(View.GONE);
        }
        if (praseOnline) {
            // POS_ONLINE is an instance field, so moving it to 1 affects only this activity; it
            // then equals POS_FACE, and tab 3 scrolls to the same row as tab 2.
            POS_ONLINE = 1;
        }
        // Any value except "1", including null, makes goScrollto true and doShowHintView check tab
        // 2; "1" makes it check tab 3.
        this.goScrollto = !"1".equals(goScrollto);

        // Replaces the default of 1 as the row used when a filter opens and when refreshOnlinData
        // scrolls.
        this.scrollPosition = scrollPosition;

    }

    @Override
    public void setOnclik(int position, OnSelcletCourseDeatilsDismissListener dismissListener) {
        // Passes the presenter's request to doShowscreen, which needs mChooseSelectCourseBean to
        // be set.
        doShowscreen(position, dismissListener);
    }

    /**
     * Row count for the one-time scroll in refreshOnlinData; 0 means no scroll is pending.
     */
    private int onlinePostion;

    @Override
    public void setOffSetToPositon(int positon) {
        onlinePostion = positon;

    }

    /**
     * 视频状态变化时打点并刷新列表中的视频
     *
     * @param videoOtto
     */
    @Subscribe
    public void onVideoStatusChange(VideoOtto videoOtto) {
        // EventBus subscriber active between register in initEventAndData and unregister in
        // onDestroy; status 0 sends one tracking event and any other status sends the other, both
        // with mGroupId, which is null when no group data came with the intent.
        if (selectCourseDetailsAdapter != null && videoOtto != null) {
            if (videoOtto.status == 0) {
                //打点_11-032-001
                HashMap<String, String> maps = new HashMap<>();
                maps.put("course_group_id", mGroupId);
                TrackUtil.track("11-032-001$0.0.5", maps);

            } else {
                //打点_11-032-002
                HashMap<String, String> maps = new HashMap<>();
                maps.put("course_group_id", mGroupId);
                TrackUtil.track("11-032-002$0.0.5", maps);

            }
            // The adapter is refreshed for every event, whichever tracking branch ran.
            selectCourseDetailsAdapter.refreshVideoRdp(videoOtto);
        }
    }

    @Override
    public boolean gpsIsOpen() {
        // Reports the current GPS state so the presenter or adapter can decide what to show.
        return XesLocationUtil.gpsIsOpen(SelectCourseDetailsActivity.this);

    }


    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        boolean trackSwitch = MethodAgent.trackSwitch;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Trace markers bracket the super call, true before and false after.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        // Same trace bracketing around onRestart.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onRestart", false);
    }

    @Override
    public void onStart() {
        // Same trace bracketing around onStart.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Opening trace marker before the super call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
