/*
 * Supplies the playback version of the shared dialog: its Builder creates the dialog with the
 * BaseDialog theme, then inflates the playback layout and binds its views to the base builder's
 * fields.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.online.playback.R;

//自定义的对话框
public class PlayBackCustomDialog extends CustomDialog {

    protected PlayBackCustomDialog(Context context) {
        super(context);
    }

    protected PlayBackCustomDialog(Context context, int theme) {
        super(context, theme);
    }



    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Creates the instance for the base builder, so the theme is applied at construction.
         */
        @Override
        protected PlayBackCustomDialog createDialog() {
            return new PlayBackCustomDialog(mContext,R.style.BaseDialog);
        }

        @Override
        protected void prepareView() {
            // Fixes the inherited width value at 280 for this layout.
            DIALOG_WITH = 280;
            // The throwaway LinearLayout supplies layout params for the root without attaching it,
            // so the root keeps its own layout attributes.
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_playback_dialog_custom, new LinearLayout(mContext), false);
            // Any id missing from the layout leaves its matching field null.
            mButtonWrapper = (ViewGroup) mRootView.findViewById(R.id.dialog_ll_bt_wrapper);
            mMessageTextView = (TextView) mRootView.findViewById(R.id.dialog_tv_message);
            mSecondMessageTextView = (TextView) mRootView.findViewById(R.id.dialog_tv_sencond_message);
            mPositiveButton = (Button) mRootView.findViewById(R.id.dialog_bt_positive);
            mNegativeButton = (Button) mRootView.findViewById(R.id.dialog_bt_negative);
            mTitleTextView = (TextView) mRootView.findViewById(R.id.dialog_tv_title);
            mLlContent = (LinearLayout)mRootView.findViewById(R.id.ll_content);
            mIvCover = (ImageView)mRootView.findViewById(R.id.dialog_iv_cover);
            mViewTopMargin = mRootView.findViewById(R.id.dialog_view_top_margin);

        }

    }
}
