/*
 * A LinearLayout that shows one service center's details at the bottom of a map and lets the user
 * collapse or expand them. updateData fills the icon, name, phone, address and distance from the
 * bean and arms the go-here button, and updateLatLngStart can replace the start point later.
 * Tapping the top area toggles between onUp (expanded) and onDown (collapsed), and the address
 * row's visibility serves as the stored expanded flag. The bottom row appears only while the bar
 * is expanded and a start point is known.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;

public class ServiceCenterMapBottomBar
        extends LinearLayout
        implements MyUpDownGestureListener.OnUpDownListener {

    private Context mContext = null;
    private View mTop = null;
    private View mTopButton = null;
    private ImageView mIcon = null;
    private TextView mName = null;
    private View mPhone = null;
    private View mAddressAndDistance = null;
    private TextView mAddress = null;
    private TextView mDistance = null;
    private View mBottomView = null;
    private Button mGoHere = null;
    /**
     * Start point handed to the navigation popup; null means none is known, which keeps the bottom
     * row hidden in setBottomViewVisibility.
     */
    private double[] mLatLngStart = null;
    /**
     * Last bean passed to updateData; onUp reads it again for the phone row, so calling onUp
     * before updateData hides the phone because setPhone treats null as no phone.
     */
    private ServiceCenterBean mServiceCenterBean = null;

    public ServiceCenterMapBottomBar(Context context) {
        this(context, null);
    }

    public ServiceCenterMapBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceCenterMapBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root, so the layout params set below decide how the content sits in
        // this layout.
        View mRoot = mInflater.inflate(
                R.layout.view_service_center_map_bottom_bar, null);
        mTop = mRoot.findViewById(R.id.SCenterMapBottomBar_Top);
        mTopButton = mRoot.findViewById(R.id.SCenterMapBottomBar_Top_Button);
        mIcon = (ImageView) mRoot.findViewById(R.id.SCenterMapBottomBar_Icon);
        mName = (TextView) mRoot.findViewById(R.id.SCenterMapBottomBar_Name);
        mPhone = mRoot.findViewById(R.id.SCenterMapBottomBar_Phone);
        mAddressAndDistance = mRoot
                .findViewById(R.id.SCenterMapBottomBar_AddressAndDistance);
        mAddress = (TextView) mRoot.findViewById(R.id.SCenterMapBottomBar_Address);
        mDistance = (TextView) mRoot.findViewById(R.id.SCenterMapBottomBar_Distance);
        mBottomView = mRoot.findViewById(R.id.SCenterMapBottomBar_Bottom);
        mGoHere = (Button) mRoot.findViewById(R.id.SCenterMapBottomBar_GoHere);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mRoot, layoutParams);

        // Runs after the views are found, since the listener is attached to mTop.
        setTopButtonClickListener();
    }

    public void updateData(double[] latLngStart, ServiceCenterBean serviceCenterBean) {
        mLatLngStart = latLngStart;
        mServiceCenterBean = serviceCenterBean;
        // Type 1 gets the first icon; every other value falls back to the second icon.
        if (serviceCenterBean.getType() == 1) {
            mIcon.setImageResource(R.mipmap.xesapp_service_center_py_icon);
        } else {
            mIcon.setImageResource(R.mipmap.xesapp_service_center_zk_icon);
        }
        mName.setText(serviceCenterBean.getName());
        setPhone(serviceCenterBean);
        mAddress.setText(serviceCenterBean.getAddress());
        mDistance.setText(serviceCenterBean.getFormatDistance());
        // The listener reads mLatLngStart when clicked, so a later updateLatLngStart changes the
        // start used, while the bean is the one captured from this call.
        mGoHere.setOnClickListener(v -> {
            UiUtil.showNavigatePopup((AppCompatActivity) ActivityManager.getInstance()
                    .getTopActivity(), mLatLngStart, serviceCenterBean);
        });
        // Only the bottom row is re-evaluated here; the phone and address rows keep whatever
        // visibility setPhone and the last onUp or onDown left.
        setBottomViewVisibility(VISIBLE);
    }

    public void updateLatLngStart(double[] latLngStart) {
        mLatLngStart = latLngStart;
        // Re-applies the expanded state (the address row's visibility) to the bottom row under the
        // new start point. A null start point hides the row.
        if (getVisibility() == VISIBLE) {
            // While the bar itself is not visible, the bottom row keeps its old visibility until
            // the next onUp or updateData.
            setBottomViewVisibility(mAddressAndDistance.getVisibility());
        }
    }

    /**
     * Example: onUp with mLatLngStart null gives GONE, onUp with a start point gives VISIBLE, and
     * onDown gives GONE whatever the start point is.
     */
    private void setBottomViewVisibility(int visibility) {
        if (visibility == VISIBLE && mLatLngStart != null) {
            mBottomView.setVisibility(VISIBLE);
        } else {
            mBottomView.setVisibility(GONE);
        }
    }

    /**
     * The phone row shows only for a non-null bean with a non-empty phone; UiUtil wires its click,
     * with the value 2 passed as is.
     */
    private void setPhone(ServiceCenterBean serviceCenterBean) {
        if (serviceCenterBean != null
                && !TextUtils.isEmpty(serviceCenterBean.getPhone())) {
            mPhone.setVisibility(VISIBLE);
            UiUtil.setPhoneClickListener(mContext, 2, mPhone, serviceCenterBean);
        } else {
            mPhone.setVisibility(GONE);
        }
    }

    private void setTopButtonClickListener() {
        mTop.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // A visible address row means expanded, so a tap collapses; otherwise it expands. The
            // first tap therefore depends on the row's visibility in the layout.
            if (mAddressAndDistance.getVisibility() == VISIBLE) {
                onDown();
            } else {
                onUp();
            }
        });

    }

    @Override
    public void onUp() {
        // Goes through setPhone rather than showing the row directly, so an empty phone stays
        // hidden after expanding.
        setPhone(mServiceCenterBean);
        mAddressAndDistance.setVisibility(VISIBLE);
        setBottomViewVisibility(VISIBLE);
    }

    @Override
    public void onDown() {
        mPhone.setVisibility(GONE);
        mAddressAndDistance.setVisibility(GONE);
        setBottomViewVisibility(GONE);
    }
}
