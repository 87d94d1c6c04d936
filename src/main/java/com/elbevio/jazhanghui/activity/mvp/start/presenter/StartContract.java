/*
 * MVP contract for the start screen: the presenter asks for user, guest, splash activity and
 * default grade data, and the view gets the guest response and the splash activity info. In
 * StartPresenter either callback may carry null when a request fails or is skipped.
 */
package com.elbevio.jazhanghui.activity.mvp.start.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeActivityInfo;

public interface StartContract {

    interface Presenter extends BasePresenter<View> {
        //获取用户信息
        void getUserInfo(String guestId);

        //获取游客信息
        void getGuestInfo(String guestID);

        //获取启动页运营位信息
        void requestSplashAd();

        void getDefaultGrade();
    }

    interface View extends BaseView {
        //获取游客的信息以后
        void onGuestInfoResponse(BaseResponse<GuestBean> guestBean);

        void onSplashAdResponse(HomeActivityInfo splashAd);

    }


}
