/*
 * Binds the nim_easy_alert_dialog_title layout, a LinearLayout root with an ImageButton and a
 * TextView. It can be inflated on its own, and the default alert layout's binding also calls bind
 * on its title view. bind looks up the two children in order and returns them, or throws a
 * NullPointerException naming the first one missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimEasyAlertDialogTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton easyDialogTitleButton;

    public final TextView easyDialogTitleTextView;

    /**
     * Private; bind calls it only after both lookups have returned non-null views.
     */
    private NimEasyAlertDialogTitleBinding(LinearLayout rootView,
            ImageButton easyDialogTitleButton, TextView easyDialogTitleTextView) {
        this.rootView = rootView;
        this.easyDialogTitleButton = easyDialogTitleButton;
        this.easyDialogTitleTextView = easyDialogTitleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NimEasyAlertDialogTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimEasyAlertDialogTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false during inflation so that the returned root is this layout rather than
        // parent; attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.nim_easy_alert_dialog_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimEasyAlertDialogTitleBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        // Any failed lookup breaks to the throw after this block. The button is checked before the
        // text, so if both are absent the button's ID is reported.
        missingId: {
            id = R.id.easy_dialog_title_button;
            // The found view is cast to ImageButton on assignment; a view of another type under
            // this ID throws ClassCastException.
            ImageButton easyDialogTitleButton = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogTitleButton == null) {
                break missingId;
            }

            id = R.id.easy_dialog_title_text_view;
            TextView easyDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogTitleTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
            return new NimEasyAlertDialogTitleBinding((LinearLayout) rootView, easyDialogTitleButton, easyDialogTitleTextView);
        }
        // The failing ID becomes its resource name here, so an outer binding that calls this bind
        // shows the title's inner ID in its error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
