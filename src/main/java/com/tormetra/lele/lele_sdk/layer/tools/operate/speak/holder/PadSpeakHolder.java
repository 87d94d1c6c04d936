package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.holder;

import android.view.View;

import com.tormetra.lele.lele_sdk.R;

/**
 * The pad's press-to-speak button: hidden while an interaction is on or speaking is forbidden,
 * selected while held.
 */
public class PadSpeakHolder extends AbSpeakHolder {

    private boolean isForbidden;

    @Override
    public int getHolderLayout() {
        return R.layout.lele_pad_press_speak;
    }

    @Override
    public int getAnimRadiusConfig() {
        return 50;
    }

    @Override
    public void initView(View rootView) {
        ivSpeakLayout = rootView.findViewById(R.id.iv_speak_layout);
        ivSpeak = rootView.findViewById(R.id.iv_speak);
        pressAnimView = rootView.findViewById(R.id.view_press_bg);
        tip = rootView.findViewById(R.id.tv_tips);
    }

    @Override
    public void setForbiddenState(boolean isForbidden) {
        super.setForbiddenState(isForbidden);
        this.isForbidden = isForbidden;
        // While an interaction is on the button stays hidden; updateInteractStatus applies the flag after it.
        if (!isInInteracting) {
            holderView.setVisibility(isForbidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void updateInteractStatus() {
        holderView.setVisibility(!isInInteracting && !isForbidden ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLongState(boolean isLongState) {
        ivSpeakLayout.setSelected(isLongState);
    }
}
