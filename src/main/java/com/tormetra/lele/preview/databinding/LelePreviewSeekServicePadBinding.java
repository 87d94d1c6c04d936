/*
 * Binds the pad layout for the seek service screen to typed view fields. The layout can be
 * inflated here, or an already inflated root can be passed in. Both inflate methods end in bind,
 * which looks up each required child by ID and throws if any is absent, so a returned binding
 * never holds a null view. The root view itself doubles as the content layer.
 */
package com.tormetra.lele.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.preview.R;

public final class LelePreviewSeekServicePadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLoadingIc;

    @NonNull
    public final ConstraintLayout layerContent;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ConstraintLayout sectionLoading;

    private LelePreviewSeekServicePadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoadingIc,
            @NonNull ConstraintLayout layerContent, @NonNull ProgressBar pbLoading,
            @NonNull ConstraintLayout sectionLoading) {
        this.rootView = rootView;
        this.ivLoadingIc = ivLoadingIc;
        this.layerContent = layerContent;
        this.pbLoading = pbLoading;
        this.sectionLoading = sectionLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LelePreviewSeekServicePadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LelePreviewSeekServicePadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout parameters apply; attaching is done separately
        // below, so every path ends in the same bind call.
        View root = inflater.inflate(R.layout.lele_preview_seek_service_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LelePreviewSeekServicePadBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id naming the view that was not found, and the lines after the block turn that ID into
        // the exception message.
        missingId: {
            id = R.id.iv_loading_ic;
            ImageView ivLoadingIc = rootView.findViewById(id);
            if (ivLoadingIc == null) {
                break missingId;
            }

            // No lookup here: the content layer is the root itself, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            ConstraintLayout layerContent = (ConstraintLayout) rootView;

            id = R.id.pb_loading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.section_loading;
            ConstraintLayout sectionLoading = rootView.findViewById(id);
            if (sectionLoading == null) {
                break missingId;
            }

            return new LelePreviewSeekServicePadBinding((ConstraintLayout) rootView, ivLoadingIc, layerContent,
                    pbLoading, sectionLoading);
        }
        // Only reached through a break, where id holds the first missing view's ID;
        // getResourceName turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
