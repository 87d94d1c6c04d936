/*
 * Base for a slide-up answer panel: the shared layout holds an arrow button and an input container
 * that receives a layout supplied by the subclass. The constructor calls initView and then
 * initListener, which invoke the abstract hooks in the order setSubLayoutHeightDP, getSubLayout,
 * initSubView, initSubListener. Because this happens inside the base constructor, subclass field
 * initializers have not yet run when the hooks execute. The container starts pushed down by the
 * sub layout's height; each arrow tap flips isShow, animates between that offset and 0, swaps the
 * icon and reports the state through saveUiAnimState.
 */
package com.tormetra.lele.interact.interact.abcchoice.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseInteractAnswerPanelView extends ConstraintLayout {
    protected static final String TAG = "BaseInteractAnswerPanelView";

    protected ImageView mIvPanelArrow;
    protected Context mContext;
    /**
     * Value returned by setSubLayoutHeightDP, used as-is as a translationY offset, which is in
     * pixels.
     */
    protected float subRootViewHeight;
    protected ConstraintLayout ll_input_layout;
    protected ConstraintLayout mSubRootView;
    /**
     * Offset of the hidden position; written in initAnimHolder and used as the hide animation's
     * target.
     */
    protected int animY = 0;

    // 动效执行的时间
    private long mAnimTime = 200;
    /**
     * Starts true; flipped by each arrow tap and forced to false by updateSlideUpIcon.
     */
    private boolean isShow = true;

    public BaseInteractAnswerPanelView(Context context) {
        this(context, null);
    }

    public BaseInteractAnswerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInteractAnswerPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_base_pad_answer_panel_view, this, true);
        mSubRootView = findViewById(R.id.cl_sub_content);
        mIvPanelArrow = findViewById(R.id.iv_answer_panel_arrow);
        ll_input_layout = findViewById(R.id.ll_input_layout);
        // The height must be known before initAnimHolder runs below, since that method copies it
        // into animY.
        subRootViewHeight = setSubLayoutHeightDP();
        mSubRootView.addView(getSubLayout());
        // The arrow's horizontal bias is 0 on phones, pinning it to the start edge, and 0.021
        // otherwise.
        ConstraintLayout.LayoutParams slideLayoutParams = (LayoutParams) mIvPanelArrow.getLayoutParams();
        if (AppGlobal.getInstance().isPhoneDevice()) {
            slideLayoutParams.horizontalBias = 0;
        } else {
            slideLayoutParams.horizontalBias = 0.021f;
        }
        mIvPanelArrow.setLayoutParams(slideLayoutParams);
        initAnimHolder();
        initSubView();
    }

    /**
     * 初始化动画，holder先行置于屏幕下面
     */
    public void initAnimHolder() {
        // The int cast truncates, so a height of 120.6 gives an offset of 120.
        animY = (int) subRootViewHeight;
        ll_input_layout.setTranslationY(animY);
        LogUtil.e(TAG, "initAnimHolder==" + animY);
    }

    /**
     * 开始执行显示动画
     */
    public void startAnimHolderShowAnim() {
        LogUtil.e(TAG, "startAnimHolderShowAnim");
        // animate() returns the view's shared ViewPropertyAnimator, so a new translation cancels
        // one in flight and continues from the current position over 200 ms.
        ll_input_layout.animate().setDuration(mAnimTime).translationY(0);
    }

    /**
     * 开始执行隐藏动画
     */
    public void startAnimHolderHideAnim() {
        LogUtil.e(TAG, "startAnimHolderHideAnim" + animY);
        ll_input_layout.animate().setDuration(mAnimTime).translationY(animY);
    }

    public void initListener() {
        mIvPanelArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When MethodAgent.trackSwitch is true, the tap is only passed to the tracking
                // calls and the panel does not toggle.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                isShow = !isShow;
                if (isShow) {
                    startAnimHolderShowAnim();
                } else {
                    startAnimHolderHideAnim();
                }
                updateSlideIcon();
                // The subclass is told the new state after the animation has started and the icon
                // has changed.
                saveUiAnimState(isShow);
            }
        });
        initSubListener();
    }

    /**
     * 更新滑动箭头图标
     */
    public void updateSlideIcon() {
        if (isShow) {
            mIvPanelArrow.setImageResource(R.drawable.lele_interact_abc_answer_panel_arrow_down);
        } else {
            mIvPanelArrow.setImageResource(R.drawable.lele_interact_abc_answer_panel_arrow_up);
        }
    }

    public void updateSlideUpIcon() {
        // Marks the panel hidden and shows the up arrow without moving the container.
        isShow = false;
        mIvPanelArrow.setImageResource(R.drawable.lele_interact_abc_answer_panel_arrow_up);
    }
    /**
     * 设置子布局的高度
     */
    public abstract float setSubLayoutHeightDP();

    /**
     * 设置子布局的样式
     */
    public abstract View getSubLayout();

    /**
     * 初始化子布局显示数据设置
     */
    public abstract void initSubView();

    /**
     * 初始化子布局监听
     */
    public abstract void initSubListener();

    /**
     * 保存当前ArrowView的展示隐藏动画状态
     */
    public abstract void saveUiAnimState(boolean isShow);
}
