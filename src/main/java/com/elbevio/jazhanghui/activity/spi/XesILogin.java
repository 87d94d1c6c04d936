/*
 * Implements the login monitor as a dispatcher that turns generic login-side operation codes into
 * calls on app singletons. onLogin and onLogout do nothing. onOtherOpe takes the caller's
 * arguments from a nested Object[] in the first vararg slot and routes by OpeType to a private
 * helper. Each helper casts its inputs from that array and forwards them to a manager, for example
 * home ads, app config, the update service, IM setup, the photo service uid, crash reporting,
 * location permission or push binding. Any exception raised inside the switch is printed and
 * swallowed, so the caller never sees a failure.
 */
package com.elbevio.jazhanghui.activity.spi;

import android.app.Activity;
import android.text.TextUtils;

import com.garrora.photo.QZPhotoService;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.saas.ledupush.TalPushConfig;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.jazhanghui.activity.app.InitOnline;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.performance.PerformanceLoadManager;
import com.elbevio.jazhanghui.activity.utils.HomeAdDialogHelper;
import com.elbevio.jazhanghui.activity.utils.XesLocationUtil;

public class XesILogin implements ILoginMonitor {

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }


    @Override
    public void onOtherOpe(OpeType type, Object... object) {
        // Callers must pass their real arguments as one Object[] in object[0], even for types that
        // read no data. This cast runs before the try, so an empty varargs array or a non-array
        // first argument is not caught here. A null object[0] gives a null data, which only fails,
        // and is caught, in the cases that index into it.
        Object[] data = (Object[]) object[0];
        try {
            // The order and types of the data elements are fixed per case by the casts below. A
            // wrong type raises ClassCastException, which the catch at the end absorbs.
            switch (type) {
                case TYPE_REQUEST_HOME_ACTIVITY:
                    requestHomeActivity();
                    break;
                case TYPE_GET_APP_CONFIG:
                    getAppConfig();
                    break;
                case TYPE_START_UPDATE_SERVICE:
                    startUpdateService((Activity) data[0]);
                    break;
                case TYPE_ABTEST_REQUEST:
                    abtestRequest((Boolean) data[0]);
                    break;
                case TYPE_INIT_PY_IM:
                    // Expects six elements in this order: the Activity, then host, app user id,
                    // app key, user name and icon URL, all as Strings.
                    initPeiyouIm((Activity) data[0], (String) data[1], (String) data[2], (String) data[3], (String) data[4], (String) data[5]);
                    break;
                case TYPE_UPDATE_UID:
                    updateUid((String) data[0]);
                    break;
                case TYPE_SET_USER_CRASH_MESSAGE:
                    setUserCrashMessage((String) data[0], (String) data[1]);
                    break;
                case TYPE_SET_UID_CRASH_MESSAGE:
                    // Routes to the same PerformanceLoadManager.setUserCrashMessage call as
                    // TYPE_SET_USER_CRASH_MESSAGE, so the two types behave identically.
                    setUidCrashMessage((String) data[0], (String) data[1]);
                    break;
                case TYPE_SET_USER_IDENTIFIER:
                    setUserIdentifier((String) data[0]);
                    break;
                case TYPE_GET_COURSE_STRATEGY_STATUS:
                    getCourseStrategyStatus((String) data[0]);
                    break;
                case TYPE_GET_REQUEST_TIME:
                    getRequestTime((String) data[0]);
                    break;
                case TYPE_GET_LOCATION:
                    // Expects an Activity and two Runnables, success then failure. Either Runnable
                    // may be null, because getLocation checks each before running it.
                    getLocation((Activity) data[0], (Runnable) data[1], (Runnable) data[2]);
                    break;
                case TYPE_SENSORS_LOGIN:
                    sensorslogin((Activity) data[0], (String) data[1]);
                    break;
                case TYPE_ON_USER_INFO_WILL_CHANGE:
                    onUserInfoWillChange((UserBean) data[0]);
                    break;
                case TYPE_BIND_TAL_PUSH:
                    bindTalPush();
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            // Covers cast errors, index errors and any exception from the forwarded managers. The
            // operation just stops and nothing is reported back.
            e.printStackTrace();
        }
    }

    /**
     * 首页广告
     */
    private void requestHomeActivity() {
        HomeAdDialogHelper.getInstance().requestHomeActivity();
    }

    private void getAppConfig() {
        BcmptInitor.getInstance().getAppConfig();
    }

    private void startUpdateService(Activity fromActivity) {
        // If either the saved city code or the stored "user_grade_id" preference is empty, the
        // update service is not started, and nothing here retries later.
        if (!TextUtils.isEmpty(XesCityUtils.getUserCity().getCityCode()) && !TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))) {
            //app更新服务 现在需要根据城市和年级配置信息  特殊处理
            DownloadApk.getInstance().startUpdateService(fromActivity, null);
        }
    }

    private void abtestRequest(boolean showDialog) {
        LoginOut.abtestRequest(showDialog);
    }

    private void initPeiyouIm(Activity activity, String host, String app_user_id, String peiyou_app_key, String peiyou_user_name, String iconUrl) {
        NimHelper.initPeiyouIm(activity, host, app_user_id, peiyou_app_key, peiyou_user_name, iconUrl);
    }

    private void updateUid(String uid) {
        // The photo service gets the new uid before course resources are reloaded for that same
        // uid.
        QZPhotoService.getInstance().updateUid(uid);
        InitOnline.loadCourseRes(uid, false);
    }

    private void setUserCrashMessage(String oldid, String id) {
        PerformanceLoadManager.INSTANCE.setUserCrashMessage(oldid, id);
    }

    private void setUidCrashMessage(String oldid, String id) {
        PerformanceLoadManager.INSTANCE.setUserCrashMessage(oldid, id);
    }

    private void setUserIdentifier(String userTeacherId) {
        PerformanceLoadManager.INSTANCE.setUserIdentifier(userTeacherId);
    }

    private void getCourseStrategyStatus(String classroomId) {
    }

    private void getRequestTime(String request) {
    }

    /**
     * Builds a fresh location helper per request. Permission accepted runs successTask and refused
     * runs failTask.
     */
    private void getLocation(Activity activity, Runnable successTask, Runnable failTask) {
        XesLocationUtil xesLocationUtil = new XesLocationUtil(activity);
        // The listener is registered before getPermission is called, so the permission result has
        // somewhere to go.
        xesLocationUtil.setiPermission(new XesLocationUtil.IPermission() {
            @Override
            public void accepte() {
                if (successTask != null) {
                    successTask.run();
                }
            }

            @Override
            public void refuse() {
                if (failTask != null) {
                    failTask.run();
                }
            }
        });
        xesLocationUtil.getPermission(3);

    }

    private void bindTalPush() {
        // Push is started only when running in the app's main process. In any other process this
        // call does nothing.
        if (AppUtils.inMainProcess(XesAPP.getApplicationInstance())){
            TalPushConfig.startPush("7.51.1");
        }
    }

    private void onUserInfoWillChange(UserBean old) {


    }

    private void sensorslogin(Activity activity, String userId) {

    }
}
