/*
 * Binds three views of the load-error layout, two TextViews and an ImageView, to typed fields.
 * Both inflate methods funnel into bind, which looks the views up in order and throws
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout and is
 * returned by getRoot.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenLoadErrLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView reloadEtBtn;

    @NonNull
    public final ImageView reloadImage;

    @NonNull
    public final TextView reloadTip;

    private LeleEnlightenLoadErrLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView reloadEtBtn, @NonNull ImageView reloadImage,
            @NonNull TextView reloadTip) {
        this.rootView = rootView;
        this.reloadEtBtn = reloadEtBtn;
        this.reloadImage = reloadImage;
        this.reloadTip = reloadTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleEnlightenLoadErrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleEnlightenLoadErrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens below when asked, and a
        // true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.lele_enlighten_load_err_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleEnlightenLoadErrLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A missing view breaks to the throw with id left at the failing lookup, so lookup order
        // decides which id is reported when several are absent.
        missingId: {
            id = R.id.reload_et_btn;
            TextView reloadEtBtn = rootView.findViewById(id);
            if (reloadEtBtn == null) {
                break missingId;
            }

            id = R.id.reload_image;
            ImageView reloadImage = rootView.findViewById(id);
            if (reloadImage == null) {
                break missingId;
            }

            id = R.id.reload_tip;
            TextView reloadTip = rootView.findViewById(id);
            if (reloadTip == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LeleEnlightenLoadErrLayoutBinding((ConstraintLayout) rootView, reloadEtBtn,
                    reloadImage, reloadTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
