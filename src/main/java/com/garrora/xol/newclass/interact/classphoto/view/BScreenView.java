/*
 * Shows the classroom state panel: the constructor inflates a phone or pad layout, picked by the
 * global device type, and keeps its photo image view. Callers then switch between two states.
 * showPhotoCleaning shows a cleaning background and hides the photo. loadPhoto sets a dark
 * background and reveals the photo once a bitmap for the given URL arrives. Both states rely on
 * the image view looked up during construction.
 */
package com.garrora.xol.newclass.interact.classphoto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.img.ImageManager;

/**
 * @explain B屏状态展示View
 */
public class BScreenView extends FrameLayout {

    /**
     * Stored by the constructor and used only by loadPhoto for the image manager; the other
     * methods call getContext() instead.
     */
    private Context context;
    private ImageView ivClassPhoto;

    public BScreenView(Context context) {
        this(context, null);
    }

    public BScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The layout is inflated with no parent and added as the only child, so both the phone and the
     * pad layout must contain a view with id iv_class_photo, or ivClassPhoto stays null.
     */
    private void init() {
        View content;
        if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()) {
            content = View.inflate(getContext(), R.layout.online_xolsc_business_view_class_photo_bscreen_phone, null);
        } else {
            content = View.inflate(getContext(), R.layout.online_xolsc_business_view_class_photo_bscreen_pad, null);
        }
        addView(content);
        ivClassPhoto = content.findViewById(R.id.iv_class_photo);
    }

    /**
     * Phones set the cleaning drawable directly, while other devices pass it through the image
     * manager's compressed-background setter with the value 2. Either way the photo view is
     * hidden, so only the background shows.
     */
    public void showPhotoCleaning() {
        if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()) {
            setBackgroundResource(R.drawable.online_xolsc_photo_cleaning_content);
        } else {
            ImageManager.getInstance(getContext()).setCompressBackground(this, R.drawable.online_xolsc_photo_pad_cleaning_content, 2);
        }
        ivClassPhoto.setVisibility(GONE);
    }

    public void loadPhoto(String photoUrl) {
        // This dark color rgb(28, 31, 53) shows while the image loads, because the photo view is
        // not touched until success. After showPhotoCleaning, the photo stays hidden until a
        // bitmap arrives.
        setBackgroundColor(Color.rgb(28, 31, 53));
        ImageManager.getInstance(context).getImage(photoUrl, new ImageManager.BitmapResultListener() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                // The view is revealed only here, so a failed load leaves the panel showing the
                // plain dark background.
                ivClassPhoto.setVisibility(VISIBLE);
                ivClassPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onFail(Drawable placeDrawable) {
            }
        });
    }
}
