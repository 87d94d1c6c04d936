/*
 * Builds the abstract top navigation bar that ties network-quality monitoring and device alerts to
 * a TopNavigationListener. The constructors run initView before initListener, so subclasses bind
 * their child views before anything else touches them. Attaching reads the ping threshold and
 * count factor from cloud config and registers this view with NetworkHelper. It also installs a
 * NetReportManager listener that swaps the network icon and feeds the network popup. Connectivity
 * changes reach onChange and must repeat before NetReportManager is told of a lost or restored
 * network; detaching undoes the attach-time setup through release.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormetra.lele.basic_business.online.nav.DeviceAlertManager;
import com.tormetra.lele.basic_business.online.nav.model.AlertType;
import com.tormetra.lele.basic_business.online.nav.network.NetCallback;
import com.garrora.xol.newclass.newclassroom.network.NetType;
import com.tormetra.lele.basic_business.online.nav.network.NetworkHelper;
import com.tormetra.lele.basic_business.online.utility.SystemHintManager;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.track.TrackConstant;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LeLeCommonStuFuncInfo;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.TextUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbTopNavigationView extends FrameLayout implements NetCallback {
    private static final String TAG = "AbTopNavigationView";

    protected ImageView helpServiceIv;
    protected View view;
    protected View mViewRefresh;
    protected SystemHintManager mSystemHintManager;


    protected ImageView ivNetworkDetect;

    protected TopNavigationListener mListener;
    protected TextView tvStudentNum;
    protected TextView tvLiveName;
    protected LinearLayout mItemContainer;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread. It is already
     * assigned when init() runs, because this class's field initializers run before the
     * constructor body.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected ImagePermissionView iv_alert;

    //网络质量差判断次数
    private final AtomicInteger badNetworkCount = new AtomicInteger(0);
    //网络质量好判断次数
    private final AtomicInteger goodNetworkCount = new AtomicInteger(0);
    //判断个数
    private static int COUNT_FACTOR;


    private boolean isAnimation = false;




    public AbTopNavigationView(Context context) {
        super(context);
        init();
    }

    public AbTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbTopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 初始化View
     */
    private void init() {
        // Order matters: subclasses assign ivNetworkDetect, mViewRefresh, tvLiveName and iv_alert
        // in initView, and later code dereferences them. This runs inside the superclass
        // constructor, before any subclass field initializers.
        initView();
        initListener();
        setTopAnimationListener();
    }


    public abstract void initView();

    /**
     * 初始化相关监听
     */
    protected abstract void initListener();


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, before dealDemotion. A view that is detached and attached again
        // registers anew after release.
        setupNetwork();

        dealDemotion();

    }


    /**
     * 处理自动降级告警
     */
    protected abstract void dealDemotion();


    private void setupNetwork() {
        // Without a network-delay config, COUNT_FACTOR keeps its earlier value, which starts at 0.
        // It is static, so one attach's config applies to every instance.
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        if (config != null && config.mClassConfig != null) {
            ServerConfig.ClassConfig.DeviceConfig deviceConfig = config.mClassConfig.deviceConfig;
            if (deviceConfig != null && deviceConfig.networkDelay != null) {
                AlertType.PING_BAD = deviceConfig.networkDelay.x;
                COUNT_FACTOR = deviceConfig.networkDelay.y;
                LogUtil.d("network", "云控: " + "PING_BAD = " + AlertType.PING_BAD + ", COUNT_FACTOR = " + COUNT_FACTOR);
            }
        }

        // The manager is initialized before its network popup is queried below and inside the
        // listener.
        DeviceAlertManager.Companion.getInstance().init(getContext());

        NetworkHelper.get().init(getContext(), true);
        NetworkHelper.get().register(AbTopNavigationView.this);


        // The listener gets the detection model, whether to pop up automatically, and whether the
        // user triggered the check.
        NetReportManager.getInstance().setNetDetectChangeListener((model, autoPop, isUserAction) -> {
            if (model == null) return;

            // When netPopupShow is not "true" (case-insensitive), the listener returns before the
            // icon is touched, so the icon also stops tracking the state.
            if (!"true".equalsIgnoreCase(NetReportManager.getInstance().netWorkDetectConfig.config.netPopupShow)){
                return;
            }
            int type;
            if (AppGlobal.getInstance().isPhoneDevice()){
                // Model type 0 picks the no-wifi icon, 1 the bad one and 2 the normal one. Every
                // other value, including negatives, falls to the good icon; the pad branch below
                // mirrors this with pad drawables.
                switch (model.getType()){
                    case 0:
                        type = R.drawable.lele_device_no_wifi_icon;
                        break;
                    case 1:
                        type = R.drawable.lele_device_wifi_bad_icon;
                        break;
                    case 2:
                        type = R.drawable.lele_device_wifi_normal_icon;
                        break;
                    default:
                        type = R.drawable.lele_device_wifi_good_icon;
                }
            } else {
                switch (model.getType()){
                    case 0:
                        type = R.drawable.lele_device_no_wifi_icon_pad;
                        break;
                    case 1:
                        type = R.drawable.lele_device_wifi_bad_icon_pad;
                        break;
                    case 2:
                        type = R.drawable.lele_device_wifi_normal_icon_pad;
                        break;
                    default:
                        type = R.drawable.lele_device_wifi_good_icon_pad;
                }
            }

            if (null != ivNetworkDetect){
                ivNetworkDetect.setImageResource(type);
            }

            // Only an automatic pop anchors and opens the popup. Otherwise an existing popup just
            // gets its data refreshed below.
            if (autoPop){
                DeviceAlertManager.Companion.getInstance().setAnchorNetView(ivNetworkDetect);
                DeviceAlertManager.Companion.getInstance().showNetWorkView();
            }

            if (null != DeviceAlertManager.Companion.getInstance().getNetWorkAlertPopup()){
                DeviceAlertManager.Companion.getInstance().getNetWorkAlertPopup().setData(model,false, isUserAction);
            }
        });

        if (ivNetworkDetect != null){
            // Visibility is read from netStateShow once per attach, so a config change later takes
            // effect only on the next attach.
            ivNetworkDetect.setVisibility("true".equalsIgnoreCase(NetReportManager.getInstance().netWorkDetectConfig.config.netStateShow)? View.VISIBLE : View.GONE);
        }

        if (DeviceAlertManager.Companion.getInstance().getNetWorkAlertPopup() != null){
            // The callback is set only if the popup already exists at this point. It forwards the
            // open flag to the listener, when one is set.
            DeviceAlertManager.Companion.getInstance().getNetWorkAlertPopup().setCallback(open -> {
                if (mListener != null){
                    mListener.onOpenFluency(open);
                }
            });
        }

    }

    /**
     * A null or empty name leaves the current title in place. Otherwise the name is cut by
     * TextUtil to 50, and while logging is on it gets a course-status prefix.
     */
    public void setTitle(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (LogUtil.isOpenLog()) {
                String openTest = "<只测试环境展示: " + AppGlobal.getInstance().getCourseStatusType().getName() + ">";
                tvLiveName.setText(openTest + TextUtil.handleTextShowLength(name, 50));
            } else {
                tvLiveName.setText(TextUtil.handleTextShowLength(name, 50));
            }
        }
    }



    /**
     * Only classPointNum and tvPointNum are stored; sum is just logged.
     */
    public void setTotalGold(int sum, int classPointNum, int tvPointNum) {
        LogUtil.e("setSeatTotalGold", "setTotalGold" + sum);
        myHistoryPoints = classPointNum;
        myTvPointNum = tvPointNum;
    }

    public void setSeatTotalGold(int sum){

    }

    private int myTvPointNum = 0;
    private int myHistoryPoints = 0;

    /**
     * The click is tracked and logged before the cooldown check, so rejected clicks are still
     * recorded. onRefresh fires at once, not after the cooldown.
     */
    protected void dealRefresh() {
        TrackManager.clickTrackNew(TrackConstant.NAVIGATION_CLICK_REFRESH_BTN.name, null,null, false);
        ServerLog.log(TAG, "dealRefresh", "点击刷新");
        if (isRefreshing){
            ServerLog.log(TAG, "dealRefresh", "刷新中，重复点击");
            return;
        }

        final int refreshCd = getRefreshButtonCd();
        float enableAlpha = 1.0f;
        float disableAlpha = 0.6f;
        // Example on a pad with a cooldown of 2000: the button dims to 0.6 for 2000 ms, then
        // returns to 1.0. Phones use 0.4 and 0.6 instead.
        if (AppGlobal.getInstance().isPhoneDevice()){
            enableAlpha = 0.6f;
            disableAlpha = 0.4f;
        }

        // A cooldown of 0 or less sets no lock, so every click reaches onRefresh.
        if (refreshCd > 0){
            isRefreshing = true;
            final float finalEnableAlpha = enableAlpha;
            mViewRefresh.setAlpha(disableAlpha);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ServerLog.log(TAG, "dealRefresh", "刷新状态" + refreshCd + "重置");
                    mViewRefresh.setAlpha(finalEnableAlpha);
                    isRefreshing = false;
                }
            }, refreshCd);
        }

        if (mListener != null){
            mListener.onRefresh();
        }
    }

    private boolean isRefreshing = false;

    /**
     * Returns the navbar refreshButtonCd, used as a postDelayed delay in milliseconds. Returns 0
     * when any link of the config chain is null.
     */
    private int getRefreshButtonCd() {
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon != null &&
                AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null){
            LeLeCommonStuFuncInfo stuFunc = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc;
            if (stuFunc.navbar != null){
                return stuFunc.navbar.refreshButtonCd;
            }
        }

        return 0;
    }

    public void setListener(AbTopNavigationView.TopNavigationListener listener) {
        mListener = listener;
    }

    public interface TopNavigationListener {
        void onMore(View view);

        void onExit();

        void onRefresh();

        void onHelp();


        void onOpenFluency(boolean clickOpen);
    }

    private void setTopAnimationListener() {

    }


    public void setSystemHintManager(SystemHintManager systemHintManager) {
        mSystemHintManager = systemHintManager;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }


    /**
     * Toggles the shared alert popup: hides it if shown, otherwise shows it.
     */
    protected void onAlertClick(View view) {
        if (DeviceAlertManager.Companion.getInstance().isShown()) {
            DeviceAlertManager.Companion.getInstance().hide();
        } else {
            DeviceAlertManager.Companion.getInstance().show();
        }
    }

    @Override
    public synchronized void onChange(final int type, int ping) {
        post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("network", "网络变化：type(" + type + "): none = " + NetType.isNone(type) + ", mobile = " + NetType.isCellular(type) + ", wifi = " + NetType.isWifi(type) + ", unknown = " + NetType.isUnknown(type) + ", ping = " + ping);
                if (NetType.isNone(type)) {
                    //置零,用作判断恢复的次数
                    goodNetworkCount.getAndSet(0);
                    //网络未连接时判断
                    int count = badNetworkCount.getAndIncrement();
                    // getAndIncrement returns the count from before the increment. With
                    // COUNT_FACTOR 3, the values 0, 1, 2 and 3 mean NoNet(true) first fires on the
                    // fourth consecutive no-network event. The log line appears only then; later
                    // events repeat the call without it.
                    if (count >= COUNT_FACTOR) {
                        NetReportManager.getInstance().NoNet(true);
                        if (count == COUNT_FACTOR) {
                            LogUtil.d("network", "弹出网络弹窗");
                        }
                    }
                } else {
                    // Any connected event resets the bad counter. As above, recovery needs
                    // COUNT_FACTOR+1 consecutive connected events, and after that each further
                    // event repeats NoNet(false).
                    badNetworkCount.getAndSet(0);
                    if (goodNetworkCount.getAndIncrement() >= COUNT_FACTOR) {
                        LogUtil.d("network", "网络恢复，移除弹窗网络信息");
                        NetReportManager.getInstance().NoNet(false);
                    }
                }

            }
        });
    }


    /**
     * Undoes setupNetwork: it stops NetworkHelper, clears the NetReportManager listener so it no
     * longer touches this view, and releases the DeviceAlertManager singleton that
     * ImagePermissionView also uses.
     */
    public void release() {
        LogUtil.d( "release top");
        NetworkHelper.get().unregister(); // 【切记】取消检测
        NetworkHelper.get().release(); // 【切记】释放资源
        NetReportManager.getInstance().setNetDetectChangeListener(null);
        DeviceAlertManager.Companion.getInstance().release();
    }

    /**
     * 手动调用检查权限弹窗
     * 首次检查权限授权情况
     */
    public void requestPermissionUI() {
        // iv_alert is assigned only by a subclass's initView; until then this does nothing.
        if (iv_alert != null) {
            iv_alert.requestPermission();
        }
    }

    public void hideDeviceAlertPop(){
        DeviceAlertManager.Companion.getInstance().hide();
    }
}
