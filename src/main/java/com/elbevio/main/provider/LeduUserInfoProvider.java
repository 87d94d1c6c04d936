package com.elbevio.main.provider;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.commonservice.LeduUserInfoService;
import com.elbevio.business.util.PrefKey;

/**
 * The logged-in user as the app stores it: logged in while a uid is stored.
 */
public class LeduUserInfoProvider implements LeduUserInfoService {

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
        return PreferenceUtil.getStr(PrefKey.USER_UID);
    }
}
