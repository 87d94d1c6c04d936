package com.garrora.xol.newclass.business.classroom.submodules.notice.view;

import com.garrora.xol.newclass.business.classroom.submodules.notice.model.NoticeModel;
import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;

/** The class notice's view: a text or an image notice, its close button and the notice's link. */
public interface NoticeViewable extends IBaseFragment {
    void showTextNotice(NoticeModel noticeModel);

    void showImageNotice(String url);

    void showClose();

    void hide();

    void gotoUrlActivity(String weburl);
}
