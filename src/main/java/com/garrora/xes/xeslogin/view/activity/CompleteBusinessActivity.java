/*
 * Profile-completion screen built on CompleteActivity that shows the city field only while the
 * user's city is still the default and always adds the grade field to textViewBeans. A successful
 * submission logs the user in, notifies the login SPI, posts a success event and closes; closing
 * early posts a cancel event instead.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.business.completeinfo.CompleteInfoCancelSubscriber;
import com.elbevio.business.completeinfo.CompleteInfoSuccSubscriber;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 补足个人信息界面
 **/
public class CompleteBusinessActivity extends CompleteActivity {
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // When a real city is already set, the city field is dropped from textViewBeans and
        // hidden.
        if (!XesCityUtils.isDefault()) {
            textViewBeans.remove(mSelectCity);
            mSelectCity.setVisibility(View.GONE);
        }
        textViewBeans.add(mSelectGrade);
    }

    @Override
    public void toolbarStyle() {
        mBackImg.setImageResource(R.mipmap.xeslogin_just_look_close_img);
        mJumpTv.setVisibility(View.GONE);
    }

    @Override
    public void closePage() {
        EventBus.getDefault().post(new CompleteInfoCancelSubscriber());
        finish();
    }

    /**
     * 补充用户信息成功
     */
    @Override
    public void checkTALUserSafeInfo(BaseResponse<UserBean> baseResponse) {
        // The returned user gets info "1" and the current token before LoginIn.loginInfo uses it.
        baseResponse.getData().setInfo("1");
        baseResponse.getData().tal_token = token;
        // A city change since beforeCity resets mGuestType to 0 for the login call.
        if (!XesCityUtils.getUserCity().getCityCode().equals(beforeCity)) {
            mGuestType = 0;
        }
        LoginIn.loginInfo(baseResponse.getData(), false, this,mGuestType);
        // 通知别的服务登录成功后事件
        LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_BIND_TAL_PUSH);
        EventBus.getDefault().post(new CompleteInfoSuccSubscriber());
        finish();
    }

    @Override
    public boolean isNeedJumpToCity() {
        // A city jump is needed only while the city is default and the city field is empty.
        if (XesCityUtils.isDefault()) {
            return TextUtils.isEmpty(mSelectCity.getText().toString());
        } else {
            return false;
        }
    }
}
