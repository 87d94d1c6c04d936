/*
 * Header for the note-seal detail page that shows a student's title badge, avatar and name, plus a
 * button that toggles whether the seal is hidden. initView sizes the button and the name area for
 * phone or tablet and installs the click handler. Each click flips hiddenSeal, repaints the button
 * and reports the new state to the registered listener. setData fills the header and repaints the
 * button from the current hiddenSeal, so the chosen state survives new data.
 */
package com.tormetra.lele.interact.interact.noteseal.view.sub;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 详情页-头部信息和操作切换View
 */
public class NoteSealDetailInfoView extends ConstraintLayout {
    private static final String TAG = "WorkWallStudentInfoView";

    private IncentiveHeadTitleView mImageTitle;
    private ConstraintLayout mItemName;
    private TextView mTextName;
    private ConstraintLayout mVisibilityContainer;
    private ImageView mImageVisibility;
    private TextView mTextVisibility;

    private OnInfoClickStatusListener onInfoClickListener;
    /**
     * Starts false (seal shown) and changes only through the button click; setData does not reset
     * it.
     */
    private boolean hiddenSeal = false;

    public NoteSealDetailInfoView(Context context) {
        super(context);
        init();
    }

    public NoteSealDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoteSealDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_detail_info, this, true);
        mImageTitle = findViewById(R.id.note_seal_title_image);
        mItemName = findViewById(R.id.note_seal_name_root);
        mTextName = findViewById(R.id.note_seal_name);
        mVisibilityContainer = findViewById(R.id.note_seal_visibility_root);
        mImageVisibility = findViewById(R.id.note_seal_visibility_image);
        mTextVisibility = findViewById(R.id.note_seal_visibility_text);
        setFitsSystemWindows(false);
        initView();
    }

    private void initView() {
        // Both LayoutParams are edited in place and reapplied below, so the percent and ratio
        // constraints take effect.
        LayoutParams visLayoutParams = (LayoutParams) mVisibilityContainer.getLayoutParams();
        LayoutParams nameLayoutParams = (LayoutParams) mItemName.getLayoutParams();

        float size_8 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(8);
        float size_12 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(12);
        float size_14 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(14);
        float size_18 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(18);
        // Phones use a 62:22 button at 37.9% of the parent height with 8 and 14 text sizes;
        // tablets use 104:36 at 39.5% with 12 and 18. All sizes go through the ratio scaler.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            visLayoutParams.matchConstraintPercentHeight = 0.379f;
            visLayoutParams.dimensionRatio = "62:22";
            mTextVisibility.setTextSize(size_8);
            mTextName.setTextSize(size_14);
        } else {
            visLayoutParams.matchConstraintPercentHeight = 0.395f;
            visLayoutParams.dimensionRatio = "104:36";
            mTextVisibility.setTextSize(size_12);
            mTextName.setTextSize(size_18);
        }
        nameLayoutParams.matchConstraintPercentWidth = 0.24F;
        nameLayoutParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);

        mItemName.setLayoutParams(nameLayoutParams);
        mVisibilityContainer.setLayoutParams(visLayoutParams);

        mVisibilityContainer.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is set, the click is only tracked and the seal state
            // does not change.
            if (MethodAgent.trackSwitch) return;
            // The state is toggled first, then repainted and passed on, so the listener receives
            // the new value: true means hide.
            hiddenSeal = !hiddenSeal;
            switchSealVisibility(hiddenSeal);
            if (onInfoClickListener != null) {
                onInfoClickListener.onSealVisibility(hiddenSeal);
            }
        });
    }

    public void setData(NoteSealData data) {
        showView();
        String pinyin = data.getTotalWinPinYin();
        // An empty pinyin falls back to "xinshou" before it is passed as the badge title.
        pinyin = TextUtils.isEmpty(pinyin) ? "xinshou" : pinyin;
        String head = data.getAvatar();
        mImageTitle.setTitle(pinyin).setHeadUrl(head).showSmall();
        mTextName.setText(data.getStuName());
        // Repaints from the kept hiddenSeal so a reused header shows the state the user last
        // chose.
        switchSealVisibility(hiddenSeal);
    }

    public void setOnInfoClickListener(OnInfoClickStatusListener onInfoClickListener) {
        this.onInfoClickListener = onInfoClickListener;
    }

    public void setButtonVisibility(boolean isVisibility) {
        mVisibilityContainer.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    /**
     * 章显隐状态切换
     */
    private void switchSealVisibility(boolean hidden) {
        // The button offers the opposite action: while the seal is hidden it shows the "show" icon
        // and the open text, and while it is shown it shows the "hidden" icon and the close text.
        if (hidden) {
            mImageVisibility.setImageResource(R.drawable.lele_note_seal_image_show);
            mTextVisibility.setText(R.string.lele_note_stamp_open);
        } else {
            mImageVisibility.setImageResource(R.drawable.lele_note_seal_image_hidden);
            mTextVisibility.setText(R.string.lele_note_stamp_close);
        }
    }

    /**
     * Makes all three parts visible, which undoes an earlier setButtonVisibility(false) each time
     * data is set.
     */
    private void showView() {
        mImageTitle.setVisibility(VISIBLE);
        mItemName.setVisibility(VISIBLE);
        mVisibilityContainer.setVisibility(VISIBLE);
    }

    /**
     * Called with true after a click hides the seal and with false after a click shows it.
     */
    public interface OnInfoClickStatusListener {
        void onSealVisibility(boolean isVisibility);
    }
}
