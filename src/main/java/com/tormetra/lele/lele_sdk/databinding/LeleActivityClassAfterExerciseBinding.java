/*
 * Binds the views of the after-exercise activity layout to typed fields, so callers reach them
 * without repeated lookups. A binding is built only through bind. Callers either pass it an
 * already inflated view, or call inflate, which inflates the layout and hands its root to bind.
 * bind looks up five child views in a fixed order and either returns an instance holding all of
 * them or throws. Every public field of a returned instance therefore refers to a view that was
 * found.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleActivityClassAfterExerciseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flDownload;

    @NonNull
    public final FrameLayout flTakePhoto;

    @NonNull
    public final ImageView ivClassMainBg;

    @NonNull
    public final TextView tvTakePhoto;

    private LeleActivityClassAfterExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
            @NonNull FrameLayout flDownload, @NonNull FrameLayout flTakePhoto, @NonNull ImageView ivClassMainBg,
            @NonNull TextView tvTakePhoto) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flDownload = flDownload;
        this.flTakePhoto = flTakePhoto;
        this.ivClassMainBg = ivClassMainBg;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static LeleActivityClassAfterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleActivityClassAfterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
             // Passing false stops the inflater from attaching the root; the parent is only used
             // to build the root's layout params, and attaching happens on the next step when
             // requested.
             View root = inflater.inflate(R.layout.lele_activity_class_after_exercise,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleActivityClassAfterExerciseBinding bind(@NonNull View rootView) {
        int id;
// Each failed lookup breaks out of this labeled block and skips the return. id still holds the
// identifier just looked up, so the exception below names the first missing view. For example, a
// layout without fl_download fails with a message ending in id/fl_download.
missingId: {
        id = R.id.fl_content;
        FrameLayout flContent = rootView.findViewById(id);
        if (flContent == null) {
        break missingId;
        }

        id = R.id.fl_download;
        FrameLayout flDownload = rootView.findViewById(id);
        if (flDownload == null) {
        break missingId;
        }

        id = R.id.fl_take_photo;
        FrameLayout flTakePhoto = rootView.findViewById(id);
        if (flTakePhoto == null) {
        break missingId;
        }

        id = R.id.iv_class_main_bg;
        ImageView ivClassMainBg = rootView.findViewById(id);
        if (ivClassMainBg == null) {
        break missingId;
        }

        id = R.id.tv_take_photo;
        TextView tvTakePhoto = rootView.findViewById(id);
        if (tvTakePhoto == null) {
        break missingId;
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
        // five children exist.
        return new LeleActivityClassAfterExerciseBinding((ConstraintLayout) rootView, flContent,
        flDownload, flTakePhoto, ivClassMainBg, tvTakePhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
