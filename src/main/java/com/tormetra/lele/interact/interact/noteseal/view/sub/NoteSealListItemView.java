/*
 * Renders one note card, in a phone or tablet layout chosen once at construction. setMyNoteData
 * fills a card for the user's own list with the upload time. setStuNoteData fills a card with
 * avatar, title badge and name, and switches to a separate name block and a border when the note
 * is the current user's. emptyData turns the card into a placeholder instead. The image view
 * ivEmptyOrBorder is shared: it holds the empty-state picture in emptyData and the self border in
 * setStuNoteData, which hides it for other users' notes.
 */
package com.tormetra.lele.interact.interact.noteseal.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class NoteSealListItemView extends ConstraintLayout {

    private ImageView ivNoteImage;
    private TextView tvNoteText;
    private ImageView ivUserTitle;
    private ImageView ivUserHead;
    private LinearLayout llTagsContainer;
    private ConstraintLayout mNoteInfo;
    private ConstraintLayout mNoteUserMyInfo;
    private TextView tvUserName;
    private ImageView ivEmptyOrBorder;

    public NoteSealListItemView(Context context) {
        this(context, null);
    }

    public NoteSealListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoteSealListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        loadLayout();
        // Cuts the card's children to the outline of the card background.
        setClipToOutline(true);
        ivNoteImage = findViewById(R.id.note_image);
        tvNoteText = findViewById(R.id.note_text);
        llTagsContainer = findViewById(R.id.note_tags);
        ivUserTitle = findViewById(R.id.note_user_image);
        ivUserHead = findViewById(R.id.note_user_image_head);
        mNoteInfo = findViewById(R.id.note_info);
        mNoteUserMyInfo = findViewById(R.id.note_user_my_name_root);
        tvUserName = findViewById(R.id.note_user_my_name);
        ivEmptyOrBorder = findViewById(R.id.note_image_empty);
        ivNoteImage.setClipToOutline(true);

        // Tablets scale the name and note text through LayerSizeAdapterUtil from a base of 14 and
        // get the card background; phones keep the sizes from their layout file.
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            tvUserName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(14));
            tvNoteText.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(14));
            setBackgroundResource(R.drawable.lele_note_seal_item_background);
        }
    }

    private void loadLayout() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_list_item_phone, this, true);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_list_item, this, true);
        }
    }

    public void setMyNoteData(NoteSealData data) {
        // The upload time goes into the text line in place of a name, and the text line is made
        // visible.
        tvNoteText.setText(data.getUploadTime());

        setNoteImage(data);

        setTags(data.getAchievements());

        tvNoteText.setVisibility(VISIBLE);
    }

    public void setStuNoteData(NoteSealData data) {
        // A missing title key falls back to "xinshou", which isGiveLike passes to TiredOutResUtils
        // like any other key.
        String totalWinPinYin = data.getTotalWinPinYin();
        setTitleHead(TextUtils.isEmpty(totalWinPinYin) ? "xinshou" : totalWinPinYin, data.getAvatar());

        setNoteImage(data);

        setTags(data.getAchievements());

        // Own notes show the name in the separate name block with a border. Other notes put the
        // name in tvNoteText and hide the border view.
        if (isMySelf(data)) {
            tvUserName.setText(data.getStuName());
            mNoteUserMyInfo.setVisibility(VISIBLE);
            tvNoteText.setVisibility(GONE);
            setSelfBorder();
        } else {
            tvNoteText.setText(data.getStuName());
            mNoteUserMyInfo.setVisibility(GONE);
            ivEmptyOrBorder.setVisibility(GONE);
            tvNoteText.setVisibility(VISIBLE);
        }


        mNoteInfo.setVisibility(VISIBLE);
        ivUserTitle.setVisibility(VISIBLE);
        ivUserHead.setVisibility(VISIBLE);
    }

    private void setSelfBorder() {
        ivEmptyOrBorder.setVisibility(VISIBLE);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ivEmptyOrBorder.setImageResource(R.drawable.lele_note_seal_item_border_phone);
        } else {
            ivEmptyOrBorder.setImageResource(R.drawable.lele_note_seal_item_border);
        }
    }

    /**
     * Hides the note info and reuses the border view to show an empty-state picture. The
     * sync-screen picture takes precedence over the phone/tablet choice.
     */
    public void emptyData(boolean isSyncScreen) {
        mNoteInfo.setVisibility(GONE);
        ivEmptyOrBorder.setVisibility(VISIBLE);
        ivEmptyOrBorder.setClipToOutline(true);
        ivEmptyOrBorder.setBackgroundResource(R.drawable.lele_note_seal_item_background_phone);
        if (isSyncScreen) {
            ImageManager.getInstance(getContext()).setCompressImageView(ivEmptyOrBorder, R.drawable.lele_note_seal_note_sys_empty);
        } else if (AppGlobal.getInstance().isPhoneDevice()){
            ImageManager.getInstance(getContext()).setCompressImageView(ivEmptyOrBorder, R.drawable.lele_note_seal_note_empty_phone);
        } else {
            ImageManager.getInstance(getContext()).setCompressImageView(ivEmptyOrBorder, R.drawable.lele_note_seal_note_empty);
        }
    }

    private void setTitleHead(String achievements, String url){
        // Loads the avatar at 40x40 px, cropped to a circle, with the default round head shown
        // while loading and on failure.
        Glide.with(getContext())
                .load(url)
                .override(40,40)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(com.tormetra.lele.basic_business.R.drawable.lele_image_head_icon_default_circle)
                .error(com.tormetra.lele.basic_business.R.drawable.lele_image_head_icon_default_circle)
                .into(ivUserHead);
        isGiveLike(achievements);
    }

    /**
     * When like mode is on, the title badge is hidden and the head takes 80% of its constraint
     * height. Otherwise the badge shows the drawable mapped from the key, or a no-title drawable
     * when the key is empty. Returns early if the views are not bound.
     */
    public void isGiveLike(String totalWinPinYin) {
        boolean isGiveLikeType = AppGlobal.getInstance().isGiveLikeType();
        if (ivUserTitle == null || ivUserHead == null) return;
        if (isGiveLikeType) {
            ivUserTitle.setVisibility(GONE);
            LayoutParams ivUserHeadLayoutParams = (LayoutParams) ivUserHead.getLayoutParams();
            ivUserHeadLayoutParams.matchConstraintPercentHeight = 0.8f;
            if (AppGlobal.getInstance().isPhoneDevice()) {
                ivUserHeadLayoutParams.matchConstraintPercentHeight = 0.8f;
            }
        } else {
            ivUserTitle.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(totalWinPinYin)) {
                ivUserTitle.setImageDrawable(ContextCompat.getDrawable(getContext(), TiredOutResUtils.getMsgWinTitleRes(totalWinPinYin)));
            } else {
                ivUserTitle.setImageDrawable(ContextCompat.getDrawable(getContext(), com.tormetra.lele.basic_business.R.drawable.lele_encourage_small_header_notitle));
            }
        }
    }

    private void setNoteImage(NoteSealData data) {
        String path = "";
        // Reply images take priority over answer images, and only the first image of each list is
        // used. With neither, an empty path is passed to ImageManager together with the
        // placeholder drawable.
        if (data.getReplyImgs() != null && data.getReplyImgs().size() > 0) {
            path = data.getReplyImgs().get(0);
        } else if (data.getAnswerImgs() != null && data.getAnswerImgs().size() > 0) {
            path = data.getAnswerImgs().get(0);
        }

        ImageManager.getInstance(getContext()).showImageWithoutScaleType(ivNoteImage, path, R.drawable.lele_note_seal_image_placeholder_phone);
    }

    private void setTags(List<String> tags) {
        // Clears the old tags first so repeated calls do not pile up tags. A null list leaves the
        // container empty.
        llTagsContainer.removeAllViews();
        if (tags == null) return;
        for (int i = 0; i < tags.size(); i++) {
            TextView tvTag = new TextView(getContext());
            tvTag.setText(tags.get(i));
            tvTag.setTextColor(Color.parseColor("#9B4DFA"));
            tvTag.setBackgroundResource(R.drawable.lele_note_seal_item_tag_background);
            // The padding base is 4dp in pixels. On phones it is halved with integer division (9
            // px becomes 4 px), and the text base is 8 instead of 11 before ratio scaling.
            int dp = DensityUtil.dip2px(getContext(), 4);
            if (AppGlobal.getInstance().isPhoneDevice()){
                dp = dp/2;
                tvTag.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(8));
                tvTag.setPadding(dp, dp, dp, dp);
            } else {
                tvTag.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(11));
                tvTag.setPadding(dp, dp, dp, dp);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A right margin of twice the padding separates adjacent tags.
            layoutParams.setMargins(0, 0, dp * 2, 0);
            llTagsContainer.addView(tvTag, layoutParams);
        }
    }

    /**
     * 确认是否是自己的
     */
    private boolean isMySelf(NoteSealData data) {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        // Ownership is decided by matching the note's student id with the logged-in user's. With
        // no user info, the note is never treated as the user's own.
        if (userInfo != null && data.getStuId() == userInfo.stuId) {
            return true;
        }
        return false;
    }

}
