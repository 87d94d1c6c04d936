/*
 * Binds the nim_read_recipt_layout layout, whose root is itself a TextView. Since there are no
 * child lookups, bind checks the root for null and stores that one view both as the root and as
 * textViewAlreadyRead.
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

public final class NimReadReciptLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textViewAlreadyRead;

    private NimReadReciptLayoutBinding(@NonNull TextView rootView,
            @NonNull TextView textViewAlreadyRead) {
        this.rootView = rootView;
        this.textViewAlreadyRead = textViewAlreadyRead;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the TextView is added to parent on
        // the next line, which must then be non-null.
        View root = inflater.inflate(R.layout.nim_read_recipt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimReadReciptLayoutBinding bind(@NonNull View rootView) {
        // This explicit null check is the only failure path besides the casts, because there are
        // no ids to look up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // textViewAlreadyRead and rootView are the same object, so changes made through either
        // field show up in the other.
        TextView textViewAlreadyRead = (TextView) rootView;

        return new NimReadReciptLayoutBinding((TextView) rootView, textViewAlreadyRead);
    }
}
