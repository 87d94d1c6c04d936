/*
 * Pairs the student profile screen's view callbacks with the requests its presenter accepts. The
 * presenter asks the server to change the avatar, school, name and grade, or city, and to fetch
 * parent and avatar audit data. The view receives each result through a matching method. The
 * Presenter side has no audit-status request; PYStudentInfoPresenter offers getAuditStatus as an
 * extra public method that feeds querygetAuditStatus.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.elbevio.jazhanghui.activity.mvp.login.model.ParentInfoResultBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AuditStatus;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarAuditStatusBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;

public interface PYStudentInfoContract {
    interface View extends BaseView {
        /**
         * Gets the whole response, not just its data, so the view can read status fields itself.
         */
        void changePhotoInfo(BaseResponse<AvatarBean> response);

        void currentSchoolInfo(BaseResponse<CurrentSchoolBean> response);

        void changeNameAndGradInfo(BaseResponse info);

        void changeCityInfo(BaseResponse info);

        /**
         * auditStatus is null on failure. isSlim and isTwo are the flags the caller passed to
         * getAuditStatus, returned unchanged.
         */
        void querygetAuditStatus(AuditStatus auditStatus, boolean isSlim, boolean isTwo);

        void queryHKParentInfoSucceed(ParentInfoResultBean resultBean);

        void queryHKParentInfoFailed();

        void avatarAuditStatus(AvatarAuditStatusBean statusBean);
    }

    interface Prenster extends BasePresenter<View> {
        /**
         * The implementation names these baseUrl and imgId, and sends the first one as a
         * text/plain request body.
         */
        void changePhoto(String qiniuToken, String studentId);

        void currentSchool(String studentId);

        void changeUserNameAndGrade(ChangeUserInfoBean bean);

        /**
         * The implementation sends only studentId; homeCityId is not used.
         */
        void getChangeCity(String homeCityId, String studentId);

        void queryHKParentInfo();

        void getAvatarAuditStatus();
    }
}
