/*
 * Declares the view and presenter contract for a screen that submits grade, nickname, city, avatar
 * and parent details. It also defines the CompleteData holder that submitInfo receives.
 */
package com.garrora.xes.xeslogin.view.presenter;

import android.app.Activity;

import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.ParentInfoResultBean;
import com.garrora.xes.xeslogin.model.UserBean;

public interface CompleteContract {
    /**
     * Most methods come in success/failure pairs, one pair for each presenter request. isFromLogin
     * and getActivity are queries that the view answers instead.
     */
    interface View extends BaseView {
        void onSaveSuccess(UserBean user, TalAccResp.SafeInfoResp safeInfo);

        void onSaveFail(String errorMsg);

        void saveParentInfoFailed(UserBean bean);

        boolean isFromLogin();

        void refreshCityInfo(CityBean selfCityBean, boolean isHistory);

        void onAvatarStatusSuccess(String imgName);

        void onAvatarStatusFail(String errorMsg);
        void queryHKParentInfoSucceed(ParentInfoResultBean result);
        void queryHKParentInfoFailed();
        Activity getActivity();
    }

    interface Presenter<T extends CompleteContract.View> extends BasePresenter<T> {
        /**
         * A mutable holder with public fields and no checks, passed whole to submitInfo. Any field
         * left unset stays null.
         */
        class CompleteData {
            public String gradeId;
            public String gradeName;
            public String nick;
            public String token;
            public CityBean cityBean;
            public String headerImage;  //头像
            public String schoolYear;   //入学年份
            public String parentName;   //家长姓名
            public String parentEmail;  //家长邮箱
        }

        void requestCityInfo();

        void requestAuditStatus();

        void submitInfo(CompleteData data);

        void ignoreAndNextStep(String key, String userID);

        void checkTALUserSafeInfo(UserBean userBean);
        void queryHKParentInfo();

        boolean isHeadImageChecking();

    }
}
