/*
 * The phone version of ImageViewer. It inflates a layout with the question count, a spin button, a
 * close button, a ViewPager and a row of index dots, and routes button clicks through onClick. It
 * supplies the dot margin, dot size and dot background in dp, and creates one ImageShowViewPhone
 * per pager page. Each page is stored in mImageViews by position.
 */
package com.garrora.online_new_phone.newclassroom.showimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.showimage.ImageShowView;
import com.garrora.xol.newclass.newclassroom.showimage.ImageViewer;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ImageViewerPhone extends ImageViewer {

    private static final String TAG = "ImageViewerPhone";

    public ImageViewerPhone(Context context) {
        super(context, null);
    }

    public ImageViewerPhone(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ImageViewerPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_image_viewer_phone, this, true);
        tv_question_num = (TextView) mView.findViewById(R.id.tv_question_num);
        tv_question_single_index = (TextView) mView.findViewById(R.id.tv_question_single_index);
        iv_spin = (ImageView) mView.findViewById(R.id.iv_spin);
        // This view is the listener for both buttons, so onClick tells them apart by id.
        iv_spin.setOnClickListener(this);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        view_pager = (ViewPager) mView.findViewById(R.id.img_viewpager);
        ll_index = (LinearLayout) mView.findViewById(R.id.ll_index);
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When trackSwitch is set, the click is only recorded, and neither switching nor closing
        // happens.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_spin) {
            switchImage();
        } else if (id == R.id.iv_close) {
            // Close only hides the viewer; the pages and image list stay in place.
            setVisibility(GONE);
        }
    }

    @Override
    protected int getMargin() {
        // Gap between index dots: 4 dp converted to pixels for the current screen.
        return DensityUtil.dip2px(getContext(), 4);
    }

    @Override
    protected int getSize(boolean isSelect) {
        // The selected dot gets 3 dp and an unselected dot 4 dp.
        if (isSelect) {
            return DensityUtil.dip2px(getContext(), 3);
        } else {
            return DensityUtil.dip2px(getContext(), 4);
        }
    }

    @Override
    protected ImageShowView getImageView(ViewGroup container, int position) {
        ImageShowView photoView = new ImageShowViewPhone(getContext());
        // Added to the container before showImage runs, filling the page in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // position must be a valid index in both imageBeanList and mImageViews, or an
        // IndexOutOfBoundsException or ArrayIndexOutOfBoundsException is thrown.
        showImage(imageBeanList.get(position), photoView, position);
        // Overwrites any page previously stored at this position.
        mImageViews[position] = photoView;
        LogUtil.d(TAG, () -> "instantiateItem mImageViews " + mImageViews.length);
        return photoView;
    }

    @Override
    protected int getDrawable(boolean selected) {
        if (selected) {
            // The selected dot and the other dots use separate phone backgrounds.
            return R.drawable.online_xolsc_business_image_index_selected_bg_phone;
        } else {
            return R.drawable.online_xolsc_business_image_index_bg_phone;
        }
    }
}
