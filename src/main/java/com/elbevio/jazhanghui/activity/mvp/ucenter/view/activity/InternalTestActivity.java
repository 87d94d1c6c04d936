/*
 * Shows internal-trial options read from ClassConfig and lets the user switch the option whose id
 * is "2" between its states. On entry the stored list is cut down to entries with show 1, a view
 * event is tracked, and the list is given to the adapter. A tap on option "2" either sets
 * ABTestConfig locally or sends a flipped state to the presenter. A successful reply in
 * betaVersionSelectResult updates the matching beans, the preference and the saved config.
 * onDestroy sends the user to login if option "2" was tapped, and tracks a click event.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.InternalAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.SelectGroupBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.VersionDisplayBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.InternalTestContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.InternalTestPresenter;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内部体验选择页面
 */
public class InternalTestActivity extends MvpActivity<InternalTestPresenter> implements InternalTestContract.View {
    RecyclerView recyclerView;
    /**
     * The adapter is created before the list is checked, so it exists even when stateEmpty is
     * shown and it never receives a list.
     */
    private InternalAdapter adapter;
    /**
     * groupBean is a fresh copy of the tapped bean, holding only choiceState, layerId and id, so
     * the flipped state sent to the server does not touch the adapter's bean.
     */
    private SelectGroupBean groupBean;
    //本地保存的内部体验配置
    private VersionDisplayBean versionDisplayBean;
    //当前展示的体验选项
    private List<SelectGroupBean> selectGroupBeans;
    //选择了新课件
    private boolean isNewCourse = false;
    /**
     * Set on any tap of option "2", whichever branch follows; onDestroy reads it to decide whether
     * to open login.
     */
    private boolean isChangedCourse = false;
    /**
     * Stays false until one server reply succeeds and drops back to false on a failed reply; the
     * two local branches in the tap callback show their toast only while it is true.
     */
    private boolean netEnable = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_internal_test;
    }

    @Override
    protected void initEventAndData() {
        recyclerView = findViewById(R.id.layout_internal);
        setTitle(getResources().getString(R.string.internal_test_experience));
        //读取内部体验来展示布局
        versionDisplayBean = ClassConfig.getABTestConfigBean();
        adapter = new InternalAdapter(this);
        if (null != versionDisplayBean) {
            // selectGroupBeans is the same list object as versionDisplayBean.selectGroup, so the
            // clear and addAll below also strip hidden entries from the config bean that is saved
            // later.
            selectGroupBeans = versionDisplayBean.selectGroup;
            if (ListUtils.isEmpty(selectGroupBeans)) {
                stateEmpty();
            } else {
                List<SelectGroupBean> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                for (int i = 0; i < selectGroupBeans.size(); i++) {
                    if (selectGroupBeans.get(i).show == 1) {
                        list.add(selectGroupBeans.get(i));
                        // The key is the same every time, so only the last visible name survives;
                        // with visible entries A then B the map holds B.
                        map.put("button_name", selectGroupBeans.get(i).name);
                    }
                }
                TrackUtil.track("view", "129-3288", map);
                //重新填充可见数据(把隐藏数据删除)
                selectGroupBeans.clear();
                selectGroupBeans.addAll(list);
                adapter.setSelectGroup(selectGroupBeans);
            }
        } else {
            stateEmpty();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The callback receives the tapped bean and the checkbox state; the loading dialog shown
        // first is hidden at once in every branch except the one that calls the server.
        adapter.setiChoice((bean, checkBox) -> {
            showLoadingDialog();
            groupBean = new SelectGroupBean();
            groupBean.choiceState = bean.choiceState;
            groupBean.layerId = bean.layerId;
            groupBean.id = bean.id;
            // Only id "2" is acted on; any other id just hides the dialog.
            if ("2".equals(groupBean.id)) {
                isChangedCourse = true;
                // Unchecked while the stored state is 0: the local status is set to 0 with no
                // server call.
                if (!checkBox && groupBean.choiceState == 0) {
                    hideLoadingDialog();
                    if ("2".equals(groupBean.id)) {
                        //旧数据
                        ABTestConfig.INSTANCE.setLOCAL_HOME_COURSE_STRATEGY_STATUS(0);
                        if (netEnable) {
                            ToastUtil.show(this, getResources().getString(R.string.coursepage_have_changed_old));
                        }
                    }
                } else if (checkBox && (1 == groupBean.choiceState || 2 == groupBean.choiceState)) {
                    hideLoadingDialog();
                    if ("2".equals(groupBean.id)) {
                        ABTestConfig.INSTANCE.setLOCAL_HOME_COURSE_STRATEGY_STATUS(groupBean.choiceState);
                        if (netEnable) {
                            ToastUtil.show(this, getResources().getString(R.string.coursepage_have_changed_new));
                        }
                    }
                } else {
                    // Any other combination flips the state, 0 to 1 or any non-zero value to 0,
                    // and sends it to the server; isNewCourse records the direction for the toast
                    // shown on success.
                    if (groupBean.choiceState == 0) {
                        groupBean.choiceState = 1;
                        isNewCourse = true;
                        mPresenter.betaVersionSelect(groupBean);
                    } else {
                        groupBean.choiceState = 0;
                        isNewCourse = false;
                        mPresenter.betaVersionSelect(groupBean);
                    }
                }
            } else {
                hideLoadingDialog();
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void betaVersionSelectResult(BaseResponse<SelectGroupBean> response) {
        hideLoadingDialog();
        // Success needs a non-null response, isSuccess and non-null data; any other reply takes
        // the else branch.
        if (null != response && response.isSuccess() && null != response.getData()) {
            netEnable = true;
            for (SelectGroupBean bean : selectGroupBeans) {
                // Beans are matched by id against the returned data, so the server's choiceState
                // replaces the local one.
                if (bean.id.equals(response.getData().id)) {
                    if ("2".equals(bean.id)) {
                        ABTestConfig.INSTANCE.setLOCAL_HOME_COURSE_STRATEGY_STATUS(response.getData().choiceState);
                        // The state is stored as text, for example choiceState 1 is saved as "1".
                        PreferenceUtil.put("new_home_ab", String.valueOf(response.getData().choiceState));
                    }
                    bean.choiceState = response.getData().choiceState;
                }
            }
            adapter.setSelectGroup(selectGroupBeans);
            adapter.notifyDataSetChanged();
            if ("2".equals(response.getData().id)) {
                // The toast text follows isNewCourse from the tap, not the state the server
                // returned.
                ToastUtil.show(this, isNewCourse ? getResources().getString(R.string.coursepage_have_changed_new) : getResources().getString(R.string.coursepage_have_changed_old));
            }
            versionDisplayBean.selectGroup = selectGroupBeans;
            // Saves the whole config bean with its now filtered and updated list.
            ClassConfig.setClassRoomConfigBean(versionDisplayBean);
        } else {
            //如果失败了，该回原来的默认数据状态
            netEnable = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != versionDisplayBean && null != versionDisplayBean.selectGroup) {
            boolean answer = false;
            for (SelectGroupBean bean : versionDisplayBean.selectGroup) {
                // answer becomes true only when the list holds an entry with id "2" and that
                // option was tapped during this visit.
                if (bean.id.equals("2")) {
                    if (isChangedCourse) {
                        answer = true;
                    }
                }
            }
            if (answer) {
                // Opens login when the course option was tapped, after super.onDestroy has already
                // run.
                IntentUtil.toLogin(this, false);
            }
            Map<String, Object> map = new HashMap<>();
            // The list was already cut to entries with show 1, so the check passes for each
            // remaining entry and the map ends up holding the last one's name.
            for (int i = 0; i < versionDisplayBean.selectGroup.size(); i++) {
                if (versionDisplayBean.selectGroup.get(i).show == 1) {
                    map.put("button_name", versionDisplayBean.selectGroup.get(i).name);
                }
            }
            TrackUtil.track("click", "129-3289", map);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The true and false markers bracket super.onCreate for tracing, and the lifecycle
        // overrides below repeat this.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is sent for window focus changes.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void setListener() {
    }
}
