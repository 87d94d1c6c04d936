/*
 * A bottom bar that switches between two states: a not-open view, and an opened view with an info
 * text and an icon. startLocationAnim shows the opened state with the locating text and a
 * spinning, disabled icon. stopLocationAnim ends the spin and enables the icon again. Click
 * listeners for the open-location control and the refresh icon are set by the caller.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;

public class ServiceCenterBottomBar extends LinearLayout{

    private Context mContext = null;

    private View mNotOpenView = null;
    private View mOpenLocationService = null;

    private View mOpenedView = null;
    private TextView mOpenedViewInfo = null;
    private ImageView mOpenedViewIcon = null;

    private RotateAnimation mRotateAnimation = null;

    public ServiceCenterBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ServiceCenterBottomBar(Context context) {
        this(context, null);
    }

    public ServiceCenterBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(Context context){
        mContext = context;
        // Inflated with a null parent and then added, so layout_ attributes on the XML root are
        // not applied to the container.
        View container = LayoutInflater.from(context).inflate(R.layout.view_service_center_bottom_bar, null);
        mNotOpenView = container.findViewById(R.id.SCenterBottomBar_NotOpen_View);
        mOpenLocationService = container.findViewById(R.id.SCenterBottomBar_OpenLocationService);
        mOpenedView = container.findViewById(R.id.SCenterBottomBar_Opened_View);
        mOpenedViewInfo = container.findViewById(R.id.SCenterBottomBar_Opened_View_Info);
        mOpenedViewIcon = container.findViewById(R.id.SCenterBottomBar_Opened_View_Icon);
        addView(container);
        initAnim();
    }

    private void initAnim() {
        // Rotates about the icon's centre from 0 to 359 degrees, once per second, linearly and
        // without end, until clearAnimation is called.
        mRotateAnimation = new RotateAnimation(0f, 359f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mRotateAnimation.setFillAfter(true);
    }

    public void showNotOpenView(){
        mOpenedView.setVisibility(View.GONE);
        mNotOpenView.setVisibility(View.VISIBLE);
    }

    /**
     * The private form also sets the icon's enabled state; the public form always enables it.
     */
    private void showOpenView(String info, boolean enabled){
        mNotOpenView.setVisibility(View.GONE);
        mOpenedView.setVisibility(View.VISIBLE);
        mOpenedViewInfo.setText(info);
        mOpenedViewIcon.setEnabled(enabled);
    }

    public void showOpenView(String info){
        showOpenView(info, true);
    }

    public void startLocationAnim() {
        showOpenView(mContext.getString(R.string.hk_locating), false);
        // Clearing first makes a repeated call restart the spin from 0 and not stack on a running
        // animation.
        mOpenedViewIcon.clearAnimation();
        mOpenedViewIcon.startAnimation(mRotateAnimation);
    }

    /**
     * Leaves the locating text in place; call showOpenView to replace it.
     */
    public void stopLocationAnim() {
        mOpenedViewIcon.clearAnimation();
        mOpenedViewIcon.setEnabled(true);
    }

    public void setOpenLocationServiceClickListener(OnClickListener listener){
        mOpenLocationService.setOnClickListener(listener);
    }

    /**
     * While startLocationAnim has the icon disabled, a disabled view delivers no clicks, so this
     * listener only fires after stopLocationAnim or showOpenView.
     */
    public void setRefreshLocationClickListener(OnClickListener listener){
        mOpenedViewIcon.setOnClickListener(listener);
    }

}
