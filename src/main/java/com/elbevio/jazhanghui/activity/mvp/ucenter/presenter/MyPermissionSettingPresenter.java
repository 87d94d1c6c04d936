/*
 * Loads the permission groups and sends permission switches through the injected API, registering
 * each request with addSubscribe and reporting to the view. Every outcome is flattened into a
 * success flag, a message and data. On any failure the flag is false, and network code 1004
 * replaces the message with the app's network error string.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.PermissionsSwitchRequestParam;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionListBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的权限设置P层
 *
 */
public class MyPermissionSettingPresenter extends RxPresenter<MyPermissionSettingContract.View> implements
        MyPermissionSettingContract.Presenter {

    /**
     * Named like its type; in the method bodies API.getPermissionList() resolves to this field,
     * because a variable name obscures a type name.
     */
    private API API;

    @Inject
    public MyPermissionSettingPresenter(API api) {
        super();
        this.API = api;
    }

    @Override
    public void getPermissionList() {
        addSubscribe(API.getPermissionList().compose(RxUtil.<BaseResponse<PermissionListBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PermissionListBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<PermissionListBean> listBaseResponse) {
                        // The flag and message come from the response itself, and only the power
                        // group list is passed on from its data.
                        mView.onGetMyPermissionList(listBaseResponse.isSuccess(), listBaseResponse.getMsg(), listBaseResponse.getData().powerGroupInfoList);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // A server-side failure keeps the server's message but sends no list.
                        mView.onGetMyPermissionList(false, baseResponse.getMsg(), null);
                    }

                    @Override
                    public void onNetFailed(int code, String errorMsg) {
                        if (code == 1004) {
                            // Code 1004 swaps in the app's network error string; any other code
                            // passes the subscriber's own message through.
                            mView.onGetMyPermissionList(false, XesApplicationUtil.application.getString(R.string.network_connect_error), null);
                        } else {
                            mView.onGetMyPermissionList(false, errorMsg, null);
                        }

                    }
                }));
    }

    //修改权限
    @Override
    public void switchPermission(final int status, int... permissionTypes) {
        // The request object is final so the callbacks below can hand back the same typeList that
        // was sent.
        final PermissionsSwitchRequestParam permissionsSwitchRequestParam = new PermissionsSwitchRequestParam();
        permissionsSwitchRequestParam.status = status;
        permissionsSwitchRequestParam.typeList = new ArrayList<>();
        // Types keep the order given: switchPermission(1, 3, 5) sends status 1 with typeList [3,
        // 5]; with no types the list is empty, but the request is still sent.
        for (int permission : permissionTypes) {
            permissionsSwitchRequestParam.typeList.add(permission);
        }
        addSubscribe(API.updatePermissionList(permissionsSwitchRequestParam).compose(RxUtil.<BaseResponse<Boolean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Boolean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<Boolean> booleanBaseResponse) {
                        // Every callback echoes status and the typeList that was sent, so the view
                        // knows which switch this result answers.
                        mView.onSwitchPermission(booleanBaseResponse.isSuccess(), booleanBaseResponse.getMsg(), status, permissionsSwitchRequestParam.typeList);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        mView.onSwitchPermission(false, baseResponse.getMsg(), status, permissionsSwitchRequestParam.typeList);
                    }

                    @Override
                    public void onNetFailed(int code, String errorMsg) {
                        if (code == 1004) {
                            // As in getPermissionList, code 1004 gets the network error string and
                            // other codes keep errorMsg, with status and types still echoed.
                            mView.onSwitchPermission(false, XesApplicationUtil.application.getString(R.string.network_connect_error), status, permissionsSwitchRequestParam.typeList);
                        } else {
                            mView.onSwitchPermission(false, errorMsg, status, permissionsSwitchRequestParam.typeList);
                        }
                    }
                }));
    }
}
