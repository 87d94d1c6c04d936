/*
 * A live session list dialog that sits at the bottom in portrait and on the end edge in landscape.
 * It picks its adapter once, in initView, from the business type: type "2" shows BroadcastBean
 * items through LiveListAdapter, and any other type shows Live items through LiveNoticeAdapter
 * with a subscribe callback. A subscribe tap first has to pass a login check, then goes through
 * ToCompleteInfoAspect by way of a closure to the static request body. That body sends the
 * request, marks the item as booked and records a click event. The pending request is held in
 * mDisposable and disposed on dismiss.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.adapter.LiveNoticeAdapter;
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.Live;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.adapter.LiveListAdapter;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveListDialog extends LiveBaseDialog {
    /**
     * The static description of liveSubscribe, built once in the static block; each call creates
     * its join point from it.
     */
    private static JoinPoint.StaticPart liveSubscribeStaticPart;
    private final String businessTypeZK="2";
    private ImageView close;
    private RecyclerView mLiveListView;
    private LiveListAdapter liveListAdapter;
    private EmptyView mEmptyView;
    private Disposable mDisposable;
    private String mBusinessType;
    private List<BroadcastBean> zkBroadLiveList;

    /**
     * Backing list shared with LiveNoticeAdapter; setLiveList refills it in place, so the adapter
     * sees new items without being replaced.
     */
    private List<Live> liveList = new ArrayList<>();
    LiveNoticeAdapter liveNoticeAdapter;

    static {
        initStaticParts();
    }

    // 切面织入所需的 liveSubscribe 方法签名
    private static void initStaticParts() {
        // The name, signature strings and number given here describe liveSubscribe to the aspect
        // and must match that method if it is renamed or its parameters change.
        Factory factory = new Factory("LiveListDialog.java", LiveListDialog.class);
        liveSubscribeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "liveSubscribe",
                        "com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveListDialog",
                        "com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean", "broadcastBean", "", "void"), 154);
    }

    public LiveListDialog(@NonNull Context context, String businessType) {
        super(context, R.style.dialog_trans_bg);

        // mBusinessType must be set before initView, because it chooses the adapter there.
        this.mBusinessType = businessType;

        initView();
    }

    @Override
    public int getLayoutId() {

        return R.layout.dialog_live_list_layout;
    }

    @Override
    public float getLayoutHeight() {
        // Portrait gives full width and 60% height at the bottom; landscape gives full height and
        // 46% width at the end edge.
        if (isPortrait()) {
            return 0.6f;
        } else {
            return 1f;
        }
    }

    @Override
    public float getLayoutWidth() {
        if (isPortrait()) {
            return 1f;
        } else {
            return 0.46f;
        }
    }

    @Override
    public int getLayoutPosition() {
        if (isPortrait()) {
            return Gravity.BOTTOM;
        } else {
            return Gravity.END;
        }
    }

    @Override
    public void initView() {
        close = (ImageView) findViewById(R.id.close);
        mLiveListView = (RecyclerView) findViewById(R.id.live_list);
        mEmptyView = findViewById(R.id.emptyView);
        initClick();

        if (businessTypeZK.equals(mBusinessType)) {
            // When initView runs from the constructor, zkBroadLiveList is still null, because
            // setZKLiveList cannot run yet; the items arrive later through setNewData.
            liveListAdapter = new LiveListAdapter(zkBroadLiveList);
            mLiveListView.setLayoutManager(new LinearLayoutManager(getContext()));
            mLiveListView.setAdapter(liveListAdapter);
        }else {
            liveNoticeAdapter = new LiveNoticeAdapter(getContext(), liveList);
            liveNoticeAdapter.setPageName("直播间");

            mLiveListView.setLayoutManager(new LinearLayoutManager(getContext()));
            mLiveListView.setAdapter(liveNoticeAdapter);
            liveNoticeAdapter.setRecyclerView(mLiveListView);
            liveNoticeAdapter.setLiveSubscribeListener(this::onLiveSubscribe);

        }


        // The view event is sent each time initView runs, so constructing the dialog records it
        // even if show is never called.
        HashMap<String, String> params = new HashMap<>();
        params.put("service_name", LiveMainActivity.businessServiceType);
        TrackUtil.track("view", "171-1110", params);
    }

    //预约点击
    private void onLiveSubscribe(BroadcastBean broadcastBean) {
        // The request runs only when the login check returns true; otherwise the tap stops here.
        checkIsLogin(() -> liveSubscribe(broadcastBean));
    }

    private void checkIsLogin(Runnable runnable) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            if (runnable == null) return;
            runnable.run();
        }
    }

    /**
     * 预约接口，经 ToCompleteInfoAspect 切面处理后执行
     */
    private void liveSubscribe(BroadcastBean broadcastBean) {
        try {
            // A new join point carries this call's target and argument. The state array must keep
            // the order dialog, bean, join point that the closure's run reads back. The request
            // body runs only through that closure, which is handed to the aspect's opPoint.
            JoinPoint joinPoint = Factory.makeJP(liveSubscribeStaticPart, this, this, broadcastBean);
            Object[] state = {this, broadcastBean, joinPoint};
            ToCompleteInfoAspect.aspectOf().opPoint(new LiveListDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked or not, leave this method
            // unchanged without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * A static form of the liveSubscribe body that takes the dialog as a parameter, so every field
     * access goes through dialog instead of this.
     */
    static final void liveSubscribe_aroundBody0(LiveListDialog dialog, BroadcastBean broadcastBean, JoinPoint joinPoint) {
        API api = XesAPPComponent.appComponent.retrofitHelper();
        LiveSubscribeRequestBean requestBean = new LiveSubscribeRequestBean();
        requestBean.setLiveId(broadcastBean.liveId);
        // Each call overwrites mDisposable, so dismiss disposes only the most recent request.
        dialog.mDisposable = api.liveSubscribe(dialog.mBusinessType, requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>((BaseView) null) {
                    @Override
                    public void onDataWithoutView(BaseResponse baseResponse) {
                        super.onDataWithoutView(baseResponse);
                        ToastUtil.show(dialog.mContext, dialog.mContext.getString(R.string.live_subscribe_succeed));
                        // Marking the bean as booked and refreshing the notice adapter updates its
                        // row in place; for business type "2", liveNoticeAdapter is null and only
                        // the bean changes.
                        broadcastBean.setIsAppointment(1);
                        if (dialog.liveNoticeAdapter != null)
                            dialog.liveNoticeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int errorid, String errormsg) {
                        super.onFailed(errorid, errormsg);
                        // Server failures and network failures are shown the same way: the
                        // server's message if there is one, otherwise the generic network error
                        // string.
                        ToastUtil.show(dialog.mContext, TextUtils.isEmpty(errormsg) ? dialog.mContext.getString(R.string.network_service_error) : errormsg);

                    }

                    @Override
                    public void onNetFailed(int errorid, String errormsg) {
                        super.onNetFailed(errorid, errormsg);
                        ToastUtil.show(dialog.mContext, TextUtils.isEmpty(errormsg) ? dialog.mContext.getString(R.string.network_service_error) : errormsg);
                    }
                });
        //预约事件埋点
        try {
            // The click event is recorded as soon as the request starts, whatever its later
            // outcome; an error while tracking is printed and not passed on.
            Map<String, String> params = new HashMap<>();
            params.put("live_id", broadcastBean.liveId);
            params.put("channel_id", broadcastBean.channelId + "");
            params.put("page_name", "直播间");
            TrackUtil.track("click", "171-1378", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        RxView.clicks(close).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> dismiss());
    }


    public void setLiveList(List<Live> list) {
        // When ListUtils reports the list empty, the no-data view replaces the list and liveList
        // keeps its old items. Otherwise the shared list is replaced in place and the notice
        // adapter is refreshed. For type "2" that list is filled, but no adapter shows it.
        if (ListUtils.isEmpty(list)) {
            mLiveListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.getNoDataView();
            mEmptyView.setErrorImagePosition(24);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mLiveListView.setVisibility(View.VISIBLE);
            liveList.clear();
            liveList.addAll(list);
            if (liveNoticeAdapter != null)
                liveNoticeAdapter.notifyDataSetChanged();
        }

    }

    public void setZKLiveList(List<BroadcastBean> zkList) {
        // The reference is stored, and the adapter, which exists only for type "2", receives the
        // list through setNewData.
        this.zkBroadLiveList = zkList;
        if (liveListAdapter != null) {
            liveListAdapter.setNewData(zkList);
        }
    }


    @Override
    public void dismiss() {
        // Disposing the pending request first keeps its callbacks from showing toasts or touching
        // the adapter after the dialog closes.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getAnimations() {
        if (isPortrait()) {
            return R.style.bottomMenuAnimation;
        } else {
            return R.style.filterDialogWindowAnim;
        }
    }

    @NonNull
    @Override
    public List<View> getEyeProtectionView() {
        List<View> views = new ArrayList<>();
        View contentView = findViewById(R.id.contentView);
        views.add(contentView);
        return views;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
