package com.garrora.xol.newclass.business.signin.submodel.headpick.view;

import com.garrora.xol.newclass.business.signin.submodel.headpick.mode.HeadPickMode;
import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;

import java.util.List;

/** The head picker's view as its presenter drives it. */
public interface IHeadPickView extends IBaseFragment {
    void showPickView(List<HeadPickMode> dataModel);

    void showPickAvatar(boolean isPickConfig, String url);

    //头像设置成功
    void onSuccess(String url);

    void onErr(String err);
}
