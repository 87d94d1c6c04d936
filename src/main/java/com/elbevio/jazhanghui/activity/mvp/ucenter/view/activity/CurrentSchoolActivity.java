/*
 * Lets the user replace the school they currently attend and saves the choice locally after the
 * server accepts it. The starting name comes from the "school" extra, or from the saved preference
 * when that extra is empty or equals the not_finished text. Tapping the area row opens
 * AreaActivity, whose result fills areaId, readId and mRead_name and turns on the submit button
 * when the pick differs from the starting school. Submit sends those ids to the presenter, and
 * changeTargetSchoolInfo stores them, posts RefreshSchoolOtto and closes with RESULT_OK, or shows
 * an error message.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.RefreshSchoolOtto;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CurrentSchoolContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CurrentSchoolPresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * func:修改在读学校
 */
public class CurrentSchoolActivity extends MvpActivity<CurrentSchoolPresenter> implements CurrentSchoolContract.View {
    RelativeLayout mRlArea;
    TextView mTvTargetSchool;
    Button mBtnSubmit;

    /**
     * areaId and readId stay null until a school different from mSchool comes back from the
     * picker; submit sends nothing while either is empty.
     */
    private String areaId = null;
    private String readId = null;
    private String mSchool;
    private String mRead_name;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_current_school_layout;
    }

    @Override
    protected void initEventAndData() {

        mRlArea = findViewById(R.id.xes_area_layout);
        mTvTargetSchool = findViewById(R.id.xes_target_school_text);
        mBtnSubmit = findViewById(R.id.xes_submit_school);

        setTitle(getResources().getString(R.string.hk_choose_on_study_school));
        // mSchool holds the school shown on entry and is later compared against each pick.
        mSchool = getIntent().getStringExtra("school");
        // For example, with no "school" extra, or one equal to the not_finished text, mSchool is
        // taken from the "read_school_name" preference; if that is also empty the label shows the
        // page's title prompt instead of a name.
        if (getResources().getString(R.string.not_finished).equals(mSchool) || TextUtils.isEmpty(mSchool)) {
            mSchool = PreferenceUtil.getStr("read_school_name");
            if (TextUtils.isEmpty(mSchool)) {
                mTvTargetSchool.setText(getString(R.string.hk_choose_on_study_school));
            } else {
                mTvTargetSchool.setText(mSchool);
            }
        } else {
            mTvTargetSchool.setText(mSchool);
        }
        // Submit starts disabled and is enabled only in onActivityResult once a different school
        // is picked.
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setBackgroundResource(R.drawable.xes_border_line_disabled);
    }

    @Override
    protected void setListener() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap opens the picker only once; stream errors are passed to LogUtil.e.
        RxView.clicks(mRlArea)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, AreaActivity.class);
                    intent.putExtra("school", "current");
                    // onActivityResult does not check this request code 6; it reacts to any result
                    // that has code 0 and data.
                    startActivityForResult(intent, 6);
                }, LogUtil::e);

        RxView.clicks(mBtnSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The ids are set only after a different school has been picked, so a tap
                    // before then does nothing.
                    if (!TextUtils.isEmpty(readId) && !TextUtils.isEmpty(areaId)) {
                        CurrentSchoolBean currentSchoolBean = new CurrentSchoolBean();
                        currentSchoolBean.setType("2");
                        currentSchoolBean.setArea_id(areaId);
                        currentSchoolBean.setRead_id(readId);
                        mPresenter.changeTargetSchool(currentSchoolBean);
                    }
                }, LogUtil::e);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker has to return code 0, the value of RESULT_CANCELED, along with data; any
        // other code, or a missing Intent, is ignored.
        if (resultCode == 0 && data != null) {
            mRead_name = data.getStringExtra("read_name");
            // The pick is compared with the starting school, not the previous pick, and mRead_name
            // is overwritten first. Start "A", pick "B": submit is enabled with B's ids. Then pick
            // "A": submit is disabled, but the label and ids still hold B.
            if (!TextUtils.isEmpty(mSchool) && mSchool.equals(mRead_name)) {
                mBtnSubmit.setEnabled(false);
                mBtnSubmit.setBackgroundResource(R.drawable.xes_border_line_disabled);
            } else {
                mBtnSubmit.setEnabled(true);
                mBtnSubmit.setBackgroundResource(R.drawable.bg_round_corner_blue);
                areaId = data.getStringExtra("area_id");
                readId = data.getStringExtra("read_id");
                mTvTargetSchool.setText(mRead_name);
            }
        }
    }

    @Override
    public void changeTargetSchoolInfo(BaseResponse response) {
        if (null != response) {
            // Appending "" gives the status code as a string, and a null response is ignored
            // altogether.
            String code = response.getStatusCode() + "";
            if (("0").equals(code)) {
                ToastUtil.show(CurrentSchoolActivity.this, getResources().getString(R.string.online_work_prize));
                // These keys are read again on entry, so "read_school_name" becomes the fallback
                // name the next time this screen opens.
                PreferenceUtil.put("read_school_id", readId);
                PreferenceUtil.put("read_school_name", mRead_name);
                PreferenceUtil.put("read_district_id", areaId);
                // The event goes out on the default EventBus so any subscribers can refresh their
                // school display.
                EventBus.getDefault().post(new RefreshSchoolOtto());
                // -1 is the value of RESULT_OK, the reverse of the code 0 this screen expects from
                // the picker.
                setResult(-1, new Intent());
                finish();
            } else if (!TextUtils.isEmpty(response.getMsg())) {
                ToastUtil.show(CurrentSchoolActivity.this, response.getMsg());
            } else {
                ToastUtil.show(CurrentSchoolActivity.this, getResources().getString(R.string.network_service_error));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The true and false markers bracket super.onCreate for tracing, and the lifecycle
        // overrides below repeat this.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is sent; nothing is traced after super returns.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
