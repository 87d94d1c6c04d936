/*
 * Binds the nim_easy_alert_dialog_with_edit_text layout, a LinearLayout root holding an EditText
 * and two TextViews. inflate inflates the layout, optionally attaches it to a parent, and calls
 * bind. bind looks up the children by ID in order, uses the root itself for easyEditDialogRoot,
 * and returns everything together. A missing view stops bind with a NullPointerException naming
 * the first one that was not found.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimEasyAlertDialogWithEditTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText easyAlertDialogEditText;

    public final TextView easyDialogMessageTextView;

    /**
     * Not a child: bind fills it with the root view, so it is the same object getRoot returns.
     */
    public final LinearLayout easyEditDialogRoot;

    public final TextView editTextLength;

    private NimEasyAlertDialogWithEditTextBinding(LinearLayout rootView,
            EditText easyAlertDialogEditText, TextView easyDialogMessageTextView,
            LinearLayout easyEditDialogRoot, TextView editTextLength) {
        this.rootView = rootView;
        this.easyAlertDialogEditText = easyAlertDialogEditText;
        this.easyDialogMessageTextView = easyDialogMessageTextView;
        this.easyEditDialogRoot = easyEditDialogRoot;
        this.editTextLength = editTextLength;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NimEasyAlertDialogWithEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimEasyAlertDialogWithEditTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the layout root is returned; addView below runs
        // only when asked and then requires a non-null parent.
        View root = inflater.inflate(R.layout.nim_easy_alert_dialog_with_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimEasyAlertDialogWithEditTextBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        // Each null lookup breaks out of this block, skipping the return, and reaches the throw
        // with id set to that lookup's ID.
        missingId: {
            id = R.id.easy_alert_dialog_edit_text;
            EditText easyAlertDialogEditText = ViewBindings.findChildViewById(rootView, id);
            if (easyAlertDialogEditText == null) {
                break missingId;
            }

            // The same ID is also looked up by the default alert layout's binding; each binding
            // searches only its own root.
            id = R.id.easy_dialog_message_text_view;
            TextView easyDialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogMessageTextView == null) {
                break missingId;
            }

            // The cast happens after two lookups, so with the edit text missing, the missing-view
            // error comes before any ClassCastException for a wrong root type.
            LinearLayout easyEditDialogRoot = (LinearLayout) rootView;

            id = R.id.edit_text_length;
            TextView editTextLength = ViewBindings.findChildViewById(rootView, id);
            if (editTextLength == null) {
                break missingId;
            }

            // easyEditDialogRoot and the root argument are the same LinearLayout, cast twice.
            return new NimEasyAlertDialogWithEditTextBinding((LinearLayout) rootView, easyAlertDialogEditText, easyDialogMessageTextView, easyEditDialogRoot, editTextLength);
        }
        // For example, if edit_text_length is the only missing view, id is R.id.edit_text_length
        // here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
