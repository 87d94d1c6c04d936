/*
 * Shows the signed-in account's student cards in a RecyclerView, with a footer button for adding a
 * student. From this screen the user can open the current student's info, switch to another
 * student, or unbind one. Presenter callbacks rebuild the shared cardBeans list, where index 0 is
 * always the current (top) student and the rest are switchable ones. listUiChange then pushes that
 * list to the adapter. A successful switch or unbind also re-initialises the login session,
 * messaging, push, audio and home-tab state through notifyInfo. An action-bar "manage" toggle
 * switches between normal mode and an unbind mode, tracked by isUnbinde.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.eventbus.tab.EventTabMineRefresh;
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.saas.ledupush.TalPushConfig;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesGradeUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.baseadapter.wrapper.HeaderAndFooterWrapper;
import com.garrora.xes.xeslogin.config.ImConfig;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.ReadSchoolBean;
import com.garrora.xes.xeslogin.model.RefreshSchoolOtto;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abstraction.home.TabConfigBean;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ControlAudioDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.RefreshParentClass;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.ChangeStudentAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.StudentUnreadMsgBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.StudentCardContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.StudentCardPresenter;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.utils.NotificationUitls;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 学生卡
 */
public class StudentCardActivity extends MvpActivity<StudentCardPresenter> implements StudentCardContract.View, ICidTracker {

    /**
     * Request code for AddStudentActivity; onActivityResult reloads the list only when that screen
     * returns result code 1.
     */
    public final int StartAddStudentActivityCode = 0;
    /**
     * Request code for PYStudentInfoActivity; onActivityResult reloads the list only when that
     * screen returns result code 2.
     */
    public final int StartPYStudentInfoActivityCode = 1;
    /**
     * Request code whose RESULT_OK result also triggers a list reload in onActivityResult.
     */
    public static final int StartCompleteBusinessActivityCode = 3;
    RecyclerView mRvStudent;

    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Backing list for the adapter, rebuilt from scratch on every load, switch or unbind. Element
     * 0 is the current student with istop set; elements from 1 on are the other bound students.
     */
    private List<UserBean> cardBeans = new ArrayList<>();
    /**
     * Action-bar "manage/completed" toggle text; null until onCreateOptionsMenu runs, so viewClose
     * checks it.
     */
    private TextView mTvManager;
    /**
     * "Add student" view inside the list footer; hidden in manage mode and whenever six or more
     * cards exist.
     */
    private TextView mViewAddStudent;
    private ChangeStudentAdapter mChangeStudentAdapter;
    private View footer;

    /**
     * Menu item that hosts mTvManager; its visibility is kept in step with mTvManager by
     * viewClose.
     */
    private MenuItem item;

    /**
     * True while manage (unbind) mode is on. Card clicks are ignored then, and listUiChange leaves
     * the toolbar alone so the mode is not cancelled by a refresh.
     */
    private boolean isUnbinde = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_student_card;
    }

    @Override
    protected void initEventAndData() {
        // Starts the loading state and requests the card list before the adapter is built; the
        // list is filled later by studentItemInfo.
        mRvStudent = (RecyclerView) findViewById(R.id.student_recycle);
        setTitle(getString(R.string.my_account));
        stateLoading();
        mPresenter.getStudentItem();
        //使用线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvStudent.setLayoutManager(manager);

        /**取消标题条目局部闪屏问题 start*/
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator)mRvStudent.getItemAnimator();
        // The cast relies on the RecyclerView still using its default item animator.
        itemAnimator.setSupportsChangeAnimations(false);
        /**取消标题条目局部闪屏问题 end*/

        mChangeStudentAdapter = new ChangeStudentAdapter(this);
        // The wrapper adds the footer around the card adapter, so notifications for the list go
        // through headerAndFooterWrapper rather than the inner adapter.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(mChangeStudentAdapter);
        //创建底部布局
        footer = LayoutInflater.from(this).inflate(R.layout.footer_student_card, null);
        LinearLayout.LayoutParams layoutParams_clear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_clear.gravity = Gravity.CENTER;
        footer.setLayoutParams(layoutParams_clear);

        mChangeStudentAdapter.setHasStableIds(true);
        headerAndFooterWrapper.setHasStableIds(true);
        headerAndFooterWrapper.addFootView(footer);
        // The add-student button can only be looked up after the footer is inflated, and
        // setListener subscribes to it.
        mViewAddStudent = footer.findViewById(R.id.add_student);
        mRvStudent.setAdapter(headerAndFooterWrapper);
        headerAndFooterWrapper.notifyDataSetChanged();

        // Callbacks from each card: click either opens the top student's info or switches to
        // another student; delete starts the unbind confirmation.
        mChangeStudentAdapter.setiCard(new ChangeStudentAdapter.ICard() {
            @Override
            public void click(UserBean userBean) {
                //判断是否在音视频通话状态，变为不可以点击
                if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
                    ToastUtil.show(StudentCardActivity.this,getString(R.string.av_calling_retry_then_please));
                    return;
                }
                // In manage mode a tap on a card does nothing; only the delete callback acts.
                if (isUnbinde) {
                    return;
                }
                if (userBean.istop) {
                    //点击置顶，查看学生信息
                    Intent intent = new Intent(StudentCardActivity.this, PYStudentInfoActivity.class);
                    intent.putExtra("grdRealName", (userBean.getGrdRealName() != null ? userBean.getGrdRealName() : ""));
                    startActivityForResult(intent, StartPYStudentInfoActivityCode);

                    /**隐藏完成按钮*/
                    viewClose(mTvManager.getVisibility());

                    HashMap<String, String> track = new HashMap<>();
                    track.put("stu_id", userBean.getStu_id());
                    TrackUtil.track("14-013-005$0.0.2", track);
                } else {
                    //切换学生
                    try {
                        if (PreferenceUtil.getLong("student_card_time") == 0) {
                            PreferenceUtil.put("student_card_time", System.currentTimeMillis());
                        } else {
                            /**30秒内不可重复点击*/
                            if (System.currentTimeMillis() - PreferenceUtil.getLong("student_card_time") < 30000 && System.currentTimeMillis() - PreferenceUtil.getLong("student_card_time") > 0) {
                                ToastUtil.show(StudentCardActivity.this, getString(R.string.student_card_change));
                                return;
                            } else {
                                PreferenceUtil.put("student_card_time", System.currentTimeMillis());
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    showLoadingDialog();
                    // The result arrives in changeCardInfo; the loading dialog shown just before
                    // is dismissed in unreadMsgInfo.
                    mPresenter.changeStudent(userBean.getUid());

                    HashMap<String, String> track = new HashMap<>();
                    track.put("stu_id", userBean.getStu_id());
                    TrackUtil.track("14-013-006$0.0.2", track);
                }

            }

            @Override
            public void delete(UserBean userBean) {
                //判断是否在音视频通话状态，变为不可以点击
                if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
                    ToastUtil.show(StudentCardActivity.this,getString(R.string.av_calling_retry_then_please));
                    return;
                }
                TrackUtil.track("14-013-002$0.0.2");
                //解绑提示弹框
                if (TextUtils.isEmpty(userBean.getPhone())) {
                    unbindDialog(userBean, getString(R.string.unbind_tips_no_cellphone));
                } else {
                    unbindDialog(userBean, getString(R.string.unbind_tips_cellphone));
                }
            }
        });
    }

    /**
     * 解绑提示框
     *
     * @param userBean 要解绑的学生
     * @param title    提示内容
     */
    private void unbindDialog(final UserBean userBean, String title) {
        CommonDialog dialog = new CommonDialog(this);
        // Unbinding the top card sends the uid of the card at index 1 with type "2". Any other
        // card sends its own uid with type "1". With fewer than two cards the top-card case sends
        // nothing, but the "Y" tracking event is still recorded.
        dialog.setPositiveButton(getString(R.string.btn_ok_str), v -> {
            if (userBean.istop) {
                if (cardBeans.size() >= 2) {
                    showLoadingDialog();
                    mPresenter.unbindStudent(cardBeans.get(1).getUid(), "2");
                }
            } else {
                showLoadingDialog();
                mPresenter.unbindStudent(userBean.getUid(), "1");
            }

            HashMap<String, String> track = new HashMap<>();
            track.put("Y/N", "Y");
            TrackUtil.track("14-013-003$0.0.2",track);
        });
        dialog.setNegativeButton(getString(R.string.cancel), v -> {
            MethodAgent.onViewClicked(v);
            HashMap<String, String> track = new HashMap<>();
            track.put("Y/N", "N");
            TrackUtil.track("14-013-003$0.0.2",track);
        });
        dialog.setTitle(getString(R.string.sure_unbind));
        dialog.setContent(title);
        dialog.setMessageTextSize(17);

        dialog.show();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setListener() {

        // throttleFirst lets through only the first tap in each one-second window, so a fast
        // double tap opens AddStudentActivity once; stream errors go to LogUtil.e.
        RxView.clicks(mViewAddStudent)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    TrackUtil.track("14-013-008$0.0.2");
                    startActivityForResult(
                            new Intent(StudentCardActivity.this, AddStudentActivity.class), StartAddStudentActivityCode);
                    /**隐藏完成按钮*/
                    viewClose(mTvManager.getVisibility());

                }, LogUtil::e);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_manager, menu);

        // Both the item and its action view start hidden; listUiChange and viewClose decide later
        // whether they show.
        item = menu.findItem(R.id.menu_manager);

        View actionView = item.getActionView();

        mTvManager = actionView.findViewById(R.id.tv_top_bar_right_text);

        mTvManager.setText(getString(R.string.manager_card));
        mTvManager.setTextColor(getResources().getColor(R.color.COLOR_000000));
        mTvManager.setVisibility(View.GONE);
        item.setVisible(false);

        /**管理或取消管理操作*/
        mTvManager.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // The mode is read from the label shown: "manage" enters unbind mode, and any other
            // text (the "completed" label) leaves it through viewClose.
            if (getString(R.string.manager_card).equals(mTvManager.getText().toString())) {
                TrackUtil.track("14-013-001$0.0.2");
                mTvManager.setText(getString(R.string.hk_completed));
                // Smooth mode on the adapter is switched on here and turned off again by viewClose
                // and onResume.
                mChangeStudentAdapter.setSmooth(true);
                headerAndFooterWrapper.notifyDataSetChanged();
                isUnbinde = true;
                if (mViewAddStudent != null) {
                    mViewAddStudent.setVisibility(View.GONE);
                }
            } else {
                viewClose(View.VISIBLE);
            }
        });

        return true;
    }

    /**
     * 隐藏完成按钮
     */
    private void viewClose(int visible) {
        isUnbinde = false;
        if (mTvManager != null) {
            mTvManager.setVisibility(visible);
            // The item's visibility is taken from the resulting view state, so the menu item and
            // the toggle always match.
            if (mTvManager.getVisibility() == View.VISIBLE) {
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
            mTvManager.setText(getString(R.string.manager_card));
        }

        if (mChangeStudentAdapter != null && headerAndFooterWrapper != null) {
            mChangeStudentAdapter.setSmooth(false);
            headerAndFooterWrapper.notifyDataSetChanged();
        }

        if (mViewAddStudent != null && cardBeans != null) {
            //学生卡数量达到6张时，隐藏“添加学生”
            if (cardBeans.size() >= 6) {
                mViewAddStudent.setVisibility(View.GONE);
            } else {
                mViewAddStudent.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void changeCardInfo(BaseResponse<UnBindeBean> unBindeBeanBaseResponse) {
        // Runs only when data is present and status is "0"; any other response is ignored without
        // a message.
        if (unBindeBeanBaseResponse != null) {
            if (unBindeBeanBaseResponse.getData() != null && "0".equals(unBindeBeanBaseResponse.getStatus())) {
                ToastUtil.show(this, getString(R.string.change_success));
                // Rebuilds cardBeans with the new current student first and re-initialises the
                // session through notifyInfo.
                changeAndUnbind(unBindeBeanBaseResponse.getData());
                listUiChange();
                EventBus.getDefault().post(new ControlAudioDialog());
                // Asks other components to close audio UI and notifications, and posts a
                // RefreshParentClass with no audio model.
                final Intent mIntent = new Intent("com.xesapp.notification.close");
                sendBroadcast(mIntent);
                RefreshParentClass rpc = new RefreshParentClass();
                rpc.mAudioModel=null;
                EventBus.getDefault().post(rpc );

                //切换学生时刷新阅读学校
                if (!TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
                    NetHelper.getInstance().request(
                            XesAPPComponent.INSTANCE.getAppComponent().retrofitHelper().getReadingSchool(),
                            new NetSubscriber<BaseResponse<ReadSchoolBean>>(null, NetSubscriber.ACTION_NONE) {
                                @Override
                                public void onDataWithoutView(BaseResponse<ReadSchoolBean> data) {
                                    super.onDataWithoutView(data);
                                    ReadSchoolBean readSchoolBean = data.getData();
                                    if (null != readSchoolBean) {
                                        PreferenceUtil.put("read_school_id", readSchoolBean.schoolId);
                                        PreferenceUtil.put("read_school_name", readSchoolBean.schoolName);
                                        PreferenceUtil.put("read_district_id", readSchoolBean.schoolDistrict);
                                    } else {
                                        PreferenceUtil.put("read_school_id", "");
                                        PreferenceUtil.put("read_school_name", "");
                                        PreferenceUtil.put("read_district_id", "");
                                    }
                                    EventBus.getDefault().post(new RefreshSchoolOtto());
                                }

                                @Override
                                public void onDataFailWithoutView(BaseResponse<ReadSchoolBean> bean) {
                                    EventBus.getDefault().post(new RefreshSchoolOtto());
                                }

                                @Override
                                public void onNetFailed(int failcode, String errMsg) {
                                    super.onNetFailed(failcode, errMsg);
                                    EventBus.getDefault().post(new RefreshSchoolOtto());

                                }
                            }
                    );
                }

                // Resets home-tab selections for the new student. With five home tabs and a
                // four-tab city config, the city or grade selection is cleared according to
                // whether the new local city is special. Otherwise the selection is cleared and a
                // four-tab layout is set, whose first tab is the special-city page unless the
                // old-page config exists and the city is not special. Tab config is then
                // re-requested.
                IHomeBaseInfoManager homeBaseInfoManager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
                if (homeBaseInfoManager != null) {
                    if (homeBaseInfoManager.getHomeTabs().length == 5) {
                        TabConfigBean tabConfigBean = homeBaseInfoManager.getTabConfigBean();
                        if (tabConfigBean != null && tabConfigBean.getFourTabCutCity() != null) {
                            if (homeBaseInfoManager.isSpecialCity(unBindeBeanBaseResponse.getData().current_user.local_city)) { // 特殊城市
                                //  城市列表页选中项置空
                                homeBaseInfoManager.setUserSelectedSpecificTypeCityAndGrade(null, null);
                            } else { // 普通城市
                                //  年级列表页选中项置空
                                homeBaseInfoManager.setUserSelectedNationwideTypeCityAndGrade(null, null);
                            }
                        }

                    } else {
                        TabConfigBean tabConfigBean = homeBaseInfoManager.getTabConfigBean();
                        if (tabConfigBean != null && tabConfigBean.getThreeTabOldPageCity() != null) { // 老页面 切换
                            if (homeBaseInfoManager.isSpecialCity(unBindeBeanBaseResponse.getData().current_user.local_city)) {
                                homeBaseInfoManager.setUserSelectedSpecificTypeCityAndGrade(null, null);
                                homeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{
                                        IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND //  特殊城市页
                                        , IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM
                                        , IHomeBaseInfoManager.HomeTab.TAB_AI // AI课
                                        , IHomeBaseInfoManager.HomeTab.TAB_MINE});
                            } else {
                                homeBaseInfoManager.setUserSelectedNationwideTypeCityAndGrade(null, null);
                                homeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{
                                        IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND// 普通城市页
                                        , IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM
                                        , IHomeBaseInfoManager.HomeTab.TAB_AI // AI课
                                        , IHomeBaseInfoManager.HomeTab.TAB_MINE});
                            }
                        } else {  // 新页面 切换
                            homeBaseInfoManager.setUserSelectedSpecificTypeCityAndGrade(null, null);
                            homeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{
                                    IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND //  特殊城市页
                                    , IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM
                                    , IHomeBaseInfoManager.HomeTab.TAB_AI // AI课
                                    , IHomeBaseInfoManager.HomeTab.TAB_MINE});
                        }
                    }
                    homeBaseInfoManager.requestHomeTabConfig(true);
                }
                ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).requestGuidanceInfo();
            }
        }
    }

    @Override
    public void studentInfo(BaseResponse<UserBean> studentInfoBeanBaseResponse) {

    }

    @Override
    public void unbindInfo(BaseResponse<UnBindeBean> unBindeBeanBaseResponse) {
        // Same success test as changeCardInfo: data must be non-null and status "0".
        if (unBindeBeanBaseResponse != null) {
            if (unBindeBeanBaseResponse.getData() != null && "0".equals(unBindeBeanBaseResponse.getStatus())) {
                ToastUtil.show(this, getString(R.string.have_unbind));
                changeAndUnbind(unBindeBeanBaseResponse.getData());
                listUiChange();
            }
        }
    }

    /**
     * Rebuilds cardBeans from a switch or unbind result. A returned current user becomes the top
     * card and drives notifyInfo; otherwise the top card is rebuilt from preferences. Other
     * students follow, unread flags are requested, the list is pushed to the UI, and the user
     * profile is re-fetched with the stored token.
     */
    private void changeAndUnbind(UnBindeBean unBindeBean) {
        cardBeans.clear();
        if (unBindeBean.current_user != null) {
            //添加触发埋点需要的数据
            HashMap<String, String> properties = new HashMap<>();
            properties.put("sell_city_name", unBindeBean.current_user.local_city_name);
            properties.put("sell_city_id", unBindeBean.current_user.local_city);
            properties.put("sell_city_grade", unBindeBean.current_user.getGrd_name());
            // Tracking common properties are updated before the session switch, so later events
            // carry the new student's sales city and grade.
            TrackAgent.getInstance().addBusinessCommonProperties(properties);

            cardBeans.add(unBindeBean.current_user);
            // Setting istop on index 0 keeps the rule that the first card is the current student.
            cardBeans.get(0).istop = true;

            notifyInfo(cardBeans.get(0));
        } else {
            cardBeans.add(setTopCard());
        }

        if (!ListUtils.isEmpty(unBindeBean.switch_over_user)) {
            cardBeans.addAll(unBindeBean.switch_over_user);
            getUnreadMsg();
        }

        listUiChange();

        if (null != mPresenter) {
            /**获取个人信息*/
            mPresenter.getUserInfo(PrefKey.getToken());
        }
    }

    /**
     * 切换到指定学生后更新用户数据和相关状态
     */
    private void notifyInfo(UserBean userBean) {
        // Stores the new user's info first; the steps after it read the switched account.
        LoginIn.changeUserInfo(userBean, this);
        /**
         * 重置TalAcc的token，完成账号的切换
         */
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken(userBean.tal_token);

        NotificationUitls.cancleAllNotifacation(XesApplicationUtil.application);

        ClassConfig.getClassRoomConfig(false);

        GuestBean.initUserCenterUser(userBean);

        // Push unbinding and both messaging logouts share one try block, so a failure in one skips
        // the rest of that block but not the re-login steps below.
        try {
            TalPushConfig.unBindUser();
            NimHelper.logout();
            NimUIKit.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginIn.changeStudentFreshIm(this, userBean);
        LoginIn.getPushEnable(this);
        LoginIn.getConfigInfo();
        ImConfig.needLoginConfigInfo();

        EventBusAidl.sendEventLoginSuccess("首页刷新", 3);

        EventBus.getDefault().post(new EventTabMineRefresh("刷新我的页面"));

        SelectCouesePrefUtils.setSelectCourseGradeId(userBean.getGradeID());
        SelectCouesePrefUtils.setSelectCourseGradeName(userBean.getGrd_name());

        /**有多个城市时清除保存的密码*/
        if (userBean.getCity_list() != null && userBean.getCity_list().size() >= 2) {
            PreferenceUtil.clearKey("password");
        }
        //清空忽略标记
        PreferenceUtil.clearKey("ignore");

        DownloadApk.getInstance().startUpdateService(this, null);
        TrackUtil.abtest(false);

        //切换学生后停止正在播放的音频
        ControlAudioDialog controlAudioDialog=new ControlAudioDialog();
        controlAudioDialog.showAudioDialog=false;
        EventBus.getDefault().post(controlAudioDialog);
        if(!AudioPlayManager.getPlaymanager().isIdling()){
            AudioPlayManager.getPlaymanager().releaseAudio();
        }

        LogUtil.d("[切换学员]","切换学员成功");
        EventBusAidl.sendEventChangeAccountSuccess();
    }

    /*******
     * 将sp中保存的UserBean信息保存成一张UserBean卡片，并设为第一张
     */
    private UserBean setTopCard() {
        UserBean topCard = new UserBean();
        topCard.istop = true;
        topCard.setStu_id(PreferenceUtil.getStr("student_id"));
        topCard.setAvatar(PreferenceUtil.getStr("py_avatar"));
        topCard.setUsername(PreferenceUtil.getStr("user_name"));
        topCard.setGrd_name(XesGradeUtil.XesGradeUtil.isDefaultGrade() ? "" : XesGradeUtil.XesGradeUtil.getGradeInfo().getGrade_name());
        topCard.setGrdRealName(XesGradeUtil.XesGradeUtil.isDefaultGrade() ? "" : PreferenceUtil.getStr("user_real_grade_name"));
        topCard.setCard(PreferenceUtil.getStr("user_card_id"));
        topCard.setCity(CheckUserCompleteInfoUtils.INSTANCE.getUserCityName());
        topCard.setUid(PreferenceUtil.getStr("uid"));
        topCard.setPhone(PreferenceUtil.getStr("user_cellphone"));
        topCard.setSex(PreferenceUtil.getStr("user_sex"));
        topCard.local_city = XesCityUtils.getLocalCity().getCityCode();
        topCard.local_city_name = XesCityUtils.getLocalCity().getCityName();
        return topCard;
    }

    @Override
    public void studentItemInfo(BaseResponse<List<UserBean>> listBaseResponse) {
        // Ends the loading state, then rebuilds the list as the local top card plus the server's
        // switchable students; a null response leaves the list unchanged.
        stateMain();
        if (listBaseResponse != null) {
            cardBeans.clear();
            cardBeans.add(setTopCard());
            if (!ListUtils.isEmpty(listBaseResponse.getData())) {
                cardBeans.addAll(listBaseResponse.getData());
                // Unread flags are requested only when other students exist, which keeps
                // getUnreadMsg's key list non-empty.
                getUnreadMsg();
            }

            listUiChange();
        }
    }

    @Override
    public void userInfo(UserBean mUserBean) {
        LoginIn.changeUserInfo(mUserBean, mContext);
    }

    @Override
    public void unreadMsgInfo(BaseResponse<List<StudentUnreadMsgBean>> studentUnreadMsgBeanBaseResponse) {
        // Dismisses the loading dialog shown by switch or unbind actions.
        hideLoadingDialog();
        if (studentUnreadMsgBeanBaseResponse != null) {
            //更新未读消息
            if (!ListUtils.isEmpty(studentUnreadMsgBeanBaseResponse.getData())) {
                List<StudentUnreadMsgBean> studentUnreadMsgBeanList = studentUnreadMsgBeanBaseResponse.getData();
                // Maps each response key to its unread flag, then gives every card (top card
                // included) a stu_city key "stuId-cityId" and looks it up. Example: an entry
                // "22-2" → true marks the card with stu_id 22 and city_id 2 as unread; keys not in
                // the map give false.
                HashMap<String, Boolean> unreadMsg = new HashMap<>();
                for (int i = 0; i < studentUnreadMsgBeanList.size(); i++) {
                    unreadMsg.put(studentUnreadMsgBeanList.get(i).key, studentUnreadMsgBeanList.get(i).unread_flag);
                }

                for (int j = 0; j < cardBeans.size(); j++) {
                    cardBeans.get(j).stu_city = cardBeans.get(j).getStu_id() + "-" + cardBeans.get(j).getCity_id();
                    cardBeans.get(j).unread_flag = unreadMsg.get(cardBeans.get(j).stu_city) == null ? false : unreadMsg.get(cardBeans.get(j).stu_city);
                }
            }

            listUiChange();
        }
    }

    /**
     * 请求获取卡片未读消息
     */
    private void getUnreadMsg() {
        // Builds keys from index 1 on, so the current student is never queried. Each key is
        // inserted at the front, so the order is reversed. Example: cards 11-1 then 22-2 give
        // "22-2,11-1,", and the substring drops the trailing comma. The caller must ensure at
        // least one switchable card, or the substring length would be -1.
        StringBuilder key = new StringBuilder();
        for (int i = 1; i < cardBeans.size(); i++) {
            key.insert(0, cardBeans.get(i).getStu_id() + "-" + cardBeans.get(i).getCity_id() + ",");
        }
        HashMap<String, String> map = new HashMap<>();

        //去除最后一个逗号
        map.put("key_list", key.substring(0, key.length() - 1));

        mPresenter.getUnreadMsg(map);
    }


    /**
     * 处理页面返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code has its own success result code; only a match reloads the card list
        // through the presenter.
        if (requestCode == StartAddStudentActivityCode) {
            if (resultCode == 1) {
                mPresenter.getStudentItem();
            }
        }

        if (requestCode == StartPYStudentInfoActivityCode) {
            if (resultCode == 2) {
                mPresenter.getStudentItem();
            }
        }

        if (requestCode == StartCompleteBusinessActivityCode) {
            if (resultCode == RESULT_OK) {
                mPresenter.getStudentItem();
            }
        }

    }

    /**
     * Does nothing on an empty list. A single card hides the other-student section and the manage
     * toggle. With more cards the toggle is shown again, but only outside manage mode, so an
     * active unbind session is not reset. The adapter then gets the list and the wrapper is
     * notified.
     */
    private void listUiChange() {

        if (ListUtils.isEmpty(cardBeans)) {
            return;
        }

        if (cardBeans.size() <= 1) {
            mChangeStudentAdapter.setHidenOther(true);
            viewClose(View.GONE);
        } else {
            if (!isUnbinde) {
                mChangeStudentAdapter.setHidenOther(false);
                viewClose(View.VISIBLE);
            }
        }

        mChangeStudentAdapter.setmList(cardBeans);
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onResume", true);
        super.onResume();
        // Turns off smooth mode on return to the screen; isUnbinde and the toggle label are left
        // as they were.
        if (mChangeStudentAdapter != null && headerAndFooterWrapper != null) {
            mChangeStudentAdapter.setSmooth(false);
            headerAndFooterWrapper.notifyDataSetChanged();
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onResume", false);
    }

    @Override
    public void onBackPressed() {
        // Returns result code 0 (RESULT_CANCELED) to the caller before finishing.
        setResult(0);
        finish();
    }


    @Override
    public String getCid() {
        // Fixed page id this screen reports through ICidTracker.
        return "61_042";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override places start and end trace markers around its super call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is recorded here, before the super call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
