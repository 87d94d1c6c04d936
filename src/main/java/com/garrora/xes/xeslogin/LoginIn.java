package com.garrora.xes.xeslogin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;
import com.elbevio.business.util.PrefKey;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.garrora.xes.xeslogin.config.ImConfig;
import com.garrora.xes.xeslogin.model.EventBusClosePageBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.garrora.xes.xeslogin.model.SetPushNoticeEnable;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs a user in on the device once the login flow has a user from the server: keeps the user's
 * information under the preference keys the app reads, hands the user's token to the account-center
 * session, tells the other modules and closes the login flow. Also refreshes the kept user (student
 * switch, start) and the user's IM account and push switch.
 */
public class LoginIn {

    /** Signs the user in; see {@link #loginInfo(UserBean, boolean, Activity, int, String, String)}. */
    public static void loginInfo(UserBean user, boolean isLogin, Activity activity, int guestType) {
        loginInfo(user, isLogin, activity, guestType, "", "");
    }

    /**
     * Signs the user in: the user's information and token are kept, the device is no longer a guest,
     * the session carries the user's token, and a login success (guestType as its type) is told to the
     * other modules. isLogin: the login flow ends here, so its pages close, the given one too.
     */
    public static void loginInfo(UserBean user, boolean isLogin, Activity activity, int guestType,
                                 String fromPage, String fromType) {
        if (user == null) {
            return;
        }
        changeUserInfo(user, activity);
        PreferenceUtil.put("have_login", true);
        if (!TextUtils.isEmpty(user.tal_token)) {
            PreferenceUtil.put("token", user.tal_token);
            TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken(user.tal_token);
        }
        GuestBean.initUserCenterUser(user);
        LoginSpiManager.Companion.getInstance().notifyLogin();
        LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_UPDATE_UID, user.getUid());
        ImConfig.needLoginConfigInfo();
        if (activity != null) {
            changeStudentFreshIm(activity, user);
            getPushEnable(activity);
        }
        EventBusAidl.sendEventLoginSuccess(TextUtils.isEmpty(fromPage) ? "登录成功" : fromPage, guestType);
        if (isLogin) {
            EventBus.getDefault().post(new EventBusClosePageBean(1));
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    /**
     * Keeps the user's information under the keys the app reads (student, account, name, avatar, card,
     * phone, sex, grade, city); a value the user lacks leaves the kept one.
     */
    public static void changeUserInfo(UserBean user, Context context) {
        if (user == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        putIfSet(map, "student_id", user.getStu_id());
        putIfSet(map, "uid", user.getUid());
        putIfSet(map, "user_name", user.getUsername());
        putIfSet(map, "py_avatar", user.getAvatar());
        putIfSet(map, "user_card_id", user.getCard());
        putIfSet(map, "user_cellphone", user.getPhone());
        putIfSet(map, "user_sex", user.getSex());
        putIfSet(map, "user_grade_id", user.getGradeID());
        putIfSet(map, "user_grade_name", user.getGrd_name());
        putIfSet(map, "user_real_grade_id", user.getGradeRealID());
        putIfSet(map, "user_real_grade_name", user.getGrdRealName());
        putIfSet(map, "user_city_code", user.getCity());
        putIfSet(map, "user_city_name", user.getCity_name());
        putIfSet(map, "local_city", user.local_city);
        putIfSet(map, "local_city_name", user.local_city_name);
        putIfSet(map, "complete", user.getInfo());
        PreferenceUtil.put(map, false);
    }

    private static void putIfSet(Map<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Fetches the IM account of the (new) student and has the IM set up for it.
     */
    public static void changeStudentFreshIm(Activity activity, UserBean user) {
        if (user == null || TextUtils.isEmpty(user.getStu_id())) {
            return;
        }
        NimTokenReq req = new NimTokenReq();
        req.tal_id = user.getStu_id();
        req.name = user.getUsername();
        LoginApis api = LoginNetManager.getInstance().getApi();
        NetHelper.getInstance().request(api.getOldToken(authHeaders(), req), new NetSubscriber<BaseResponse<NimTokenResult>>(null) {
            @Override
            public void onDataWithoutView(BaseResponse<NimTokenResult> response) {
                NimTokenResult result = response == null ? null : response.getData();
                if (result == null || TextUtils.isEmpty(result.netease_id)) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("netease_id", result.netease_id);
                map.put("nim_token", result.token);
                PreferenceUtil.put(map, false);
                LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_INIT_PY_IM,
                        activity, "", "", "", result.netease_id, result.token);
            }
        });
    }

    /** Reads the user's IM push switch and keeps it ("push_notifation"). */
    public static void getPushEnable(Activity activity) {
        String studentId = PreferenceUtil.getStr("student_id");
        if (TextUtils.isEmpty(studentId)) {
            return;
        }
        LoginApis api = LoginNetManager.getInstance().getApi();
        NetHelper.getInstance().request(api.getPushEnable(authHeaders(), studentId, "message_push_switch"),
                new NetSubscriber<BaseResponse<NimTokenResult>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<NimTokenResult> response) {
                        if (response != null && response.getData() != null) {
                            PreferenceUtil.put("push_notifation", response.getData().message_push_switch == 1);
                        }
                    }
                });
    }

    /** Fetches the app's global configuration. */
    public static void getConfigInfo() {
        ImConfig.getConfigInfo();
    }

    /**
     * Fetches the signed-in user anew (start): the kept information is refreshed; while nobody is signed
     * in nothing is asked.
     */
    public static void refreshUserInfoByRequest(Application application) {
        if (GuestBean.isGuest()) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("stu_id", PreferenceUtil.getStr("student_id"));
        LoginApis api = LoginNetManager.getInstance().getApi();
        NetHelper.getInstance().request(api.getUserInfo(authHeaders(), param), new NetSubscriber<BaseResponse<UserBean>>(null) {
            @Override
            public void onDataWithoutView(BaseResponse<UserBean> response) {
                if (response != null && response.getData() != null && !GuestBean.isGuest()) {
                    changeUserInfo(response.getData(), application);
                    GuestBean.initUserCenterUser(response.getData());
                }
            }
        });
    }

    /** The headers of the user's requests (Keys chosen: as the logout request sends them). */
    private static Map<String, String> authHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Custom-Authorization", "Bearer " + PrefKey.getToken());
        return headers;
    }
}
