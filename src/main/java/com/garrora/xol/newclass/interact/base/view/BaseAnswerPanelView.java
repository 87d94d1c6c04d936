/*
 * Builds an answer panel. It inflates a shared layout, sizes a content container from a height the
 * subclass supplies, puts the subclass's view inside that container, and wires an arrow button
 * that slides the input area in and out. The constructor runs initView and then initListener, and
 * both call the subclass hooks, so those overrides run before the subclass's own field
 * initializers. The animation holder created in initAnimHolder is shared by the click handler,
 * updateSlideIcon and setDurationBarSlideBg, and all three read its shown state.
 */
package com.garrora.xol.newclass.interact.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;
import com.garrora.xol.newclass.online.ui.widget.NoTouchSeekBar;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 局部互动基类
 */
public abstract class BaseAnswerPanelView extends ConstraintLayout {
    protected Context mContext;
    protected ConstraintLayout mSubRootView;// 自定义互动view的容器
    // 下拉收起按钮
    protected ImageView mIvPanelArrow;
    protected NoTouchSeekBar seekDurationBar;
    /**
     * Container height before conversion: the value returned by setSubLayoutHeightDP, or 80 when
     * that value is zero or below.
     */
    protected float subRootViewHeight;
    protected LinearLayout ll_input_layout;
    protected OperateViewTransAnimHolder operateViewTransAnimHolder;
    /**
     * Offset passed to the holder and applied to the input layout while it is hidden; it is
     * derived from the container height and stays 0 until initAnimHolder runs.
     */
    protected int animY = 0;
    /**
     * While true, setDurationBarSlideBg leaves the seek bar drawable unchanged.
     */
    protected boolean isLastAnswerTime;
    protected TextView tvRecordTimeHint;

    public BaseAnswerPanelView(Context context) {
        this(context, null);
    }
    public BaseAnswerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BaseAnswerPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    /**
     * 设置动画View （子类可根据需求重写）
     */
    public void initAnimHolder() {
        operateViewTransAnimHolder = new OperateViewTransAnimHolder(ll_input_layout);
        // The holder starts in the hidden state, which matches the translation applied just below.
        operateViewTransAnimHolder.setShow(false);
        animY = DensityUtil.dip2px(getContext(), subRootViewHeight);
        ll_input_layout.setTranslationY(animY);
    }

    /**
     * 开始动画View 显示
     */
    public void startAnimHolderShowAnim() {
        operateViewTransAnimHolder.showAnim();
    }
    public void startAnimHolderHideAnim() {
        operateViewTransAnimHolder.hideAnim(animY);
    }

    /**
     * 初始化子View
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_answer_panel_view, this, true);
        mSubRootView = findViewById(R.id.cl_sub_content);
        mIvPanelArrow = findViewById(R.id.iv_answer_panel_arrow);
        seekDurationBar = findViewById(R.id.seek_countdown_duration);
        ll_input_layout = findViewById(R.id.ll_input_layout);
        tvRecordTimeHint = findViewById(R.id.tv_record_hint);
        // setSubLayoutHeightDP may be called twice here. A result of 0 gives a height of 80, while
        // a result of 120 stays 120.
        subRootViewHeight = setSubLayoutHeightDP() <= 0 ? 80 : setSubLayoutHeightDP();
        ViewGroup.LayoutParams layoutParams = mSubRootView.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(getContext(), subRootViewHeight);
        mSubRootView.setLayoutParams(layoutParams);
        // The subclass view is added before initAnimHolder and initSubView run, so initSubView can
        // already find views inside it.
        mSubRootView.addView(getSubLayout());
        // This call must come after the lookups and the height calculation, because the holder
        // wraps ll_input_layout and animY is derived from subRootViewHeight.
        initAnimHolder();
        initSubView();
        // Starts with the same drawable that setDurationBarSlideBg uses for the shown state.
        seekDurationBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.online_business_layer_voice_barrage_seek));
    }

    /**
     * 设置子view布局高度
     */
    abstract public float setSubLayoutHeightDP();

    /**
     * 根据实现类获取到对应的view布局
     */
    abstract public View getSubLayout();


    abstract public void initSubView();

    /**
     * 设置子view回调监听
     */
    abstract public void initSubListener();

    /**
     * 监听
     */
    public void initListener() {
        mIvPanelArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the tracking flag is set, the handler returns after reporting the click,
                // and the panel is not toggled.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (operateViewTransAnimHolder != null) {
                    // Passes the hidden offset to the holder, then refreshes the arrow and the
                    // seek bar from the holder's resulting shown state.
                    operateViewTransAnimHolder.dealAnimView(animY);
                    updateSlideIcon();
                }
            }
        });
        initSubListener();
    }

    /**
     * 更新箭头icon
     */
    public void updateSlideIcon() {

        // Shows a down arrow while the holder reports shown and an up arrow while it is hidden.
        // The holder must already exist, as initAnimHolder ensures.
        if (operateViewTransAnimHolder.isShow()) {
            mIvPanelArrow.setImageResource(R.drawable.online_xolsc_answer_panel_arrow_down);
        } else {
            mIvPanelArrow.setImageResource(R.drawable.online_xolsc_answer_panel_arrow_up);
        }
        setDurationBarSlideBg();
    }

    public void setDurationBarSlideBg() {
        if (isLastAnswerTime) return;
        if (operateViewTransAnimHolder.isShow()) {
            seekDurationBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.online_business_layer_voice_barrage_seek));
        } else {
            seekDurationBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.online_business_layer_voice_barrage_down_seek));
        }
    }

}
