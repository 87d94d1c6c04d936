/*
 * Keeps typed references to four views of R.layout.xes_current_school_layout under a LinearLayout
 * root. inflate creates the tree and forwards it to bind, which finds each child by ID in a fixed
 * order, casts the root, and builds the instance through the private constructor. The nullness
 * annotations state the contract: bind never returns null and every field is non-null, because any
 * missing child ends in a NullPointerException naming its ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesCurrentSchoolLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RelativeLayout xesAreaLayout;

    @NonNull
    public final Button xesSubmitSchool;

    @NonNull
    public final TextView xesTargetSchoolText;

    /**
     * Private constructor; it stores each argument as given, trusting bind to have supplied
     * non-null views of the right types.
     */
    private XesCurrentSchoolLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
                                          @NonNull RelativeLayout xesAreaLayout, @NonNull Button xesSubmitSchool,
                                          @NonNull TextView xesTargetSchoolText) {
        this.rootView = rootView;
        this.textView = textView;
        this.xesAreaLayout = xesAreaLayout;
        this.xesSubmitSchool = xesSubmitSchool;
        this.xesTargetSchoolText = xesTargetSchoolText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater}.
     */
    @NonNull
    public static XesCurrentSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater} into the
     * {@code parent} View.
     */
    @NonNull
    public static XesCurrentSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from parent's layout params
        // while leaving it detached.
        View root = inflater.inflate(R.layout.xes_current_school_layout, parent, false);
        if (attachToParent) {
            // parent is marked nullable but must be non-null when attachToParent is true, or this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view to a new instance of the layout.
     *
     * @param rootView The existing view to bind.
     * @return A new binding instance.
     */
    @NonNull
    public static XesCurrentSchoolLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the child that was not found.
        int id;
        missingId:
        {
            // The resource entry here is literally textView, and a missing view reports that name.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.xes_area_layout;
            RelativeLayout xesAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (xesAreaLayout == null) {
                break missingId;
            }

            id = R.id.xes_submit_school;
            Button xesSubmitSchool = ViewBindings.findChildViewById(rootView, id);
            if (xesSubmitSchool == null) {
                break missingId;
            }

            id = R.id.xes_target_school_text;
            TextView xesTargetSchoolText = ViewBindings.findChildViewById(rootView, id);
            if (xesTargetSchoolText == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found; a root that is not a
            // LinearLayout then throws ClassCastException.
            return new XesCurrentSchoolLayoutBinding((LinearLayout) rootView, textView, xesAreaLayout,
                    xesSubmitSchool, xesTargetSchoolText);
        }
        // Example: if xes_area_layout is absent, the second check breaks with id still equal to
        // R.id.xes_area_layout, and its package:id/entry name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
