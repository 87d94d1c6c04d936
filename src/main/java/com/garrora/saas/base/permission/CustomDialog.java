/*
 * Provides an abstract dialog and an abstract builder that collects title, message, buttons, cover
 * image and listeners, then applies them all in create(). Subclasses supply prepareView, which
 * inflates the root view and fills the protected view fields, and createDialog, which instantiates
 * the dialog. create() runs these two in that order, binds the content, configures each section
 * and sets the window width from DIALOG_WITH. The builder also acts as the dialog's show listener
 * and forwards to the caller's listener. Setters only store state, so nothing appears until
 * create() runs.
 */
package com.garrora.saas.base.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garrora.saas.climbgame.R;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 自定义Dialog
 *
 */

public abstract class CustomDialog extends Dialog {


    protected CustomDialog(Context context) {
        super(context);
    }

    protected CustomDialog(Context context, int themeResId) {
        super(context,themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
    }

    public static abstract class Builder implements DialogInterface.OnShowListener {

        public static int BUTTON_CLOSE = -4;

        public static int STYLE_TITLE_IMAGE_MATCH = 1;
        public static int STYLE_TITLE_IMAGE_WRAP = 0;
        /**
         * Dialog width in dp, read in create(); it is static, so a subclass changing it in
         * prepareView changes it for every builder.
         */
        protected static int DIALOG_WITH = 334;
        protected Context mContext;
        private String mTitleText;

        private String mTitleImageUrl;
        private RequestOptions mTitleImgOptions;

        private int mTitleTextColor;
        private CharSequence mMessageText;
        /**
         * A value of -1 means no gravity was set, and the layout's own message gravity is kept.
         */
        private int  mMessageTextGravity = -1;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private DialogInterface.OnClickListener mNegativeClickListener;
        private DialogInterface.OnClickListener mPositiveClickListener;
        private boolean mCanceledOnTouchOutside;
        private boolean mCancelable;
        private CustomDialog mDialog;
        private View mContentView;
        /**
         * Both text sizes are applied in sp units in create(), whatever the setter parameter names
         * say.
         */
        private float mTitleTextSize = 18;
        private float mMessageTextSize = 14;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnShowListener mOnShowListener;
        private boolean mForceWide;
        private boolean mDismissWhenClickButton = true;

        /**
         * These views stay null until prepareView assigns them; create() dereferences each one, so
         * an unassigned field throws there.
         */
        protected View mRootView;
        protected TextView mTitleTextView;
        protected TextView mMessageTextView;
        protected Button mPositiveButton;
        protected Button mNegativeButton;
        protected ImageView mIvCover;
        private Integer mResourceId;
        private boolean mShowCloseBtn;
        private DialogInterface.OnClickListener mCloseClickListener;
        protected ViewGroup mButtonWrapper;
        protected LinearLayout mLlContent;
        protected View mViewTopMargin;
        private int mTitleImageStyle  = STYLE_TITLE_IMAGE_WRAP;

        /**
         * Cancelable and cancel-on-outside-touch default to true; context must be non-null because
         * the default title colour is read from it here.
         */
        public Builder(Context context) {
            this.mContext = context;
            this.mCancelable = true;
            mCanceledOnTouchOutside = true;
            mTitleTextColor = context.getResources().getColor(R.color.common_business_climb_game_0F1114);
        }

        public Builder setCoverResourceId(Integer resId){
            this.mResourceId = resId;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitleText = title;
            return this;
        }

        public Builder setTitle(int resourceId) {
            // The resource string is resolved right away from mContext, so later locale changes do
            // not affect a stored title.
            this.mTitleText = mContext.getString(resourceId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessageText = message;
            return this;
        }

        /**
         * @param gravity {@link android.view.Gravity}
         */
        public Builder setMessageTextGravity(int gravity) {
            this.mMessageTextGravity = gravity;
            return this;
        }

        public Builder setCloseClickListener(DialogInterface.OnClickListener closeClickListener) {
            this.mCloseClickListener = closeClickListener;
            return this;
        }

        public Builder setShowCloseBtn(Boolean isShow) {
            this.mShowCloseBtn = isShow;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.mMessageText = mContext.getString(messageId);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.mPositiveButtonText = positiveButtonText;
            this.mPositiveClickListener = listener;
            return this;
        }



        public Builder setPositiveButton(int positiveButtonResource, DialogInterface.OnClickListener
                listener) {
            return setPositiveButton(mContext.getString(positiveButtonResource), listener);
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = negativeButtonText;
            this.mNegativeClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener
                listener) {
            return setNegativeButton(mContext.getString(negativeButtonText), listener);
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.mOnCancelListener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.mOnShowListener = listener;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.mTitleTextColor = color;
            return this;
        }

        /**
         * The value is applied with TypedValue.COMPLEX_UNIT_SP, e.g. the default 18 becomes 18sp.
         */
        public Builder setTitleTextSize(float sizeDp) {
            this.mTitleTextSize = sizeDp;
            return this;
        }

        public Builder setMessageTextSize(float sizeDp) {
            this.mMessageTextSize = sizeDp;
            return this;
        }

        public Builder setForceWide(boolean forceWide) {
            mForceWide = forceWide;
            return this;
        }

        public Builder setTitleImageStyle(int style) {
            this.mTitleImageStyle = style;
            return this;
        }



        public Builder setTitleImageUrl(String imgUrl,RequestOptions options) {
            this.mTitleImageUrl = imgUrl;
            this.mTitleImgOptions = options;
            return this;
        }

        /**
         * When true, clicking either button dismisses the dialog before its click listener runs.
         */
        public boolean isDismissWhenClickButton() {
            return mDismissWhenClickButton;
        }

        public Builder setDismissWhenClickButton(boolean dismissWhenClickButton) {
            this.mDismissWhenClickButton = dismissWhenClickButton;
            return this;
        }

        /**
         * Returns null until create() has run prepareView.
         */
        public Button getPositiveButton() {
            return mPositiveButton;
        }

        public Button getNegativeButton() {
            return mNegativeButton;
        }

        /**
         * Each call runs prepareView again and replaces mDialog, so views and dialog from an
         * earlier call are no longer referenced by the builder.
         */
        public CustomDialog create() {
            prepareView();

            mDialog = createDialog();
            mDialog.setContentView(mRootView);
            // A dialog holds a single show listener, so the builder registers itself and forwards
            // to mOnShowListener in onShow.
            mDialog.setOnShowListener(this);

            // A cover resource shows the cover, hides the top spacer and loads the image with 8dp
            // rounded corners; without one, the title is fixed to two lines and the spacer is
            // shown instead.
            if (mResourceId!=null){
                mIvCover.setVisibility(View.VISIBLE);
                mViewTopMargin.setVisibility(View.GONE);
                Glide.with(mContext).load(mResourceId).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(8)))).into(mIvCover);
            }else{
                mTitleTextView.setLines(2);
                mIvCover.setVisibility(View.GONE);
                mViewTopMargin.setVisibility(View.VISIBLE);
            }

            // title
            if (TextUtils.isEmpty(mTitleText)){
                if (mTitleTextView.getVisibility()!=View.GONE){
                    mTitleTextView.setVisibility(View.GONE);
                }
            }else{
                if (mTitleTextView.getVisibility()!=View.VISIBLE){
                    mTitleTextView.setVisibility(View.VISIBLE);
                }
                mTitleTextView.setText(mTitleText);
                mTitleTextView.setTextColor(mTitleTextColor);
                mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            }

            // button wrapper
            if (TextUtils.isEmpty(mPositiveButtonText) && TextUtils.isEmpty(mNegativeButtonText)){
                mButtonWrapper.setVisibility(View.GONE);
            }else{
                mButtonWrapper.setVisibility(View.VISIBLE);
            }

            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mDialog.setCancelable(mCancelable);

            // button
            boolean showNegative = !TextUtils.isEmpty(mNegativeButtonText);
            boolean showPositive = !TextUtils.isEmpty(mPositiveButtonText);

            // With one button left, it is restyled to stand alone: a lone negative button gets the
            // normal background and no right margin, and a lone positive button gets zero margins
            // and the important style; with both present, the layout styling stays.
            if(!showNegative && !showPositive){
                mButtonWrapper.setVisibility(View.GONE);
            }else if (showNegative && !showPositive){
                mNegativeButton.setBackgroundResource(R.drawable.common_business_climb_game_shape_dialog_button_normal);
                mNegativeButton.setTextColor(ContextCompat.getColor(mContext,R.color.common_business_climb_game_525266));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNegativeButton.getLayoutParams();
                layoutParams.rightMargin = 0;
                mNegativeButton.setLayoutParams(layoutParams);
            }else if (!showNegative && showPositive){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPositiveButton.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                mPositiveButton.setLayoutParams(layoutParams);
                mPositiveButton.setBackgroundResource(R.drawable.common_business_climb_game_shape_dialog_button_important);
                mPositiveButton.setTextColor(ContextCompat.getColor(mContext,R.color.common_business_climb_game_332E66));
            }

            if (showNegative) {
                mNegativeButton.setText(mNegativeButtonText);
                // The click is reported to MethodAgent first, then the dialog may be dismissed,
                // then the listener gets mDialog with BUTTON_NEGATIVE; the dialog may already be
                // dismissed when the listener runs.
                mNegativeButton.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    if (mDialog != null && mDismissWhenClickButton) {
                        mDialog.dismiss();
                    }
                    if (mNegativeClickListener != null) {
                        mNegativeClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
                if (mNegativeButton.getVisibility()!=View.VISIBLE){
                    mNegativeButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (mNegativeButton.getVisibility()!=View.GONE){
                    mNegativeButton.setVisibility(View.GONE);
                }
            }
            if (showPositive) {
                mPositiveButton.setText(mPositiveButtonText);
                // Same order as the negative button, but reports BUTTON_POSITIVE.
                mPositiveButton.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    if (mDialog != null && mDismissWhenClickButton) {
                        mDialog.dismiss();
                    }
                    if (mPositiveClickListener != null) {
                        mPositiveClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
                if (mPositiveButton.getVisibility()!=View.VISIBLE){
                    mPositiveButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (mPositiveButton.getVisibility()!=View.GONE){
                    mPositiveButton.setVisibility(View.GONE);
                }
            }

            // content
            if (!TextUtils.isEmpty(mMessageText)) {
                if (mMessageTextGravity != -1){
                    mMessageTextView.setGravity(mMessageTextGravity);
                }
                mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMessageTextSize);
                mMessageTextView.setText(mMessageText);
                mMessageTextView.setMovementMethod(new ScrollingMovementMethod());
                mMessageTextView.setVisibility(View.VISIBLE);
            } else {
                mMessageTextView.setVisibility(View.GONE);
            }

            // Listeners are set only when given, so a null never replaces what the dialog already
            // holds.
            if (mOnCancelListener != null) {
                mDialog.setOnCancelListener(mOnCancelListener);
            }

            if (mOnDismissListener != null) {
                mDialog.setOnDismissListener(mOnDismissListener);
            }

            // 设置弹框宽度
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = DensityUtil.dp2px(DIALOG_WITH);
            mDialog.getWindow().setAttributes(lp);

            EyeProtection.trySetEyeProtectionColor(mLlContent);
            return mDialog;
        }
        /**
         * Forwards only when a caller listener was set; dialog is the one create() returned.
         */
        @Override
        public void onShow(DialogInterface dialog) {
            if (mOnShowListener != null) {
                mOnShowListener.onShow(dialog);
            }
        }

        /**
         * Called by create() after prepareView and must return a new dialog each time, because
         * create() stores it and sets its content view.
         */
        protected abstract CustomDialog createDialog();

        /**
         * Must inflate mRootView and assign the title, message, both buttons, cover, button
         * wrapper, content layout and top spacer, because create() uses every one of them.
         */
        protected abstract void prepareView();

    }

}
