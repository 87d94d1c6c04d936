/*
 * Callbacks the presenter uses to report avatar upload, nickname change, errors and nickname
 * completion back to the panel.
 */
package com.garrora.xol.newclass.business.courseready.checkinfo.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;
public interface ICompileInfoView extends IBaseFragment {

    void onUploadAvatarSuccess(String avatarUrl);

    void onUpdateNicknameSuccess(String nickname);

    void onError(String msg);

    void onUpdateNickNameComplete();
}
