/*
 * Keeps one shared instance that decides whether the customer-service entry is shown and builds
 * the customer-service web address. It then presents that address either as a QR code in a
 * full-screen layer or as an embedded page inside one of two lazily created float views. onCreate
 * reads the server config and pushes the open flag to every registered listener; listeners added
 * later get the current flag at once. setParams refills the shared params map that getQrUrl reads,
 * so each path calls setParams before building the address. For QR codes, the address is built on
 * the calling thread, the bitmap is made on an IO thread, and the result is stored in
 * qrCodeWithLogo on the main thread just before the caller's callback runs.
 */
package com.garrora.xol.newclass.business.classroom.submodules.customerservice.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.ZxingUtils;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.model.CustomServiceStateLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.subview.CustomerContentViewView;
import com.garrora.xol.newclass.online.floatlayer.FullScreenViewImpl;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;
import com.garrora.xol.newclass.online.floatlayer.layer.NavSingleLayerManager;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CustomServiceManager {

    private static final String TAG = "CustomServiceManager";

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe without locking.
     */
    private static final class Holder {
        private static final CustomServiceManager INSTANCE = new CustomServiceManager();
    }

    /**
     * 请求客服的类型
     */
    public enum EntryType {
        VIDEO("&channelid=2"),//视频区人工客服入口
        DEFAULT("&channelid=3");//常规页的客服

        String channel;

        EntryType(String channel) {
            this.channel = channel;
        }
    }

    private HashMap<EntryType, Long> lastRequestTime = new HashMap<>();

    private SystemHintManager systemHintManager;
    private EntryType currentType;
    private PopupViewImpl popupViewImpl;

    public void setSystemHintManager(SystemHintManager systemHintManager) {
        this.systemHintManager = systemHintManager;
    }

    public void setInteractIdOffer(InteractIdOffer mInteractIdOffer) {
        this.mInteractIdOffer = mInteractIdOffer;
    }

    private InteractIdOffer mInteractIdOffer;

    public static CustomServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Re-reads the manual-service switch and notifies every listener registered so far, in
     * registration order.
     */
    public void onCreate(Activity activity) {
        openCustomServiceEntry(isOpenManualService());
    }

    /**
     * folded=true builds the view used by showCustomerFragment, and false builds the ready view.
     * Each is built at most once until onRelease nulls it. The cast needs a FragmentActivity, or
     * it throws ClassCastException.
     */
    private void initServerFragment(Activity activity, boolean folded) {
        aliYunLog("initServerFragment", "mServiceView:" + mServiceView);
        if (folded) {
            if (mServiceView == null) {
                // setParams clears the map, so classroomScene has to be put after it; otherwise it
                // would be wiped before getQrUrl reads the map.
                setParams();
                if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
                    params.put("classroomScene", "1");
                }
                mServiceView = new CustomerServiceView(activity);
                // The fragment must be looked up before loadUrl; while the view's fragment
                // reference is null, loadUrl only logs and loads nothing.
                mServiceView.initFragment((FragmentActivity) activity);
                mServiceView.loadUrl(getQrUrl(EntryType.DEFAULT));
            }
        } else {
            if (mServiceReadyView == null) {
                setParams();
                if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
                    params.put("classroomScene", "1");
                }
                mServiceReadyView = new CustomerServiceReadyView(activity);
                mServiceReadyView.initFragment((FragmentActivity) activity);
                mServiceReadyView.loadUrl(getQrUrl(EntryType.DEFAULT));
            }
        }


    }

    /**
     * Returns true only when every link of the config chain is non-null and content is exactly
     * "1". A null link or any other value, such as "0", yields false.
     */
    private boolean isOpenManualService() {
        ServerConfig instance = AppGlobal.getInstance().getServerConfig();
        if (instance != null) {
            if (AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
                if (AppGlobal.getInstance().getServerConfig().mClassConfig.manualService != null) {
                    String content = AppGlobal.getInstance().getServerConfig().mClassConfig.manualService.content;
                    if (content != null) {
                        if ("1".equals(content)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 入口展示与打开
     * @param open true: 展示
     */
    private void openCustomServiceEntry(boolean open) {
        isCustomServiceOpen = open;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).onCustomerOpen(isCustomServiceOpen);
        }
    }

    /**
     * Last value pushed by openCustomServiceEntry. Late listeners receive it in
     * addCustomOpenListener.
     */
    public boolean isCustomServiceOpen = false;

    public interface OnCustomerOpenListener {
        void onCustomerOpen(boolean open);
    }

    private List<OnCustomerOpenListener> mList = new ArrayList<>();

    /**
     * ConcurrentHashMap rejects null keys and values, so every value put here must be non-null.
     * Its iteration order is not insertion order, so the order of query parameters in the address
     * is unspecified.
     */
    private ConcurrentHashMap params = new ConcurrentHashMap<>();

    private void setParams() {
        // The map is rebuilt from current global state on each call. stuId and uname are added
        // only when user info exists.
        LogUtil.e(TAG,() -> "setParams");
        params.clear();
        // createTime comes from the synchronised clock, not the device clock.
        params.put("createTime", DateUtil.timeFormat2(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()));
        params.put("deviceInfo", DeviceInfoUtility.getPhoneModel(false) + "  " + DeviceInfoUtility.getSystemVersion(false));
        params.put("source", "apad");
        params.put("appVersion", AppGlobal.getInstance().getOnlineAarVersion());
        if (AppGlobal.getInstance().getUserInfo() != null) {
            params.put("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        }
        params.put("liveId",AppGlobal.getInstance().getmLiveInfo().liveId);
        if (AppGlobal.getInstance().getUserInfo() != null) {
            params.put("uname", AppGlobal.getInstance().getUserInfo().userName);
        }
        params.put("ingress", AppGlobal.getInstance().ingressId);

    }

    /**
     * Calls the new listener immediately so it cannot miss the current state. Adding the same
     * listener twice makes it fire twice per change. Listeners are held until onRelease.
     */
    public void addCustomOpenListener(OnCustomerOpenListener mListener) {
        mList.add(mListener);
        mListener.onCustomerOpen(isCustomServiceOpen);

    }

    /**
     * Shared by all QR requests. It is assigned on the main thread right before the matching
     * callback runs, so callbacks read it synchronously.
     */
    private Bitmap qrCodeWithLogo;

    /**
     * 展示展开状态客服二维码
     */
    public void showCustomer(EntryType type, Activity activity) {

        if (activity == null) {
            return;
        }
        // Returns silently on a null activity. Otherwise the layer is built and shown only after
        // the QR bitmap is ready, and a tap anywhere on the inflated layout dismisses it.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.online_xolsc_business_layout_custom_qr_code, null);
        ImageView ivQrCode = inflate.findViewById(R.id.iv_qr_code);
        syncLoadBitmap(type, activity.getResources(), R.drawable.online_business_service_logo, ivQrCode, () -> {
            ivQrCode.setImageBitmap(qrCodeWithLogo);
            FullScreenViewImpl fullScreenView = NavSingleLayerManager.getInstance().getFullScreenImpl(activity).contentView(inflate);
            inflate.setOnClickListener(v -> {
                fullScreenView.dismiss();
            });
            fullScreenView.show();
        });


    }

    private CustomerServiceView mServiceView;
    private CustomerServiceReadyView mServiceReadyView;

    /**
     * Lazily builds the folded view, wraps it in a full-screen layer and shows it. isZip positions
     * the caret, and the keyboard listener starts in show. The context must be the hosting
     * FragmentActivity. The layer is returned so the caller can dismiss it.
     */
    public FullScreenViewImpl showCustomerFragment(boolean isZip, Context context) {
        FullScreenViewImpl fullScreenView;
        if (mServiceView == null) {
            initServerFragment((Activity) context, true);
        }
        fullScreenView = NavSingleLayerManager.getInstance().getFullScreenImpl((Activity) context).contentView(mServiceView);
        if (null != mServiceView) {
            mServiceView.show(isZip);
            mServiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click tracking runs first; when MethodAgent.trackSwitch is true the tap
                    // returns early and the layer stays open.
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    fullScreenView.dismiss();
                    // hide removes the keyboard listener and restores the container height after
                    // the layer is dismissed.
                    mServiceView.hide();
                }
            });
        }
        fullScreenView.show();
        return fullScreenView;
    }

    /**
     * Same flow for the ready view, whose show only installs the keyboard listener and does not
     * move a caret.
     */
    public FullScreenViewImpl showCustomerReadyFragment(boolean isReadyZip,Context context) {
        FullScreenViewImpl fullScreenView;
        if (mServiceReadyView == null) {
            initServerFragment((Activity) context, false);
        }
        fullScreenView = NavSingleLayerManager.getInstance().getFullScreenImpl((Activity) context).contentView(mServiceReadyView);
        if (null != mServiceReadyView) {
            mServiceReadyView.show(isReadyZip);
            mServiceReadyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    fullScreenView.dismiss();
                    mServiceReadyView.hide();
                }
            });
        }
        fullScreenView.show();
        return fullScreenView;
    }


    /**
     * 隐藏客服弹窗
     */
    public void hideCustomer() {

    }

    /**
     * Bound to the main looper, so runnables posted from the IO thread touch views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 后台生成二维码，完成后在主线程执行 runnable
    private void syncLoadBitmap(EntryType type, Resources resources, int drawId, View ivQrCode, Runnable runnable) {
        // The address is captured here on the caller's thread; the background task only decodes
        // the logo and encodes the QR bitmap.
        setParams();
        String qrUrl = getQrUrl(type);
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("mars-channel") {
            @Override
            public void runTask() {
                Bitmap headImage = BitmapFactory.decodeResource(resources, drawId);
                Bitmap bitmap = ZxingUtils.createQRCodeWithLogo(qrUrl, headImage);
                // The field write and the callback happen together on the main thread, in posting
                // order.
                handler.post(() -> {
                    qrCodeWithLogo = bitmap;
                    runnable.run();
                });
            }
        });
    }

    /**
     * 展示缩放状态客服二维码
     */
    public void showCsReadyCustomer(EntryType type, Activity activity) {
        // Same as the expanded-QR showCustomer but with the ready layout; it also reports through
        // CustomServiceStateLogic once the layer is visible.
        if (activity == null) {
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.online_xolsc_business_layout_csready_custom_qr_code, null);
        ImageView ivQrCode = inflate.findViewById(R.id.iv_qr_code);
        syncLoadBitmap(type, activity.getResources(), R.drawable.online_business_service_logo, ivQrCode, () -> {
            ivQrCode.setImageBitmap(qrCodeWithLogo);
            FullScreenViewImpl fullScreenView = NavSingleLayerManager.getInstance().getFullScreenImpl(activity).contentView(inflate);
            inflate.setOnClickListener(v -> {
                fullScreenView.dismiss();
            });
            fullScreenView.show();
            CustomServiceStateLogic.reportCustomService();
        });

    }

    /**
     * 展示客服
     */
    public FullScreenViewImpl showCustomer(EntryType type, Context context, View targetView, String title, int dpOffset, int dpTextOffset, int elseOffset) {
        // Returns null for a null context. The layer is returned at once but is shown only when
        // the QR bitmap arrives.
        if (context == null) {
            return null;
        }
        CustomerContentViewView contentView = new CustomerContentViewView(context);
        contentView.setmTargetView(targetView);
        contentView.setTitle(title, dpOffset);
        contentView.setSecondTitle(dpTextOffset);
        ImageView ivQrCode = contentView.getIvQrCode();
        FullScreenViewImpl fullScreenView = NavSingleLayerManager.getInstance().getFullScreenImpl((Activity) context).contentView(contentView);
        syncLoadBitmap(type, contentView.getResources(), R.drawable.online_business_service_logo, ivQrCode, () -> {
            ivQrCode.setImageBitmap(qrCodeWithLogo);
            contentView.setOnClickListener(v -> {
                fullScreenView.dismiss();
            });
            // The dialog content is hidden before show and revealed in a posted runnable together
            // with reLayoutCaretView. That way the layer is not seen before the caret is placed
            // against targetView.
            fullScreenView.getDialogLayer().getContentView().setVisibility(View.INVISIBLE);
            fullScreenView.show();
            contentView.post(() -> {
                fullScreenView.getDialogLayer().getContentView().setVisibility(View.VISIBLE);
                contentView.reLayoutCaretView();
            });
        });


        return fullScreenView;
    }

    /**
     * 客服url地址
     */

    private static final String TEST_CUSTOMER_SERVICE_URL = VersionConfig.test_customer_service_url;
    private static final String CUSTOMER_SERVICE_URL = VersionConfig.customer_service_url;

    /**
     * TEST and DEVELOP use the test base address, and every other environment uses production.
     * problemType is appended with no separator, then each param as &key=value, then the token
     * when it is non-empty. Example: ingressId 7 and params {source=apad} give base +
     * "problemType=7&source=apad&token=…".
     */
    public String getQrUrl(EntryType type) {
        String serviceUrl;
        switch (OnlineInit.mEnv) {
            case TEST:
            case DEVELOP:
                serviceUrl = TEST_CUSTOMER_SERVICE_URL;
                break;
            default:
                serviceUrl = CUSTOMER_SERVICE_URL;
                break;
        }
        StringBuilder tmp = new StringBuilder(serviceUrl);
        switch (type) {
            case VIDEO:
                tmp.append("problemType=" + AppGlobal.getInstance().ingressId);
                break;
            case DEFAULT:
                tmp.append("problemType=" + AppGlobal.getInstance().ingressId);
                break;
        }
        for (Object paramKey : params.keySet()) {
            // Values are stringified with + "" and form-encoded with the platform default charset.
            // Spaces become "+", so the two spaces in deviceInfo become "++".
            tmp.append("&" + paramKey + "=" + URLEncoder.encode(params.get(paramKey) + ""));
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            String token = AppGlobal.getInstance().getUserInfo().getToken();
            if (!TextUtils.isEmpty(token)) {
                tmp.append("&token=" + URLEncoder.encode(token));
            }
        }
        // the login token is masked in the log
        LogUtil.e(TAG,() -> "getQrUrl: " + tmp.toString().replaceAll("&token=[^&]*", "&token=***"));

        return tmp.toString();
    }

    /**
     * Releases both views, which removes the keyboard listener and restores their height, and
     * nulls them so the next show rebuilds them. Listeners are dropped; params, qrCodeWithLogo and
     * isCustomServiceOpen keep their values.
     */
    public void onRelease() {
        if (null != mServiceView) {
            mServiceView.release();
            mServiceView = null;
        }
        if (null != mServiceReadyView) {
            mServiceReadyView.release();
            mServiceReadyView = null;
        }
        systemHintManager = null;
        currentType = null;
        mList.clear();
        lastRequestTime.clear();
        mInteractIdOffer = null;
    }

    public interface InteractIdOffer {
        String getActionId();
    }

    /**
     * Logs under TAG as main module, with the action as sub-module.
     */
    private void aliYunLog(String action, String content) {
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(action).addContent(content).log();
    }

}
