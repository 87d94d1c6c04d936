/*
 * Two profile edits the compile-info view asks its presenter for: avatar upload and nickname
 * change.
 */
package com.garrora.xol.newclass.business.courseready.checkinfo.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
public interface ICompileInfoPresenter extends IBasePresenter {

    void updateAvatar(String path);

    void updateNickname(String nickname);
}
