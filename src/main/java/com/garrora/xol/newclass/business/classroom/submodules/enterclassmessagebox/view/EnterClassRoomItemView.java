/*
 * Renders one enter or leave bubble row. setData picks a background, text layout and text by leave
 * versus enter and by titleLevel. Leaves get a plain bubble; levels above 4 get the head-title
 * view, a star and white text; levels up to 4 get an optional title image and a colored span. For
 * the user's own live arrival, it plays a sound and chains two animations: the row slides in, then
 * a light image sweeps across and hides itself. onDetachedFromWindow cancels both animators.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.EnterClassRoomInfoBean;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

public class EnterClassRoomItemView extends ConstraintLayout {
    private View mRootView;
    private View mContentBg;
    private TextView mTvContent;
    private ImageView mImgLeftTitle;
    private IncentiveHeadTitleView mImageTitle;
    private ImageView mImgRightStar;
    private ImageView mImgRightLight;
    private ObjectAnimator animatorLightImg;
    private ObjectAnimator animatorItem;
    /**
     * Text colors read from the layout at inflation, used to undo the white text that high levels
     * set when the view is rebound.
     */
    private ColorStateList mDefaultTextColors;

    public EnterClassRoomItemView(Context context) {
        super(context);
        initView();
    }

    public EnterClassRoomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EnterClassRoomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot true, so the returned view is this layout itself and the
        // lookups below search its newly added children.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_chat_enter_classroom_container_pad, this, true);

        mContentBg = mRootView.findViewById(R.id.content_bg);
        mTvContent = mRootView.findViewById(R.id.tv_content);
        mDefaultTextColors = mTvContent.getTextColors();
        mImgLeftTitle = mRootView.findViewById(R.id.img_left_title);
        mImageTitle = mRootView.findViewById(R.id.image_title);
        mImgRightStar = mRootView.findViewById(R.id.img_right_star);
        mImgRightLight = mRootView.findViewById(R.id.img_right_light);
    }

    /**
     * The adapter reuses this view, so the light image and text color are reset first, and each
     * branch then sets the visibility and margins it relies on.
     */
    public void setData(EnterClassRoomInfoBean enterClassRoomInfoBean, boolean isMe, boolean isLeave) {
        mImgRightLight.setVisibility(GONE);
        mTvContent.setTextColor(mDefaultTextColors);

        // The margins assigned below are written into these existing param objects rather than new
        // ones.
        ConstraintLayout.LayoutParams bg = (LayoutParams) mContentBg.getLayoutParams();
        ConstraintLayout.LayoutParams tv = (LayoutParams) mTvContent.getLayoutParams();
        if (isLeave) {
//            登出课
            mImgRightStar.setVisibility(GONE);
            mImageTitle.setVisibility(GONE);
            mContentBg.setBackground(getContext().getDrawable(R.drawable.online_new_enter_room_bubble_leave_bg));

            // The current user is shown as "我" instead of their name.
            String result = String.format(getContext().getString(R.string.online_xolsc_enter_room_bubble_leave_room), isMe ? "我" : enterClassRoomInfoBean.name);
            mTvContent.setText(result);
            mImgLeftTitle.setVisibility(GONE);

            tv.leftMargin = DensityUtil.dip2px(getContext(), 16);
            bg.leftMargin = DensityUtil.dip2px(getContext(), 0);
        } else {
//            进班
            switch (enterClassRoomInfoBean.titleLevel) {
                // Levels 0 to 4 share the default background and 5 and 6 get their own. Anything
                // else, including 7 and above or a negative level, uses the seven background.
                case 1:
                case 0:
                case 2:
                case 3:
                case 4:
                    mContentBg.setBackground(getContext().getDrawable(R.drawable.online_new_enter_room_bubble_default_bg));
                    break;
                case 5:
                    mContentBg.setBackground(getContext().getDrawable(R.drawable.online_new_enter_room_bubble_five_bg));
                    break;
                case 6:
                    mContentBg.setBackground(getContext().getDrawable(R.drawable.online_new_enter_room_bubble_six_bg));
                    break;
                default:
                    mContentBg.setBackground(getContext().getDrawable(R.drawable.online_new_enter_room_bubble_seven_bg));
                    break;
            }
            // This is the same object as tv above. Levels above 4 get a 72dp text height, all
            // others 60dp.
            LayoutParams tvContentLayoutParams = (LayoutParams) mTvContent.getLayoutParams();
            if (enterClassRoomInfoBean.titleLevel > 4) {
                tvContentLayoutParams.height = DensityUtil.dip2px(getContext(), 72);
            } else {
                tvContentLayoutParams.height = DensityUtil.dip2px(getContext(), 60);
            }

            if (enterClassRoomInfoBean.titleLevel > 4) { //高等级-特殊处理
                mImgLeftTitle.setVisibility(GONE);
                mImageTitle.setVisibility(VISIBLE);
                mImageTitle.setTitle(enterClassRoomInfoBean.totalWinPinYin).setHeadUrl(enterClassRoomInfoBean.stuAvatar).showSmall();
                // For the user's own bubble the light is not shown here. The slide-in animation
                // shows it when the slide ends, and that happens only for live messages.
                if (!isMe) {
                    if (enterClassRoomInfoBean.titleLevel > 6) {
                        mImgRightLight.setVisibility(VISIBLE);
                    }
                }
                mImgRightStar.setVisibility(VISIBLE);

                // The background is shifted 18dp and the text pushed to 86dp to leave room for the
                // head-title view.
                bg.leftMargin = DensityUtil.dip2px(getContext(), 18);
                tv.leftMargin = DensityUtil.dip2px(getContext(), 86);

                String result = String.format(getContext().getString(R.string.online_xolsc_enter_room_bubble_high_title), enterClassRoomInfoBean.titleName, isMe ? "我" : enterClassRoomInfoBean.name);
                mTvContent.setTextColor(getContext().getColor(R.color.online_xolsc_enter_class_bubble_text_white));//高等级-字体白色
                mTvContent.setText(result);
            } else {
//                    等级<=4 的处理
                mImgRightStar.setVisibility(GONE);
                mImageTitle.setVisibility(GONE);
                // The 86dp margin leaves room for the left title image. Without a title, the text
                // starts at 16dp.
                if (TextUtils.isEmpty(enterClassRoomInfoBean.titleName)) {
                    mImgLeftTitle.setVisibility(GONE);
                    tv.leftMargin = DensityUtil.dip2px(getContext(), 16);
                } else {
                    mImgLeftTitle.setVisibility(VISIBLE);
                    tv.leftMargin = DensityUtil.dip2px(getContext(), 86);
                }
                bg.leftMargin = DensityUtil.dip2px(getContext(), 0);

                if (TextUtils.isEmpty(enterClassRoomInfoBean.titleName)) { //4级以下气泡
                    // 无头衔
                    String result = String.format(getContext().getString(R.string.online_xolsc_enter_room_bubble_no_title), isMe ? "我" : enterClassRoomInfoBean.name);
                    mTvContent.setText(result);
                } else {
                    // 有头衔
                    String bubbleText = isMe ? String.format(getContext().getString(R.string.online_xolsc_enter_room_bubble_low_title_me), enterClassRoomInfoBean.titleName) : String.format(getContext().getString(R.string.online_xolsc_enter_room_bubble_low_title), enterClassRoomInfoBean.name);
                    // bubbleText is filled with the title name for the user's own bubble and with
                    // the student's name for everyone else.
                    SpannableString spannableString = new SpannableString(bubbleText);

                    // The first character is drawn at 14dp, since the span size is given in dip.
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
                    spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Fallback color for levels without a case below, such as 0.
                    int color = R.color.online_xolsc_enter_class_bubble_text_new_title;
                    // The left title image resource is picked by TiredOutResUtils from the pinyin
                    // title.
                    mImgLeftTitle.setImageDrawable(getContext().getResources().getDrawable(TiredOutResUtils.getTiredRes(enterClassRoomInfoBean.totalWinPinYin), null));
                    switch (enterClassRoomInfoBean.titleLevel) {
                        case 4:
                            color = R.color.online_xolsc_enter_class_bubble_student_name_four;
                            break;
                        case 3:
                            color = R.color.online_xolsc_enter_class_bubble_student_name_three;

                            break;
                        case 2:
                            color = R.color.online_xolsc_enter_class_bubble_student_name_two;

                            break;
                        case 1:
                            color = R.color.online_xolsc_enter_class_bubble_student_name_one;

                            break;
                    }
                    // Colors every character except the last four, so bubbleText needs at least
                    // four characters. For example, a ten-character text colors indexes 0 to 5.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), color)), 0, bubbleText.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvContent.setText(spannableString);
                }
            }
            //如果是我进班
            if (isMe && !enterClassRoomInfoBean.historyMeg) {
                // Reached only for the user's own live arrival. The row stays as it was until the
                // slide animation's start listener makes it visible.
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.mine_enter_room_bubble);
                //有缓存消息不滑动，只有实时消息才滑动
                startMineItemTranslationXAnimation(enterClassRoomInfoBean.titleLevel);
            }else {
                // History entries and other students' bubbles are made visible right away, without
                // animation.
                setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Sweeps the light image from -400 to 100 px of translationX over 500 ms and hides it when the
     * sweep ends. Any previous sweep is cancelled first. Nothing starts if the light is not
     * visible, which is how levels up to 4 skip the sweep.
     */
    private void startMineLightAnimation() {
        float from = -400;
        float to = 100;
        if (animatorLightImg != null) {
            if (animatorLightImg.isStarted()) {
                animatorLightImg.cancel();
            }
        }

        if (mImgRightLight.getVisibility() != VISIBLE) {
            return;
        }

        animatorLightImg = ObjectAnimator.ofFloat(mImgRightLight, "translationX", from, to);
        animatorLightImg.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mImgRightLight != null) {
                    mImgRightLight.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorLightImg.setDuration(500);
        animatorLightImg.start();
    }


    /**
     * Slides the whole row in from -400 px to 0 over 500 ms. The row becomes visible when the
     * slide starts. When it ends, levels above 4 show the light image and the light sweep begins.
     */
    private void startMineItemTranslationXAnimation(int titleLevel) {
        float from = -400;
        float to = 0;
        if (animatorItem != null) {
            if (animatorItem.isStarted()) {
                animatorItem.cancel();
            }
        }
        animatorItem = ObjectAnimator.ofFloat(this, "translationX", from, to);

        animatorItem.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (titleLevel > 4) {
                    mImgRightLight.setVisibility(VISIBLE);
                }
                startMineLightAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorItem.setDuration(500);
        animatorItem.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling a started animator also fires its onAnimationEnd, which for the row slide
        // starts a light sweep. Cancelling the row first and the light second stops that sweep as
        // well, and nulling both drops the references.
        if (animatorItem != null) {
            animatorItem.cancel();
            animatorItem = null;
        }
        if (animatorLightImg != null) {
            animatorLightImg.cancel();
            animatorLightImg = null;

        }
    }
}
