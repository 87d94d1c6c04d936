/*
 * Shows a centered two-button confirm dialog on the shared common layout. initView binds the
 * views, wires both listeners and records a page view. The cancel button notifies the optional
 * IItemClick callback and then dismisses. The other button opens the self-service web page through
 * ARouter and then dismisses. The caller-set type string only gates extra button tracking, when it
 * equals "login", and the text setters work only once initView has bound the views.
 */
package com.garrora.xes.xeslogin.view.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class XesCallServiceDialog extends BaseDialog {

    private IItemClick iItemClick;
    TextView mTvCancel;
    TextView mTvCall;
    TextView mTvTitle;

    /**
     * Notifies the caller first, then tracks and dismisses. With no callback set, or a type other
     * than "login", those steps are skipped without error, because equals is called on the
     * constant.
     */
    private final View.OnClickListener mCancelListener = v -> {
        MethodAgent.onViewClicked(v);
        if (iItemClick != null) {
            iItemClick.cancel();
        }
        if ("login".equals(this.type)) {
            XesLogin.getInstance().getiTracker().sensorTrackMapButton("login_customer_service_phone_cancel");
        }
        dismiss();
    };


    private final View.OnClickListener mCallListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is set the click ends here: no tracking, no navigation,
            // and the dialog stays open.
            if (MethodAgent.trackSwitch) {
                return;
            }
           if ("login".equals(type)) {
               XesLogin.getInstance().getiTracker().sensorTrackMapButton("login_customer_service_phone_call");
           }
            // Open the self-service web page for the current user
            String url = "selfService/?uid=" + PreferenceUtil.getStr("uid");
            // Only user_name is percent-encoded; uid is appended as stored. Example: uid 42 and
            // user_name "a b" give selfService/?uid=42&user_name=a%20b&ingress=1, which is then
            // prefixed with the portal host.
            url += "&user_name=" + Uri.encode(PreferenceUtil.getStr("user_name"));
            url += "&ingress=1";
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", "https://portal.example/" + url)
                    .navigation();
            dismiss();
        }
    };

    public XesCallServiceDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    private void findView() {
        mTvCancel = findViewById(R.id.btn_commondialog_neg);
        mTvCall = findViewById(R.id.btn_commondialog_pos);
        mTvTitle = findViewById(R.id.dialog_common_msg);
    }

    @Override
    public void initView() {
        findView();
        // TextView.setTextSize(float) reads 16 as scaled pixels.
        mTvTitle.setTextSize(16);
        mTvCancel.setOnClickListener(mCancelListener);
        mTvCall.setOnClickListener(mCallListener);
        XesLogin.getInstance().getiTracker().sensorTrackMapPage("customer_service_phone");
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.contentView));
        return views;
    }

    public void setiItemClick(IItemClick iItemClick) {
        this.iItemClick = iItemClick;
    }

    public interface IItemClick {
        void cancel();
    }

    /**
     * Like the two setters below, this takes effect only after initView has bound the views.
     * Earlier calls are ignored rather than throwing.
     */
    public void setCancelText(String cancelText) {
        if (mTvCancel != null) {
            mTvCancel.setText(cancelText);
        }
    }

    public void setCallText(String callText) {
        if (mTvCall != null) {
            mTvCall.setText(callText);
        }
    }


    public void setTitleText(String msg) {
        if (mTvTitle != null) {
            mTvTitle.setText(msg);
        }
    }

    /**
     * Compared only against "login" in the click listeners. Any other value, including null, turns
     * off the login-specific tracking.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
