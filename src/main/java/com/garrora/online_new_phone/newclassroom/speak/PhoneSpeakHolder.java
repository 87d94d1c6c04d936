/*
 * Phone press-to-speak control that hides itself while speaking is forbidden or an interaction is
 * in progress. The forbidden flag is kept locally so that updateInteractStatus can combine it with
 * the inherited interaction flag. Both methods set holderView visibility, and setForbiddenState
 * also posts the flag on a LiveDataBus channel, but only when no interaction is running.
 */
package com.garrora.online_new_phone.newclassroom.speak;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.newclassroom.speak.holder.AbSpeakHolder;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.view.PressAnimView;

public class PhoneSpeakHolder extends AbSpeakHolder {
    private boolean isForbidden;

    @Override
    public int getHolderLayout() {
        return R.layout.online_xolsc_phone_press_speak;
    }

    @Override
    public void setForbiddenState(boolean isForbidden) {
        super.setForbiddenState(isForbidden);
        this.isForbidden = isForbidden;
        // While interacting, the view is left alone; the stored flag is applied the next time
        // updateInteractStatus runs.
        if (!isInInteracting) {
            holderView.setVisibility(isForbidden ? View.GONE : View.VISIBLE);
            LiveDataBus.get().with("hide_microphone_icon_when_disabled").setValue(isForbidden);
        }
    }

    /**
     * 是否在互动中
     */
    @Override
    public void updateInteractStatus() {
        // The control shows only when neither flag is set, e.g. not interacting but forbidden
        // gives GONE.
        boolean isShow = !isInInteracting && !isForbidden;
        holderView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView(View view) {
        ivSpeakLayout = view.findViewById(R.id.iv_speak_layout);
        ivSpeak = view.findViewById(R.id.iv_speak);
        pressAnimView = view.findViewById(R.id.view_press_bg);
        tip = view.findViewById(R.id.tv_tips);
    }

    /**
     * 设置长按状态切换
     */
    @Override
    public void setLongState(boolean longState) {
        ivSpeakLayout.setSelected(longState);
    }

    @Override
    public int getAnimRadiusConfig() {
        return 50;
    }
}
