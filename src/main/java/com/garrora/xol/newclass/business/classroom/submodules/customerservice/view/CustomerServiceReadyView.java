/*
 * Hosts the customer-service web fragment declared in its layout and resizes its container so the
 * page stays above the soft keyboard. initFragment must run before loadUrl, or no page is loaded.
 * show installs a keyboard listener that shrinks the container when the keyboard opens and
 * restores it when it closes; hide removes the listener and restores the recorded height; release
 * does hide and drops the fragment.
 */
package com.garrora.xol.newclass.business.classroom.submodules.customerservice.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.subview.CustomerServiceFragment;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;

/**
 * 在线客服浮层
 */
public class CustomerServiceReadyView extends FrameLayout {
    private static final String TAG = "CustomerServiceView";
    /**
     * Null until initFragment finds it; loadUrl skips loading while it is null.
     */
    private CustomerServiceFragment customerServiceFragment;
    private View llContainer;
    private View ivMoreCaret;
    /**
     * Container height measured after the first layout; 0 means not yet measured.
     */
    private int sourceHeight = 0;

    View rootView;

    public CustomerServiceReadyView(Context context) {
        super(context);
        rootView = inflate(context, R.layout.online_xolsc_pad_fragment_customer_service_ready, this);
        initView();
    }

    public void initFragment(FragmentActivity fragmentActivity) {
        // Looks the fragment up by id in the activity's support fragment manager; the result is
        // null if no fragment with that id is attached.
        customerServiceFragment = (CustomerServiceFragment) fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_customer_service_ready);
    }

    private void initView() {

        llContainer = rootView.findViewById(R.id.ll_container);
        ivMoreCaret = rootView.findViewById(R.id.iv_more_caret);
        // Posting defers the read until after layout; reading getHeight directly in the
        // constructor would give 0.
        llContainer.post(new Runnable() {
            @Override
            public void run() {
                sourceHeight = llContainer.getHeight();
            }
        });

    }

    public void show(boolean isZipNor) {
        // The view's context must be an Activity for this cast.
        SoftKeyBoardListener.setListener((Activity) getContext(),new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Context context = getContext();
                if (context == null)
                    return;
                // The resize runs 100 ms after the keyboard event, on the looper of the thread
                // that delivered it.
                new Handler().postDelayed(() -> resizeMsgView(height),100);
            }

            @Override
            public void keyBoardHide(int height) {
                new Handler().postDelayed(() -> resetMsgView(),100);
            }
        });
    }

    public void hide() {
        // Removes the listener first and then restores the height, even if the keyboard is still
        // open.
        SoftKeyBoardListener.removeListener();
        resetMsgView();
    }

    public void loadUrl(String url) {
        // the login token is masked in the logs
        String logUrl = url == null ? null : url.replaceAll("([?&])token=[^&]*", "$1token=***");
        LogUtil.e(TAG,() -> logUrl);
        aliYunLog("loadUrl",logUrl);
        if (customerServiceFragment != null) {
            // The fragment receives the unmasked address.
            customerServiceFragment.loadUrl(url);
        }
    }

    private void resizeMsgView(int contentHeight) {
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        // Height is screen height plus the supplement height, minus keyboard height and 35 dp.
        // Example: 1600 + 0 − 600 − 70 (35 dp at density 2) = 930 px.
        layoutParams.height = DensityUtil.getScreenHeight(OnlineApplication.APPLICATION)
                + DensityUtil.getMiSupplementHeight(OnlineApplication.APPLICATION) - contentHeight
                -DensityUtil.dip2px(OnlineApplication.APPLICATION,35);
        llContainer.setLayoutParams(layoutParams);
    }

    /**
     * 恢复布局
     */
    private void resetMsgView() {
        // Fallback when the height was never measured: 75% of screen plus supplement, so 1600 + 0
        // gives 1200 px.
        if(sourceHeight == 0){sourceHeight = (int) ((DensityUtil.getScreenHeight(OnlineApplication.APPLICATION)
                + DensityUtil.getMiSupplementHeight(OnlineApplication.APPLICATION)) * 0.75);}
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        layoutParams.height = sourceHeight;
        llContainer.setLayoutParams(layoutParams);
    }

    /**
     * After release, loadUrl no longer loads pages until initFragment runs again.
     */
    public void release() {
        hide();
        customerServiceFragment = null;
    }

    private void aliYunLog(String action, String content){
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(action)
                .addContent(content)
                .log();
    }
}
