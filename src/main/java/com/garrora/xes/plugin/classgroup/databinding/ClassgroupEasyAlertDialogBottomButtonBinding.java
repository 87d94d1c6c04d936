/*
 * Holds typed references to a bottom button bar under a LinearLayout root: a negative button, a
 * positive button and a divider view between them. inflate builds the tree and bind resolves the
 * divider and then the two buttons. bind throws for the first missing one and builds the binding
 * only when all three are present. Callers set labels, listeners and the divider's visibility
 * through the fields.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupEasyAlertDialogBottomButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is typed as plain View, so any view type under easy_dialog_btn_divide_view is
     * accepted. The two buttons must be Button or a subclass, or their assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final View easyDialogBtnDivideView;

    @NonNull
    public final Button easyDialogNegativeBtn;

    @NonNull
    public final Button easyDialogPositiveBtn;

    private ClassgroupEasyAlertDialogBottomButtonBinding(@NonNull LinearLayout rootView,
            @NonNull View easyDialogBtnDivideView, @NonNull Button easyDialogNegativeBtn,
            @NonNull Button easyDialogPositiveBtn) {
        this.rootView = rootView;
        this.easyDialogBtnDivideView = easyDialogBtnDivideView;
        this.easyDialogNegativeBtn = easyDialogNegativeBtn;
        this.easyDialogPositiveBtn = easyDialogPositiveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupEasyAlertDialogBottomButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupEasyAlertDialogBottomButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters during inflation. The root is added to it
        // afterwards when attachToParent is true, so the returned root is always the bar's
        // LinearLayout.
        View root = inflater.inflate(R.layout.classgroup_easy_alert_dialog_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupEasyAlertDialogBottomButtonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.easy_dialog_btn_divide_view;
            View easyDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogBtnDivideView == null) {
                break missingId;
            }

            id = R.id.easy_dialog_negative_btn;
            Button easyDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogNegativeBtn == null) {
                break missingId;
            }

            id = R.id.easy_dialog_positive_btn;
            Button easyDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (easyDialogPositiveBtn == null) {
                break missingId;
            }

            // This step is reached only after all three lookups succeed. For example, a layout
            // with both buttons but no divider never gets here, because the divider is checked
            // first and its id is the one reported.
            return new ClassgroupEasyAlertDialogBottomButtonBinding((LinearLayout) rootView,
                    easyDialogBtnDivideView, easyDialogNegativeBtn, easyDialogPositiveBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
