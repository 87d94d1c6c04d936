/*
 * Shows a refund course-detail screen with a class summary on top and a list of course times
 * below. actionStart puts three serializable extras into an Intent, and onPrepareIntent reads them
 * back under the same keys. onPrepareIntent calls finish when the base bean is missing, or when
 * both class objects are missing. initEventAndData then looks up the views, binds whichever class
 * object is present, and fills the list from the base bean's refundCurriculumDetail. It therefore
 * relies on onPrepareIntent having stored that bean first. The lifecycle overrides only wrap the
 * superclass calls in ActivityAgent trace marks.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.CourseTimesAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;

/**
 * 退费-课程详情
 */
public class CourseDetailActivity extends MvpActivity<BasePresenter> {

    /**
     * Either class source may be null. Only one is shown, and this one wins when both are set.
     */
    private OrderRefundResult classInfo;
    private TuifeiV2StagesBean.ClassBean tuifeiClassInfo;

    RecyclerView rvCourseTimes;
    ClassInfoStages classInfoStages;
    MultipleStatusLayout multipleStatusLayout;

    private TuifeiBaseBean tuifeiBaseBean;

    /**
     * These extra keys must match the ones read in onPrepareIntent. The beans travel as
     * Serializable extras and are cast back to these exact types on the receiving side.
     */
    public static void actionStart(Context context, TuifeiBaseBean tuifeiBaseBean,
                                   OrderRefundResult classInfo, TuifeiV2StagesBean.ClassBean tuifeiClassBean) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("tuifeiBaseBean", tuifeiBaseBean);
        intent.putExtra("orderRefundResult", classInfo);
        intent.putExtra("tuifeiClassBean", tuifeiClassBean);
        context.startActivity(intent);
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        // Stays null until initEventAndData has looked up layout_mult_status.
        return multipleStatusLayout;
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        tuifeiBaseBean = (TuifeiBaseBean) getIntent().getSerializableExtra("tuifeiBaseBean");
        classInfo = (OrderRefundResult) getIntent().getSerializableExtra("orderRefundResult");
        tuifeiClassInfo = (TuifeiV2StagesBean.ClassBean) getIntent().getSerializableExtra("tuifeiClassBean");
        // Needs the base bean plus at least one class source. A base bean with only
        // tuifeiClassBean still proceeds, while a null base bean finishes whatever else was
        // passed.
        if (tuifeiBaseBean == null || (classInfo == null && tuifeiClassInfo == null)) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initEventAndData() {
        multipleStatusLayout = findViewById(R.id.layout_mult_status);
        rvCourseTimes = findViewById(R.id.rvCourseTimes);
        classInfoStages = findViewById(R.id.classInfoStages);
        setTitle(getString(R.string.order_tuifei_course_detail));
        // Chooses the overload of bindClassData by type, checking classInfo first so it takes
        // precedence over tuifeiClassInfo.
        if (classInfo != null) {
            classInfoStages.bindClassData(classInfo);
        } else if (tuifeiClassInfo != null) {
            classInfoStages.bindClassData(tuifeiClassInfo);
        }
        rvCourseTimes.setLayoutManager(new LinearLayoutManager(this));
        CourseTimesAdapter _adapter = new CourseTimesAdapter();
        // The adapter is filled before it is attached to the RecyclerView, so the first layout
        // already has the rows.
        _adapter.addAll(tuifeiBaseBean.refundCurriculumDetail);
        rvCourseTimes.setAdapter(_adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each true/false pair brackets the superclass call, with true before super and false
        // after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
