/*
 * Binds the shared more-settings panel to one layout, all from inside the base constructor's
 * intViews call. It supplies the layout resource, looks up each view the base class uses, and
 * scales the upload-log text size. It also seeds both demotion-switch slots as not disabling.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.viewcontrol;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.model.AttentationEnable;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.DisClickImageView;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel.NavigationViewModel;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class NavigationPadMoreSetViewControl extends AbNavigationMoreSetViewControl {

    public NavigationPadMoreSetViewControl(Context context,
                                           @NonNull ViewGroup view,
                                           NavigationViewModel navigationViewModel) {
        super(context, view, navigationViewModel);
    }

    @Override
    public int getContentLayout() {
        return R.layout.lele_scaffold_navigation_more_set_view;
    }

    @Override
    public void intViews(@NonNull ViewGroup view) {
        mVersionInfo = (TextView) view.findViewById(R.id.tv_version);
        ivSwitchDemotion = (DisClickImageView) view.findViewById(R.id.iv_demotion_switch);
        ivSwitchConcentration = (DisClickImageView) view.findViewById(R.id.iv_concentration_switch);
        ivSwitchEye = (ImageView) view.findViewById(R.id.iv_eyes_switch);
        moreSetView = view.findViewById(R.id.view_more_set);
        viewTouchClose = view.findViewById(R.id.view_touch_close);
        tvUploadLogView = (TextView) view.findViewById(R.id.tv_upload_log);

        // 平板及手机比例适配按120算
        float halfSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(120);
        // The text size is 11.6% of the ratio-scaled 120 size, converted from px to sp because
        // TextView.setTextSize(float) takes sp. If getRatioViewPx(120) returned 240 px,
        // logViewSize would be 27.84 px.
        float logViewSize = halfSize * 0.116F;
        tvUploadLogView.setTextSize(DensityUtil.px2sp(tvUploadLogView.getContext(), logViewSize));
        // Runs before the base initView goes on to set up the demotion switch. setDemotionSwitch
        // would also treat empty slots as not disabling.
        initSwitchActionEnables();
    }

    private void initSwitchActionEnables() {
        // Both slots start with false, the same value dealDemotionMode passes when it ends the
        // cooldown.
        switchDemotionEnables[0] = new AttentationEnable(AttentationEnable.EnableType.SWITCH, false);
        switchDemotionEnables[1] = new AttentationEnable(AttentationEnable.EnableType.INTERACT, false);
    }
}
