/*
 * Declares the calls through which the sign-in presenter hands the page its group list, the X
 * class's partners and the move to class.
 */
package com.garrora.xol.newclass.business.signin.view;

import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupListViewModel;
import com.tormetra.lele.basic_business.online.signal.model.XStudentInfoModel;
import com.tormetra.lele.lib_base.business.mvp.View.IBaseActivity;

import java.util.List;

/** The sign-in page as its presenter drives it. */
public interface SignInViewable extends IBaseActivity {
    boolean isPickImage();

    void onGroupsList(List<SignInGroupListViewModel.GroupInfoViewModel> list);

    //分组是课前预设的
    void onGroupsType();

    void onXClassInfoList(String name, String avatar, List<XStudentInfoModel> ownerModelList);

    /**
     * Takes only the student list, without the name and avatar that the other overload carries.
     */
    void onXClassInfoList(List<XStudentInfoModel> ownerModelList);

    void onGotoClassMessage();

    void onGotoClass(boolean isStart);

    void showPomeloKickDialog();
}
