/*
 * Binds a layout whose only view is an AppCompatImageView, so the root and the single picture
 * field are the same object. Both inflate overloads end in bind, which skips any ID lookup and
 * uses the root as the image directly.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.R;

import java.util.Objects;

/**
 * 图片
 */
public final class CommonKtxItemFullPhotoBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView ivPic;

    private CommonKtxItemFullPhotoBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonKtxItemFullPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the image view unattached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonKtxItemFullPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done through addView, and
        // only when the flag is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.common_ktx_item_full_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonKtxItemFullPhotoBinding bind(@NonNull View rootView) {
        // Binding a null view fails at once with a NullPointerException whose message is
        // "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // With no child lookup, the root itself must be an AppCompatImageView or this cast throws
        // a ClassCastException.
        AppCompatImageView ivPic = (AppCompatImageView) rootView;

        // Passes the same view twice, so getRoot and ivPic refer to one object.
        return new CommonKtxItemFullPhotoBinding((AppCompatImageView) rootView, ivPic);
    }
}
