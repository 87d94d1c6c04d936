/*
 * Loads an area list through the presenter and, when a row is tapped, opens ABCActivity for that
 * area, then relays its reply to the caller. The "school" extra chooses between the "current" mode
 * (type "2") and the other mode (type "1"), which sets the title, the tip text and the "type"
 * extra that is forwarded. mPositon is shared by the click listener, row binding (which puts the
 * check mark on that row) and onActivityResult, which reads the area id at that position. The
 * returned intent carries area_id along with the child's read_id and read_name.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.garrora.xes.xeslogin.baseadapter.utils.RecycleViewDivider;
import com.garrora.xes.xeslogin.baseadapter.wrapper.HeaderAndFooterWrapper;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.SchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AreaContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AreaPresenter;

import java.util.List;

/**
 * 地区选择界面
 */
public class AreaActivity extends MvpActivity<AreaPresenter> implements AreaContract.View, ICidTracker {

    RecyclerView mLvGradeList;
    LinearLayout mLlTop;
    TextView mTvTips;
    private List<AreaBean> areaBeen;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private CommonAdapter<AreaBean> menuAdapter;
    /**
     * Holds "2" for the current-school mode and "1" otherwise, and is passed on as the "type"
     * extra.
     */
    private String type;
    private String school;
    private boolean topVisible = false;
    /**
     * Stays -1 until a row is tapped, so no row shows a check mark at first.
     */
    private int mPositon = -1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_area_dialog;
    }

    @Override
    protected void initEventAndData() {
        mLvGradeList = findViewById(R.id.xes_grade_listview);
        mLlTop = findViewById(R.id.xes_grade_tip);
        mTvTips = findViewById(R.id.xes_area_tips);
        Intent intent = getIntent();
        school = intent.getStringExtra("school");
        if ("current".equals(school)) {//目前所在学校
            setTitle(getResources().getString(R.string.hk_choose_on_study_school));
            // The user's city name is placed between the left and right tip strings.
            mTvTips.setText(getString(R.string.hk_area_choose_dist_left) + XesCityUtils.getUserCity().getCityName() + getString(R.string.hk_area_choose_dist_right));
            type = "2";
        } else {//目标学校
            setTitle(getResources().getString(R.string.target_school_must));
            mTvTips.setText(getString(R.string.hk_area_choose_dist_left) + XesCityUtils.getUserCity().getCityName() + getString(R.string.hk_area_goal_school_riht));
            type = "1";
        }
        // The dialog is closed in areaInfo when the response arrives.
        showLoadingDialog();
        mPresenter.queryArea(PrefKey.getToken());
        if (topVisible) {
            mLlTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        // Retry repeats the area query with the current token.
        mPresenter.queryArea(PrefKey.getToken());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void targetSchoolInfo(BaseResponse<List<SchoolBean>> response) {
    }

    @Override
    public void changeTargetSchoolInfo(BaseResponse response) {

    }

    @Override
    public void areaInfo(BaseResponse<List<AreaBean>> response) {
        hideLoadingDialog();
        // A null response only closes the dialog; nothing is shown.
        if (null != response) {
            // The status code is turned into a string before comparing, so a numeric code of 0
            // becomes "0" and counts as success.
            if ("0".equals(response.getStatusCode() + "")) {
                stateMain();
                areaBeen = response.getData();
                // Success with null data builds no list and shows the server message if there is
                // one.
                if (null != areaBeen) {
                    initAdapter();
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtil.show(this, response.getMsg());
                }
            } else {
                // Failure shows the server message, or a generic network error when the message is
                // empty.
                if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtil.show(this, response.getMsg());
                } else {
                    ToastUtil.show(this, getResources().getString(R.string.network_service_error));
                }
            }
        }
    }

    private void initAdapter() {
        // Rows are bound by the inner adapter, which is wrapped in HeaderAndFooterWrapper; the
        // wrapper becomes the RecyclerView adapter, while clicks are set on the inner one.
        menuAdapter = new CommonAdapter<AreaBean>(this, R.layout.xes_item_usual_item, areaBeen) {
            @Override
            protected void convert(ViewHolder holder, AreaBean areaBean, int position) {
                // Only the row at mPositon shows the check mark; text and color are the same in
                // both branches.
                if (position == mPositon) {
                    holder.setText(R.id.xes_usual_text, areaBean.getName());
                    holder.setVisible(R.id.xes_uc_checked, true);
                    holder.setTextColor(R.id.xes_usual_text, Color.parseColor("#333333"));
                } else {
                    holder.setText(R.id.xes_usual_text, areaBean.getName());
                    holder.setTextColor(R.id.xes_usual_text, Color.parseColor("#333333"));
                    holder.setVisible(R.id.xes_uc_checked, false);
                }
            }
        };
        headerAndFooterWrapper = new HeaderAndFooterWrapper(menuAdapter);
        mLvGradeList.setLayoutManager(new LinearLayoutManager(this));
        mLvGradeList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.COLOR_E7E8E9)));
        menuAdapter.setOnItemClickListener(itemLisenter);
        mLvGradeList.setAdapter(headerAndFooterWrapper);
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    private MultiItemTypeAdapter.OnItemClickListener itemLisenter = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // The listener is detached while the tap is handled and attached again after the child
            // screen is started.
            menuAdapter.setOnItemClickListener(null);
            mPositon = position;

            // A negative position is reset to 0 before the area id is read.
            if (mPositon < 0 || mPositon > areaBeen.size()) {
                mPositon = 0;
            }
            Intent intent = new Intent(AreaActivity.this, ABCActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", areaBeen.get(mPositon).getId());
            intent.putExtra("school", school);
            // Request code 0; the reply is handled in onActivityResult, which does not check the
            // request code.
            startActivityForResult(intent, 0);
            menuAdapter.setOnItemClickListener(itemLisenter);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

            return false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled result that carries data counts as a choice; it becomes RESULT_OK with
        // the area id at mPositon and the child's read_id and read_name, and the screen finishes.
        // A canceled result without data leaves this screen open.
        if (resultCode == RESULT_CANCELED) {
            if (null != data) {
                Intent intent = new Intent();
                intent.putExtra("area_id", areaBeen.get(mPositon).getId());
                intent.putExtra("read_id", data.getStringExtra("read_id"));
                intent.putExtra("read_name", data.getStringExtra("read_name"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public String getCid() {
        // Returns a fixed tracker id for this screen.
        return "61_047";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Trace markers wrap the super call, with true before and false after.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        // Same start and end tracing around onRestart.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        // Same start and end tracing around onResume.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        // Same start and end tracing around onStart.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is recorded for focus changes.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
