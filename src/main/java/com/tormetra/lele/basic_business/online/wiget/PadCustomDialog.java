/*
 * Concrete dialog whose builder uses the leleBaseDialog theme and inflates a phone or pad layout
 * depending on AppGlobal's device check; all binding is inherited from
 * CustomDialog.Builder.create.
 */
package com.tormetra.lele.basic_business.online.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class PadCustomDialog extends CustomDialog {

    protected PadCustomDialog(@NonNull Context context) {
        super(context);
    }

    protected PadCustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected PadCustomDialog createDialog() {
            return new PadCustomDialog(mContext, R.style.leleBaseDialog);
        }

        @Override
        protected void prepareView() {
            // Writes the static width shared by all builders: 280 dp on phones and 334 dp
            // otherwise, so it must run before create reads the width.
            DIALOG_WITH = AppGlobal.getInstance().isPhoneDevice() ? 280 : 334;
            // A throwaway LinearLayout serves as parent so the root's layout attributes become
            // LinearLayout params, while attachToRoot false keeps the view unattached until
            // setContentView.
            mRootView = LayoutInflater.from(mContext)
                    .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_phone_dialog_custom
                            : R.layout.lele_pad_dialog_custom_bus, new LinearLayout(mContext), false);
            // Both layouts must define every one of these ids, since create uses each field
            // without a null check.
            mButtonWrapper = mRootView.findViewById(R.id.dialog_ll_bt_wrapper);
            mMessageTextView = mRootView.findViewById(R.id.dialog_tv_message);
            mPositiveButton = mRootView.findViewById(R.id.dialog_bt_positive);
            mNegativeButton = mRootView.findViewById(R.id.dialog_bt_negative);
            mTitleTextView = mRootView.findViewById(R.id.dialog_tv_title);
            mLlContent = mRootView.findViewById(R.id.ll_content);
            mIvCover = mRootView.findViewById(R.id.dialog_iv_cover);
            mViewTopMargin = mRootView.findViewById(R.id.dialog_view_top_margin);
        }
    }
}
