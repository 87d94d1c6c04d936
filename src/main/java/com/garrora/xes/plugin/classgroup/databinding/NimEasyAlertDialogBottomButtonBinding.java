/*
 * Binds the nim_easy_alert_dialog_bottom_button layout, a LinearLayout root holding two Buttons
 * and a plain View between them in the lookups. inflate inflates the layout, optionally adds it to
 * a parent, and calls bind. bind finds the three children by ID in turn and returns them together,
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimEasyAlertDialogBottomButtonBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed only as View, so any view type under this ID is accepted, unlike the two Button
     * fields.
     */
    public final View easyDialogBtnDivideView;

    public final Button easyDialogNegativeBtn;

    public final Button easyDialogPositiveBtn;

    private NimEasyAlertDialogBottomButtonBinding(LinearLayout rootView,
            View easyDialogBtnDivideView, Button easyDialogNegativeBtn,
            Button easyDialogPositiveBtn) {
        this.rootView = rootView;
        this.easyDialogBtnDivideView = easyDialogBtnDivideView;
        this.easyDialogNegativeBtn = easyDialogNegativeBtn;
        this.easyDialogPositiveBtn = easyDialogPositiveBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NimEasyAlertDialogBottomButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimEasyAlertDialogBottomButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the layout root is returned for bind; a parent given
        // only for layout parameters is not modified unless attachToParent is true.
        View root = inflater.inflate(R.layout.nim_easy_alert_dialog_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimEasyAlertDialogBottomButtonBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        // The labelled block lets every failed check jump to one shared throw, with id recording
        // which lookup failed.
        missingId: {
            id = R.id.easy_dialog_btn_divide_view;
            // Needs no cast beyond View, so this lookup fails only when the ID is absent.
            View easyDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogBtnDivideView == null) {
                break missingId;
            }

            id = R.id.easy_dialog_negative_btn;
            // Assigning to Button casts the found view, so a non-Button under this ID throws
            // ClassCastException instead of breaking to the missing-view error.
            Button easyDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogNegativeBtn == null) {
                break missingId;
            }

            id = R.id.easy_dialog_positive_btn;
            Button easyDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogPositiveBtn == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after all three lookups succeed.
            return new NimEasyAlertDialogBottomButtonBinding((LinearLayout) rootView, easyDialogBtnDivideView, easyDialogNegativeBtn, easyDialogPositiveBtn);
        }
        // For example, with the divider and negative button present but no positive button, id is
        // R.id.easy_dialog_positive_btn here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
