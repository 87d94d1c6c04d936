/*
 * Binds the nim_crop_image_activity layout, a RelativeLayout root holding a CropImageView, two
 * RelativeLayouts, and a LinearLayout. inflate inflates the layout and passes the root to bind.
 * bind finds each of the four children by ID in turn and either returns a binding holding them all
 * or throws a NullPointerException naming the first one it could not find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.CropImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class NimCropImageActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout cancelBtn;

    public final CropImageView cropableImageView;

    public final RelativeLayout okBtn;

    /**
     * A LinearLayout found by ID under the root; bind requires it just as it requires the buttons.
     */
    public final LinearLayout yixinProfileBuddyOperations;

    /**
     * Private; bind passes the views here only after each one is known to be non-null.
     */
    private NimCropImageActivityBinding(RelativeLayout rootView, RelativeLayout cancelBtn,
            CropImageView cropableImageView, RelativeLayout okBtn,
            LinearLayout yixinProfileBuddyOperations) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.cropableImageView = cropableImageView;
        this.okBtn = okBtn;
        this.yixinProfileBuddyOperations = yixinProfileBuddyOperations;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NimCropImageActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimCropImageActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attaching happens below
        // so the returned view stays the layout root. A true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.nim_crop_image_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimCropImageActivityBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        // A failed lookup jumps past the return to the throw at the end of bind, and id still
        // holds the ID that failed.
        missingId: {
            id = R.id.cancel_btn;
            RelativeLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cropable_image_view;
            CropImageView cropableImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropableImageView == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            RelativeLayout okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            // Checked last, so if only this view is absent, the exception names
            // yixin_profile_buddy_operations.
            id = R.id.yixin_profile_buddy_operations;
            LinearLayout yixinProfileBuddyOperations = ViewBindings.findChildViewById(rootView, id);
            if (yixinProfileBuddyOperations == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, after every child has been found, so a
            // wrong root type surfaces only when the children are all present.
            return new NimCropImageActivityBinding((RelativeLayout) rootView, cancelBtn,
                    cropableImageView, okBtn, yixinProfileBuddyOperations);
        }
        // Converts the failing ID to its full resource name so the error shows which view is
        // missing rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
