/*
 * Shows an alert icon that tracks camera and microphone permissions and the DeviceAlertManager's
 * current alert set. requestPermission checks both permissions against the application context. It
 * adds or removes the matching alerts and shows or hides the icon. On attach the view anchors the
 * manager's popup to itself and installs a callback that recomputes the icon's visibility and
 * selected state whenever the alert set changes. Attach and requestPermission both act on the same
 * singleton manager.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.basic_business.online.nav.DeviceAlertManager;
import com.tormetra.lele.basic_business.online.nav.model.AlertModel;
import com.tormetra.lele.basic_business.online.nav.model.AlertType;
import com.tormetra.lele.basic_business.online.nav.model.PermissionType;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import java.util.Map;
import java.util.Objects;

/**
 * 权限问题的视图层
 */
public class ImagePermissionView extends androidx.appcompat.widget.AppCompatImageView {
    public ImagePermissionView(Context context) {
        this(context, null);
    }

    public ImagePermissionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * 手动调用检查权限弹窗
     * 首次检查权限授权情况
     */
    public void requestPermission() {
        // The check uses the application context, not this view's context. A permission counts as
        // lacking only when it reports PERMISSION_DENIED.
        boolean cameraLack = ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
        boolean voiceLack = ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED;

        if (cameraLack) {
            // A granted permission removes the manager's entry under a fixed key instead, so
            // repeated calls follow the current grant state.
            DeviceAlertManager.Companion.getInstance().update(AlertType.getPermission(getContext(), PermissionType.CAMERA));
        } else {
            DeviceAlertManager.Companion.getInstance().remove(4);
        }
        if (voiceLack) {
            DeviceAlertManager.Companion.getInstance().update(AlertType.getPermission(getContext(), PermissionType.MIC));
        } else {
            DeviceAlertManager.Companion.getInstance().remove(3);
        }
        // With either permission missing, the icon is shown and the alert popup opens. With both
        // granted, the icon is hidden, but an already open popup is not closed here.
        if (voiceLack || cameraLack) {
            setVisibility(VISIBLE);
            DeviceAlertManager.Companion.getInstance().show();
        }
        //如果都开了
        if (!voiceLack && !cameraLack) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init comes first, so the manager is ready before the anchor and callback are set.
        DeviceAlertManager.Companion.getInstance().init(getContext());
        DeviceAlertManager.Companion.getInstance().setAnchorView(this);
        DeviceAlertManager.Companion.getInstance().setCallback(new DeviceAlertManager.Callback() {
            @Override
            public void onChange(boolean notEmpty, final int size, ArrayMap<Integer, AlertModel> all) {

                if (notEmpty) {
                    StringBuilder builder = new StringBuilder();
                    for (Map.Entry<Integer, AlertModel> entry : all.entrySet()) {
                        AlertModel alert = all.get(entry.getKey());
                        // An entry mapped to null throws NullPointerException here, ending the
                        // callback.
                        Objects.requireNonNull(alert);
                        int type = alert.getType();
                        if (builder.length() != 0) {
                            builder.append(",");
                        }

                        if (1 == type) {
                            builder.append("6");
                        } else if (2 == type) {
                            builder.append("1");
                        } else if (AlertType.PING_BAD == type) {
                            builder.append("2");
                        } else if (3 == type) {
                            builder.append("3");
                        } else if (4 == type) {
                            builder.append("4");
                        }
                    }

                    // Any non-empty alert set shows the icon in its selected state.
                    setVisibility(View.VISIBLE);
                    setSelected(true);
                } else if (size > 0) {
                    // Here notEmpty is false but entries remain. A single entry keyed 1 hides the
                    // icon; anything else, such as two entries, keeps it visible and selected.
                    if (all.get(1) != null && size == 1) {
                        setSelected(false);
                        setVisibility(View.GONE);
                    } else {
                        setSelected(true);
                        setVisibility(View.VISIBLE);
                    }

                } else {
                    // No entries at all: the icon is hidden.
                    setVisibility(View.GONE);
                }
            }
        });
    }
}
