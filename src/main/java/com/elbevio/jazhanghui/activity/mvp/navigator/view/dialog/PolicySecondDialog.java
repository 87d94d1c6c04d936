/*
 * Second-stage policy dialog with the same shape as PolicyDialog: linked policy text, a
 * non-cancellable window, and two buttons that report to an optional IPolicy. It uses its own
 * layout and text resource and has no title logic. Its exit button dismisses before calling back,
 * while its agree button calls back first.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.PrivacyAgreementHelper;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicySecondDialog extends BaseDialog {
    TextView sureText, exitText, contentText;
    private IPolicy mIPolicy;

    public PolicySecondDialog(@NonNull Context context) {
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
        return R.layout.dialog_policy_second;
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


        String content = getContext().getResources().getString(R.string.user_policy_content);
        // Same linking approach as the first policy dialog; the movement method is what makes the
        // link spans clickable.
        contentText.setText(PrivacyAgreementHelper.addContentLink(getContext(), content));
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        sureText.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mIPolicy != null) {
                mIPolicy.sure();
            }
            dismiss();
        });
        exitText.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // Dismissed before exit() is called, so the callback runs after the dialog has closed,
            // the reverse of the agree button's order.
            dismiss();
            if (mIPolicy != null) {
                mIPolicy.exit();
            }
        });
        // Both flags are off, so only the two buttons close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> temp=new ArrayList<>();
        temp.add(findViewById(R.id.contentView));
        return temp;
    }

    /**
     * Separate from PolicyDialog.IPolicy; the decline action here is named exit().
     */
    public interface IPolicy {
        void sure();

        void exit();
    }

    public void setIPolicy(IPolicy policy) {
        this.mIPolicy = policy;
    }

}
