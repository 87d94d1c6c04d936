/*
 * Shows a loading overlay inside a container supplied by the caller and blocks touches to views
 * beneath it. The first showLoading inflates a pad or phone layout, adds it to the container and
 * keeps it. Later calls only toggle its inner loading section. hideLoading removes and forgets the
 * overlay, so the next showLoading inflates a fresh one; release also hides it.
 */
package com.tormetra.lele.preview.base.loading;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.preview.R;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;

public class PreviewLoadingServiceImpl extends AbsService implements SeekLoadingService {

    private View loading;
    private ViewGroup container;

    public PreviewLoadingServiceImpl(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void showLoading(boolean withLoadingView) {
        // Reuse path: passing false keeps the overlay attached and still absorbing touches, hiding
        // only the spinner section.
        if (loading!=null){
            View section_loading = loading.findViewById(R.id.section_loading);
            section_loading.setVisibility(withLoadingView ? View.VISIBLE : View.GONE);
            return;
        }
        int layoutRes = R.layout.lele_preview_seek_service_pad;
        if (AppGlobal.getInstance().isPhoneDevice()){
            layoutRes = R.layout.lele_preview_seek_service_phone;
        }
        // Inflated unattached, then added as the container's last child so it draws above earlier
        // children.
        loading = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
        container.addView(loading);
        View section_loading = loading.findViewById(R.id.section_loading);
        section_loading.setVisibility(withLoadingView ? View.VISIBLE : View.GONE);
        // Swallow touches so views underneath the loading overlay don't receive them
        loading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loading!=null){
            container.removeView(loading);
        }
        // Cleared even when nothing was attached, so repeated hide calls are harmless.
        loading = null;
    }

    @Override
    public void release() {
        super.release();
        hideLoading();
    }
}
