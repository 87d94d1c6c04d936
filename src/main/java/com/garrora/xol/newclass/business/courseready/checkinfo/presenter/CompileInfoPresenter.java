/*
 * Carries out the two edits of the profile panel through the account request API from
 * TalAccApiFactory and drives the view through ICompileInfoView. Each call shows loading on the
 * view, sends the request, then dismisses loading and reports success or the error message back. A
 * nickname success also writes the new name into the global user info, which the fragment later
 * compares typed text against. The presenter's only state is the API instance made in the
 * constructor.
 */
package com.garrora.xol.newclass.business.courseready.checkinfo.presenter;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.user.fusion.manager.ITalAccRequestApi;
import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.newclass.business.courseready.checkinfo.view.ICompileInfoView;

public class CompileInfoPresenter extends BasePresenter<ICompileInfoView> implements ICompileInfoPresenter {

    private final ITalAccRequestApi iTalAccRequestApi;

    public CompileInfoPresenter() {
        iTalAccRequestApi = TalAccApiFactory.getTalAccRequestApi();
    }

    @Override
    public void updateAvatar(String path) {
        getView().showLoading();
        TalAccReq.UploadAvatar uploadAvatar = new TalAccReq.UploadAvatar();
        // version is set to 2 on every upload request, together with the local file path.
        uploadAvatar.version = 2;
        uploadAvatar.filePath = path;
        iTalAccRequestApi.uploadAvatar(uploadAvatar, new TalAccApiCallBack<TalAccResp.UploadAvatarResp>() {
            @Override
            public void onSuccess(TalAccResp.UploadAvatarResp uploadAvatarResp) {
                // The returned avatar URL is logged before the view is told about it.
                AliyunLogManager.logger().addMainModule("CompileInfoPresenter").addSubModule("updateAvatar->onSuccess").addObjContent(uploadAvatarResp.avatar_url).log();
                getView().dismissLoading();
                getView().onUploadAvatarSuccess(uploadAvatarResp.avatar_url);
            }

            @Override
            public void onError(TalAccErrorMsg resp) {
                // Unlike the nickname path, the avatar error also runs the callback's default
                // onError first, and the view gets only the message, so the panel stays open on
                // the avatar step.
                super.onError(resp);
                getView().dismissLoading();
                getView().onError(resp.getMsg());
                AliyunLogManager.logger().addMainModule("CompileInfoPresenter").addSubModule("updateAvatar->onError").addObjContent(resp.getMsg() + "   " + resp.getCode()).log();

            }
        });
    }

    @Override
    public void updateNickname(final String nickname) {
        getView().showLoading();
        TalAccReq.EditUserInfoReq req = new TalAccReq.EditUserInfoReq();
        req.realname = nickname;
        iTalAccRequestApi.editUserInfo(req, new TalAccApiCallBack<TalAccResp.StringResp>() {
            @Override
            public void onSuccess(TalAccResp.StringResp stringResp) {
                getView().dismissLoading();
                // Updating the global name before notifying the view means the fragment's
                // afterTextChanged check treats the new name as the current one.
                AppGlobal.getInstance().getUserInfo().userName = nickname;
                getView().onUpdateNicknameSuccess(nickname);
            }

            @Override
            public void onError(TalAccErrorMsg resp) {
                getView().dismissLoading();
                getView().onError(resp.getMsg());
                // Completion is signalled on failure too, so the fragment closes in nickname mode
                // or moves on to the avatar step in the combined flow.
                getView().onUpdateNickNameComplete();
            }
        });
    }
}
