/*
 * A header for a service center list with two filter tabs, area and brand, and a location strip.
 * Clicking a tab's text marks that tab selected, recolors it, swaps its arrow and reports the type
 * to the OnTabClickListener. selectedType is the shared state: a tab that is already selected
 * ignores further clicks until closeTab clears it. The location strip switches between a not-open
 * view and an opened view that shows a place, with the refresh icon spinning and disabled while
 * locating.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.AnimationUtil;

public class ServiceCenterTopTabs extends LinearLayout implements View.OnClickListener {

    /**
     * Area belongs to tab 1 and Brand to tab 2 throughout this class.
     */
    public enum Type {
        Area, Brand,
    }

    private Context mContext = null;
    private View mTab1 = null;
    private TextView mTab1_Text = null;
    private ImageView mTab1_Icon = null;
    private TextView mTab2_Text = null;
    private ImageView mTab2_Icon = null;
    private View mNotOpenView = null;
    private View mOpenLocationService = null;
    private View mOpenedView = null;
    private TextView mOpenedViewInfo = null;
    private ImageView mOpenedViewIcon = null;
    /**
     * Open and close rotations of -180 degrees built by AnimationUtil, used only through
     * startAnimation.
     */
    private RotateAnimation mOpenRotateAnimation = null;
    private RotateAnimation mCloseRotateAnimation = null;
    /**
     * Spinner for the refresh icon while locating.
     */
    private RotateAnimation mRotateAnimation = null;

    /**
     * null means no tab is selected, which is also the starting state.
     */
    private Type selectedType = null;

    private OnTabClickListener mOnTabClickListener = null;

    public ServiceCenterTopTabs(Context context) {
        this(context, null);
    }

    public ServiceCenterTopTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceCenterTopTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated without a root; the params passed to addView decide the content's size.
        View mRoot = LayoutInflater.from(mContext).inflate(
                R.layout.view_service_center_top_tabs, null);
        mTab1 = mRoot.findViewById(R.id.SCenterTopTab_1);
        mTab1_Text = (TextView) mRoot.findViewById(R.id.SCenterTopTab_1_Text);
        mTab1_Icon = (ImageView) mRoot.findViewById(R.id.SCenterTopTab_1_Icon);
        mTab1_Text.setOnClickListener(this);
        mTab2_Text = (TextView) mRoot.findViewById(R.id.SCenterTopTab_2_Text);
        mTab2_Text.setOnClickListener(this);
        mTab2_Icon = (ImageView) mRoot.findViewById(R.id.SCenterTopTab_2_Icon);
        mNotOpenView = mRoot.findViewById(R.id.SCenterTopTab_2);
        mOpenLocationService = mRoot.findViewById(R.id.SCenterBottomBar_OpenLocationService);
        mOpenedView = mRoot.findViewById(R.id.SCenterBottomBar_Opened_View);
        mOpenedViewInfo = (TextView) mRoot.findViewById(R.id.SCenterBottomBar_Opened_View_Info);
        mOpenedViewIcon = (ImageView) mRoot.findViewById(R.id.SCenterBottomBar_Opened_View_Icon);
        addView(mRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initAnimations();
    }

    private void initAnimations() {
        mOpenRotateAnimation = AnimationUtil.getRotateAnimation(false, -180);
        mCloseRotateAnimation = AnimationUtil.getRotateAnimation(true, -180);
        // One turn about the icon's center, 0 to 359 degrees in 1000 ms at constant speed; a
        // repeat count of -1 is Animation.INFINITE, so it spins until clearAnimation is called.
        mRotateAnimation = new RotateAnimation(0.0f, 359f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setRepeatCount(-1);
        mRotateAnimation.setFillAfter(true);
    }

    private void setSelectedType(Type type) {
        selectedType = type;
    }

    private void setTextColor(TextView textView, @ColorRes int color) {
        textView.setTextColor(ContextCompat.getColor(mContext, color));
    }

    private void startAnimation(ImageView imageView, boolean close) {
        // Clears any running rotation first so the new one starts from its own beginning.
        imageView.clearAnimation();
        if (close) {
            imageView.startAnimation(mCloseRotateAnimation);
        } else {
            imageView.startAnimation(mOpenRotateAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is true, the click is only reported to MethodAgent and no
        // tab changes.
        if(MethodAgent.trackSwitch){
            return;
        }
        int id = v.getId();
        // Only the two tab texts are registered with this listener; any other id does nothing.
        if (id == R.id.SCenterTopTab_1_Text) {
            onClickTab1();
        } else if (id == R.id.SCenterTopTab_2_Text) {
            onClickTab2();
        }
    }

    private void onClickTab1() {
        // Selecting Area highlights tab 1 and swaps its arrow icon. Brand selection below does the
        // same for tab 2.
        if (selectedType != Type.Area) {
            setSelectedType(Type.Area);
            setTextColor(mTab1_Text, R.color.COLOR_4CAFFD);
            mTab1_Icon.setImageResource(R.mipmap.xesapp_screen_arrow_2_service_center);
            if (mOnTabClickListener != null) {
                mOnTabClickListener.onClick(selectedType);
            }
        }
    }

    private void onClickTab2() {
        // Same guard as tab 1: a repeat click while Brand is selected does nothing.
        if (selectedType != Type.Brand) {
            setSelectedType(Type.Brand);
            setTextColor(mTab2_Text, R.color.COLOR_4CAFFD);
            mTab2_Icon.setImageResource(R.mipmap.xesapp_screen_arrow_2_service_center);
            if (mOnTabClickListener != null) {
                mOnTabClickListener.onClick(selectedType);
            }
        }
    }

    /**
     * Null or empty names are ignored. An Area name goes to tab 1, a Brand name to tab 2.
     */
    public void setTabName(Type type, String name) {
        if (type == Type.Area) {
            if (!TextUtils.isEmpty(name)) {
                mTab1_Text.setText(name);
            }
        } else if (type == Type.Brand) {
            if (!TextUtils.isEmpty(name)) {
                // A name containing the hk_all string is shown as the hk_filter label instead; any
                // other name is shown as given.
                if (name.contains(mContext.getString(R.string.hk_all))) {
                    mTab2_Text.setText(R.string.hk_filter);
                } else {
                    mTab2_Text.setText(name);
                }
            }
        }
    }

    /**
     * Clearing Area resets both tabs' colors and arrows, while clearing Brand resets only tab 2;
     * with nothing selected nothing changes. Clearing selectedType lets the next click on either
     * tab reach the listener again.
     */
    public void closeTab() {
        if (selectedType == Type.Area) {
            setSelectedType(null);
            setTextColor(mTab1_Text, R.color.COLOR_333333);
            mTab1_Icon.setImageResource(R.mipmap.xesapp_arrow_cervice_center);
            setTextColor(mTab2_Text, R.color.COLOR_333333);
            mTab2_Icon.setImageResource(R.mipmap.xesapp_arrow_cervice_center);
        } else if (selectedType == Type.Brand) {
            setSelectedType(null);
            setTextColor(mTab2_Text, R.color.COLOR_333333);
            mTab2_Icon.setImageResource(R.mipmap.xesapp_arrow_cervice_center);
        }
    }

    public OnTabClickListener getOnTabClickListener() {
        return mOnTabClickListener;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
    }

    public void showNotOpenView() {
        mOpenedView.setVisibility(GONE);
        mNotOpenView.setVisibility(VISIBLE);
    }

    /**
     * iconEnable false disables the refresh icon while locating; stopLocationAnim enables it
     * again.
     */
    private void showOpenView(String place, boolean iconEnable) {
        mNotOpenView.setVisibility(GONE);
        mOpenedView.setVisibility(VISIBLE);
        mOpenedViewInfo.setText(place);
        mOpenedViewIcon.setEnabled(iconEnable);
    }

    public void showOpenView(String place) {
        showOpenView(place, true);
    }

    public void startLocationAnim() {
        // Shows the locating text with the icon disabled, then restarts the spin from zero.
        showOpenView(mContext.getString(R.string.hk_locating), false);
        mOpenedViewIcon.clearAnimation();
        mOpenedViewIcon.startAnimation(mRotateAnimation);
    }

    /**
     * The text stays at the locating message until showOpenView sets a place.
     */
    public void stopLocationAnim() {
        mOpenedViewIcon.clearAnimation();
        mOpenedViewIcon.setEnabled(true);
    }

    public void setOpenLocationServiceClickListener(OnClickListener onClickListener) {
        mOpenLocationService.setOnClickListener(onClickListener);
    }

    public void setRefreshLocationClickListener(OnClickListener onClickListener) {
        mOpenedViewIcon.setOnClickListener(onClickListener);
    }

    public interface OnTabClickListener {
        void onClick(Type type);
    }
}
