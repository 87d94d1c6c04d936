/*
 * Wraps one inflated list item whose ConstraintLayout root holds a checkBox text view, a name, a
 * StarBar and a text view, and exposes each as a typed field. Both inflate overloads end in bind,
 * so the children are looked up once and the fields stay fixed for the binding's life.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.StarBar;

public final class CommonKtxItemChildClassFormInOneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView checkBox;

    @NonNull
    public final TextView name;

    @NonNull
    public final StarBar starBar;

    @NonNull
    public final TextView text;

    private CommonKtxItemChildClassFormInOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkBox,
            @NonNull TextView name, @NonNull StarBar starBar, @NonNull TextView text) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.name = name;
        this.starBar = starBar;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonKtxItemChildClassFormInOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no container to build layout params for the root, and
        // the view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonKtxItemChildClassFormInOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built, and attaching is deferred to
        // addView below; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.common_ktx_item_child_class_form_in_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonKtxItemChildClassFormInOneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // child not found, checked in the order checkBox, name, starBar, text.
        missingId: {
            id = R.id.checkBox;
            TextView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.starBar;
            StarBar starBar = ViewBindings.findChildViewById(rootView, id);
            if (starBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown even when all four children exist.
            return new CommonKtxItemChildClassFormInOneBinding((ConstraintLayout) rootView, checkBox, name, starBar,
                    text);
        }
        // The numeric ID is turned into its resource name so that the NullPointerException says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
