/*
 * Attaches the banner image, title, description and container layout of a MineBannerFragment to
 * its fields, and later detaches them. The constructor resolves each view by id beneath source.
 * Unbind nulls those four fields and the stored fragment, and a second unbind call throws
 * IllegalStateException.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class MineBannerFragment_ViewBinding implements Unbinder {
    private MineBannerFragment target;

    public MineBannerFragment_ViewBinding(MineBannerFragment target, View source) {
        this.target = target;

        // The image field is filled from the view with id user_center_banner_gif, so the field
        // name and the id differ here; the quoted text only feeds the error message.
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.user_center_banner_gif, "field 'imgBanner'", ImageView.class);
        target.userCenterBannerTitle = Utils.findRequiredViewAsType(source, R.id.user_center_banner_title, "field 'userCenterBannerTitle'", TextView.class);
        target.userCenterBannerDesc = Utils.findRequiredViewAsType(source, R.id.user_center_banner_desc, "field 'userCenterBannerDesc'", TextView.class);
        target.userCenterBannerRl = Utils.findRequiredViewAsType(source, R.id.user_center_banner_rl, "field 'userCenterBannerRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MineBannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBanner = null;
        target.userCenterBannerTitle = null;
        target.userCenterBannerDesc = null;
        target.userCenterBannerRl = null;
    }
}
