/*
 * Phone top bar for playback: the constructors all lead to the three-argument one, and initView
 * inflates the phone layout, binds the title, back, feedback, more, airdrop, skip, alert and
 * catalog views to base fields, and then sets the airdrop view's visibility from the server
 * configuration.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;

public class TopNavigationPlayBackPhone extends BaseTopNavigationPlayBack {

    public TopNavigationPlayBackPhone(Context context) {
        // Chains through the two-argument constructor with a null attribute set and then a zero
        // style.
        this(context, null);
    }

    public TopNavigationPlayBackPhone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationPlayBackPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Attached to this view, so view is this view itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_top_navigation_playback, this, true);
        tvLiveName = (TextView) view.findViewById(R.id.tv_live_title);
        backView = view.findViewById(R.id.iv_back);
        feedback = (ImageView) view.findViewById(R.id.feedback);
        moreView = view.findViewById(R.id.iv_more);
        airdrop = view.findViewById(R.id.iv_airdrop_playback);
        skipView = (TextView) view.findViewById(R.id.skip_intercept);
        ivAlert = view.findViewById(R.id.iv_alert);
        ivTitle = (ImageView) view.findViewById(R.id.iv_title);
        tvCatalog = (TextView) view.findViewById(R.id.tv_catalog);
        tvCatalogHint = (TextView) view.findViewById(R.id.tv_catalog_hint);

        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        // Any link in the config chain may be null; if one is, the airdrop view keeps the
        // visibility set in the layout.
        if (serverConfig != null
                && serverConfig.mClassConfig != null
                && serverConfig.mClassConfig.castScreen != null) {
            ServerConfig.CastScreenEnable castScreenEnable = serverConfig.mClassConfig.castScreen.castScreenEnable;
            // The airdrop view is shown only when aphone is true; a missing castScreenEnable hides
            // it.
            if (castScreenEnable != null && castScreenEnable.aphone) {
                airdrop.setVisibility(View.VISIBLE);
            } else {
                airdrop.setVisibility(View.GONE);
            }
        }
    }
}
