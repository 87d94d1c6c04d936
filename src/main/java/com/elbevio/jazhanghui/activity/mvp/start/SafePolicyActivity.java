package com.elbevio.jazhanghui.activity.mvp.start;

import android.text.method.LinkMovementMethod;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.databinding.ActivitySafePolicyBinding;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeActivityInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PolicySecondDialog;
import com.elbevio.jazhanghui.activity.mvp.start.presenter.StartContract;
import com.elbevio.jazhanghui.activity.mvp.start.presenter.StartPresenter;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.PrivacyAgreementHelper;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

/**
 * 安全协议（隐私政策）页: the launcher opens it while the policy has not been agreed (StartActivity
 * letsGoAndFinishThisActivity). Agreeing stores the agreement, starts what waits on it
 * (XesAppInitHelper.initAfterAgreePrivacy) and goes on as the launcher does (IntentUtil.toLogin); refusing asks once
 * more (PolicySecondDialog) and, refused again, stores the refusal and closes. Injected with the launcher's
 * StartPresenter (DaggerActivityComponent).
 */
public class SafePolicyActivity extends MvpActivity<StartPresenter> implements StartContract.View {

    /** Set once this screen has shown the policy, so the home screens do not ask again in this run. */
    public static boolean hasShowen = false;

    private ActivitySafePolicyBinding binding;

    /** The splash ad's id the launcher passed on ("intentStr"), handed on to the next screen. */
    private String adverId;

    @Override
    protected int getLayout() {
        return R.layout.activity_safe_policy;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setHasToolBar(false);
        hasShowen = true;
        adverId = getIntent().getStringExtra("intentStr");
        binding = ActivitySafePolicyBinding.bind(contentLayout);
        binding.tvContent.setText(PrivacyAgreementHelper.addContentLink(this,
                getString(R.string.setting_policy_desc)));
        // The link spans are clickable only with LinkMovementMethod set.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void setListener() {
        binding.btnSure.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            agree();
        });
        binding.btnRefuse.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            askAgain();
        });
    }

    private void agree() {
        if (isFinishing()) {
            return;
        }
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, true);
        PreferenceUtil.put(PrefKey.HAS_AGREE_POLICY_TYPE, "yes");
        PreferenceUtil.put(PrefKey.POLICY_DIALOG_SHOW, false);
        XesAppInitHelper.INSTANCE.initAfterAgreePrivacy(this, true);
        IntentUtil.toLogin(this, true, adverId, "");
        finish();
    }

    private void askAgain() {
        PolicySecondDialog dialog = new PolicySecondDialog(this);
        dialog.setIPolicy(new PolicySecondDialog.IPolicy() {
            @Override
            public void sure() {
                dialog.dismiss();
                agree();
            }

            @Override
            public void exit() {
                dialog.dismiss();
                refuse();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The refusal is stored as the home screen's second policy dialog stores it (BaseHomeActivity), nothing that
     * waits on the agreement starts, and the app closes. Choice: this screen finishes (the launcher is already
     * gone, so the app closes) where the home screen ends the process with System.exit.
     */
    private void refuse() {
        PreferenceUtil.put(PrefKey.HAS_AGREE_POLICY_TYPE, "no");
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, false);
        XesAppInitHelper.INSTANCE.initAfterAgreePrivacy(this, false);
        finish();
    }

    @Override
    public void onGuestInfoResponse(BaseResponse<GuestBean> guestBean) {
        if (guestBean != null && guestBean.getData() != null) {
            GuestBean.guestInfo(guestBean.getData());
        }
    }

    @Override
    public void onSplashAdResponse(HomeActivityInfo splashAd) {
        // This screen asks for no splash ad.
    }

    @Override
    public void onBackPressed() {
        // The policy is answered by its buttons only, as its dialogs are.
        askAgain();
    }
}
