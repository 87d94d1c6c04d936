/*
 * Shows the phone version of a quick red-bag popup, supplying the layout, the view bindings and
 * the image choices to the abstract red-bag view it extends. initView looks up the child views
 * from mRootView and registers this object as the click listener on the two images. Clicks on
 * img_init go to dealClickBtnOpen, and clicks on img_sure go to stop. The base class calls
 * setImageInitRes with a theme and setImageBgRes with a point count, and each picks a drawable for
 * a view that initView has already looked up.
 */
package com.garrora.online_new_phone.newclassroom.interact.redbag.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.redbag.subview.AbRedBagQuickView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class RedBagQuickViewPhoneImpl extends AbRedBagQuickView implements View.OnClickListener {

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_view_red_bag_quick_phone;
    }

    @Override
    public void onClick(View v) {
        // The click is reported to MethodAgent before this method handles it.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);

        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.img_init) {
            dealClickBtnOpen();
        } else if (v.getId() == R.id.img_sure) {
            stop();
        }
    }

    @Override
    protected void setImageInitRes(String theme) {
        // theme must not be null, because switching on a null String throws NullPointerException.
        // Any theme other than "excellent" falls through to the "normal" box image.
        switch (theme) {
            case "excellent":
                // Sizes are given in dp and converted to pixels, so the toy image is 250dp square
                // and the box image is 280dp square on any screen density.
                params.width = DensityUtil.dip2px(mContext, 250);
                params.height = DensityUtil.dip2px(mContext, 250);

                mImgInit.setImageResource(R.drawable.online_pad_image_redbag_toys);
                break;
            case "normal":
            default:
                params.width = DensityUtil.dip2px(mContext, 280);
                params.height = DensityUtil.dip2px(mContext, 280);
                mImgInit.setImageResource(R.drawable.online_pad_image_redbag_box);
                break;
        }
    }

    @Override
    protected void setImageBgRes(int point) {
        // Any positive point count shows the success image. Zero or a negative count shows the
        // "pointed" image during playback and the failure image during a live class.
        if (point > 0) {
            mImgBg.setImageResource(R.drawable.online_pad_image_redbag_point_success);
        } else {
            if (AppGlobal.getInstance().isPlayBack()) {
                mImgBg.setImageResource(R.drawable.online_pad_image_redbag_pointed);
            } else {
                mImgBg.setImageResource(R.drawable.online_pad_image_redbag_point_fail);
            }
        }
    }

    public RedBagQuickViewPhoneImpl(Context context) {
        super(context);
    }

    public RedBagQuickViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBagQuickViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {

        // findViewById returns null for an id that is not in the layout from setLayout, so each of
        // these ids must exist in that layout.
        mImgInit = mRootView.findViewById(R.id.img_init);
        mImgSure = mRootView.findViewById(R.id.img_sure);
        mTxtNum = mRootView.findViewById(R.id.red_bag_open_txt_num);
        mBubbleView = mRootView.findViewById(R.id.bubble_red_bag);
        mImgBg = mRootView.findViewById(R.id.img_bg);
        mLlNum = mRootView.findViewById(R.id.ll_num);
        mProgressBar = mRootView.findViewById(R.id.progressBar);

        // Both images route to onClick, which tells them apart by view id.
        mImgSure.setOnClickListener(this);
        mImgInit.setOnClickListener(this);
    }
}
