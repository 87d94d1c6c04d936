/*
 * Compound row view that inflates the settingview layout: a title, a description, an image, and a
 * detail link that starts hidden. Callers configure it with chained with* setters that return
 * this. setImage reveals the image. An ImageClick callback runs when the image is tapped, but only
 * after the tap has been reported to MethodAgent and only while tracking is off.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class SettingView extends LinearLayout {

    View rootView;
    TextView setting_title, setting_desc, tvGoDetail;
    ImageView setting_image;

    public SettingView(Context context) {
        super(context);
        init();
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.settingview, this);
        setting_title = rootView.findViewById(R.id.setting_title);
        setting_desc = rootView.findViewById(R.id.setting_desc);
        setting_image = rootView.findViewById(R.id.setting_image);

        tvGoDetail = rootView.findViewById(R.id.tvGoDetail);
        // The detail link starts GONE. A caller that needs it must get it through getTvGoDetail
        // and make it visible itself.
        tvGoDetail.setVisibility(View.GONE);
    }

    /**
     * Expects a color resource id, not a resolved color value. ContextCompat turns it into a color
     * using this view's context.
     */
    public SettingView withTitleTextColor(@ColorRes int color) {
        setting_title.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public SettingView withTitle(String title) {
        setting_title.setText(title);
        return this;
    }

    public SettingView withDesc(String desc) {
        setting_desc.setText(desc);
        return this;
    }

    /**
     * Only ever sets the image to VISIBLE; no method in this class hides it again.
     */
    public void setImage() {
        setting_image.setVisibility(VISIBLE);
    }

    public TextView getTvGoDetail() {
        return tvGoDetail;
    }

    /**
     * The callback is captured at registration and only called when a tap happens. A null callback
     * therefore fails only on the first tap, not here.
     */
    public void setOnImageClick(final ImageClick imageClick) {
        setting_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both MethodAgent reports run on every tap. When MethodAgent.trackSwitch is true,
                // the handler returns right after them and imageClick is not called.
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                imageClick.OnImageClick();
            }
        });
    }

    public interface ImageClick {
        void OnImageClick();
    }
}
