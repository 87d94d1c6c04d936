/*
 * Binds an end-of-class guide item: a RelativeLayout root and one TextView. inflate creates the
 * view tree and hands the root to bind, which requires the tvTipMessage child and the
 * RelativeLayout root type, failing with NullPointerException or ClassCastException otherwise.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemClassEndGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child exposed; its text is set by callers, not by this class.
     */
    @NonNull
    public final TextView tvTipMessage;

    private ClassroomItemClassEndGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTipMessage) {
        this.rootView = rootView;
        this.tvTipMessage = tvTipMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassroomItemClassEndGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomItemClassEndGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.classroom_item_class_end_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassroomItemClassEndGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tvTipMessage;
            TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTipMessage == null) {
                break missingId;
            }

            return new ClassroomItemClassEndGuideBinding((RelativeLayout) rootView, tvTipMessage);
        }
        // Reached only when tvTipMessage is missing, so the message always names that one
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
