/*
 * Binds the nim_easy_alert_dialog_default_layout layout, whose root is a ScrollView holding two
 * TextViews and a nested title layout. inflate inflates the layout and passes the root to bind.
 * bind takes the root itself as one field, looks up the two message views and the title view by
 * ID, binds the title through NimEasyAlertDialogTitleBinding, and returns everything together. Any
 * missing view stops bind with a NullPointerException naming it.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimEasyAlertDialogDefaultLayoutBinding implements ViewBinding {
    private final ScrollView rootView;

    /**
     * Not looked up: bind assigns the root ScrollView itself, so this is the same object as
     * getRoot.
     */
    public final ScrollView easyAlertDialogLayout;

    public final TextView easyDialogMessage2;

    public final TextView easyDialogMessageTextView;

    /**
     * A full binding of the title sub-layout, so its button and text are reached as
     * easyDialogTitleView.easyDialogTitleButton and easyDialogTitleView.easyDialogTitleTextView.
     */
    public final NimEasyAlertDialogTitleBinding easyDialogTitleView;

    private NimEasyAlertDialogDefaultLayoutBinding(ScrollView rootView,
            ScrollView easyAlertDialogLayout, TextView easyDialogMessage2,
            TextView easyDialogMessageTextView, NimEasyAlertDialogTitleBinding easyDialogTitleView) {
        this.rootView = rootView;
        this.easyAlertDialogLayout = easyAlertDialogLayout;
        this.easyDialogMessage2 = easyDialogMessage2;
        this.easyDialogMessageTextView = easyDialogMessageTextView;
        this.easyDialogTitleView = easyDialogTitleView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static NimEasyAlertDialogDefaultLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimEasyAlertDialogDefaultLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nim_easy_alert_dialog_default_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimEasyAlertDialogDefaultLayoutBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ScrollView throws
            // ClassCastException before any child is checked. No break can happen before id is
            // first assigned below.
            ScrollView easyAlertDialogLayout = (ScrollView) rootView;

            id = R.id.easy_dialog_message_2;
            TextView easyDialogMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogMessage2 == null) {
                break missingId;
            }

            id = R.id.easy_dialog_message_text_view;
            TextView easyDialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogMessageTextView == null) {
                break missingId;
            }

            id = R.id.easy_dialog_title_view;
            // Found only as a View here; its children are checked by the title binding on the next
            // step.
            View easyDialogTitleView = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogTitleView == null) {
                break missingId;
            }
            // NimEasyAlertDialogTitleBinding.bind throws its own NullPointerException if the
            // title's button or text view is missing, so the message then names that inner ID
            // rather than easy_dialog_title_view.
            NimEasyAlertDialogTitleBinding binding_easyDialogTitleView = NimEasyAlertDialogTitleBinding.bind(easyDialogTitleView);

            // easyAlertDialogLayout and the root argument are the same ScrollView, cast twice.
            return new NimEasyAlertDialogDefaultLayoutBinding((ScrollView) rootView, easyAlertDialogLayout, easyDialogMessage2, easyDialogMessageTextView, binding_easyDialogTitleView);
        }
        // id holds the last ID assigned before the break, for example
        // R.id.easy_dialog_message_text_view when easy_dialog_message_2 was found but that one was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
