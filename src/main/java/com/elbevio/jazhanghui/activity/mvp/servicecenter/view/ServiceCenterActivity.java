/*
 * Hosts the service centre screen. On start it pushes a scene marker onto SceneStackManager, which
 * finish pops, loads ServiceCenterListFragment with the businessId from the launching intent, and
 * asks for location permission. A bottom bar and an up/down gesture detector can be handed in
 * through two setters. Once both are set, dispatchTouchEvent sends touches near the bar to the
 * detector before normal dispatch. Lifecycle callbacks are wrapped in ActivityAgent.onTrace calls,
 * and getCid returns a fixed tracker id.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.elbevio.business.util.SceneStackManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.MyUpDownGestureListener;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.ServiceCenterMapBottomBar;
import com.elbevio.jazhanghui.activity.utils.XesLocationUtil;

/**
 * 地点：服务中心
 */
public class ServiceCenterActivity extends MvpActivity implements ICidTracker {

    /**
     * 服务中心底部布局
     */
    private ServiceCenterMapBottomBar mServiceCenterMapBottomBar = null;
    /**
     * 上推下拉手势监听
     */
    private GestureDetector mUpDownDetector = null;

    private ServiceCenterListFragment serviceCenterListFragment = null;

    /**
     * Read from the intent extra "businessId" and passed on unchanged to the fragment. It is null
     * if the extra is missing.
     */
    private String businessId;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initEventAndData() {
        // Paired with SceneStackManager.pop in finish, so each push made here is removed when the
        // activity closes.
        SceneStackManager.push("007");
        conigToolbar();
        setTitle(getString(R.string.menu_service_center));

        businessId = getIntent().getStringExtra("businessId");
        serviceCenterListFragment = new ServiceCenterListFragment();
        Bundle bundle = new Bundle();
        // Passes businessId to the fragment under the same key it arrived with.
        bundle.putString("businessId",businessId);
        serviceCenterListFragment.setArguments(bundle);
        // Loads the fragment into the container as root fragment 0.
        loadMultipleRootFragment(R.id.ActivityServiceCenter1_Container, 0,
                serviceCenterListFragment);
        requestLocation();
    }

    /**
     * 获取定位权限
     */
    public void requestLocation() {
        // Asks XesLocationUtil for location permission on behalf of this activity.
        XesLocationUtil locationUtil = new XesLocationUtil(this, false, false);
        locationUtil.setiPermission(new XesLocationUtil.IPermission() {
            @Override
            public void refuse() {

            }

            @Override
            public void accepte() {

            }
        });
        locationUtil.getPermission(1);
    }

    @Override
    protected void initInject() {

    }
    /**
     * Switches to full screen with no base toolbar. It is called before setTitle in
     * initEventAndData.
     */
    public void conigToolbar() {
        setFullScreen(true);
        setHasToolBar(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // 底部栏区域内的上推下拉手势由手势监听消费
        if (mServiceCenterMapBottomBar != null && mUpDownDetector != null) {
            Rect reat = new Rect();
            mServiceCenterMapBottomBar.getGlobalVisibleRect(reat);
            // The hit area starts 30 pixels above the bar's top, so a swipe that begins just above
            // the bar still counts. A bar whose top is 0 is skipped. Example: with the bar at top
            // 1500 and bottom 1800, a touch at y 1480 is inside, because 1480 > 1470.
            if (reat.left < x && x < reat.right && reat.top - 30 < y && y < reat.bottom && reat.top != 0) {
                // Dispatch stops only when the detector consumes the event. Otherwise the event
                // still reaches the views below.
                if (mUpDownDetector.onTouchEvent(ev)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * dispatchTouchEvent does no gesture handling until both this setter and setUpDownDetector
     * have been called.
     */
    public void setServiceCenterMapBottomBar(ServiceCenterMapBottomBar mServiceCenterMapBottomBar) {
        this.mServiceCenterMapBottomBar = mServiceCenterMapBottomBar;
    }

    /**
     * Builds a new detector on every call, replacing the previous one.
     */
    public void setUpDownDetector(MyUpDownGestureListener.OnUpDownListener listener) {
        MyUpDownGestureListener myUpDownGestureListener = new MyUpDownGestureListener(this, listener);
        mUpDownDetector = new GestureDetector(this, myUpDownGestureListener);
    }

    @Override
    protected void setListener() {

    }

    /**
     * 返回前执行pop
     */
    @Override
    public void finish() {
        // Pops before super.finish, so the scene pushed in initEventAndData is removed when the
        // activity closes.
        SceneStackManager.pop();
        super.finish();
    }

    /**
     * 点击地图上的marker埋点
     */
    private void doTrackClickMapIcon() {
    }

    @Override
    public String getCid() {
        // Fixed id returned to ICidTracker for this page.
        return "61_013";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Start and end trace markers wrap the super call on each side. The same pattern repeats
        // in the lifecycle methods below.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
