/*
 * Switches the signed-in account to another student. doChangeStudent throttles repeat switches
 * through a stored timestamp and then calls the change-student endpoint. On a "0" status,
 * changeCardInfo resets local user, session, IM, push, audio, school and home-tab state through
 * notifyInfo, and then calls getUserInfo. The switch is reported to the callback as a success only
 * when getUserInfo succeeds. Every failure path calls onChangeError. The single callback field is
 * read by all of these steps, so addCallback must be called before doChangeStudent for any result
 * to be reported.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.eventbus.tab.EventTabMineRefresh;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.saas.ledupush.TalPushConfig;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.business.course.mvvm.detail.util.IChangeStudent;
import com.garrora.xes.business.course.mvvm.detail.util.IChangeStudentCallback;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.config.ImConfig;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.ReadSchoolBean;
import com.garrora.xes.xeslogin.model.RefreshSchoolOtto;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abstraction.home.TabConfigBean;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ControlAudioDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.RefreshParentClass;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.utils.NotificationUitls;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChangeStudentHelper implements IChangeStudent {
    /**
     * Only one listener is kept, and addCallback replaces any earlier one. Every use checks it for
     * null, so a switch with no listener still changes local state but reports nothing.
     */
    private IChangeStudentCallback callback;

    @Override
    public void init(Context context) {
    }

    @Override
    public void addCallback(IChangeStudentCallback callback) {
        this.callback = callback;
    }

    /**
     * 切换学员
     */
    @Override
    public void doChangeStudent(String studentId) {
        try {
            // A stored 0 means no earlier switch is recorded, so the current time is saved and the
            // switch goes ahead.
            if (PreferenceUtil.getLong("student_card_time") == 0) {
                PreferenceUtil.put("student_card_time", System.currentTimeMillis());
            } else {
                // Blocks a switch within 30 seconds of the last recorded one. For example, with a
                // stored 1,000,000 ms and a current time of 1,020,000, the gap is 20,000 ms, so
                // the toast is shown and the method returns. At 1,031,000 the gap is 31,000, so
                // the time is re-recorded and the switch proceeds. A stored time later than now
                // gives a negative gap, which is not blocked. The time is saved before the request
                // is sent, so a failed attempt still starts the window.
                if (System.currentTimeMillis() - PreferenceUtil.getLong("student_card_time") < 30 * 1000 && System.currentTimeMillis() - PreferenceUtil.getLong("student_card_time") > 0) {
                    ToastUtil.show(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.student_card_change));
                    return;
                } else {
                    PreferenceUtil.put("student_card_time", System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            // If reading or writing the preference throws, the throttle is skipped and the request
            // is still sent.
            e.printStackTrace();
        }
        // The subscriber is built with no view, so results arrive only through the WithoutView and
        // onNetFailed overrides below.
        NetSubscriber<BaseResponse<UnBindeBean>> subscriber = new NetSubscriber<BaseResponse<UnBindeBean>>(null, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataWithoutView(BaseResponse<UnBindeBean> data) {
                super.onDataWithoutView(data);
                // changeCardInfo acts only when the body and its data are non-null and the status
                // is "0". Any other response passed here ends the switch without calling the
                // callback.
                changeCardInfo(data);
            }

            @Override
            public void onDataFailWithoutView(BaseResponse<UnBindeBean> data) {
                // Business failures reach the callback here; network failures reach it below.
                if (callback != null) {
                    callback.onChangeError();
                }
            }

            @Override
            public void onNetFailed(int httpCode, String msg) {
                super.onNetFailed(httpCode, msg);
                if (callback != null) {
                    callback.onChangeError();
                }
            }
        };
        NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().changeStudent(studentId), subscriber);
    }

    private void changeCardInfo(BaseResponse<UnBindeBean> data) {
        if (data != null && data.getData() != null) {
            if ("0".equals(data.getStatus())) {
                // Drops the cached grade name before the new student's grade is written by
                // notifyInfo.
                PreferenceUtil.clearKey("py_select_cource_grade_name");
                UserBean userBean = data.getData().current_user;
                // notifyInfo applies the new user first. getUserInfo then sends whatever token
                // PrefKey holds at that point, and its response decides success.
                notifyInfo(userBean);
                getUserInfo(PrefKey.getToken());


                //埋点
                if (data.getData().current_user != null) {
                    // The new student's sales city name, city id and grade name become common
                    // properties on later tracking events.
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("sell_city_name", data.getData().current_user.local_city_name);
                    properties.put("sell_city_id", data.getData().current_user.local_city);
                    properties.put("sell_city_grade", data.getData().current_user.getGrd_name());
                    //注册公共属性
                    TrackAgent.getInstance().addBusinessCommonProperties(properties);
                }

                //发送一个通知关闭音频
                EventBus.getDefault().post(new ControlAudioDialog());
                // Broadcasts the notification-close action so any audio notification is dismissed
                // for the old student.
                XesApplicationUtil.application.sendBroadcast(new Intent("com.xesapp.notification.close"));
                RefreshParentClass refreshParentClass = new RefreshParentClass();
                // The refresh event carries no audio model, so receivers treat the previous
                // student's audio as cleared.
                refreshParentClass.mAudioModel = null;
                EventBus.getDefault().post(refreshParentClass);
                // The school lookup runs only when a non-empty student_id preference exists.
                // Otherwise the stored school keys keep their old values.
                if (!TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
                    NetSubscriber<BaseResponse<ReadSchoolBean>> subscriber = new NetSubscriber<BaseResponse<ReadSchoolBean>>(null, NetSubscriber.ACTION_NONE) {
                        @Override
                        public void onDataWithoutView(BaseResponse<ReadSchoolBean> data) {
                            super.onDataWithoutView(data);
                            final ReadSchoolBean readSchoolBean = data.getData();
                            // When the response has no school, all three keys are set to empty
                            // strings so the previous student's school does not carry over.
                            if (readSchoolBean != null) {
                                PreferenceUtil.put("read_school_id", readSchoolBean.schoolId);
                                PreferenceUtil.put("read_school_name", readSchoolBean.schoolName);
                                PreferenceUtil.put("read_district_id", readSchoolBean.schoolDistrict);
                            } else {
                                PreferenceUtil.put("read_school_id", "");
                                PreferenceUtil.put("read_school_name", "");
                                PreferenceUtil.put("read_district_id", "");
                            }
                            // RefreshSchoolOtto is posted on success, business failure and network
                            // failure alike, so listeners always refresh after the lookup.
                            EventBus.getDefault().post(new RefreshSchoolOtto());
                        }

                        @Override
                        public void onDataFailWithoutView(BaseResponse<ReadSchoolBean> data) {
                            // This request and getUserInfo are issued independently. The switch
                            // result is reported to the callback by getUserInfo only.
                            EventBus.getDefault().post(new RefreshSchoolOtto());
                        }

                        @Override
                        public void onNetFailed(int httpCode, String msg) {
                            super.onNetFailed(httpCode, msg);
                            EventBus.getDefault().post(new RefreshSchoolOtto());
                        }
                    };
                    NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().getReadingSchool(), subscriber);
                }

                //重置首页分类
                IHomeBaseInfoManager homeBaseInfoManager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
                if (homeBaseInfoManager != null) {
                    // With five tabs, only the user's selected city and grade are reset, and only
                    // when a four-tab city config exists. The new user's local city decides
                    // between the specific-city and nationwide reset, and the tab list is left as
                    // is.
                    if (homeBaseInfoManager.getHomeTabs().length == 5) {
                        TabConfigBean tabConfigBean = homeBaseInfoManager.getTabConfigBean();
                        if (tabConfigBean != null && tabConfigBean.getFourTabCutCity() != null) {
                            if (homeBaseInfoManager.isSpecialCity(data.getData().current_user.local_city)) {
                                homeBaseInfoManager.setUserSelectedSpecificTypeCityAndGrade(null, null);
                            } else {
                                homeBaseInfoManager.setUserSelectedNationwideTypeCityAndGrade(null, null);
                            }
                        }
                    } else { //Tab个数为3个 或其他非5个情况
                        // For any count other than five, the selection is reset and the tabs are
                        // rebuilt as four, with the city-type recommend tab first, followed by
                        // classroom, AI and mine.
                        TabConfigBean tabConfigBean = homeBaseInfoManager.getTabConfigBean();
                        if (tabConfigBean != null && tabConfigBean.getThreeTabOldPageCity() != null) {
                            if (homeBaseInfoManager.isSpecialCity(data.getData().current_user.local_city)) {
                                homeBaseInfoManager.setUserSelectedSpecificTypeCityAndGrade(null, null);
                                homeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND, IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM, IHomeBaseInfoManager.HomeTab.TAB_AI, IHomeBaseInfoManager.HomeTab.TAB_MINE});
                            } else {
                                homeBaseInfoManager.setUserSelectedNationwideTypeCityAndGrade(null, null);
                                homeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND, IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM, IHomeBaseInfoManager.HomeTab.TAB_AI, IHomeBaseInfoManager.HomeTab.TAB_MINE});
                            }
                        } else {
                            // With no config, or no three-tab city entry, the specific-city layout
                            // is used by default.
                            homeBaseInfoManager.setUserSelectedSpecificTypeCityAndGrade(null, null);
                            homeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND, IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM, IHomeBaseInfoManager.HomeTab.TAB_AI, IHomeBaseInfoManager.HomeTab.TAB_MINE});
                        }
                    }
                    // Runs whenever the manager exists, after the local reset, so the server tab
                    // config replaces the defaults set above.
                    homeBaseInfoManager.requestHomeTabConfig(true);
                }

                // Fetches evaluation guidance info for the newly switched student.
                ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).requestGuidanceInfo();
            }
        }
    }

    private void getUserInfo(String token) {
        HashMap map = new HashMap<>();
        // The token goes in a custom header as "Bearer <token>". For example, a token abc gives
        // "Bearer abc".
        map.put("Custom-Authorization", "Bearer " + token);
        NetSubscriber<BaseResponse<UserBean>> subscriber = new NetSubscriber<BaseResponse<UserBean>>(null, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataWithoutView(BaseResponse<UserBean> data) {
                super.onDataWithoutView(data);
                // The fetched user is applied and success is reported only when both the callback
                // and its current activity are present. Otherwise the response is dropped without
                // any result.
                if (callback != null && callback.getCurActivity() != null) {
                    LoginIn.changeUserInfo(data.getData(), callback.getCurActivity());
                    // The success toast shows the username from the fresh user data.
                    CenterToastUtil.showSuccess(callback.getCurActivity(), "已成功切换至" + data.getData().getUsername() + "账号！");
                    LogUtil.d("[切换学员]", "切换学员成功");
                    EventBusAidl.sendEventChangeAccountSuccess();
                    callback.onChangeSuccess();
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse<UserBean> data) {
                // A business failure here reports an error even though the local switch in
                // notifyInfo has already been applied.
                if (callback != null) {
                    callback.onChangeError();
                }
            }

            @Override
            public void onNetFailed(int httpCode, String msg) {
                super.onNetFailed(httpCode, msg);
                if (callback != null) {
                    callback.onChangeError();
                }
            }
        };
        NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().getUserInfo(map, ""), subscriber);
    }

    /**
     * Moves every local subsystem to the new user, in order: user info, notifications, account
     * session, class config, user center, push and IM, config, events, course grade, update check
     * and audio.
     */
    private void notifyInfo(final UserBean userBean) {
        if (callback != null && callback.getCurActivity() != null) {
            // Applies the switch response's user right away. getUserInfo applies the server's user
            // again once it returns.
            LoginIn.changeUserInfo(userBean, callback.getCurActivity());
        }
        NotificationUitls.cancleAllNotifacation(XesApplicationUtil.application);
        // The old session is logged out before the new student's token is set, so the new token is
        // not cleared by that logout.
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken(userBean.tal_token);
        ClassConfig.getClassRoomConfig(false);
        GuestBean.initUserCenterUser(userBean);
        try {
            // Push and IM logouts are grouped together. An exception stops the rest of this group,
            // is printed, and the method carries on.
            TalPushConfig.unBindUser();
            NimHelper.logout();
            NimUIKit.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null && callback.getCurActivity() != null) {
            // Signs IM in again as the new student and re-reads the push setting. Both need a live
            // activity, so they are skipped without one.
            LoginIn.changeStudentFreshIm(callback.getCurActivity(), userBean);
            LoginIn.getPushEnable(callback.getCurActivity());
        }
        LoginIn.getConfigInfo();
        ImConfig.needLoginConfigInfo();
        EventBusAidl.sendEventLoginSuccess("首页刷新", 3);
        EventBus.getDefault().post(new EventTabMineRefresh("刷新我的页面"));
        // Course selection follows the new student's grade id and grade name.
        SelectCouesePrefUtils.setSelectCourseGradeId(userBean.getGradeID());
        SelectCouesePrefUtils.setSelectCourseGradeName(userBean.getGrd_name());
        // The saved password is removed only when the user has two or more cities. With one city,
        // or none, it stays.
        if (userBean.getCity_list() != null && userBean.getCity_list().size() >= 2) {
            PreferenceUtil.clearKey("password");
        }
        PreferenceUtil.clearKey("ignore");
        if (callback != null && callback.getCurActivity() != null) {
            // The update check needs an activity, so it runs only when one is available.
            DownloadApk.getInstance().startUpdateService(callback.getCurActivity(), null);
        }
        TrackUtil.abtest(false);
        ControlAudioDialog controlAudioDialog = new ControlAudioDialog();
        // This audio event asks receivers to hide the audio dialog, unlike the plain event posted
        // in changeCardInfo.
        controlAudioDialog.showAudioDialog = false;
        EventBus.getDefault().post(controlAudioDialog);
        // Any player that is not idle is released, so the old student's audio stops.
        if (!AudioPlayManager.getPlaymanager().isIdling()) {
            AudioPlayManager.getPlaymanager().releaseAudio();
        }
    }
}
