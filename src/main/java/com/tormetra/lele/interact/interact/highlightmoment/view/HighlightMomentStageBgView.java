/*
 * Builds a square stage background whose root is sized from a scaled design width: 116 on phones
 * and 180 otherwise. It shows a per-label title-box image together with a pulsing platform light.
 * Callers choose the title image with setTitleBox using a label code. They then show or hide the
 * box and light with setLightStatus, which creates a BreathingAnimationHelper on the light view
 * when none exists and starts or stops its loop. Detaching the view releases and drops the helper.
 */
package com.tormetra.lele.interact.interact.highlightmoment.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.highlightmoment.enums.HighlightLabelEnum;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class HighlightMomentStageBgView extends ConstraintLayout {
    private static final String TAG = "HighlightMomentStageBgView";

    /**
     * This is the root container of the inflated layout. initView sets both its width and height,
     * and setClRootViewVisible toggles it.
     */
    private ConstraintLayout clRoot;

    private ImageView ivTitleBox;
    private ImageView ivPlatformLight;

    public HighlightMomentStageBgView(Context context) {
        this(context, null);
    }

    public HighlightMomentStageBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighlightMomentStageBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With this view passed as the parent, the layout is attached here, and the lookups below
        // search this view's children.
        View rootView = inflate(getContext(), R.layout.lele_highlight_moment_stage_bg_layout, this);
        clRoot = (ConstraintLayout) rootView.findViewById(R.id.lele_highlight_moment_stage_bg_cl_root);
        ivTitleBox = (ImageView) rootView.findViewById(R.id.lele_highlight_moment_iv_title_box);
        // The box starts hidden. setTitleBox only swaps its image, so it stays hidden until
        // setLightStatus(true).
        ivTitleBox.setVisibility(GONE);
        ivPlatformLight = (ImageView) rootView.findViewById(R.id.lele_highlight_moment_iv_platform_light);

        // The design size is converted through LayerSizeAdapterUtil and truncated by the int cast.
        int width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(180.f);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(116.f);
        }
        clRoot.getLayoutParams().width = width;
        // The height reuses the width so that the root is square on both device types.
        clRoot.getLayoutParams().height = width;
    }

    public void setTitleBox(String titleBox) {
        // Null, empty and unknown codes return without a change and leave the previous image in
        // place.
        if (ivTitleBox != null && !TextUtils.isEmpty(titleBox)) {
            HighlightLabelEnum labelType = HighlightLabelEnum.getLabelType(titleBox);
            if (labelType == null) {
                return;
            }
            // Each label has its own drawable, and an enum constant with no case here leaves the
            // image unchanged.
            switch (labelType) {
                case SHUGANXIAODAREN:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_shugan);
                    break;
                case KONGJIANXIAODAREN:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_kongjian);
                    break;
                case LUOJIXIAONENGSHOU:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_luoji);
                    break;
                case JIYILIXIAONENGSHOU:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_jiyi);
                    break;
                case BIAODAXIAODAREN:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_biaoda);
                    break;
                case ZHUANZHUXIAOBIAOBING:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_zhuanzhu);
                    break;
                case ZUOZIXIAOBIAOBING:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_zuozi);
                    break;
                case JIJIXIAONENGSHOU:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_jiji);
                    break;
                case SUDAXIAONENGSHOU:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_suda);
                    break;
                case BIJIXIAODAREN:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_biji);
                    break;
                case SHOUSHIXIAODAREN:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_shoushi);
                    break;
                case XUEXIJINBUXING:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_xuexi);
                    break;
                case FAYANJINBUXING:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_fayan);
                    break;
                case XIAOXIAOXINSHOU:
                    ivTitleBox.setImageResource(R.drawable.lele_highlight_title_box_xiaoxin);
                    break;
            }
        }
    }

    public void setClRootViewVisible(boolean visible) {
        // GONE rather than INVISIBLE makes the root give up its layout space when hidden.
        clRoot.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the title box and light together. Visibility changes before start or stop
     * because startBreathing needs VISIBLE.
     */
    public void setLightStatus(boolean isLight) {
        ivTitleBox.setVisibility(isLight ? VISIBLE : GONE);
        ivPlatformLight.setVisibility(isLight ? VISIBLE : GONE);
        // The helper is built on first use, so a view that is never lit never creates the
        // animator.
        if(helper == null){
            helper = new BreathingAnimationHelper(ivPlatformLight);
        }
        if (isLight) {
            helper.startBreathing();
        } else {
            helper.stopBreathing();
        }
    }

    /**
     * Holds the current animation helper; it is null until the first setLightStatus call and null
     * again after detach.
     */
    BreathingAnimationHelper helper;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop and drops the helper's view when detached. The field is cleared so the
        // next setLightStatus call creates a fresh helper.
        if(helper != null){
            helper.release();
            helper = null;
        }
    }

}
