/*
 * Pad-sized pat message card. initView inflates the layout into this view, binds the fields that
 * PatBaseView's setters and animations drive, and then adapterSize scales them with separate phone
 * and non-phone values. initView runs from the PatBaseView constructor, so it may use only fields
 * declared there. setPatStyle maps a style code to a background, a static icon and a Lottie
 * animation.
 */
package com.tormetra.lele.lele_sdk.layer.system.message.pat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieDrawable;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class PadPatView extends PatBaseView {


    public PadPatView(Context context) {
        super(context);
    }

    public PadPatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PadPatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PadPatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // With attachToRoot true, inflate returns this view, so rootView is this card and hide()
        // slides the whole card.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_small_class_pat, this, true);
        contentView = rootView.findViewById(R.id.cl_pat_root);
        ivRootBg = rootView.findViewById(R.id.iv_root_bg);
        tvPatMsg = rootView.findViewById(R.id.tv_pat_msg);
        rlReply = rootView.findViewById(R.id.rl_reply);
        tvNegativeBtn = rootView.findViewById(R.id.tv_negative_btn);
        tvPostiveBtn = rootView.findViewById(R.id.tv_postive_btn);
        // The layout's icon must be a TALLottieAnimationView, because ivMsgIcon is typed that way
        // and setPatStyle plays Lottie on it.
        ivMsgIcon = rootView.findViewById(R.id.iv_msg_icon);
        ivTeacherAvatar = rootView.findViewById(R.id.iv_teacher_avatar);
        adapterSize();
    }

    private void adapterSize() {
        // Avatar is square: 46 units on phones and 56 otherwise.
        int sizeDp = AppGlobal.getInstance().isPhoneDevice() ? 46 : 56;
        int avatarWidth = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(sizeDp);
        ViewGroup.LayoutParams avatarParams = ivTeacherAvatar.getLayoutParams();
        avatarParams.width = avatarParams.height = avatarWidth;
        ivTeacherAvatar.setLayoutParams(avatarParams);

        // Message icon is 150 by 108 units on phones and 180 by 130 otherwise.
        sizeDp = AppGlobal.getInstance().isPhoneDevice() ? 150 : 180;

        int msgIconWidth = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(sizeDp);

        sizeDp = AppGlobal.getInstance().isPhoneDevice() ? 108 : 130;

        int msgIconHeight = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(sizeDp);
        ViewGroup.LayoutParams msgIconParams = ivMsgIcon.getLayoutParams();
        msgIconParams.width = msgIconWidth;
        msgIconParams.height = msgIconHeight;
        ivMsgIcon.setLayoutParams(msgIconParams);

        sizeDp = AppGlobal.getInstance().isPhoneDevice() ? 2 : 4;

        int verticalMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(sizeDp);
        ConstraintLayout.LayoutParams rootBgParams = (ConstraintLayout.LayoutParams) ivRootBg.getLayoutParams();
        // The background starts at the icon's start edge, inset by half the difference between the
        // icon and avatar widths, and ends half an avatar short. On a non-phone at one pixel per
        // unit, that gives (180 - 56) / 2 = 62 on the left and 56 / 2 = 28 on the right.
        rootBgParams.leftMargin = (msgIconWidth - avatarWidth) / 2;
        rootBgParams.rightMargin = avatarWidth / 2;
        rootBgParams.topMargin = rootBgParams.bottomMargin = verticalMargin;
        rootBgParams.startToStart = ivMsgIcon.getId();
        ivRootBg.setLayoutParams(rootBgParams);

        // Text size is set directly in dip, unlike the other sizes here, which go through
        // LayerSizeAdapterUtil.
        tvPatMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                AppGlobal.getInstance().isPhoneDevice() ? 13 : 16);

        sizeDp = AppGlobal.getInstance().isPhoneDevice() ? 99 : 118;

        // The message is offset from the icon's start by 99 + 14 = 113 units on phones, or 118 +
        // 14 = 132 otherwise, which places it past the icon artwork.
        int patMsgLeftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(sizeDp + 14);
        ConstraintLayout.LayoutParams tvPatMsgParams = (ConstraintLayout.LayoutParams) tvPatMsg.getLayoutParams();
        tvPatMsgParams.leftMargin = patMsgLeftMargin;
        tvPatMsgParams.startToStart = ivMsgIcon.getId();
        tvPatMsg.setLayoutParams(tvPatMsgParams);
    }

    @Override
    public void setPatStyle(int patStyle) {
        // Style 1 selects the heart assets and style 2 the speaker assets (also used by
        // setFocusStyle); any other value selects the smile assets.
        int patMsgIcon = 0;
        int patBgRes = 0;
        String patLottieImagesPath = "";
        String patLottiePath = "";
        switch (patStyle) {
            case 1:
                patMsgIcon = R.drawable.lele_pat_heart;
                patBgRes = R.drawable.lele_pat_bg_encourage;
                patLottieImagesPath = "lele_hand_heart/images";
                patLottiePath = "lele_hand_heart/data.json";
                break;
            case 2:
                patMsgIcon = R.drawable.lele_pat_speaker;
                patBgRes = R.drawable.lele_pat_bg_discipline;
                patLottieImagesPath = "lele_speaker/images";
                patLottiePath = "lele_speaker/data.json";
                break;
            default:
                patMsgIcon = R.drawable.lele_pat_smile;
                patBgRes = R.drawable.lele_pat_bg_comment;
                patLottieImagesPath = "lele_smile/images";
                patLottiePath = "lele_smile/data.json";
                break;
        }
        if (ivRootBg != null) {
            ivRootBg.setBackgroundResource(patBgRes);
        }
        if (ivMsgIcon != null) {
            // Demotion devices get only the static drawable. Other devices play the matching
            // Lottie, looping forever with RESTART.
            if (AppGlobal.getInstance().isDemotionDevice()) {
                ivMsgIcon.setImageResource(patMsgIcon);
            } else {
                ivMsgIcon.setImageAssetsFolder(patLottieImagesPath);
                ivMsgIcon.setAnimation(patLottiePath);
                ivMsgIcon.setRepeatMode(LottieDrawable.RESTART);
                ivMsgIcon.setRepeatCount(LottieDrawable.INFINITE);
                ivMsgIcon.playAnimation();
            }
        }
    }
}
