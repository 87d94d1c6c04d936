/*
 * Promotional dialog whose background image, button text and jump target all come from stored
 * preferences. The close icon only dismisses. The button records a tracking event with the jump
 * url, opens that url through SchemeManagerActivity and then dismisses. Every dismissal passes
 * through the overridden dismiss(), which increments a stored show counter and records the time.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.HashMap;
import java.util.List;

/**
 * @description: 拼团引导弹窗
 **/
public class PinTuanDialog extends BaseDialog {

    ImageView mImageView;
    ImageView mImageViewBg;
    TextView mTextViewPin;


    public PinTuanDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pin_tuan;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return R.style.AnimBottom;
    }

    @Override
    public void initView() {
        mImageView = view.findViewById(R.id.close_img);
        mTextViewPin = view.findViewById(R.id.go_to_pin_tuan);
        mImageViewBg = view.findViewById(R.id.bg_img_pin);
        //加载图片背景
        ImageLoaderManager.getInstance().loadImage(PreferenceUtil.getStr("pin_tuan_img_url"), mImageViewBg);

        //图片的点击事件
        mImageView.setOnClickListener(view1 -> {
            // Each handler reports the clicked view to MethodAgent before doing its own work, as
            // in the other dialogs here.
            MethodAgent.onViewClicked(view1);
            dismiss();
        });

        //拼团按钮点击事件
        mTextViewPin.setOnClickListener(view1 -> {
            MethodAgent.onViewClicked(view1);
            // The jump url is read from preferences once for the tracking payload and again for
            // navigation. Both see the same stored value unless it changes in between.
            HashMap<String, Object> trackParams =new HashMap<>();
            trackParams.put("url",PreferenceUtil.getStr("pin_tuan_jump_url"));
            TrackUtil.track("11-001-083$0.0.7", trackParams);

            SchemeManagerActivity.startScheme(getContext(),PreferenceUtil.getStr("pin_tuan_jump_url"));
            dismiss();
        });

        //设置按钮文案
        mTextViewPin.setText(PreferenceUtil.getStr("pin_tuan_btn_title"));
    }

    /**
     * No views are handed to the base class for eye protection.
     */
    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }

    /**
     * Android's Dialog routes cancel and back presses through dismiss(), so those closes are
     * counted too. For example, a stored count of 2 becomes 3, and the date key takes the current
     * epoch milliseconds.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        PreferenceUtil.put("pin_tuan_have_showed_times",PreferenceUtil.getInt("pin_tuan_have_showed_times")+1);
        PreferenceUtil.put("pin_tuan_have_showed_date",System.currentTimeMillis());
    }
}
