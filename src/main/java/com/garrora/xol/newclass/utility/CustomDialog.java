/*
 * Holds an abstract Dialog and an abstract fluent Builder that collects texts, buttons, listeners
 * and styling, then applies them in create(). A concrete Builder supplies prepareView(), which
 * must build mRootView and assign the protected view fields, and createDialog(), which returns the
 * dialog instance. The setters only store values, and views are touched only inside create(). That
 * method runs prepareView, then createDialog, then fills and shows or hides the views, wires the
 * buttons and sets the window width. The Builder registers itself as the dialog's show listener
 * and forwards that event to any listener set through setOnShowListener.
 */
package com.garrora.xol.newclass.utility;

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
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * Its constructors and overrides only delegate to Dialog, so all layout and behavior come from the
 * Builder.
 */
public abstract class CustomDialog extends Dialog {

    protected CustomDialog(Context context) {
        super(context);
    }

    protected CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
    }

    public abstract static class Builder implements DialogInterface.OnShowListener {
        protected Context mContext;
        // 弹窗宽度 单位 dp
        protected static int DIALOG_WITH = 334;

        /**
         * -4 differs from the platform values BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) and
         * BUTTON_NEUTRAL (-3).
         */
        public static int BUTTON_CLOSE = -4;

        public static int STYLE_TITLE_IMAGE_MATCH = 1;

        public static int STYLE_TITLE_IMAGE_WRAP = 0;
        private CharSequence mMessageText;
        private CharSequence mSecondMessageText;
        private String mTitleText;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private DialogInterface.OnClickListener mPositiveClickListener;
        private DialogInterface.OnClickListener mNegativeClickListener;
        private DialogInterface.OnClickListener mCloseClickListener;
        private boolean mCancelable;
        private boolean mCanceledOnTouchOutside;
        private boolean mForceWide;
        private View mContentView;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnShowListener mOnShowListener;
        private int mTitleTextColor;
        /**
         * -1 means "keep the gravity from the layout". create() calls setGravity only when the
         * value is not -1.
         */
        private int mMessageTextGravity = -1;
        private int mSecondMessageTextGravity = -1;
        private float mTitleTextSize = 18f;
        private float mMessageTextSize = 14f;
        private float mSecondMessageTextSize = 14f;

        private boolean mDismissWhenClickButton = true;

        private int mTitleImageStyle = STYLE_TITLE_IMAGE_WRAP;

        /**
         * A boxed Integer, so null means there is no cover image. create() branches on this null
         * check.
         */
        private Integer mResourceId;

        private String mTitleImageUrl;
        private RequestOptions mTitleImgOptions;
        private boolean mShowCloseBtn = false;

        /**
         * Each protected view below must be assigned by prepareView(). create() dereferences every
         * one of them except mSecondMessageTextView, which it checks for null.
         */
        protected ImageView mIvCover;

        protected TextView mTitleTextView;

        protected TextView mMessageTextView;

        protected TextView mSecondMessageTextView;

        protected Button mPositiveButton;

        protected Button mNegativeButton;

        protected ViewGroup mButtonWrapper;
        protected LinearLayout mLlContent;

        protected View mViewTopMargin;
        protected View mRootView;
        private CustomDialog mDialog;

        /**
         * Until the setters change them, the dialog can be cancelled with back and by touching
         * outside it. The title color is read from resources here, so setTitleTextColor overrides
         * it.
         */
        public Builder(Context context) {
            mContext = context;
            // by default, the dialog can be disappeared when press back button
            mCancelable = true;
            mCanceledOnTouchOutside = true;
            mTitleTextColor = context.getResources().getColor(R.color.online_xolsc_0F1114);
        }

        public Builder setCoverResourceId(Integer resourceId) {
            mResourceId = resourceId;
            return this;
        }

        public Builder setTitle(String title) {
            mTitleText = title;
            return this;
        }

        /**
         * The int overloads resolve the string resource immediately and throw
         * Resources.NotFoundException for an unknown id.
         */
        public Builder setTitle(int title) {
            mTitleText = mContext.getString(title);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageText = text;
            return this;
        }

        public Builder setSecondMessage(CharSequence text) {
            mSecondMessageText = text;
            return this;
        }

        public Builder setMessageTextGravity(int gravity) {
            mMessageTextGravity = gravity;
            return this;
        }

        public Builder setSecondMessageTextGravity(int gravity) {
            mSecondMessageTextGravity = gravity;
            return this;
        }

        // 设置关闭按钮监听
        public Builder setCloseClickListener(DialogInterface.OnClickListener listener) {
            mCloseClickListener = listener;
            return this;
        }

        /**
         * The boxed parameter is unboxed on assignment, so passing null throws
         * NullPointerException.
         */
        public Builder setShowCloseBtn(Boolean showCloseBtn) {
            mShowCloseBtn = showCloseBtn;
            return this;
        }

        public Builder setMessage(int message) {
            mMessageText = mContext.getString(message);
            return this;
        }

        public Builder setSecondMessage(int text) {
            mSecondMessageText = mContext.getString(text);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean flag) {
            mCanceledOnTouchOutside = flag;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * A null or empty text hides this button in create(), even when a listener is given.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getString(text), listener);
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            mOnShowListener = listener;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            mTitleTextColor = color;
            return this;
        }

        // 设置 标题字体大小 单位 sp
        public Builder setTitleTextSize(float textSize) {
            mTitleTextSize = textSize;
            return this;
        }

        // 设置 信息字体大小 单位 sp
        public Builder setMessageTextSize(float textSize) {
            mMessageTextSize = textSize;
            return this;
        }

        // 设置 第二信息字体大小 单位 sp
        public Builder setSecondMessageTextSize(float textSize) {
            mSecondMessageTextSize = textSize;
            return this;
        }


        public Builder setForceWide(boolean forceWide) {
            mForceWide = forceWide;
            return this;
        }

        /**
         * Set the title image style.
         */
        public Builder setTitleImageStyle(int style) {
            mTitleImageStyle = style;
            return this;
        }

        public Builder setTitleImageUrl(String url, RequestOptions options) {
            mTitleImageUrl = url;
            mTitleImgOptions = options;
            return this;
        }


        /**
         * 点击按钮是否dismiss弹窗，默认为true
         */
        public boolean isDismissWhenClickButton() {
            return mDismissWhenClickButton;
        }

        /**
         * 设置点击button后是否dismiss弹窗，默认为true
         */
        public Builder setDismissWhenClickButton(boolean dismissWhenClickButton) {
            mDismissWhenClickButton = dismissWhenClickButton;
            return this;
        }

        /**
         * Called first in create(). It must inflate mRootView and assign the protected view
         * fields, because create() uses them right away.
         */
        protected abstract void prepareView();

        /**
         * Both getters return null until create() has run prepareView().
         */
        public Button getPositiveButton() {
            return mPositiveButton;
        }

        public Button getNegativeButton() {
            return mNegativeButton;
        }

        /**
         * Each call builds a new dialog and replaces mDialog. The button handlers read mDialog
         * when clicked, not when they are created.
         */
        public CustomDialog create() {
            prepareView();
            mDialog = createDialog();
            mDialog.setContentView(mRootView);
            // The show listener is attached here rather than copied from mOnShowListener, so a
            // listener set after create() still receives onShow.
            mDialog.setOnShowListener(this);
            // With a cover, the image is loaded with corners rounded to 8 dp and the top spacer is
            // hidden. Without one, the title is fixed at two lines and the spacer is shown.
            if (mResourceId != null) {
                mIvCover.setVisibility(View.VISIBLE);
                mViewTopMargin.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(mResourceId)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8))))
                        .into(mIvCover);
            } else {
                mTitleTextView.setLines(2);
                mIvCover.setVisibility(View.GONE);
                mViewTopMargin.setVisibility(View.VISIBLE);
            }
            // The title is shown only when it is non-empty, and its size is applied in sp.
            if (!TextUtils.isEmpty(mTitleText)) {
                if (mTitleTextView.getVisibility() != View.VISIBLE) {
                    mTitleTextView.setVisibility(View.VISIBLE);
                }
                mTitleTextView.setText(mTitleText);
                mTitleTextView.setTextColor(mTitleTextColor);
                mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            } else {
                if (mTitleTextView.getVisibility() != View.GONE) {
                    mTitleTextView.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(mPositiveButtonText) || !TextUtils.isEmpty(mNegativeButtonText)) {
                mButtonWrapper.setVisibility(View.VISIBLE);
            } else {
                mButtonWrapper.setVisibility(View.GONE);
            }
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mDialog.setCancelable(mCancelable);

            // With exactly one button, that button loses its side margin and gets its own styling.
            // A lone negative button gets the normal background and dark text; a lone positive
            // button gets the important background and white text. With both buttons, the layout's
            // own styling stays unchanged.
            boolean hasNegative = !TextUtils.isEmpty(mNegativeButtonText);
            boolean hasPositive = !TextUtils.isEmpty(mPositiveButtonText);
            if (!hasNegative && !hasPositive) {//左右按钮无内容
                mButtonWrapper.setVisibility(View.GONE);
            } else if (hasNegative && !hasPositive) {//仅左按钮
                mNegativeButton.setBackgroundResource(R.drawable.online_xolsc_shape_dialog_button_normal);
                mNegativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.online_xolsc_0F1114));
                // The cast assumes the buttons sit inside a LinearLayout; any other parent type
                // throws ClassCastException.
                LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mNegativeButton.getLayoutParams();
                leftParams.rightMargin = 0;
                mNegativeButton.setLayoutParams(leftParams);
            } else if (!hasNegative && hasPositive) {//仅右按钮
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPositiveButton.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mPositiveButton.setLayoutParams(layoutParams);
                mPositiveButton.setBackgroundResource(R.drawable.online_xolsc_shape_dialog_button_important);
                mPositiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.online_white));
            }
            if (hasNegative) {
                mNegativeButton.setText(mNegativeButtonText);
                mNegativeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        // When mDismissWhenClickButton is true, the dialog is dismissed before the
                        // caller's listener runs. The listener then receives the dialog and
                        // BUTTON_NEGATIVE.
                        if (mDialog != null && mDismissWhenClickButton) {
                            mDialog.dismiss();
                        }
                        if (mNegativeClickListener != null) {
                            mNegativeClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
                if (mNegativeButton.getVisibility() != View.VISIBLE) {
                    mNegativeButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (mNegativeButton.getVisibility() != View.GONE) {
                    mNegativeButton.setVisibility(View.GONE);
                }
            }

            if (hasPositive) {
                mPositiveButton.setText(mPositiveButtonText);
                mPositiveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        // Same order as the negative button: dismiss first when enabled, then call
                        // the listener with BUTTON_POSITIVE.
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

            // Empty message text hides the view. Otherwise the text becomes scrollable, so long
            // content stays inside the fixed-width dialog.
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

            // Layouts without a second message view skip this block, so prepareView may leave this
            // field null.
            if (mSecondMessageTextView != null) {
                if (!TextUtils.isEmpty(mSecondMessageText)) {
                    if (mSecondMessageTextGravity != -1) {
                        mSecondMessageTextView.setGravity(mSecondMessageTextGravity);
                    }
                    mSecondMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSecondMessageTextSize);
                    mSecondMessageTextView.setText(mSecondMessageText);
                    mSecondMessageTextView.setMovementMethod(new ScrollingMovementMethod());
                    mSecondMessageTextView.setVisibility(View.VISIBLE);
                } else {
                    mSecondMessageTextView.setVisibility(View.GONE);
                }
            }
            // The cancel and dismiss listeners are set only when non-null, so a listener the
            // subclass put on the dialog in createDialog() is kept.
            if (mOnCancelListener != null) {
                mDialog.setOnCancelListener(mOnCancelListener);
            }

            if (mOnDismissListener != null) {
                mDialog.setOnDismissListener(mOnDismissListener);
            }
            // Fixes the window width to DIALOG_WITH dp, converted to pixels, whatever width the
            // layout requests.
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = DensityUtil.dip2px(mContext, DIALOG_WITH);
            mDialog.getWindow().setAttributes(lp);
            //适配护眼模式
            EyeProtection.trySetEyeProtectionColor(mLlContent);
            return mDialog;
        }


        /**
         * Forwards the show event to the caller's listener, if one is set.
         */
        @Override
        public void onShow(DialogInterface dialog) {
            if(mOnShowListener!=null){
                mOnShowListener.onShow(dialog);
            }
        }

        /**
         * Called after prepareView() and before any view is filled. The returned dialog must not
         * be null, because create() uses it at once.
         */
        protected abstract CustomDialog createDialog();

    }

}
