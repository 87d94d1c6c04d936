/*
 * Shows and hides a touch-blocking seek-loading overlay inside the container given at
 * construction. The first showLoading inflates a phone or pad layout and attaches it. Later calls
 * only toggle its background section. hideLoading detaches the overlay and forgets it, and release
 * runs the base release before hiding.
 */
package com.tormetra.lele.enlighten.base.loading;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;

public class EnlightenLoadingServiceImpl extends AbsService implements SeekLoadingService {

    private ViewGroup container;
    private View loading;

    public EnlightenLoadingServiceImpl(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void showLoading(boolean showBackground) {
        // An overlay that is already attached is reused, so repeated shows never stack a second
        // view in the container.
        if (loading != null) {
            View sectionLoading = loading.findViewById(R.id.section_loading);
            sectionLoading.setVisibility(showBackground ? View.VISIBLE : View.GONE);
        } else {
            int layoutId = R.layout.lele_enlighten_seek_service_pad;
            if (AppGlobal.getInstance().isPhoneDevice()) {
                layoutId = R.layout.lele_enlighten_seek_service_phone;
            }
            // Passing false as the last argument gives the view the container's layout params
            // without attaching it, which addView on the next line then does once.
            loading = LayoutInflater.from(container.getContext()).inflate(layoutId, this.container, false);
            container.addView(loading);
            View sectionLoading = loading.findViewById(R.id.section_loading);
            sectionLoading.setVisibility(showBackground ? View.VISIBLE : View.GONE);
            loading.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consuming every touch keeps taps from reaching the views beneath while the
                    // overlay is up.
                    return true;
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        if (null != loading) {
            container.removeView(loading);
        }
        // Clearing the reference makes the next showLoading inflate and attach a fresh overlay.
        loading = null;
    }

    @Override
    public void release() {
        super.release();
        hideLoading();
    }
}
