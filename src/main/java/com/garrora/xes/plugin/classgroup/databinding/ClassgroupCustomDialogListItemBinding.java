/*
 * The root of this dialog list item layout is itself a TextView, so the binding stores that one
 * view twice: as the root and as customDialogTextView, and both refer to the same object. There
 * are no children to look up, so bind only rejects null and casts the root.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupCustomDialogListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView customDialogTextView;

    private ClassgroupCustomDialogListItemBinding(@NonNull TextView rootView,
            @NonNull TextView customDialogTextView) {
        this.rootView = rootView;
        this.customDialogTextView = customDialogTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupCustomDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupCustomDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.classgroup_custom_dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupCustomDialogListItemBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message "rootView". The
        // @NonNull annotation alone does not reject null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException. The same view is then
        // passed as both constructor arguments.
        TextView customDialogTextView = (TextView) rootView;

        return new ClassgroupCustomDialogListItemBinding((TextView) rootView, customDialogTextView);
    }
}
