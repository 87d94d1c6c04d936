package com.elbevio.main.provider;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.commonservice.LeduUserInfoService;

/**
 * The logged-in user as the app stores it: logged in while a uid is stored.
 */
public class LeduUserInfoProvider implements LeduUserInfoService {

    /** The preference the login stores the user's uid under (PrefKey.USER_UID). */
    private static final String KEY_UID = "uid";

    @Override
    public void init(Context context) {
        // Nothing to set up: every answer is read from the stored preferences.
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(getUid());
    }

    @Override
    public String getUid() {
        return PreferenceUtil.getStr(KEY_UID);
    }

    /** Stored by the login under "student_id" (PrefKey's student id). */
    @Override
    public String getStuId() {
        return PreferenceUtil.getStr("student_id");
    }

    /** Stored by the login under "token". */
    @Override
    public String getToken() {
        return PreferenceUtil.getStr("token");
    }
}
