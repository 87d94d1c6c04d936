/*
 * Opens the course study screen from intent extras: a modelId and a JSON params string that holds
 * class level, year, term, grade group, grade and subject. The parsed values go to an
 * EnCourseStudyPresenter, which is created and asked for class subjects as soon as the view is set
 * up. The grade group and grade ids are also written to static fields on EnglishCommonConstant.
 * Those fields are cleared again when the activity restarts, and a restart also closes it.
 */
package com.elbevio.english.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishCommonConstant;
import com.elbevio.english.R;
import com.elbevio.english.contract.EnCourseStudyContact;
import com.elbevio.english.presenter.EnCourseStudyPresenter;

import org.json.JSONObject;

/**
 * Description : 课程学习主页面
 */

public class CourseStudyActivity extends EnglishBaseActivity implements EnCourseStudyContact.View {

    private String modelId;
    private String classLevelId;
    private String year;
    private String termId;
    private String gradeGroupId;
    private String gradeId;
    private String subject;

    private boolean isCityOutsideDismiss = true;

    private EnCourseStudyPresenter studyPresenter;
    private String params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_activity_course_study);
        getIntentParams();
        initView();
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onCreate", false);
    }

    private void getIntentParams() {
        modelId = getIntent().getStringExtra("modelId");
        params = getIntent().getStringExtra("params");

        // A missing or malformed params string throws here; the toast is shown and finish is
        // called, but onCreate still goes on to initView with the unparsed fields left null.
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Absent keys become empty strings rather than null.
            classLevelId = jsonObject.optString("classLevelId","");
            year = jsonObject.optString("year","");
            termId = jsonObject.optString("termId", "");
            gradeId = jsonObject.optString("gradeId", "");
            gradeGroupId = jsonObject.optString("gradeGroupId", "");
            subject = jsonObject.optString("subject", "");

            // Stored statically so that the ids can be read outside this activity; onRestart
            // resets both to empty strings.
            EnglishCommonConstant.studyGradeGroupId = gradeGroupId;
            EnglishCommonConstant.studyGradeId = gradeId;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastShort(BcmptInitor.context,"年级信息获取失败");
            finish();
        }
    }

    private void initView() {
        // The presenter gets every parsed field and is asked at once to load the class subjects.
        studyPresenter = new EnCourseStudyPresenter(this, modelId, classLevelId, year, termId, gradeGroupId, gradeId,subject);
        studyPresenter.getClassSubject();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void initSelfPresenter() {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onRestart", true);
        super.onRestart();
        // On a return from the stopped state, the shared grade ids are cleared and the activity
        // closes, so it does not stay on screen after the user comes back to it.
        EnglishCommonConstant.studyGradeId = "";
        EnglishCommonConstant.studyGradeGroupId = "";
        finish();
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.english.activity.CourseStudyActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
