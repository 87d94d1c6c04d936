/*
 * Loads and updates a student's profile data through the injected API: avatar, school, name and
 * grade, city, parent info and two audit states. Each method attaches a NetSubscriber and
 * registers the subscription with the inherited addSubscribe. Most requests are scheduled with
 * RxUtil.rxSchedulerHelper, but changePhoto passes its call to NetHelper.request. Results go to
 * mView. Several failure paths send null or a separate failure callback, so the view can clear or
 * reset its state.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.login.model.ParentInfoResultBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AuditStatus;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarAuditStatusBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.request.UploadFileToQiNiuRequest;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PYStudentInfoPresenter extends RxPresenter<PYStudentInfoContract.View> implements PYStudentInfoContract.Prenster {

    /**
     * Named the same as its type, so within this class calls like API.currentSchool resolve to
     * this field.
     */
    private API API;

    @Inject
    public PYStudentInfoPresenter(API api) {
        this.API = api;
    }

    @Override
    public void changePhoto(String baseUrl, final String imgId) {
        // The first argument passes through the request object unchanged and is read straight
        // back, so the body text equals baseUrl.
        UploadFileToQiNiuRequest uploadFileToQiNiuRequest = new UploadFileToQiNiuRequest();
        uploadFileToQiNiuRequest.setQiniuToken(baseUrl);
        // Wraps the text in an OkHttp RequestBody with a text/plain media type. imgId is passed to
        // changePhoto as a separate argument.
        RequestBody imgIdBody = RequestBody.create(MediaType.parse("text/plain"), uploadFileToQiNiuRequest.getQiniuToken());
        // Goes through NetHelper.request rather than compose and subscribeWith; addSubscribe takes
        // whatever request returns. Only success is overridden, and failures use NetSubscriber's
        // error toast.
        addSubscribe(NetHelper.getInstance()
                .request(API.changePhoto(imgIdBody, imgId), new NetSubscriber<BaseResponse<AvatarBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<AvatarBean> response) {
                        mView.changePhotoInfo(response);
                    }
                }));
    }

    /**
     * Not declared in the contract, so callers need this concrete presenter type. Both flags are
     * captured and returned unchanged with every result, including the null results on failure.
     */
    public void getAuditStatus(final boolean isSlim, final boolean isTwo) {
        addSubscribe(API.getAuditStatus()
                .compose(RxUtil.<BaseResponse<AuditStatus>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AuditStatus>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<AuditStatus> response) {
                        mView.querygetAuditStatus(response.getData(), isSlim, isTwo);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // Both failure overrides call super first, then report null, so the view
                        // can leave the audit state empty.
                        super.onDataFailed(response);
                        mView.querygetAuditStatus(null, isSlim, isTwo);
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        super.onFailed(status, msg);
                        mView.querygetAuditStatus(null, isSlim, isTwo);
                    }
                }));
    }

    @Override
    public void currentSchool(String baseUrl) {
        // The gate reads the student_id preference, and the baseUrl argument is not used. With no
        // stored student id no request is sent and the view gets no callback.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return;
        }
        addSubscribe(API.currentSchool()
                .compose(RxUtil.<BaseResponse<CurrentSchoolBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CurrentSchoolBean>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<CurrentSchoolBean> response) {
                        mView.currentSchoolInfo(response);
                    }
                }));
    }

    @Override
    public void getChangeCity(String homeCityId, final String studentId) {
        // Only studentId goes to the server; homeCityId is ignored.
        addSubscribe(API.getChangeCity(studentId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        mView.changeCityInfo(response);
                    }
                }));
    }

    @Override
    public void changeUserNameAndGrade(ChangeUserInfoBean bean) {
        addSubscribe(API.changeUserNameAndGrade(bean)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        // Success and data failure both deliver the response to the same callback,
                        // so the view must check the response's own status to tell them apart.
                        mView.changeNameAndGradInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // super runs first so NetSubscriber's error toast still shows for a failed
                        // save.
                        super.onDataFailed(response);
                        mView.changeNameAndGradInfo(response);
                    }
                }));
    }

    @Override
    public void queryHKParentInfo() {
        addSubscribe(API.queryHKParentInfo()
                .compose(RxUtil.<BaseResponse<ParentInfoResultBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ParentInfoResultBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<ParentInfoResultBean> response) {
                        // super.onDataSuccess runs before the view callback, keeping
                        // NetSubscriber's default success handling. Network failures are not
                        // overridden, so they never reach queryHKParentInfoFailed.
                        super.onDataSuccess(response);
                        mView.queryHKParentInfoSucceed(response.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.queryHKParentInfoFailed();
                    }
                }));
    }

    @Override
    public void getAvatarAuditStatus() {
        addSubscribe(API.getAvatarAuditStatus()
                .compose(RxUtil.<BaseResponse<AvatarAuditStatusBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AvatarAuditStatusBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<AvatarAuditStatusBean> response) {
                        // Delivers only the data, which may be null if the server sent none. A
                        // data failure passes null explicitly.
                        super.onDataSuccess(response);
                        mView.avatarAuditStatus(response.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.avatarAuditStatus(null);
                    }
                }));
    }
}
