/*
 * Shows the detail card for one interaction: a gradient name, the result label, mark and image,
 * and a close button. showInteractDetail binds the data and shows the card. refreshInteract
 * updates the status only when the same actId is on screen, and hide clears the held data. Close
 * seeks one millisecond past the interaction's end with isEndInteract true, so the service does
 * not snap back to its start. Text sizes and some constraints differ between phone and other
 * devices.
 */
package com.tormetra.lele.playback.courseimportant.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.courseimportant.model.CourseImportantListData;
import com.tormetra.lele.playback.courseimportant.util.InteractResultUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class CourseImportantInteractView extends ConstraintLayout {

    private TextView mInteractResultMarkText;
    private ImageView mInteractResultMark;
    private TextView mInteractClose;
    private CommonGradientTextView mInteractName;
    private ImageView mInteractResultImage;
    /**
     * Interaction now on screen; null when hidden or never shown, which turns close clicks and
     * refreshes into no-ops.
     */
    private CourseImportantListData.InteractData mInteractData;
    private CourseImportantView.CourseImportantListener mCourseImportantListener;

    public CourseImportantInteractView(Context context) {
        super(context);
        init();
    }

    public CourseImportantInteractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseImportantInteractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_playback_course_important_interact_detail, this, true);
        mInteractResultMarkText = findViewById(R.id.course_important_interact_result_title);
        mInteractResultMark = findViewById(R.id.course_important_interact_result_mark);
        mInteractResultImage = findViewById(R.id.course_important_interact_result_image);
        mInteractClose = findViewById(R.id.course_important_interact_close);

        mInteractName = findViewById(R.id.course_important_interact_name);
        mInteractName.setGradientColor(new int[]{
                Color.parseColor("#37E7FF"),
                Color.parseColor("#EDFF22")
        });
        // For an end offset of 20000 the seek goes to 20001, just outside the half-open range
        // [start, end). Passing true also skips the snap back to the start.
        mInteractClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mInteractData != null) {
                if (mCourseImportantListener != null) {
                    mCourseImportantListener.seekToPosition(mInteractData.getEndOffset() + 1, true);
                }
            }
        });
        // Phone sizes are 20/12/14 and others 24/14/16; getRatioViewPx gives pixels, so
        // COMPLEX_UNIT_PX keeps setTextSize from scaling them again.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            float nameSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(20);
            float markSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(12);
            float closeSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(14);
            mInteractName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
            mInteractResultMarkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, markSize);
            mInteractClose.setTextSize(TypedValue.COMPLEX_UNIT_PX, closeSize);
            adapterPhoneLayout();
        }else {
            float nameSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(24);
            float markSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(14);
            float closeSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(16);
            mInteractName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
            mInteractResultMarkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, markSize);
            mInteractClose.setTextSize(TypedValue.COMPLEX_UNIT_PX, closeSize);
        }
    }

    /**
     * The phone layout drops the large result image, centers the name with 8-unit side margins,
     * pins the label to the parent's start and the mark to its end, and gives close a 15dp bottom
     * margin. Each changed params object is set back so the change takes effect.
     */
    private void adapterPhoneLayout() {

        mInteractResultImage.setVisibility(View.GONE);

        LayoutParams nameLayoutParams = (LayoutParams) mInteractName.getLayoutParams();
        nameLayoutParams.horizontalBias = 0.5f;
        nameLayoutParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);
        nameLayoutParams.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);
        mInteractName.setLayoutParams(nameLayoutParams);

        LayoutParams markTextLayoutParams = (LayoutParams) mInteractResultMarkText.getLayoutParams();
        markTextLayoutParams.startToStart = LayoutParams.PARENT_ID;
        mInteractResultMarkText.setLayoutParams(markTextLayoutParams);

        LayoutParams markLayoutParams = (LayoutParams) mInteractResultMark.getLayoutParams();
        markLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        mInteractResultMark.setLayoutParams(markLayoutParams);

        LayoutParams closeLayoutParams = (LayoutParams) mInteractClose.getLayoutParams();
        closeLayoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 15);
        mInteractClose.setLayoutParams(closeLayoutParams);
    }

    public void setCourseImportantListener(CourseImportantView.CourseImportantListener courseImportantListener) {
        this.mCourseImportantListener = courseImportantListener;
    }

    /**
     * A null argument is ignored and leaves the card as it was.
     */
    public void showInteractDetail(CourseImportantListData.InteractData interactData) {
        if (interactData == null) {
            return;
        }
        mInteractData = interactData;
        mInteractName.setText(interactData.getName());
        updateMarkImage(interactData);
        setVisibility(View.VISIBLE);
    }

    /**
     * Only the status is copied onto the held object, so the name stays and later reads see the
     * new result. The argument must be non-null whenever a card is shown.
     */
    public void refreshInteract(CourseImportantListData.InteractData interactData) {
        if (mInteractData != null) {
            if (TextUtils.equals(mInteractData.getActId(), interactData.getActId())) {
                mInteractData.setStatus(interactData.getStatus());
                updateMarkImage(interactData);
            }
        }
    }

    private void updateMarkImage(CourseImportantListData.InteractData interactData) {
        // The label is hidden exactly when the mark icon is hidden, so the two stay in step.
        if (TextUtils.equals(interactData.getStatus(), InteractResultUtil.ANSWER)) {
            mInteractResultMarkText.setVisibility(INVISIBLE);
        } else {
            mInteractResultMarkText.setVisibility(VISIBLE);
        }
        InteractResultUtil.bindResultMarkImageView(mInteractResultMark, interactData.getStatus());
        InteractResultUtil.bindResultDetailImageView(mInteractResultImage, interactData.getStatus());
    }

    /**
     * Clearing the data makes later refresh and close calls do nothing until the next show.
     */
    public void hide() {
        mInteractData = null;
        setVisibility(View.GONE);
    }

}
