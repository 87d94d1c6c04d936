/*
 * Privacy-policy consent dialog that shows the policy text with clickable links. Its agree and
 * decline buttons each call the matching IPolicy method, if one is set, and then close the dialog.
 * Outside taps and the back key are disabled, so the buttons are the only way out. The title
 * string is chosen from the stored agreement flag: a value of "yes" selects the alternative
 * wording.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.PrivacyAgreementHelper;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicyDialog extends BaseDialog {
    TextView sureText, exitText, contentText,tvTitle;
    /**
     * Optional. When it is null, both buttons just dismiss.
     */
    private IPolicy mIPolicy;
    public PolicyDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_policy;
    }

    @Override
    public int getAnimations() {
        return R.style.AnimBottom;
    }

    @Override
    public void initView() {
        sureText = view.findViewById(R.id.sure_policy);
        exitText = view.findViewById(R.id.exit_policy);
        contentText = view.findViewById(R.id.policy_content);
        tvTitle = view.findViewById(R.id.policy_title);
        String content = getContext().getResources().getString(R.string.setting_policy_desc);
        // PrivacyAgreementHelper turns the resource text into linked content. Without
        // LinkMovementMethod on the next line, the links would display but not respond to taps.
        contentText.setText(PrivacyAgreementHelper.addContentLink(getContext(),content));
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        sureText.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            if (mIPolicy != null) {
                mIPolicy.sure();
            }
            dismiss();
        });
        exitText.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mIPolicy != null){
                mIPolicy.notagree();
            }
            dismiss();
        });
        // Both flags are off, so neither an outside tap nor the back key can skip the choice.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //已同意过隐私政策时使用新标题
        String state = PreferenceUtil.getStr("is_app_safe_policy_agreed");
        // Comparing from the literal side makes an absent (null) preference fall through to the
        // original title. Any value other than exactly "yes" does the same.
        if ("yes".equals(state)) {
            tvTitle.setText(XesApplicationUtil.application.getString(R.string.user_hidden_policy_new));
        } else {
            tvTitle.setText(XesApplicationUtil.application.getString(R.string.user_hidden_policy));
        }
    }

    /**
     * Only the contentView container is returned for eye protection.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> temp=new ArrayList<>();
        temp.add(findViewById(R.id.contentView));
        return temp;
    }

    public interface IPolicy {
        void sure();
        void notagree();
    }

    /**
     * Read at click time, so it can be set any time before the user taps a button.
     */
    public void setIPolicy(IPolicy policy){
        this.mIPolicy = policy;
    }

}
