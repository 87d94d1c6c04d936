/*
 * Lets the user choose up to three target schools and submit their ids through the presenter. Each
 * slot opens AreaActivity for a result, using request codes 2, 3 and 4. Initial names come from
 * the "target" extra, or from a placeholder bean with empty names; the submit button starts
 * disabled. onActivityResult stores area_id and read_id and shows read_name. It enables submit
 * only when the pick differs from that slot's stored name. A pick for slot two or three lands in
 * the first earlier slot that still shows the "no select" text. Submit falls back to the original
 * id for any slot not picked in this session. changeTargetSchoolInfo closes with RESULT_OK on
 * status "0" and otherwise shows the server or generic error.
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
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CurrentSchoolContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CurrentSchoolPresenter;

import java.util.concurrent.TimeUnit;

public class TargetSchoolActivity extends MvpActivity<CurrentSchoolPresenter> implements CurrentSchoolContract.View, ICidTracker {
    RelativeLayout mRlTargetOne;
    RelativeLayout mRlTargetTwo;
    RelativeLayout mRlTargeThree;
    TextView mTvTargetOne;
    TextView mTvTargetTwo;
    TextView mTvTargetThree;
    Button mBtnSubmit;
    TextView xesTargetSchoolOneSelect;
    TextView xesTargetSchoolTwoSelect;
    TextView xesTargetSchoolThreeSelect;

    //备注区域ID
    private String areaId;

    //目标院校ID
    private String readId1;
    private String readId2;
    private String readId3;

    /**
     * Starting data for comparison and fallback; after initEventAndData it is never null because a
     * placeholder is created when the extra is absent.
     */
    private CurrentSchoolBean mCurrentSchoolBean;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_target_school_layout;
    }

    @Override
    protected void initEventAndData() {
        mRlTargetOne = (RelativeLayout) findViewById(R.id.xes_school_layout_one);
        mRlTargetTwo = (RelativeLayout) findViewById(R.id.xes_school_layout_two);
        mRlTargeThree = (RelativeLayout) findViewById(R.id.xes_school_layout_three);
        mTvTargetOne = (TextView) findViewById(R.id.xes_target_school_one);
        mTvTargetTwo = (TextView) findViewById(R.id.xes_target_school_two);
        mTvTargetThree = (TextView) findViewById(R.id.xes_target_school_three);
        mBtnSubmit = (Button) findViewById(R.id.xes_target_school_submit);
        xesTargetSchoolOneSelect = (TextView) findViewById(R.id.xes_target_school_one_select);
        xesTargetSchoolTwoSelect = (TextView) findViewById(R.id.xes_target_school_two_select);
        xesTargetSchoolThreeSelect = (TextView) findViewById(R.id.xes_target_school_three_select);
        CurrentSchoolBean school = (CurrentSchoolBean) getIntent().getSerializableExtra("target");
        mCurrentSchoolBean = school;
        // Only non-empty names overwrite the select labels; other slots keep the layout text, and
        // onActivityResult treats a slot as free while its label contains
        // R.string.target_school_noselect.
        if (mCurrentSchoolBean != null) {
            if (!TextUtils.isEmpty(mCurrentSchoolBean.getTarget1_name())) {
                xesTargetSchoolOneSelect.setText(mCurrentSchoolBean.getTarget1_name());
            }
            if (!TextUtils.isEmpty(mCurrentSchoolBean.getTarget2_name())) {
                xesTargetSchoolTwoSelect.setText(mCurrentSchoolBean.getTarget2_name());
            }
            if (!TextUtils.isEmpty(mCurrentSchoolBean.getTarget3_name())) {
                xesTargetSchoolThreeSelect.setText(mCurrentSchoolBean.getTarget3_name());
            }
        } else {
            // Empty names give the equality checks in onActivityResult a non-null value to
            // compare; ids are left unset.
            mCurrentSchoolBean = new CurrentSchoolBean();
            mCurrentSchoolBean.setTarget1_name("");
            mCurrentSchoolBean.setTarget2_name("");
            mCurrentSchoolBean.setTarget3_name("");
        }

        setTitle(getResources().getString(R.string.target_school_must));
        // Submit stays disabled until a result brings a name that differs from the stored name for
        // its slot.
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setBackgroundResource(R.drawable.bg_radius_24_60ffaa0a);

    }

    @Override
    protected void setListener() {
        // Request code 2 belongs to slot one, 3 to slot two and 4 to slot three; onActivityResult
        // dispatches on these numbers, so they must stay in step. Stream errors go to LogUtil.e.
        RxView.clicks(mRlTargetOne).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            startActivityForResult(new Intent(this, AreaActivity.class), 2);
        }, LogUtil::e);

        RxView.clicks(mRlTargetTwo).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            startActivityForResult(new Intent(this, AreaActivity.class), 3);
        }, LogUtil::e);

        RxView.clicks(mRlTargeThree).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            startActivityForResult(new Intent(this, AreaActivity.class), 4);
        }, LogUtil::e);


        RxView.clicks(mBtnSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Type is always "1"; area_id is set only after an area result, and read_id is copied
            // from the starting data when present.
            CurrentSchoolBean bean = new CurrentSchoolBean();
            bean.setType("1");
            if (!TextUtils.isEmpty(areaId)) {
                bean.setArea_id(areaId);
            }
            if (!TextUtils.isEmpty(mCurrentSchoolBean.getRead_id())) {
                bean.setRead_id(mCurrentSchoolBean.getRead_id());
            }

            // Example: if only slot two was picked this session, readId1 and readId3 are empty, so
            // target1_id and target3_id come from mCurrentSchoolBean and only target2_id is new.
            if (!TextUtils.isEmpty(readId1)) {
                bean.setTarget1_id(readId1);
            } else {
                bean.setTarget1_id(mCurrentSchoolBean.getTarget1_id());
            }
            if (!TextUtils.isEmpty(readId2)) {
                bean.setTarget2_id(readId2);
            } else {
                bean.setTarget2_id(mCurrentSchoolBean.getTarget2_id());
            }
            if (!TextUtils.isEmpty(readId3)) {
                bean.setTarget3_id(readId3);
            } else {
                bean.setTarget3_id(mCurrentSchoolBean.getTarget3_id());
            }
            mPresenter.changeTargetSchool(bean);
        }, LogUtil::e);
    }

    @Override
    public void changeTargetSchoolInfo(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // The status code is turned into a string before being compared with "0"; a null
            // response leaves the screen as it is.
            String statusCode = baseResponse.getStatusCode() + "";
            if ("0".equals(statusCode)) {
                //设置成功
                ToastUtil.show(this, getResources().getString(R.string.online_work_prize));
                {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            } else {
                // The server message is preferred; the generic network error text is used only
                // when that message is empty.
                if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                    ToastUtil.show(this, baseResponse.getMsg());
                } else {
                    ToastUtil.show(this, getResources().getString(R.string.network_service_error));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without data change nothing, not even areaId.
        if (resultCode != RESULT_OK || data == null)
            return;
        // Read before the request-code checks, so every accepted pick replaces the stored area id,
        // whichever slot it was for.
        areaId = data.getStringExtra("area_id");

        if (requestCode == 2) {
            if (mCurrentSchoolBean != null) {
                // The button state reflects only the latest pick compared with its own slot's
                // stored name: a matching name disables submit, and any other name enables it.
                if (mCurrentSchoolBean.getTarget1_name() != null && mCurrentSchoolBean.getTarget1_name().equals(data.getStringExtra("read_name"))) {
                    mBtnSubmit.setEnabled(false);
                    mBtnSubmit.setBackgroundResource(R.drawable.bg_radius_24_60ffaa0a);
                } else {
                    mBtnSubmit.setEnabled(true);
                    mBtnSubmit.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);

                }
            }
            // A slot-one pick always fills slot one directly.
            readId1 = data.getStringExtra("read_id");
            xesTargetSchoolOneSelect.setText(data.getStringExtra("read_name"));
        }
        if (requestCode == 3) {
            if (mCurrentSchoolBean != null) {
                if (mCurrentSchoolBean.getTarget2_name() != null && mCurrentSchoolBean.getTarget2_name().equals(data.getStringExtra("read_name"))) {
                    mBtnSubmit.setEnabled(false);
                    mBtnSubmit.setBackgroundResource(R.drawable.bg_radius_24_60ffaa0a);
                } else {
                    mBtnSubmit.setEnabled(true);
                    mBtnSubmit.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);

                }
            }
            // A slot-two pick goes into slot one while slot one still shows the "no select" text;
            // for example, tapping slot two first on a fresh screen fills slot one and sets
            // readId1.
            if (xesTargetSchoolOneSelect.getText().toString().contains(getResources().getString(R.string.target_school_noselect))) {
                readId1 = data.getStringExtra("read_id");
                xesTargetSchoolOneSelect.setText(data.getStringExtra("read_name"));
            } else {
                readId2 = data.getStringExtra("read_id");
                xesTargetSchoolTwoSelect.setText(data.getStringExtra("read_name"));
            }
        }
        if (requestCode == 4) {
            if (mCurrentSchoolBean != null) {
                if (mCurrentSchoolBean.getTarget3_name() != null && mCurrentSchoolBean.getTarget3_name().equals(data.getStringExtra("read_name"))) {
                    mBtnSubmit.setEnabled(false);
                    mBtnSubmit.setBackgroundResource(R.drawable.bg_radius_24_60ffaa0a);
                } else {
                    mBtnSubmit.setEnabled(true);
                    mBtnSubmit.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);
                }
            }
            // A slot-three pick fills the first free slot among one, two and three, in that order.
            if (xesTargetSchoolOneSelect.getText().toString().contains(getResources().getString(R.string.target_school_noselect))) {
                readId1 = data.getStringExtra("read_id");
                xesTargetSchoolOneSelect.setText(data.getStringExtra("read_name"));
            } else if (xesTargetSchoolTwoSelect.getText().toString().contains(getResources().getString(R.string.target_school_noselect))) {
                readId2 = data.getStringExtra("read_id");
                xesTargetSchoolTwoSelect.setText(data.getStringExtra("read_name"));
            } else {
                readId3 = data.getStringExtra("read_id");
                xesTargetSchoolThreeSelect.setText(data.getStringExtra("read_name"));
            }
        }

    }

    @Override
    public String getCid() {
        // A fixed page identifier returned for ICidTracker.
        return "61_046";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace start and end calls bracket super.onCreate so the agent times the base class
        // work.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
