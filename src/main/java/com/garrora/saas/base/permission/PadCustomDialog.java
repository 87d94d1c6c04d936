/*
 * Gives a concrete dialog whose builder inflates one fixed layout, binds its views to the base
 * builder's protected fields and creates the dialog with the base dialog style. Width is 280dp on
 * phones and 334dp otherwise.
 */
package com.garrora.saas.base.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.config.CoreBusiness;

public class PadCustomDialog extends CustomDialog {

    protected PadCustomDialog(Context context) {
        super(context);
    }

    protected PadCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }


        @Override
        protected PadCustomDialog createDialog() {
            return new PadCustomDialog(mContext, R.style.common_business_climb_game_BaseDialog);
        }

        @Override
        protected void prepareView() {
            // DIALOG_WITH is static, so it is reset to 334 on every call before the phone check;
            // without this, a phone value of 280 would remain for later builders.
            DIALOG_WITH = 334;
            if (CoreBusiness.isPhone()) {
                DIALOG_WITH = 280;
            }
            // A throwaway LinearLayout parent with attachToRoot false lets the root keep its
            // layout params without being attached; setContentView in create() attaches it later.
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.common_business_climb_game_dialog_custom_bus, new LinearLayout(mContext), false);
            mButtonWrapper = (ViewGroup) mRootView.findViewById(R.id.dialog_ll_bt_wrapper);
            mMessageTextView = (TextView) mRootView.findViewById(R.id.dialog_tv_message);
            mPositiveButton = (Button) mRootView.findViewById(R.id.dialog_bt_positive);
            mNegativeButton = (Button) mRootView.findViewById(R.id.dialog_bt_negative);
            mTitleTextView = (TextView) mRootView.findViewById(R.id.dialog_tv_title);
            mLlContent = (LinearLayout) mRootView.findViewById(R.id.ll_content);
            mIvCover = (ImageView) mRootView.findViewById(R.id.dialog_iv_cover);
            mViewTopMargin = mRootView.findViewById(R.id.dialog_view_top_margin);
        }

    }


}
