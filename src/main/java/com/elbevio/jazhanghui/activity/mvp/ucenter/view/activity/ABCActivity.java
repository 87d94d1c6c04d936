/*
 * Lets the user pick a school from a list for the area given in the intent, grouped by the first
 * pinyin character and paired with a side index bar. initEventAndData reads the type, id and
 * school extras, sets the title and tip by whether school is "current", and asks the presenter for
 * the list. targetSchoolInfo stores the result, initAdapter regroups it with filledData and binds
 * the RecyclerView and SideBar. A click either sends a current-school change, whose reply in
 * changeTargetSchoolInfo saves preferences, posts an event and finishes, or returns the picked
 * school to the caller. Scrolling and sidebar touches keep list and index in step.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PinyinUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.RefreshSchoolOtto;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.ABCAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.SchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AreaContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AreaPresenter;
import com.elbevio.jazhanghui.activity.utils.PinyinComparator;
import com.elbevio.jazhanghui.activity.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ABCActivity extends MvpActivity<AreaPresenter> implements AreaContract.View {
    TextView mTvABCTips;
    RecyclerView mRvAbcList;


    /**
     * Holds the server list until initAdapter swaps in the regrouped copy; selectSchool indexes
     * this field, so click positions match the rows the adapter shows.
     */
    private List<SchoolBean> schoolBeans;

    /**
     * Index keys for the SideBar; filledData clears and refills it on each load with digit keys
     * only, in first-seen order.
     */
    private List<String> BList = new ArrayList<>();

    private ABCAdapter adapter;
    TextView mTvDialog;
    SideBar mSidebar;
    private PinyinComparator pinyinComparator;
    private String type;
    private String areaId;
    private String school;
    /**
     * readId and readName keep the last school sent in a change request; changeTargetSchoolInfo
     * reads them to store the choice once the server confirms.
     */
    private String readId;
    private String readName;
    /**
     * Set only in initAdapter; both the scroll listener and the sidebar listener read it.
     */
    private LinearLayoutManager manager;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void areaInfo(BaseResponse<List<AreaBean>> areaBean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_abc;
    }

    @Override
    protected void initEventAndData() {
        mTvABCTips = findViewById(R.id.xes_abc_tips);
        mRvAbcList = findViewById(R.id.xes_abc_recycler);
        mTvDialog = findViewById(R.id.xes_abc_text_dialog);
        mSidebar = findViewById(R.id.xes_abc_sideBar);
        // type and id go to the presenter with the token; school equal to "current" switches the
        // screen from picking a target school to changing the current one.
        type = getIntent().getStringExtra("type");
        areaId = getIntent().getStringExtra("id");
        school = getIntent().getStringExtra("school");
        if ("current".equals(school)) {
            setTitle(getResources().getString(R.string.hk_choose_on_study_school));
            // The tip is the left text, then the user's city name, then a right text that differs
            // between the two modes.
            mTvABCTips.setText(getString(R.string.hk_area_choose_dist_left) +
                    XesCityUtils.getUserCity().getCityName() + getString(R.string.hk_area_choose_dist_right));
        } else {
            setTitle(getResources().getString(R.string.target_school_must));
            mTvABCTips.setText(getString(R.string.hk_area_choose_dist_left) +
                    XesCityUtils.getUserCity().getCityName() + getString(R.string.hk_area_goal_school_riht));
        }
        // The list arrives later through targetSchoolInfo.
        mPresenter.getTargetSchoolList(PrefKey.getToken(), type, areaId);

    }

    @Override
    protected void setListener() {
        mRvAbcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the scroll state changes, the first visible row's section code is turned
                // into a char and passed to the sidebar so its highlight follows the list.
                int position = manager.findFirstVisibleItemPosition();
                // adapter stays null until the first successful list response.
                if (adapter != null) {

                    int section = adapter.getSectionForPosition(position);
                    char divider = byteAsciiToChar(section);
                    if (mSidebar != null) {
                    mSidebar.ItemScrollListener(divider);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void targetSchoolInfo(BaseResponse<List<SchoolBean>> schoolBeans) {
        if (schoolBeans != null) {
            // The status code is compared as text, so only a code that prints as "0" counts as
            // success. Any other code shows the server message, or a generic network error text
            // when that message is empty. A null response does nothing.
            if ("0".equals(schoolBeans.getStatusCode() + "")) {
                this.schoolBeans = schoolBeans.getData();
                initAdapter();
            } else {
                if (!TextUtils.isEmpty(schoolBeans.getMsg())) {
                    ToastUtil.show(this, schoolBeans.getMsg());
                } else {
                    ToastUtil.show(this, getResources().getString(R.string.network_service_error));
                }
            }
        }
    }

    private void initAdapter() {
        // Listener and letters are attached first; setLetters runs again below, after filledData
        // has refilled BList.
        if (mSidebar != null) {
            mSidebar.setTextView(mTvDialog);
            mSidebar.setOnTouchingLetterChangedListener(mSideBarListener);
            mSidebar.setLetters(BList);
        }
        // A null or empty list skips regrouping but still reaches the adapter as is.
        if (!ListUtils.isEmpty(schoolBeans)) {
            schoolBeans = filledData(schoolBeans);
        }

        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvAbcList.setLayoutManager(manager);

        adapter = new ABCAdapter(this, schoolBeans);
        mRvAbcList.setAdapter(adapter);

        // The click position indexes schoolBeans, which at this point is the same regrouped list
        // given to the adapter.
        adapter.setOnItemClickListener((view, position) -> selectSchool(position));
        // The sidebar highlight starts at the section of row 0.
        int section = adapter.getSectionForPosition(0);
        char divider = byteAsciiToChar(section);
        if (mSidebar != null) {
            mSidebar.setLetters(BList);
            mSidebar.ItemScrollListener(divider);
        }
    }

    private void selectSchool(int i) {
        // Current mode needs an in-range index, a non-empty sid and a non-empty areaId; if any is
        // missing the click does nothing. The request goes out with type "2", the area id and the
        // school id, and the reply lands in changeTargetSchoolInfo.
        if ("current".equals(school)) {
            if (schoolBeans != null
                    && schoolBeans.size() > i
                    && !TextUtils.isEmpty(schoolBeans.get(i).getSid())
                    && !TextUtils.isEmpty(areaId)) {
                readId = schoolBeans.get(i).getSid();
                readName = schoolBeans.get(i).getSname();
                CurrentSchoolBean currentSchoolBean = new CurrentSchoolBean();
                currentSchoolBean.setType("2");
                currentSchoolBean.setArea_id(areaId);
                currentSchoolBean.setRead_id(readId);
                mPresenter.changeTargetSchool(currentSchoolBean);
            }
        } else {
            // Target mode hands the picked school's sid and name back as read_id and read_name
            // with result code 0 and closes the screen.
            Intent intent = new Intent();
            intent.putExtra("read_id", schoolBeans.get(i).getSid());
            intent.putExtra("read_name", schoolBeans.get(i).getSname());
            setResult(0, intent);
            finish();
        }
    }

    private SideBar.OnTouchingLetterChangedListener mSideBarListener = new SideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Only the first character of the touched letter is used to look up its first row.
            int position = adapter.getPositionForSection(s.charAt(0));//根据字母获取列表中第一个该字母对应的位置
            // -1 means no row has that key, so the list stays where it is; otherwise the row is
            // scrolled to the very top with zero offset.
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        }
    };

    /**
     * Regroups schools by the first pinyin character. Output order is digit-led names 1–9 in input
     * order, then A–Z names sorted by PinyinComparator, then names equal to hk_others marked "#".
     * Names starting with any other character are left out. Only digit keys go into BList. For
     * example, names keyed "3", "B" and hk_others come out in that order, and BList becomes ["3"].
     */
    private List<SchoolBean> filledData(List<SchoolBean> schoolBeans) {
        List<SchoolBean> beans = new ArrayList<>();
        List<SchoolBean> letterSchools = new ArrayList<>();
        List<SchoolBean> digitSchools = new ArrayList<>();
        List<SchoolBean> otherSchools = new ArrayList<>();
        beans.clear();
        letterSchools.clear();
        digitSchools.clear();
        otherSchools.clear();
        // BList is a field shared across loads, so it is emptied here before new keys are
        // collected.
        BList.clear();
        try {
            for (int i = 0; i < schoolBeans.size(); i++) {
                // Each entry is copied into a new bean carrying only name, sid and the group key;
                // no other field of the input bean is carried over.
                SchoolBean bean = new SchoolBean();
                if (!getResources().getString(R.string.hk_others).equals(schoolBeans.get(i).getSname()) &&
                        getResources().getString(R.string.hk_others) != schoolBeans.get(i).getSname()) {
                    // Only the first pinyin character counts, upper-cased. A name whose pinyin
                    // cannot be read is left out, like other unindexed names.
                    String sortString;
                    try {
                        String pinyin = PinyinUtils.getPinYin(schoolBeans.get(i).getSname());
                        sortString = pinyin.substring(0, 1).toUpperCase();
                    } catch (Exception e) {
                        continue;
                    }
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        bean.setSname(schoolBeans.get(i).getSname());
                        bean.setSid(schoolBeans.get(i).getSid());
                        bean.setLetters(sortString.toUpperCase());
                        letterSchools.add(bean);
                    } else if (sortString.matches("[1-9]")) {
                        bean.setSname(schoolBeans.get(i).getSname());
                        bean.setSid(schoolBeans.get(i).getSid());
                        bean.setLetters(sortString);
                        digitSchools.add(bean);
                        // Duplicate keys are skipped, so keys seen as 3, 1, 3 leave BList as ["3",
                        // "1"].
                        if (!BList.contains(sortString)) {
                            BList.add(sortString);
                        }

                    }

                } else {
                    bean.setSname(schoolBeans.get(i).getSname());
                    bean.setSid(schoolBeans.get(i).getSid());
                    bean.setLetters("#");
                    otherSchools.add(bean);

                }
            }
            // The comparator is kept in a field, but only the letter group is sorted with it.
            pinyinComparator = new PinyinComparator();
            Collections.sort(letterSchools, pinyinComparator);

            beans.addAll(digitSchools);
            beans.addAll(letterSchools);
            beans.addAll(otherSchools);

        } catch (Exception e) {

        }
        // The groups are joined only after sorting, so an exception thrown before that point makes
        // this method return an empty list and the screen show no rows.
        return beans;
    }

    /**
     * A plain narrowing cast that keeps the low 16 bits, so 65 becomes 'A' and 66 becomes 'B'.
     */
    public static char byteAsciiToChar(int code) {
        return (char) code;
    }

    @Override
    public void changeTargetSchoolInfo(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // On a "0" status the toast shows first, then the school id, name and district id are
            // written to preferences before RefreshSchoolOtto is posted on the default EventBus.
            // The screen then closes with result 0 and an empty intent. Other codes show the
            // server message or the generic error text, and a null response is ignored.
            if ("0".equals(baseResponse.getStatusCode() + "")) {
                ToastUtil.show(this, getResources().getString(R.string.online_work_prize));
                PreferenceUtil.put("read_school_id", readId);
                PreferenceUtil.put("read_school_name", readName);
                PreferenceUtil.put("read_district_id", areaId);
                EventBus.getDefault().post(new RefreshSchoolOtto());
                setResult(0, new Intent());
                finish();
            } else {
                if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                    ToastUtil.show(this, baseResponse.getMsg());
                } else {
                    ToastUtil.show(this, getResources().getString(R.string.network_service_error));
                }
            }
        }
    }

    /**
     * Each lifecycle override wraps its super call in onTrace begin and end marks that carry the
     * class and method names.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity", "onStart", false);
    }

    /**
     * Only the begin mark is sent here; no end mark follows the super call.
     */
    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

}
