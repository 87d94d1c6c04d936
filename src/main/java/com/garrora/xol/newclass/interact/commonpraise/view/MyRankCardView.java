/*
 * Renders the current student's card on a praise rank board: avatar, avatar frame, name, and one
 * of three status layouts. Each constructor inflates the layout and caches its child views once;
 * bindData then fills the shared header and picks the minimal, on-board or off-board layout from
 * the bean. The on-board layout shows medals (unless disabled), the teacher avatar and a message
 * whose digits are coloured, and plays a one-shot Lottie animation. setOffboardMyCardBgRes,
 * setOffboardNameTextColor and setMedalsEnabled only store values, so they take effect on the next
 * setOnListBackground or bindData call.
 */
package com.garrora.xol.newclass.interact.commonpraise.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.commonpraise.model.MedalItemBean;
import com.garrora.xol.newclass.interact.commonpraise.model.MyBoardInfoBean;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

import java.util.List;

public class MyRankCardView extends ConstraintLayout {

    /**
     * ARGB colour given to each digit that colorNumbers does not mask out.
     */
    private static final int NUMBER_COLOR = 0xFFFF7C18;

    private ImageView ivAvatarBorder;
    private CircleImageView ivAvatar;
    private TextView tvName;
    private ImageView ivMyTag;

    private ConstraintLayout clOnboardContent;
    private ImageView ivTeacherIcon;
    private TextView tvOnBoardMsg;

    private TextView tvMedalMessage;
    private ConstraintLayout clMedalArea;
    private ImageView medalProgress;
    /**
     * Parallel to medalLockViews: slot i of both arrays belongs to the same medal position, and
     * bindMedalIcons indexes them together.
     */
    private ImageView[] medalIconViews;
    private ImageView[] medalLockViews;

    private TextView tvOffBoardMsg;
    private LottieParentView lottieOnboard;

    /**
     * Never null; it is "" when no name was given. colorNumbers uses it to keep digits inside the
     * name uncoloured.
     */
    private String mStuName = "";

    public MyRankCardView(Context context) {
        super(context);
        init(context);
    }

    public MyRankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyRankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the children become part of this layout. bindViews must
     * run afterwards, because findViewById only finds views that have already been inflated.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.online_xolsc_view_my_rank_card, this, true);
        bindViews();
    }

    private void bindViews() {
        ivAvatarBorder = findViewById(R.id.iv_avatar_border);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        ivMyTag = findViewById(R.id.iv_my_tag);

        clOnboardContent = findViewById(R.id.cl_onboard_content);
        ivTeacherIcon = findViewById(R.id.iv_teacher_icon);
        tvOnBoardMsg = findViewById(R.id.tv_on_board_msg);

        tvMedalMessage = findViewById(R.id.tv_medal_message);
        clMedalArea = findViewById(R.id.cl_medals);
        medalProgress = findViewById(R.id.medal_progress);
        medalIconViews = new ImageView[]{
                findViewById(R.id.iv_medal_1),
                findViewById(R.id.iv_medal_2),
                findViewById(R.id.iv_medal_3),
        };
        medalLockViews = new ImageView[]{
                findViewById(R.id.iv_medal_1_lock),
                findViewById(R.id.iv_medal_2_lock),
                findViewById(R.id.iv_medal_3_lock),
        };

        tvOffBoardMsg = findViewById(R.id.tv_off_board_msg);
        lottieOnboard = findViewById(R.id.lottie_onboard);
    }

    /**
     * The avatar, frame and name are set before the bean is checked, so they appear even when the
     * bean is null.
     */
    public void bindData(MyBoardInfoBean bean, String studentName, String studentAvatarUrl) {
        mStuName = TextUtils.isEmpty(studentName) ? "" : studentName;
        loadAvatar(studentAvatarUrl);
        // 设置头像框（称号）
        bindAvatarFrame();
        tvName.setText(mStuName);
        // Runs before ivMyTag's visibility is updated below, so it measures the tag with the
        // visibility left by the previous bind.
        applyNameMaxWidth();
        // The "my" tag is shown only when a real name was passed.
        ivMyTag.setVisibility(TextUtils.isEmpty(studentName) ? GONE : VISIBLE);

        // A null bean leaves only the header, with every status section hidden.
        if (bean == null) {
            showMinimalState();
            return;
        }

        if (bean.isOnList()) {
            showOnBoardState(bean);
        } else {
            showOffBoardState(bean);
        }
    }

    private void loadAvatar(String url) {
        ImageManager.getInstance(getContext()).showImage(
                ivAvatar,
                url,
                R.drawable.online_image_head_icon_default_circle
        );
    }

    // 根据 view 宽度和 ivMyTag 宽度计算 name 的最大宽度
    // 设定 view 的宽度为 A， ivMyTag 为 B， name 的最大宽度不能超过 0.8A - B
    private void applyNameMaxWidth() {
        // Example: a 500px view with a 40px visible tag gives 400 - 40 = 360px. If the tag is
        // hidden or not yet measured, 19dp is used instead; at density 3 that is 57px, giving
        // 343px.
        int viewWidth = getWidth();
        if (viewWidth > 0) {
            int tagWidth = ivMyTag.getVisibility() == VISIBLE ? ivMyTag.getWidth() : 0;
            // tag 宽度未知时按 19dp 估算
            if (tagWidth <= 0) {
                tagWidth = (int) (getResources().getDisplayMetrics().density * 19.0f);
            }
            tvName.setMaxWidth((int) (viewWidth * 0.8f) - tagWidth);
            return;
        }
        // Before layout the width is 0, so the calculation is retried after the current message.
        // This path always uses the 19dp estimate, and it does nothing if the width is still 0.
        post(() -> {
            int w = getWidth();
            if (w <= 0) {
                return;
            }
            int tagWidth = (int) (getResources().getDisplayMetrics().density * 19.0f);
            tvName.setMaxWidth((int) (w * 0.8f) - tagWidth);
        });
    }

    public void refreshAvatarBorder() {
        bindAvatarFrame();
    }

    /**
     * Any exception while reading the user info leaves the title empty, which selects the no-title
     * frame. refreshAvatarBorder re-runs this so the frame can follow a title change without a
     * full bind.
     */
    private void bindAvatarFrame() {
        String tireOutTitlePinYin = "";
        try {
            tireOutTitlePinYin = AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin;
        } catch (Exception e) {
            // ignore
        }
        if (TextUtils.isEmpty(tireOutTitlePinYin)) {
            ivAvatarBorder.setImageResource(R.drawable.online_xolsc_title_msg_no_title);
        } else {
            ivAvatarBorder.setImageResource(TiredOutResUtils.getMsgWinTitleRes(tireOutTitlePinYin));
        }
    }

    private void playOnBoardLottie() {
        if (lottieOnboard == null) {
            return;
        }
        // Clears any animation left from an earlier bind so that repeated binds never stack
        // players.
        lottieOnboard.removeAllSubViews();
        // 显示动画
        String imageAssetsFolder = "onboardpraise/images";
        String fileName = "onboardpraise/data.json";

        TALLottieAnimationView lottieAnimationView = LottieParentView.SubViewBuilder.create(getContext())
                .setLottieImageAssetsFolder(imageAssetsFolder)
                .setLottieFileName(fileName)
                .build();
        // Removes the player when it finishes, so the animation plays once and leaves nothing
        // behind.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (lottieOnboard != null) {
                    lottieOnboard.removeAllSubViews();
                }
            }
        });
        lottieOnboard.addAndPlay(lottieAnimationView);
    }


    private void showOnBoardState(MyBoardInfoBean bean) {
        // 已上榜
        tvName.setTextColor(0xFF1C1F35);

        // Made visible first; the medal branch below, or an empty medal list in bindMedalIcons,
        // can still hide it.
        clMedalArea.setVisibility(VISIBLE);

        clOnboardContent.setVisibility(VISIBLE);
        tvOffBoardMsg.setVisibility(GONE);

        // 勋章开启时：勋章描述为空则隐藏描述；勋章列表为空则隐藏勋章区域
        if (mMedalsEnabled) {
            String medalMessage = bean.getMedalMessage();
            if (TextUtils.isEmpty(medalMessage)) {
                tvMedalMessage.setVisibility(GONE);
            } else {
                tvMedalMessage.setVisibility(VISIBLE);
                // A null name means every digit in the medal message is coloured.
                tvMedalMessage.setText(colorNumbers(medalMessage, null));
            }
            bindMedalIcons(bean.getMedalItemList(), bean.getMedalLevel());
        } else {
            tvMedalMessage.setVisibility(GONE);
            clMedalArea.setVisibility(GONE);
        }

        String lecturerAvatar = "";
        try {
            lecturerAvatar = AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar;
        } catch (Exception e) {
            // ignore
        }

        ImageManager.getInstance(getContext()).showCicleImage(
                ivTeacherIcon,
                lecturerAvatar,
                R.drawable.online_image_head_icon_default_circle
        );

        String onBoardMsg = bean.getOnBoardMessage();
        if (!TextUtils.isEmpty(onBoardMsg)) {
            // Passing the student's name keeps digits that are part of the name in the default
            // colour.
            CharSequence msg = colorNumbers(onBoardMsg, mStuName);
            tvOnBoardMsg.setText(msg);
        } else {
            tvOnBoardMsg.setText("");
        }

        playOnBoardLottie();
    }

    private int mOffboardMyCardBgRes = R.drawable.online_business_homework_praise_unboard_my_bg;
    private int mOffboardNameTextColor = 0xFF1C1F35;
    /**
     * Without the setter, the off-board and minimal states keep tvName's current colour, which may
     * be the colour set by an earlier on-board bind.
     */
    private boolean mOffboardNameTextColorSet = false;

    private boolean mMedalsEnabled = true;

    /**
     * Only stored here; it is used the next time setOnListBackground(false) is called.
     */
    public void setOffboardMyCardBgRes(int resId) {
        mOffboardMyCardBgRes = resId;
    }

    public void setOffboardNameTextColor(int color) {
        mOffboardNameTextColor = color;
        mOffboardNameTextColorSet = true;
    }

    /**
     * Read only in showOnBoardState, so a change shows on the next bindData.
     */
    public void setMedalsEnabled(boolean enabled) {
        mMedalsEnabled = enabled;
    }

    /**
     * Unlike the other setters, this applies at once. No bind path resets it, so it persists
     * across binds.
     */
    public void setOffboardMsgTextColor(int color) {
        tvOffBoardMsg.setTextColor(color);
    }

    /**
     * bindData never calls this, so the caller must keep the background in step with
     * bean.isOnList().
     */
    public void setOnListBackground(boolean onBoard) {
        if (onBoard) {
            setBackgroundResource(R.drawable.online_bg_my_rank_onboard_bg);
        } else {
            setBackgroundResource(mOffboardMyCardBgRes);
        }
    }

    private void showOffBoardState(MyBoardInfoBean bean) {
        // 未上榜
        LogUtil.e("MyRankCardView", () -> "mOffboardnameTextColor = " + mOffboardNameTextColor);
        if (mOffboardNameTextColorSet) {
            tvName.setTextColor(mOffboardNameTextColor);
        }

        tvMedalMessage.setVisibility(GONE);
        clMedalArea.setVisibility(GONE);

        clOnboardContent.setVisibility(GONE);
        tvOffBoardMsg.setVisibility(VISIBLE);

        // The off-board message is shown as given, with no digit colouring.
        tvOffBoardMsg.setText(bean.getOffBoardMessage());
    }

    private void showMinimalState() {
        if (mOffboardNameTextColorSet) {
            tvName.setTextColor(mOffboardNameTextColor);
        }
        tvMedalMessage.setVisibility(GONE);
        clMedalArea.setVisibility(GONE);
        clOnboardContent.setVisibility(GONE);
        tvOffBoardMsg.setVisibility(GONE);
    }

    /**
     * An empty or null list hides both the progress bar and the whole medal area.
     */
    private void bindMedalIcons(List<MedalItemBean> medalItemBeans, int level) {
        if (medalItemBeans == null || medalItemBeans.isEmpty()) {
            medalProgress.setVisibility(GONE);
            clMedalArea.setVisibility(GONE);
            return;
        }

        // At most three slots are filled. Slots past the list size keep whatever they showed
        // before.
        int itemCount = Math.min(medalIconViews.length, medalItemBeans.size());
        for (int i = 0; i < itemCount; i++) {
            MedalItemBean item = medalItemBeans.get(i);
            // 档位1对应 index=0，档位2对应 index=1，档位3对应 index=2
            boolean achieved = level >= i + 1;
            // 根据是否达成选择对应的默认图
            int defaultRes = achieved ? getReceivedDefault(i) : getUnreceivedDefault(i);
            String url = achieved ? item.getReceivedPic() : item.getUnreceivedPic();
            loadMedalIcon(medalIconViews[i], url, defaultRes);
            medalLockViews[i].setVisibility(achieved ? GONE : VISIBLE);
        }

        medalProgress.setVisibility(VISIBLE);
        // Levels 1 to 3 select their own bar. Any other level, including one above 3, selects the
        // no-medal bar.
        medalProgress.setImageResource(getProgressDrawable(level));
    }

    /**
     * An empty URL sets the default image directly and skips Glide. Otherwise the same default
     * serves as both the placeholder and the error image.
     */
    private void loadMedalIcon(ImageView imageView, String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        Glide.with(getContext())
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    private static int getProgressDrawable(int level) {
        switch (level) {
            case 1:
                return R.drawable.online_business_my_rank_progress_1_medal;
            case 2:
                return R.drawable.online_business_my_rank_progress_2_medal;
            case 3:
                return R.drawable.online_business_my_rank_progress_3_medal;
            default:
                return R.drawable.online_business_my_rank_prgress_no_medal;
        }
    }

    /**
     * Position is the slot index from bindMedalIcons, which ranges from 0 to 2.
     */
    private static int getUnreceivedDefault(int position) {
        switch (position) {
            case 0:
                return R.drawable.online_business_my_rank_level1_unreceived_default;
            case 1:
                return R.drawable.online_business_my_rank_level2_unreceived_default;
            case 2:
                return R.drawable.online_business_my_rank_level3_unreceived_default;
            default:
                return R.drawable.online_business_my_rank_level_default;
        }
    }

    private static int getReceivedDefault(int position) {
        switch (position) {
            case 0:
                return R.drawable.online_business_my_rank_level1_received_default;
            case 1:
                return R.drawable.online_business_my_rank_level2_received_default;
            case 2:
                return R.drawable.online_business_my_rank_level3_received_default;
            default:
                return R.drawable.online_business_my_rank_level_default;
        }
    }

    /**
     * Returns an empty SpannableString for empty text. Otherwise each digit outside every
     * occurrence of stuName gets its own one-character colour span.
     */
    private static SpannableString colorNumbers(String text, String stuName) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        boolean[] mask = new boolean[text.length()];
        // 遍历所有出现的名字，标记其位置
        if (!TextUtils.isEmpty(stuName)) {
            // The search restarts one character after each match rather than after its end, so
            // overlapping occurrences of the name are all masked.
            int nameIndex = 0;
            while ((nameIndex = text.indexOf(stuName, nameIndex)) != -1) {
                for (int i = nameIndex; i < nameIndex + stuName.length(); i++) {
                    mask[i] = true;
                }
                nameIndex++;
            }
        }
        // Example: for the text "Tom2 got 15" with the name "Tom2", indices 0 to 3 are masked, so
        // '2' stays uncoloured while '1' and '5' are coloured.
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i)) && !mask[i]) {
                spannableString.setSpan(
                        new ForegroundColorSpan(NUMBER_COLOR),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        return spannableString;
    }
}
