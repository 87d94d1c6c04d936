/*
 * Contract for the permission-settings screen: the presenter loads the grouped permission list and
 * switches permission types to a status, and the view hears each outcome as a flag and a message.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionListBean;

import java.util.List;

public interface MyPermissionSettingContract {
    interface View extends BaseView {
        void onGetMyPermissionList(boolean success, String msg, List<PermissionListBean.PermissionGroupBean> powerGroupEntityInfoList);

        void onSwitchPermission(boolean isSuccess, String msg, int status, List<Integer> typeList);
    }

    interface Presenter extends BasePresenter<MyPermissionSettingContract.View> {
        void getPermissionList();

        /**
         * type is varargs, so one call can switch several types to the same status;
         * onSwitchPermission gets them back as a list.
         */
        void switchPermission(int status, int... type);
    }
}
