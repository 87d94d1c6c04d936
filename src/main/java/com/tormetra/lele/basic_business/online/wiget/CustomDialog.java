/*
 * Base dialog plus an abstract builder that gathers the title, message, cover image, buttons and
 * listeners, then turns them into a configured dialog in create(). create() first calls
 * prepareView, where a subclass must inflate mRootView and assign every view field that create
 * uses later. It then calls createDialog for the dialog instance and binds the stored settings
 * onto those views. The builder registers itself as the dialog's show listener and forwards to any
 * listener the caller set. When mDismissWhenClickButton is true, a button click dismisses first;
 * it then reports the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to the caller's listener.
 */
package com.tormetra.lele.basic_business.online.wiget;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * Dialog base whose constructors and lifecycle methods only defer to Dialog; all content setup
 * happens in Builder.create.
 */
public abstract class CustomDialog extends Dialog {

    protected CustomDialog(@NonNull Context context) {
        super(context);
    }

    protected CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Collects settings through chained setters that each return this; nothing reaches the views
     * until create runs.
     */
    public abstract static class Builder implements DialogInterface.OnShowListener {

        public static int BUTTON_CLOSE = -4;
        /**
         * Static and not final, so every builder shares it; a subclass's prepareView can overwrite
         * it, and the new value holds for all later dialogs. The value is in dp and is converted
         * to pixels in create.
         */
        protected static int DIALOG_WITH = 334;
        public static int STYLE_TITLE_IMAGE_WRAP = 0;
        public static int STYLE_TITLE_IMAGE_MATCH = 1;
        /**
         * The view fields below are filled by the subclass in prepareView and read by create.
         */
        protected LinearLayout mLlContent;
        protected ImageView mIvCover;
        private Integer mResourceId;
        private CharSequence mMessageText;
        private String mTitleText;
        /**
         * -1 means leave the gravity defined by the inflated layout.
         */
        private int mMessageTextGravity = -1;
        /**
         * Title and message sizes are applied in sp.
         */
        private float mTitleTextSize = 18f;
        private float mMessageTextSize = 14f;
        private int mTitleTextColor;
        protected Context mContext;
        protected View mRootView;
        protected ViewGroup mButtonWrapper;
        protected TextView mMessageTextView;
        protected Button mPositiveButton;
        protected Button mNegativeButton;
        protected TextView mTitleTextView;
        protected View mViewTopMargin;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private boolean mCancelable;
        private boolean mForceWide;
        private boolean mCanceledOnTouchOutside;
        private boolean mShowCloseBtn;

        private DialogInterface.OnClickListener mPositiveClickListener;
        private DialogInterface.OnClickListener mNegativeClickListener;

        private DialogInterface.OnClickListener mCloseClickListener;

        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * Default true: clicking either button dismisses the dialog before the listener is called.
         */
        private boolean mDismissWhenClickButton = true;
        private int mTitleImageStyle = STYLE_TITLE_IMAGE_WRAP;
        private String mTitleImageUrl;

        private RequestOptions mTitleImgOptions;
        private View mContentView;
        private DialogInterface.OnShowListener mOnShowListener;

        /**
         * Cancelable and canceled-on-touch-outside both start true; the default title color is
         * read from resources here.
         */
        public Builder(Context context) {
            this.mContext = context;
            this.mCancelable = true;
            this.mCanceledOnTouchOutside = true;
            this.mTitleTextColor = context.getResources().getColor(R.color.lele_0F1114);
        }

        /**
         * Boxed so that null means no cover image, which selects the layout branch in create.
         */
        public Builder setCoverResourceId(Integer resourceId) {
            this.mResourceId = resourceId;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitleText = title;
            return this;
        }

        /**
         * Resolved at once with the builder's context, like the other resource-id setters.
         */
        public Builder setTitle(int titleRes) {
            this.mTitleText = mContext.getString(titleRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessageText = message;
            return this;
        }

        public Builder setMessageTextGravity(int gravity) {
            this.mMessageTextGravity = gravity;
            return this;
        }

        public Builder setCloseClickListener(DialogInterface.OnClickListener closeClickListener) {
            this.mCloseClickListener = closeClickListener;
            return this;
        }

        public Builder setShowCloseBtn(Boolean showCloseBtn) {
            this.mShowCloseBtn = showCloseBtn;
            return this;
        }

        public Builder setMessage(int messageRes) {
            this.mMessageText = mContext.getString(messageRes);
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

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener positiveClickListener) {
            this.mPositiveButtonText = text;
            this.mPositiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener positiveClickListener) {
            return setPositiveButton(mContext.getString(textRes), positiveClickListener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener negativeClickListener) {
            this.mNegativeButtonText = text;
            this.mNegativeClickListener = negativeClickListener;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener negativeClickListener) {
            return setNegativeButton(mContext.getString(textRes), negativeClickListener);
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

        public Builder setTitleTextSize(float size) {
            this.mTitleTextSize = size;
            return this;
        }

        public Builder setMessageTextSize(float size) {
            this.mMessageTextSize = size;
            return this;
        }

        public Builder setForceWide(boolean forceWide) {
            this.mForceWide = forceWide;
            return this;
        }

        public Builder setTitleImageStyle(int titleImageStyle) {
            this.mTitleImageStyle = titleImageStyle;
            return this;
        }

        public Builder setTitleImageUrl(@NonNull String titleImageUrl, RequestOptions options) {
            this.mTitleImageUrl = titleImageUrl;
            this.mTitleImgOptions = options;
            return this;
        }

        public boolean isDismissWhenClickButton() {
            return mDismissWhenClickButton;
        }

        /**
         * When false, button clicks leave the dialog open and the caller's listener must dismiss
         * it.
         */
        public Builder setDismissWhenClickButton(boolean dismissWhenClickButton) {
            this.mDismissWhenClickButton = dismissWhenClickButton;
            return this;
        }

        /**
         * Null until create has run prepareView.
         */
        public Button getPositiveButton() {
            return mPositiveButton;
        }

        public Button getNegativeButton() {
            return mNegativeButton;
        }

        /**
         * Assigned by create; the button click handlers read this field when clicked, so they act
         * on the most recently created dialog.
         */
        private CustomDialog mDialog;

        @SuppressWarnings("unchecked")
        public <T extends CustomDialog> T create() {
            // prepareView must fill mRootView before setContentView uses it, and the view fields
            // before the binding below.
            prepareView();
            mDialog = createDialog();
            mDialog.setContentView(mRootView);
            // The builder itself is the show listener; a caller's listener is reached through
            // onShow.
            mDialog.setOnShowListener(this);
            // With a cover, the image is shown with 8 dp rounded corners and the top spacer is
            // hidden; without one, the title is fixed at two lines and the spacer takes the
            // cover's place.
            if (mResourceId != null) {
                mIvCover.setVisibility(View.VISIBLE);
                mViewTopMargin.setVisibility(View.GONE);
                Glide.with(mContext).load(mResourceId).apply(RequestOptions.bitmapTransform(
                                new RoundedCorners(DensityUtil.dip2px(mContext, 8))))
                        .into(mIvCover);
            } else {
                mTitleTextView.setLines(2);
                mIvCover.setVisibility(View.GONE);
                mViewTopMargin.setVisibility(View.VISIBLE);
            }
            // An empty or null title hides the title view; otherwise its text, color and sp size
            // are applied.
            if (TextUtils.isEmpty(mTitleText)) {
                if (mTitleTextView.getVisibility() != View.GONE) {
                    mTitleTextView.setVisibility(View.GONE);
                }
            } else {
                if (mTitleTextView.getVisibility() != View.VISIBLE) {
                    mTitleTextView.setVisibility(View.VISIBLE);
                }
                mTitleTextView.setText(mTitleText);
                mTitleTextView.setTextColor(mTitleTextColor);
                mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            }

            if (TextUtils.isEmpty(mPositiveButtonText) && TextUtils.isEmpty(mNegativeButtonText)) {
                mButtonWrapper.setVisibility(View.GONE);
            } else {
                mButtonWrapper.setVisibility(View.VISIBLE);
            }

            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mDialog.setCancelable(mCancelable);

            // A button exists only when its text is non-empty; a listener set without text is
            // never attached.
            boolean hasNegative = !TextUtils.isEmpty(mNegativeButtonText);
            boolean hasPositive = !TextUtils.isEmpty(mPositiveButtonText);

            // With a single button, that button is restyled to stand alone. Negative-only gets the
            // normal background, gray text and no right margin; positive-only loses all margins
            // and gets the important background. When both buttons are present, they keep the
            // layout's own styling. The casts require the buttons to sit in a LinearLayout.
            if (!hasNegative && !hasPositive) {
                mButtonWrapper.setVisibility(View.GONE);
            } else if (hasNegative && !hasPositive) {
                mNegativeButton.setBackgroundResource(R.drawable.lele_shape_dialog_button_normal);
                mNegativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.lele_525266));
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) mNegativeButton.getLayoutParams();
                layoutParams.rightMargin = 0;
                mNegativeButton.setLayoutParams(layoutParams);
            } else if (!hasNegative && hasPositive) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) mPositiveButton.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mPositiveButton.setLayoutParams(layoutParams);
                mPositiveButton.setBackgroundResource(R.drawable.lele_shape_dialog_button_important);
                mPositiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.lele_b332E66));
            }

            // The dialog is dismissed before the listener runs, so when dismissing is on, the
            // listener receives an already dismissed dialog.
            if (hasNegative) {
                mNegativeButton.setText(mNegativeButtonText);
                mNegativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        if (mDialog != null && mDismissWhenClickButton) {
                            mDialog.dismiss();
                        }
                        if (mNegativeClickListener != null) {
                            mNegativeClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
                // Shown only when it has text; the else branch hides it, so a layout default
                // cannot leave an empty button visible.
                if (mNegativeButton.getVisibility() != View.VISIBLE) {
                    mNegativeButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (mNegativeButton.getVisibility() != View.GONE) {
                    mNegativeButton.setVisibility(View.GONE);
                }
            }

            // Same order as the negative button: optional dismiss, then the listener with
            // BUTTON_POSITIVE.
            if (hasPositive) {
                mPositiveButton.setText(mPositiveButtonText);
                mPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        if (mDialog != null && mDismissWhenClickButton) {
                            mDialog.dismiss();
                        }
                        if (mPositiveClickListener != null) {
                            mPositiveClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
                if (mPositiveButton.getVisibility() != View.VISIBLE) {
                    mPositiveButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (mPositiveButton.getVisibility() != View.GONE) {
                    mPositiveButton.setVisibility(View.GONE);
                }
            }

            // ScrollingMovementMethod lets a long message scroll inside its TextView; gravity is
            // changed only if one was set.
            if (!TextUtils.isEmpty(mMessageText)) {
                if (mMessageTextGravity != -1) {
                    mMessageTextView.setGravity(mMessageTextGravity);
                }
                mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMessageTextSize);
                mMessageTextView.setText(mMessageText);
                mMessageTextView.setMovementMethod(new ScrollingMovementMethod());
                mMessageTextView.setVisibility(View.VISIBLE);
            } else {
                mMessageTextView.setVisibility(View.GONE);
            }

            // Listeners are attached only when set; otherwise the new dialog keeps its defaults.
            if (mOnCancelListener != null) {
                mDialog.setOnCancelListener(mOnCancelListener);
            }

            if (mOnDismissListener != null) {
                mDialog.setOnDismissListener(mOnDismissListener);
            }

            // Window width is set from DIALOG_WITH converted from dp to pixels; height keeps the
            // window's current value.
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = DensityUtil.dip2px(mContext, DIALOG_WITH);
            mDialog.getWindow().setAttributes(lp);

            // Applied to the content container after all views are bound.
            EyeProtection.trySetEyeProtectionColor(mLlContent);

            // Unchecked cast: the caller picks T, and a type other than the one createDialog
            // returned fails with ClassCastException where the result is assigned.
            return (T) mDialog;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            if (mOnShowListener != null) {
                mOnShowListener.onShow(dialog);
            }
        }

        /**
         * Supplies the dialog instance that create configures and stores in mDialog.
         */
        protected abstract CustomDialog createDialog();

        /**
         * Must inflate mRootView and assign mLlContent, mIvCover, mViewTopMargin, mTitleTextView,
         * mMessageTextView, mButtonWrapper and both buttons, since create uses all of them without
         * null checks.
         */
        protected abstract void prepareView();
    }
}
