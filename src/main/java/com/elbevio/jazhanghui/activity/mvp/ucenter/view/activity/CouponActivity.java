/*
 * Shows the user's coupons on three pages: not used, used and expired. Each page is a
 * CouponFragment created with the matching status code "1", "2" or "3". A ViewPager and a
 * RadioGroup are kept in step both ways: checking a tab moves the pager, and selecting a page
 * checks the tab. A separate page listener sends one tracking event per page. The not-used page
 * can open CouponExchangeActivity for a result, and a canceled return from it moves the screen
 * into the loading state. The options menu offers a help web page and, when a preference flag
 * allows it, customer service, with a 500 ms guard against repeated taps.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.app.web.XesWebViewActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.CouponFragment;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.MarketCommentUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.business.checklogin.CheckLoginWithResult;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends MvpActivity implements ICidTracker {

    /**
     * Kept as fields so the exchange callback can be attached to notUsedFragment and onDestroy can
     * inspect its adapter data.
     */
    private CouponFragment notUsedFragment, haveUsedFragment, invalidateFragment;
    /**
     * Time of the last options tap that passed the 500 ms guard in onOptionsItemSelected. It
     * starts at 0, so the first tap always passes.
     */
    private long clickTime;
    /**
     * Filled only in onDestroy, from the not-used fragment's adapter.
     */
    private List<CouponBean> couponList;

    RadioGroup rgTab;

    ViewPager mVpCoupon;

    /**
     * Status codes passed to CouponFragment.newInstance, one per page.
     */
    public final static String NOT_USED = "1";//1-未使用
    public final static String HAVE_USED = "2";//2-已使用
    public final static String INVALIDATE = "3";//3-过期

    /**
     * The order of this list is the pager position: 0 is not used, 1 is used, 2 is expired.
     */
    protected List<Fragment> mFragmentList = new ArrayList<>();

    protected String[] mTitles;//标题

    /**
     * fragment适配器
     */
    protected FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        // The adapter reads mFragmentList on demand, so the list must be filled before setAdapter
        // is called.
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.xes_coupon_layout;
    }

    @CheckLoginWithResult
    @Override
    protected void initEventAndData() {
        rgTab = (RadioGroup) findViewById(R.id.rg_tab_coupon);
        mVpCoupon = (ViewPager) findViewById(R.id.xes_coupon_viewpager);

        // Records a view event each time the screen is set up.
        TrackUtil.track("view", "view_zgS4DckR",null);

        stateMain();

        //优惠券
        setTitle(getString(R.string.hk_coupon));
        setToolbarLineVisibility(View.GONE);

        // Clearing first stops a repeated call from adding pages on top of the previous three.
        mFragmentList.clear();

        notUsedFragment = CouponFragment.newInstance(NOT_USED);
        haveUsedFragment = CouponFragment.newInstance(HAVE_USED);
        invalidateFragment = CouponFragment.newInstance(INVALIDATE);

        mFragmentList.add(notUsedFragment);
        mFragmentList.add(haveUsedFragment);
        mFragmentList.add(invalidateFragment);

        // With three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and 2 are
        // both within two positions, so switching tabs does not rebuild the fragments.
        mVpCoupon.setOffscreenPageLimit(2);
        // This first listener only sends a tracking event for positions 0, 1 and 2; any other
        // position sends nothing.
        mVpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                if (position == 0){
                    TrackUtil.track("14-011-001$0.0.2");
                }
                if (position == 1){
                    TrackUtil.track("14-011-002$0.0.2");
                }
                if (position == 2){
                    TrackUtil.track("14-011-003$0.0.2");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the not-used page gets the exchange callback. Its request code 8 is matched in
        // onActivityResult.
        notUsedFragment.setmIExchangeCoupon(() -> {
            startActivityForResult(new Intent(CouponActivity.this, CouponExchangeActivity.class), 8);
        });

        mVpCoupon.setAdapter(mFragmentPagerAdapter);

        // Maps each tab to a page. An id outside the three tabs leaves the pager unchanged.
        rgTab.setOnCheckedChangeListener((radioGroup, id) ->
        {

            if (id == R.id.tab_not_use) {
                mVpCoupon.setCurrentItem(0);
            } else if (id == R.id.tab_used) {
                mVpCoupon.setCurrentItem(1);
            } else if (id == R.id.tab_past) {
                mVpCoupon.setCurrentItem(2);
            }
        });

        // This second listener mirrors the pager position back onto the tabs, so a swipe updates
        // the checked tab.
        mVpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);

                switch (position) {
                    case 0:
                        rgTab.check(R.id.tab_not_use);
                        break;
                    case 1:
                        rgTab.check(R.id.tab_used);
                        break;
                    case 2:
                        rgTab.check(R.id.tab_past);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Checking the first tab after both listeners are set fires the tab listener, which moves
        // the pager to page 0.
        rgTab.check(R.id.tab_not_use);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED returns here. Only a canceled return from request
        // 8 switches to the loading state; other request codes do nothing.
        if (resultCode != RESULT_CANCELED) {
            return;
        }
        switch (requestCode){
            case 8:
                stateLoading();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_help_black, menu);
        // The help item always comes from the inflated menu. The customer service item is visible
        // only when the stored int "customerServiceControl-52" equals 1.
        MenuItem customerServiceItem = menu.findItem(R.id.menu_customer_service);
        if (PreferenceUtil.getInt("customerServiceControl-52") == 1) {
            customerServiceItem.setVisible(true);
        } else {
            customerServiceItem.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Taps within 500 ms of the last accepted one skip the switch and go straight to the
        // superclass. For example, with clickTime 1000, a tap at 1400 is passed on unhandled,
        // while a tap at 1600 is handled and becomes the new clickTime.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - clickTime > 500) {
            clickTime = currentTimeMillis;

            switch (item.getItemId()) {
                case R.id.menu_help_blue:
                    // Opens the coupon help page on the current H5 host with the white web view
                    // theme.
                    AppWebViewActivity.startWebView(this, getString(R.string.hk_help_info), XesApplicationUtil.getCurrentH5ServerHost() + "/h5/help/coupon", XesWebViewActivity.ThemeType.white);
                    return true;
                case R.id.menu_customer_service:
                    // Passes channel OTHER and the same "52" key that appears in the menu
                    // visibility flag.
                    CustomerServiceManager.getCustomerUrl(this, CustomerServiceManager.CustomerChannel.OTHER, "", "52");
                    return true;
                default:
                    break;
            }

            // Item ids not matched by the switch fall through to the superclass.
            return super.onOptionsItemSelected(item);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the superclass teardown, this scans the not-used page's adapter data. The first
        // coupon marked is_virtual_coupon opens the market comment dialog once and stops the scan.
        // If there is no such coupon, or the fragment, adapter or data is null, nothing happens.
        if (notUsedFragment != null && notUsedFragment.getAdapter() != null && notUsedFragment.getAdapter().getDatas() != null) {
            couponList = notUsedFragment.getAdapter().getDatas();
            for (int i = 0; i < couponList.size(); i++) {
                if (couponList.get(i).is_virtual_coupon) {
                    MarketCommentUtils.openDialog(false, "Coupon");
                    return;
                }
            }
        }
    }

    @Override
    public String getCid() {
        // Fixed identifier reported through ICidTracker.
        return "61_061";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the same trace bracketing as the other lifecycle overrides: true before the
        // superclass call, false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the opening marker is recorded here.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
