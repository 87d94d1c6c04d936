/*
 * Shows class search results for an exchange code. The static starter packs a SearchRequestBean
 * into the launch Intent. initEventAndData restores that request, stamps the current latitude and
 * longitude onto it, sets up the search header and asks the injected presenter for data. The
 * presenter answers through onSearchExChangeClassSucc, which either logs a tracking event and
 * shows an empty state or inserts a class list into the status layout. doRetry sends the same
 * stored request again, and the lifecycle overrides wrap each super call in ActivityAgent trace
 * markers.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.ExChangeCodeContract;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.ExChangeCodePresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.ExChangeClassListView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

public class ExChangeCodeActivity extends MvpActivity<ExChangeCodePresenter> implements ExChangeCodeContract.View {
    HeadSearchView mHeadSearchView;
    /**
     * Request shared by the first load and doRetry, so a retry repeats the same keyword and
     * location.
     */
    SearchRequestBean requestBean;
    /**
     * Container whose empty, error and retry states the base MvpActivity drives through
     * getMultipleStatusLayout; result views are added into it directly.
     */
    MultipleStatusLayout searchStatusLayout;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ex_change_code;
    }

    /**
     * The request travels as a Serializable extra under "requestBean", the key that
     * initEventAndData reads back.
     */
    public static void startExChangeCodeActivity(Activity activity, SearchRequestBean searchRequestBean) {
        Intent intent = new Intent(activity, ExChangeCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestBean", searchRequestBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        this.mHeadSearchView = (HeadSearchView) findViewById(R.id.search_bar);
        this.searchStatusLayout = (MultipleStatusLayout) findViewById(R.id.search_status_layout);
        setHasToolBar(false);
        // A missing "requestBean" entry falls back to an empty SearchRequestBean, so the code
        // below never works on a null request.
        this.requestBean = (SearchRequestBean) getIntent().getExtras().get("requestBean");
        if (this.requestBean == null) {
            this.requestBean = new SearchRequestBean();
        }
        // Coordinates are written after the Intent is read, so any latitude or longitude in the
        // passed request is replaced by the current values.
        this.requestBean.setLat(LatLngEncryptUtil.INSTANCE.getLat(getBaseContext()));
        this.requestBean.setLng(LatLngEncryptUtil.INSTANCE.getLng(getBaseContext()));
        this.mHeadSearchView.setFocusableInTouchMode(true);
        // The header shows the keyword only when one is set; an empty keyword leaves the search
        // box as the layout defines it.
        if (!StringUtil.isEmpty(this.requestBean.getKeyword())) {
            this.mHeadSearchView.setEditText(this.requestBean.getKeyword());
        }
        this.mHeadSearchView.setBtnFinish(true);
        // 8 is the value of View.GONE, so the padding view is hidden.
        this.mHeadSearchView.setEdtSearchPaddingViewVisable(8);
        this.mHeadSearchView.setBtnClearHotwordsShow(false);
        this.mHeadSearchView.setFocusableInTouchMode(false);
        // The first load is sent only after location and keyword handling, so the presenter
        // receives the completed request.
        this.mPresenter.getDatas(this.requestBean);
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return this.searchStatusLayout;
    }

    @Override
    protected void setListener() {
        // The cancel button, a tap on the search box and the finish button all share this handler:
        // each records the click with MethodAgent and then closes the screen unless
        // MethodAgent.trackSwitch is set.
        this.mHeadSearchView.setBtnTocancelOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                ExChangeCodeActivity.this.finish();
            }
        });
        this.mHeadSearchView.setEdtSearchOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                ExChangeCodeActivity.this.finish();
            }
        });
        this.mHeadSearchView.setBtnFinishOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                ExChangeCodeActivity.this.finish();
            }
        });
    }

    @Override
    public void onSearchExChangeClassSucc(SearchRequestBean searchRequestBean, List<ExChangeDataBean> list, String str) {
        // Only a null list takes the empty path; an empty but non-null list still goes to
        // ExChangeClassListView.
        if (list == null) {
            this.searchStatusLayout.addView(new View(this));
            String userGradeId = PreferenceUtil.getStr("user_grade_id");
            // Guests get their grade id from CheckNullUtil.checkGradeId(""), while signed-in users
            // get the stored "user_grade_id".
            String checkGradeId = GuestBean.isGuest() ? CheckNullUtil.checkGradeId("") : userGradeId;
            HashMap hashMap = new HashMap();
            // city_code comes from the user's chosen city, while city_id below comes from the
            // local city, so the two can differ.
            hashMap.put("city_code", XesCityUtils.getUserCity().getCityCode());
            hashMap.put("grade_id", checkGradeId);
            hashMap.put("user_id", PreferenceUtil.getStr("uid"));
            hashMap.put("stu_id", PreferenceUtil.getStr("student_id"));
            hashMap.put("city_id", XesCityUtils.getLocalCity().getCityCode());
            // Grade name and user name are added only when they are non-empty, so the event leaves
            // the keys out rather than sending blank values.
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_name"))) {
                hashMap.put("grade", PreferenceUtil.getStr("user_grade_name"));
            }
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_name"))) {
                hashMap.put("user_name", PreferenceUtil.getStr("user_name"));
            }
            // The query key depends on both the request and its keyword being non-null, because
            // the callback may pass a null request.
            if (searchRequestBean != null && searchRequestBean.getKeyword() != null) {
                hashMap.put("query", searchRequestBean.getKeyword());
            }
            hashMap.put("scene", "");
            // The request id from the callback's third argument links the tracking event to the
            // server response and is sent only when present.
            if (str != null) {
                hashMap.put("request_id", str);
            }
            TrackUtil.track("129-2165", hashMap);
            // The empty-state text and icon come from shared app resources, and the method returns
            // before any list view is added.
            stateEmpty(XesApplicationUtil.application.getString(R.string.search_empty), com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
            return;
        }
        // The list gets the header's edit text, so the result view works with the same search
        // field shown above it.
        this.searchStatusLayout.addView(new ExChangeClassListView(this, list, this.mHeadSearchView.getEditText()));
    }

    /**
     * The super call resets the base retry state first, and then the request stored in requestBean
     * is sent again unchanged.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        this.mPresenter.getDatas(this.requestBean);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override surrounds its super call with an opening (true) and closing
        // (false) trace mark named after this class and method.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The opening trace mark is placed before the super call, as in the other lifecycle
        // overrides.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
