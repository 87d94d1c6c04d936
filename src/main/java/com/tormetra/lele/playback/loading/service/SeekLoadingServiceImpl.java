/*
 * Overlays a seek-loading view on a container. The first showLoading call inflates a phone or
 * tablet layout, adds it to the container and makes it consume the touches that land on it. Later
 * calls only toggle the inner loading section. hideLoading removes the view and clears the field,
 * so the next showLoading inflates and adds a fresh one.
 */
package com.tormetra.lele.playback.loading.service;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.playback.R;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;

public class SeekLoadingServiceImpl extends AbsService implements SeekLoadingService {
    private View loading;
    private ViewGroup container;

    public SeekLoadingServiceImpl(ViewGroup view) {
        // Calling showLoading(false) here attaches the overlay at once, with its loading section
        // gone.
        container = view;
        showLoading(false);
    }

    @Override
    public void showLoading(boolean visible) {
        // Once inflated, the view is reused and only the section's visibility changes.
        if (loading != null) {
            loading.findViewById(R.id.section_loading).setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        int layout;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // 手机
            layout = R.layout.lele_playback_seek_service_phone;
        } else {
            // 平板
            layout = R.layout.lele_playback_seek_service_pad;
        }

        // With attachToRoot false, the container supplies layout params but does not add the view;
        // the next line adds it explicitly.
        loading = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        container.addView(loading);
        loading.findViewById(R.id.section_loading).setVisibility(visible ? View.VISIBLE : View.GONE);
        // Returning true consumes touches on the overlay even while its section is gone, so views
        // beneath it do not get them.
        loading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading be called repeatedly.
        if (loading != null) {
            container.removeView(loading);
        }
        loading = null;
    }
}
