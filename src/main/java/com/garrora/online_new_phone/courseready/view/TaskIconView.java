/*
 * Draws a task's icon with a status badge on top, against a background that a layout attribute can
 * set. setData picks the badge from the result's type and pass state. Hardware results use three
 * levels, and user info results use a tick or a warning. Network results also hide the badge while
 * checking, and courseware and video results always hide it.
 */
package com.garrora.online_new_phone.courseready.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.courseready.bean.BaseResult;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;

public class TaskIconView extends RelativeLayout {

    private ImageView mIvTaskIcon;
    private ImageView mIvTaskStatus;

    /**
     * Both constructors take an AttributeSet, so the view is built from XML.
     */
    public TaskIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TaskIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View parentView = View.inflate(getContext(), R.layout.online_xolsc_phone_view_csready_task_icon, null);
        addView(parentView);

        mIvTaskIcon = parentView.findViewById(R.id.iv_task_icon);
        mIvTaskStatus = parentView.findViewById(R.id.iv_task_status);
        View flRoot = parentView.findViewById(R.id.fl_task_icon_root);

        // icon_bg sets the root's background, with a rounded default drawable; the TypedArray is
        // recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskIconView);
        int resourceId = typedArray.getResourceId(R.styleable.TaskIconView_icon_bg, R.drawable.online_business_shape_radius_8_16ffffff);
        flRoot.setBackgroundResource(resourceId);
        typedArray.recycle();
    }

    public void setData(CheckResult result) {
        mIvTaskIcon.setImageResource(result.readyIconResId);
        // Hardware results use a tick when passed, a warning for a warning or a low-end device,
        // and an error for anything else.
        if (result.getItemType() == BaseResult.ItemType.HARDWARE.value) {
            if (result.hardwareResult.isPass()){
                mIvTaskStatus.setImageResource(R.drawable.online_pad_csready_status_right);
            } else if (result.hardwareResult.isWarnning() || result.hardwareResult.isLowDevice()) {
                mIvTaskStatus.setImageResource(R.drawable.online_pad_csready_status_warning);
            } else {
                mIvTaskStatus.setImageResource(R.drawable.online_pad_csready_status_error);
            }
        } else if (result.getItemType() == BaseResult.ItemType.COURSEWARE.value|| result.getItemType() == BaseResult.ItemType.VIDEOWARE.value){
            mIvTaskStatus.setVisibility(View.INVISIBLE);
        } else if (result.getItemType() == BaseResult.ItemType.NETWORK.value){
            // Pass shows the tick. While checking the badge is hidden,
            // and once checking has finished without a pass it shows the warning.
            if (result.netWorkResult.isPass()){
                mIvTaskStatus.setVisibility(VISIBLE);
                mIvTaskStatus.setImageResource(R.drawable.online_pad_csready_status_right);
            } else if (!result.netWorkResult.isChecking){
                mIvTaskStatus.setVisibility(VISIBLE);
                mIvTaskStatus.setImageResource(R.drawable.online_pad_csready_status_warning);
            } else {
                mIvTaskStatus.setVisibility(INVISIBLE);
            }
        } else if (result.getItemType() == BaseResult.ItemType.USERINFO.value){
            if (result.userInfoResult.isPass()){
                mIvTaskStatus.setImageResource(R.drawable.online_pad_csready_status_right);
            } else {
                mIvTaskStatus.setImageResource(R.drawable.online_pad_csready_status_warning);
            }
        } else {
            // Types not listed above, such as PERMISSION and AVAATOR, show only a tick or an
            // error, never a warning.
            mIvTaskStatus.setImageResource(result.isPass() ? R.drawable.online_pad_csready_status_right : R.drawable.online_pad_csready_status_error);
        }
    }
}
