/*
 * Shows recommended live items in a dialog that sits at the bottom in portrait and docks to the
 * end edge in landscape, sized by fractions chosen per orientation. The constructor builds the
 * views once through initView, which wires the close button and a LiveRecommendListAdapter. The
 * items arrive later through setLiveRecommendList, which replaces the adapter's data. Tapping an
 * item switches the activity back to portrait if needed, opens either a scheme route or a web page
 * depending on the item type, and records a click event.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.adapter.LiveRecommendListAdapter;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.FloatWindowHelper;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveRecommendListDialog extends LivePriorityBaseDialog {
    /**
     * Still null when the constructor runs initView, so the adapter starts without data and rows
     * appear only after setLiveRecommendList.
     */
    private List<LiveRecommendListBean> liveList;
    private ImageView close;
    private LiveRecommendListAdapter liveListAdapter;

    public LiveRecommendListDialog(Context context) {
        super(context, R.style.dialog_trans_bg);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_list_layout;
    }

    @Override
    public int getAnimations() {
        if (isPortrait()) {
            return R.style.bottomMenuAnimation;
        } else {
            return R.style.filterDialogWindowAnim;
        }
    }

    /**
     * Pairs with getLayoutWidth and getLayoutPosition: portrait gives 1.0 wide by 0.6 tall at the
     * bottom, and landscape gives 0.46 wide by full height at the end edge.
     */
    @Override
    public float getLayoutHeight() {
        if (isPortrait()) {
            return 0.6f;
        } else {
            return 1f;
        }
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.contentView));
        return views;
    }

    @Override
    public float getLayoutWidth() {
        if (isPortrait()) {
            return 1.0f;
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        close = findViewById(R.id.close);
        RecyclerView liveListView = findViewById(R.id.live_list);
        // Must run after close is looked up above, because it subscribes to clicks on that view.
        initClick();
        TextView title = findViewById(R.id.title);
        title.setText(R.string.live_recommend_title);

        // Built with whatever liveList holds at this point; later data reaches the adapter only
        // through setNewData in setLiveRecommendList.
        liveListAdapter = new LiveRecommendListAdapter(liveList);
        liveListView.setLayoutManager(new LinearLayoutManager(getContext()));
        liveListView.setAdapter(liveListAdapter);
        liveListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the tapped row from the adapter's own data, and a null entry is ignored
            // entirely, with no navigation and no tracking.
            LiveRecommendListBean bean = (LiveRecommendListBean) adapter.getData().get(position);
            if (bean != null) {
                FloatWindowHelper.INSTANCE.setShow(true);
                // 横屏时切回竖屏
                if (!isPortrait()) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                // The orientation switch above assumes mContext is an Activity; any other Context
                // would make that cast throw ClassCastException.
                int type = bean.getType();
                if (type == 1) {
                    bean.getConditionStr();
                    // Type 1 navigates only when this AB test status is non-zero; with status 0
                    // the tap opens nothing but is still tracked below.
                    if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() != 0) {
                        // routeUrlNewSearch takes priority, and getRouteUrl is used only when it
                        // is null.
                        if (bean.routeUrlNewSearch == null) {
                            String routeUrl = bean.getRouteUrl();
                            SchemeManagerActivity.startScheme(getContext(), routeUrl);
                        } else {
                            SchemeManagerActivity.startScheme(getContext(), bean.routeUrlNewSearch);
                        }
                    }

                } else if (type == 2) {
                    String jumpUrl = bean.getJumpUrl();
                    // Opens the jump URL in the in-app web view with an empty title.
                    AppWebViewActivity.startWebView(getContext(), "", jumpUrl);
                }

                // Type 1 and type 2 get fixed labels; any other type opens nothing and is tracked
                // with an empty label.
                String typeName = "";
                if (type == 1) {
                    typeName = "课程";
                } else if (type == 2) {
                    typeName = "H5";
                }
                HashMap<String, String> extra = new HashMap<>();
                extra.put("card_id", bean.getCourseId());
                extra.put("service_name", LiveMainActivity.businessServiceType);
                extra.put("type", typeName);
                extra.put("live_id", bean.getLiveId());
                // Uses the same four keys as the per-row view event sent from
                // LiveRecommendListAdapter.
                TrackUtil.track("click", "171-1147", extra);
            }
        });
    }

    private void initClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap dismisses only once.
        RxView.clicks(close)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> dismiss());
    }

    /**
     * The null check covers calls made before initView has created the adapter; the list is then
     * used when the adapter is built.
     */
    public void setLiveRecommendList(List<LiveRecommendListBean> liveList) {
        this.liveList = liveList;
        if (liveListAdapter != null) {
            liveListAdapter.setNewData(liveList);
        }
    }

}
