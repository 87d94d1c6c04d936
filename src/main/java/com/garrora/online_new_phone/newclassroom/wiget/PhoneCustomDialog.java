/*
 * Phone variant of CustomDialog. Its Builder inflates the phone dialog layout, binds the title,
 * message, button, content and cover views the base builder works with, and sets DIALOG_WITH to
 * 280. createDialog returns a PhoneCustomDialog with the BaseDialog style. Both constructors are
 * protected, so code outside this package and its subclasses gets a dialog through the Builder.
 */
package com.garrora.online_new_phone.newclassroom.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.utility.CustomDialog;

public class PhoneCustomDialog extends CustomDialog {

    protected PhoneCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PhoneCustomDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected void prepareView() {
            // Assigned before the view is inflated, replacing the base builder's DIALOG_WITH for
            // this phone layout.
            DIALOG_WITH = 280;
            // Inflating against a throwaway LinearLayout with attachToRoot false lets the root's
            // XML layout parameters be parsed as LinearLayout params without adding the view to
            // any parent.
            mRootView = LayoutInflater
                    .from(mContext)
                    .inflate(
                            R.layout.online_xolsc_phone_dialog_custom,
                            (ViewGroup) new LinearLayout(mContext), false);
            mButtonWrapper   = (ViewGroup) mRootView
                    .findViewById(R.id.dialog_ll_bt_wrapper);
            mMessageTextView = (TextView) mRootView
                    .findViewById(R.id.dialog_tv_message);
            mSecondMessageTextView = (TextView) mRootView
                    .findViewById(R.id.dialog_tv_sencond_message);
            mPositiveButton    = (Button) mRootView
                    .findViewById(R.id.dialog_bt_positive);
            mNegativeButton    = (Button) mRootView
                    .findViewById(R.id.dialog_bt_negative);
            mTitleTextView     = (TextView) mRootView
                    .findViewById(R.id.dialog_tv_title);
            mLlContent     = (LinearLayout) mRootView.findViewById(R.id.ll_content);
            mIvCover = (ImageView) mRootView.findViewById(R.id.dialog_iv_cover);
            mViewTopMargin = mRootView.findViewById(R.id.dialog_view_top_margin);
        }

        @Override
        protected PhoneCustomDialog createDialog() {
            // Builds the phone subclass with the BaseDialog theme, so the base builder's flow
            // produces a PhoneCustomDialog rather than a plain CustomDialog.
            return  new PhoneCustomDialog(mContext, R.style.BaseDialog);
        }
    }
}
