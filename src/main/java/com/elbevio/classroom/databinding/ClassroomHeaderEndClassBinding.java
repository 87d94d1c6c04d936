/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root and the single text view is found under it.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomHeaderEndClassBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvText;

    private ClassroomHeaderEndClassBinding(@NonNull View rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent and throws NullPointerException("parent") otherwise; the
     * two-argument LayoutInflater.inflate attaches the inflated content to parent, and bind then
     * searches parent, not a new root, for tv_text.
     */
    @NonNull
    public static ClassroomHeaderEndClassBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.classroom_header_end_class, parent);
        return bind(parent);
    }

    @NonNull
    public static ClassroomHeaderEndClassBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Single lookup; a missing tv_text ends in the same NullPointerException naming its
            // resource.
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new ClassroomHeaderEndClassBinding(rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
