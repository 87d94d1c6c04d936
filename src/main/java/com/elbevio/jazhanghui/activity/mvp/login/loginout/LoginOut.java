/*
 * Signs the user out and resets the app to a guest state. loginOut clears notifications,
 * preferences, selected cities, audio state and push and IM bindings, then branches. With
 * mNeedtoLogin it opens the login screen; otherwise it treats the logout as forced, broadcasts it,
 * shows the kick-out screen and syncs a guest record. Two static flags shared across calls control
 * this: isShowKickOutActivity blocks repeat calls while the kick-out screen is up, and
 * ABTEST_HAVE_REQUEST limits guest sync to one request. guestSyc and guestInfo send the same guest
 * request and tell the home screen about a city and grade change when they complete.
 */
package com.elbevio.jazhanghui.activity.mvp.login.loginout;

import android.content.Context;
import android.content.Intent;

import com.garrora.photo.QZPhotoService;
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange;
import com.garrora.saas.ledupush.TalPushConfig;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.model.KickOutHandle;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.utils.RxBus;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.app.AppDataManager;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity;
import com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ControlAudioDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.RefreshParentClass;
import com.elbevio.jazhanghui.activity.performance.PerformanceLoadManager;
import com.elbevio.jazhanghui.activity.utils.HomeAdDialogHelper;
import com.elbevio.jazhanghui.activity.utils.NotificationUitls;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginOut {

    /**
     * While this is true, loginOut returns at once; it is set when KickOutActivity is launched and
     * cleared only by setIsShowKickOutActivity or a direct write.
     */
    public static boolean isShowKickOutActivity = false;

    /**
     * Makes the forced-logout path send guestSyc at most once, until abtestRequest(false) resets
     * it.
     */
    public static boolean ABTEST_HAVE_REQUEST = false;


    public static void loginOut(Context context, boolean mNeedtoLogin, String who) {
        // Uses "其它" as the default source label.
        loginOut(context, mNeedtoLogin, who, "其它");
    }


    public static void loginOut(Context context, boolean mNeedtoLogin, String who, String from) {
        // Ignores repeated logouts while the kick-out screen is shown, so none of the cleanup
        // below runs again.
        if (isShowKickOutActivity) {
            return;
        }
        NotificationUitls.cancleAllNotifacation(XesApplicationUtil.application);
        PreferenceUtil.put("have_login", false);

        // Clears IM credentials plus the school, score and message list caches; profile keys are
        // cleared separately by cleanLoginUserInfo.
        PreferenceUtil.clearKey(new String[]{"robot_flag", "netease_id", "nim_token"
                ,"read_school_id","read_school_name","read_district_id","cloud_score_number"
                ,"msg_list_sharks_top_list_data"});
        // 清除重要变量参数

        ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).setUserSelectedSpecificTypeCity(null);
        ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).setUserSelectedNationwideTypeCity(null);

        PrefKey.clearTalId();
        AppDataManager.clearSPData();
        cleanLoginUserInfo();
        // 清除音频控制条
        RefreshParentClass refreshParentClass = new RefreshParentClass();
        refreshParentClass.mAudioModel = null;
        EventBus.getDefault().post(refreshParentClass);
        ControlAudioDialog controlAudioDialog = new ControlAudioDialog();
        controlAudioDialog.showAudioDialog = false;
        EventBus.getDefault().post(controlAudioDialog);
        AudioPlayManager.getPlaymanager().releaseAudio();
        // 清除推送的信息
        try {
            TalPushConfig.unBindUser();
            NimUIKit.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PreferenceUtil.put("is_token_login", 0);
        // When true, the user goes to LoginActivity and the session logout gets 0. When false, the
        // logout is forced: the kick-out screen is shown, the guest record is synced and the
        // session logout gets 1.
        if (mNeedtoLogin) {
            try {
                NimHelper.logout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            startToLogin(context, from);
            // Guest info is set to null here; only the other branch sets it again, through
            // guestSyc.
            GuestBean.guestInfo(null);

            TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        } else {
            try {
                NimHelper.logout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 清除粘性消息
            RxBus.getInstance().removeStickyEvent("toLogin");
            // Removes both the general and the caller-specific sticky "toLogin" events, so later
            // subscribers do not react to them.
            RxBus.getInstance().removeStickyEvent("toLogin-" + who);
            // 发送广播
            Intent intent = new Intent();
            intent.setAction("xes_app_logout");
            // Lets any receiver registered for "xes_app_logout" react to the forced logout.
            context.sendBroadcast(intent);

            if (!isShowKickOutActivity) {
                Intent intentKick = new Intent(XesApplicationUtil.application, KickOutActivity.class);
                // NEW_TASK allows the activity to start even when the context is not an Activity.
                intentKick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentKick.putExtra("msg", who);
                context.startActivity(intentKick);
                isShowKickOutActivity = true;
            }

            // The guest sync with its AB-test refresh runs once; later forced logouts skip it
            // until the flag is reset.
            if (!ABTEST_HAVE_REQUEST) {
                guestSyc();
                ABTEST_HAVE_REQUEST = true;
            }

            TalUserCenterManger.getInstance().getTalAccSessionApi().logout(1);

            EventBus.getDefault().post(new KickOutHandle());
        }

        // 请求首页tab配置 获取数据刷新页面
        ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).requestHomeTabConfig(true);
        TrackUtil.setCommontPro(true);

        HomeAdDialogHelper.getInstance().requestHomeActivity();

        QZPhotoService.getInstance().logout();

        PerformanceLoadManager.INSTANCE.onLogOut();
    }


    /**
     * Clears only the listed login and IM keys, without the isShowKickOutActivity check or the
     * push and IM logout, then opens BlackListUserActivity in a new task.
     */
    public static void blackListOut(Context context) {

        // 清除personInfo的缓存
        PreferenceUtil.clearKey(new String[]{"token", "student_id",
                "user_name", "uid", "robot_flag", "netease_id", "nim_token", "user_sex"});
        PreferenceUtil.put("have_login", false);
        PerformanceLoadManager.INSTANCE.onLogOut();
        AppDataManager.clearSPData();
        Intent intent = new Intent(XesApplicationUtil.application, BlackListUserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Clears notifications again, then passes the same source value under both the "from" and
     * "fromType" extras.
     */
    public static void startToLogin(Context context, String from) {
        NotificationUitls.cancleAllNotifacation(context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("fromType", from);

        context.startActivity(intent);

    }

    /**
     * Builds a guest record from the user city, the stored grade id and name and the local city,
     * then sends it through sycGuest. When called from loginOut, it runs after cleanLoginUserInfo
     * has removed user_grade_id and user_grade_name. On success it clears the client guest key,
     * stores the returned guest and calls TrackUtil.abtest(false); on either failure callback it
     * stores a null guest.
     */
    public static void guestSyc() {


        GuestBean guestBeanSyc = GuestBean.getInstance().getGuestBean(
                XesCityUtils.getUserCity().getCityCode(),
                XesCityUtils.getUserCity().getCityName(),
                PreferenceUtil.getStr("user_grade_id"),
                PreferenceUtil.getStr("user_grade_name"),
                XesCityUtils.getLocalCity().getCityCode(),
                XesCityUtils.getLocalCity().getCityName(),
                null);

        NetSubscriber<BaseResponse<GuestBean>> subscribe = XesAPPComponent.appComponent.retrofitHelper().sycGuest(guestBeanSyc).compose(RxUtil.<BaseResponse<GuestBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<GuestBean>>(null) {
                    @Override
                    public void onDataWithoutView( BaseResponse<GuestBean> response) {
                        PreferenceUtil.clearKey("client_create_guest_key");
                        GuestBean.guestInfo(response.getData());
                        TrackUtil.abtest(false);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse response) {
                        GuestBean.guestInfo(null);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        GuestBean.guestInfo(null);
                    }

                    @Override
                    public void onComplete() {
                        // Listeners receive a city and grade change of type 0 so they can reload
                        // home content.
                        EventHomeCityGradeChange cityChange = new EventHomeCityGradeChange();
                        cityChange.type = 0;
                        EventBus.getDefault().post(cityChange);
                    }
                });

    }


    /**
     * Sends the same request with the same handling as guestSyc, except that success does not call
     * TrackUtil.abtest.
     */
    public static void guestInfo(final Context context) {

        GuestBean guestBean = GuestBean.getInstance().getGuestBean(XesCityUtils.getUserCity().getCityCode(),
                XesCityUtils.getUserCity().getCityName(),
                PreferenceUtil.getStr("user_grade_id"),
                PreferenceUtil.getStr("user_grade_name"),
                XesCityUtils.getLocalCity().getCityCode(),
                XesCityUtils.getLocalCity().getCityName(),
                null);

        NetSubscriber<BaseResponse<GuestBean>> subscribe = XesAPPComponent.appComponent.retrofitHelper().sycGuest(guestBean).compose(RxUtil.<BaseResponse<GuestBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<GuestBean>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<GuestBean> response) {
                        PreferenceUtil.clearKey("client_create_guest_key");
                        GuestBean.guestInfo(response.getData());
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse response) {
                        GuestBean.guestInfo(null);
                    }

                    @Override
                    public void onNetFailed(int what, String response) {
                        GuestBean.guestInfo(null);
                    }

                    @Override
                    public void onComplete() {
                        EventHomeCityGradeChange cityChange = new EventHomeCityGradeChange();
                        cityChange.type = 0;
                        EventBus.getDefault().post(cityChange);
                    }
                });
    }

    /**
     * Passing false lets the next forced logout send guestSyc again.
     */
    public static void abtestRequest(boolean request) {
        ABTEST_HAVE_REQUEST = request;
    }

    public static void setIsShowKickOutActivity(boolean isShowKickOutActivity2) {
        isShowKickOutActivity = isShowKickOutActivity2;
    }

    /**
     * Removes the token, ids, profile, grade and city keys, so code that reads them afterwards
     * gets whatever PreferenceUtil returns for a missing key.
     */
    public static void cleanLoginUserInfo() {
        PreferenceUtil.clearKey(new String[]{"token", "student_id", "user_grade_id", "user_grade_name", "user_real_grade_id",
                "user_real_grade_name", "user_card_id", "py_avatar", "user_city_name", "user_city_code", "user_sex",
                "user_cellphone", "user_email", "zk_avatar", "uid", "user_name"
                , "national_code", "complete", "local_city_name", "local_city", "user_second_city_code", "user_second_city_name","py_select_cource_grade_name","user_is_default_name"});
    }
}
