/*
 * Permission settings screen: it loads the user's permission groups through
 * MyPermissionSettingPresenter and lets each item be switched. initEventAndData installs an empty
 * PermissionGroupAdapter and requests the list. The presenter answers through
 * onGetMyPermissionList, which either fills the adapter or shows an error view with retry. Tapping
 * an item sends the opposite status to the presenter, and onSwitchPermission writes the returned
 * status back into the adapter's data. Before each request a loading dialog is shown, and the
 * matching callback hides it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.databinding.XesMyPermissionSettingLayoutBinding;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.PermissionGroupAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionListBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyPermissionSettingContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyPermissionSettingPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的权限设置
 */
public class MyPermissionSettingActivity extends MvpActivity<MyPermissionSettingPresenter> implements MyPermissionSettingContract.View {

    /**
     * View binding over contentLayout, created in initEventAndData and used by every later method.
     */
    private XesMyPermissionSettingLayoutBinding mViewBind;

    @Override
    protected void initInject() {
        // Requests injection of this activity's dependencies from the activity component.
        super.getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_my_permission_setting_layout;
    }

    @Override
    protected void initEventAndData() {
        mViewBind = XesMyPermissionSettingLayoutBinding.bind(contentLayout);
        mViewBind.permissionList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; groups arrive in onGetMyPermissionList.
        mViewBind.permissionList.setAdapter(new PermissionGroupAdapter(this));
        showLoadingDialog();
        mPresenter.getPermissionList();
        setTitle(getString(R.string.permission_setting));
    }

    @Override
    protected void setListener() {
        // 出错页点击重试
        mViewBind.errorView.setErrorClickListener(v -> {
            // Retry hides the error view and repeats the same request, with the loading dialog
            // shown until the callback.
            mViewBind.errorView.setVisibility(View.GONE);
            showLoadingDialog();
            mPresenter.getPermissionList();
        });

        // 切换权限状态 点击
        RecyclerView.Adapter adapter = mViewBind.permissionList.getAdapter();
        // The adapter is read back from the list, so the click listener is attached only if
        // initEventAndData has already set it.
        if (adapter instanceof PermissionGroupAdapter) {
            PermissionGroupAdapter groupAdapter = (PermissionGroupAdapter) adapter;
            groupAdapter.setOnItemClickListener(bean -> {
                showLoadingDialog();
                Map<String, String> trackParam = new HashMap<>();
                // Status and type are turned into strings by concatenating them with an empty
                // string.
                trackParam.put("status", "" + bean.status);
                trackParam.put("permission_type", "" + bean.type);
                TrackAgent.
                        getInstance().
                        track("click_IWCHm9s8", trackParam);
                // Requests the opposite state: status 0 asks for 1, and any other value, such as 1
                // or 2, asks for 0. The list itself is not changed until onSwitchPermission runs.
                mPresenter.switchPermission(bean.status == 0 ? 1 : 0, bean.type);
            });
        }
    }

    /**
     * 获取权限列表结果
     */
    @Override
    public void onGetMyPermissionList(boolean isSuccess, String message, List<PermissionListBean.PermissionGroupBean> permissionAllGroup) {
        hideLoadingDialog();
        // On success the new groups replace the adapter data and the list is shown. On failure the
        // list is hidden and the error view shows a fixed resource message.
        if (isSuccess) {
            RecyclerView.Adapter adapter = mViewBind.permissionList.getAdapter();
            if (adapter instanceof PermissionGroupAdapter) {
                PermissionGroupAdapter groupAdapter = (PermissionGroupAdapter) adapter;
                groupAdapter.setData(permissionAllGroup);
                adapter.notifyDataSetChanged();
            }
            mViewBind.permissionList.setVisibility(View.VISIBLE);
            mViewBind.errorView.setVisibility(View.GONE);
        } else {
            mViewBind.permissionList.setVisibility(View.GONE);
            mViewBind.errorView.setVisibility(View.VISIBLE);
            mViewBind.errorView.setSystemErrorView(getString(R.string.permission_page_request_error), null);
        }
    }

    @Override
    public void onSwitchPermission(boolean isSuccess, String message, int status, List<Integer> types) {
        // Applies the presenter's answer to the loaded data; status and types are the values the
        // presenter passes back.
        hideLoadingDialog();
        RecyclerView.Adapter adapter = mViewBind.permissionList.getAdapter();
        PermissionBean updateBean = null;
        if (adapter instanceof PermissionGroupAdapter) {
            PermissionGroupAdapter groupAdapter = (PermissionGroupAdapter) adapter;
            List<PermissionListBean.PermissionGroupBean> permissionList = groupAdapter.mData;

            // Walks every group. In each group, the first item whose type is in types gets the
            // returned status and enable set to true; break then leaves only that group's inner
            // loop. updateBean ends up as the last item matched, and these fields are written
            // whether or not isSuccess is true.
            for (PermissionListBean.PermissionGroupBean groupBean : permissionList) {
                for (PermissionBean bean : groupBean.powerInfoList) {
                    if (types.contains(bean.type)) {
                        updateBean = bean;
                        updateBean.status = status;
                        updateBean.enable = true;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            // Status 0 is reported as opened and any other value as closed, each prefixed with the
            // matched item's powerTitle. A failure shows the presenter's message instead.
            if (isSuccess) {
                if (status == 0) {
                    ToastUtil.show(this, updateBean.powerTitle + getString(R.string.permission_open));
                } else {
                    ToastUtil.show(this, updateBean.powerTitle + getString(R.string.permission_close));
                }
            } else {
                ToastUtil.show(this, message);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Lifecycle overrides wrap the super call with ActivityAgent.onTrace markers: true before
        // the call, false after.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
