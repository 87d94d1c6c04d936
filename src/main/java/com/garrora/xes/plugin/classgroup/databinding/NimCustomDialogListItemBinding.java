/*
 * Binds the nim_custom_dialog_list_item layout, whose root is a single TextView with no children
 * to look up. bind checks the view for null, casts it, and uses it for both the root and the one
 * public field.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

import java.util.Objects;

public final class NimCustomDialogListItemBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * Always the same object as the root: bind passes one TextView for both constructor arguments.
     */
    public final TextView customDialogTextView;

    private NimCustomDialogListItemBinding(TextView rootView, TextView customDialogTextView) {
        this.rootView = rootView;
        this.customDialogTextView = customDialogTextView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static NimCustomDialogListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimCustomDialogListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nim_custom_dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimCustomDialogListItemBinding bind(View rootView) {
        // A null rootView throws a NullPointerException with the message "rootView" here, before
        // the cast.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the layout root is not a TextView; there are no child
        // lookups that could fail.
        TextView textView = (TextView) rootView;
        return new NimCustomDialogListItemBinding(textView, textView);
    }
}
