/*
 * Loads the student's contacts through the injected presenter and shows them as the single page of
 * a ViewPagerNoAnim. The same getContract request, with the stored student id, true and the user's
 * city code, is sent at start, on retry and whenever a RefreshContactsOtto event arrives on the
 * EventBus. Each result comes back through getContracts, which shows an empty state or rebuilds
 * the page. The activity registers with the bus in initEventAndData and unregisters in onDestroy,
 * so events are received only between those two calls.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.message.event.RefreshContactsOtto;
import com.elbevio.jazhanghui.activity.mvp.message.fragment.ContactsFragment;
import com.elbevio.jazhanghui.activity.mvp.message.model.Contacts;
import com.elbevio.jazhanghui.activity.mvp.message.model.FriendsBean;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsContract;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsPresenter;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ReportItem;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * des: 联系人
 */
public class ContactsActivity extends MvpActivity<ContactsPresenter> implements ContactsContract.View {

    /**
     * Pages backing the pager; the adapter below reads this list directly, so every change here
     * must be followed by notifyDataSetChanged.
     */
    protected List<Fragment> mFragmentList = new ArrayList<>();

    ViewPagerNoAnim viewPagerNoAnim;

    /**
     * Page count and page content both come from mFragmentList, so the adapter holds no state of
     * its own.
     */
    protected FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    };
    RecyclerView groupRecycl;
    private List<ReportItem> groupAndContacts;

    @Override
    protected int getLayout() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initEventAndData() {
        groupRecycl = (RecyclerView) findViewById(R.id.group_recycle);
        viewPagerNoAnim = (ViewPagerNoAnim) findViewById(R.id.xes_cross_report_viewpager);
        // Paired with unregister in onDestroy; without that call the bus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.contact));

        // The loading state stays up until getContracts shows either the empty view or the
        // contacts page.
        stateLoading();

        // The same three arguments are also sent from doRetry and refreshContacts, so any change
        // to the request must be made in all three places.
        mPresenter.getContract(PreferenceUtil.getStr("student_id"), true, XesCityUtils.getUserCity().getCityCode());

    }


    private void initViewPager(Contacts contacts) {
        // Cleared first so that each response replaces the one page instead of appending another;
        // after two refreshes the pager still has one page, not three.
        mFragmentList.clear();
        mFragmentList.add(ContactsFragment.newInstance(false, contacts));

        // The adapter is attached again on every response, and the notify call afterwards makes
        // the pager read the rebuilt list.
        viewPagerNoAnim.setAdapter(mFragmentPagerAdapter);
        mFragmentPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getContracts(BaseResponse<Contacts> contactsBaseResponse) {
        // Only a missing response or missing data leads to the empty view; data whose friends list
        // is empty still builds the contacts page.
        if (contactsBaseResponse == null || contactsBaseResponse.getData() == null) {
            showEmpty(getString(R.string.no_contact_people), R.mipmap.xesapp_no_contact_people);
        } else {

            // The event is tracked at most once per response: the loop breaks on the first friend
            // whose netease_id is "admin_counselor", so later matches are not counted.
            if (!ListUtils.isEmpty(contactsBaseResponse.getData().friends)) {
                for (FriendsBean bean : contactsBaseResponse.getData().friends) {
                    if (bean.netease_id.equals("admin_counselor")) {
                        //通讯录是否展示 课程顾问
                        TrackUtil.track("129-1460");
                        break;
                    }
                }
            }
            initViewPager(contactsBaseResponse.getData());
        }

    }


    @Override
    protected void initInject() {
        // mPresenter is supplied by this injection, and every getContract call in this class
        // depends on it being set.
        getActivityComponent().inject(this);
    }


    @Override
    protected void doRetry() {
        // Runs the base retry handling first, then sends the contacts request again.
        super.doRetry();
        mPresenter.getContract(PreferenceUtil.getStr("student_id"), true, XesCityUtils.getUserCity().getCityCode());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshContacts(RefreshContactsOtto refreshContacts) {
        mPresenter.getContract(PreferenceUtil.getStr("student_id"), true, XesCityUtils.getUserCity().getCityCode());

    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
