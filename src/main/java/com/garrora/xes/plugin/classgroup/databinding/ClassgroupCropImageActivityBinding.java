/*
 * Holds typed references to the views of the crop image layout: a CropImageView, two
 * RelativeLayout containers for cancel and ok, and a LinearLayout, all under a RelativeLayout
 * root. inflate builds the tree and bind resolves the four children in a fixed order. bind throws
 * for the first missing child before any object is created. Code that attaches click listeners or
 * loads an image can therefore use the fields directly.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.CropImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupCropImageActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cancelBtn;

    @NonNull
    public final CropImageView cropableImageView;

    @NonNull
    public final RelativeLayout okBtn;

    @NonNull
    public final LinearLayout yixinProfileBuddyOperations;

    /**
     * The constructor is private, so the only way to get an instance is through bind, which passes
     * each argument only after its lookup succeeded.
     */
    private ClassgroupCropImageActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout cancelBtn, @NonNull CropImageView cropableImageView,
            @NonNull RelativeLayout okBtn, @NonNull LinearLayout yixinProfileBuddyOperations) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.cropableImageView = cropableImageView;
        this.okBtn = okBtn;
        this.yixinProfileBuddyOperations = yixinProfileBuddyOperations;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupCropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupCropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout parameters during inflation, but the
        // root joins the parent only through the addView call guarded by attachToParent.
        View root = inflater.inflate(R.layout.classgroup_crop_image_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupCropImageActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The order is cancel_btn, cropable_image_view, ok_btn, and then the LinearLayout. Suppose
        // cancel_btn exists but cropable_image_view does not. The block is left with id =
        // R.id.cropable_image_view, ok_btn is never searched, and the message names the crop
        // view's id. A child that exists but has an unexpected type fails with ClassCastException
        // at the assignment, not with this message.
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

            id = R.id.yixin_profile_buddy_operations;
            LinearLayout yixinProfileBuddyOperations = ViewBindings.findChildViewById(rootView, id);
            if (yixinProfileBuddyOperations == null) {
                break missingId;
            }

            return new ClassgroupCropImageActivityBinding((RelativeLayout) rootView, cancelBtn,
                    cropableImageView, okBtn, yixinProfileBuddyOperations);
        }
        // The integer id is turned into its package:id/entry name, so the exception text points at
        // the layout entry that has to be present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
