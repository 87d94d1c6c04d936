/*
 * Shows a vertical list of live broadcasts that can be booked, and lets a logged-in user book one.
 * Setup registers with EventBus and resolves the business type (default "1"), the grade id and a
 * city code (the user's city, else the local one). It then binds the adapter to the shared mLives
 * list and asks the presenter for data. The presenter answers through getLiveNoticeDataSucceed and
 * liveSubscribeSucceed. A booking tap passes a login check, then ToCompleteInfoAspect, which
 * receives a closure around liveSubscribeBody. Retry and a login-success event both reload with
 * the same area and grade.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;
import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.live.adapter.LiveNoticeAdapter;
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveNoticeContract;
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.Live;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveNoticePresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播预约列表
 */
public class LiveNoticeActivity extends MvpActivity<LiveNoticePresenter> implements LiveNoticeContract.IView {

    // liveSubscribe 的执行连接点，交给 ToCompleteInfoAspect 环绕处理
    private static final JoinPoint.StaticPart LIVE_SUBSCRIBE_STATIC_PART = makeLiveSubscribeStaticPart();

    /**
     * Assigned in onViewCreated. initRv dereferences it, so it must be assigned before
     * initEventAndData runs.
     */
    RecyclerView rvNoticeLiveList;

    /**
     * Read by the presenter through getBusinessType. initEventAndData sets it back to "1" when the
     * intent extra is missing or empty.
     */
    private String mBusinessType = "1";
    /**
     * The same instance is handed to the adapter, so updates clear and refill it in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<Live> mLives = new ArrayList<>();
    private String mGradeId;
    private String mAreaId;
    private LiveNoticeAdapter liveNoticeAdapter;

    /**
     * Describes liveSubscribe as a method execution with one BroadcastBean parameter and a void
     * return, so the aspect's JoinPoint carries that signature.
     */
    private static JoinPoint.StaticPart makeLiveSubscribeStaticPart() {
        Factory factory = new Factory("LiveNoticeActivity.java", LiveNoticeActivity.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "liveSubscribe",
                        "com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity",
                        "com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean", "broadcastBean", "", "void"), 116);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_live_notice_list_layout;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        rvNoticeLiveList = findViewById(R.id.rvNoticeLiveList);
    }

    @Override
    protected void initEventAndData() {
        // Unregistered in onDestroy. Registration is what lets onGetLoginSuccSubscriber receive
        // login events.
        EventBus.getDefault().register(this);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        setTitle(getString(R.string.live_notice));
        mBusinessType = getIntent().getStringExtra("businessType");
        // getStringExtra yields null when the extra is absent, so both absent and empty values end
        // up as "1".
        if (StringUtil.isEmpty(mBusinessType)) {
            mBusinessType = "1";
        }
        mGradeId = SelectCouesePrefUtils.getPYSelectcourceGradeid();
        mAreaId = XesCityUtils.getUserCity().getCityCode();
        // Prefers the city the user picked and falls back to the local city's code when that one
        // is empty.
        if (StringUtil.isEmpty(mAreaId)) {
            mAreaId = XesCityUtils.getLocalCity().getCityCode();
        }
        // The adapter is created before the request is sent, so a response arriving later finds
        // liveNoticeAdapter set.
        initRv();
        mPresenter.getLiveNoticeData(mAreaId, mGradeId);
    }

    private void initRv() {
        liveNoticeAdapter = new LiveNoticeAdapter(this, mLives);
        liveNoticeAdapter.setPageName("直播预约页");
        rvNoticeLiveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvNoticeLiveList.setAdapter(liveNoticeAdapter);
        liveNoticeAdapter.setRecyclerView(rvNoticeLiveList);
    }

    @Override
    protected void setListener() {
        if (liveNoticeAdapter != null) {
            // The listener is attached only if initRv has already created the adapter; otherwise
            // taps are not wired. A tap runs liveSubscribe only after the login check passes.
            liveNoticeAdapter.setLiveSubscribeListener(broadcastBean -> checkIsLogin(() -> liveSubscribe(broadcastBean)));
        }
    }

    private void checkIsLogin(Runnable runnable) {
        // When this returns false, the runnable is dropped rather than stored. After logging in,
        // the list reloads through onGetLoginSuccSubscriber, but the booking has to be tapped
        // again.
        boolean login = CheckLoginUtils.checkAndNavigateToLogin("", "");
        if (login && runnable != null) {
            runnable.run();
        }
    }

    @Override
    public String getBusinessType() {
        return mBusinessType;
    }

    @Override
    public void getLiveNoticeDataSucceed(LiveNoticeResponseBean liveNoticeResponseBean) {
        // A null response and an empty list both lead to stateEmpty.
        if (liveNoticeResponseBean != null) {
            List<Live> liveList = liveNoticeResponseBean.getLiveList();
            if (!ListUtils.isEmpty(liveList)) {
                // Replaces the whole contents, then redraws every row with notifyDataSetChanged.
                mLives.clear();
                mLives.addAll(liveList);
                if (liveNoticeAdapter != null) {
                    liveNoticeAdapter.notifyDataSetChanged();
                }
            } else {
                stateEmpty();
            }
        } else {
            stateEmpty();
        }

    }

    private void liveSubscribe(BroadcastBean broadcastBean) {
        try {
            // Builds the runtime join point with this as both caller and target and broadcastBean
            // as its single argument.
            JoinPoint point = Factory.makeJP(LIVE_SUBSCRIBE_STATIC_PART, this, this, broadcastBean);
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            Object[] closureState = {this, broadcastBean, point};
            // The closure keeps the activity, bean and join point in its state array. run unpacks
            // them by index, so the order here must match the casts below.
            AroundClosure closure = new AroundClosure(closureState) {
                @Override
                public Object run(Object[] args) {
                    Object[] state = this.state;
                    liveSubscribeBody((LiveNoticeActivity) state[0], (BroadcastBean) state[1],
                            (JoinPoint) state[2]);
                    return null;
                }
            };
            // liveSubscribeBody runs only if the aspect proceeds through this closure; if it does
            // not, no booking request is sent.
            aspect.opPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the activity is passed in explicitly. Reached only through the closure in
     * liveSubscribe.
     */
    static final void liveSubscribeBody(LiveNoticeActivity activity, BroadcastBean broadcastBean, JoinPoint point) {
        // The booking request goes out first. Tracking errors below are caught and printed, so
        // they cannot stop it.
        activity.mPresenter.liveSubscribe(broadcastBean);
        try {
            // 直播间预约星云埋点
            Map params = new HashMap();
            params.put("live_id", broadcastBean.liveId);
            // channelId is turned into a string by concatenation; liveId is stored as it is.
            params.put("channel_id", broadcastBean.channelId + "");
            params.put("page_name", "直播预约页");
            TrackUtil.track("click", "171-1378", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void liveSubscribeSucceed(BroadcastBean broadcastBean) {
        ToastUtil.show(this, getString(R.string.live_subscribe_succeed));
        // Sets the booked state on the bean the presenter passes back. The row shows the change
        // only if this is the same object held in mLives.
        broadcastBean.setIsAppointment(1);
        if (liveNoticeAdapter != null) {
            liveNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void doRetry() {
        // Reuses the area and grade captured in initEventAndData. They are not re-read from
        // preferences.
        mPresenter.getLiveNoticeData(mAreaId, mGradeId);
    }

    @Subscribe
    public void onGetLoginSuccSubscriber(EventLoginSuccess event) {
        // Reloads the list with the stored area and grade once a login succeeds.
        mPresenter.getLiveNoticeData(mAreaId, mGradeId);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, balancing the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The start and end traces bracket the base call, so the span measures only the super
        // implementation.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    // 原样抛出受检异常，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so a checked throwable passes without
        // being declared. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
