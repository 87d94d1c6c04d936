/*
 * Binds a tip layout holding a HeadImageView and a TextView inside a LinearLayout root, and
 * exposes both children plus the root. inflate loads the resource and passes the root to bind.
 * bind checks the image view, reuses the root as newMessageTipLayout, and then checks the text
 * view before calling the private constructor. If either child is absent, the method throws and no
 * instance is created.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupNewMessageTipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadImageView newMessageTipHeadImageView;

    /**
     * The same object as rootView; bind casts the root once for each field rather than looking it
     * up by id.
     */
    @NonNull
    public final LinearLayout newMessageTipLayout;

    @NonNull
    public final TextView newMessageTipTextView;

    private ClassgroupNewMessageTipLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull HeadImageView newMessageTipHeadImageView,
            @NonNull LinearLayout newMessageTipLayout, @NonNull TextView newMessageTipTextView) {
        this.rootView = rootView;
        this.newMessageTipHeadImageView = newMessageTipHeadImageView;
        this.newMessageTipLayout = newMessageTipLayout;
        this.newMessageTipTextView = newMessageTipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupNewMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with no attach: the caller gets a detached tip whose root has default layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupNewMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned root is the tip itself, and then added by hand;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.classgroup_new_message_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupNewMessageTipLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        // Lookups run in order: the image view first, then the text view. If both are missing,
        // only new_message_tip_head_image_view is reported.
        missingId: {
            id = R.id.new_message_tip_head_image_view;
            HeadImageView newMessageTipHeadImageView = ViewBindings.findChildViewById(rootView, id);
            if (newMessageTipHeadImageView == null) {
                break missingId;
            }

            // The root's own id is not searched, since lookups cover only the root's descendants,
            // so this field is taken by cast and needs no null check.
            LinearLayout newMessageTipLayout = (LinearLayout) rootView;

            id = R.id.new_message_tip_text_view;
            TextView newMessageTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (newMessageTipTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast on the line above would already have
            // thrown otherwise.
            return new ClassgroupNewMessageTipLayoutBinding((LinearLayout) rootView,
                    newMessageTipHeadImageView, newMessageTipLayout, newMessageTipTextView);
        }
        // Uses the id held at the moment of the break, turned into a resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
