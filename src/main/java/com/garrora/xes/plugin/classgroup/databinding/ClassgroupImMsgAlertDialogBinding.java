/*
 * Wraps the message alert layout in an object that holds typed references to its two text views
 * and one plain divider view, so callers avoid repeated ID lookups. Callers get an instance
 * through inflate, which builds the view tree from the layout resource and passes it to bind, or
 * through bind directly on a view already inflated from that layout. bind resolves each child by
 * ID and throws as soon as one is absent, so a returned binding always holds all three views. The
 * root must be a LinearLayout, because bind casts it.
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

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView copyMsgTv;

    @NonNull
    public final TextView revokeMsgTv;

    @NonNull
    public final View vLine;

    private ClassgroupImMsgAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView copyMsgTv,
            @NonNull TextView revokeMsgTv, @NonNull View vLine) {
        this.rootView = rootView;
        this.copyMsgTv = copyMsgTv;
        this.revokeMsgTv = revokeMsgTv;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupImMsgAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupImMsgAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, because
        // LayoutInflater returns the parent rather than the new root when it attaches; the parent
        // still supplies layout params. A true attachToParent needs a non-null parent, or the
        // addView call below throws.
        View root = inflater.inflate(R.layout.classgroup_im_msg_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupImMsgAlertDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before the null check, so a break leaves id on the first
        // missing view. For example, if copyMsgTv is found but revokeMsgTv is not, the exception
        // names revokeMsgTv's resource and vLine is never looked up.
        missingId: {
            id = R.id.copyMsgTv;
            TextView copyMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (copyMsgTv == null) {
                break missingId;
            }

            id = R.id.revokeMsgTv;
            TextView revokeMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (revokeMsgTv == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, so a root that is not a
            // LinearLayout throws ClassCastException here rather than a missing-view error.
            return new ClassgroupImMsgAlertDialogBinding((LinearLayout) rootView, copyMsgTv, revokeMsgTv, vLine);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
