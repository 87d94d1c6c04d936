/*
 * Base card layout that binds one UserRankInfoBean to a set of optional child views: avatar,
 * win-title frame, name, correct count, rank, used time, accuracy and spacer views. Subclasses
 * inflate their own layout in initView and assign whichever protected view fields exist. Every
 * binding step checks its field for null, so a layout that lacks a view just skips that step. The
 * three-argument setData also runs isGiveLike to choose between a full-size avatar and one framed
 * by a win title, and many sizes switch on whether AppGlobal reports a phone device.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.interact.preassessment.compoment.logic.PreClassAssesHelper;
import com.tormetra.lele.interact.interact.preassessment.compoment.model.UserRankInfoBean;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public abstract class AbsPreClassUserCard extends ConstraintLayout {

    /**
     * Avatar image; its ratio is set in isGiveLike and its drawable is cleared on detach.
     */
    protected ImageView mHead;
    /**
     * Win-title frame behind the avatar; it is hidden in like mode and shown otherwise.
     */
    protected ImageView mHeadBg;
    protected TextView mName;
    protected TextView mResult;
    protected TextView mTime;
    protected TextView mAccuracy;
    protected TextView mRank;

    /**
     * Spacer views whose percent heights are changed only when the entry's order is 1.
     */
    protected View div_1_view, div_3_view;
    /**
     * Divider images that each setData call makes visible.
     */
    protected ImageView div_1_image, div_2_image;

    /**
     * Each constructor calls initView right after the superclass constructor, so the view fields
     * are set before any setData call.
     */
    public AbsPreClassUserCard(Context context) {
        super(context);
        initView(context);
    }

    public AbsPreClassUserCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AbsPreClassUserCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must inflate the layout and assign the protected view fields; any field left null is skipped
     * by setData and isGiveLike.
     */
    public abstract void initView(Context mContext);

    /**
     * Runs only when both avatar views exist. In like mode it hides the frame and lets the avatar
     * fill its constraints; otherwise it shows the frame with a title image.
     */
    public void isGiveLike(String padDimensionRatio, String phoneDimensionRatio, String totalWinPinYin) {
        boolean isGiveLike = AppGlobal.getInstance().isGiveLikeType();
        if (mHeadBg != null && mHead != null) {
            if (isGiveLike) {
                //游戏层点赞
                mHeadBg.setVisibility(GONE);
                // Edits the existing params object in place. dimensionRatio takes a
                // ConstraintLayout ratio string such as "40:40", and on phones the phone ratio
                // replaces it.
                LayoutParams layoutParams = (LayoutParams) mHead.getLayoutParams();
                layoutParams.dimensionRatio = padDimensionRatio;
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    //手机版本尺寸更改
                    layoutParams.dimensionRatio = phoneDimensionRatio;
                }
                // A percent width of 1 makes the avatar span the full width between its
                // constraints.
                layoutParams.matchConstraintPercentWidth = 1;
            } else {
                mHeadBg.setVisibility(VISIBLE);
                // A non-empty pinyin picks a title drawable through TiredOutResUtils; a null or
                // empty one falls back to the no-title frame.
                if (!TextUtils.isEmpty(totalWinPinYin)) {
                    mHeadBg.setImageDrawable(ContextCompat.getDrawable(getContext(), TiredOutResUtils.getMsgWinTitleRes(totalWinPinYin)));
                } else {
                    mHeadBg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.lele_encourage_small_header_notitle));
                }
            }
        }
    }


    /**
     * Binds the same fields as the three-argument version but never calls isGiveLike, so the frame
     * and avatar ratio stay as the layout or an earlier call left them.
     */
    public void setData(UserRankInfoBean info) {
        // An empty or null name aborts the whole bind, leaving whatever the views showed before.
        if (TextUtils.isEmpty(info.getStuName())) {
            return;
        }
        // Base text size passed to LayerSizeAdapterUtil.getRatioTextPx; phones use 8 instead of
        // 12.
        int textSize = 12;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            //手机版本尺寸更改
            textSize = 8;
        }

        // An empty avatar URL uses the default circular head; otherwise ImageManager loads the URL
        // as a circle.
        if (mHead != null) {
            if (TextUtils.isEmpty(info.getAvatar())) {
                mHead.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.lele_image_head_icon_default_circle));
            } else {
                ImageManager.getInstance(getContext()).showCicleImage(mHead, info.getAvatar());
            }
        }


        //图片大小
        int imageCompoundsDrawableSize = DensityUtil.dip2px(getContext(), 18f);
        // Compound icons are 18dp square, or 10dp on phones; the pixel value is computed once and
        // reused for the name, time and accuracy icons.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            imageCompoundsDrawableSize = DensityUtil.dip2px(getContext(), 10f);
        }


        if (mName != null) {
            mName.setText(info.getStuName());
            // The "my" tag is added only when the logged-in user's stuId equals this entry's; a
            // null user info skips it.
            if (AppGlobal.getInstance().getUserInfo() != null && AppGlobal.getInstance().getUserInfo().stuId == info.getStuId()) {
                Drawable nameICon = ContextCompat.getDrawable(getContext(), com.tormetra.lele.interact.R.drawable.lele_pre_my_tag);
                if (nameICon != null) {
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set first to the square icon size.
                    nameICon.setBounds(0, 0, imageCompoundsDrawableSize, imageCompoundsDrawableSize);
                    mName.setCompoundDrawables(null, null, nameICon, null);
                }
            }
        }

        if (mResult != null) {
            // The correct count is formatted into the result string, and both the full string and
            // the bare number go to PreClassAssesHelper.spannableStyle with the view. For example,
            // 7 fills lele_interact_pk_answer_result and "7" is passed as the part to style.
            String value = String.valueOf(info.getRightQueNum());
            String valueStr = getContext().getString(com.tormetra.lele.interact.R.string.lele_interact_pk_answer_result, value);
            PreClassAssesHelper.spannableStyle(getContext(), valueStr, value, mResult);
            mResult.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSize));
        }


        if (mRank != null) {
            // The rank uses the same pattern, filling lele_interact_rank_number with the order
            // number.
            String rankStr = String.valueOf(info.getOrder());
            String valueStr = getContext().getString(com.tormetra.lele.interact.R.string.lele_interact_rank_number, rankStr);
            PreClassAssesHelper.spannableStyle(getContext(), valueStr, rankStr, mRank);
            mRank.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSize));
        }

        if (mTime != null) {
            // For answerTime 45, getUseTime gives 45000L, which DateUtil.timeFormat4 formats for
            // display.
            mTime.setText(DateUtil.timeFormat4(info.getUseTime()));
            Drawable icon = ContextCompat.getDrawable(getContext(), com.tormetra.lele.interact.R.drawable.lele_pre_class_used_time_icon);
            // If the drawable lookup returns null, setCompoundDrawables receives null and no icon
            // is drawn.
            if (icon != null) {
                icon.setBounds(0, 0, imageCompoundsDrawableSize, imageCompoundsDrawableSize);
            }
            mTime.setCompoundDrawables(icon, null, null, null);
        }


        if (mAccuracy != null) {
            mAccuracy.setText(info.getRightRate());

            Drawable icon = ContextCompat.getDrawable(getContext(), com.tormetra.lele.interact.R.drawable.lele_pre_class_right_icon);
            if (icon != null) {
                icon.setBounds(0, 0, imageCompoundsDrawableSize, imageCompoundsDrawableSize);
            }
            // The icon appears only when there is a rate to show; an empty or null rate clears all
            // compound drawables.
            if (!TextUtils.isEmpty(info.getRightRate())) {
                mAccuracy.setCompoundDrawables(icon, null, null, null);
            } else {
                mAccuracy.setCompoundDrawables(null, null, null, null);
            }
        }


        // These images are made visible on every bind; nothing here hides them again.
        if (div_1_image != null) {
            div_1_image.setVisibility(VISIBLE);
        }

        if (div_2_image != null) {
            div_2_image.setVisibility(VISIBLE);
        }

        // Only first place changes the spacer heights, as fractions of the parent: 0.109 and 0.036
        // on phones, 0.1124 and 0.0449 on pads. Other orders keep the heights the layout or an
        // earlier bind set.
        if (info.getOrder() == 1) {
            if (div_1_view != null && div_3_view != null) {
                LayoutParams div_1_layout = (LayoutParams) div_1_view.getLayoutParams();
                LayoutParams div_3_layout = (LayoutParams) div_3_view.getLayoutParams();
                //手机版本尺寸更改
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    div_1_layout.matchConstraintPercentHeight = 0.109f;
                    div_3_layout.matchConstraintPercentHeight = 0.036f;
                } else {
                    div_1_layout.matchConstraintPercentHeight = 0.1124f;
                    div_3_layout.matchConstraintPercentHeight = 0.0449f;
                }
            }
        }
    }


    /**
     * dimensionRatio is the avatar ratio used on pads and phoneDimensionRatio the one used on
     * phones, both applied only in like mode through isGiveLike.
     */
    public void setData(UserRankInfoBean info, String dimensionRatio, String phoneDimensionRatio) {
        if (TextUtils.isEmpty(info.getStuName())) {
            return;
        }
        int textSize = 12;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            //手机版本尺寸更改
            textSize = 8;
        }

        if (mHead != null) {
            if (TextUtils.isEmpty(info.getAvatar())) {
                mHead.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.lele_image_head_icon_default_circle));
            } else {
                ImageManager.getInstance(getContext()).showCicleImage(mHead, info.getAvatar());
            }
        }

        // Runs after the avatar image is set and before the text fields; the entry's pinyin
        // chooses the title frame.
        isGiveLike(dimensionRatio, phoneDimensionRatio, info.getTotalWinPinYin());

        //图片大小
        int imageCompoundsDrawableSize = DensityUtil.dip2px(getContext(), 18f);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            imageCompoundsDrawableSize = DensityUtil.dip2px(getContext(), 10f);
        }


        if (mName != null) {
            mName.setText(info.getStuName());
            if (AppGlobal.getInstance().getUserInfo() != null && AppGlobal.getInstance().getUserInfo().stuId == info.getStuId()) {
                Drawable nameICon = ContextCompat.getDrawable(getContext(), com.tormetra.lele.interact.R.drawable.lele_pre_my_tag);
                if (nameICon != null) {
                    nameICon.setBounds(0, 0, imageCompoundsDrawableSize, imageCompoundsDrawableSize);
                    mName.setCompoundDrawables(null, null, nameICon, null);
                }
            }
        }

        if (mResult != null) {
            String value = String.valueOf(info.getRightQueNum());
            String valueStr = getContext().getString(com.tormetra.lele.interact.R.string.lele_interact_pk_answer_result, value);
            PreClassAssesHelper.spannableStyle(getContext(), valueStr, value, mResult);
            mResult.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSize));
        }


        if (mRank != null) {
            String rankStr = String.valueOf(info.getOrder());
            String valueStr = getContext().getString(com.tormetra.lele.interact.R.string.lele_interact_rank_number, rankStr);
            PreClassAssesHelper.spannableStyle(getContext(), valueStr, rankStr, mRank);
            mRank.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSize));
        }

        if (mTime != null) {
            mTime.setText(DateUtil.timeFormat4(info.getUseTime()));
            Drawable icon = ContextCompat.getDrawable(getContext(), com.tormetra.lele.interact.R.drawable.lele_pre_class_used_time_icon);
            if (icon != null) {
                icon.setBounds(0, 0, imageCompoundsDrawableSize, imageCompoundsDrawableSize);
            }
            mTime.setCompoundDrawables(icon, null, null, null);
        }

        if (mAccuracy != null) {
            mAccuracy.setText(info.getRightRate());
            Drawable icon = ContextCompat.getDrawable(getContext(), com.tormetra.lele.interact.R.drawable.lele_pre_class_right_icon);
            if (icon != null) {
                icon.setBounds(0, 0, imageCompoundsDrawableSize, imageCompoundsDrawableSize);
            }
            if (!TextUtils.isEmpty(info.getRightRate())) {
                mAccuracy.setCompoundDrawables(icon, null, null, null);
            } else {
                mAccuracy.setCompoundDrawables(null, null, null, null);
            }
        }

        if (div_1_image != null) {
            div_1_image.setVisibility(VISIBLE);
        }

        if (div_2_image != null) {
            div_2_image.setVisibility(VISIBLE);
        }

        if (info.getOrder() == 1) {
            if (div_1_view != null && div_3_view != null) {
                LayoutParams div_1_layout = (LayoutParams) div_1_view.getLayoutParams();
                LayoutParams div_3_layout = (LayoutParams) div_3_view.getLayoutParams();
                //手机版本尺寸更改
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    div_1_layout.matchConstraintPercentHeight = 0.109f;
                    div_3_layout.matchConstraintPercentHeight = 0.036f;
                } else {
                    div_1_layout.matchConstraintPercentHeight = 0.1124f;
                    div_3_layout.matchConstraintPercentHeight = 0.0449f;
                }
            }
        }
    }

    /**
     * Drops the avatar and frame drawables when the card leaves the window, so setData must run
     * again to show them after a reattach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHeadBg != null) {
            mHeadBg.setImageDrawable(null);
        }

        if (mHead != null) {
            mHead.setImageDrawable(null);
        }

    }
}
