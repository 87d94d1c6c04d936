/*
 * Shows a special teacher's details from a ServiceCenterBean passed as the "SpecialTeacherInfo"
 * extra. onPrepareIntent reads the bean and finishes if it is missing. initEventAndData then finds
 * the views and makes each section visible only when its data is present: business hours with a
 * phone prompt, an address with distance and a navigation tap, teaching venues, and the features
 * list. The address and venue sections share one wrapper, which is shown if either of them has
 * data. The lifecycle overrides only add trace markers around their super calls.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.BusinessTimeAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.SpecialTeachAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.TeachingVenueAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.LocationUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.utils.FontUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

public class SpecialTeacherActivity extends MvpActivity {

    LinearLayout mBusinessTimeView;
    LinearLayout mCenterAddressView;
    LinearLayout mAddressAndVenuesView;
    RecyclerView mRvBusinessTimeView;
    TextView mTimePromptView;
    TextView mAddressView;
    TextView mDistanceView;
    LinearLayout mTeachingVenueView;
    RecyclerView mRvTeachingVenueView;
    RecyclerView recyclerViewAllView;
    TextView tvDesHint;
    TextView mSpecialTv;

    private BusinessTimeAdapter mBusinessTimeAdapter;
    private TeachingVenueAdapter mTeachingVenueAdapter;
    private SpecialTeachAdapter specialTeachAdapter;
    /**
     * Read in onPrepareIntent and then read without null checks in initEventAndData and in the
     * address click handler.
     */
    private ServiceCenterBean specialTeacherInfo;


    @Override
    protected int getLayout() {
        return R.layout.activity_special_teacher_laout;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // An extra of a different Serializable type would throw ClassCastException at this cast,
        // and an absent extra yields null.
        specialTeacherInfo = (ServiceCenterBean) intent.getSerializableExtra("SpecialTeacherInfo");
        if (specialTeacherInfo == null) {
            finish();
        }
    }



    @Override
    protected void initEventAndData() {

        mBusinessTimeView = findViewById(R.id.ll_business_time);
        mCenterAddressView = findViewById(R.id.ll_center_address);
        mAddressAndVenuesView = findViewById(R.id.ll_address_and_teaching_venue);
        mRvBusinessTimeView = findViewById(R.id.rv_business_time_list);
        mTimePromptView = findViewById(R.id.tv_business_time_prompt);
        mAddressView = findViewById(R.id.tv_address);
        mDistanceView = findViewById(R.id.tv_distance);
        mTeachingVenueView = findViewById(R.id.ll_teaching_venue);
        mRvTeachingVenueView = findViewById(R.id.rv_venue_list);
        recyclerViewAllView = findViewById(R.id.recycler_view_all_view);
        tvDesHint =  findViewById(R.id.tv_des_hint);
        mSpecialTv = findViewById(R.id.service_center_detial_special_tv);

        // When the hours list is null or empty, this section keeps the visibility the layout gives
        // it.
        if (!ListUtils.isEmpty(specialTeacherInfo.businessHoursList)) {
            mRvBusinessTimeView.setLayoutManager(new LinearLayoutManager(this));
            // An adapter that already exists is reused, so a later run of initEventAndData keeps
            // the first hours list.
            if (mBusinessTimeAdapter == null) {
                mBusinessTimeAdapter = new BusinessTimeAdapter(specialTeacherInfo.businessHoursList);
            }
            mRvBusinessTimeView.setAdapter(mBusinessTimeAdapter);
            // The prompt is built from two string resources, a colour and the phone number. The
            // LinkMovementMethod on the next line makes any clickable spans in that text respond
            // to taps.
            mTimePromptView.setText(FontUtils.getHighLightFont(this,getString(R.string.business_time_prompt),
                    getString(R.string.telephone_consultation),"#FF6F0C",specialTeacherInfo.getPhone()));
            mTimePromptView.setMovementMethod(LinkMovementMethod.getInstance());
            mBusinessTimeView.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(specialTeacherInfo.getAddress())) {
            mAddressView.setText(specialTeacherInfo.getAddress());
            mAddressView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                // Navigation needs both latitude and longitude as non-empty strings. If either is
                // missing, a toast is shown instead of the popup.
                if (!TextUtils.isEmpty(specialTeacherInfo.getLat()) && !TextUtils.isEmpty(specialTeacherInfo.getLng())) {
                    TrackUtil.track("12-023-001$0.0.6");
                    UiUtil.showNavigatePopup(SpecialTeacherActivity.this, LocationUtil.getStartLatLng(), specialTeacherInfo);
                }else {
                    ToastUtil.show(mContext,mContext.getResources().getString(R.string.no_navigation_data));
                }
            });
            // The distance is filled only when an address exists, so it never appears without one.
            mDistanceView.setText(specialTeacherInfo.getFormatDistance());
            mCenterAddressView.setVisibility(View.VISIBLE);

            // Both this branch and the venue branch set the shared wrapper visible, so the wrapper
            // shows when either part has data.
            mAddressAndVenuesView.setVisibility(View.VISIBLE);
        }

        if(!ListUtils.isEmpty(specialTeacherInfo.venue_list)) {
            mRvTeachingVenueView.setLayoutManager(new LinearLayoutManager(this));
            // As with the hours adapter, an existing venue adapter keeps its original list.
            if (mTeachingVenueAdapter == null) {
                mTeachingVenueAdapter = new TeachingVenueAdapter(specialTeacherInfo.venue_list);
            }
            mRvTeachingVenueView.setAdapter(mTeachingVenueAdapter);
            mTeachingVenueView.setVisibility(View.VISIBLE);

            mAddressAndVenuesView.setVisibility(View.VISIBLE);
        }

        // This runs only the first time and only for a non-null features list; an empty list still
        // takes this branch. The page title and description are set only here.
        if (specialTeachAdapter == null && specialTeacherInfo.features != null) {
            mSpecialTv.setVisibility(View.VISIBLE);
            setTitle(specialTeacherInfo.getName());
            tvDesHint.setText(specialTeacherInfo.desc);
            specialTeachAdapter = new SpecialTeachAdapter(specialTeacherInfo.features);
            View view = View.inflate(this, R.layout.item_special_teach_head_view, null);
            ImageView iconImg = view.findViewById(R.id.iv_item_icon);
            TextView tvTeacherDes = view.findViewById(R.id.tv_item_dec_text);
            ImageLoaderManager.getInstance().loadImage(specialTeacherInfo.rightImage, iconImg);
            tvTeacherDes.setText(specialTeacherInfo.desc);
            recyclerViewAllView.setFocusable(false);
            recyclerViewAllView.setFocusableInTouchMode(false);
            recyclerViewAllView.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewAllView.setAdapter(specialTeachAdapter);
        } else {
            mSpecialTv.setVisibility(View.GONE);
            if (specialTeachAdapter != null) {
                specialTeachAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void setListener() {

    }
}
