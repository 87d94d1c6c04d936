package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;

import java.util.Map;

/**
 * Contract between the settings screen and its presenter. In the presenter, failed logout and
 * guest sync calls report null to loginOutInfo and sycGuestInfo.
 */
public interface MySettingContract {
    interface View extends BaseView{

        void version(BaseResponse<AppVersionModel> bean);

        void sycGuestInfo(BaseResponse<GuestBean> bean);

        void loginOutInfo(BaseResponse bean);

        void getMyBaseStatusSuccess(MyBaseConfigBean configBean);


    }
    interface Prenster extends BasePresenter<View>{

        void checkVersion(String studentId, String pubVersion);

        /**
         * The implementation treats the second argument as a token and skips the call when it is
         * empty.
         */
        void setPushEnable(Map<String, String> headerMap,String uid, boolean isEnable);

        void loginOut(String uid);

        void sycGuest(GuestBean guestBean);

        void getMyBaseStatus();

    }
}
