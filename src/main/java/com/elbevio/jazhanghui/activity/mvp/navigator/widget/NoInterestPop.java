/*
 * Popup that shows the no-interest layout at wrap-content size, placed just above an anchor view.
 * A tap on its content is first reported to MethodAgent and then forwarded to the listener given
 * to setOnClickListener, if any. show can dim either a chosen ViewGroup or the whole activity by
 * adding a translucent colour drawable to its overlay, and then places the popup from the anchor's
 * screen position. The chainable setters change the dim amount, colour and target, and they must
 * run before show to take effect.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class NoInterestPop extends PopupWindow {
    private Context context;
    private static final float DEFAULT_DIM = 0.1f;
    protected boolean isBackgroundDim;
    /**
     * Fraction of full opacity used for the dim layer; the default 0.1 gives an alpha of
     * (int)(255*0.1) = 25.
     */
    protected float mDimValue = DEFAULT_DIM;
    protected int mDimColor = Color.BLACK;
    protected ViewGroup mDimView;
    private View.OnClickListener onClickListener;

    private View contentView;

    public NoInterestPop(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {

        contentView = View.inflate(context, R.layout.layout_no_interest_pop, null);

        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);
        setOutsideTouchable(true);

        // The transparent background, together with outside-touchable, lets a touch outside the
        // popup dismiss it without drawing a visible frame.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));


        contentView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 背景变暗的实现方法
     */
    private void handleBackgroundDim() {
        // getOverlay needs API 18, so older devices skip dimming, and so does any popup whose
        // isBackgroundDim is false. A set mDimView takes priority over the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !isBackgroundDim) {
            return;
        }
        if (mDimView != null) {
            applyDim(mDimView);
        } else if (getContentView() != null) {
            // The content view's context must be an Activity here; any other context makes this
            // cast throw.
            Activity activity = (Activity) getContentView().getContext();
            if (activity != null) {
                applyDim(activity);
            }
        }
    }

    /**
     * 将activity背景变暗
     */
    private void applyDim(Activity activity) {
        ViewGroup viewGroupRoot = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dim = new ColorDrawable(mDimColor);
        // The dim layer is sized to the root as it measures when show is called, so the root must
        // already be laid out for the layer to cover it.
        dim.setBounds(0, 0, viewGroupRoot.getWidth(), viewGroupRoot.getHeight());
        dim.setAlpha((int) (255 * mDimValue));
        viewGroupRoot.getOverlay().add(dim);
    }

    /**
     * 将viewGroup背景变暗
     */
    private void applyDim(ViewGroup viewGroup) {
        Drawable dim = new ColorDrawable(mDimColor);
        dim.setBounds(0, 0, viewGroup.getWidth(), viewGroup.getHeight());
        dim.setAlpha((int) (255 * mDimValue));
        viewGroup.getOverlay().add(dim);
    }

    /**
     * 设置背景暗的程度
     */
    @SuppressWarnings("unchecked")
    public <T extends NoInterestPop> T setDimValue(float dimValue) {
        // The unchecked cast lets subclasses chain these setters while keeping their own type.
        this.mDimValue = dimValue;
        return (T) this;
    }

    /**
     * 设置被变暗的背景颜色
     */
    @SuppressWarnings("unchecked")
    public <T extends NoInterestPop> T setDimColor(int color) {
        this.mDimColor = color;
        return (T) this;
    }

    /**
     * 设置变暗的视图，优先于对整个activity变暗
     */
    @SuppressWarnings("unchecked")
    public <T extends NoInterestPop> T setDimView(ViewGroup dimView) {
        this.mDimView = dimView;
        return (T) this;
    }


    public void show(View anchorView) {
        handleBackgroundDim();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // With NO_GRAVITY the x and y are absolute top-left coordinates: x matches the anchor's
        // left edge and y is 70dp above its top. For example, an anchor at y=500px, where 70dp
        // converts to 210px, puts the popup at y=290.
        this.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - ScreenUtil.dip2px(context, 70));
    }

}
