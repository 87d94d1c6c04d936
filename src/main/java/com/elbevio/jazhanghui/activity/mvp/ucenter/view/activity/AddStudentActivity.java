/*
 * Hosts two fragments, one for linking an existing student and one for creating a new student, in
 * a pager that cannot be swiped and is switched by two tab texts. initEventAndData binds the
 * views, fills the fragment list, attaches the adapter and picks a tip line from two date checks.
 * setListener throttles clicks on the tabs, turns the page without animation, restyles both tabs
 * and sends a tracking event. getCid gives the tracker a fixed page id, and the lifecycle
 * overrides add trace marks.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.util.CompleteUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.AddHaveStudentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.AddNewStudentFragment;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddStudentActivity extends XesBaseActivity implements ICidTracker {
    TextView mTvTips;
    TextView mTvAlre;
    TextView mTvNew;
    ViewPagerNoAnim ViewPager;
    LinearLayout mLlBg;

    /**
     * Page order is fixed: index 0 is the existing-student fragment and index 1 the new-student
     * fragment, matching the indices the tab handlers pass to setCurrentItem.
     */
    protected List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * The adapter reads mFragmentList live, so it shows pages only after the fragments are added
     * and notifyDataSetChanged has run.
     */
    protected FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.layout_add_student;
    }

    @Override
    protected void initEventAndData() {
        mTvTips = findViewById(R.id.text_tips);
        mTvAlre = findViewById(R.id.add_alre_student_layout);
        mTvNew = findViewById(R.id.add_new_student_layout);
        ViewPager = findViewById(R.id.xes_add_student_viewpager);
        mLlBg = findViewById(R.id.add_student_tab);
        setTitle(getString(R.string.add_student));
        // The fragments are added before the adapter is attached, and notifyDataSetChanged
        // follows, so the pager starts with both pages.
        mFragmentList.add(new AddHaveStudentFragment());
        mFragmentList.add(new AddNewStudentFragment());
        ViewPager.setAdapter(mFragmentPagerAdapter);
        mFragmentPagerAdapter.notifyDataSetChanged();
        // Swiping is off, so pages change only through the two tabs.
        ViewPager.setCanSlide(false);
        // The first true check wins, so the sixMooth tip takes priority over the sevenAndNineMooth
        // one. While a tip is visible the toolbar line is hidden; with neither check true the tip
        // is hidden and the line is shown.
        if (CompleteUtils.sixMooth()) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(getResources().getString(R.string.upgrad_grad_7));
            setToolbarLineVisibility(View.GONE);

        } else if (DateUtil.sevenAndNineMooth()) {

            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(getResources().getString(R.string.choose_summer_after));
            setToolbarLineVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.GONE);
            setToolbarLineVisibility(View.VISIBLE);
        }

    }

    /**
     * Marks the existing-student tab as active with the red rounded background and white text,
     * sets the other tab to a transparent background with grey text, then sends its tracking
     * event.
     */
    private void haveStudentSelected() {
        mTvAlre.setBackgroundResource(R.drawable.common_ktx_shape_radius_25_ff4b4b);
        mTvAlre.setTextColor(Color.WHITE);
        mTvNew.setTextColor(Color.parseColor("#ff626b80"));
        mTvNew.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        TrackUtil.track("14-014-001$0.0.2");
    }

    /**
     * The mirror of haveStudentSelected: the new-student tab gets the active style, the
     * existing-student tab the inactive one, and a different tracking id is sent.
     */
    private void newStudentSelected() {
        mTvAlre.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        mTvNew.setBackgroundResource(R.drawable.common_ktx_shape_radius_25_ff4b4b);
        mTvAlre.setTextColor(Color.parseColor("#ff626b80"));
        mTvNew.setTextColor(Color.WHITE);
        TrackUtil.track("14-014-002$0.0.2");
    }

    @Override
    protected void setListener() {
        // throttleFirst passes the first click and drops the rest for 1000 ms, so taps at 0, 400
        // and 1200 ms switch pages at 0 and 1200 only. Each handler turns the page with smooth
        // scrolling off, then restyles the tabs. Errors in the stream go to LogUtil.e.
        RxView.clicks(mTvAlre).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ViewPager.setCurrentItem(0, false);
                    haveStudentSelected();
                }, LogUtil::e);
        RxView.clicks(mTvNew).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ViewPager.setCurrentItem(1, false);
                    newStudentSelected();
                }, LogUtil::e);
    }

    /**
     * Fixed page id that the tracker interface reads for this screen.
     */
    @Override
    public String getCid() {
        return "61_043";
    }

    /**
     * Each lifecycle override sends an onTrace begin mark before its super call and an end mark
     * after it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity", "onStart",
                false);
    }

    /**
     * Only the begin mark is sent here; no end mark follows the super call.
     */
    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

}
