/*
 * Shows a dialog-style activity listing grade groups so the caller can pick one filter. The caller
 * puts a ConditionGroupBean under CHOOSE_CLASS_DATA, and queryData hands its grade_groups to the
 * adapter. Tapping an item writes the chosen ScFilterBean under SELECT_CLASS_BEAN into the same
 * intent, returns it with RESULT_OK and finishes. The close image finishes without setting a
 * result, so the caller gets Android's default RESULT_CANCELED. The lifecycle methods record trace
 * markers and pass stage codes to MethodAgent.ActivityManager.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.ServiceCenterChooseClassGroupAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;

/**
 * 弹窗activity
 */
public class ServiceCenterSelectClassListActivity extends Activity {

    /**
     * Extra key the caller must fill with a ConditionGroupBean before starting this activity.
     */
    public static final String CHOOSE_CLASS_DATA = "class_group_data";
    /**
     * Extra key under which the chosen ScFilterBean is returned in the result intent.
     */
    public static final String SELECT_CLASS_BEAN = "selected_class_bean";

    private ImageView mCloseImg;

    private RecyclerView mContentRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onCreate", true);
        // The code passed is 0 here, 1 in onStart, 2 in onResume and 3 in onWindowFocusChanged,
        // and each call comes before the matching super call.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center_select_class_dialog_layout);
        mCloseImg = findViewById(R.id.select_class_close_dialog_img);
        mContentRecyclerView = findViewById(R.id.select_class_content_recyclerView);
        // Must run after both findViewById calls, because queryData uses both views.
        queryData();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onCreate", false);
    }

    private void queryData() {
        Intent intent = getIntent();
        // No null check is made, so the caller must supply this extra before grade_groups is read
        // on the next line.
        ConditionGroupBean conditionBean = (ConditionGroupBean) intent.getSerializableExtra(CHOOSE_CLASS_DATA);
        ServiceCenterChooseClassGroupAdapter adapter = new ServiceCenterChooseClassGroupAdapter(conditionBean.grade_groups);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setAdapter(adapter);
        mCloseImg.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // No setResult call is made, so the caller receives RESULT_CANCELED.
            finish();
        });
        adapter.setItemClickListener(new ServiceCenterChooseClassGroupAdapter.ConditionGroupClickListener() {
            @Override
            public void onItemClickListener(ScFilterBean filterBean) {
                // The launch intent is reused as the result, so the CHOOSE_CLASS_DATA extra
                // travels back to the caller along with the selection.
                intent.putExtra(SELECT_CLASS_BEAN,filterBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity",
                "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
